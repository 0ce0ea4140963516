/*
 * Connects a ModifyPasswdActivity to its layout. The constructor finds the header, the confirm
 * button and both password fields by id, and sends confirm clicks through a debouncing listener to
 * target.onClick. unbind nulls those fields and removes the click listener, and it throws
 * IllegalStateException if called a second time.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class ModifyPasswdActivity_ViewBinding implements Unbinder {
  private ModifyPasswdActivity target;

  /**
   * Held so unbind can clear the listener on the confirm button.
   */
  private View confirmView;

  public ModifyPasswdActivity_ViewBinding(final ModifyPasswdActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
  }

  @Override
  public void unbind() {
    ModifyPasswdActivity target = this.target;
    // A null target means unbind has already run, so the call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.btnConfirm = null;
    target.etOldPwd = null;
    target.etNewPwd = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
