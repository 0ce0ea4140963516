/*
 * Binds the DelAccountReasonActivity fields to views found by id under the given root. It forwards
 * debounced confirm-button clicks to target.onClick. unbind nulls the three fields, removes that
 * listener, and throws once the binding is already cleared.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class DelAccountReasonActivity_ViewBinding implements Unbinder {
  private DelAccountReasonActivity target;

  /**
   * Lets unbind detach the confirm listener even after target.btnConfirm has been set to null.
   */
  private View viewBtnConfirm;

  public DelAccountReasonActivity_ViewBinding(final DelAccountReasonActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    // Found once as a View because it serves both as the btnConfirm field and as the onClick
    // source.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    DelAccountReasonActivity target = this.target;
    // Throws on a repeat call, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.btnConfirm = null;
    target.radioGroup = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
