/*
 * Connects LoginActivity to its layout. The constructor finds each required view in source, casts
 * it to its field's type and stores it in the activity. Nine clickable views each get a debouncing
 * listener that forwards to the activity's single onClick, which tells them apart by view id. The
 * get-code text is both stored as a field and made clickable. unbind reverses all this once: it
 * drops the activity, clears fifteen view fields, and detaches and forgets the nine click views; a
 * second call throws.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.MyTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Each view* field holds a view that was given a click listener, only so that unbind can detach
   * it later.
   */
  private View viewBtnAccountSelected;

  private View viewBtnAccountUnselected;

  private View viewBtnPhoneSelected;

  private View viewBtnPhoneUnselected;

  private View viewTvGetCode;

  private View viewBtnLogin;

  private View viewIvExit;

  private View viewTvUserProtocol;

  private View viewTvPrivacyProtocol;

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, and copied into its own field before the next lookup
    // reuses it.
    View view;
    // Each lookup passes a string naming the field or method; Utils uses it in the error raised
    // when the view is missing or has the wrong type.
    target.flLogo = Utils.findRequiredViewAsType(source, R.id.fl_logo, "field 'flLogo'", FrameLayout.class);
    target.llPhoneSelected = Utils.findRequiredViewAsType(source, R.id.ll_phone_selected, "field 'llPhoneSelected'", LinearLayout.class);
    target.etInputAccount = Utils.findRequiredViewAsType(source, R.id.et_input_account, "field 'etInputAccount'", EditText.class);
    target.etInputPwd = Utils.findRequiredViewAsType(source, R.id.et_input_pwd, "field 'etInputPwd'", EditText.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    // tv_get_code is looked up once and then cast, because the same view serves as the tvGetCode
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", MyTextView.class);
    viewTvGetCode = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. It forwards
    // each accepted click to onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etInputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'etInputCode'", EditText.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvAccountTips = Utils.findRequiredViewAsType(source, R.id.tv_account_tips, "field 'tvAccountTips'", TextView.class);
    target.tvPhoneTips = Utils.findRequiredViewAsType(source, R.id.tv_phone_tips, "field 'tvPhoneTips'", TextView.class);
    target.llAccountSelected = Utils.findRequiredViewAsType(source, R.id.ll_account_selected, "field 'llAccountSelected'", LinearLayout.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    // The remaining clickable views are bound for clicks only; none of them has a field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_account_selected, "method 'onClick'");
    viewBtnAccountSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_account_unselected, "method 'onClick'");
    viewBtnAccountUnselected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_selected, "method 'onClick'");
    viewBtnPhoneSelected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_unselected, "method 'onClick'");
    viewBtnPhoneUnselected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onClick'");
    viewIvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_protocol, "method 'onClick'");
    viewTvUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_protocol, "method 'onClick'");
    viewTvPrivacyProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind sees null here and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any use of these fields in LoginActivity sees null, so callbacks that run
    // after unbind must not touch them.
    target.flLogo = null;
    target.llPhoneSelected = null;
    target.etInputAccount = null;
    target.etInputPwd = null;
    target.etInputPhone = null;
    target.tvGetCode = null;
    target.etInputCode = null;
    target.llAccount = null;
    target.llPhone = null;
    target.tvAccountTips = null;
    target.tvPhoneTips = null;
    target.llAccountSelected = null;
    target.tvCountdown = null;
    target.cbProtocol = null;
    target.root = null;

    // Each listener is removed from its stored view, so none of these views keeps a reference to
    // the activity through its click listener.
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnAccountSelected.setOnClickListener(null);
    viewBtnAccountSelected = null;
    viewBtnAccountUnselected.setOnClickListener(null);
    viewBtnAccountUnselected = null;
    viewBtnPhoneSelected.setOnClickListener(null);
    viewBtnPhoneSelected = null;
    viewBtnPhoneUnselected.setOnClickListener(null);
    viewBtnPhoneUnselected = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewIvExit.setOnClickListener(null);
    viewIvExit = null;
    viewTvUserProtocol.setOnClickListener(null);
    viewTvUserProtocol = null;
    viewTvPrivacyProtocol.setOnClickListener(null);
    viewTvPrivacyProtocol = null;
  }
}
