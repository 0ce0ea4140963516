/*
 * Shows one payment message and lets the user pay it by WeChat or Alipay. onCreate reads the
 * message from the "msg" extra into payMsg and fills the views. If the message already has a pay
 * time, the pay button is hidden instead. The pay button opens a dialog that starts either
 * startWxPay or startAliPay. The WeChat result reaches payListener directly through PayManager.
 * The Alipay result comes back through onActivityResult, which forwards it to the same listener.
 * On success the listener opens the success screen, marks the message read when enable is "1", and
 * closes this screen.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.MsgListBean;
import com.elvino.yabei.bean.StringBean;
import com.elvino.yabei.bean.WxPayInfoBean;
import com.elvino.yabei.view.BlueHeaderView;
import com.elvino.yabei.view.PayDialog;

import api.ApiClient;

import app.util.AppUtils;
import app.util.DialogUtils;
import app.util.ToastUtil;

import pay.PayCallback;
import pay.PayManager;

import rx.Subscriber;

public class MsgForPayActivity extends BaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;

    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    /**
     * Set once in onCreate from the "msg" extra. Every other method reads its id, amount or
     * enable, so they rely on onCreate having run first.
     */
    private MsgListBean.RowsBean payMsg = null;

    /**
     * Asks the server for an Alipay order for this message. onNext casts the result to StringBean
     * and passes its data string to AliPayActivity under "data". The outcome comes back later
     * through onActivityResult. An error is shown as a long toast.
     */
    public void startAliPay() {
        ApiClient.getInstance().payByAlipay(payMsg.getId(), new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(MsgForPayActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                StringBean stringBean = (StringBean) o;
                Intent intent = new Intent(MsgForPayActivity.this, AliPayActivity.class);
                intent.putExtra("data", stringBean.getData());
                // Request code 1 must match the check in onActivityResult, or the Alipay outcome
                // is dropped.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Asks the server for WeChat pay parameters. PayManager then uses them and reports the outcome
     * straight to payListener, without going through onActivityResult.
     */
    public void startWxPay() {
        ApiClient.getInstance().payByWechat(payMsg.getId(), new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(MsgForPayActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                WxPayInfoBean wxPayInfoBean = (WxPayInfoBean) o;
                PayManager.getInstance().pay(MsgForPayActivity.this, wxPayInfoBean, payListener);
            }
        });
    }

    @OnClick(R.id.btn_pay)
    public void onClick(View view) {
        // The dialog shows payMsg's amount. payType 2 selects WeChat and 1 selects Alipay; any
        // other value does nothing. Each branch first checks that the matching client app is
        // installed and shows a toast if it is not.
        DialogUtils.showPayTypeDialog(this, payMsg.getAmount(), new PayDialog.OnPayClickListener() {
            @Override
            public void onPay(int payType, String amount) {
                switch (payType) {
                    case 2:
                        if (AppUtils.isWeChatInstalled(MsgForPayActivity.this)) {
                            startWxPay();
                        } else {
                            ToastUtil.show(MsgForPayActivity.this, "请先安装微信客户端", Toast.LENGTH_LONG);
                        }
                        break;
                    case 1:
                        if (AppUtils.isAlipayInstalled(MsgForPayActivity.this)) {
                            startAliPay();
                        } else {
                            ToastUtil.show(MsgForPayActivity.this, "请先安装支付宝客户端", Toast.LENGTH_LONG);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shared by both payment paths, so success, failure and cancel are handled the same way
     * whichever provider was used.
     */
    private PayCallback payListener = new PayCallback() {
        @Override
        public void onPaySuccess() {
            Intent intent = new Intent(MsgForPayActivity.this, PaySuccessActivity.class);
            startActivity(intent);
            // The read mark is sent only when enable equals "1", and its response is ignored.
            if (payMsg.getEnable().equals("1")) {
                ApiClient.getInstance().setMessageRead(payMsg.getId(), new Subscriber<Object>() {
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
            // Runs right after the request is sent, without waiting for its response, so going
            // back from the success screen skips this paid message.
            finish();
        }

        @Override
        public void onPayFailed() {
            ToastUtil.show(MsgForPayActivity.this, "支付失败", Toast.LENGTH_LONG);
        }

        // Cancelling leaves the user on this screen with the pay button still shown.
        @Override
        public void onCancel() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_for_pay);
        header.bind(this);
        header.setTitle("支付");

        // The extra must be a MsgListBean.RowsBean stored under "msg", as MsgListActivity puts it.
        payMsg = (MsgListBean.RowsBean) getIntent().getSerializableExtra("msg");
        tvId.setText(payMsg.getId());
        // TextUtils.isEmpty treats both null and "" as unpaid. In that case the pay-time row is
        // hidden and the pay button stays.
        if (TextUtils.isEmpty(payMsg.getPayTime())) {
            llPayTime.setVisibility(View.GONE);
        } else {
            // already paid: show the pay time and hide the pay button
            tvPayTime.setText(payMsg.getPayTime());
            btnPay.setVisibility(View.GONE);
            // Same read mark as in onPaySuccess, sent on opening a message that is already paid.
            if (payMsg.getEnable().equals("1")) {
                ApiClient.getInstance().setMessageRead(payMsg.getId(), new Subscriber<Object>() {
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
        tvContent.setText(payMsg.getContent());
        // The amount string is shown as-is behind a yuan sign.
        tvPayAmount.setText("￥" + payMsg.getAmount());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AliPayActivity answers request 1 with RESULT_OK when paid, RESULT_CANCELED when
        // cancelled and -2 on failure; each goes to payListener as the WeChat outcome does.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                payListener.onPaySuccess();
            } else if (resultCode == RESULT_CANCELED) {
                payListener.onCancel();
            } else {
                payListener.onPayFailed();
            }
        }
    }
}
