/*
 * Runs the phone-number step of SMS login. onCreate pre-fills the number from the "tel" extra and
 * sets the agreement checkbox from a cached privacy flag. A text watcher toggles the clear icon
 * and enables the get-code button once eleven characters are entered. Requesting a code checks the
 * checkbox and the number, then calls the SMS API. On a "200" reply it opens
 * SMSVerifyLoginActivity with request code 1. A RESULT_OK from that screen is passed back to this
 * activity's caller, and this activity then finishes.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.SmsCodeBean;

import api.ApiUrls;

import api.ApiClient;

import printer.BannerCache;

import app.util.AppUtils;
import app.util.ToastUtil;

import rx.Subscriber;

public class SMSLoginActivity extends BaseActivity {

  @BindView(R.id.btn_get_code)
  TextView btn_get_code;

  @BindView(R.id.cb_protocol)
  CheckBox cbProtocol;

  @BindView(R.id.et_tel)
  TextView et_tel;

  @BindView(R.id.fake_status_bar)
  View fake_status_bar;

  @BindView(R.id.iv_clear_tel)
  ImageView iv_clear_tel;

  @BindView(R.id.tv_privacy_protocol)
  TextView tv_privacy_protocol;

  @BindView(R.id.tv_user_protocol)
  TextView tv_user_protocol;

  /**
   * The agreement check comes before the empty check, so with the box unticked the user sees the
   * agreement message even if no number was typed.
   */
  public void sendSmsCode(String phone) {
    if (!cbProtocol.isChecked()) {
      ToastUtil.show(this, "您需要同意《用户协议》和《隐私协议》才能登陆", Toast.LENGTH_LONG);
      return;
    }
    if (TextUtils.isEmpty(phone)) {
      ToastUtil.show(this, "请输入手机号码", Toast.LENGTH_LONG);
      return;
    }
    // Both the success and failure handling arrive through the subscriber. A transport error shows
    // the exception message, and a reply with another code shows the server's msg.
    ApiClient.getInstance().sendLoginSmsCode(phone, new Subscriber<Object>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        ToastUtil.show(SMSLoginActivity.this, e.getMessage(), Toast.LENGTH_LONG);
      }

      @Override
      public void onNext(Object o) {
        SmsCodeBean bean = (SmsCodeBean) o;
        // The code is compared as the string "200". The "tel" extra is read from the field again
        // at reply time, not taken from the phone argument.
        if (bean.getCode().equals("200")) {
          Intent i = new Intent(SMSLoginActivity.this, SMSVerifyLoginActivity.class);
          i.putExtra("tel", et_tel.getText().toString().trim());
          startActivityForResult(i, 1);
        } else {
          ToastUtil.show(SMSLoginActivity.this, bean.getMsg(), Toast.LENGTH_LONG);
        }
      }
    });
  }

  /**
   * Only request code 1 is handled, and only RESULT_OK is forwarded, so backing out of
   * verification leaves this screen open.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      if (resultCode == RESULT_OK) {
        setResult(RESULT_OK);
        this.finish();
      }
    }
  }

  @OnClick({R.id.btn_go_account_login, R.id.iv_clear_tel, R.id.iv_exit, R.id.btn_get_code, R.id.tv_user_protocol, R.id.tv_privacy_protocol})
  public void onClick(View view) {
    Intent i;
    switch (view.getId()) {
      case R.id.btn_get_code:
        AppUtils.hideSoftKeyboard(this);
        // The keyboard is hidden first so the toast or the next screen is not covered.
        sendSmsCode(et_tel.getText().toString().trim());
        break;
      case R.id.btn_go_account_login:
        i = new Intent(this, LoginActivity.class);
        // Unlike the code request, this passes the untrimmed text.
        i.putExtra("tel", et_tel.getText().toString());
        startActivity(i);
        this.finish();
        break;
      case R.id.iv_clear_tel:
        et_tel.setText("");
        break;
      case R.id.iv_exit:
        // An empty intent comes back with RESULT_CANCELED. The transition override follows
        // finish() so that it applies to this exit.
        setResult(RESULT_CANCELED, new Intent());
        finish();
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
        break;
      case R.id.tv_privacy_protocol:
        i = new Intent(this, WebActivity.class);
        // Index 0 of ApiUrls.urls goes to the user agreement and index 1 to the privacy agreement.
        i.putExtra("url", ApiUrls.urls[1]);
        i.putExtra("title", "隐私协议");
        startActivity(i);
        break;
      case R.id.tv_user_protocol:
        i = new Intent(this, WebActivity.class);
        i.putExtra("url", ApiUrls.urls[0]);
        i.putExtra("title", "用户协议");
        startActivity(i);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sms_login);
    StatusBarUtil.setTranslucentForImageView(this, fake_status_bar);
    //下划线
    tv_user_protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    tv_user_protocol.getPaint().setAntiAlias(true);
    tv_privacy_protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    tv_privacy_protocol.getPaint().setAntiAlias(true);
    et_tel.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both checks use the trimmed text. For example, "138 " with a trailing space counts as 3
        // characters, so the clear icon shows and the button stays disabled. The button needs a
        // trimmed length of 11 or more.
        if (et_tel.getText().toString().trim().length() > 0) {
          iv_clear_tel.setVisibility(View.VISIBLE);
        } else {
          iv_clear_tel.setVisibility(View.GONE);
        }
        btn_get_code.setEnabled(et_tel.getText().toString().trim().length() >= 11);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // A missing extra becomes "", so the field is set to empty text rather than null. Setting it
    // also runs the watcher above and sets the icon and button state.
    String tel = getIntent().getStringExtra("tel");
    if (TextUtils.isEmpty(tel)) {
      tel = "";
    }
    et_tel.setText(tel);
    // Reflects the cached agreement choice. Whatever state this leaves is what sendSmsCode checks.
    cbProtocol.setChecked(BannerCache.getInstance().isPrivacyChecked());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Adds nothing beyond the base class for resume or destroy.
   */
  @Override
  protected void onResume() {
    super.onResume();

  }
}
