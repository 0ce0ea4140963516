/*
 * Uses Butter Knife to bind the views of an order-entry screen to an AddDispatchOrderActivity. The
 * constructor looks up each view by ID in a source view, stores it in the matching activity field
 * and gives thirteen of those views a debouncing click listener. Every listener forwards to the
 * activity's single onClick method. The clickable views are also kept in fields here so that
 * unbind can later detach their listeners. unbind must run once, after binding: it nulls every
 * activity field, removes every listener and throws if it is called a second time.
 */
package com.elvino.yabei.ui.clerk;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * One instance serves one activity and one view tree. Its life runs from the constructor, which
 * does all the binding, to one call of unbind.
 */
public class AddDispatchOrderActivity_ViewBinding implements Unbinder {
  /**
   * The target whose fields are filled in. unbind sets this to null, and a null here is how a
   * second unbind call is detected.
   */
  private AddDispatchOrderActivity activity;

  /**
   * Each view given a click listener is held in its own field, because btnHalfOff and ivScan have
   * no activity field and unbind needs a handle on every one of them to clear its listener.
   */
  private View btnSearchView;

  private View etHandleAddressView;

  private View rlLocationView;

  private View btnOrderDepositSaveView;

  private View rlSelectDayView;

  private View btnOrderProductSaveView;

  private View etProductTypeView;

  private View btnOrderRemarkSaveView;

  private View btnCreateOrderView;

  private View ivSelectProductTypeView;

  private View etBankNameView;

  private View btnHalfOffView;

  private View ivScanView;

  /**
   * Every ID looked up here must exist in source. Butter Knife's required lookups throw when a
   * view is absent, which stops binding partway through, so the inflated layout has to contain all
   * of these IDs with compatible view types.
   */
  public AddDispatchOrderActivity_ViewBinding(AddDispatchOrderActivity activity, View source) {
    this.activity = activity;

    // This variable is reused for each clickable lookup. The view is found untyped, cast for the
    // activity field, stored in this class's field, and then given its listener.
    View view;
    activity.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    activity.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The description names both the field and onClick, so if the lookup fails, the exception
    // message says which binding could not be made.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
    // castView throws if the view found under btn_search is not a TextView, so changing its type
    // in the layout requires a matching change here and in the activity.
    activity.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", TextView.class);
    btnSearchView = view;
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the constructor parameter captured by the anonymous class, not the field. It
        // keeps pointing at the activity after unbind nulls the field, so only removing the
        // listener stops these calls.
        activity.onClick(v);
      }
    });
    activity.tvBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_bank_account, "field 'tvBankAccount'", TextView.class);
    activity.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    activity.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    activity.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    // An EditText is bound with a click handler here, so a tap on the input box itself goes to
    // onClick as well as giving it focus.
    view = Utils.findRequiredView(source, R.id.et_handle_address, "field 'etHandleAddress' and method 'onClick'");
    activity.etHandleAddress = Utils.castView(view, R.id.et_handle_address, "field 'etHandleAddress'", EditText.class);
    etHandleAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    activity.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    activity.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    // The whole RelativeLayout is the click target. ivLocation, bound just above, has no listener
    // of its own.
    view = Utils.findRequiredView(source, R.id.rl_location, "field 'rlLocation' and method 'onClick'");
    activity.rlLocation = Utils.castView(view, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_deposit_save, "field 'btnOrderDepositSave' and method 'onClick'");
    activity.btnOrderDepositSave = Utils.castView(view, R.id.btn_order_deposit_save, "field 'btnOrderDepositSave'", TextView.class);
    btnOrderDepositSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.tvDepositDay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_day, "field 'tvDepositDay'", TextView.class);
    // The row layout takes the click, while ivSelectDay, bound later, has no listener.
    view = Utils.findRequiredView(source, R.id.rl_select_day, "field 'rlSelectDay' and method 'onClick'");
    activity.rlSelectDay = Utils.castView(view, R.id.rl_select_day, "field 'rlSelectDay'", RelativeLayout.class);
    rlSelectDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.etDepositAmount = Utils.findRequiredViewAsType(source, R.id.et_deposit_amount, "field 'etDepositAmount'", EditText.class);
    activity.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    activity.etDepositFee = Utils.findRequiredViewAsType(source, R.id.et_deposit_fee, "field 'etDepositFee'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_order_product_save, "field 'btnOrderProductSave' and method 'onClick'");
    activity.btnOrderProductSave = Utils.castView(view, R.id.btn_order_product_save, "field 'btnOrderProductSave'", TextView.class);
    btnOrderProductSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // Both this EditText and ivSelectProductType below route to onClick, so onClick receives a
    // different view depending on which of the two the user tapped.
    view = Utils.findRequiredView(source, R.id.et_product_type, "field 'etProductType' and method 'onClick'");
    activity.etProductType = Utils.castView(view, R.id.et_product_type, "field 'etProductType'", EditText.class);
    etProductTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.etProductBrand = Utils.findRequiredViewAsType(source, R.id.et_product_brand, "field 'etProductBrand'", EditText.class);
    activity.etProductModel = Utils.findRequiredViewAsType(source, R.id.et_product_model, "field 'etProductModel'", EditText.class);
    activity.etProductSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_product_serial_number, "field 'etProductSerialNumber'", EditText.class);
    activity.etProductColor = Utils.findRequiredViewAsType(source, R.id.et_product_color, "field 'etProductColor'", EditText.class);
    activity.etProductSize = Utils.findRequiredViewAsType(source, R.id.et_product_size, "field 'etProductSize'", EditText.class);
    activity.etProductRemark = Utils.findRequiredViewAsType(source, R.id.et_product_remark, "field 'etProductRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_order_remark_save, "field 'btnOrderRemarkSave' and method 'onClick'");
    activity.btnOrderRemarkSave = Utils.castView(view, R.id.btn_order_remark_save, "field 'btnOrderRemarkSave'", TextView.class);
    btnOrderRemarkSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.etOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'etOrderRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_create_order, "field 'btnCreateOrder' and method 'onClick'");
    // This one is cast to Button, unlike the save controls cast to TextView. The layout must
    // provide a Button here or castView throws.
    activity.btnCreateOrder = Utils.castView(view, R.id.btn_create_order, "field 'btnCreateOrder'", Button.class);
    btnCreateOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    activity.tvStaticTitleRemark = Utils.findRequiredViewAsType(source, R.id.tv_static_title_remark, "field 'tvStaticTitleRemark'", TextView.class);
    activity.ivSelectDay = Utils.findRequiredViewAsType(source, R.id.iv_select_day, "field 'ivSelectDay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_product_type, "field 'ivSelectProductType' and method 'onClick'");
    activity.ivSelectProductType = Utils.castView(view, R.id.iv_select_product_type, "field 'ivSelectProductType'", ImageView.class);
    ivSelectProductTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.rlSelectProductType = Utils.findRequiredViewAsType(source, R.id.rl_select_product_type, "field 'rlSelectProductType'", RelativeLayout.class);
    activity.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    activity.tvUserInfoError = Utils.findRequiredViewAsType(source, R.id.tv_user_info_error, "field 'tvUserInfoError'", TextView.class);
    // The radio groups and buttons from here down are bound without listeners. Any reaction to a
    // selection has to be set up by the activity itself.
    activity.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    activity.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    activity.rbBank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rbBank'", RadioButton.class);
    activity.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    activity.llZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    activity.etZhifubaoAccount = Utils.findRequiredViewAsType(source, R.id.et_zhifubao_account, "field 'etZhifubaoAccount'", EditText.class);
    activity.etZhifubaoName = Utils.findRequiredViewAsType(source, R.id.et_zhifubao_name, "field 'etZhifubaoName'", EditText.class);
    activity.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    // Like etHandleAddress, this EditText is made clickable and routed to onClick.
    view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'etBankName' and method 'onClick'");
    activity.etBankName = Utils.castView(view, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    etBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    activity.etBankUserName = Utils.findRequiredViewAsType(source, R.id.et_bank_user_name, "field 'etBankUserName'", EditText.class);
    activity.rgRedeemTpye = Utils.findRequiredViewAsType(source, R.id.rg_redeem_tpye, "field 'rgRedeemTpye'", RadioGroup.class);
    activity.rbFaceToFace = Utils.findRequiredViewAsType(source, R.id.rb_face_to_face, "field 'rbFaceToFace'", RadioButton.class);
    activity.rbDelivery = Utils.findRequiredViewAsType(source, R.id.rb_delivery, "field 'rbDelivery'", RadioButton.class);
    activity.rbCityWide = Utils.findRequiredViewAsType(source, R.id.rb_city_wide, "field 'rbCityWide'", RadioButton.class);
    activity.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
    // Only the method binding applies here, with no activity field, so after this constructor the
    // view is reachable only through btnHalfOffView.
    view = Utils.findRequiredView(source, R.id.btn_half_off, "method 'onClick'");
    btnHalfOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    // ivScan is bound the same way, method only, with no activity field.
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  /**
   * Clears everything the constructor set, first the activity fields and then the listeners, and
   * it may run only once per instance.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated call finds null and throws IllegalStateException instead of running against a
    // released activity.
    AddDispatchOrderActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    // After this block the activity holds no view references. Activity code that touches these
    // fields after unbind gets null.
    target.header = null;
    target.etSearch = null;
    target.btnSearch = null;
    target.tvBankAccount = null;
    target.tvBankName = null;
    target.tvUserName = null;
    target.tvUserTel = null;
    target.etHandleAddress = null;
    target.tvIdCard = null;
    target.tvOrderCount = null;
    target.ivLocation = null;
    target.rlLocation = null;
    target.btnOrderDepositSave = null;
    target.tvDepositDay = null;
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
    target.btnOrderRemarkSave = null;
    target.etOrderRemark = null;
    target.btnCreateOrder = null;
    target.llSearch = null;
    target.tvStaticTitleRemark = null;
    target.ivSelectDay = null;
    target.ivSelectProductType = null;
    target.rlSelectProductType = null;
    target.llUserInfo = null;
    target.tvUserInfoError = null;
    target.rgType = null;
    target.rbZhifubao = null;
    target.rbBank = null;
    target.llBank = null;
    target.llZhifubao = null;
    target.etZhifubaoAccount = null;
    target.etZhifubaoName = null;
    target.etBankAccount = null;
    target.etBankName = null;
    target.etBankUserName = null;
    target.rgRedeemTpye = null;
    target.rbFaceToFace = null;
    target.rbDelivery = null;
    target.rbCityWide = null;
    target.iv_test = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners hold
    // the activity, so a listener left on a view would keep calling onClick and keep the activity
    // reachable from the view.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    etHandleAddressView.setOnClickListener(null);
    etHandleAddressView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    btnOrderDepositSaveView.setOnClickListener(null);
    btnOrderDepositSaveView = null;
    rlSelectDayView.setOnClickListener(null);
    rlSelectDayView = null;
    btnOrderProductSaveView.setOnClickListener(null);
    btnOrderProductSaveView = null;
    etProductTypeView.setOnClickListener(null);
    etProductTypeView = null;
    btnOrderRemarkSaveView.setOnClickListener(null);
    btnOrderRemarkSaveView = null;
    btnCreateOrderView.setOnClickListener(null);
    btnCreateOrderView = null;
    ivSelectProductTypeView.setOnClickListener(null);
    ivSelectProductTypeView = null;
    etBankNameView.setOnClickListener(null);
    etBankNameView = null;
    btnHalfOffView.setOnClickListener(null);
    btnHalfOffView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
