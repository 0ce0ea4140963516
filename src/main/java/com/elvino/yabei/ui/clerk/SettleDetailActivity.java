/*
 * Shows a clerk the settlement breakdown for one order and guides payment of the outstanding
 * amount. onCreate reads the order id from the intent and requests the detail. The subscriber
 * fills the amount fields and status labels, and stores settleDetail, which the radio-group
 * handler and the click handler read for QR images, bank data and clipboard text. Picking a
 * payment method sets payType, and the submit button passes it on to the certificate screen. When
 * that screen returns RESULT_OK under request code 1, this screen finishes with RESULT_OK as well.
 */
package com.elvino.yabei.ui.clerk;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.SettleDetailBean;
import com.elvino.yabei.ui.ClerkBaseActivity;
import com.elvino.yabei.ui.SubmitCertificateActivity;
import com.elvino.yabei.ui.WebActivity;
import com.elvino.yabei.view.BlueHeaderView;

import api.ApiClient;

import app.util.DialogUtils;
import app.util.ToastUtil;

import rx.Subscriber;

/**
 * 店员-结算详情界面
 */

public class SettleDetailActivity extends ClerkBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.header)
    BlueHeaderView header;

    @BindView(R.id.tv_process_title2)
    TextView tvProcessTitle2;
    @BindView(R.id.tv_settle_type)
    TextView tvSettleType;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_all_service_fee)
    TextView tvAllServiceFee;
    @BindView(R.id.tv_app_service_fee)
    TextView tvAppServiceFee;
    @BindView(R.id.tv_platform_service_fee)
    TextView tvPlatformServiceFee;
    @BindView(R.id.tv_app_price_difference)
    TextView tvAppPriceDifference;
    @BindView(R.id.tv_sales_price_difference)
    TextView tvSalesPriceDifference;
    @BindView(R.id.tv_merchant_segmentation)
    TextView tvMerchantSegmentation;
    @BindView(R.id.tv_platform_segmentation)
    TextView tvPlatformSegmentation;
    @BindView(R.id.tv_unsettle_amount)
    TextView tvUnsettleAmount;
    @BindView(R.id.tv_process_title4)
    TextView tvProcessTitle4;
    @BindView(R.id.btn_zflc)
    TextView btnZflc;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_bank)
    RadioButton rbBank;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.tv_pay_tips)
    TextView tvPayTips;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.btn_copy_bank)
    TextView btnCopyBank;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_account_number)
    TextView tvAccountNumber;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.btn_copy_account_number)
    TextView btnCopyAccountNumber;
    @BindView(R.id.btn_copy_account_name)
    TextView btnCopyAccountName;
    @BindView(R.id.ll_bank_info)
    RelativeLayout llBankInfo;
    @BindView(R.id.btn_copy_wx_ali)
    TextView btnCopyWxAli;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.btn_submit)
    Button btnSumbit;
    @BindView(R.id.ll_to_settle)
    LinearLayout llToSettle;
    @BindView(R.id.tv_settle_status)
    TextView tvSettleStatus;


    /**
     * Replaced in onCreate by the "orderid" extra. It is also sent to the certificate screen, and
     * its last six characters end the copied transfer note.
     */
    private String orderId = "";
    /**
     * Null until onNext runs. Each handler that reads it checks for null first, so taps before the
     * response arrives fill nothing and copy nothing.
     */
    private SettleDetailBean settleDetail;
    /**
     * Kept so onDestroy can unsubscribe, which stops callbacks from touching views after the
     * screen is gone.
     */
    private Subscriber<Object> settleSubscriber;

    /**
     * Indexed by the order status minus one, so statuses "1" and "2" both show the first label and
     * "7" shows the last. Seven entries cover statuses 1 to 7.
     */
    final String[] orderStatusNames = {"寄存中", "寄存中", "逾期中", "入库", "赎回中", "赎回", "取消"};
    /**
     * Indexed by the settlement status minus one. Status "1" (index 0) is the only value that
     * reveals the submit button and the payment section.
     */
    final String[] settlementStatusNames = {"未结算", "待审核", "已结算", "审核不通过"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settle_detail);
        header.bind(this);
        header.setTitle("结算");
        header.bindCalculator(this::onCalculatorClick);
        orderId = getIntent().getStringExtra("orderid");
        loadSettleDetail(orderId);
        // The listener is attached before rbZhifubao is checked, so checking it runs the Alipay
        // branch of onCheckedChanged and lays out the QR mode. If the detail has not arrived yet,
        // that branch skips the image and onNext loads the Alipay QR instead.
        rgType.setOnCheckedChangeListener(this);
        rbZhifubao.setChecked(true);
        btnCopyWxAli.setText("复制转账备注信息");
    }

    /**
     * Shows a loading dialog, then hands the API client a subscriber that is stored in
     * settleSubscriber as it is created. The dialog is dismissed on completion or on error, and an
     * error's message is shown as a long toast.
     */
    private void loadSettleDetail(String orderId) {
        DialogUtils.showLoading(this, "正在查询...");
        ApiClient.getInstance().getSettlementOrderDetail(orderId, settleSubscriber = new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                DialogUtils.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.dismissLoading();
                ToastUtil.show(SettleDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                // The result arrives as Object and is cast. Each amount is shown as its value with
                // the yuan suffix appended, without further formatting.
                settleDetail = (SettleDetailBean) o;
                tvAllServiceFee.setText(settleDetail.getData().getSumFee() + "元");
                tvAppServiceFee.setText(settleDetail.getData().getAppSumFee() + "元");
                tvAppPriceDifference.setText(settleDetail.getData().getAppRenewalPrice() + "元");
                tvMerchantSegmentation.setText(settleDetail.getData().getChannelAmount() + "元");
                tvPlatformSegmentation.setText(settleDetail.getData().getSysAmount() + "元");
                tvProfit.setText(settleDetail.getData().getOrderProfit() + "元");
                tvPlatformServiceFee.setText(settleDetail.getData().getSysSumFee() + "元");
                tvSalesPriceDifference.setText(settleDetail.getData().getSalePrice() + "元");

                tvUnsettleAmount.setText(settleDetail.getData().getAmount() + "元");
                tvEndTime.setText(settleDetail.getData().getFinishTime());
                // Parses the order status string and shifts it to zero-based, so "3" gives index
                // 2, the third label.
                tvSettleType.setText(orderStatusNames[Integer.parseInt(settleDetail.getData().getOrder().getOrderStatus()) - 1]);
                // Loads the Alipay QR only while that method is still selected. The other methods
                // get their image from onCheckedChanged.
                if (rbZhifubao.isChecked()) {
                    Glide.with(SettleDetailActivity.this).load(settleDetail.getData().getPayAccount().getAlipayQrcode()).into(ivQrcode);
                }

                // Example: settlement status "1" becomes 0, which shows the first label and makes
                // the submit button and payment section visible. Other statuses leave both at
                // their layout visibility.
                int settlementStatus = Integer.parseInt(settleDetail.getData().getSettlementStatus()) - 1;
                tvSettleStatus.setText(settlementStatusNames[settlementStatus]);
                if (settlementStatus == 0) {
                    btnSumbit.setVisibility(View.VISIBLE);
                    llToSettle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Target of the method reference passed to the header's calculator action. It opens the
     * calculator provided by the base activity.
     */
    private void onCalculatorClick(View view) {
        showCalculator();
    }

    /**
     * Request code 1 is the one onClick uses for the certificate screen. When that screen returns
     * RESULT_OK, this screen passes RESULT_OK back to its own caller and closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Unsubscribing keeps onNext from writing to views after destruction. The loading dialog is
     * also dismissed in case the request was still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (settleSubscriber != null) {
            settleSubscriber.unsubscribe();
        }
        DialogUtils.dismissLoading();
    }

    // 0 支付宝, 1 微信, 2 银行卡
    private int payType = 0;

    /**
     * Switches the payment section between QR mode (Alipay, WeChat) and bank-card mode, and sets
     * payType to match the code table above. Account data and QR images are filled from
     * settleDetail only once it has loaded. Bank fields are written with their label prefixes.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.rb_bank:
                tvPayTips.setText("银联卡支付");
                llQrcode.setVisibility(View.GONE);
                llBankInfo.setVisibility(View.VISIBLE);
                btnCopyBank.setVisibility(View.VISIBLE);
                btnCopyWxAli.setVisibility(View.GONE);
                if (settleDetail != null) {
                    tvBankName.setText("开卡行:" + settleDetail.getData().getPayAccount().getBankName());
                    tvAccountNumber.setText("转账账号:" + settleDetail.getData().getPayAccount().getBankNum());
                    tvAccountName.setText("账户名:" + settleDetail.getData().getPayAccount().getAccountName());
                }
                payType = 2;
                break;
            case R.id.rb_weixin:
                payType = 1;
                tvPayTips.setText("微信收款二维码");
                btnCopyWxAli.setText("复制转账备注信息");
                llQrcode.setVisibility(View.VISIBLE);
                btnCopyBank.setVisibility(View.GONE);
                btnCopyWxAli.setVisibility(View.VISIBLE);
                llBankInfo.setVisibility(View.GONE);

                if (settleDetail != null) {
                    Glide.with(SettleDetailActivity.this).load(settleDetail.getData().getPayAccount().getWxQrcode()).into(ivQrcode);
                }
                break;
            case R.id.rb_zhifubao:
                tvPayTips.setText("支付宝收款二维码");
                payType = 0;
                btnCopyWxAli.setText("复制转账备注信息");
                llQrcode.setVisibility(View.VISIBLE);
                btnCopyWxAli.setVisibility(View.VISIBLE);
                btnCopyBank.setVisibility(View.GONE);
                llBankInfo.setVisibility(View.GONE);
                if (settleDetail != null) {
                    Glide.with(SettleDetailActivity.this).load(settleDetail.getData().getPayAccount().getAlipayQrcode()).into(ivQrcode);
                }
                break;
        }
    }

    /**
     * Copy cases only set cmb and text. The shared block after the switch writes text to the
     * clipboard and shows a toast, so a copy tap before the detail loads leaves cmb null and does
     * nothing.
     */
    @OnClick({R.id.iv_qrcode, R.id.btn_submit, R.id.btn_copy_bank, R.id.btn_copy_bank_name, R.id.btn_copy_account_number, R.id.btn_copy_account_name, R.id.btn_copy_wx_ali, R.id.btn_zflc})
    public void onClick(View v) {
        ClipboardManager cmb = null;
        String text = null;
        switch (v.getId()) {
            case R.id.iv_qrcode:
                ToastUtil.show(this, "长按保存支付二维码", Toast.LENGTH_SHORT);

                break;

            // Passes payType, orderId and serviceType 1 to the certificate screen under request
            // code 1, which onActivityResult watches for.
            case R.id.btn_submit:
                Intent intent = new Intent(this, SubmitCertificateActivity.class);
                intent.putExtra("payType", payType);
                intent.putExtra("orderid", orderId);
                intent.putExtra("serviceType", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_copy_bank_name:
                if (settleDetail != null) {
                    cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    text = settleDetail.getData().getPayAccount().getBankName();
                }
                break;

            case R.id.btn_copy_account_number:
                if (settleDetail != null) {
                    cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    text = settleDetail.getData().getPayAccount().getBankNum();
                }
                break;
            // Both the bank copy button and the QR copy button copy the same transfer note:
            // amount, member name, phone, then "订单" and the last six characters of orderId. For
            // example, amount 100 with order id ABC123456789 gives "100 <name> <phone> 订单456789".
            case R.id.btn_copy_bank:
            case R.id.btn_copy_wx_ali:
                if (settleDetail != null) {
                    cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    String memberName = settleDetail.getData().getOrder().getMemberName();
                    String payMoney = settleDetail.getData().getAmount();
                    String phone = settleDetail.getData().getOrder().getMemberPhone();
                    text = payMoney + " " + memberName + " " + phone + " 订单" + orderId.substring(orderId.length() - 6);
                }
                break;
            case R.id.btn_copy_account_name:
                if (settleDetail != null) {
                    cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    text = settleDetail.getData().getPayAccount().getAccountName();
                }
                break;
            // Opens the web screen with a fixed title and page address for the payment-process
            // guide.
            case R.id.btn_zflc:
                Intent zflc = new Intent(this, WebActivity.class);
                zflc.putExtra("title", "支付流程");
                zflc.putExtra("url", "https://www.company.example/mhlc");
                startActivity(zflc);
                break;
        }
        if (cmb != null) {
            cmb.setText(text);
            ToastUtil.show(this, "已添加到剪贴板", Toast.LENGTH_LONG);
        }
    }

    /**
     * A long press saves the displayed QR image through the app helper. Returning true consumes
     * the event, so the short-click hint does not also fire.
     */
    @OnLongClick(R.id.iv_qrcode)
    public boolean onLongClick(View view) {
        YabeiApp.saveImage(this, ivQrcode);
        return true;
    }
}
