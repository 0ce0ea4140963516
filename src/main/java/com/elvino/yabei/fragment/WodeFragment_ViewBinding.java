/*
 * Connects WodeFragment's fields and its onClick method to views in the inflated layout. The
 * constructor looks up each view by id, assigns eight fields and attaches a debouncing listener to
 * nine clickable views, each forwarding to target.onClick, which switches on the view id.
 * ButterKnife.bind in onCreateView creates it and returns it as the fragment's unbinder. unbind
 * undoes all of this, and a second call throws.
 */
package com.elvino.yabei.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BannerView;

public class WodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the binding as cleared.
   */
  private WodeFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewBtLogin;

  private View viewTopbannerview;

  private View viewUserDetail;

  private View viewDelivery;

  private View viewBank;

  private View viewKefu;

  private View viewQuestion;

  private View viewAbout;

  private View viewCalculator;

  public WodeFragment_ViewBinding(final WodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    viewBtLogin = view;
    // ButterKnife's debouncing listener ignores a further click arriving in quick succession after
    // the first, so one tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Finds and casts in one step, throwing when the view is missing or of another type.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ScrollView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbannerview, "field 'topbannerview' and method 'onClick'");
    target.topbannerview = Utils.castView(view, R.id.topbannerview, "field 'topbannerview'", BannerView.class);
    viewTopbannerview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.bottombannerview = Utils.findRequiredViewAsType(source, R.id.bottombannerview, "field 'bottombannerview'", BannerView.class);
    // This view and the ones after it have no field in the fragment, so only the click listener
    // and the stored reference are set up.
    view = Utils.findRequiredView(source, R.id.iv_user_detail, "method 'onClick'");
    viewUserDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delivery, "method 'onClick'");
    viewDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bank, "method 'onClick'");
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kefu, "method 'onClick'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_question, "method 'onClick'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_calculator, "method 'onClick'");
    viewCalculator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WodeFragment target = this.target;
    // Guards against a second unbind, which would otherwise touch views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btLogin = null;
    target.tvUserName = null;
    target.rlUser = null;
    target.refresh = null;
    target.rlLogin = null;
    target.tvTel = null;
    target.topbannerview = null;
    target.bottombannerview = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the fragment, reachable.
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewTopbannerview.setOnClickListener(null);
    viewTopbannerview = null;
    viewUserDetail.setOnClickListener(null);
    viewUserDetail = null;
    viewDelivery.setOnClickListener(null);
    viewDelivery = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewCalculator.setOnClickListener(null);
    viewCalculator = null;
  }
}
