/*
 * Collects an SMS verification code for the phone number passed in the "tel" extra. A
 * hidden-cursor EditText takes the typed digits, and each change is mirrored into six
 * single-character TextViews. When six characters are present, login starts on its own. A
 * successful reply stores the user, returns RESULT_OK, finishes the screen and posts the user bean
 * on RxBus; a failed reply only shows the server message. A 60-second CountDownTimer updates the
 * countdown label and, when it expires, closes the screen with RESULT_CANCELED, as the exit button
 * also does.
 */
package com.elvino.yabei.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import printer.BannerCache;

import api.ApiClient;

import app.util.AppUtils;
import app.util.RxBus;
import app.util.ToastUtil;

import rx.Subscriber;

public class SMSVerifyLoginActivity extends BaseActivity {

    @BindView(R.id.fake_status_bar)
    View fake_status_bar;

    @BindView(R.id.tips)
    TextView tvTips;

    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_code_1)
    TextView tv_code_1;
    @BindView(R.id.tv_code_2)
    TextView tv_code_2;
    @BindView(R.id.tv_code_3)
    TextView tv_code_3;
    @BindView(R.id.tv_code_4)
    TextView tv_code_4;
    @BindView(R.id.tv_code_5)
    TextView tv_code_5;
    @BindView(R.id.tv_code_6)
    TextView tv_code_6;

    @BindView(R.id.tv_countdown)
    TextView tvCountdown;

    /**
     * Created and started in onCreate; onDestroy cancels it and drops it, so it cannot keep
     * ticking after the activity is gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent; login then
     * rejects it through TextUtils.isEmpty.
     */
    private String tel = "";

    private void setupCodeInputs() {
        // Order matters: list index i is the box that shows character i of the typed code.
        final List<TextView> tvCodes = new ArrayList<>();
        tvCodes.add(tv_code_1);
        tvCodes.add(tv_code_2);
        tvCodes.add(tv_code_3);
        tvCodes.add(tv_code_4);
        tvCodes.add(tv_code_5);
        tvCodes.add(tv_code_6);

        // The cursor is hidden so only the six boxes show the input.
        et_code.setCursorVisible(false);
        et_code.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s!=null) {
                    String codes = s.toString();
                    // i is advanced inside substring, so each pass copies one character: "123"
                    // puts "1", "2" and "3" into boxes 0 to 2.
                    for (int i = 0; i < codes.length();) {
                        TextView tv_code = tvCodes.get(i);
                        tv_code.setText(codes.substring(i, ++i));
                    }
                    // Boxes past the typed length are emptied, so deleting from "1234" to "12"
                    // blanks boxes 2 to 5.
                    for(int i=codes.length(); i<6; i++) {
                        TextView tv_code = tvCodes.get(i);
                        tv_code.setText("");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit, so deleting a digit and typing it again sends the code
                // a second time.
                if(s.toString().trim().length()==6) {//结束输入
                    login(tel, s.toString(), 1);
                    AppUtils.hideSoftKeyboard(SMSVerifyLoginActivity.this);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * channel selects which pair of prompt toasts is shown for an empty tel or code; any other
     * value returns without a toast. This screen always passes 1.
     */
    public void login(String tel, String code, int channel) {

        if (TextUtils.isEmpty(tel)) {

            if (channel == 1) {
                ToastUtil.show(this, "请输入手机号码", Toast.LENGTH_LONG);
            } else if (channel == 2) {
                ToastUtil.show(this, "请输入账号", Toast.LENGTH_LONG);
            }
            return;
        }
        if (TextUtils.isEmpty(code)) {

            if (channel == 1) {
                ToastUtil.show(this, "请输入手机验证码", Toast.LENGTH_LONG);
            } else if (channel == 2) {
                ToastUtil.show(this, "请输入账号密码", Toast.LENGTH_LONG);
            }
            return;
        }

        // The push registration id is read from JPush only while the static cached copy is empty,
        // then reused.
        if (TextUtils.isEmpty(YabeiApp.registrationId)) {
            YabeiApp.registrationId = JPushInterface.getRegistrationID(this);
        }

        String deviceId = BannerCache.getInstance().getDeviceId();
        ApiClient.getInstance().login(tel, code, channel, deviceId, YabeiApp.registrationId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures show the exception message and leave the screen open
                // for another attempt.
                ToastUtil.show(SMSVerifyLoginActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                // The reply is cast to UserInfoBean, and success is the string code "200"; any
                // other code shows the server's msg.
                UserInfoBean userInfoBean = (UserInfoBean) o;
                if (userInfoBean.getCode().equals("200")) {
                    BannerCache.getInstance().setPrivacyChecked(true);
                    saveLoginUser(userInfoBean);//更新登陆用户信息

                    Intent data = new Intent();
                    // The result is set before finish so the caller receives RESULT_OK. finish
                    // does not stop this method, so the RxBus post below still runs.
                    setResult(Activity.RESULT_OK, data);
                    finish();
                    RxBus.getInstance().post(userInfoBean);
                } else {
                    ToastUtil.show(SMSVerifyLoginActivity.this, userInfoBean.getMsg(), Toast.LENGTH_LONG);
                }
            }
        });
    }

    @OnClick(R.id.iv_exit)
    public void onClick(View view) {

        switch (view.getId()) {

            // iv_exit is the only id handled; it closes the screen the same way as timer expiry.
            case R.id.iv_exit:
                Intent intent = new Intent();
                setResult(Activity.RESULT_CANCELED, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verify_login);

        StatusBarUtil.setTranslucentForImageView(this, fake_status_bar);

        tel = getIntent().getStringExtra("tel");

        tvTips.setText("已发送验证码至 " + tel);

        setupCodeInputs();

        if (countDownTimer == null) {
            // Runs 60000 ms and ticks every 500 ms, so the label can refresh twice per second. The
            // seconds are truncated: 59500 ms left shows 59.
            countDownTimer = new CountDownTimer(60000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCountdown.setText("重新发送（" + millisUntilFinished / 1000 + "s）");
                }

                @Override
                public void onFinish() {
                    // When no code has been entered in time, the screen gives up and reports
                    // RESULT_CANCELED.
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching views or calling finish after the
        // activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
