/*
 * Connects HandleDispatchOrderActivity's fields to views found in a source view and sends clicks
 * on seven of those views to the activity's onClick. The constructor looks up each required view
 * by id and casts it to the field's type. For each clickable view it keeps the view in a private
 * field and sets a debouncing listener on it. unbind reverses this: it drops the target, nulls
 * each bound field on the activity and detaches each stored listener, so it must follow the
 * constructor and can succeed only once.
 */
package com.elvino.yabei.ui.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

/**
 * Holds the activity only between construction and unbind; a null target marks the bindings as
 * already cleared.
 */
public class HandleDispatchOrderActivity_ViewBinding implements Unbinder {
  private HandleDispatchOrderActivity target;

  /**
   * These references exist so unbind can remove the click listeners even after the activity's
   * fields are nulled; two of the views have no activity field at all.
   */
  private View viewBtnOrderDepositSave;
  private View viewRlSelectDay;
  private View viewBtnOrderProductSave;
  private View viewEtProductType;
  private View viewBtnDesignateClerk;
  private View viewIvSelectProductType;
  private View viewBtnSubmitOrder;

  /**
   * Each required lookup fails with the quoted description if the id is missing from the source
   * view, so the layout must contain every one of these ids.
   */
  public HandleDispatchOrderActivity_ViewBinding(final HandleDispatchOrderActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    // A clickable view is fetched once as a plain View and then cast into the field, so the
    // listener and the field share the same instance.
    view = Utils.findRequiredView(source, R.id.btn_order_deposit_save, "field 'btnOrderDepositSave' and method 'onClick'");
    target.btnOrderDepositSave = Utils.castView(view, R.id.btn_order_deposit_save, "field 'btnOrderDepositSave'", TextView.class);
    viewBtnOrderDepositSave = view;
    // The debouncing listener drops a click that arrives while an earlier click is still in its
    // debounce window. Each click that gets through goes to the single onClick, which chooses the
    // action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvDepositDay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_day, "field 'tvDepositDay'", TextView.class);
    target.ivSelectDay = Utils.findRequiredViewAsType(source, R.id.iv_select_day, "field 'ivSelectDay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_day, "field 'rlSelectDay' and method 'onClick'");
    target.rlSelectDay = Utils.castView(view, R.id.rl_select_day, "field 'rlSelectDay'", RelativeLayout.class);
    viewRlSelectDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etDepositAmount = Utils.findRequiredViewAsType(source, R.id.et_deposit_amount, "field 'etDepositAmount'", EditText.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etDepositFee = Utils.findRequiredViewAsType(source, R.id.et_deposit_fee, "field 'etDepositFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_order_product_save, "field 'btnOrderProductSave' and method 'onClick'");
    target.btnOrderProductSave = Utils.castView(view, R.id.btn_order_product_save, "field 'btnOrderProductSave'", TextView.class);
    viewBtnOrderProductSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_product_type, "field 'etProductType' and method 'onClick'");
    target.etProductType = Utils.castView(view, R.id.et_product_type, "field 'etProductType'", EditText.class);
    viewEtProductType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etProductBrand = Utils.findRequiredViewAsType(source, R.id.et_product_brand, "field 'etProductBrand'", EditText.class);
    target.etProductModel = Utils.findRequiredViewAsType(source, R.id.et_product_model, "field 'etProductModel'", EditText.class);
    target.etProductSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_product_serial_number, "field 'etProductSerialNumber'", EditText.class);
    target.etProductColor = Utils.findRequiredViewAsType(source, R.id.et_product_color, "field 'etProductColor'", EditText.class);
    target.etProductSize = Utils.findRequiredViewAsType(source, R.id.et_product_size, "field 'etProductSize'", EditText.class);
    target.etProductRemark = Utils.findRequiredViewAsType(source, R.id.et_product_remark, "field 'etProductRemark'", EditText.class);
    target.rbHandleFace = Utils.findRequiredViewAsType(source, R.id.rb_handle_face, "field 'rbHandleFace'", RadioButton.class);
    target.rbHandleDelivery = Utils.findRequiredViewAsType(source, R.id.rb_handle_delivery, "field 'rbHandleDelivery'", RadioButton.class);
    target.rgHandleType = Utils.findRequiredViewAsType(source, R.id.rg_handle_type, "field 'rgHandleType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_designate_clerk, "field 'btnDesignateClerk' and method 'onClick'");
    target.btnDesignateClerk = Utils.castView(view, R.id.btn_designate_clerk, "field 'btnDesignateClerk'", TextView.class);
    viewBtnDesignateClerk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The product type icon and the submit button have no activity field; only the view reference
    // used for the listener is kept.
    view = Utils.findRequiredView(source, R.id.iv_select_product_type, "method 'onClick'");
    viewIvSelectProductType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onClick'");
    viewBtnSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before anything else, so a second call fails at the check instead of
    // reaching views whose references are already gone.
    HandleDispatchOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views found in the source.
    target.header = null;
    target.btnOrderDepositSave = null;
    target.tvDepositDay = null;
    target.ivSelectDay = null;
    target.rlSelectDay = null;
    target.etDepositAmount = null;
    target.tvEndTime = null;
    target.etDepositFee = null;
    target.btnOrderProductSave = null;
    target.etProductType = null;
    target.etProductBrand = null;
    target.etProductModel = null;
    target.etProductSerialNumber = null;
    target.etProductColor = null;
    target.etProductSize = null;
    target.etProductRemark = null;
    target.rbHandleFace = null;
    target.rbHandleDelivery = null;
    target.rgHandleType = null;
    target.btnDesignateClerk = null;

    // Listeners are removed through the stored views because the activity fields were nulled
    // above; each stored reference is dropped right after its listener is removed.
    viewBtnOrderDepositSave.setOnClickListener(null);
    viewBtnOrderDepositSave = null;
    viewRlSelectDay.setOnClickListener(null);
    viewRlSelectDay = null;
    viewBtnOrderProductSave.setOnClickListener(null);
    viewBtnOrderProductSave = null;
    viewEtProductType.setOnClickListener(null);
    viewEtProductType = null;
    viewBtnDesignateClerk.setOnClickListener(null);
    viewBtnDesignateClerk = null;
    viewIvSelectProductType.setOnClickListener(null);
    viewIvSelectProductType = null;
    viewBtnSubmitOrder.setOnClickListener(null);
    viewBtnSubmitOrder = null;
  }
}
