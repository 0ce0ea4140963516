/*
 * Binds the verification screen's views to SMSVerifyLoginActivity fields and sends taps on iv_exit
 * to its onClick. The constructor has to run before the activity uses those fields. unbind can be
 * called once only: it nulls every field and removes the exit listener.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;

public class SMSVerifyLoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeat call throw.
   */
  private SMSVerifyLoginActivity target;

  /**
   * Only the exit view is kept, because it is the only one with a listener to remove.
   */
  private View viewExit;

  public SMSVerifyLoginActivity_ViewBinding(final SMSVerifyLoginActivity target, View source) {
    this.target = target;

    View view;
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tvTips'", TextView.class);
    // The code input must be an EditText in the layout; the six boxes and the countdown label only
    // need to be TextViews.
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.tv_code_1 = Utils.findRequiredViewAsType(source, R.id.tv_code_1, "field 'tv_code_1'", TextView.class);
    target.tv_code_2 = Utils.findRequiredViewAsType(source, R.id.tv_code_2, "field 'tv_code_2'", TextView.class);
    target.tv_code_3 = Utils.findRequiredViewAsType(source, R.id.tv_code_3, "field 'tv_code_3'", TextView.class);
    target.tv_code_4 = Utils.findRequiredViewAsType(source, R.id.tv_code_4, "field 'tv_code_4'", TextView.class);
    target.tv_code_5 = Utils.findRequiredViewAsType(source, R.id.tv_code_5, "field 'tv_code_5'", TextView.class);
    target.tv_code_6 = Utils.findRequiredViewAsType(source, R.id.tv_code_6, "field 'tv_code_6'", TextView.class);
    target.tvCountdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
    // Bound only for the click, so the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.iv_exit, "method 'onClick'");
    viewExit = view;
    // Rapid repeat taps are debounced, so finish is not requested twice from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SMSVerifyLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fake_status_bar = null;
    target.tvTips = null;
    target.et_code = null;
    target.tv_code_1 = null;
    target.tv_code_2 = null;
    target.tv_code_3 = null;
    target.tv_code_4 = null;
    target.tv_code_5 = null;
    target.tv_code_6 = null;
    target.tvCountdown = null;

    // Removing the listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    viewExit.setOnClickListener(null);
    viewExit = null;
  }
}
