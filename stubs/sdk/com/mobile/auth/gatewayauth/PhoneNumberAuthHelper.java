// Stand-in for the carrier number-auth SDK's PhoneNumberAuthHelper: no carrier gateway here, so the token is made on this device from the SIM's line number; the auth page is the SDK's LoginAuthActivity.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.auth.gatewayauth.model.TokenRet;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhoneNumberAuthHelper {
    /**
     * A token is this prefix and the line number in URL-safe Base64 without padding, e.g.
     * "onekey:MTM4MDAxMzgwMDA" for 13800138000; the backend decodes it back to the number.
     */
    public static final String TOKEN_PREFIX = "onekey:";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TokenResultListener authListener;
    private AuthUIConfig uiConfig = new AuthUIConfig.Builder().create();
    private final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    private final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    /** The helper whose page the next LoginAuthActivity shows. */
    static PhoneNumberAuthHelper pageOwner;
    private String pageNumber;
    private Activity authPage;

    private PhoneNumberAuthHelper(Context context, TokenResultListener listener) {
        this.context = context.getApplicationContext();
        this.authListener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(context, listener);
    }

    public void setAuthListener(TokenResultListener listener) {
        this.authListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.uiConfig = config;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
        viewConfigs.put(viewId, config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    /**
     * "CMCC", "CUCC" or "CTCC" from the SIM's operator code; "" when it matches none.
     */
    public String getCurrentCarrierName() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000": case "46002": case "46004": case "46007": case "46008":
                return "CMCC";
            case "46001": case "46006": case "46009":
                return "CUCC";
            case "46003": case "46005": case "46011":
                return "CTCC";
            default:
                return "";
        }
    }

    /**
     * The timeout is ignored here. This stub only checks whether a line number can be read, while
     * the SDK prefetches over the carrier network within that limit.
     */
    public void accelerateLoginPage(int timeout, final PreLoginResultListener listener) {
        final String vendor = getCurrentCarrierName();
        final boolean hasNumber = !TextUtils.isEmpty(lineNumber());
        mainHandler.post(() -> {
            if (hasNumber) {
                listener.onTokenSuccess(vendor);
            } else {
                listener.onTokenFailed(vendor, noSimResult());
            }
        });
    }

    /**
     * Without a line number it fails with code 600007 (no SIM). Otherwise it opens the auth page (LoginAuthActivity)
     * over the calling activity and reports 600001; the login button then reports 600000 with the token, and leaving
     * the page with back reports 700000.
     */
    public void getLoginToken(Context activityContext, int timeout) {
        final String number = lineNumber();
        if (TextUtils.isEmpty(number)) {
            deliver(false, noSimResult());
            return;
        }
        quitLoginPage();
        pageOwner = this;
        pageNumber = number;
        Intent intent = new Intent(activityContext, LoginAuthActivity.class);
        if (!(activityContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activityContext.startActivity(intent);
        deliver(true, result("600001", "唤起授权页成功", null));
    }

    public void quitLoginPage() {
        if (authPage != null) {
            authPage.finish();
            authPage = null;
        }
    }

    private String lineNumber() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            // without READ_PHONE_STATE the number cannot be read, as with no SIM
            return null;
        }
    }

    private String noSimResult() {
        return result("600007", "未检测到sim卡", null);
    }

    private String result(String code, String msg, String token) {
        return new TokenRet(getCurrentCarrierName(), code, msg, token).toJsonString();
    }

    private void deliver(final boolean success, final String ret) {
        mainHandler.post(() -> {
            TokenResultListener listener = authListener;
            if (listener == null) {
                return;
            }
            if (success) {
                listener.onTokenSuccess(ret);
            } else {
                listener.onTokenFailed(ret);
            }
        });
    }

    /** Builds the page into the auth activity that has just been created for this helper. */
    void showAuthPage(final Activity page) {
        authPage = page;
        final String number = pageNumber;
        final AuthUIConfig ui = uiConfig;
        Context ctx = page;
        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        for (AuthRegisterXmlConfig xml : xmlConfigs) {
            View view = LayoutInflater.from(ctx).inflate(xml.getLayoutId(), root, false);
            root.addView(view);
            AbstractPnsViewDelegate delegate = xml.getDelegate();
            delegate.setRootView(view);
            delegate.onViewCreated(view);
        }

        RelativeLayout body = new RelativeLayout(ctx);
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        String masked = number.length() > 7 ? number.substring(0, 3) + "****" + number.substring(number.length() - 4) : number;
        body.addView(textView(ctx, masked, ui.numberSizeDp), centered(ctx, ui.numFieldOffsetY));
        body.addView(textView(ctx, ui.sloganText, ui.sloganTextSizeDp), centered(ctx, ui.sloganOffsetY));
        Button login = new Button(ctx);
        login.setText(ui.logBtnText);
        login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, ui.logBtnTextSizeDp);
        RelativeLayout.LayoutParams loginParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(ctx, ui.logBtnHeight));
        loginParams.setMargins(dp(ctx, ui.logBtnMarginLeftAndRight), dp(ctx, ui.logBtnOffsetY), dp(ctx, ui.logBtnMarginLeftAndRight), 0);
        body.addView(login, loginParams);
        for (final AuthRegisterViewConfig config : viewConfigs.values()) {
            View view = config.getView();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Each registered view goes into the body with default layout params, so getRootViewId
            // is never read. The SDK places the view in the page area that this id names.
            body.addView(view);
            if (config.getCustomInterface() != null) {
                view.setOnClickListener(v -> config.getCustomInterface().onClick(v.getContext()));
            }
        }

        final CheckBox privacy = new CheckBox(ctx);
        privacy.setText(ui.privacyBefore + ui.appPrivacyOneName
                + (ui.appPrivacyTwoName == null ? "" : "、" + ui.appPrivacyTwoName));
        privacy.setTextSize(TypedValue.COMPLEX_UNIT_SP, ui.privacyTextSize);
        privacy.setChecked(ui.privacyState || ui.checkboxHidden);
        if (ui.checkboxHidden) {
            privacy.setButtonDrawable(null);
        }
        root.addView(privacy);

        login.setOnClickListener(v -> {
            if (!privacy.isChecked()) {
                Toast.makeText(v.getContext(), "请同意服务条款", Toast.LENGTH_SHORT).show();
                return;
            }
            String token = TOKEN_PREFIX + Base64.encodeToString(number.getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            deliver(true, result("600000", "获取token成功", token));
        });
        page.setContentView(root);
    }

    /** The page was left with back: the user cancelled. */
    void onPageCancelled(Activity page) {
        if (authPage == page) {
            authPage = null;
            deliver(false, result("700000", "用户取消操作", null));
        }
    }

    private static TextView textView(Context ctx, String text, int sizeDp) {
        TextView view = new TextView(ctx);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        return view;
    }

    private static RelativeLayout.LayoutParams centered(Context ctx, int topDp) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(ctx, topDp);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        return params;
    }

    private static int dp(Context ctx, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics());
    }
}
