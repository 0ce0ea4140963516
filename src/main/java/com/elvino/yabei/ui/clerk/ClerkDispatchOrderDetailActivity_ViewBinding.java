/*
 * Links ClerkDispatchOrderDetailActivity's annotated fields and click handler to views inside a
 * given root view, and undoes that link in unbind. The constructor looks up each required view by
 * id and stores it in the target's field. It gives the five clickable views a debouncing listener
 * that forwards to target.onClick, and keeps those views here so unbind can detach them. unbind
 * can run only once: it clears target first, so a second call throws IllegalStateException.
 */
package com.elvino.yabei.ui.clerk;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class ClerkDispatchOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null afterwards marks the bindings as cleared.
   */
  private ClerkDispatchOrderDetailActivity target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View userTelView;

  private View kefuTelView;

  private View userInfoMoreView;

  private View orderRemarkSaveView;

  private View createOrderView;

  /**
   * source is the root to search. Each lookup fails, naming the quoted field or method, when the
   * id is missing or the view has the wrong type.
   */
  public ClerkDispatchOrderDetailActivity_ViewBinding(final ClerkDispatchOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    target.tvKefuName = Utils.findRequiredViewAsType(source, R.id.tv_kefu_name, "field 'tvKefuName'", TextView.class);
    target.tvDepositDay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_day, "field 'tvDepositDay'", TextView.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDepositFee = Utils.findRequiredViewAsType(source, R.id.tv_deposit_fee, "field 'tvDepositFee'", TextView.class);
    target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
    target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_product_brand, "field 'tvProductBrand'", TextView.class);
    // The type check accepts any TextView subclass, so these et_ ids can be bound to TextView
    // fields.
    target.tvProductModel = Utils.findRequiredViewAsType(source, R.id.et_product_model, "field 'tvProductModel'", TextView.class);
    target.tvProductSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_product_serial_number, "field 'tvProductSerialNumber'", TextView.class);
    target.tvProductColor = Utils.findRequiredViewAsType(source, R.id.et_product_color, "field 'tvProductColor'", TextView.class);
    target.tvProductSize = Utils.findRequiredViewAsType(source, R.id.et_product_size, "field 'tvProductSize'", TextView.class);
    target.tvProductRemark = Utils.findRequiredViewAsType(source, R.id.et_product_remark, "field 'tvProductRemark'", TextView.class);
    target.etOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'etOrderRemark'", EditText.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    // Click views are looked up without a type because only their listener is set.
    view = Utils.findRequiredView(source, R.id.iv_user_tel, "method 'onClick'");
    userTelView = view;
    // The debouncing listener ignores further clicks until it re-enables on the main thread, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu_tel, "method 'onClick'");
    kefuTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userinfo_more, "method 'onClick'");
    userInfoMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_remark_save, "method 'onClick'");
    orderRemarkSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_order, "method 'onClick'");
    createOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the target usable for clearing its fields after the binding's own
    // reference is nulled.
    ClerkDispatchOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.header = null;
    target.tvUserTel = null;
    target.tvKefuName = null;
    target.tvDepositDay = null;
    target.tvDepositAmount = null;
    target.tvEndTime = null;
    target.tvDepositFee = null;
    target.tvProductType = null;
    target.tvProductBrand = null;
    target.tvProductModel = null;
    target.tvProductSerialNumber = null;
    target.tvProductColor = null;
    target.tvProductSize = null;
    target.tvProductRemark = null;
    target.etOrderRemark = null;
    target.tvUserAddress = null;

    // Removing the listeners stops the views from reaching the activity through the forwarding
    // listeners.
    userTelView.setOnClickListener(null);
    userTelView = null;
    kefuTelView.setOnClickListener(null);
    kefuTelView = null;
    userInfoMoreView.setOnClickListener(null);
    userInfoMoreView = null;
    orderRemarkSaveView.setOnClickListener(null);
    orderRemarkSaveView = null;
    createOrderView.setOnClickListener(null);
    createOrderView = null;
  }
}
