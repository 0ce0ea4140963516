/*
 * Connects GujiaResultActivity's six view fields to views under a given root and routes taps on
 * the back and apply views to its onClick, which tells them apart by view id. The two clickable
 * views are kept in fields so unbind can remove their listeners; unbind also nulls the activity's
 * fields and may run only once.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import lecho.lib.hellocharts.view.LineChartView;

public class GujiaResultActivity_ViewBinding implements Unbinder {
  private GujiaResultActivity target;

  private View ivBackView;
  private View btnApplyNowView;

  public GujiaResultActivity_ViewBinding(final GujiaResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method from this description
    // when the root lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener, so a second tap arriving before the first has been handled is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'lineChart'", LineChartView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_now, "field 'btnApplyNow' and method 'onClick'");
    target.btnApplyNow = Utils.castView(view, R.id.btn_apply_now, "field 'btnApplyNow'", TextView.class);
    btnApplyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GujiaResultActivity target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvFee = null;
    target.flowlayout = null;
    target.lineChart = null;
    target.tvName = null;
    target.btnApplyNow = null;

    // Listeners are removed so the views no longer reach back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnApplyNowView.setOnClickListener(null);
    btnApplyNowView = null;
  }
}
