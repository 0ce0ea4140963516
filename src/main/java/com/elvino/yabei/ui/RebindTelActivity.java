/*
 * Lets the user bind a new phone number. One button requests an SMS verification code for the
 * typed number and starts a 60-second countdown on itself; the other submits the number and code
 * to the server. Both buttons route through onClick, which trims the text fields and calls
 * sendCode or rebindPhone. A successful rebind passes the returned record to updateUser and, once
 * the tips dialog is confirmed, finishes with RESULT_OK. The countdown timer is shared by
 * sendCode, its error path and onDestroy.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.SmsCodeBean;
import com.elvino.yabei.bean.UpdatePhoneInfoBean;
import com.elvino.yabei.view.BlueHeaderView;
import com.elvino.yabei.view.TipsDialog;

import api.ApiClient;

import app.util.DialogUtils;
import app.util.ToastUtil;

import rx.Subscriber;

public class RebindTelActivity extends BaseActivity {

    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;

    /**
     * Created lazily on the first code request and reused afterwards. Each start() restarts the
     * countdown from 60 seconds.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebind_tel);
        header.bind(this);
        header.setTitle("重新绑定手机号码");
    }

    public void sendCode(String tel) {
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.show(this, "请输入手机号码", Toast.LENGTH_LONG);
            return;
        }
        // Ticking every 500 ms rather than 1000 ms keeps the shown seconds from skipping. For
        // example, with 45700 ms left, 45700 / 1000 gives "45s".
        if (countDownTimer == null) {
            // 参数：总时间，间隔时间
            countDownTimer = new CountDownTimer(60 * 1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btnGetCode.setText(millisUntilFinished / 1000 + "s再次获取");
                }

                @Override
                public void onFinish() {
                    btnGetCode.setClickable(true);
                    btnGetCode.setText("获取验证码");
                }
            };
        }
        countDownTimer.start();
        // The button stays unclickable until onFinish or onError restores it, so extra taps during
        // the countdown send no further codes.
        btnGetCode.setClickable(false);

        ApiClient.getInstance().sendVerifySmsCode(tel, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request stops the countdown at once and restores the button, so the
                // user can retry immediately.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    btnGetCode.setText("获取验证码");
                    btnGetCode.setClickable(true);
                }
            }

            @Override
            public void onNext(Object smsCodeBean) {
                etCode.requestFocus();
                SmsCodeBean bean = (SmsCodeBean) smsCodeBean;
                // A response whose code is not "200" only shows its message. The countdown keeps
                // running in that case.
                if (!bean.getCode().equals("200")) {
                    ToastUtil.show(RebindTelActivity.this, bean.getMsg(), Toast.LENGTH_LONG);
                }
            }
        });
    }

    public void rebindPhone(String tel, String code) {
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.show(this, "请输入手机号码", Toast.LENGTH_LONG);
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "请输入手机验证码", Toast.LENGTH_LONG);
            return;
        }
        // The loading dialog is dismissed in onCompleted or in onError, whichever ends the
        // request.
        DialogUtils.showLoading(this, "正在操作，请稍后...");
        ApiClient.getInstance().updatePhoneByPhone(tel, code, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                DialogUtils.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.dismissLoading();
                DialogUtils.showTips(RebindTelActivity.this, "手机号码修改失败", null);
            }

            @Override
            public void onNext(Object o) {
                // The cast assumes updatePhoneByPhone emits an UpdatePhoneInfoBean. Its record
                // goes to updateUser before the success dialog appears.
                UpdatePhoneInfoBean bean = (UpdatePhoneInfoBean) o;
                updateUser(bean.getData().getRecord());
                DialogUtils.showTips(RebindTelActivity.this, "手机号码修改成功", new TipsDialog.OnConfirm() {
                    @Override
                    public void onConfirm() {
                        // The activity finishes only after the user confirms the dialog, and
                        // RESULT_OK tells the caller that the number changed.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks and onFinish from writing to the button after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick({R.id.btn_confirm, R.id.btn_get_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                String tel = etTel.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                rebindPhone(tel, code);
                break;
            case R.id.btn_get_code:
                String telPhone = etTel.getText().toString().trim();
                sendCode(telPhone);
                break;
        }
    }
}
