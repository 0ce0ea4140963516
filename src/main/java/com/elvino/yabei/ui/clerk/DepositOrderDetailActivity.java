/*
 * Shows one deposit or return order to a clerk and lets them act on it. onCreate reads the order
 * id and a type from the launching intent, sets up the deposit-record and remark lists, and
 * requests the order detail through ApiClient. The shared orderDetailCallback fills the views and
 * caches customer details, the isOld mode, the deposit id, contract URLs and the member
 * verification status. Click handlers then use that cached state to call, print, add remarks, open
 * renewal, buyback and settlement screens, and start identity verification or contract signing.
 * Printing depends on the detail having arrived, because the receipt is built from the text
 * already on screen.
 */
package com.elvino.yabei.ui.clerk;

import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.BaseBean;
import com.elvino.yabei.bean.DepositInfoBean;
import com.elvino.yabei.bean.DepositOrderBean;
import com.elvino.yabei.bean.DepositRecordBean;
import com.elvino.yabei.bean.PrintInfoBean;
import com.elvino.yabei.bean.ReMarkBean;
import com.elvino.yabei.bean.ReMarkListBean;
import com.elvino.yabei.bean.RedeemCodeBean;
import com.elvino.yabei.bean.StringBean;
import com.elvino.yabei.bean.common.FadadaBean;
import com.elvino.yabei.ui.BuyBackPayActivity;
import com.elvino.yabei.ui.ClerkBaseActivity;
import com.elvino.yabei.ui.RenewalActivity;
import com.elvino.yabei.ui.WebActivity;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.DepositRecordAdapter;
import app.adapter.RemarkAdapter;

import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import printer.ReceiptPrinter;

import rx.Subscriber;

import app.util.AppUtils;
import app.util.Delayer;
import app.util.DialogUtils;
import app.util.ToastUtil;

/**
 * Order detail screen for clerks; the views are bound through ButterKnife annotations, and the
 * activity's state fields are filled only by the network callbacks below.
 */
public class DepositOrderDetailActivity extends ClerkBaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_print)
    TextView tvOrderPrint;
    @BindView(R.id.tv_order_handler)
    TextView tvOrderHandler;
    @BindView(R.id.tv_order_tel)
    TextView tvOrderTel;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_user_bank_name)
    TextView tvUserBankName;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_tel)
    TextView tvUserTel;
    @BindView(R.id.tv_user_account)
    TextView tvUserAccount;
    @BindView(R.id.tv_deal_type)
    TextView tvDealType;
    @BindView(R.id.iv_user_tel)
    ImageView ivUserTel;
    @BindView(R.id.iv_user_tel2)
    ImageView ivUserTel2;
    @BindView(R.id.iv_icon_address)
    ImageView ivIconAddress;
    @BindView(R.id.iv_icon_status)
    ImageView ivIconStatus;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mark_recycler)
    RecyclerView markRecycler;
    @BindView(R.id.tv_deposit_day_title)
    TextView tvDepositDayTitle;

    /**
     * Adapters and their backing lists are created once in onCreate; the callbacks mutate these
     * same list instances and then notify the adapter, so the lists must never be reassigned.
     */
    private DepositRecordAdapter depositRecordAdapter;
    private RemarkAdapter remarkAdapter;
    private List<DepositRecordBean> depositRecords = new ArrayList<>();
    private List<ReMarkBean> remarks = new ArrayList<>();

    /**
     * Mode flag from the order response: "1" selects deposit wording and the deposit-fee row, any
     * other value selects return/refund wording and the order-amount row; it is also forwarded to
     * the record adapter, the renewal and buyback screens and the printed receipt.
     */
    private String isOld = "1";

    /**
     * Both status tables are indexed by the server's order status minus one, so status "1" maps to
     * index 0; the first two entries are identical, so statuses "1" and "2" show the same label.
     */
    final String[] depositStatusNames = new String[]{"寄存中", "寄存中", "逾期中", "未赎回", "赎回中", "已赎回", "取消"};
    final String[] returnStatusNames = new String[]{"退款期内", "退款期内", "逾期中", "已过期", "退款退货中", "已退款", "取消"};
    /**
     * Indexed by the order type minus one: type "1" gives index 0 (in person) and type "2" gives
     * index 1 (by post).
     */
    final String[] orderTypeNames = new String[]{"当面办理", "邮寄"};
    /**
     * Indexed directly by the contract status string parsed as an int: "0" unsigned, "1" signed,
     * "2" signing failed.
     */
    final String[] contractStatusNames = new String[]{"未签署", "签署成功", "签署失败"};

    /**
     * type comes from the intent and steers the whole screen: 0 and 2 load the current detail and
     * offer the redeem-code button, 1 loads the old detail, and 2 additionally shows the
     * settlement button and hides the bottom action bar.
     */
    private String orderId = "";
    private int type = 0;
    @BindView(R.id.tv_static_order_status)
    TextView tvStaticOrderStatus;
    @BindView(R.id.tv_static_order_handler)
    TextView tvStaticOrderHandler;
    @BindView(R.id.tv_static_order_tel)
    TextView tvStaticOrderTel;
    @BindView(R.id.tv_static_order_address)
    TextView tvStaticOrderAddress;
    @BindView(R.id.tv_static_title_remark)
    TextView tvStaticTitleRemark;
    @BindView(R.id.tv_static_customer)
    TextView tvStaticCustomer;
    @BindView(R.id.tv_static_customer_tel)
    TextView tvStaticCustomerTel;
    @BindView(R.id.tv_customer_tel)
    TextView tvCustomerTel;
    @BindView(R.id.tv_static_jicun_title)
    TextView tvStaticJicunTitle;
    @BindView(R.id.tv_deposit_day)
    TextView tvDepositDay;
    @BindView(R.id.tv_product_name_title)
    TextView tvProductNameTitle;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.et_product_serial_number)
    TextView tvProductSerialNumber;
    @BindView(R.id.et_product_remark)
    TextView tvProductRemark;
    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
    @BindView(R.id.bt_settle)
    TextView btSettle;
    @BindView(R.id.tv_static_product_title)
    TextView tvStaticProductTitle;
    @BindView(R.id.tv_static_product_title_userinfo)
    TextView tvStaticProductTitleUserinfo;
    @BindView(R.id.iv_title_tag)
    FrameLayout ivTitleTag;
    @BindView(R.id.iv_title_tag2)
    FrameLayout ivTitleTag2;
    @BindView(R.id.iv_title_tag3)
    FrameLayout ivTitleTag3;
    @BindView(R.id.iv_title_tag_userinfo)
    FrameLayout ivTitleTagUserinfo;
    @BindView(R.id.rl_deposit_amount)
    RelativeLayout rlDepositAmount;
    @BindView(R.id.rl_deposit_fee)
    RelativeLayout rlDepositFee;
    @BindView(R.id.rl_order_amount)
    RelativeLayout rlOrderAmount;
    @BindView(R.id.rl_contract_id)
    RelativeLayout rl_contract_id;
    @BindView(R.id.tv_contract_id)
    TextView tv_contract_id;
    @BindView(R.id.btn_check_contract)
    TextView btn_check_contract;
    @BindView(R.id.btn_download_contract)
    TextView btn_download_contract;
    @BindView(R.id.tv_contract_status)
    TextView tv_contract_status;



    /**
     * Cached from the detail response; startPrint refuses to print while both are still empty, and
     * the receipt uses them directly instead of reading a view.
     */
    private String customerName = "";
    private String customerPhone = "";
    /**
     * Set only when the response carries deposit info; onPrintResult sends it to markPrinted after
     * a successful print.
     */
    private String depositId = "";
    /**
     * Only read from the intent when type is 2; "1" means the order is not yet settled, so the
     * button offers to settle rather than view.
     */
    private String settleStatus = "1";
    @BindView(R.id.tv_customer)
    TextView tvCustomer;
    @BindView(R.id.tv_deposit_amount)
    TextView tvDepositAmount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_deposit_fee)
    TextView tvDepositFee;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.ll_markrecycler)
    RelativeLayout llMarkrecycler;
    @BindView(R.id.btn_remark)
    Button btnRemark;
    @BindView(R.id.btn_renewal)
    FrameLayout btnRenewal;
    @BindView(R.id.btn_buyback)
    FrameLayout btnBuyback;
    @BindView(R.id.contract_border)
    View contract_border;
    @BindView(R.id.rl_contract_layout)
    RelativeLayout rl_contract_layout;

    /**
     * Both are reset to null on every detail response and filled only for a signed contract with a
     * non-empty URL; the contract buttons test them with TextUtils.isEmpty, which covers both null
     * and "".
     */
    private String downloadUrl = "";
    private String viewPdfUrl = "";

    /**
     * Contract record from the latest detail response, null until it arrives; fadadaMemberStatus
     * holds the member's verification status, where the click handler treats "2" as verified, "3"
     * as under review and any other non-empty value as not yet verified.
     */
    private FadadaBean fadada = null;
    private String fadadaMemberStatus = "0";




    /**
     * Builds the UI, wires both lists, then chooses which detail request to send from the intent's
     * type; remarks are loaded for every type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_order_detail);
        header.bind(this);
        header.setTitle("订单详情");
        header.bindCalculator(this::onCalculatorClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Both lists use the same light divider drawable so the record and remark lists look
        // alike.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_light_line));
        //添加分割线
        recycler.addItemDecoration(dividerItemDecoration);

        recycler.setLayoutManager(layoutManager);
        // Clearing the view animation and disabling nested scrolling lets these lists sit inside
        // the page's own scrolling layout, showing all items instead of scrolling separately.
        recycler.setAnimation(null);

        depositRecordAdapter = new DepositRecordAdapter(depositRecords, "2", this);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);

        recycler.setAdapter(depositRecordAdapter);


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        DividerItemDecoration dividerItemDecoration1 = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration1.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_light_line));
        //添加分割线
        markRecycler.addItemDecoration(dividerItemDecoration1);

        markRecycler.setLayoutManager(layoutManager1);
        markRecycler.setAnimation(null);

        remarkAdapter = new RemarkAdapter(remarks, this);
        markRecycler.setHasFixedSize(true);
        markRecycler.setNestedScrollingEnabled(false);

        markRecycler.setAdapter(remarkAdapter);


        Intent intent = this.getIntent();
        orderId = intent.getStringExtra("orderid");
        type = intent.getIntExtra("type", 0);

        // For type 2 the intent must also carry settleStatus, because equals is called on it
        // directly.
        if (type == 2) {
            settleStatus = intent.getStringExtra("settleStatus");
            btSettle.setVisibility(View.VISIBLE);

            btSettle.setText(settleStatus.equals("1") ? "结算" : "查看结算");
        }

        // The redeem-code header button is added only for the two types that use getOrderDetail;
        // for types other than 0, 1 and 2 no detail is requested and the contract block is hidden.
        if (type == 0 || type == 2) {
            header.setBtnText("买回码");
            header.setBtnOnClickListener(this::sendRedeemCode);
            loadOrderDetail();
        } else if (type == 1) {
            loadOldOrderDetail();
        } else {
            contract_border.setVisibility(View.GONE);
            rl_contract_layout.setVisibility(View.GONE);
        }
        loadRemarks();

        // A long press on the member phone copies it; copyUserTel returns true so the press is
        // consumed.
        tvUserTel.setOnLongClickListener(this::copyUserTel);

    }

    /**
     * Posts the text of the remark box as a new remark; blank input is ignored. On code "200" the
     * box is cleared and the remark list is reloaded from the server, otherwise the server message
     * is shown.
     */
    private void addRemark(String content) {
        if(TextUtils.isEmpty(content)){
           return;
        }
        ApiClient.getInstance().addOrderRemark(orderId, "1", content, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(DepositOrderDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                BaseBean bean = (BaseBean) o;
                if (bean.getCode().equals("200")) {
                    etOrderRemark.setText("");
                    loadRemarks();
                } else {
                    ToastUtil.show(DepositOrderDetailActivity.this, bean.getMsg(), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * A single subscriber shared by loadOrderDetail and loadOldOrderDetail, so both requests fill
     * the screen the same way.
     */
    private Subscriber<Object> orderDetailCallback = new Subscriber<Object>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            ToastUtil.show(DepositOrderDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG);
        }

        @Override
        public void onNext(Object o) {
            DepositOrderBean depositOrderBean = (DepositOrderBean) o;
            fadada = depositOrderBean.getData().getFadada();
            DepositOrderBean.DataBean dataBean = depositOrderBean.getData();
            DepositInfoBean depositInfoBean = dataBean.getDepositInfo();
            // Converts the one-based server status to a table index, e.g. status "3" becomes 2,
            // which picks the overdue label and still shows the bottom action bar unless type is
            // 2.
            int orderStaus = Integer.parseInt(dataBean.getOrderStatus()) - 1;

            if((orderStaus == 0 || orderStaus == 1 || orderStaus == 2 || orderStaus == 3) && type != 2){
                llBottom.setVisibility(View.VISIBLE);
            }

            // Stored for the verify and copy buttons, which decide between verifying, signing and
            // informational toasts from this value.
            fadadaMemberStatus = dataBean.getMemberFadadaStatus();

            tvDealType.setText(orderTypeNames[Integer.parseInt(dataBean.getOrderType()) - 1]);
            tvOrderAddress.setText(dataBean.getSaveAddress());
            tvOrderTel.setText(dataBean.getServicerPhone());
            tvOrderHandler.setText(dataBean.getServicerName());
            tvUserName.setText(dataBean.getMemberName());
            tvUserTel.setText(dataBean.getMemberPhone());
            tvUserAccount.setText(dataBean.getBankAccountName());
            tvUserBankName.setText(dataBean.getBankName());
            tvCustomer.setText(dataBean.getCustomerName());
            tvCustomerTel.setText(dataBean.getCustomerPhone());
            tvProductName.setText(dataBean.getProductType() + "/" + dataBean.getProductBrand()
                    + "/" + dataBean.getProductModel() + "/" + dataBean.getProductColor() + "/" + dataBean.getProductSize());
            tvProductRemark.setText(dataBean.getRemark());
            tvProductSerialNumber.setText(dataBean.getProductImei());

            // Cached separately because startPrint uses these two to tell whether the detail has
            // loaded.
            customerName = dataBean.getCustomerName();
            customerPhone = dataBean.getCustomerPhone();

            // The print button appears only for type 0 and for the first two status indexes
            // (server status "1" or "2"); every other case hides it.
            if (type == 0 && orderStaus < 2) {
                tvOrderPrint.setVisibility(View.VISIBLE);
            } else {
                tvOrderPrint.setVisibility(View.GONE);
            }

            // The remark box is pre-filled with the order's stored remark, so the same field feeds
            // both addRemark and the printed order remark.
            etOrderRemark.setText(AppUtils.nullToEmpty(dataBean.getOrderRemark()));

            if (depositInfoBean != null) {
                depositId = depositInfoBean.getId();

                // isOld is only updated here, inside the deposit-info branch; without deposit info
                // it keeps its default "1".
                isOld = dataBean.getIsOld();

                if (isOld.equals("1")) {
                    tvOrderStatus.setText(depositStatusNames[orderStaus]);
                    tvProductNameTitle.setText("寄存物品:");
                    tvStaticJicunTitle.setText("寄存信息");
                    tvDepositDayTitle.setText("寄存天数:");
                    rlDepositFee.setVisibility(View.VISIBLE);
                    rlOrderAmount.setVisibility(View.GONE);
                } else {
                    tvOrderStatus.setText(returnStatusNames[orderStaus]);
                    tvProductNameTitle.setText("回收物品:");
                    tvStaticJicunTitle.setText("退款退货信息");
                    tvDepositDayTitle.setText("退款期限:");
                    rlDepositFee.setVisibility(View.GONE);
                    rlOrderAmount.setVisibility(View.VISIBLE);

                }

                rlDepositAmount.setVisibility(View.VISIBLE);
                // Amounts are shown with a yuan suffix appended to the raw server string, and the
                // receipt later copies this formatted text.
                tvDepositAmount.setText(depositInfoBean.getDepositAmount() + "元");
                tvOrderAmount.setText(depositInfoBean.getOrderAmount() + "元");
                tvDepositFee.setText(depositInfoBean.getDepositFee() + "元");

                // For status indexes 4 and 5 (server status "5" or "6") the fee row instead shows
                // the sum of the absolute expire and overdue fees, e.g. expire "-5.0" and overdue
                // "3.5" give 5.0 + 3.5 = 8.5, shown as "8.5元".
                if (orderStaus == 4 || orderStaus == 5) {
                    String tempFee = String.valueOf(Math.abs(Float.parseFloat(depositInfoBean.getExpireFee())) + Math.abs(Float.parseFloat(depositInfoBean.getOverdueFee())));
                    tvDepositFee.setText(tempFee + "元");

                }
                tvDepositDay.setText(depositInfoBean.getDepositDay() + "天");
                tvStartTime.setText(depositInfoBean.getStartTime());
                tvExpireTime.setText(depositInfoBean.getExpireTime());

            }
            // Cleared before every evaluation so links from an earlier response cannot stay active
            // when the contract is no longer signed.
            viewPdfUrl = null;
            downloadUrl = null;

            // A contract id marks an existing contract; its status picks the label, and only
            // status "1" (signed) exposes the view and download links.
            if(fadada != null && !TextUtils.isEmpty(fadada.getFadadaContractId())){
                tv_contract_id.setText(fadada.getFadadaContractId());

                tv_contract_status.setText(contractStatusNames[Integer.parseInt(fadada.getFadadaStatus())]);

                if(fadada.getFadadaStatus().equals("1")){
                    if(!TextUtils.isEmpty(fadada.getViewpdf_url())){
                        viewPdfUrl = fadada.getViewpdf_url();
                    }
                    if(!TextUtils.isEmpty(fadada.getDownload_url())){
                        downloadUrl = fadada.getDownload_url();
                    }
                }
            }else{
                rl_contract_id.setVisibility(View.GONE);
                tv_contract_status.setText(contractStatusNames[0]);
            }



            // Records are appended to the adapter's list; the adapter's mode is set from isOld
            // before the redraw so rows use the matching wording.
            if (depositOrderBean.getData().getDepositRecords() != null) {
                depositRecords.addAll(depositOrderBean.getData().getDepositRecords());
                depositRecordAdapter.setMode(isOld);
                depositRecordAdapter.notifyDataSetChanged();
            }

        }
    };

    private void loadOrderDetail() {
        ApiClient.getInstance().getOrderDetail(orderId, orderDetailCallback);
    }

    private void loadOldOrderDetail() {
        ApiClient.getInstance().getOldOrderDetail(orderId, orderDetailCallback);
    }

    /**
     * Replaces the remark list only when the response code is "200"; errors and other codes leave
     * the current list unchanged without any message.
     */
    private void loadRemarks() {
        ApiClient.getInstance().getOrderRemarks(orderId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                ReMarkListBean reMarkListBean = (ReMarkListBean) o;
                if (reMarkListBean.getCode().equals("200")) {
                    remarks.clear();
                    remarks.addAll(reMarkListBean.getRows());
                    remarkAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void onCalculatorClick(View view) {
        showCalculator();
    }

    /**
     * One handler for every bound button. Screens started for a result use request codes 1
     * (buyback), 2 (renewal), 3 (settlement) and 4 (web pages); only code 3, together with the
     * Bluetooth code 99, is handled in onActivityResult.
     */
    @OnClick({R.id.iv_customer_tel, R.id.iv_user_tel, R.id.iv_user_tel2, R.id.tv_order_print, R.id.bt_settle,R.id.btn_remark,R.id.btn_renewal,R.id.btn_buyback,R.id.btn_check_contract,R.id.btn_download_contract,R.id.btn_verify,R.id.btn_copy_verify,R.id.btn_copy_contract})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {

            case R.id.iv_customer_tel:
                // Each phone icon dials the trimmed text of its matching phone view, so it dials
                // nothing useful until the detail has loaded.
                YabeiApp.requestCallPhone(DepositOrderDetailActivity.this, tvCustomerTel.getText().toString().trim());
                break;
            case R.id.iv_user_tel:
                YabeiApp.requestCallPhone(DepositOrderDetailActivity.this, tvUserTel.getText().toString().trim());
                break;
            case R.id.iv_user_tel2:
                YabeiApp.requestCallPhone(DepositOrderDetailActivity.this, tvOrderTel.getText().toString().trim());
                break;
            case R.id.tv_order_print:
                startPrint();
                break;
            case R.id.bt_settle:
                intent = new Intent(this, SettleDetailActivity.class);
                intent.putExtra("orderid", orderId);
                startActivityForResult(intent, 3);
                break;
            case R.id.btn_remark:
                addRemark(etOrderRemark.getText().toString());
                break;
            case R.id.btn_renewal:
                intent = new Intent(this, RenewalActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("isOld", isOld);
                intent.putExtra("type", type);
                startActivityForResult(intent, 2);
                break;
            case R.id.btn_buyback:
                intent = new Intent(this, BuyBackPayActivity.class);
                intent.putExtra("type", this.type);
                intent.putExtra("isOld", isOld);
                intent.putExtra("orderid", orderId);
                startActivityForResult(intent, 1);
                break;
            // The contract is shown in the in-app WebActivity, while the download link is handed
            // to any browsable app through ACTION_VIEW.
            case R.id.btn_check_contract:
                if(TextUtils.isEmpty(viewPdfUrl)){
                    ToastUtil.show(this,"暂未有合同",Toast.LENGTH_SHORT);
                }else {
                    intent = new Intent(this, WebActivity.class);
                    intent.putExtra("title", "寄存回收合同");
                    intent.putExtra("url",viewPdfUrl);
                    startActivityForResult(intent, 4);
                }
                break;
            case R.id.btn_download_contract:
                if(TextUtils.isEmpty(downloadUrl)){
                    ToastUtil.show(this,"暂未有合同",Toast.LENGTH_SHORT);
                }else {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    Uri content_url = Uri.parse(downloadUrl);
                    intent.setData(content_url);
                    startActivity(intent);

                }
                break;
            // Decision for the verify button: status "3" only reports that verification is under
            // review, "2" opens signing unless the contract status is already "1", and any other
            // value starts identity verification in the web view.
            case R.id.btn_verify:{
                if(TextUtils.isEmpty(fadadaMemberStatus)){
                    ToastUtil.show(this,"无法获取实名状态",Toast.LENGTH_SHORT);
                }else {
                    if(fadadaMemberStatus.equals("3")){
                        ToastUtil.show(this,"实名认证已提交审核",Toast.LENGTH_SHORT);
                    }else if(fadadaMemberStatus.equals("2")){
                        if(fadada != null && "1".equals(fadada.getFadadaStatus())){
                            ToastUtil.show(this,"已签署合同",Toast.LENGTH_SHORT);
                        }else {
                            openSignContract(orderId, false);
                        }
                    }else {
                        verifyIdentity(orderId, false);
                    }
                }
                }
                break;
            // Copy variant of verification: already verified ("2") or under review ("3") only
            // shows a toast; any other value copies the verification link instead of opening it.
            case R.id.btn_copy_verify:
                if(TextUtils.isEmpty(fadadaMemberStatus)){
                    ToastUtil.show(this,"无法获取实名状态",Toast.LENGTH_SHORT);
                }else {
                    if(fadadaMemberStatus.equals("2")){
                        ToastUtil.show(this,"已实名认证，无需再认证",Toast.LENGTH_SHORT);
                    }else if(fadadaMemberStatus.equals("3")){
                        ToastUtil.show(this,"实名认证正在审核",Toast.LENGTH_SHORT);
                    }else {
                        verifyIdentity(orderId, true);
                    }
                }
                break;
            // Copying a signing link requires a verified member ("2") and an unsigned contract;
            // review and unverified states are reported instead.
            case R.id.btn_copy_contract:
                if(TextUtils.isEmpty(fadadaMemberStatus)){
                    ToastUtil.show(this,"无法获取实名状态",Toast.LENGTH_SHORT);
                }else {
                    if(fadadaMemberStatus.equals("2")){
                        if(fadada != null && "1".equals(fadada.getFadadaStatus())){
                            ToastUtil.show(this,"已签署合同",Toast.LENGTH_SHORT);
                        }else {
                            openSignContract(orderId, true);
                        }
                    }else if(fadadaMemberStatus.equals("3")){
                        ToastUtil.show(this,"实名认证正在审核",Toast.LENGTH_SHORT);
                    }else {
                        ToastUtil.show(this,"还未实名认证，请先认证",Toast.LENGTH_SHORT);
                    }
                }
                break;
        }
    }

    /**
     * Header button handler; requires an order id, then asks the server to send the redeem code
     * and reports success only when the response data equals the string "true".
     */
    private void sendRedeemCode(View view) {
        if(TextUtils.isEmpty(orderId)){
            ToastUtil.show(this, "无法获取订单，请重试!", Toast.LENGTH_LONG);
            return;
        }

        ApiClient.getInstance().sendRedeemCode(orderId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(DepositOrderDetailActivity.this, "发送失败:" + e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                RedeemCodeBean bean = (RedeemCodeBean) o;
                ToastUtil.show(DepositOrderDetailActivity.this, bean.getData().equals("true") ? "已发送" : "发送失败", Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * Copies whatever the member phone view currently shows and returns true so the long press is
     * treated as handled.
     */
    private boolean copyUserTel(View view) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(tvUserTel.getText()); //将内容放入剪贴板
        ToastUtil.show(this, "已添加到剪贴板", Toast.LENGTH_LONG);
        return true;
    }


    /**
     * Builds the receipt from the text currently displayed, including the yuan and day suffixes
     * added when the detail was shown, and passes the string returned by ReceiptPrinter to the
     * subscriber as the print result.
     */
    private void preparePrintData(Subscriber subscriber) {
        PrintInfoBean printInfoBean = new PrintInfoBean();
        printInfoBean.setOrderid(orderId);
        printInfoBean.setDepositName(tvUserName.getText().toString());
        printInfoBean.setDepositTel(tvUserTel.getText().toString());
        printInfoBean.setProduct(tvProductName.getText().toString());
        printInfoBean.setRemark(tvProductRemark.getText().toString());
        printInfoBean.setDepositDay(tvDepositDay.getText().toString());
        printInfoBean.setExpiretime(tvExpireTime.getText().toString());
        printInfoBean.setDepositAmount(tvDepositAmount.getText().toString());
        printInfoBean.setDepositFee(tvDepositFee.getText().toString());
        printInfoBean.setDealTime(tvStartTime.getText().toString());
        printInfoBean.setOrderRemark(etOrderRemark.getText().toString().trim());
        printInfoBean.setClerkTel(tvOrderTel.getText().toString().trim());
        printInfoBean.setClerk(tvOrderHandler.getText().toString());
        printInfoBean.setCustomer(customerName);
        printInfoBean.setCustomerTel(customerPhone);
        printInfoBean.setImei(tvProductSerialNumber.getText().toString().trim());
        printInfoBean.setOrderAmount(tvOrderAmount.getText().toString());
        printInfoBean.setIsOld(isOld);

        subscriber.onNext(ReceiptPrinter.getInstance().printReceipt(printInfoBean));
    }

    /**
     * Dismisses the loading dialog, shows the printer's message, and only when it equals the
     * success text tells the server the deposit was printed; the markPrinted response is ignored.
     */
    private void onPrintResult(Object o) {
        String message = (String) o;
        DialogUtils.dismissLoading();
        ToastUtil.show(this, message, Toast.LENGTH_LONG);
        if (message.equals("打印成功")) {
            ApiClient.getInstance().markPrinted(depositId, new Subscriber<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {

                }
            });

        }
    }

    private void startPrint() {
        // Printing is allowed once either the customer name or phone is non-empty, e.g. a name
        // with an empty phone passes; with both empty the detail is treated as not loaded.
        if (!(!TextUtils.isEmpty(customerName) || !TextUtils.isEmpty(customerPhone))) {
            ToastUtil.show(this, "订单数据未加载，请稍后", Toast.LENGTH_LONG);
            return;
        }

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With Bluetooth off the system enable dialog is requested with code 99, and
        // onActivityResult calls startPrint again once the user accepts.
        if (!mBluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 99);
        } else {
            DialogUtils.showLoading(this, "开始打印...");
            // Delayer.runAsync runs preparePrintData with a subscriber and hands the value it
            // emits to onPrintResult.
            Delayer.runAsync(subscriber -> {
                preparePrintData(subscriber);
            }, o -> {
                onPrintResult(o);
            });
        }
    }

    /**
     * Fetches the member's identity verification URL for the order; isCopy chooses between copying
     * it to the clipboard and opening it in WebActivity with request code 4. The loading dialog is
     * closed on completion or on error.
     */
    public void verifyIdentity(String orderId,boolean isCopy){
        DialogUtils.showLoading(this, "正在加载中...");

        ApiClient.getInstance().getServicerVerifyUrl(orderId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                DialogUtils.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.dismissLoading();
                ToastUtil.show(DepositOrderDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                StringBean bean = (StringBean) o;
                if(isCopy){
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(bean.getData()); //将内容放入剪贴板
                    ToastUtil.show(DepositOrderDetailActivity.this, "已复制身份认证链接到剪贴板", Toast.LENGTH_LONG);
                }else {
                    Intent intent = new Intent(DepositOrderDetailActivity.this, WebActivity.class);
                    intent.putExtra("title", "身份认证");
                    intent.putExtra("url",bean.getData());
                    startActivityForResult(intent, 4);
                }
            }
        });

    }

    /**
     * Same flow as verifyIdentity but for the contract signing URL, with its own loading and
     * clipboard texts.
     */
    public void openSignContract(String orderId,boolean isCopy){
        DialogUtils.showLoading(this, "正在打开合同...");

        ApiClient.getInstance().getContractSignUrl(orderId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                DialogUtils.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.dismissLoading();
                ToastUtil.show(DepositOrderDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
               StringBean bean = (StringBean) o;
               if(isCopy){
                   ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                   cmb.setText(bean.getData()); //将内容放入剪贴板
                   ToastUtil.show(DepositOrderDetailActivity.this, "已复制合同签署链接到剪贴板", Toast.LENGTH_LONG);
               }else {
                   Intent intent = new Intent(DepositOrderDetailActivity.this, WebActivity.class);
                   intent.putExtra("title", "合同签署");
                   intent.putExtra("url",bean.getData());
                   startActivityForResult(intent, 4);
               }


            }
        });

    }

    /**
     * Closes any loading dialog still shown by a pending print, verification or signing request
     * when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        DialogUtils.dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 comes from the Bluetooth enable prompt in startPrint; accepting it
        // restarts printing.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                startPrint();
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                // Settlement has completed, so the button now offers viewing the settlement.
                btSettle.setText("查看结算");
            }
        }
    }
}
