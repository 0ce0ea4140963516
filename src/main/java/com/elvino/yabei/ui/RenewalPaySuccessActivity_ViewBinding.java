/*
 * Binds RenewalPaySuccessActivity's header field and sends debounced clicks on btn_pay_success to
 * its onClick. unbind() undoes both, and may be called only once.
 */
package com.elvino.yabei.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class RenewalPaySuccessActivity_ViewBinding implements Unbinder {
  private RenewalPaySuccessActivity target;

  private View btnPaySuccess;

  public RenewalPaySuccessActivity_ViewBinding(RenewalPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    // The button has no field on the activity, so its view is kept only in btnPaySuccess so that
    // unbind() can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_success, "method 'onClick'");
    btnPaySuccess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RenewalPaySuccessActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;

    btnPaySuccess.setOnClickListener(null);
    btnPaySuccess = null;
  }
}
