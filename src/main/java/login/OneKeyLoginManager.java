/*
 * Drives a one-tap phone number login: the constructor registers a token listener with
 * PhoneNumberAuthHelper, startLogin shows the auth page and asks for a login token, and a
 * successful token is traded by getMobile for a second token that autoLogin exchanges for user
 * data. Results reach the LoginCallback, with toasts on the activity; cancel and token failure
 * report failure or hand off to LoginActivity. The activity, callback and helper fields are shared
 * with the asynchronous handlers, which return early once release has nulled the activity.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.DataBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.ui.LoginActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import api.ApiClient;

import app.util.RxBus;
import app.util.ToastUtil;

import auth.ui.AbstractAuthPage;
import auth.ui.AuthPageDialog;

import printer.BannerCache;

import rx.Subscriber;

public class OneKeyLoginManager {
    private static final String TAG = "c";

    private PhoneNumberAuthHelper authHelper;

    private AbstractAuthPage loginView;

    private Activity activity;

    private TokenResultListener authListener;

    /**
     * May be null; every use checks it first.
     */
    private LoginCallback callback;

    public OneKeyLoginManager(Activity activity, LoginCallback callback) {
        this.callback = callback;
        this.activity = activity;
        initAuthHelper();
    }

    private void loginWithToken(String token) {
        String deviceId = BannerCache.getInstance().getDeviceId();
        ApiClient.getInstance().autoLogin(token, deviceId, YabeiApp.registrationId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                // A null activity means release ran, so a late network result is dropped.
                if (activity == null)
                    return;
                ToastUtil.show(activity, e.getMessage(), Toast.LENGTH_SHORT);
                if (callback != null)
                    callback.onLoginFailed(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                if (activity == null)
                    return;
                UserInfoBean bean = (UserInfoBean) o;
                // Only code "200" logs the user in; any other code just toasts the server message,
                // leaving the auth page open and the callback unnotified.
                if (bean.getCode().equals("200")) {
                    BannerCache.getInstance().setPrivacyChecked(true);
                    saveUserInfo(bean);
                    authHelper.quitLoginPage();
                    RxBus.getInstance().post(bean);
                    if (callback != null)
                        callback.onLoginSuccess();
                    ToastUtil.show(activity, "登陆成功", Toast.LENGTH_SHORT);
                } else {
                    ToastUtil.show(activity, bean.getMsg(), Toast.LENGTH_LONG);
                }
            }
        });
    }

    private void fetchAccessToken(String token) {
        ApiClient.getInstance().getMobile(token, new Subscriber<Object>() {
            @Override
            public void onCompleted() {}

            @Override
            public void onError(Throwable e) {
                if (activity == null)
                    return;
                ToastUtil.show(activity, e.getMessage(), Toast.LENGTH_SHORT);
                if (callback != null)
                    callback.onLoginFailed(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                if (activity == null)
                    return;
                DataBean bean = (DataBean) o;
                // The data string from getMobile becomes the token for autoLogin.
                loginWithToken(bean.getData());
            }
        });
    }

    /**
     * Cancel quits the page and reports failure; an exception from quitLoginPage is printed and
     * skips the failure report.
     */
    private void onCancelClick(View v) {
        try {
            authHelper.quitLoginPage();
            if (callback != null)
                callback.onLoginFailed("用户取消登陆");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notifies the callback before quitting the page, so the switch is reported even if
     * quitLoginPage then throws.
     */
    private void onSwitchToAccountLogin(Context context) {
        try {
            if (callback != null)
                callback.onSwitchAccount();
            authHelper.quitLoginPage();
            ToastUtil.show(this.activity, "切换到账号登录方式", Toast.LENGTH_SHORT);
            Intent intent = new Intent(this.activity, LoginActivity.class);
            // Request code 2001 lets the activity recognize the account login result in
            // onActivityResult.
            activity.startActivityForResult(intent, 2001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveUserInfo(UserInfoBean bean) {
        YabeiApp.setUserInfo(bean);
        BannerCache.getInstance().saveUserInfo(YabeiApp.getUserInfo());
        ApiClient.getInstance().setToken(bean.getData().getUser().getToken());
    }

    private void initAuthHelper() {
        this.authListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "获取token失败：" + s);
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    String resultCode = tokenRet.getCode();
                    // Code "700000" only reports failure with the library's message; every other
                    // failure code opens LoginActivity and reports an account switch instead.
                    if ("700000".equals(resultCode)) {
                        authHelper.quitLoginPage();
                        if (callback != null)
                            callback.onLoginFailed(tokenRet.getMsg());
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                        authHelper.quitLoginPage();
                        if (callback != null)
                            callback.onSwitchAccount();
                    }
                    // Clearing the listener after either branch stops further token events; if
                    // parsing throws, the catch skips this and the listener stays set.
                    authHelper.setAuthListener(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    String resultCode = tokenRet.getCode();
                    // Code "600001" is only logged; only "600000" proceeds to fetchAccessToken and
                    // clears the listener.
                    if ("600001".equals(resultCode))
                        Log.i(TAG, "唤起授权页成功：" + s);
                    if ("600000".equals(resultCode)) {
                        Log.i(TAG, "获取token成功：" + resultCode);
                        fetchAccessToken(tokenRet.getToken());
                        authHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        this.authHelper = PhoneNumberAuthHelper.getInstance(this.activity, this.authListener);
    }

    public void startLogin() {
        boolean privacyChecked = BannerCache.getInstance().isPrivacyChecked();
        // The cast requires create to return an AuthPageDialog.
        this.loginView = AbstractAuthPage.create(this.activity, this.authHelper, privacyChecked);
        ((AuthPageDialog) this.loginView)
                .setClickListener(view -> onCancelClick(view))
                .setCustomInterface(context -> onSwitchToAccountLogin(context));
        this.loginView.configureAuthPage();
        // Outcomes arrive through authListener's onTokenSuccess or onTokenFailed.
        this.authHelper.getLoginToken(this.activity, 5000);
    }

    /**
     * Nulls the shared fields so pending handlers return early; startLogin must not be called
     * afterwards, since authHelper and activity are then null.
     */
    public synchronized void release() {
        PhoneNumberAuthHelper helper = this.authHelper;
        if (helper != null) {
            helper.setAuthListener(null);
        }
        this.activity = null;
        this.callback = null;
        this.authHelper = null;
    }
}
