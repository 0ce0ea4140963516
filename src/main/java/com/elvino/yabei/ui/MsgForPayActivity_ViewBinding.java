/*
 * Connects MsgForPayActivity's bound view fields to views found under source and sends pay button
 * clicks to its onClick. unbind undoes both. Each lookup is required, so a layout missing one of
 * these ids or holding the wrong view type fails in the constructor.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class MsgForPayActivity_ViewBinding implements Unbinder {
  private MsgForPayActivity target;

  private View btnPayView;

  public MsgForPayActivity_ViewBinding(final MsgForPayActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    // btn_pay is found once and used both as the field and as the click target. btnPayView keeps
    // it so that unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    btnPayView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive too quickly, so a double
    // tap opens the pay dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgForPayActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tvId = null;
    target.tvPayTime = null;
    target.tvContent = null;
    target.tvPayAmount = null;
    target.btnPay = null;
    target.llPayTime = null;

    // Removing the listener drops the button's reference to the anonymous class that holds the
    // activity.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
