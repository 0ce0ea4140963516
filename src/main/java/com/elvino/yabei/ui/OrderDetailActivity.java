/*
 * Shows one member order, fetched by the id passed in the "orderid" extra, and offers buy back,
 * renewal, contract signing, identity verification and a call to the handling phone number.
 * onCreate sets up the header, the record list and the order id, and onResume refetches the order
 * every time the screen returns to the front, so coming back from any launched screen refreshes
 * it. loadOrderDetail fills the views and stores statusIndex, isOld, contractUrl and the record
 * list, which the click handlers and the contract button then read. When buy back or renewal ends
 * with RESULT_OK, this screen passes RESULT_OK up and closes.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.elvino.yabei.bean.DepositInfoBean;
import com.elvino.yabei.bean.DepositRecordBean;
import com.elvino.yabei.bean.MemberOrderDetailBean;
import com.elvino.yabei.bean.StringBean;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.DepositRecordAdapter;

import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import app.util.DialogUtils;
import app.util.ToastUtil;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.ll_order_yuqi)
    LinearLayout llOrderYuqi;
    @BindView(R.id.tv_order_yuqi)
    TextView tvOrderYuqi;
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_make_call)
    TextView btnMakeCall;
    @BindView(R.id.tv_expire_time)
    TextView tvExpireTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_deposit_fee)
    TextView tvDepositFee;
    @BindView(R.id.et_product_remark)
    TextView tvRemark;
    @BindView(R.id.et_product_serial_number)
    TextView tvProductSerialNumber;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_order_tel)
    TextView tvOrderTel;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.ll_order_shuhui_fee)
    LinearLayout llOrderShuhuiFee;
    @BindView(R.id.tv_order_shuhui_fee)
    TextView tvOrderShuhuiFee;
    @BindView(R.id.ll_order_shuhui_time)
    LinearLayout llOrderShuhuiTime;
    @BindView(R.id.tv_order_shuhui_time)
    TextView tvOrderShuhuiTime;
    @BindView(R.id.ll_order_yuqi_time)
    LinearLayout llOrderYuqiTime;
    @BindView(R.id.ll_order_surplus_time)
    LinearLayout llOrderSurplusTime;
    @BindView(R.id.ll_order_apply_time)
    LinearLayout llOrderApplyTime;
    @BindView(R.id.ll_order_pay_type)
    LinearLayout llOrderPayType;
    @BindView(R.id.ll_order_shuhkui_type)
    LinearLayout llOrderShuhkuiType;
    @BindView(R.id.tv_order_yuqi_time)
    TextView tvOrderYuqiTime;
    @BindView(R.id.tv_order_surplus_time)
    TextView tvOrderSurplusTime;
    @BindView(R.id.tv_order_apply_time)
    TextView tvOrderApplyTime;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_order_shuhkui_type)
    TextView tvOrderShuhkuiType;
    @BindView(R.id.ll_add_contract)
    FrameLayout llAddContract;
    @BindView(R.id.ll_authentication)
    FrameLayout llAuthentication;
    @BindView(R.id.tv_auth_tips)
    TextView tvAuthTips;
    @BindView(R.id.iv_icon_status)
    ImageView ivIconStatus;
    @BindView(R.id.iv_title_tag)
    FrameLayout ivTitleTag;
    @BindView(R.id.iv_title_tag2)
    FrameLayout ivTitleTag2;
    @BindView(R.id.iv_icon_address)
    ImageView ivIconAddress;
    @BindView(R.id.rl_deposit_amount)
    RelativeLayout rlDepositAmount;
    @BindView(R.id.tv_deposit_amount)
    TextView tvDepositAmount;
    @BindView(R.id.rl_order_amount)
    RelativeLayout rlOrderAmount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_product_name_title)
    TextView tvProductNameTitle;
    @BindView(R.id.rl_deposit_fee)
    RelativeLayout rlDepositFee;
    @BindView(R.id.tv_static_product_title)
    TextView tvStaticProductTitle;
    @BindView(R.id.tv_static_jicun_title)
    TextView tvStaticJicunTitle;
    @BindView(R.id.tv_static_order_status)
    TextView tvStaticOrderStatus;
    @BindView(R.id.tv_static_order_yuqi_time)
    TextView tvStaticOrderYuqiTime;
    @BindView(R.id.tv_static_order_surplus_time)
    TextView tvStaticOrderSurplusTime;
    @BindView(R.id.tv_static_order_yuqi)
    TextView tvStaticOrderYuqi;
    @BindView(R.id.tv_static_order_apply_time)
    TextView tvStaticOrderApplyTime;
    @BindView(R.id.tv_static_order_shuhui_fee)
    TextView tvStaticOrderShuhuiFee;
    @BindView(R.id.tv_static_order_shuhui_time)
    TextView tvStaticOrderShuhuiTime;
    @BindView(R.id.tv_static_order_shuhui_type)
    TextView tvStaticOrderShuhuiType;
    @BindView(R.id.tv_static_order_pay_type)
    TextView tvStaticOrderPayType;
    @BindView(R.id.tv_static_order_address)
    TextView tvStaticOrderAddress;
    @BindView(R.id.tv_static_order_tel)
    TextView tvStaticOrderTel;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;


    /**
     * Built in onCreate over the records field, so changing that list in place and notifying the
     * adapter is how new rows appear.
     */
    private DepositRecordAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than replaced with a
     * new list.
     */
    private List<DepositRecordBean> records = new ArrayList<>();

    /**
     * Fetches the order by orderId and fills every view from the response; errors only show a
     * toast with the exception message, and the views keep what they showed before.
     */
    private void loadOrderDetail() {
        ApiClient.getInstance().getMemberOrderDetail(orderId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(OrderDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {

                // The subscriber is untyped, so the response object is cast here to the detail
                // bean; it holds the order info, the deposit info and the record list.
                MemberOrderDetailBean bean = (MemberOrderDetailBean) o;
                MemberOrderDetailBean.DataBean.OrderInfoBean orderInfo = bean.getData().getOrderInfo();
                DepositInfoBean depositInfo = bean.getData().getDepositInfo();
                // This local list shadows the records field, so the field is reached below through
                // OrderDetailActivity.this.records.
                List<MemberOrderDetailBean.DataBean.RecordsBean> records = bean.getData().getRecords();

                // The server status is counted from 1 and the name arrays from 0, so status "3"
                // gives index 2, which names the overdue state in both arrays.
                statusIndex = Integer.parseInt(orderInfo.getStatus()) - 1;

                // Kept so that the buy back and renewal screens receive the same order type
                // through their "isOld" extra.
                isOld=orderInfo.getIsOld();
                // "1" marks a deposit order, which uses the deposit wording and shows the deposit
                // amount and deposit fee rows; any other value is treated as a refund order, which
                // shows the order amount and hides the deposit fee row.
                if (orderInfo.getIsOld().equals("1")) {
                    rlDepositAmount.setVisibility(View.VISIBLE);

                    tvOrderStatus.setText(depositStatusNames[statusIndex]);
                    tvDepositAmount.setText(depositInfo.getDepositAmount() + "元");
                    tvStaticOrderShuhuiTime.setText("赎回时间:");
                    tvStaticOrderShuhuiFee.setText("赎回金额:");
                    tvStaticOrderShuhuiType.setText("赎回方式:");
                    tvStaticOrderYuqi.setText("超过三天系统关闭赎回和续期入口");
                    tvProductNameTitle.setText("寄存物品:");
                    rlDepositFee.setVisibility(View.VISIBLE);
                    tvStaticJicunTitle.setText("寄存信息");
                } else {
                    rlOrderAmount.setVisibility(View.VISIBLE);
                    tvOrderStatus.setText(refundStatusNames[statusIndex]);
                    tvOrderAmount.setText(depositInfo.getOrderAmount() + "元");
                    tvStaticOrderShuhuiTime.setText("买回时间:");
                    tvStaticOrderShuhuiFee.setText("退款金额:");
                    tvStaticOrderShuhuiType.setText("退款方式:");
                    tvStaticOrderYuqi.setText("超过三天系统关闭买回和续期入口");
                    tvProductNameTitle.setText("回收物品:");
                    rlDepositFee.setVisibility(View.GONE);
                    tvStaticJicunTitle.setText("退款退货信息");
                }

                tvStaticOrderAddress.setText("存放地址:");


                // For status indexes 4 and 5 this text is written again further down with the
                // total of the expiry and overdue fees.
                tvDepositFee.setText(depositInfo.getDepositFee() + "元");
                tvStartTime.setText(depositInfo.getStartTime());
                tvExpireTime.setText(depositInfo.getExpireTime());

                // The header's contract button opens this URL; until the first load succeeds it is
                // still the empty string.
                contractUrl = orderInfo.getViewpdf_url();


                // Indexes 0 and 1 share one name in both arrays and get the same handling: they
                // show the remaining days from getOverdueDay and hide the auth tips.
                if (statusIndex == 0 || statusIndex == 1) {
                    tvOrderSurplusTime.setText(orderInfo.getOverdueDay() + "天");
                    llOrderSurplusTime.setVisibility(View.VISIBLE);

                    // An expiry flag of "1" hides the bottom action bar together with the contract
                    // and authentication blocks; otherwise the bottom bar stays available.
                    if (!TextUtils.isEmpty(orderInfo.getIsExpiry()) && orderInfo.getIsExpiry().equals("1")) {
                        //过期下线
                        llBottom.setVisibility(View.GONE);
                        llAddContract.setVisibility(View.GONE);
                        llAuthentication.setVisibility(View.GONE);
                    } else {
                        llAddContract.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                    }
                    tvAuthTips.setVisibility(View.GONE);


                } else if (statusIndex == 4) {//退款退货
                    // Both fees go through Math.abs before adding, so the sign the server sends
                    // does not matter; for example expire fee "-20" and overdue fee "5" give 25.0,
                    // shown as "25.0元".
                    float depositFee = Math.abs(Float.parseFloat(depositInfo.getExpireFee()))
                            + Math.abs(Float.parseFloat(depositInfo.getOverdueFee()));
                    tvDepositFee.setText(String.valueOf(depositFee) + "元");
                    llOrderApplyTime.setVisibility(View.VISIBLE);
                    tvOrderApplyTime.setText(depositInfo.getCreateTime());
                    llOrderShuhuiFee.setVisibility(View.VISIBLE);
                    tvOrderShuhuiFee.setText(depositInfo.getOrderAmount() + "元");
                    llOrderPayType.setVisibility(View.VISIBLE);
                    // Pay type is counted from 1: "1" gives 支付宝, "2" 微信, "3" 银行卡. Redeem type
                    // below is mapped the same way into redeemTypeNames.
                    tvOrderPayType.setText(payTypeNames[Integer.parseInt(depositInfo.getPayType()) - 1]);
                    llOrderShuhkuiType.setVisibility(View.VISIBLE);
                    tvOrderShuhkuiType.setText(redeemTypeNames[Integer.parseInt(depositInfo.getRedeemType()) - 1]);

                } else if (statusIndex == 5) {//已退款
                    // Same fee total as the index 4 branch; this branch shows the time in the
                    // redeem time row instead of the apply time row.
                    float depositFee = Math.abs(Float.parseFloat(depositInfo.getExpireFee()))
                            + Math.abs(Float.parseFloat(depositInfo.getOverdueFee()));
                    tvDepositFee.setText(String.valueOf(depositFee) + "元");//总续费
                    llOrderShuhuiTime.setVisibility(View.VISIBLE);
                    tvOrderShuhuiTime.setText(depositInfo.getCreateTime());
                    llOrderShuhuiFee.setVisibility(View.VISIBLE);
                    tvOrderShuhuiFee.setText(depositInfo.getOrderAmount());
                    llOrderPayType.setVisibility(View.VISIBLE);
                    tvOrderPayType.setText(payTypeNames[Integer.parseInt(depositInfo.getPayType()) - 1]);
                    llOrderShuhkuiType.setVisibility(View.VISIBLE);
                    tvOrderShuhkuiType.setText(redeemTypeNames[Integer.parseInt(depositInfo.getRedeemType()) - 1]);

                } else if (statusIndex == 3) {//未赎回
                    llOrderYuqiTime.setVisibility(View.VISIBLE);
                    tvOrderYuqiTime.setText(orderInfo.getExpiryTime());
                } else if (statusIndex == 2) {//逾期中
                    llOrderYuqi.setVisibility(View.VISIBLE);
                    // Overdue days are shown through Math.abs, so a negative day count from the
                    // server still reads as a positive number of days.
                    tvOrderYuqi.setText("已经逾期" + Math.abs(Integer.parseInt(orderInfo.getOverdueDay())) + "天");

                    llAddContract.setVisibility(View.GONE);
                    llAuthentication.setVisibility(View.GONE);
                    tvAuthTips.setVisibility(View.GONE);

                    llBottom.setVisibility(View.VISIBLE);
                }

                tvOrderAddress.setText(orderInfo.getSaveAddress());
                tvOrderTel.setText(orderInfo.getHandlePhone());

                // The five product fields are joined with "/", in the order type, brand, model,
                // color, size.
                tvProductName.setText(orderInfo.getProductType() + "/" + orderInfo.getProductBrand() + "/" + orderInfo.getProductModel() + "/" + orderInfo.getProductColor() + "/" + orderInfo.getProductSize());
                tvProductSerialNumber.setText(orderInfo.getProductImei());
                // An empty or missing remark is shown as "无".
                if (!TextUtils.isEmpty(orderInfo.getRemark())) {
                    tvRemark.setText(orderInfo.getRemark());
                } else {
                    tvRemark.setText("无");
                }

                // The list is refilled in place rather than replaced, because the adapter keeps
                // the reference it was given in onCreate.
                OrderDetailActivity.this.records.clear();
                OrderDetailActivity.this.records.addAll(records);

                // The adapter starts in mode "1" and is switched here to the order type that was
                // actually loaded.
                adapter.setMode(orderInfo.getIsOld());
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Seven entries each, covering server statuses 1 to 7 through statusIndex; the first two
     * entries are the same in both arrays.
     */
    final String[] refundStatusNames = new String[]{"退款期内", "退款期内", "逾期中", "已过期", "退款退货中", "已退款", "取消"};
    final String[] depositStatusNames = new String[]{"寄存中", "寄存中", "逾期中", "未赎回", "赎回中", "已赎回", "取消"};
    final String[] payTypeNames = new String[]{"支付宝", "微信", "银行卡"};
    final String[] redeemTypeNames = new String[]{"邮寄", "当面买回", "同城跑腿"};
    /**
     * Set on every load and read only within loadOrderDetail to choose the branch and the status
     * name.
     */
    private int statusIndex = 0;//订单状态减一，作为状态名称数组的下标
    private String contractUrl = "";

    /**
     * Opens the contract page in WebActivity under request code 4, which onActivityResult does not
     * act on; the reload in onResume refreshes the screen after it closes.
     */
    private void openContract(final View view) {

        Intent intent = new Intent(OrderDetailActivity.this, WebActivity.class);
        intent.putExtra("title", "寄存合同");
        intent.putExtra("url", contractUrl);
        startActivityForResult(intent, 4);

    }

    /**
     * Read from the intent in onCreate, which runs before the first onResume, so the first load
     * already has the id.
     */
    private String orderId = "";
    private String isOld="1";//1 寄存订单，其他为退款订单

    /**
     * Asks the server for a signing URL and opens it in WebActivity under request code 4; the
     * loading dialog is closed on either completion or error.
     */
    public void signContract(String orderId) {
        DialogUtils.showLoading(this, "正在打开合同...");
        ApiClient.getInstance().getContractSignUrl(orderId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                DialogUtils.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.dismissLoading();
                ToastUtil.show(OrderDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                // RESULT_OK is set before the page opens, so the calling screen sees a change even
                // if this screen is left later without any other result.
                setResult(RESULT_OK);
                StringBean bean = (StringBean) o;
                Intent intent = new Intent(OrderDetailActivity.this, WebActivity.class);
                intent.putExtra("title", "合同签署");
                intent.putExtra("url", bean.getData());
                startActivityForResult(intent, 4);
            }
        });
    }

    /**
     * Works like signContract, but fetches the identity verification URL, which needs no order id.
     */
    public void startIdentityAuth() {

        DialogUtils.showLoading(this, "正在加载中...");
        ApiClient.getInstance().getVerifyUrl(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                DialogUtils.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.dismissLoading();
                ToastUtil.show(OrderDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                setResult(RESULT_OK);
                StringBean bean = (StringBean) o;
                Intent intent = new Intent(OrderDetailActivity.this, WebActivity.class);
                intent.putExtra("title", "身份认证");
                intent.putExtra("url", bean.getData());
                startActivityForResult(intent, 4);
            }
        });

    }

    /**
     * Only buy back (code 1) and renewal (code 2) ending with RESULT_OK close this screen and pass
     * OK upward; code 4 from the web pages falls through, and onResume reloads the order.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((requestCode == 1 || requestCode == 2) && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.btn_buyback, R.id.btn_renewal, R.id.btn_add_contract, R.id.btn_authentication, R.id.btn_make_call})
    public void onClick(View view) {
        Intent intent;
        int requestCode = 1;
        switch (view.getId()) {
            case R.id.btn_buyback:
                requestCode = 1;
                intent = new Intent(OrderDetailActivity.this, BuyBackPayActivity.class);
                intent.putExtra("orderid", orderId);
                // The order type goes along with the id so the next screen receives the same "1"
                // or other value that this screen loaded.
                intent.putExtra("isOld",isOld);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn_renewal:
                requestCode = 2;
                intent = new Intent(OrderDetailActivity.this, RenewalActivity.class);
                intent.putExtra("orderid", orderId);
                intent.putExtra("isOld",isOld);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.btn_add_contract:
                signContract(orderId);
                break;
            case R.id.btn_authentication:
                startIdentityAuth();
                break;
            case R.id.btn_make_call:
                // The number is taken from the displayed phone text, trimmed, so it is whatever
                // the last successful load wrote there.
                YabeiApp.requestCallPhone(this, tvOrderTel.getText().toString().trim());
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_order_detail);

        header.bind(this);
        header.setTitle("订单详情");
        header.setBtnText("合同");
        // The header button opens the contract using whatever contractUrl the last load stored.
        header.setBtnOnClickListener(view -> {
            openContract(view);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        DividerItemDecoration decoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_light_line));
        recycler.addItemDecoration(decoration);
        recycler.setLayoutManager(layoutManager);
        recycler.setAnimation(null);

        adapter = new DepositRecordAdapter(records,"1",this);
        recycler.setHasFixedSize(true);
        // Nested scrolling is turned off so the list scrolls together with the rest of the page
        // instead of by itself.
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(adapter);

        orderId = getIntent().getStringExtra("orderid");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is loaded here rather than in onCreate, so it is fetched again each time the
        // screen comes back from a payment, renewal, contract or verification page.
        loadOrderDetail();
    }
}
