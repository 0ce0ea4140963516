/*
 * Shows the fees and payee accounts for one order's redemption or buyback. The screen lets the
 * user pick a payment channel and a return method, then upload a payment voucher. onCreate reads
 * the order id, type and isOld flag from the intent, checks the default radio buttons and calls
 * loadRedeemFee. Its response fills the fee rows and the payee fields, which onCheckedChanged and
 * the copy buttons read later. onCheckedChanged keeps payType and redeemType current, and
 * submitting may pass through an address check before SubmitCertificateActivity opens.
 * onActivityResult closes the screen with RESULT_OK once the voucher screen succeeds, and resumes
 * the submit after the address form.
 */
package com.elvino.yabei.ui;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.elvino.yabei.bean.AddressBean;
import com.elvino.yabei.bean.RedeemFeeBean;
import com.elvino.yabei.view.BlueHeaderView;

import api.ApiClient;

import app.util.ToastUtil;

import pay.PayCallback;

import rx.Subscriber;

public class BuyBackPayActivity extends BaseActivity  implements
        RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rb_zhifubao) RadioButton rbZhifubao;
    @BindView(R.id.rb_weixin) RadioButton rbWeixin;
    @BindView(R.id.rb_face_to_face) RadioButton rbFaceToFace;
    @BindView(R.id.rb_delivery) RadioButton rbDelivery;
    @BindView(R.id.rb_city_wide) RadioButton rbCityWide;
    @BindView(R.id.rb_bank) RadioButton rbBank;
    @BindView(R.id.header) BlueHeaderView header;
    @BindView(R.id.tv_maihuifangshi_1) TextView tvMaihuifangshi1;
    @BindView(R.id.tv_deposit_amount) TextView tvDepositAmount;
    @BindView(R.id.tv_deposit_day) TextView tvDepositDay;
    @BindView(R.id.tv_start_time) TextView tvStartTime;
    @BindView(R.id.tv_end_time) TextView tvEndTime;
    @BindView(R.id.tv_deposit_fee) TextView tvDepositFee;
    @BindView(R.id.tv_total_fee) TextView tvTotalFee;
    @BindView(R.id.tv_pay_tips) TextView tvPayTips;
    @BindView(R.id.ll_ali_pay) LinearLayout llAliPay;
    @BindView(R.id.ll_wx_pay) LinearLayout llWxPay;
    @BindView(R.id.ll_wx_qr_pay) LinearLayout llWxQrPay;
    @BindView(R.id.ll_bank_info) LinearLayout llBankInfo;
    @BindView(R.id.iv_ali_qrcode) ImageView ivAliQrcode;
    @BindView(R.id.iv_wx_qrcode) ImageView ivWxQrcode;
    @BindView(R.id.tv_bank_name) TextView tvBankName;
    @BindView(R.id.tv_account_number) TextView tvAccountNumber;
    @BindView(R.id.tv_account_name) TextView tvAccountName;
    @BindView(R.id.tv_process_title2) TextView tvProcessTitle2;
    @BindView(R.id.tv_process_title3) TextView tvProcessTitle3;
    @BindView(R.id.tv_process_title4) TextView tvProcessTitle4;
    @BindView(R.id.tv_illustration) TextView tvIllustration;
    @BindView(R.id.btn_copy_ali) TextView btnCopyAli;
    @BindView(R.id.btn_copy_wx) TextView btnCopyWx;
    @BindView(R.id.btn_copy_bank) TextView btnCopyBank;
    @BindView(R.id.btn_zflc) TextView btnZflc;
    @BindView(R.id.rg_redeem_tpye) RadioGroup rgRedeemTpye;
    @BindView(R.id.rg_type) RadioGroup rgType;
    @BindView(R.id.ll_buyback_type) LinearLayout llBuybackType;
    @BindView(R.id.tv_note) TextView tvNote;
    @BindView(R.id.tv_expire_fee) TextView tvExpireFee;
    @BindView(R.id.tv_wx_expire_fee) TextView tvWxExpireFee;

    @BindView(R.id.tv_order_amount) TextView tvOrderAmount;

    @BindView(R.id.tv_wx_order_amount) TextView tvWxOrderAmount;

    @BindView(R.id.btn_copy_account_name) TextView btnCopyAccountName;

    @BindView(R.id.btn_copy_account_number) TextView btnCopyAccountNumber;
    @BindView(R.id.rl_pay_tips) RelativeLayout rlPayTips;
    @BindView(R.id.rl_deposit_amount) RelativeLayout rlDepositAmount;
    @BindView(R.id.rl_deposit_day) RelativeLayout rlDepositDay;
    @BindView(R.id.rl_deposit_feetv_deposit_fee) RelativeLayout rlDepositFeetvDepositFee;
    @BindView(R.id.rl_order_amount) RelativeLayout rlOrderAmount;

    @BindView(R.id.tv_wx_charge_fee) TextView tvWxChargeFee;
    @BindView(R.id.tv_renewal_process_title) TextView tvRenewalProcessTitle;
    @BindView(R.id.tv_wx_total) TextView tvWxTotalFee;

    @BindView(R.id.btn_submit) Button btnSubmit;
    /**
     * Stays null until the loadRedeemFee response arrives; until then the copy buttons return
     * without copying or toasting, and the channel switches leave the total fee text unchanged.
     */
    private RedeemFeeBean redeemFee;
    private String orderId = "";
    /**
     * 0 = Alipay, 1 = WeChat, 2 = bank card, as set in onCheckedChanged and sent to
     * SubmitCertificateActivity. The default 0 matches the Alipay button checked in onCreate.
     */
    private int payType = 0;
    /**
     * Return method: 1 = face to face, 0 = delivery, 2 = city-wide, as set in onCheckedChanged.
     * Submitting with 0 or 2 checks for an address first. The default 1 matches the face-to-face
     * button checked in onCreate.
     */
    private int redeemType = 1;
    /**
     * From the "type" extra, -1 when absent; a value of 0 hides the submit button, the return
     * method section and the payment process button in onCreate.
     */
    private int type = -1;
    /**
     * Replaced in onCreate by the "isOld" extra, which may be null; loadRedeemFee treats only "1"
     * as the deposit layout and anything else, null included, as the order layout.
     */
    private String oldFlag = "1";

    /**
     * Payee details filled by loadRedeemFee from either the regular or the business accounts; read
     * when a channel is picked and when text is copied, so before the response they keep these
     * initial values.
     */
    private String wxQrcode = "";
    private String wxAccount = "";
    private String alipayQrcode;
    private String alipayAccount = "";
    private String bankNum = "";
    private String bankName = "";
    private String accountName = "";

    public BuyBackPayActivity() {
        new PayCallback() {

            @Override
            public void onPaySuccess() {

                Intent intent = new Intent(BuyBackPayActivity.this, BuyBackSuccessActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 11);
            }

            @Override
            public void onPayFailed() {
                ToastUtil.show(BuyBackPayActivity.this, "支付失败", Toast.LENGTH_LONG);
            }

            @Override
            public void onCancel() {
                ToastUtil.show(BuyBackPayActivity.this, "支付已取消", Toast.LENGTH_LONG);
            }
        };
    }

    /**
     * Requests the fee data for one order; onNext casts the result to RedeemFeeBean, stores it in
     * redeemFee and copies its values into the views and the payee fields.
     */
    private void loadRedeemFee(String orderid) {
        ApiClient.getInstance().getRedeemFee(orderid, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request only shows the error message; redeemFee stays null, so the copy
                // buttons stay inactive.
                ToastUtil.show(BuyBackPayActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                redeemFee = (RedeemFeeBean) o;

                // Chooses between two label sets: with isOld "1" the deposit amount and deposit
                // fee rows are shown with redemption wording, otherwise the order amount row is
                // shown with return and refund wording.
                if (!TextUtils.isEmpty(oldFlag) && oldFlag.equals("1")) {
                    rlDepositAmount.setVisibility(View.VISIBLE);
                    tvDepositAmount.setText(redeemFee.getData().getDepositAmount() + "元");
                    rlDepositFeetvDepositFee.setVisibility(View.VISIBLE);
                    tvRenewalProcessTitle.setText("赎回流程");
                    tvProcessTitle3.setText("赎回方式");
                    tvMaihuifangshi1.setText("赎回方式");
                    tvDepositDay.setText("寄存天数");
                } else {
                    rlOrderAmount.setVisibility(View.VISIBLE);
                    tvOrderAmount.setText(redeemFee.getData().getOrderAmount() + "元");
                    tvRenewalProcessTitle.setText("买回流程");
                    tvProcessTitle3.setText("退货方式");
                    tvMaihuifangshi1.setText("退货方式");
                    tvDepositDay.setText("退款周期");
                }


                // These rows are filled the same way for both label sets.
                tvStartTime.setText(redeemFee.getData().getStartTime());
                tvEndTime.setText(redeemFee.getData().getExpireTime());
                tvDepositFee.setText(redeemFee.getData().getExpireFee() + "元");
                tvTotalFee.setText(redeemFee.getData().getAllFee() + "元");
                // The all-expire fee arrives as text and is shown without its sign, and float
                // concatenation keeps a decimal, so "-12" is shown as "12.0元".
                tvExpireFee.setText(Math.abs(Float.parseFloat(redeemFee.getData().getAllExpireFee() )) + "元");
                tvDepositDay.setText(redeemFee.getData().getDepositDay() + "天");

                // Starts from the regular payee accounts; the newPayMode block below may replace
                // all seven values.
                wxQrcode = redeemFee.getData().getPayeeAccount().getWxQrcode();
                wxAccount = redeemFee.getData().getPayeeAccount().getWxAccount();
                alipayQrcode = redeemFee.getData().getPayeeAccount().getAlipayQrcode();
                alipayAccount = redeemFee.getData().getPayeeAccount().getAlipayAccount();
                bankNum = redeemFee.getData().getPayeeAccount().getBankNum();
                bankName = redeemFee.getData().getPayeeAccount().getBankName();
                accountName = redeemFee.getData().getPayeeAccount().getAccountName();


                // the new pay mode uses the business payee accounts instead
                if (redeemFee.getData().getNewPayMode()) {
                    alipayQrcode = redeemFee.getData().getPayeeAccount().getBusinessAliqrcode();
                    alipayAccount = redeemFee.getData().getPayeeAccount().getBusinessAliaccount();
                    wxQrcode = redeemFee.getData().getPayeeAccount().getBusinessWxQrcode();
                    wxAccount = redeemFee.getData().getPayeeAccount().getBusinessWxAccount();
                    bankNum = redeemFee.getData().getPayeeAccount().getBusinessBankNum();
                    bankName = redeemFee.getData().getPayeeAccount().getBusinessBankName();
                    accountName = redeemFee.getData().getPayeeAccount().getBusinessBankAccountName();
                }

                // onCreate checks the default buttons before attaching the listener, so
                // onCheckedChanged never loaded a QR image for the starting selection. This loads
                // the image for whichever channel is checked once the URLs are known.
                if (rbWeixin.isChecked()) {
                    Glide.with(BuyBackPayActivity.this)
                            .load(wxQrcode)
                            .into(ivWxQrcode);
                } else if (rbZhifubao.isChecked()) {
                    Glide.with(BuyBackPayActivity.this)
                            .load(alipayQrcode)
                            .into(ivAliQrcode);
                }
            }
        });
    }

    /**
     * Request code 1 lets onActivityResult close this screen when the voucher screen returns
     * RESULT_OK. payType, redeemType and orderId are sent as they stand at the time of the call.
     */
    private void openSubmitCertificate() {
        Intent intent = new Intent(this, SubmitCertificateActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("redeemType", redeemType);
        intent.putExtra("orderid", orderId);
        startActivityForResult(intent, 1);
    }

    /**
     * Delivery and city-wide returns need a shipping address. Without one, the user is sent to the
     * address form (request code 2), and onActivityResult continues to the voucher screen once it
     * returns RESULT_OK. On a request error the error message is shown.
     */
    public void checkAddressThenSubmit() {
        ApiClient.getInstance().getAddress(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(BuyBackPayActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                AddressBean addressBean = (AddressBean) o;
                // A null bean or null data counts as having no address. The address form opens
                // with every field blank, and its result arrives under request code 2.
                if (addressBean == null || addressBean.getData() == null) {
                    ToastUtil.show(BuyBackPayActivity.this, "您还未填写收货地址，请先填写收货地址", Toast.LENGTH_LONG);
                    Intent intent = new Intent(BuyBackPayActivity.this, AddAddressActivity.class);
                    intent.putExtra("name", "");
                    intent.putExtra("tel", "");
                    intent.putExtra("provinceName", "");
                    intent.putExtra("cityName", "");
                    intent.putExtra("areaName", "");
                    intent.putExtra("fullAddress", "");
                    startActivityForResult(intent, 2);
                } else {
                    // An address already exists, so the voucher screen opens directly.
                    openSubmitCertificate();
                }
            }
        });
    }

    /**
     * A long press on either QR image saves it through YabeiApp.saveImage. Returning true marks
     * the long press as handled, including for any other id, which saves nothing.
     */
    @OnLongClick({R.id.iv_wx_qrcode, R.id.iv_ali_qrcode})
    public boolean onLongClick(View vi) {
        ImageView img;
        if (vi.getId() == R.id.iv_wx_qrcode) {
            img = ivWxQrcode;
        } else if (vi.getId() == R.id.iv_ali_qrcode) {
            img = ivAliQrcode;
        } else {
            return true;
        }
        YabeiApp.saveImage(this,img);
        return true;
    }

    /**
     * The copy cases break out of the switch so the shared toast below runs; every other case, and
     * a copy before redeemFee is loaded, returns early without it.
     */
    @OnClick({R.id.btn_copy_account_name, R.id.btn_submit, R.id.btn_copy_account_number,
            R.id.iv_ali_qrcode, R.id.btn_copy_ali, R.id.btn_copy_wx, R.id.btn_copy_bank,
            R.id.btn_zflc, R.id.tv_illustration})
    public void onClick(View v) {
        ClipboardManager systemService;
        switch (v.getId()) {
            case R.id.btn_submit:
                // Delivery (0) and city-wide (2) need a shipping address, while face to face (1)
                // goes straight to the voucher screen.
                if ((redeemType == 0) || (redeemType == 2)) {
                    checkAddressThenSubmit();
                } else {
                    openSubmitCertificate();
                }
                return;
            case R.id.tv_illustration:
            case R.id.btn_zflc:
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "支付流程");
                intent.putExtra("url", "https://www.vendor.example/mhlc");
                startActivity(intent);
                return;
            case R.id.btn_copy_wx:
                if (redeemFee != null) {
                    systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Copies the order id, bank account name and WeChat account as one
                    // space-separated line; a null order id is written as "null".
                    systemService.setText(orderId + " " + accountName + " " + wxAccount);
                    break;
                } else {
                    return;
                }
            case R.id.btn_copy_bank:
                if (redeemFee != null) {
                    systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The bank copy joins the account name with the total fee rather than the card
                    // number, which has its own copy button.
                    systemService.setText(accountName + " " + redeemFee.getData().getAllFee());// 将内容放入粘贴管理器,在别的地方长按选择"粘贴"即可
                    Log.d("HLD", systemService.getText().toString());
                    break;
                } else {
                    return;
                }
            case R.id.btn_copy_ali:
                if (redeemFee != null) {
                    systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // Same format as the WeChat copy, with the Alipay account as the last part.
                    systemService.setText(orderId + " " + accountName + " " + alipayAccount);
                    break;
                } else {
                    return;
                }


            case R.id.btn_copy_account_name:
                if (redeemFee != null) {
                    systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    systemService.setText(accountName);
                } else {
                    return;
                }

                break;
            case R.id.btn_copy_account_number:
                if (redeemFee != null) {
                    systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    systemService.setText(bankNum);
                } else {
                    return;
                }

                break;
            // Tapping the Alipay QR code only shows a hint, because saving is done by the
            // long-press handler.
            case R.id.iv_ali_qrcode:
                ToastUtil.show(this, "长按保存支付二维码", Toast.LENGTH_SHORT);
                return;
            default:
                return;
        }
        ToastUtil.show(this, "已添加到剪贴板", Toast.LENGTH_LONG);
    }

    /**
     * Request codes: 1 is the voucher screen, 2 is the address form and 11 is
     * BuyBackSuccessActivity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A successful voucher upload is passed on to this screen's caller as RESULT_OK.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // The address form returned RESULT_OK, so the submit started by checkAddressThenSubmit
            // carries on. If the form is cancelled, the user stays on this screen.
            openSubmitCertificate();
        } else if (requestCode == 11) {
            // Request 11 closes the screen with RESULT_OK whatever result code comes back.
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_back_pay);
        header.bind(this);
        header.setTitle("退款支付");
        type = getIntent().getIntExtra("type", -1);
        orderId = getIntent().getStringExtra("orderid");
        // getStringExtra returns null when "isOld" is missing, which loadRedeemFee handles through
        // TextUtils.isEmpty.
        oldFlag = getIntent().getStringExtra("isOld");
        // Both default buttons are checked before the listeners are attached, so onCheckedChanged
        // does not run for them. payType 0 and redeemType 1 already match these defaults.
        rbZhifubao.setChecked(true);
        rbFaceToFace.setChecked(true);
        // Starts the fee request. Its response may arrive after the user has already switched
        // channels, and onNext then loads the QR image for whichever channel is checked at that
        // moment.
        loadRedeemFee(orderId);
        rgType.setOnCheckedChangeListener(this);
        rgRedeemTpye.setOnCheckedChangeListener(this);
        // Type 0 shows the fees read-only, with no submit button, return method choice or payment
        // process link.
        if (type == 0) {
            btnSubmit.setVisibility(View.GONE);
            llBuybackType.setVisibility(View.GONE);
            btnZflc.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_zhifubao:
                tvPayTips.setText("支付宝收款二维码");
                payType = 0;
                rlPayTips.setVisibility(View.VISIBLE);
                llAliPay.setVisibility(View.VISIBLE);
                llWxQrPay.setVisibility(View.GONE);
                llWxPay.setVisibility(View.GONE);
                btnCopyBank.setVisibility(View.GONE);
                llBankInfo.setVisibility(View.GONE);
                btnSubmit.setText("上传凭证");

                // Until the fee response arrives, the total fee keeps its previous text; the QR
                // image is still requested, using whatever URL the field holds.
                if (redeemFee != null) tvTotalFee.setText(redeemFee.getData().getAllFee() + "元");
                Glide.with(this)
                        .load(alipayQrcode)
                        .into(ivAliQrcode);
                break;

            case R.id.rb_weixin:
                payType = 1;
                btnCopyBank.setVisibility(View.GONE);
                llBankInfo.setVisibility(View.GONE);
                llAliPay.setVisibility(View.GONE);
                tvPayTips.setText("微信收款二维码");
                rlPayTips.setVisibility(View.VISIBLE);
                // The llWxPay layout is hidden for every channel; WeChat shows the QR layout
                // llWxQrPay instead.
                llWxPay.setVisibility(View.GONE);
                llWxQrPay.setVisibility(View.VISIBLE);
                if (redeemFee != null) tvTotalFee.setText(redeemFee.getData().getAllFee() + "元");
                btnSubmit.setText("上传凭证");

                Glide.with(this)
                        .load(wxQrcode)
                        .into(ivWxQrcode);
                break;

            case R.id.rb_bank:
                rlPayTips.setVisibility(View.VISIBLE);
                tvPayTips.setText("银联卡支付");
                llAliPay.setVisibility(View.GONE);
                llWxQrPay.setVisibility(View.GONE);
                llWxPay.setVisibility(View.GONE);
                llBankInfo.setVisibility(View.VISIBLE);
                btnCopyBank.setVisibility(View.VISIBLE);
                btnSubmit.setText("上传凭证");

                // These are the payee fields at the time of the switch, so before the response
                // they are empty strings, and they are not refreshed if the data arrives later.
                tvBankName.setText(bankName);
                tvAccountNumber.setText(bankNum);
                tvAccountName.setText(accountName);
                if (redeemFee != null) tvTotalFee.setText(redeemFee.getData().getAllFee() + "元");
                payType = 2;
                break;

            // Only the return method changes here; no views are updated, and the value is read
            // when the submit button is pressed.
            case R.id.rb_face_to_face:
                redeemType = 1;
                break;

            case R.id.rb_delivery:
                redeemType = 0;
                break;

            case R.id.rb_city_wide:
                redeemType = 2;
                break;
        }
    }
}
