/*
 * Lets a user extend the storage period of a deposited item. The user picks a number of days, sees
 * the server's fee breakdown, and then pays. onCreate requests the renewal fee for 30 days and, in
 * parallel, the redeem fee that carries the payee accounts. The intent extra "type" selects one of
 * two modes. With -1, the pay button runs a day check, then a pay-type dialog that creates an
 * order through payByAlipay or payByWechat. Otherwise the pay button is hidden: the user transfers
 * manually using a QR code or bank details picked by radio buttons, and every day change goes
 * through the same check. The async callbacks fill renewalFee, redeemFee and depositDays, which
 * the click handlers read.
 */
package com.elvino.yabei.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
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
import com.elvino.yabei.bean.RedeemFeeBean;
import com.elvino.yabei.bean.RenewalFeeBean;
import com.elvino.yabei.bean.RenewalTipsBean;
import com.elvino.yabei.bean.StringBean;
import com.elvino.yabei.bean.WxPayInfoBean;
import com.elvino.yabei.view.BlueHeaderView;

import api.ApiClient;

import app.util.AppUtils;
import app.util.DialogUtils;
import app.util.ToastUtil;

import pay.PayCallback;
import pay.PayManager;

import rx.Subscriber;

/**
 * Registered on rgType as its own listener only in manual-transfer mode, so onCheckedChanged never
 * runs when type is -1.
 */
public class RenewalActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.ll_select_day)
    LinearLayout llSelectDay;
    @BindView(R.id.tv_deposit_day)
    TextView tvDepositDay;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_service_fee)
    TextView tvServiceFee;
    @BindView(R.id.tv_service_fee2)
    TextView tvServiceFee2;
    @BindView(R.id.iv_doubt_1)
    ImageView ivDoubt1;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_renewal_diff_fee)
    TextView tvRenewalDiffFee;
    @BindView(R.id.tv_deposit_day2)
    TextView tvDepositDay2;
    @BindView(R.id.tv_renewal_fee)
    TextView tvRenewalFee;
    @BindView(R.id.iv_doubt_2)
    ImageView ivDoubt2;
    @BindView(R.id.tv_expire_fee)
    TextView tvExpireFee;
    @BindView(R.id.tv_total_fee)
    TextView tvTotalFee;
    @BindView(R.id.tv_pay_info_title)
    TextView tvPayInfoTitle;
    @BindView(R.id.tv_pay_tips)
    TextView tvPayTips;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_bank)
    RadioButton rbBank;
    @BindView(R.id.btn_copy_wx_ali)
    TextView btnCopyWxAli;
    @BindView(R.id.btn_copy_bank)
    TextView btnCopyBank;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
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
    @BindView(R.id.tv_renewal_info_title)
    TextView tvRenewalInfoTitle;
    @BindView(R.id.tv_renewal_process_title)
    TextView tvRenewalProcessTitle;
    @BindView(R.id.tv_process_title4)
    TextView tvProcessTitle4;
    @BindView(R.id.iv_process_more)
    FrameLayout ivProcessMore;
    @BindView(R.id.btn_xqlc)
    TextView btnXqlc;
    @BindView(R.id.rl_service_fee)
    RelativeLayout rlServiceFee;
    @BindView(R.id.rl_renewal_fee)
    RelativeLayout rlRenewalFee;
    @BindView(R.id.rl_expire_fee)
    RelativeLayout rlExpireFee;
    @BindView(R.id.ll_total_fee)
    LinearLayout llTotalFee;
    @BindView(R.id.rl_total_fee2)
    RelativeLayout rlTotalFee2;
    @BindView(R.id.tv_title_a)
    TextView tvTitleA;
    @BindView(R.id.tv_title_b)
    TextView tvTitleB;
    @BindView(R.id.rl_service_fee2)
    RelativeLayout rlServiceFee2;
    @BindView(R.id.rl_order_amount)
    RelativeLayout rlOrderAmount;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.iv_doubt_3)
    ImageView ivDoubt3;
    @BindView(R.id.tv_total_fee2)
    TextView tvTotalFee2;
    @BindView(R.id.ll_pay_area)
    LinearLayout llPayArea;
    /**
     * Comes from the "orderid" extra and is sent with every API call. It is also the first part of
     * the copied transfer note.
     */
    private String orderId = "";
    /**
     * Stays null until the first getRenewalFee response; showPayDialog relies on this.
     */
    private RenewalFeeBean renewalFee = null;
    /**
     * Day count without the "天" unit, because it is sent to the server as is. Both
     * payment-creation calls read it, so an order is created for whatever value was last stored
     * here.
     */
    private String depositDays = "";
    /**
     * Only ever compared with -1. The default -1 means online-payment mode, and any value passed
     * in selects manual-transfer mode.
     */
    private int type = -1;
    /**
     * Stays null until getRedeemFee returns. It supplies the payee QR codes, bank details and
     * transfer total.
     */
    private RedeemFeeBean redeemFee = null;
    /**
     * "1" selects the breakdown with deposit amount and expiry fee. onCreate overwrites it with
     * getStringExtra, which yields null when the extra is absent, and null takes the other branch
     * in loadRenewalFee.
     */
    private String isOld = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal);
        header.bind(this);
        header.setTitle("延期");
        type = getIntent().getIntExtra("type", -1);
        orderId = getIntent().getStringExtra("orderid");
        isOld = getIntent().getStringExtra("isOld");
        // The labels, depositDays and the first fee request must all agree on the same default of
        // 30 days, or the shown total would not match the days that get paid for.
        tvDepositDay.setText("30天");
        tvDepositDay2.setText("30天");
        depositDays = "30";
        loadRenewalFee(orderId, "30");
        loadRedeemFee(orderId);
        // Manual-transfer mode hides the tips and the pay button and shows the total and the payee
        // area instead.
        if (type != -1) {
            tvTips.setVisibility(View.GONE);
            rlTotalFee2.setVisibility(View.VISIBLE);
            llPay.setVisibility(View.GONE);
            llPayArea.setVisibility(View.VISIBLE);
            // The listener is set before rbWeixin is checked, so that the check can reach
            // onCheckedChanged, which lays out the QR panel and loads the image.
            rgType.setOnCheckedChangeListener(this);
            rbWeixin.setChecked(true);
            btnCopyWxAli.setText("复制转账备注信息");
        }
    }

    /**
     * Fetches the payee accounts and transfer total. On error only a toast with the exception
     * message appears and redeemFee stays null, so every copy button stays inert.
     */
    private void loadRedeemFee(String orderId) {
        ApiClient.getInstance().getRedeemFee(orderId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(RenewalActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                // The subscriber is typed Object, so the response type rests on this cast.
                redeemFee = (RedeemFeeBean) o;
                // Both this callback and onCheckedChanged fill the payee views, so the details
                // appear whether the response arrives before or after a button is checked. In
                // online mode no button is checked and nothing is shown.
                if (rbWeixin.isChecked()) {
                    Glide.with(RenewalActivity.this).load(redeemFee.getData().getPayeeAccount().getWxQrcode()).into(ivQrcode);
                } else if (rbZhifubao.isChecked()) {
                    Glide.with(RenewalActivity.this).load(redeemFee.getData().getPayeeAccount().getAlipayQrcode()).into(ivQrcode);
                } else if (rbBank.isChecked()) {
                    tvBankName.setText("开卡行:" + redeemFee.getData().getPayeeAccount().getBankName());
                    tvAccountNumber.setText("转账账号:" + redeemFee.getData().getPayeeAccount().getBankNum());
                    tvAccountName.setText("账户名:" + redeemFee.getData().getPayeeAccount().getAccountName());
                }
            }
        });
    }

    /**
     * Handed to PayManager.pay in payByWechat. Success opens the same success screen under request
     * code 11 as the RESULT_OK path in onActivityResult. Cancel does nothing.
     */
    private PayCallback payCallback = new PayCallback() {
        @Override
        public void onPaySuccess() {
            Intent intent = new Intent(RenewalActivity.this, RenewalPaySuccessActivity.class);
            intent.putExtra("orderid", orderId);
            startActivityForResult(intent, 11);
        }

        @Override
        public void onPayFailed() {
            ToastUtil.show(RenewalActivity.this, "支付失败", Toast.LENGTH_LONG);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * Each response replaces renewalFee and rewrites the labels. If several requests are in
     * flight, the last one to arrive decides what is shown and what showPayDialog charges.
     */
    private void loadRenewalFee(String orderId, String days) {
        ApiClient.getInstance().getRenewalFee(orderId, days, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(RenewalActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                renewalFee = (RenewalFeeBean) o;
                // With "1", the deposit amount, the deposit fee and the expiry fee rows are shown.
                // Any other value, null included, shows the service fee and order amount rows and
                // hides the expiry row.
                if (!TextUtils.isEmpty(isOld) && isOld.equals("1")) {
                    rlRenewalFee.setVisibility(View.VISIBLE);
                    rlServiceFee.setVisibility(View.VISIBLE);
                    tvServiceFee.setText(renewalFee.getData().getDepositFee() + "元");
                    tvRenewalFee.setText(renewalFee.getData().getDepositAmount() + "元");
                    rlExpireFee.setVisibility(View.VISIBLE);
                    tvTitleB.setText("到期服务费");
                    tvTitleA.setText("鉴定寄存金额");
                } else {
                    rlServiceFee2.setVisibility(View.VISIBLE);
                    rlOrderAmount.setVisibility(View.VISIBLE);
                    tvServiceFee2.setText(renewalFee.getData().getDepositFee() + "元");
                    tvOrderAmount.setText(renewalFee.getData().getOrderAmount() + "元");
                    rlExpireFee.setVisibility(View.GONE);
                    tvTitleB.setText("延期服务费");
                    tvTitleA.setText("鉴定物品价值");
                }

                tvStartTime.setText(renewalFee.getData().getStartTime());
                tvEndTime.setText(renewalFee.getData().getExpireTime());
                tvRenewalDiffFee.setText(renewalFee.getData().getDiffPrice() + "元");
                tvExpireFee.setText(renewalFee.getData().getExpireFee() + "元");
                // tvTotalFee gets the raw total without unit, while tvTotalFee2 appends "元".
                tvTotalFee.setText(renewalFee.getData().getAllFee());
                tvTotalFee2.setText(renewalFee.getData().getAllFee() + "元");
            }
        });
    }

    /**
     * Asks the server whether the chosen days are too short; what follows depends on the mode. In
     * manual mode the days are committed (labels, depositDays, fee reload) only when the answer is
     * not short or the user confirms. In online mode the picker has already committed them, so the
     * check only gates the pay dialog. For example, in manual mode a pick of "7天" sends "7"; on
     * "true" a dialog appears, confirming runs keepDays("7", orderId), and choosing again reopens
     * the picker.
     */
    private void checkRenewalDays(String orderId, String days) {
        ApiClient.getInstance().isRenewalTipNeeded(orderId, days, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(RenewalActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                // "true" means the chosen number of days is short and the user is asked to confirm
                String result = ((RenewalTipsBean) o).getData();
                if (type != -1) {
                    // The answer is compared as a string, so any value other than "true" counts as
                    // not short.
                    if (result.equals("true")) {
                        DialogUtils.showConfirmDialog(
                                RenewalActivity.this,
                                "提示",
                                "根据用户的延期习惯，你选择的延期时间较短。确定延期相当于关闭。",
                                15.0F,
                                "重新选择天数",
                                () -> reselectDays(),
                                "确定延期",
                                () -> keepDays(days, orderId)
                        );
                    } else {
                        // Same steps as keepDays, for the case where no confirmation is needed.
                        RenewalActivity.this.depositDays = days;
                        tvDepositDay.setText(RenewalActivity.this.depositDays + "天");
                        tvDepositDay2.setText(RenewalActivity.this.depositDays + "天");
                        loadRenewalFee(orderId, depositDays);
                    }
                } else {
                    if (result.equals("true")) {
                        DialogUtils.showConfirmDialog(
                                RenewalActivity.this,
                                "提示",
                                "亲，参考您的延期习惯，您选择的延期时间较短，不划算哈！",
                                15.0F,
                                "重新选择天数",
                                () -> reselectDaysAgain(),
                                "确定延期",
                                () -> showPayAfterDays()
                        );
                    } else {
                        showPayDialog();
                    }
                }
            }
        });
    }

    private void reselectDays() {
        showDayPicker();
    }

    /**
     * Commits the days only after the user confirms a short period. It updates both labels before
     * the fee reload so that they match the new request.
     */
    private void keepDays(String days, String orderId) {
        RenewalActivity.this.depositDays = days;
        tvDepositDay.setText(RenewalActivity.this.depositDays + "天");
        tvDepositDay2.setText(RenewalActivity.this.depositDays + "天");
        loadRenewalFee(orderId, depositDays);

    }

    private void reselectDaysAgain() {
        showDayPicker();
    }

    /**
     * Reached only in online mode, after the user accepts a short period.
     */
    private void showPayAfterDays() {
        showPayDialog();
    }

    /**
     * payType 1 goes to payByAlipay and 2 to payByWechat, each only when the matching app is
     * installed; any other value does nothing.
     */
    private void payByType(int payType, String payDesc) {
        if (payType == 1) {
            if (AppUtils.isAlipayInstalled(RenewalActivity.this)) {
                payByAlipay();
            } else {
                ToastUtil.show(RenewalActivity.this, "请先安装支付宝客户端", Toast.LENGTH_LONG);
            }
        } else if (payType == 2) {
            if (AppUtils.isWeChatInstalled(RenewalActivity.this)) {
                payByWechat();
            } else {
                ToastUtil.show(RenewalActivity.this, "请先安装微信客户端", Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * selectedName carries the unit, such as "15天", and stripping it gives "15" for the API.
     * Manual mode defers everything to checkRenewalDays. Online mode commits the days at once and
     * reloads the fee.
     */
    private void showDayPicker() {
        DialogUtils.showDayPicker(RenewalActivity.this, "请选择寄存天数", new com.example.liangmutian.mypicker.DataPickerDialog.OnDataSelectedListener() {
            @Override
            public void onDataSelected(String selectedName, int selectedIndex) {
                String days = selectedName.replace("天", "");
                if (type != -1) {
                    checkRenewalDays(orderId, days);
                } else {
                    tvDepositDay.setText(selectedName);
                    tvDepositDay2.setText(selectedName);
                    depositDays = days;
                    loadRenewalFee(orderId, depositDays);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * iv_doubt_3 is bound but not listed here, so it has no click action.
     */
    @OnClick({R.id.tv_pay, R.id.ll_select_day, R.id.btn_copy_wx_ali, R.id.iv_qrcode, R.id.btn_copy_bank, R.id.btn_copy_account_number, R.id.btn_copy_account_name, R.id.btn_xqlc, R.id.iv_doubt_1, R.id.iv_doubt_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_doubt_1:
                DialogUtils.showInfoDialog(RenewalActivity.this, "延期差价", "为本次延期物品寄存金额的差价", "具体金额=原寄存金额-本次延期寄存金额");
                break;
            case R.id.iv_doubt_2:
                DialogUtils.showInfoDialog(RenewalActivity.this, "延期服务费", "为本次寄存延期的服务费", "");
                break;
            case R.id.iv_qrcode:
                ToastUtil.show(RenewalActivity.this, "长按保存支付二维码", Toast.LENGTH_SHORT);
                break;
            case R.id.btn_xqlc:
                Intent intent = new Intent(RenewalActivity.this, WebActivity.class);
                intent.putExtra("title", "延期流程");
                intent.putExtra("url", "https://www.app.example/xqlc");
                startActivity(intent);
                break;
            // The three copy cases for the bank panel each read the payee account from redeemFee.
            case R.id.btn_copy_account_name:
                // All copy buttons do nothing until getRedeemFee has delivered redeemFee.
                if (redeemFee != null) {
                    ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cbm.setText(redeemFee.getData().getPayeeAccount().getAccountName());
                    Log.d("HLD", cbm.getText().toString());
                    ToastUtil.show(RenewalActivity.this, "已添加到剪贴板", Toast.LENGTH_LONG);
                }
                break;
            case R.id.btn_copy_account_number:
                if (redeemFee != null) {
                    ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cbm.setText(redeemFee.getData().getPayeeAccount().getBankNum());
                    Log.d("HLD", cbm.getText().toString());
                    ToastUtil.show(RenewalActivity.this, "已添加到剪贴板", Toast.LENGTH_LONG);
                }
                break;
            // Copies the account name, a space, then the transfer total from redeemFee, not the
            // total from renewalFee.
            case R.id.btn_copy_bank:
                if (redeemFee != null) {
                    ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cbm.setText(redeemFee.getData().getPayeeAccount().getAccountName() + " " + redeemFee.getData().getAllFee());
                    Log.d("HLD", cbm.getText().toString());
                    ToastUtil.show(RenewalActivity.this, "已添加到剪贴板", Toast.LENGTH_LONG);
                }
                break;
            // Builds the transfer note as order id, name and phone separated by spaces. An empty
            // name or phone falls back to the user name: with order id "1001", an empty real name,
            // user name "u1" and an empty phone, the note is "1001 u1 u1".
            case R.id.btn_copy_wx_ali:
                if (redeemFee != null) {
                    ClipboardManager cbm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    String realName = YabeiApp.getUserInfo().getData().getUser().getRealName();
                    if (TextUtils.isEmpty(realName)) {
                        realName = YabeiApp.getUserInfo().getData().getUser().getUserName();
                    }
                    String phone = YabeiApp.getUserInfo().getData().getUser().getPhone();
                    if (TextUtils.isEmpty(phone)) {
                        phone = YabeiApp.getUserInfo().getData().getUser().getUserName();
                    }
                    cbm.setText(orderId + " " + realName + " " + phone);
                    ToastUtil.show(RenewalActivity.this, "已添加到剪贴板", Toast.LENGTH_LONG);
                }
                break;
            case R.id.ll_select_day:
                showDayPicker();
                break;
            // Only visible in online mode. It checks the days currently in depositDays before
            // offering payment.
            case R.id.tv_pay:
                checkRenewalDays(orderId, depositDays);
                break;
        }
    }

    /**
     * Guards against a fee that failed or has not yet arrived. The dialog shows the current total,
     * and its lambda's type parameter is the chosen payment type, which shadows the mode field.
     */
    private void showPayDialog() {
        if (renewalFee == null) {
            ToastUtil.show(RenewalActivity.this, "请先选择天数计算费用", Toast.LENGTH_LONG);
            return;
        }
        DialogUtils.showPayTypeDialog(RenewalActivity.this, renewalFee.getData().getAllFee(), (type, desc) -> payByType(type, desc));
    }

    /**
     * The server creates the payment for orderId and depositDays. The returned string goes to
     * AliPayActivity under request code 1, whose result is handled in onActivityResult.
     */
    public void payByAlipay() {
        ApiClient.getInstance().createAliPayment(orderId, depositDays, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(RenewalActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                StringBean bean = (StringBean) o;
                Intent intent = new Intent(RenewalActivity.this, AliPayActivity.class);
                intent.putExtra("data", bean.getData());
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * The server's payment info goes straight to PayManager, and the result arrives through
     * payCallback rather than onActivityResult.
     */
    public void payByWechat() {
        ApiClient.getInstance().createWxPay(orderId, depositDays, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(RenewalActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                WxPayInfoBean wxPayInfoBean = (WxPayInfoBean) o;
                PayManager.getInstance().pay(RenewalActivity.this, wxPayInfoBean, payCallback);
            }
        });
    }

    /**
     * Request 11 means the success screen has closed; this activity then reports RESULT_OK and
     * finishes, whatever resultCode was. Requests 1 and 2 are payment results: RESULT_OK opens the
     * success screen, RESULT_CANCELED shows a cancel toast, and any other code shows a failure
     * toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            setResult(RESULT_OK);
            finish();
        } else if ((requestCode == 1) || (requestCode == 2)) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(RenewalActivity.this, RenewalPaySuccessActivity.class);
                intent.putExtra("orderid", orderId);
                startActivityForResult(intent, 11);
            } else {
                String message;
                if (resultCode == RESULT_CANCELED) {
                    message = "已取消支付";
                } else {
                    message = "支付失败";
                }
                ToastUtil.show(RenewalActivity.this, message, Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * The two QR options share ivQrcode and differ only in which image URL is loaded. The bank
     * option swaps the QR panel for the account panel and swaps the copy buttons.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_weixin:
                tvPayTips.setText("微信收款二维码");
                btnCopyWxAli.setText("复制转账备注信息");
                llQrcode.setVisibility(View.VISIBLE);
                btnCopyBank.setVisibility(View.GONE);
                btnCopyWxAli.setVisibility(View.VISIBLE);
                llBankInfo.setVisibility(View.GONE);
                if (redeemFee != null) {
                    Glide.with(RenewalActivity.this).load(redeemFee.getData().getPayeeAccount().getWxQrcode()).into(ivQrcode);
                }
                break;
            case R.id.rb_zhifubao:
                tvPayTips.setText("支付宝收款二维码");
                btnCopyWxAli.setText("复制转账备注信息");
                llQrcode.setVisibility(View.VISIBLE);
                btnCopyWxAli.setVisibility(View.VISIBLE);
                btnCopyBank.setVisibility(View.GONE);
                llBankInfo.setVisibility(View.GONE);
                if (redeemFee != null) {
                    Glide.with(RenewalActivity.this).load(redeemFee.getData().getPayeeAccount().getAlipayQrcode()).into(ivQrcode);
                }
                break;
            case R.id.rb_bank:
                tvPayTips.setText("银联卡支付");
                llQrcode.setVisibility(View.GONE);
                llBankInfo.setVisibility(View.VISIBLE);
                btnCopyBank.setVisibility(View.VISIBLE);
                btnCopyWxAli.setVisibility(View.GONE);
                // Before the fee loads, only the layout changes.
                if (redeemFee != null) {
                    tvBankName.setText("开卡行:" + redeemFee.getData().getPayeeAccount().getBankName());
                    tvAccountNumber.setText("转账账号:" + redeemFee.getData().getPayeeAccount().getBankNum());
                    tvAccountName.setText("账户名:" + redeemFee.getData().getPayeeAccount().getAccountName());
                }
                break;
        }
    }

    /**
     * Saves whatever image ivQrcode currently shows. Returning true consumes the long press, so
     * the click toast does not follow it.
     */
    @OnLongClick(R.id.iv_qrcode)
    public boolean onLongClick(View view) {
        YabeiApp.saveImage(RenewalActivity.this, ivQrcode);
        return true;
    }
}
