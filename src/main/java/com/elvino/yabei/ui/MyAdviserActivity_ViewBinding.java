/*
 * Binds MyAdviserActivity's six view fields from source and attaches a debounced click listener to
 * each of its three buttons. All three call the same onClick, which tells them apart by view id.
 * The buttons are not fields of the activity. They are kept here only so unbind can detach their
 * listeners. unbind nulls the fields, removes the listeners, and throws IllegalStateException if
 * called a second time.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class MyAdviserActivity_ViewBinding implements Unbinder {
  private MyAdviserActivity target;

  private View contactKefuView;

  private View callView;

  private View copyWxView;

  public MyAdviserActivity_ViewBinding(final MyAdviserActivity target, View source) {
    this.target = target;

    View view;
    target.llServiceStar = Utils.findRequiredViewAsType(source, R.id.ll_service_star, "field 'llServiceStar'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
    // The description text appears in the error if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_contact_kefu, "method 'onClick'");
    contactKefuView = view;
    // Debouncing drops repeat taps that arrive too quickly, so one quick double tap does not, for
    // example, start two calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_wx, "method 'onClick'");
    copyWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the fields be cleared after this.target is nulled,
    // which makes later calls fail fast.
    MyAdviserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llServiceStar = null;
    target.header = null;
    target.tvName = null;
    target.tvYear = null;
    target.tvWeixin = null;
    target.ivHeadIcon = null;

    // Detaching the listeners drops the buttons' references to the anonymous classes that hold the
    // activity.
    contactKefuView.setOnClickListener(null);
    contactKefuView = null;
    callView.setOnClickListener(null);
    callView = null;
    copyWxView.setOnClickListener(null);
    copyWxView = null;
  }
}
