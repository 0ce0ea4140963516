/*
 * Binds the renewal screen's layout views to fields of a RenewalActivity and routes their clicks
 * back to it, using ButterKnife. The constructor looks up every id under source, casts it to the
 * field's declared type and stores it on the activity. It attaches a debounced click listener to
 * the ten clickable views, and a long-click listener to the QR image. Each of those clickable
 * views is also kept in a private View field here. unbind() then nulls the activity's fields and
 * detaches the listeners through these private fields. Construction must come first, and unbind()
 * may run only once.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.FrameLayout;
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

public class RenewalActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in; unbind() sets this to null, and that null is how a
   * second unbind() call is detected.
   */
  private RenewalActivity target;

  /**
   * Holds the tv_pay view itself so that unbind() can still detach its listener after target.tvPay
   * has been cleared. Each private View field below does the same for one clickable view.
   */
  private View btnPay;

  private View btnCopyBank;

  private View btnCopyAccountNumber;

  private View btnCopyAccountName;

  private View btnCopyWxAli;

  private View ivQrcode;

  private View btnXqlc;

  private View ivDoubt1;

  private View ivDoubt2;

  private View llSelectDay;

  /**
   * source must already hold the inflated layout. Each lookup throws if its id is missing or has
   * the wrong type. Binding then stops partway, and the fields assigned before the failing lookup
   * stay set.
   */
  public RenewalActivity_ViewBinding(RenewalActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every view that needs both a typed field and a listener.
    View view;
    // Finds and casts in one call; the quoted text only names the field in the error raised when
    // the lookup fails.
    target.tvRenewalProcessTitle = Utils.findRequiredViewAsType(source, R.id.tv_renewal_process_title, "field 'tvRenewalProcessTitle'", TextView.class);
    target.ivProcessMore = Utils.findRequiredViewAsType(source, R.id.iv_process_more, "field 'ivProcessMore'", FrameLayout.class);
    target.tvRenewalInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_renewal_info_title, "field 'tvRenewalInfoTitle'", TextView.class);
    target.tvPayInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_info_title, "field 'tvPayInfoTitle'", TextView.class);
    // Two steps instead of one because the untyped view is needed again, both as the listener's
    // owner and for btnPay.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    btnPay = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, so a quick double tap on pay triggers one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target here is the constructor parameter, which shadows the field, so nulling
        // this.target in unbind() does not stop these calls. Only removing the listener does.
        // Every clickable view ends in this same onClick, so the activity has to tell them apart
        // by view id.
        target.onClick(v);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvDepositDay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_day, "field 'tvDepositDay'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'tvServiceFee'", TextView.class);
    target.tvRenewalFee = Utils.findRequiredViewAsType(source, R.id.tv_renewal_fee, "field 'tvRenewalFee'", TextView.class);
    target.tvRenewalDiffFee = Utils.findRequiredViewAsType(source, R.id.tv_renewal_diff_fee, "field 'tvRenewalDiffFee'", TextView.class);
    target.tvExpireFee = Utils.findRequiredViewAsType(source, R.id.tv_expire_fee, "field 'tvExpireFee'", TextView.class);
    target.tvTotalFee = Utils.findRequiredViewAsType(source, R.id.tv_total_fee, "field 'tvTotalFee'", TextView.class);
    target.tvTotalFee2 = Utils.findRequiredViewAsType(source, R.id.tv_total_fee2, "field 'tvTotalFee2'", TextView.class);
    target.rlTotalFee2 = Utils.findRequiredViewAsType(source, R.id.rl_total_fee2, "field 'rlTotalFee2'", RelativeLayout.class);
    target.llTotalFee = Utils.findRequiredViewAsType(source, R.id.ll_total_fee, "field 'llTotalFee'", LinearLayout.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    // The copy buttons for bank name, account number, account name and the wallet entry all follow
    // the tv_pay pattern and share target.onClick.
    view = Utils.findRequiredView(source, R.id.btn_copy_bank, "field 'btnCopyBank' and method 'onClick'");
    target.btnCopyBank = Utils.castView(view, R.id.btn_copy_bank, "field 'btnCopyBank'", TextView.class);
    btnCopyBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tv_account_number, "field 'tvAccountNumber'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy_account_number, "field 'btnCopyAccountNumber' and method 'onClick'");
    target.btnCopyAccountNumber = Utils.castView(view, R.id.btn_copy_account_number, "field 'btnCopyAccountNumber'", TextView.class);
    btnCopyAccountNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_account_name, "field 'btnCopyAccountName' and method 'onClick'");
    target.btnCopyAccountName = Utils.castView(view, R.id.btn_copy_account_name, "field 'btnCopyAccountName'", TextView.class);
    btnCopyAccountName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_wx_ali, "field 'btnCopyWxAli' and method 'onClick'");
    target.btnCopyWxAli = Utils.castView(view, R.id.btn_copy_wx_ali, "field 'btnCopyWxAli'", TextView.class);
    btnCopyWxAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llPayArea = Utils.findRequiredViewAsType(source, R.id.ll_pay_area, "field 'llPayArea'", LinearLayout.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rbBank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rbBank'", RadioButton.class);
    target.tvPayTips = Utils.findRequiredViewAsType(source, R.id.tv_pay_tips, "field 'tvPayTips'", TextView.class);
    // The QR image is the only view bound to two handlers, and the description lists both so a
    // lookup failure names each of them.
    view = Utils.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrcode', method 'onClick', and method 'onLongClick'");
    target.ivQrcode = Utils.castView(view, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    ivQrcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Not debounced. The boolean from target.onLongClick is returned to Android, where true marks
    // the long press as consumed and keeps a click from also firing when the finger lifts.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onLongClick(v);
      }
    });
    target.llQrcode = Utils.findRequiredViewAsType(source, R.id.ll_qrcode, "field 'llQrcode'", LinearLayout.class);
    target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfo'", RelativeLayout.class);
    target.tvDepositDay2 = Utils.findRequiredViewAsType(source, R.id.tv_deposit_day2, "field 'tvDepositDay2'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_xqlc, "field 'btnXqlc' and method 'onClick'");
    target.btnXqlc = Utils.castView(view, R.id.btn_xqlc, "field 'btnXqlc'", TextView.class);
    btnXqlc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlServiceFee = Utils.findRequiredViewAsType(source, R.id.rl_service_fee, "field 'rlServiceFee'", RelativeLayout.class);
    target.rlRenewalFee = Utils.findRequiredViewAsType(source, R.id.rl_renewal_fee, "field 'rlRenewalFee'", RelativeLayout.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.rlOrderAmount = Utils.findRequiredViewAsType(source, R.id.rl_order_amount, "field 'rlOrderAmount'", RelativeLayout.class);
    // iv_doubt_1 and iv_doubt_2 are clickable, while iv_doubt_3 further down is bound only as a
    // field.
    view = Utils.findRequiredView(source, R.id.iv_doubt_1, "field 'ivDoubt1' and method 'onClick'");
    target.ivDoubt1 = Utils.castView(view, R.id.iv_doubt_1, "field 'ivDoubt1'", ImageView.class);
    ivDoubt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvServiceFee2 = Utils.findRequiredViewAsType(source, R.id.tv_service_fee2, "field 'tvServiceFee2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_doubt_2, "field 'ivDoubt2' and method 'onClick'");
    target.ivDoubt2 = Utils.castView(view, R.id.iv_doubt_2, "field 'ivDoubt2'", ImageView.class);
    ivDoubt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlServiceFee2 = Utils.findRequiredViewAsType(source, R.id.rl_service_fee2, "field 'rlServiceFee2'", RelativeLayout.class);
    // No listener and no private View field, so unbind() only nulls target.ivDoubt3 for this view.
    target.ivDoubt3 = Utils.findRequiredViewAsType(source, R.id.iv_doubt_3, "field 'ivDoubt3'", ImageView.class);
    target.rlExpireFee = Utils.findRequiredViewAsType(source, R.id.rl_expire_fee, "field 'rlExpireFee'", RelativeLayout.class);
    target.tvProcessTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_process_title4, "field 'tvProcessTitle4'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    // Setting a click listener also makes this LinearLayout clickable, so the row reacts to taps
    // without any clickable attribute being needed.
    view = Utils.findRequiredView(source, R.id.ll_select_day, "field 'llSelectDay' and method 'onClick'");
    target.llSelectDay = Utils.castView(view, R.id.ll_select_day, "field 'llSelectDay'", LinearLayout.class);
    llSelectDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitleA = Utils.findRequiredViewAsType(source, R.id.tv_title_a, "field 'tvTitleA'", TextView.class);
    target.tvTitleB = Utils.findRequiredViewAsType(source, R.id.tv_title_b, "field 'tvTitleB'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  /**
   * Must follow the constructor and be called at most once. this.target is cleared before any
   * field work, so a repeated call fails fast at the null check instead of touching views again.
   */
  @Override
  public void unbind() {
    RenewalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any activity code that reads these fields gets null. The activity must not use
    // its views after unbinding.
    target.tvRenewalProcessTitle = null;
    target.ivProcessMore = null;
    target.tvRenewalInfoTitle = null;
    target.tvPayInfoTitle = null;
    target.tvPay = null;
    target.header = null;
    target.tvDepositDay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvServiceFee = null;
    target.tvRenewalFee = null;
    target.tvRenewalDiffFee = null;
    target.tvExpireFee = null;
    target.tvTotalFee = null;
    target.tvTotalFee2 = null;
    target.rlTotalFee2 = null;
    target.llTotalFee = null;
    target.rgType = null;
    target.btnCopyBank = null;
    target.tvBankName = null;
    target.tvAccountNumber = null;
    target.tvAccountName = null;
    target.btnCopyAccountNumber = null;
    target.btnCopyAccountName = null;
    target.btnCopyWxAli = null;
    target.llPayArea = null;
    target.rbWeixin = null;
    target.rbZhifubao = null;
    target.rbBank = null;
    target.tvPayTips = null;
    target.ivQrcode = null;
    target.llQrcode = null;
    target.llBankInfo = null;
    target.tvDepositDay2 = null;
    target.llPay = null;
    target.btnXqlc = null;
    target.rlServiceFee = null;
    target.rlRenewalFee = null;
    target.tvOrderAmount = null;
    target.rlOrderAmount = null;
    target.ivDoubt1 = null;
    target.tvServiceFee2 = null;
    target.ivDoubt2 = null;
    target.rlServiceFee2 = null;
    target.ivDoubt3 = null;
    target.rlExpireFee = null;
    target.tvProcessTitle4 = null;
    target.tvNote = null;
    target.llSelectDay = null;
    target.tvTitleA = null;
    target.tvTitleB = null;
    target.tvTips = null;

    // Listeners are removed through the private View fields because the activity's copies were
    // nulled above. Dropping the listeners also drops the anonymous classes that keep the activity
    // reachable from these views.
    btnPay.setOnClickListener(null);
    btnPay = null;
    btnCopyBank.setOnClickListener(null);
    btnCopyBank = null;
    btnCopyAccountNumber.setOnClickListener(null);
    btnCopyAccountNumber = null;
    btnCopyAccountName.setOnClickListener(null);
    btnCopyAccountName = null;
    btnCopyWxAli.setOnClickListener(null);
    btnCopyWxAli = null;
    // The QR image needs both its click and long-click listeners cleared, matching the two set in
    // the constructor.
    ivQrcode.setOnClickListener(null);
    ivQrcode.setOnLongClickListener(null);
    ivQrcode = null;
    btnXqlc.setOnClickListener(null);
    btnXqlc = null;
    ivDoubt1.setOnClickListener(null);
    ivDoubt1 = null;
    ivDoubt2.setOnClickListener(null);
    ivDoubt2 = null;
    llSelectDay.setOnClickListener(null);
    llSelectDay = null;
  }
}
