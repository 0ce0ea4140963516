/*
 * Looks up every view that DepositOrderDetailActivity uses in its deposit order detail screen and
 * stores each one in a field of the activity. It also routes clicks from thirteen of those views
 * to the activity's single onClick method. The constructor does all lookups and listener setup in
 * one pass over the given source view, so that view must already hold the inflated layout. unbind
 * undoes the work and may run only once per instance; a second call throws. Between the two calls,
 * the activity's view fields are non-null and the thirteen click views hold listeners that
 * reference the activity.
 */
package com.elvino.yabei.ui.clerk;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class DepositOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and unbind uses that null as
   * its already-cleared marker.
   */
  private DepositOrderDetailActivity target;

  /**
   * Each view* field keeps a click source so unbind can later detach its listener. Four of these
   * views (customer tel, verify, copy contract and copy verify) have no field on the activity, so
   * these private references are the only handles to them.
   */
  private View viewTvOrderPrint;

  private View viewBtSettle;

  private View viewIvUserTel2;

  private View viewIvUserTel;

  private View viewBtnRemark;

  private View viewBtnBuyback;

  private View viewBtnRenewal;

  private View viewBtnCheckContract;

  private View viewBtnDownloadContract;

  private View viewIvCustomerTel;

  private View viewBtnVerify;

  private View viewBtnCopyContract;

  private View viewBtnCopyVerify;

  /**
   * Every lookup goes through a required-view helper that throws IllegalStateException if the id
   * is missing from source. The quoted field and method text becomes part of that error message.
   * So one missing or mistyped id aborts the whole binding, and the activity is left with only the
   * fields assigned before the failure.
   */
  public DepositOrderDetailActivity_ViewBinding(final DepositOrderDetailActivity target,
      View source) {
    this.target = target;

    // Reused scratch variable for views that need both a field assignment and a click listener.
    // Each click view is found once, then cast, stored and given a listener.
    View view;
    // The ...AsType lookups also check the view's class and throw if it does not match. The check
    // accepts subclasses, so a TextView field takes any TextView subclass found at that id.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderTel = Utils.findRequiredViewAsType(source, R.id.tv_order_tel, "field 'tvOrderTel'", TextView.class);
    target.tvOrderHandler = Utils.findRequiredViewAsType(source, R.id.tv_order_handler, "field 'tvOrderHandler'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    target.tvUserBankName = Utils.findRequiredViewAsType(source, R.id.tv_user_bank_name, "field 'tvUserBankName'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // The field name says tv but the id says et. Only the TextView type is checked, so an EditText
    // at this id would also bind.
    target.tvProductSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_product_serial_number, "field 'tvProductSerialNumber'", TextView.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
    target.tvDepositFee = Utils.findRequiredViewAsType(source, R.id.tv_deposit_fee, "field 'tvDepositFee'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvProductRemark = Utils.findRequiredViewAsType(source, R.id.et_product_remark, "field 'tvProductRemark'", TextView.class);
    // Unlike its neighbours, this field is typed EditText. The view at et_order_remark must
    // therefore be an EditText or a subclass, or binding throws.
    target.etOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'etOrderRemark'", EditText.class);
    target.tvDepositDay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_day, "field 'tvDepositDay'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    target.tvCustomerTel = Utils.findRequiredViewAsType(source, R.id.tv_customer_tel, "field 'tvCustomerTel'", TextView.class);
    // For click views the plain lookup runs first, and its description names both the field and
    // onClick. castView then applies the type check to the same view object, so a wrong type is
    // reported against the field.
    view = Utils.findRequiredView(source, R.id.tv_order_print, "field 'tvOrderPrint' and method 'onClick'");
    target.tvOrderPrint = Utils.castView(view, R.id.tv_order_print, "field 'tvOrderPrint'", TextView.class);
    // The reference is saved here because unbind needs the same view to clear its listener, even
    // after the activity field has been nulled.
    viewTvOrderPrint = view;
    // The debouncing listener drops a further click that arrives before the main thread has
    // re-enabled clicks after a handled one. A fast double tap on print therefore reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen listeners call the same onClick with the clicked view. The activity must
        // tell print, settle, the phone icons, the remark, buyback and renewal buttons and the
        // contract and verify buttons apart by inspecting v, for example its id. The anonymous
        // class captures the final target parameter, so the listener keeps the activity reachable
        // until it is removed.
        target.onClick(v);
      }
    });
    // Bound only as a field with no listener; any behaviour for the bottom bar comes from the
    // activity using this reference.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);

    target.markRecycler = Utils.findRequiredViewAsType(source, R.id.mark_recycler, "field 'markRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_settle, "field 'btSettle' and method 'onClick'");
    // The field is named like a button but typed TextView, so any TextView subclass at bt_settle
    // passes the type check.
    target.btSettle = Utils.castView(view, R.id.bt_settle, "field 'btSettle'", TextView.class);
    viewBtSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIconStatus = Utils.findRequiredViewAsType(source, R.id.iv_icon_status, "field 'ivIconStatus'", ImageView.class);
    target.tvStaticOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_static_order_status, "field 'tvStaticOrderStatus'", TextView.class);
    target.ivIconAddress = Utils.findRequiredViewAsType(source, R.id.iv_icon_address, "field 'ivIconAddress'", ImageView.class);
    target.tvStaticOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_static_order_address, "field 'tvStaticOrderAddress'", TextView.class);
    target.tvStaticOrderTel = Utils.findRequiredViewAsType(source, R.id.tv_static_order_tel, "field 'tvStaticOrderTel'", TextView.class);
    // ivUserTel2 and ivUserTel below are two separate click sources. Both go to the same onClick,
    // so the activity must distinguish them by v.
    view = Utils.findRequiredView(source, R.id.iv_user_tel2, "field 'ivUserTel2' and method 'onClick'");
    target.ivUserTel2 = Utils.castView(view, R.id.iv_user_tel2, "field 'ivUserTel2'", ImageView.class);
    viewIvUserTel2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvStaticOrderHandler = Utils.findRequiredViewAsType(source, R.id.tv_static_order_handler, "field 'tvStaticOrderHandler'", TextView.class);
    target.tvStaticCustomer = Utils.findRequiredViewAsType(source, R.id.tv_static_customer, "field 'tvStaticCustomer'", TextView.class);
    target.tvStaticCustomerTel = Utils.findRequiredViewAsType(source, R.id.tv_static_customer_tel, "field 'tvStaticCustomerTel'", TextView.class);
    // The title tag views are FrameLayouts despite the iv prefix; the type check follows the
    // declared class, not the name.
    target.ivTitleTagUserinfo = Utils.findRequiredViewAsType(source, R.id.iv_title_tag_userinfo, "field 'ivTitleTagUserinfo'", FrameLayout.class);
    target.tvStaticProductTitleUserinfo = Utils.findRequiredViewAsType(source, R.id.tv_static_product_title_userinfo, "field 'tvStaticProductTitleUserinfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_tel, "field 'ivUserTel' and method 'onClick'");
    target.ivUserTel = Utils.castView(view, R.id.iv_user_tel, "field 'ivUserTel'", ImageView.class);
    viewIvUserTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTitleTag = Utils.findRequiredViewAsType(source, R.id.iv_title_tag, "field 'ivTitleTag'", FrameLayout.class);
    target.tvStaticProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_static_product_title, "field 'tvStaticProductTitle'", TextView.class);
    target.tvProductNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_name_title, "field 'tvProductNameTitle'", TextView.class);
    target.ivTitleTag2 = Utils.findRequiredViewAsType(source, R.id.iv_title_tag2, "field 'ivTitleTag2'", FrameLayout.class);
    target.tvStaticJicunTitle = Utils.findRequiredViewAsType(source, R.id.tv_static_jicun_title, "field 'tvStaticJicunTitle'", TextView.class);
    target.ivTitleTag3 = Utils.findRequiredViewAsType(source, R.id.iv_title_tag3, "field 'ivTitleTag3'", FrameLayout.class);
    target.tvStaticTitleRemark = Utils.findRequiredViewAsType(source, R.id.tv_static_title_remark, "field 'tvStaticTitleRemark'", TextView.class);
    target.llMarkrecycler = Utils.findRequiredViewAsType(source, R.id.ll_markrecycler, "field 'llMarkrecycler'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_remark, "field 'btnRemark' and method 'onClick'");
    target.btnRemark = Utils.castView(view, R.id.btn_remark, "field 'btnRemark'", Button.class);
    viewBtnRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buyback, "field 'btnBuyback' and method 'onClick'");
    // btnBuyback and btnRenewal are FrameLayouts used as clickable containers, so clicks anywhere
    // inside them that child views do not consume reach onClick.
    target.btnBuyback = Utils.castView(view, R.id.btn_buyback, "field 'btnBuyback'", FrameLayout.class);
    viewBtnBuyback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_renewal, "field 'btnRenewal' and method 'onClick'");
    target.btnRenewal = Utils.castView(view, R.id.btn_renewal, "field 'btnRenewal'", FrameLayout.class);
    viewBtnRenewal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlDepositFee = Utils.findRequiredViewAsType(source, R.id.rl_deposit_fee, "field 'rlDepositFee'", RelativeLayout.class);
    target.tvDepositDayTitle = Utils.findRequiredViewAsType(source, R.id.tv_deposit_day_title, "field 'tvDepositDayTitle'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.rlOrderAmount = Utils.findRequiredViewAsType(source, R.id.rl_order_amount, "field 'rlOrderAmount'", RelativeLayout.class);
    target.rlDepositAmount = Utils.findRequiredViewAsType(source, R.id.rl_deposit_amount, "field 'rlDepositAmount'", RelativeLayout.class);
    // contract_border is taken as a plain View with no type check, so any view class at this id
    // binds.
    target.contract_border = Utils.findRequiredView(source, R.id.contract_border, "field 'contract_border'");
    target.rl_contract_layout = Utils.findRequiredViewAsType(source, R.id.rl_contract_layout, "field 'rl_contract_layout'", RelativeLayout.class);
    target.tv_contract_id = Utils.findRequiredViewAsType(source, R.id.tv_contract_id, "field 'tv_contract_id'", TextView.class);
    target.tv_contract_status = Utils.findRequiredViewAsType(source, R.id.tv_contract_status, "field 'tv_contract_status'", TextView.class);
    target.rl_contract_id = Utils.findRequiredViewAsType(source, R.id.rl_contract_id, "field 'rl_contract_id'", RelativeLayout.class);
    // The two contract action views are stored on the activity and also given listeners. That lets
    // the activity both change them, such as toggling visibility, and react to taps.
    view = Utils.findRequiredView(source, R.id.btn_check_contract, "field 'btn_check_contract' and method 'onClick'");
    target.btn_check_contract = Utils.castView(view, R.id.btn_check_contract, "field 'btn_check_contract'", TextView.class);
    viewBtnCheckContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_contract, "field 'btn_download_contract' and method 'onClick'");
    target.btn_download_contract = Utils.castView(view, R.id.btn_download_contract, "field 'btn_download_contract'", TextView.class);
    viewBtnDownloadContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are looked up only to attach a listener. The description mentions just
    // the method, the activity has no field for them, and a missing id still throws.
    view = Utils.findRequiredView(source, R.id.iv_customer_tel, "method 'onClick'");
    viewIvCustomerTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Verify button: same listener-only pattern; its private reference is the sole way unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.btn_verify, "method 'onClick'");
    viewBtnVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Copy-contract view, click-only; its taps arrive at onClick with this view as v.
    view = Utils.findRequiredView(source, R.id.btn_copy_contract, "method 'onClick'");
    viewBtnCopyContract = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Last click-only view; after this, all thirteen listener references are set, and unbind
    // relies on each being non-null.
    view = Utils.findRequiredView(source, R.id.btn_copy_verify, "method 'onClick'");
    viewBtnCopyVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the activity's references to its views and the views' references back to the
   * activity. This lets either side be collected once the screen is gone. It must be called at
   * most once per instance.
   */
  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the field clearing below, even though
    // this.target is nulled first.
    DepositOrderDetailActivity target = this.target;
    // A second unbind finds target already null and throws. This keeps the listener clearing below
    // from running on fields that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 61 fields assigned in the constructor is nulled here in the same order. The four
    // click-only views have no activity field to clear.
    target.header = null;
    target.tvDealType = null;
    target.tvOrderStatus = null;
    target.tvOrderAddress = null;
    target.tvOrderTel = null;
    target.tvOrderHandler = null;
    target.tvUserName = null;
    target.tvUserTel = null;
    target.tvUserAccount = null;
    target.tvUserBankName = null;
    target.tvProductName = null;
    target.tvProductSerialNumber = null;
    target.tvDepositAmount = null;
    target.tvDepositFee = null;
    target.tvStartTime = null;
    target.tvExpireTime = null;
    target.recycler = null;
    target.tvProductRemark = null;
    target.etOrderRemark = null;
    target.tvDepositDay = null;
    target.tvCustomer = null;
    target.tvCustomerTel = null;
    target.tvOrderPrint = null;
    target.llBottom = null;
    target.markRecycler = null;
    target.btSettle = null;
    target.ivIconStatus = null;
    target.tvStaticOrderStatus = null;
    target.ivIconAddress = null;
    target.tvStaticOrderAddress = null;
    target.tvStaticOrderTel = null;
    target.ivUserTel2 = null;
    target.tvStaticOrderHandler = null;
    target.tvStaticCustomer = null;
    target.tvStaticCustomerTel = null;
    target.ivTitleTagUserinfo = null;
    target.tvStaticProductTitleUserinfo = null;
    target.ivUserTel = null;
    target.ivTitleTag = null;
    target.tvStaticProductTitle = null;
    target.tvProductNameTitle = null;
    target.ivTitleTag2 = null;
    target.tvStaticJicunTitle = null;
    target.ivTitleTag3 = null;
    target.tvStaticTitleRemark = null;
    target.llMarkrecycler = null;
    target.btnRemark = null;
    target.btnBuyback = null;
    target.btnRenewal = null;
    target.rlDepositFee = null;
    target.tvDepositDayTitle = null;
    target.tvOrderAmount = null;
    target.rlOrderAmount = null;
    target.rlDepositAmount = null;
    target.contract_border = null;
    target.rl_contract_layout = null;
    target.tv_contract_id = null;
    target.tv_contract_status = null;
    target.rl_contract_id = null;
    target.btn_check_contract = null;
    target.btn_download_contract = null;

    // Each click view drops its listener before its reference is cleared. Without this, a view
    // that outlives the activity would keep the anonymous listener and, through it, the captured
    // activity.
    viewTvOrderPrint.setOnClickListener(null);
    viewTvOrderPrint = null;
    viewBtSettle.setOnClickListener(null);
    viewBtSettle = null;
    viewIvUserTel2.setOnClickListener(null);
    viewIvUserTel2 = null;
    viewIvUserTel.setOnClickListener(null);
    viewIvUserTel = null;
    viewBtnRemark.setOnClickListener(null);
    viewBtnRemark = null;
    viewBtnBuyback.setOnClickListener(null);
    viewBtnBuyback = null;
    viewBtnRenewal.setOnClickListener(null);
    viewBtnRenewal = null;
    viewBtnCheckContract.setOnClickListener(null);
    viewBtnCheckContract = null;
    viewBtnDownloadContract.setOnClickListener(null);
    viewBtnDownloadContract = null;
    // The click-only views are detached the same way. Their private fields are the only place they
    // are still referenced from this class.
    viewIvCustomerTel.setOnClickListener(null);
    viewIvCustomerTel = null;
    viewBtnVerify.setOnClickListener(null);
    viewBtnVerify = null;
    viewBtnCopyContract.setOnClickListener(null);
    viewBtnCopyContract = null;
    // After this line every reference this object held is null, so a later click on any of these
    // views reaches no listener from this binding.
    viewBtnCopyVerify.setOnClickListener(null);
    viewBtnCopyVerify = null;
  }
}
