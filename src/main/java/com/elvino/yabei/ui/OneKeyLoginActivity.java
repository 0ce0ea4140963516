/*
 * Runs a one-tap phone-number login screen built on an auth helper and the app's ApiClient.
 * onCreate first builds the helper and its token listener, then configures and opens the auth
 * page. A successful token goes to fetchLoginData, which exchanges it for a credential that
 * loginWithToken sends to the server. On success the user data is stored, other subscribers are
 * notified through RxBus and the activity closes. Failures either close the page or hand over to
 * LoginActivity, and every finish plays a bottom slide animation.
 */
package com.elvino.yabei.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.DataBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import printer.BannerCache;

import auth.ui.AbstractAuthPage;

import api.ApiClient;

import app.util.RxBus;
import app.util.ToastUtil;

import rx.Subscriber;

public class OneKeyLoginActivity extends Activity{
    private static final String TAG = "OneKeyLoginActivity";
    private PhoneNumberAuthHelper authHelper;
    private TokenResultListener tokenListener;
    private AbstractAuthPage loginPage;

    /**
     * @apiNote 配置授权页后拉起授权页
     */
    private void startLoginPage() {
        // The page's checkbox starts from the cached privacy flag, which loginWithToken sets to
        // true after a successful login, so later launches open with the box already checked.
        boolean defaultCheckBoxState = BannerCache.getInstance().isPrivacyChecked();
        loginPage = AbstractAuthPage.create(this, authHelper, defaultCheckBoxState);
        // 配置授权页样式
        loginPage.configureAuthPage();
        // 拉起授权页
        requestLoginToken(5000);
    }


    /**
     * @apiNote 用获取到的登录凭证向业务服务器登录，成功后保存用户信息并关闭页面
     */
    public void loginWithToken(String token) {
        String accid = BannerCache.getInstance().getDeviceId();
        // The server login sends the credential together with the cached device id and the
        // app-wide registrationId.
        ApiClient.getInstance().autoLogin(token, accid, YabeiApp.registrationId,  new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A network or server error only shows a toast, so the auth page stays open for
                // another try.
                ToastUtil.show(OneKeyLoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(Object data) {
                UserInfoBean bean = (UserInfoBean)data;
                if(bean.getCode().equals("200")){
                    // On the success path the state is saved before the page is closed, so the
                    // result, the stored user data and the RxBus event are all set by the time
                    // finish runs.
                    BannerCache.getInstance().setPrivacyChecked(true);
                    saveUserInfo(bean);
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    authHelper.quitLoginPage();
                    RxBus.getInstance().post(bean);
                    finish();
                    ToastUtil.show(OneKeyLoginActivity.this,"登陆成功",Toast.LENGTH_SHORT);
                }else {
                    // Any code other than "200" shows the server message and leaves the activity
                    // open.
                    ToastUtil.show(OneKeyLoginActivity.this,bean.getMsg(),Toast.LENGTH_LONG);
                }
            }
        });
    }


    /**
     * @apiNote 拉起授权页的核心方法
     */
    public void requestLoginToken(int timeout) {
        // The result arrives asynchronously through tokenListener and not as a return value.
        authHelper.getLoginToken(this, timeout);
    }

    /**
     * @apiNote 用一键登录的token换取登录凭证，再交给 {@link #loginWithToken(String)}
     */
    public void fetchLoginData(String token) {
        ApiClient.getInstance().getMobile(token, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // If the exchange fails, loginWithToken is never called.
                ToastUtil.show(OneKeyLoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(Object data) {
                DataBean bean = (DataBean)data;
                // The credential taken from the response body replaces the one-tap token for the
                // server login.
                loginWithToken(bean.getData());
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Because finish is overridden, this animation also plays when the token listener and
        // onActivityResult close the activity.
        overridePendingTransition(R.anim.anim_bottom_in,R.anim.anim_bottom_out);
    }

    public  void saveUserInfo(UserInfoBean bean){
        // YabeiApp is updated first because the cache then stores what YabeiApp.getUserInfo
        // returns.
        YabeiApp.setUserInfo(bean);
        BannerCache.getInstance().saveUserInfo(YabeiApp.getUserInfo());
        // Later ApiClient requests use the token nested in the response under data and user.
        ApiClient.getInstance().setToken(bean.getData().getUser().getToken());
    }


    /**
     * @param secret 暂未使用
     * @apiNote 为授权页面创建实例，完成各种回调的配置并对回调的结果做出相应的处理
     */
    public void initAuthHelper(String secret) {
        tokenListener = new TokenResultListener() {

            @Override
            public void onTokenFailed(String s) { // 获取token失败的回调
                Log.e(TAG, "获取token失败：" + s);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Only code "700000" closes the page and finishes; every other failure code
                    // opens LoginActivity before closing.
                    if ("700000".equals(tokenRet.getCode())) {
                        authHelper.quitLoginPage();
                        finish();
                    } else {
                        Intent intent = new Intent(OneKeyLoginActivity.this, LoginActivity.class);
                        OneKeyLoginActivity.this.startActivity(intent);
                        authHelper.quitLoginPage();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The listener is detached after any failure, even when parsing fails and the
                // catch block runs.
                authHelper.setAuthListener(null);
            }

            @Override
            public void onTokenSuccess(String s) { // 获取token成功的回调
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // These two checks are separate, and the listener is cleared only for the
                    // "600000" code. Other success codes keep it attached so that the token result
                    // can still arrive.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG, "获取token成功：" + s);
                        fetchLoginData(tokenRet.getToken());
                        authHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // authHelper is built here, so onCreate must call this before startLoginPage, which passes
        // it to create.
        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener);
        // Preloads the login page with an empty result listener, so whether the preload succeeds
        // has no effect here.
        authHelper.accelerateLoginPage(5000, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String vendor) {

            }

            @Override
            public void onTokenFailed(String vendor, String ret) {

            }});
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When requestCode is 2001, a resultCode of 1 only shows a toast. Any other result closes
        // the page and the activity.
        if (requestCode == 2001) {
            if (resultCode == 1) {
                ToastUtil.show(this, "登陆成功：" + data.getStringExtra("result"), Toast.LENGTH_LONG);
            } else {
                authHelper.quitLoginPage();
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onekey_login);
        initAuthHelper("YOUR_AUTH_SDK_SECRET");
        startLoginPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener stops the helper from calling back into an activity that has been
        // destroyed.
        if (null != authHelper) {
            authHelper.setAuthListener(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press is consumed and does nothing. Only repeated key events reach the
        // default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
           return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
