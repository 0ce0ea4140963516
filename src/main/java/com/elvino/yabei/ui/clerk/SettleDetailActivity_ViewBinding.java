/*
 * Connects the settlement screen's fields to the views in its layout and routes taps to its
 * handlers. The constructor looks up each id under the source view, checks its type, and assigns
 * it to the target's field. For clickable ids it attaches a debouncing listener that forwards to
 * target.onClick, and the QR image also gets a long-click listener that forwards to onLongClick.
 * Views that carry listeners are remembered in private fields so that unbind can detach them.
 * unbind works once: it nulls the target's fields and clears the listeners, and a second call
 * throws.
 */
package com.elvino.yabei.ui.clerk;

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

public class SettleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as already cleared.
   */
  private SettleDetailActivity target;

  /**
   * Views with listeners are kept here as well as on the target, because unbind nulls the target's
   * fields before detaching listeners. btnCopyBankNameView has no matching field on the target at
   * all.
   */
  private View btnZflcView;
  private View btnCopyBankView;
  private View btnCopyAccountNumberView;
  private View btnCopyAccountNameView;
  private View btnCopyWxAliView;
  private View ivQrcodeView;
  private View btnSubmitView;
  private View btnCopyBankNameView;

  /**
   * Every required lookup throws if its id is missing or the view has the wrong type, with the
   * quoted description naming the affected field and method. Binding therefore stops at the first
   * such view, and none of the later views are assigned.
   */
  public SettleDetailActivity_ViewBinding(SettleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvProcessTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_process_title2, "field 'tvProcessTitle2'", TextView.class);
    target.tvSettleType = Utils.findRequiredViewAsType(source, R.id.tv_settle_type, "field 'tvSettleType'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvAllServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_all_service_fee, "field 'tvAllServiceFee'", TextView.class);
    target.tvAppServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_app_service_fee, "field 'tvAppServiceFee'", TextView.class);
    target.tvPlatformServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_platform_service_fee, "field 'tvPlatformServiceFee'", TextView.class);
    target.tvAppPriceDifference = Utils.findRequiredViewAsType(source, R.id.tv_app_price_difference, "field 'tvAppPriceDifference'", TextView.class);
    target.tvSalesPriceDifference = Utils.findRequiredViewAsType(source, R.id.tv_sales_price_difference, "field 'tvSalesPriceDifference'", TextView.class);
    target.tvMerchantSegmentation = Utils.findRequiredViewAsType(source, R.id.tv_merchant_segmentation, "field 'tvMerchantSegmentation'", TextView.class);
    target.tvPlatformSegmentation = Utils.findRequiredViewAsType(source, R.id.tv_platform_segmentation, "field 'tvPlatformSegmentation'", TextView.class);
    target.tvUnsettleAmount = Utils.findRequiredViewAsType(source, R.id.tv_unsettle_amount, "field 'tvUnsettleAmount'", TextView.class);
    target.tvProcessTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_process_title4, "field 'tvProcessTitle4'", TextView.class);
    // For a view that is both a field and a click target, the view is found once, cast to the
    // field type, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_zflc, "field 'btnZflc' and method 'onClick'");
    target.btnZflc = Utils.castView(view, R.id.btn_zflc, "field 'btnZflc'", TextView.class);
    btnZflcView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // only once, for example when starting the certificate screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain fields, including the radio buttons and group, get no listener here. The activity
    // attaches the group's change listener itself in onCreate.
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rbBank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rbBank'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.tvPayTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_tips, "field 'tvPayTips'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // Bank copy button: its clicks reach the same onClick case as btnCopyWxAli, which copies the
    // transfer note.
    view = Utils.findRequiredView(source, R.id.btn_copy_bank, "field 'btnCopyBank' and method 'onClick'");
    target.btnCopyBank = Utils.castView(view, R.id.btn_copy_bank, "field 'btnCopyBank'", TextView.class);
    btnCopyBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy_account_number, "field 'btnCopyAccountNumber' and method 'onClick'");
    target.btnCopyAccountNumber = Utils.castView(view, R.id.btn_copy_account_number, "field 'btnCopyAccountNumber'", TextView.class);
    btnCopyAccountNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_account_name, "field 'btnCopyAccountName' and method 'onClick'");
    target.btnCopyAccountName = Utils.castView(view, R.id.btn_copy_account_name, "field 'btnCopyAccountName'", TextView.class);
    btnCopyAccountNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bank-info container is looked up as a RelativeLayout, so the layout must declare that
    // type or the lookup throws.
    target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_copy_wx_ali, "field 'btnCopyWxAli' and method 'onClick'");
    target.btnCopyWxAli = Utils.castView(view, R.id.btn_copy_wx_ali, "field 'btnCopyWxAli'", TextView.class);
    btnCopyWxAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The QR image carries both listeners. A short tap reaches onClick, which shows a hint toast,
    // and a long press reaches onLongClick, which saves the image.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode', method 'onClick', and method 'onLongClick'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The long-click listener is not debounced. Its return value comes straight from the target,
    // so the target decides whether the event is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    // The id btn_submit is bound to the field btnSumbit, spelled as the activity declares it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSumbit' and method 'onClick'");
    target.btnSumbit = Utils.castView(view, R.id.btn_submit, "field 'btnSumbit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llToSettle = Utils.findRequiredViewAsType(source, R.id.ll_to_settle, "field 'llToSettle'", LinearLayout.class);
    target.tvSettleStatus = Utils.findRequiredViewAsType(source, R.id.tv_settle_status, "field 'tvSettleStatus'", TextView.class);
    // btn_copy_bank_name has only a method binding and no field, so it is looked up by id and kept
    // solely so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_copy_bank_name, "method 'onClick'");
    btnCopyBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once, after the screen no longer needs its views. Afterwards every bound field
   * on the activity is null.
   */
  @Override
  public void unbind() {
    SettleDetailActivity target = this.target;
    // The target is read and cleared first, so a repeated call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views, so any later access through
    // those fields fails instead of reaching a detached view.
    target.header = null;
    target.tvProcessTitle2 = null;
    target.tvSettleType = null;
    target.tvEndTime = null;
    target.tvProfit = null;
    target.tvAllServiceFee = null;
    target.tvAppServiceFee = null;
    target.tvPlatformServiceFee = null;
    target.tvAppPriceDifference = null;
    target.tvSalesPriceDifference = null;
    target.tvMerchantSegmentation = null;
    target.tvPlatformSegmentation = null;
    target.tvUnsettleAmount = null;
    target.tvProcessTitle4 = null;
    target.btnZflc = null;
    target.rbZhifubao = null;
    target.rbBank = null;
    target.rgType = null;
    target.tvPayTips = null;
    target.tvNote = null;
    target.btnCopyBank = null;
    target.tvBankName = null;
    target.tvAccountNumber = null;
    target.tvAccountName = null;
    target.btnCopyAccountNumber = null;
    target.btnCopyAccountName = null;
    target.llBankInfo = null;
    target.btnCopyWxAli = null;
    target.ivQrcode = null;
    target.llQrcode = null;
    target.btnSumbit = null;
    target.llToSettle = null;
    target.tvSettleStatus = null;

    // Each remembered view has its listener detached before the reference is dropped, so the views
    // no longer hold listeners pointing back at the activity.
    btnZflcView.setOnClickListener(null);
    btnZflcView = null;
    btnCopyBankView.setOnClickListener(null);
    btnCopyBankView = null;
    btnCopyAccountNumberView.setOnClickListener(null);
    btnCopyAccountNumberView = null;
    btnCopyAccountNameView.setOnClickListener(null);
    btnCopyAccountNameView = null;
    btnCopyWxAliView.setOnClickListener(null);
    btnCopyWxAliView = null;
    // The QR image needs both its click and long-click listeners removed, since the constructor
    // set both.
    ivQrcodeView.setOnClickListener(null);
    ivQrcodeView.setOnLongClickListener(null);
    ivQrcodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    // Cleared last, matching the order the constructor bound it.
    btnCopyBankNameView.setOnClickListener(null);
    btnCopyBankNameView = null;
  }
}
