package com.elvino.yabei.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;

public class MainActivityV2_ViewBinding implements Unbinder {
  private MainActivityV2 target;

  private View homeTabView;

  private View gujiaTabView;

  private View msgTabView;

  private View wodeTabView;

  private View signView;

  /**
   * Every lookup is required, so a layout lacking any of these ids fails at bind time.
   */
  public MainActivityV2_ViewBinding(final MainActivityV2 target, View source) {
    this.target = target;

    View view;
    target.ivSplan = Utils.findRequiredViewAsType(source, R.id.iv_splan, "field 'ivSplan'", ImageView.class);
    // Each tab listener forwards both checked and unchecked changes; MainActivityV2 drops the
    // unchecked ones.
    view = Utils.findRequiredView(source, R.id.home_tab, "field 'rbHomeTab' and method 'onCheckedChanged'");
    target.rbHomeTab = Utils.castView(view, R.id.home_tab, "field 'rbHomeTab'", RadioButton.class);
    homeTabView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.gujia_tab, "field 'rbGujiaTab' and method 'onCheckedChanged'");
    target.rbGujiaTab = Utils.castView(view, R.id.gujia_tab, "field 'rbGujiaTab'", RadioButton.class);
    gujiaTabView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_tab, "field 'rbMsgTab' and method 'onCheckedChanged'");
    target.rbMsgTab = Utils.castView(view, R.id.msg_tab, "field 'rbMsgTab'", RadioButton.class);
    msgTabView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_tab, "field 'rbWodeTab' and method 'onCheckedChanged'");
    target.rbWodeTab = Utils.castView(view, R.id.wode_tab, "field 'rbWodeTab'", RadioButton.class);
    wodeTabView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedChanged(button, checked);
      }
    });
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_iv, "method 'onClick'");
    // sign_iv has no field; the view is kept only so unbind can detach its listener.
    signView = view;
    // The debouncing listener collapses rapid repeat taps, so a burst opens ApplyV2Activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivityV2 target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields and listeners are cleared so the views no longer hold the activity.
    target.ivSplan = null;
    target.rbHomeTab = null;
    target.rbGujiaTab = null;
    target.rbMsgTab = null;
    target.rbWodeTab = null;
    target.tvMsgCount = null;

    ((CompoundButton) homeTabView).setOnCheckedChangeListener(null);
    homeTabView = null;
    ((CompoundButton) gujiaTabView).setOnCheckedChangeListener(null);
    gujiaTabView = null;
    ((CompoundButton) msgTabView).setOnCheckedChangeListener(null);
    msgTabView = null;
    ((CompoundButton) wodeTabView).setOnCheckedChangeListener(null);
    wodeTabView = null;
    signView.setOnClickListener(null);
    signView = null;
  }
}
