/*
 * Binds the buy-back payment screen's views to the fields of BuyBackPayActivity and sends their
 * click and long-click events to the activity's onClick and onLongClick methods. The constructor
 * looks up each view under the source view by resource id, casts it to the field's type and stores
 * it on the target. Ten of those views also get listeners, and each of these views is also kept in
 * a private field here so unbind can detach its listener later. unbind undoes both steps: it nulls
 * every bound field on the activity and removes every listener the constructor set. The
 * constructor must run before unbind, and unbind works only once.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.Button;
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
 * Implements ButterKnife's Unbinder so the activity can release everything this binding attached,
 * through one unbind call.
 */
public class BuyBackPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private BuyBackPayActivity target;

  /**
   * The ten view fields below exist only for unbind. They hold the same instances the activity
   * holds, but those activity fields are nulled first, so unbind needs its own references to reach
   * the views and remove their listeners.
   */
  private View viewIvAliQrcode;

  private View viewBtnCopyAli;

  private View viewBtnCopyWx;

  /**
   * This view carries only a long-click listener, so unbind removes only that one.
   */
  private View viewIvWxQrcode;

  private View viewBtnCopyBank;

  private View viewBtnSubmit;

  private View viewBtnZflc;

  private View viewTvIllustration;

  private View viewBtnCopyAccountNumber;

  private View viewBtnCopyAccountName;

  /**
   * source is the root searched for every id. Each lookup throws IllegalStateException with the
   * field's description when the id is absent or the view is not of the requested class. A layout
   * missing any of these ids therefore fails here, not later with a NullPointerException in the
   * activity.
   */
  public BuyBackPayActivity_ViewBinding(final BuyBackPayActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs a listener as well as a field; it is
    // reassigned before each such use.
    View view;
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rbBank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rbBank'", RadioButton.class);
    // Fetched as a plain View first because the same instance is both cast into the field and
    // given listeners. The description names the field and both methods, so a failure message
    // lists every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.iv_ali_qrcode, "field 'ivAliQrcode', method 'onClick', and method 'onLongClick'");
    target.ivAliQrcode = Utils.castView(view, R.id.iv_ali_qrcode, "field 'ivAliQrcode'", ImageView.class);
    viewIvAliQrcode = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has finished handling the current one, so a fast double tap runs onClick once rather than
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity's return value is passed through unchanged. If it is true, Android treats the
    // long press as consumed and does not also fire the click listener when the finger lifts.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    // Views with no listener are found and cast in one step and are not kept in this class.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvRenewalProcessTitle = Utils.findRequiredViewAsType(source, R.id.tv_renewal_process_title, "field 'tvRenewalProcessTitle'", TextView.class);
    target.tvProcessTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_process_title2, "field 'tvProcessTitle2'", TextView.class);
    target.tvDepositDay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_day, "field 'tvDepositDay'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
    target.tvDepositFee = Utils.findRequiredViewAsType(source, R.id.tv_deposit_fee, "field 'tvDepositFee'", TextView.class);
    target.tvExpireFee = Utils.findRequiredViewAsType(source, R.id.tv_expire_fee, "field 'tvExpireFee'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tvWxTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_wx_total, "field 'tvWxTotalFee'", TextView.class);
    target.tvWxOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_wx_order_amount, "field 'tvWxOrderAmount'", TextView.class);
    target.tvWxExpireFee = Utils.findRequiredViewAsType(source, R.id.tv_wx_expire_fee, "field 'tvWxExpireFee'", TextView.class);
    target.tvWxChargeFee = Utils.findRequiredViewAsType(source, R.id.tv_wx_charge_fee, "field 'tvWxChargeFee'", TextView.class);
    target.tvProcessTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_process_title3, "field 'tvProcessTitle3'", TextView.class);
    target.tvProcessTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_process_title4, "field 'tvProcessTitle4'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // The field and the id share the spelling rg_redeem_tpye; the generated R.id constant must
    // keep that exact name or this line stops compiling.
    target.rgRedeemTpye = Utils.findRequiredViewAsType(source, R.id.rg_redeem_tpye, "field 'rgRedeemTpye'", RadioGroup.class);
    target.rbFaceToFace = Utils.findRequiredViewAsType(source, R.id.rb_face_to_face, "field 'rbFaceToFace'", RadioButton.class);
    target.rbDelivery = Utils.findRequiredViewAsType(source, R.id.rb_delivery, "field 'rbDelivery'", RadioButton.class);
    target.rbCityWide = Utils.findRequiredViewAsType(source, R.id.rb_city_wide, "field 'rbCityWide'", RadioButton.class);
    target.rlPayTips = Utils.findRequiredViewAsType(source, R.id.rl_pay_tips, "field 'rlPayTips'", RelativeLayout.class);
    target.tvPayTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_tips, "field 'tvPayTips'", TextView.class);
    target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfo'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy_ali, "field 'btnCopyAli' and method 'onClick'");
    // Cast to TextView, not Button, so any TextView or subclass in the layout satisfies this
    // binding; the same holds for the other copy buttons below.
    target.btnCopyAli = Utils.castView(view, R.id.btn_copy_ali, "field 'btnCopyAli'", TextView.class);
    viewBtnCopyAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAliPay = Utils.findRequiredViewAsType(source, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    target.llWxPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    target.llWxQrPay = Utils.findRequiredViewAsType(source, R.id.ll_wx_qr_pay, "field 'llWxQrPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_copy_wx, "field 'btnCopyWx' and method 'onClick'");
    target.btnCopyWx = Utils.castView(view, R.id.btn_copy_wx, "field 'btnCopyWx'", TextView.class);
    viewBtnCopyWx = view;
    // Same debounced forwarding as the other click listeners: the activity's onClick receives the
    // tapped view and must tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Unlike ivAliQrcode, this image gets only a long-click listener, so a plain tap on it never
    // reaches the activity.
    view = Utils.findRequiredView(source, R.id.iv_wx_qrcode, "field 'ivWxQrcode' and method 'onLongClick'");
    target.ivWxQrcode = Utils.castView(view, R.id.iv_wx_qrcode, "field 'ivWxQrcode'", ImageView.class);
    viewIvWxQrcode = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_bank, "field 'btnCopyBank' and method 'onClick'");
    target.btnCopyBank = Utils.castView(view, R.id.btn_copy_bank, "field 'btnCopyBank'", TextView.class);
    viewBtnCopyBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    // This is the only listener view cast to Button, so the layout must declare a Button or a
    // subclass for btn_submit, or construction throws.
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBuybackType = Utils.findRequiredViewAsType(source, R.id.ll_buyback_type, "field 'llBuybackType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_zflc, "field 'btnZflc' and method 'onClick'");
    target.btnZflc = Utils.castView(view, R.id.btn_zflc, "field 'btnZflc'", TextView.class);
    viewBtnZflc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A TextView that is also clickable; its taps go to the same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_illustration, "field 'tvIllustration' and method 'onClick'");
    target.tvIllustration = Utils.castView(view, R.id.tv_illustration, "field 'tvIllustration'", TextView.class);
    viewTvIllustration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlDepositAmount = Utils.findRequiredViewAsType(source, R.id.rl_deposit_amount, "field 'rlDepositAmount'", RelativeLayout.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.rlOrderAmount = Utils.findRequiredViewAsType(source, R.id.rl_order_amount, "field 'rlOrderAmount'", RelativeLayout.class);
    target.rlDepositFeetvDepositFee = Utils.findRequiredViewAsType(source, R.id.rl_deposit_feetv_deposit_fee, "field 'rlDepositFeetvDepositFee'", RelativeLayout.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // The two account copy buttons are bound after the plain fields, but the order has no effect,
    // because each lookup is independent of the others.
    view = Utils.findRequiredView(source, R.id.btn_copy_account_number, "field 'btnCopyAccountNumber' and method 'onClick'");
    target.btnCopyAccountNumber = Utils.castView(view, R.id.btn_copy_account_number, "field 'btnCopyAccountNumber'", TextView.class);
    viewBtnCopyAccountNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_account_name, "field 'btnCopyAccountName' and method 'onClick'");
    target.btnCopyAccountName = Utils.castView(view, R.id.btn_copy_account_name, "field 'btnCopyAccountName'", TextView.class);
    viewBtnCopyAccountName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvMaihuifangshi1 = Utils.findRequiredViewAsType(source, R.id.tv_maihuifangshi_1, "field 'tvMaihuifangshi1'", TextView.class);
    // Last plain binding. After this the activity has a non-null value in every field it binds, or
    // construction has already thrown.
    target.rlDepositDay = Utils.findRequiredViewAsType(source, R.id.rl_deposit_day, "field 'rlDepositDay'", RelativeLayout.class);
  }

  /**
   * Releases the bindings in two stages: first the view fields on the activity, then the listeners
   * on the ten kept views.
   */
  @Override
  public void unbind() {
    BuyBackPayActivity target = this.target;
    // A second call finds target null and throws. Otherwise it would go on to call
    // setOnClickListener on view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work; the rest of the method uses the local copy.
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be collected even if the activity
    // object outlives it.
    target.rbWeixin = null;
    target.rbZhifubao = null;
    target.rbBank = null;
    target.ivAliQrcode = null;
    target.header = null;
    target.tvRenewalProcessTitle = null;
    target.tvProcessTitle2 = null;
    target.tvDepositDay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvDepositAmount = null;
    target.tvDepositFee = null;
    target.tvExpireFee = null;
    target.tvTotalFee = null;
    target.tvWxTotalFee = null;
    target.tvWxOrderAmount = null;
    target.tvWxExpireFee = null;
    target.tvWxChargeFee = null;
    target.tvProcessTitle3 = null;
    target.tvProcessTitle4 = null;
    target.rgType = null;
    target.rgRedeemTpye = null;
    target.rbFaceToFace = null;
    target.rbDelivery = null;
    target.rbCityWide = null;
    target.rlPayTips = null;
    target.tvPayTips = null;
    target.llBankInfo = null;
    target.tvBankName = null;
    target.tvAccountNumber = null;
    target.tvAccountName = null;
    target.btnCopyAli = null;
    target.llAliPay = null;
    target.llWxPay = null;
    target.llWxQrPay = null;
    target.btnCopyWx = null;
    target.ivWxQrcode = null;
    target.btnCopyBank = null;
    target.btnSubmit = null;
    target.llBuybackType = null;
    target.btnZflc = null;
    target.tvIllustration = null;
    target.rlDepositAmount = null;
    target.tvOrderAmount = null;
    target.rlOrderAmount = null;
    target.rlDepositFeetvDepositFee = null;
    target.tvNote = null;
    target.btnCopyAccountNumber = null;
    target.btnCopyAccountName = null;
    target.tvMaihuifangshi1 = null;
    target.rlDepositDay = null;

    // Each listener is an anonymous class that captures target, so it must be removed from its
    // view. Otherwise the view would keep the activity reachable after unbind.
    viewIvAliQrcode.setOnClickListener(null);
    // ivAliQrcode is the one view that received both a click and a long-click listener, so both
    // are cleared.
    viewIvAliQrcode.setOnLongClickListener(null);
    viewIvAliQrcode = null;
    viewBtnCopyAli.setOnClickListener(null);
    viewBtnCopyAli = null;
    viewBtnCopyWx.setOnClickListener(null);
    viewBtnCopyWx = null;
    // Only the long-click listener is cleared here, matching what the constructor set on this
    // view.
    viewIvWxQrcode.setOnLongClickListener(null);
    viewIvWxQrcode = null;
    viewBtnCopyBank.setOnClickListener(null);
    viewBtnCopyBank = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewBtnZflc.setOnClickListener(null);
    viewBtnZflc = null;
    viewTvIllustration.setOnClickListener(null);
    viewTvIllustration = null;
    viewBtnCopyAccountNumber.setOnClickListener(null);
    viewBtnCopyAccountNumber = null;
    viewBtnCopyAccountName.setOnClickListener(null);
    // Every kept view reference is now null, so this binding object holds nothing from the screen.
    viewBtnCopyAccountName = null;
  }
}
