/*
 * Configures the auth helper's login page as a dialog anchored to the bottom of the screen.
 * configureAuthPage first clears earlier registrations and picks an orientation. It then registers
 * a switch-account text button and an XML title bar with a close button, and finally sets the UI
 * config with privacy links, slogan and login button. Clicks on these two custom controls go to
 * the optional CustomInterface and OnClickListener, which are set through chainable setters. Both
 * fields are read at click time, so they may be set before or after configuration.
 */
package auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.elvino.yabei.R;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import api.ApiUrls;

public class AuthPageDialog extends AbstractAuthPage {
    /**
     * Receives clicks on the close button of the XML title bar; while null, those clicks do
     * nothing.
     */
    private View.OnClickListener clickListener;
    /**
     * Starting state of the privacy checkbox, replaced in the constructor and later passed to
     * setPrivacyState.
     */
    private boolean privacyChecked=false;
    /**
     * Receives clicks on the switch-account button through notifyCustomClick; while null, those
     * clicks do nothing.
     */
    private CustomInterface customInterface;


    public AuthPageDialog(Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper, boolean privacyState) {
        super(activity, phoneNumberAuthHelper);

        this.privacyChecked =privacyState;

    }

    /**
     * Returns this so it can be chained with setClickListener.
     */
    public AuthPageDialog setCustomInterface(CustomInterface customInterface) {
        this.customInterface = customInterface;
        return this;
    }

    public AuthPageDialog setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    private void notifyCustomClick(Context context) {
        if (customInterface !=null) {
            customInterface.onClick(context);
        }
    }

    @Override
    public void configureAuthPage() {
        //清除自定义配置：在显示授权页面前，首先清除之前可能添加过的自定义配置，以确保新的配置不会与旧的配置冲突。
        authHelper.removeAuthRegisterXmlConfig();
        authHelper.removeAuthRegisterViewConfig();

        int orientation;
        // On API 26 the page takes the orientation of the activity behind it instead of fixing
        // sensor portrait. The same value goes both to applyWindowSettings and to
        // setScreenOrientation.
        if (Build.VERSION.SDK_INT == 26) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        applyWindowSettings(orientation);

        // The key "switch_msg" names this registration. The button sits 134 dp from the top of
        // root view 0, and each click goes to notifyCustomClick with the context the helper
        // supplies.
        authHelper.addAuthRegistViewConfig("switch_msg",
                new AuthRegisterViewConfig.Builder().setView(
                        createSwitchButton(134)) //切换账号
                        .setRootViewId(0)
                        .setCustomInterface(context -> notifyCustomClick(context))
                        .build()
        );


        // The title bar comes from custom_port_dialog_action_bar. Its close button forwards to
        // clickListener, which lets the caller dismiss the page.
        authHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                        .setLayout(R.layout.custom_port_dialog_action_bar, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // findViewById searches the inflated title-bar layout, so that layout must
                        // contain btn_close.
                        findViewById(R.id.btn_close).setOnClickListener(v-> onCloseClicked(v));
                    }

                    private void onCloseClicked(View view) {
                        if (clickListener !=null) {
                            clickListener.onClick(view);
                        }
                    }
                })
                .build()
        );

        // The chain maps the helper's carrier code to a display name. "CMCC", "CTCC" and "CUCC"
        // each select their own name, and any other code selects the last one.
        String operator = authHelper.getCurrentCarrierName().equals("CMCC") ? "中国移动"
                : authHelper.getCurrentCarrierName().equals("CTCC") ? "中国电信"
                : authHelper.getCurrentCarrierName().equals("CUCC") ? "中国联通" : "阿里云";
        // The slogan is the chosen name followed by the service phrase. For example, "CUCC" gives
        // the third carrier name plus that phrase.
        String text = operator + "提供认证服务";


        // ApiUrls.urls needs at least two entries. Orientation must match the value passed
        // to applyWindowSettings.
        authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                        // 用户协议和隐私协议 名字
                        .setAppPrivacyOne("《用户协议》", ApiUrls.urls[0])
                        .setAppPrivacyColor(Color.GRAY, Color.parseColor("#0B8EE9"))
                        .setAppPrivacyTwo("《隐私协议》", ApiUrls.urls[1])
                        .setAppPrivacyColor(Color.GRAY, Color.parseColor("#0B8EE9"))
                        .setWebViewStatusBarColor(0xff0b8ee9)
                        .setWebNavColor(0xff0b8ee9)
                        .setPrivacyTextSize(12)
                        .setPrivacyBefore("登录即代表您已经同意")
                        .setNavHidden(true)
                        .setSwitchAccHidden(true)
                        // 协议复选框是否默认勾选
                        .setPrivacyState(privacyChecked)
                        // 显示协议复选框
                        .setCheckboxHidden(false)
                        .setNumFieldOffsetY(0)
                        .setNumberSizeDp(27)
                        .setSloganText(text)
                        .setSloganOffsetY(45)
                        .setSloganTextSizeDp(12)
                        .setLogBtnOffsetY(75)
                        .setLogBtnHeight(44)
                        .setLogBtnMarginLeftAndRight(30)
                        .setLogBtnTextSizeDp(14)
                        .setLogBtnText("本机号码登录")
                        .setPageBackgroundPath("dialog_page_background")
                        .setAuthPageActIn("anim_bottom_onkey_login_in", "anim_bottom_onkey_login_out")
                        .setAuthPageActOut("anim_bottom_onkey_login_in", "anim_bottom_onkey_login_out")
                        .setVendorPrivacyPrefix("《")
                        .setVendorPrivacySuffix("》")
                        .setDialogHeight(300)
                        .setDialogBottom(true)
                        .setScreenOrientation(orientation)
                        .create()
        );
    }
}
