/*
 * Gives each screen that extends it a portrait lock where the platform allows, a receiver for the
 * app's exit broadcast, and view binding plus status bar tinting inside setContentView. It keeps
 * the signed-in user in step across YabeiApp, BannerCache and the ApiClient token. Results of the
 * one-key login flow, and of request code 2001, become the onResultOk and onResultCanceled hooks,
 * which get the code stored by the last login request.
 */
package com.elvino.yabei.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.ExitAppReceiver;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.UserInfoBean;
import com.trello.rxlifecycle.components.RxActivity;

import java.lang.reflect.Method;

import api.ApiClient;

import app.util.RxBus;
import app.util.ToastUtil;

import login.LoginCallback;
import login.OneKeyLoginManager;

import printer.BannerCache;

public class BaseActivity extends RxActivity {

    /**
     * Hooks for subclasses; both receive the code given to the latest requestPermissionWithCode
     * call, or -1 if there was none, not the activity request code.
     */
    protected void onResultOk(int requestCode) {
    }

    protected void onResultCanceled(int requestCode) {
    }

    /**
     * Uses reflection on the internal window styleable and ActivityInfo.isTranslucentOrFloating to
     * learn whether this theme is translucent or floating; any reflection failure yields false.
     */
    private boolean isWindowTranslucent() {
        boolean translucent = false;
        try {
            TypedArray typedArray = obtainStyledAttributes((int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null));
            Method getActivityOptionsMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            getActivityOptionsMethod.setAccessible(true);
            translucent = (Boolean) getActivityOptionsMethod.invoke(null, typedArray);
            getActivityOptionsMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translucent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 26 a translucent window is left without a fixed orientation
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !isWindowTranslucent()) {
            // Android 8.0 throws when a translucent or floating activity requests a fixed
            // orientation, so that case skips the lock.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Registered per activity instance and unregistered in onDestroy, so every live screen
        // receives the exit broadcast.
        registerExitReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterExitReceiver();
        if (permissionHelper != null) {
            permissionHelper.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop of any subclass, not once per app start.
        YabeiApp.initSdkInBackground(getApplicationContext());
    }

    protected void setStatusBarColor() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue_v2), 0);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding right after inflation means the @BindView fields of subclasses are non-null once
        // setContentView returns.
        ButterKnife.bind(this);
        setStatusBarColor();
    }


    public void openPage(Class<?> cls) {
        startActivity(new Intent(BaseActivity.this, cls));
    }

    private ExitAppReceiver exitReceiver = new ExitAppReceiver();

    private void registerExitReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.elvino.yabei.EXIT_APP_ACTION");
        registerReceiver(exitReceiver, intentFilter);
    }

    private void unregisterExitReceiver() {
        unregisterReceiver(exitReceiver);
    }

    public void goHomeAndLogStat() {
        Intent intent = new Intent(BaseActivity.this, MainActivityV2.class);
        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivityV2 forward and finishes the
        // activities above it, instead of creating a new instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        RxBus.getInstance().post("backhome");
    }

    public void backToMain() {
        Intent intent = new Intent(BaseActivity.this, MainActivityV2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    public void logout() {
        // Logging out stores an empty UserInfoBean both in memory and in BannerCache, and clears
        // the API token.
        UserInfoBean userInfoBean = new UserInfoBean();
        BannerCache.getInstance().saveUserInfo(userInfoBean);
        YabeiApp.setUserInfo(userInfoBean);
        ApiClient.getInstance().setToken("");
    }

    public void copyToClipboard(String msg, String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(text);//复制文本
        ToastUtil.show(BaseActivity.this, msg, Toast.LENGTH_LONG);
    }

    private OneKeyLoginManager permissionHelper;
    /**
     * Stays -1 until a login request stores its code; the login callbacks and the 2001 result read
     * it when they fire.
     */
    private int requestCode = -1;

    public void saveLoginUser(UserInfoBean user) {
        YabeiApp.setUserInfo(user);
        BannerCache.getInstance().saveUserInfo(YabeiApp.getUserInfo());
        ApiClient.getInstance().setToken(user.getData().getUser().getToken());
    }

    public void requestPermission() {
        requestPermissionWithCode(-1);
    }

    public void requestPermissionWithCode(final int requestCode) {
        this.requestCode = requestCode;
        // A previous manager is released before a new one replaces it, so only one login flow is
        // held at a time.
        if (permissionHelper != null) {
            permissionHelper.release();
        }
        permissionHelper = new OneKeyLoginManager(BaseActivity.this, new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                onResultOk(BaseActivity.this.requestCode);
            }

            @Override
            public void onSwitchAccount() {
            }

            @Override
            public void onLoginFailed(String msg) {
                onResultCanceled(BaseActivity.this.requestCode);
            }
        });
        permissionHelper.startLogin();
    }

    public void updateUser(UserInfoBean.DataBean.UserBean newUser) {
        // The user info is reloaded from BannerCache first, so only the user part of the stored
        // record is replaced; if the cache returns null, the in-memory info becomes null and
        // nothing is saved.
        YabeiApp.setUserInfo(BannerCache.getInstance().getUserInfo());
        if (YabeiApp.getUserInfo() != null) {
            YabeiApp.getUserInfo().getData().setUser(newUser);
            BannerCache.getInstance().saveUserInfo(YabeiApp.getUserInfo());
            ApiClient.getInstance().setToken(newUser.getToken());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2001 is handled here; any result other than RESULT_OK, including a
        // cancel, goes to onResultCanceled.
        switch (requestCode) {
            case 2001:
                if (resultCode == RESULT_OK) {
                    onResultOk(this.requestCode);
                } else {
                    onResultCanceled(this.requestCode);
                }
                break;
            default:
                break;
        }
    }
}
