/*
 * Connects the profile fragment's fields to views found in the inflated layout and routes clicks
 * on twelve views to the fragment's onClick. The constructor looks up each view by id, checks its
 * type, stores it on the fragment, and attaches a debouncing listener to the clickable ones.
 * unbind reverses all of this exactly once.
 */
package com.elvino.yabei.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BannerView;

public class WodeV2Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have already been cleared.
   */
  private WodeV2Fragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can detach its listener, including
   * views that have no field on the fragment.
   */
  private View viewBtLogin;

  private View viewTopbannerview;

  private View viewBtnOrder;

  private View viewBtnForm;

  private View viewIvSetting;

  private View viewRlDelivery;

  private View viewRlPayment;

  private View viewRlKefu;

  private View viewRlQuestion;

  private View viewRlAbout;

  private View viewRlCalculator;

  private View viewRlContracts;

  public WodeV2Fragment_ViewBinding(final WodeV2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // the message; castView then checks the view is a TextView.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    viewBtLogin = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap does not
    // open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views have no click handler, so they are looked up and cast in a single call and not
    // kept locally.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ScrollView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbannerview, "field 'topbannerview' and method 'onClick'");
    target.topbannerview = Utils.castView(view, R.id.topbannerview, "field 'topbannerview'", BannerView.class);
    viewTopbannerview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Declared as a plain View on the fragment, so no type cast is needed.
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    // The click-only views are bound to no fragment field; only the local reference is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_order, "method 'onClick'");
    viewBtnOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_form, "method 'onClick'");
    viewBtnForm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    viewIvSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delivery, "method 'onClick'");
    viewRlDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment, "method 'onClick'");
    viewRlPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'onClick'");
    viewRlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "method 'onClick'");
    viewRlQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    viewRlAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_calculator, "method 'onClick'");
    viewRlCalculator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contracts, "method 'onClick'");
    viewRlContracts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WodeV2Fragment target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-nulled view
    // references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy; the
    // fragment checks topbannerview for null before using it in async callbacks.
    target.btLogin = null;
    target.tvUserName = null;
    target.llUser = null;
    target.refresh = null;
    target.tvTel = null;
    target.topbannerview = null;
    target.fake_status_bar = null;

    // Removing each listener breaks the view's reference back to the fragment through
    // target.onClick.
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewTopbannerview.setOnClickListener(null);
    viewTopbannerview = null;
    viewBtnOrder.setOnClickListener(null);
    viewBtnOrder = null;
    viewBtnForm.setOnClickListener(null);
    viewBtnForm = null;
    viewIvSetting.setOnClickListener(null);
    viewIvSetting = null;
    viewRlDelivery.setOnClickListener(null);
    viewRlDelivery = null;
    viewRlPayment.setOnClickListener(null);
    viewRlPayment = null;
    viewRlKefu.setOnClickListener(null);
    viewRlKefu = null;
    viewRlQuestion.setOnClickListener(null);
    viewRlQuestion = null;
    viewRlAbout.setOnClickListener(null);
    viewRlAbout = null;
    viewRlCalculator.setOnClickListener(null);
    viewRlCalculator = null;
    viewRlContracts.setOnClickListener(null);
    viewRlContracts = null;
  }
}
