/*
 * Binds five views of AuthenticationActivity's layout to its fields and sends clicks on the submit
 * button to the activity's onClick. That button is kept here so that unbind can detach its
 * listener. unbind may be called once; a second call throws.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View viewBtnSubmit;

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdcardNumber = Utils.findRequiredViewAsType(source, R.id.et_idcard_number, "field 'etIdcardNumber'", EditText.class);
    // The submit button is both a field and a click target, so it is looked up once and then cast
    // to Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSumbit' and method 'onClick'");
    target.btnSumbit = Utils.castView(view, R.id.btn_submit, "field 'btnSumbit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The status text view is bound after the button, but order does not matter here because every
    // lookup is independent.
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.etName = null;
    target.etIdcardNumber = null;
    target.btnSumbit = null;
    target.tvAuthStatus = null;

    // The listener is cleared through this object's own reference, because the activity's field
    // was nulled just above.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
