/*
 * Handles sign-in either by phone with an SMS code or by account with a password. loginType is
 * switched by the two unselected tabs; it decides which pair of fields the login button reads and
 * which inputs and tips are visible. Requesting a code starts a 60-second countdown, and the
 * get-code button stays hidden until the countdown ends or the request fails. A login is sent only
 * when the agreement box is ticked and both fields are filled. When the server answers "200", the
 * user is saved, RESULT_OK is set, the activity finishes and the result is posted on RxBus.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.SmsCodeBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.view.MyTextView;

import printer.BannerCache;

import api.ApiClient;

import api.ApiUrls;

import app.util.DialogUtils;
import app.util.RxBus;
import app.util.ToastUtil;

import rx.Subscriber;

public class LoginActivity extends BaseActivity {
  @BindView(R.id.cb_protocol)
  CheckBox cbProtocol;
  @BindView(R.id.fl_logo)
  FrameLayout flLogo;
  @BindView(R.id.et_input_phone)
  EditText etInputPhone;
  @BindView(R.id.tv_get_code)
  MyTextView tvGetCode;
  @BindView(R.id.et_input_code)
  EditText etInputCode;
  @BindView(R.id.ll_phone)
  LinearLayout llPhone;
  @BindView(R.id.ll_account)
  LinearLayout llAccount;
  @BindView(R.id.et_input_account)
  EditText etInputAccount;
  @BindView(R.id.et_input_pwd)
  EditText etInputPwd;
  @BindView(R.id.tv_phone_tips)
  TextView tvPhoneTips;
  @BindView(R.id.tv_account_tips)
  TextView tvAccountTips;
  @BindView(R.id.ll_phone_selected)
  LinearLayout llPhoneSelected;
  @BindView(R.id.ll_account_selected)
  LinearLayout llAccountSelected;
  @BindView(R.id.tv_countdown)
  TextView tvCountdown;
  @BindView(R.id.root)
  RelativeLayout root;

  /**
   * Values for loginType; login also sends the chosen value to the server as the login type.
   */
  private static final int USE_PHONE = 1;
  private static final int USE_Account = 2;
  private int loginType = USE_PHONE;
  /**
   * Measured size of the phone selector. The global-layout listener in onCreate fills it, and the
   * pre-draw listener reads it to place both selectors.
   */
  private int selectorHeight;
  private int selectorWidth;
  /**
   * Created by the first sendSmsCode that has a number, then reused; it is cancelled in onDestroy.
   */
  private CountDownTimer countDownTimer;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    StatusBarUtil.setTranslucentForImageView(this, null);

    // center the selector horizontally on the logo, straddling its bottom edge
    flLogo.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // Removed at once so the positioning runs a single time; returning true lets this first
        // frame draw.
        flLogo.getViewTreeObserver().removeOnPreDrawListener(this);
        int[] pos1 = new int[2];
        flLogo.getLocationOnScreen(pos1);

        int[] pos2 = new int[2];
        flLogo.getLocationInWindow(pos2);
        // Example: a logo with left 100 and right 500 and a selector 200 wide gives x = 200 + 100
        // - 100 = 200. A bottom of 600 and a selector height of 80 give y = 600 - 40 = 560. If the
        // selector size is still 0, the selector's corner lands at the logo's bottom center
        // instead.
        int x = (flLogo.getRight() - flLogo.getLeft()) / 2 + flLogo.getLeft() - selectorWidth / 2;
        int y = flLogo.getBottom() - selectorHeight / 2;
        llPhoneSelected.setX(x);
        llPhoneSelected.setY(y);

        llAccountSelected.setX(x);
        llAccountSelected.setY(y);

        // Starts in phone mode, matching the initial value of loginType. Both selectors share one
        // spot, and only one is visible at a time.
        llPhoneSelected.setSelected(true);
        llAccountSelected.setVisibility(View.GONE);
        return true;
      }
    });

    llPhoneSelected.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        // Removed so the size is captured from the first layout only.
        llPhoneSelected.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        selectorHeight = llPhoneSelected.getHeight();
        selectorWidth = llPhoneSelected.getWidth();
      }
    });

    logout();
    // The agreement box is restored from the cache, so a user who agreed at an earlier successful
    // login sees it already ticked.
    cbProtocol.setChecked(BannerCache.getInstance().isPrivacyChecked());
    // A number typed on the SMS login page ("tel") fills both the phone and the account field.
    String tel = getIntent().getStringExtra("tel");
    if (!TextUtils.isEmpty(tel)) {
      etInputPhone.setText(tel);
      etInputAccount.setText(tel);
    }
  }

  @OnClick({R.id.btn_account_selected, R.id.btn_account_unselected, R.id.btn_phone_selected,
      R.id.btn_phone_unselected, R.id.tv_get_code, R.id.btn_login, R.id.iv_exit, R.id.tv_user_protocol,
      R.id.tv_privacy_protocol})
  public void onClick(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.tv_get_code:
        sendSmsCode(etInputPhone.getText().toString());
        break;
      case R.id.iv_exit:
        // Leaving reports RESULT_CANCELED, so the caller can tell an exit apart from a login.
        setResult(RESULT_CANCELED, (new Intent()));
        finish();
        break;
      case R.id.btn_phone_unselected:
        loginType = USE_PHONE;
        // The hidden input group is made INVISIBLE, so it keeps its space and the form does not
        // shift. The hidden selector is made GONE.
        llPhoneSelected.setVisibility(View.VISIBLE);
        llAccountSelected.setVisibility(View.GONE);
        llAccount.setVisibility(View.INVISIBLE);
        llPhone.setVisibility(View.VISIBLE);
        tvAccountTips.setVisibility(View.INVISIBLE);
        tvPhoneTips.setVisibility(View.VISIBLE);
        break;
      case R.id.btn_account_unselected:
        loginType = USE_Account;
        llPhoneSelected.setVisibility(View.GONE);
        llAccountSelected.setVisibility(View.VISIBLE);
        llAccount.setVisibility(View.VISIBLE);
        llPhone.setVisibility(View.INVISIBLE);
        tvAccountTips.setVisibility(View.VISIBLE);
        tvPhoneTips.setVisibility(View.INVISIBLE);
        break;
      case R.id.btn_login:
        // Both default to empty, so a loginType matching neither mode stops at the empty-phone
        // check in login.
        String phone = "";
        String code = "";
        if (loginType == USE_PHONE) {
          phone = etInputPhone.getText().toString().trim();
          code = etInputCode.getText().toString().trim();
        } else if (loginType == USE_Account) {
          phone = etInputAccount.getText().toString().trim();
          code = etInputPwd.getText().toString().trim();
        }
        login(phone, code, loginType);
        break;
      case R.id.tv_user_protocol:
        intent = new Intent(this, WebActivity.class);
        // The two agreement pages open in WebActivity. They use the first and second entries of
        // ApiUrls.urls, with titles for the user agreement and the privacy agreement.
        intent.putExtra("url", ApiUrls.urls[0]);
        intent.putExtra("title", "用户协议");
        startActivity(intent);
        break;
      case R.id.tv_privacy_protocol:
        intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", ApiUrls.urls[1]);
        intent.putExtra("title", "隐私协议");
        startActivity(intent);
        break;
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling the timer stops ticks from updating views after the screen is gone. The loading
    // dialog is closed in case a login is still pending.
    DialogUtils.dismissLoading();
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  public void sendSmsCode(String phone) {
    // An empty number only shows a toast: no countdown starts and nothing is sent.
    if (TextUtils.isEmpty(phone)) {
      ToastUtil.show(this, "请输入手机号码", Toast.LENGTH_LONG);
      return;
    }
    if (countDownTimer == null) {
      // Runs 60000 ms and ticks every 500 ms. A tick with 59500 ms left shows 59500 / 1000 = 59
      // seconds, because integer division drops the fraction.
      countDownTimer = new CountDownTimer(60000, 500) {
        @Override
        public void onTick(long millisUntilFinished) {
          tvCountdown.setText(millisUntilFinished / 1000 + "s再次获取");
        }

        @Override
        public void onFinish() {
          tvGetCode.setVisibility(View.VISIBLE);
          tvCountdown.setVisibility(View.GONE);
        }
      };

    }
    countDownTimer.start();
    // The button stays hidden for the whole countdown, so it cannot be pressed again until
    // onFinish or onError shows it.
    tvGetCode.setVisibility(View.GONE);
    tvCountdown.setVisibility(View.VISIBLE);
    ApiClient.getInstance().sendLoginSmsCode(phone, new Subscriber<Object>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        ToastUtil.show(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG);
        // A failed request cancels the countdown and shows the button again, so the user can retry
        // at once.
        if (countDownTimer != null) {
          countDownTimer.cancel();
          tvGetCode.setVisibility(View.VISIBLE);
          tvCountdown.setVisibility(View.GONE);
        }
      }

      @Override
      public void onNext(Object obj) {
        // Focus moves to the code field as soon as the server answers. Any answer other than "200"
        // only shows the server's message, and the countdown keeps running.
        etInputCode.requestFocus();
        SmsCodeBean result = (SmsCodeBean) obj;
        if (!result.getCode().equals("200")) {
          ToastUtil.show(LoginActivity.this, result.getMsg(), Toast.LENGTH_LONG);
        }
      }
    });
  }

  public void login(String phone, String code, int type) {
    // Checks run in this order: agreement, then phone or account, then code or password. The first
    // check that fails shows a message for the current type and stops.
    if (!cbProtocol.isChecked()) {
      ToastUtil.show(this, "您需要同意《用户协议》和《隐私协议》才能登陆", Toast.LENGTH_LONG);
      return;
    }
    if (TextUtils.isEmpty(phone)) {
      if (type == USE_PHONE) {
        ToastUtil.show(this, "请输入手机号码", Toast.LENGTH_LONG);
      } else if (type == USE_Account) {
        ToastUtil.show(this, "请输入账号", Toast.LENGTH_LONG);
      }
      return;
    }
    if (TextUtils.isEmpty(code)) {
      if (type == USE_PHONE) {
        ToastUtil.show(this, "请输入手机验证码", Toast.LENGTH_LONG);
      } else if (type == USE_Account) {
        ToastUtil.show(this, "请输入账号密码", Toast.LENGTH_LONG);
      }
      return;
    }
    DialogUtils.showLoading(this, "正在登录...");
    // The push registration id is fetched only when the app-wide cached value is empty, and it
    // stays cached for later logins.
    if(TextUtils.isEmpty(YabeiApp.registrationId))
    YabeiApp.registrationId = JPushInterface.getRegistrationID(LoginActivity.this);
    // The device id from the cache is sent as the token.
    String token = BannerCache.getInstance().getDeviceId();
    ApiClient.getInstance().login(phone, code, type, token, YabeiApp.registrationId, new Subscriber<Object>() {
      @Override
      public void onCompleted() {
        // The loading dialog closes on either completion or error, so it never stays up after the
        // request ends.
        DialogUtils.dismissLoading();
      }

      @Override
      public void onError(Throwable e) {
        DialogUtils.dismissLoading();
        ToastUtil.show(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG);
      }

      @Override
      public void onNext(Object obj) {
        UserInfoBean result = (UserInfoBean) obj;
        // Any code other than "200" keeps the user on this screen and shows the server's message.
        if (result.getCode().equals("200")) {
          // The agreement flag and user are stored before the result is set.
          BannerCache.getInstance().setPrivacyChecked(true);
          saveLoginUser(result);
          Intent intent = new Intent();
          setResult(RESULT_OK, intent);
          finish();

          // Posted after finish(), so RxBus subscribers receive the UserInfoBean of the new login.
          RxBus.getInstance().post(result);

        } else {
          ToastUtil.show(LoginActivity.this, result.getMsg(), Toast.LENGTH_LONG);
        }
      }
    });
  }
}
