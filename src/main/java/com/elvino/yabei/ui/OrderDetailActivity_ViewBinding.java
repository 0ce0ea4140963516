/*
 * Connects OrderDetailActivity's view fields to views in its inflated layout, wires five buttons
 * to the activity's single onClick method, and undoes both in unbind. The constructor looks up
 * each id under the root view it is given and casts the result to the declared widget type. It
 * keeps the clickable views in its own fields so unbind can detach their listeners later. Every
 * click path ends in activity.onClick(v), so the activity can tell the buttons apart only by the
 * view it receives. unbind works once per instance; a second call throws.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

/**
 * Holds the activity and the five click targets between construction and unbind; after unbind
 * every reference here is null.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind clears it, so unbind uses it as the marker that
   * binding is still live.
   */
  private OrderDetailActivity activity;

  /**
   * Kept only so unbind can clear this view's listener; the same view is also handed to the
   * activity as btnMakeCall.
   */
  private View makeCallButtonView;

  /**
   * Bound for its click only, as are the next three: the activity has no field for these buttons,
   * so these fields are the only references the binding keeps to them.
   */
  private View buybackButtonView;

  private View renewalButtonView;

  private View addContractButtonView;

  private View authenticationButtonView;

  /**
   * Every lookup runs against view, the root passed in, so every listed id must exist beneath it
   * with a compatible type. Construction stops at the first missing or mismatched view with an
   * exception that quotes the description string, for example "field 'recycler'". Fields assigned
   * before such a failure stay set on the activity.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity activity, View view) {
    this.activity = activity;
    // findRequiredViewAsType finds by id and casts to the given class in one step; the quoted
    // string only feeds the error message.
    activity.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
    activity.header = Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", BlueHeaderView.class);
    activity.ivIconStatus = Utils.findRequiredViewAsType(view, R.id.iv_icon_status, "field 'ivIconStatus'", ImageView.class);
    activity.tvStaticOrderStatus = Utils.findRequiredViewAsType(view, R.id.tv_static_order_status, "field 'tvStaticOrderStatus'", TextView.class);
    activity.tvOrderStatus = Utils.findRequiredViewAsType(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    activity.tvStaticOrderSurplusTime = Utils.findRequiredViewAsType(view, R.id.tv_static_order_surplus_time, "field 'tvStaticOrderSurplusTime'", TextView.class);
    activity.tvOrderSurplusTime = Utils.findRequiredViewAsType(view, R.id.tv_order_surplus_time, "field 'tvOrderSurplusTime'", TextView.class);
    activity.tvStaticOrderApplyTime = Utils.findRequiredViewAsType(view, R.id.tv_static_order_apply_time, "field 'tvStaticOrderApplyTime'", TextView.class);
    activity.tvOrderApplyTime = Utils.findRequiredViewAsType(view, R.id.tv_order_apply_time, "field 'tvOrderApplyTime'", TextView.class);
    activity.tvStaticOrderShuhuiFee = Utils.findRequiredViewAsType(view, R.id.tv_static_order_shuhui_fee, "field 'tvStaticOrderShuhuiFee'", TextView.class);
    activity.tvOrderShuhuiFee = Utils.findRequiredViewAsType(view, R.id.tv_order_shuhui_fee, "field 'tvOrderShuhuiFee'", TextView.class);
    activity.tvStaticOrderPayType = Utils.findRequiredViewAsType(view, R.id.tv_static_order_pay_type, "field 'tvStaticOrderPayType'", TextView.class);
    activity.tvOrderPayType = Utils.findRequiredViewAsType(view, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    activity.tvStaticOrderShuhuiType = Utils.findRequiredViewAsType(view, R.id.tv_static_order_shuhui_type, "field 'tvStaticOrderShuhuiType'", TextView.class);
    activity.tvOrderShuhkuiType = Utils.findRequiredViewAsType(view, R.id.tv_order_shuhkui_type, "field 'tvOrderShuhkuiType'", TextView.class);
    activity.tvStaticOrderYuqiTime = Utils.findRequiredViewAsType(view, R.id.tv_static_order_yuqi_time, "field 'tvStaticOrderYuqiTime'", TextView.class);
    activity.tvOrderYuqiTime = Utils.findRequiredViewAsType(view, R.id.tv_order_yuqi_time, "field 'tvOrderYuqiTime'", TextView.class);
    activity.tvOrderYuqi = Utils.findRequiredViewAsType(view, R.id.tv_order_yuqi, "field 'tvOrderYuqi'", TextView.class);
    activity.tvStaticOrderYuqi = Utils.findRequiredViewAsType(view, R.id.tv_static_order_yuqi, "field 'tvStaticOrderYuqi'", TextView.class);
    activity.ivIconAddress = Utils.findRequiredViewAsType(view, R.id.iv_icon_address, "field 'ivIconAddress'", ImageView.class);
    activity.tvStaticOrderAddress = Utils.findRequiredViewAsType(view, R.id.tv_static_order_address, "field 'tvStaticOrderAddress'", TextView.class);
    activity.tvOrderAddress = Utils.findRequiredViewAsType(view, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    activity.tvStaticOrderTel = Utils.findRequiredViewAsType(view, R.id.tv_static_order_tel, "field 'tvStaticOrderTel'", TextView.class);
    activity.tvOrderTel = Utils.findRequiredViewAsType(view, R.id.tv_order_tel, "field 'tvOrderTel'", TextView.class);
    activity.ivTitleTag = Utils.findRequiredViewAsType(view, R.id.iv_title_tag, "field 'ivTitleTag'", FrameLayout.class);
    activity.tvStaticProductTitle = Utils.findRequiredViewAsType(view, R.id.tv_static_product_title, "field 'tvStaticProductTitle'", TextView.class);
    activity.ivTitleTag2 = Utils.findRequiredViewAsType(view, R.id.iv_title_tag2, "field 'ivTitleTag2'", FrameLayout.class);
    activity.tvStaticJicunTitle = Utils.findRequiredViewAsType(view, R.id.tv_static_jicun_title, "field 'tvStaticJicunTitle'", TextView.class);
    activity.llOrderSurplusTime = Utils.findRequiredViewAsType(view, R.id.ll_order_surplus_time, "field 'llOrderSurplusTime'", LinearLayout.class);
    activity.llOrderApplyTime = Utils.findRequiredViewAsType(view, R.id.ll_order_apply_time, "field 'llOrderApplyTime'", LinearLayout.class);
    activity.llOrderShuhuiFee = Utils.findRequiredViewAsType(view, R.id.ll_order_shuhui_fee, "field 'llOrderShuhuiFee'", LinearLayout.class);
    activity.llOrderPayType = Utils.findRequiredViewAsType(view, R.id.ll_order_pay_type, "field 'llOrderPayType'", LinearLayout.class);
    activity.llOrderShuhkuiType = Utils.findRequiredViewAsType(view, R.id.ll_order_shuhkui_type, "field 'llOrderShuhkuiType'", LinearLayout.class);
    activity.llOrderYuqiTime = Utils.findRequiredViewAsType(view, R.id.ll_order_yuqi_time, "field 'llOrderYuqiTime'", LinearLayout.class);
    activity.tvStaticOrderShuhuiTime = Utils.findRequiredViewAsType(view, R.id.tv_static_order_shuhui_time, "field 'tvStaticOrderShuhuiTime'", TextView.class);
    activity.tvOrderShuhuiTime = Utils.findRequiredViewAsType(view, R.id.tv_order_shuhui_time, "field 'tvOrderShuhuiTime'", TextView.class);
    activity.llOrderShuhuiTime = Utils.findRequiredViewAsType(view, R.id.ll_order_shuhui_time, "field 'llOrderShuhuiTime'", LinearLayout.class);
    activity.llOrderYuqi = Utils.findRequiredViewAsType(view, R.id.ll_order_yuqi, "field 'llOrderYuqi'", LinearLayout.class);
    activity.tvProductName = Utils.findRequiredViewAsType(view, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // Bound by id et_product_serial_number; any view whose class is TextView or extends it
    // satisfies the cast, as for tvRemark on the next line.
    activity.tvProductSerialNumber = Utils.findRequiredViewAsType(view, R.id.et_product_serial_number, "field 'tvProductSerialNumber'", TextView.class);
    activity.tvRemark = Utils.findRequiredViewAsType(view, R.id.et_product_remark, "field 'tvRemark'", TextView.class);
    activity.tvDepositAmount = Utils.findRequiredViewAsType(view, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
    activity.tvDepositFee = Utils.findRequiredViewAsType(view, R.id.tv_deposit_fee, "field 'tvDepositFee'", TextView.class);
    activity.tvStartTime = Utils.findRequiredViewAsType(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    activity.tvExpireTime = Utils.findRequiredViewAsType(view, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    activity.llBottom = Utils.findRequiredViewAsType(view, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The make-call button is both a field and a click target, so it is looked up once without a
    // type. It is then cast for the field and reused for the listener, and the description names
    // both uses so a missing view reports either.
    View buttonView = Utils.findRequiredView(view, R.id.btn_make_call, "field 'btnMakeCall' and method 'onClick'");
    // castView checks the view already found against TextView without a second lookup.
    activity.btnMakeCall = Utils.castView(buttonView, R.id.btn_make_call, "field 'btnMakeCall'", TextView.class);
    // Saved so unbind can remove the listener, because unbind also nulls the activity's
    // btnMakeCall field.
    makeCallButtonView = buttonView;
    // The anonymous listener captures the constructor's activity parameter, not this.activity, so
    // it keeps the activity reachable until unbind replaces the listener with null.
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a fast
    // double tap normally reaches onClick once.
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call this same method; the view v passed through is the only thing
        // that tells them apart.
        activity.onClick(v);
      }
    });
    activity.rlDepositAmount = Utils.findRequiredViewAsType(view, R.id.rl_deposit_amount, "field 'rlDepositAmount'", RelativeLayout.class);
    activity.tvOrderAmount = Utils.findRequiredViewAsType(view, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    activity.rlOrderAmount = Utils.findRequiredViewAsType(view, R.id.rl_order_amount, "field 'rlOrderAmount'", RelativeLayout.class);
    activity.tvProductNameTitle = Utils.findRequiredViewAsType(view, R.id.tv_product_name_title, "field 'tvProductNameTitle'", TextView.class);
    activity.rlDepositFee = Utils.findRequiredViewAsType(view, R.id.rl_deposit_fee, "field 'rlDepositFee'", RelativeLayout.class);
    activity.llAddContract = Utils.findRequiredViewAsType(view, R.id.ll_add_contract, "field 'llAddContract'", FrameLayout.class);
    activity.llAuthentication = Utils.findRequiredViewAsType(view, R.id.ll_authentication, "field 'llAuthentication'", FrameLayout.class);
    activity.tvAuthTips = Utils.findRequiredViewAsType(view, R.id.tv_auth_tips, "field 'tvAuthTips'", TextView.class);
    // The buyback, renewal, add-contract and authentication buttons are looked up with
    // findRequiredView alone, since no cast is needed for a click target. buttonView is reused for
    // each, and each lookup still throws if its id is absent.
    buttonView = Utils.findRequiredView(view, R.id.btn_buyback, "method 'onClick'");
    buybackButtonView = buttonView;
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    buttonView = Utils.findRequiredView(view, R.id.btn_renewal, "method 'onClick'");
    renewalButtonView = buttonView;
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    buttonView = Utils.findRequiredView(view, R.id.btn_add_contract, "method 'onClick'");
    addContractButtonView = buttonView;
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    buttonView = Utils.findRequiredView(view, R.id.btn_authentication, "method 'onClick'");
    authenticationButtonView = buttonView;
    buttonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the activity's bound fields, then detaches and forgets the
   * five click targets.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.activity can be cleared at once while the fields below are still
    // reached through the local.
    OrderDetailActivity activity = this.activity;
    // Only unbind clears this field, so null means unbind already ran; throwing here stops a
    // second pass before it dereferences the already-null button fields below.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    // Nulls each view field so the activity holds no views of the old layout; the four click-only
    // buttons never had fields and so are absent from this list.
    activity.recycler = null;
    activity.header = null;
    activity.ivIconStatus = null;
    activity.tvStaticOrderStatus = null;
    activity.tvOrderStatus = null;
    activity.tvStaticOrderSurplusTime = null;
    activity.tvOrderSurplusTime = null;
    activity.tvStaticOrderApplyTime = null;
    activity.tvOrderApplyTime = null;
    activity.tvStaticOrderShuhuiFee = null;
    activity.tvOrderShuhuiFee = null;
    activity.tvStaticOrderPayType = null;
    activity.tvOrderPayType = null;
    activity.tvStaticOrderShuhuiType = null;
    activity.tvOrderShuhkuiType = null;
    activity.tvStaticOrderYuqiTime = null;
    activity.tvOrderYuqiTime = null;
    activity.tvOrderYuqi = null;
    activity.tvStaticOrderYuqi = null;
    activity.ivIconAddress = null;
    activity.tvStaticOrderAddress = null;
    activity.tvOrderAddress = null;
    activity.tvStaticOrderTel = null;
    activity.tvOrderTel = null;
    activity.ivTitleTag = null;
    activity.tvStaticProductTitle = null;
    activity.ivTitleTag2 = null;
    activity.tvStaticJicunTitle = null;
    activity.llOrderSurplusTime = null;
    activity.llOrderApplyTime = null;
    activity.llOrderShuhuiFee = null;
    activity.llOrderPayType = null;
    activity.llOrderShuhkuiType = null;
    activity.llOrderYuqiTime = null;
    activity.tvStaticOrderShuhuiTime = null;
    activity.tvOrderShuhuiTime = null;
    activity.llOrderShuhuiTime = null;
    activity.llOrderYuqi = null;
    activity.tvProductName = null;
    activity.tvProductSerialNumber = null;
    activity.tvRemark = null;
    activity.tvDepositAmount = null;
    activity.tvDepositFee = null;
    activity.tvStartTime = null;
    activity.tvExpireTime = null;
    activity.llBottom = null;
    activity.btnMakeCall = null;
    activity.rlDepositAmount = null;
    activity.tvOrderAmount = null;
    activity.rlOrderAmount = null;
    activity.tvProductNameTitle = null;
    activity.rlDepositFee = null;
    activity.llAddContract = null;
    activity.llAuthentication = null;
    activity.tvAuthTips = null;

    // Each listener still references the activity, so nulling the fields alone would leave the
    // views holding it through their listeners.
    makeCallButtonView.setOnClickListener(null);
    makeCallButtonView = null;
    buybackButtonView.setOnClickListener(null);
    buybackButtonView = null;
    renewalButtonView.setOnClickListener(null);
    renewalButtonView = null;
    addContractButtonView.setOnClickListener(null);
    addContractButtonView = null;
    authenticationButtonView.setOnClickListener(null);
    authenticationButtonView = null;
  }
}
