/*
 * Looks up the SMS login screen's views inside a source view and assigns them to fields of
 * SMSLoginActivity. It routes clicks from six views to the activity's single onClick, which then
 * tells them apart by view id. The constructor has to run before the activity reads those fields.
 * unbind reverses both steps: it nulls the activity's fields, then detaches the click listeners.
 * It may be called only once.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;

public class SMSLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private SMSLoginActivity target;

  /**
   * Each clickable view is kept here so unbind can detach its listener, including the two that
   * have no field on the activity.
   */
  private View viewUserProtocol;

  private View viewPrivacyProtocol;

  private View viewClearTel;

  private View viewGetCode;

  private View viewExit;

  private View viewGoAccountLogin;

  public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the layout lacks this id; the description string
    // names the field in that error.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "field 'tv_user_protocol' and method 'onClick'");
    // castView checks that the view found is really a TextView before it is stored in the typed
    // field.
    target.tv_user_protocol = Utils.castView(view, R.id.tv_user_protocol, "field 'tv_user_protocol'", TextView.class);
    viewUserProtocol = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so one tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol' and method 'onClick'");
    target.tv_privacy_protocol = Utils.castView(view, R.id.tv_privacy_protocol, "field 'tv_privacy_protocol'", TextView.class);
    viewPrivacyProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_tel, "field 'iv_clear_tel' and method 'onClick'");
    target.iv_clear_tel = Utils.castView(view, R.id.iv_clear_tel, "field 'iv_clear_tel'", ImageView.class);
    viewClearTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // et_tel is bound as a plain TextView and has no click handler, so no private field keeps it.
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'onClick'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", TextView.class);
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    // iv_exit is bound only to the method, so the activity gets no field for it and only viewExit
    // refers to it.
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onClick'");
    viewExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_account_login, "method 'onClick'");
    viewGoAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and then nulled first, so a second call reaches the null
    // check and throws.
    SMSLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fake_status_bar = null;
    target.tv_user_protocol = null;
    target.tv_privacy_protocol = null;
    target.iv_clear_tel = null;
    target.et_tel = null;
    target.btn_get_code = null;
    target.cbProtocol = null;

    // Each listener is cleared so the view stops referring to the anonymous listener, which holds
    // the activity.
    viewUserProtocol.setOnClickListener(null);
    viewUserProtocol = null;
    viewPrivacyProtocol.setOnClickListener(null);
    viewPrivacyProtocol = null;
    viewClearTel.setOnClickListener(null);
    viewClearTel = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewExit.setOnClickListener(null);
    viewExit = null;
    viewGoAccountLogin.setOnClickListener(null);
    viewGoAccountLogin = null;
  }
}
