/*
 * Base for the one-tap phone-number login pages. It holds the launching activity, that activity's
 * application context and the auth helper, and its static factory returns the dialog variant.
 * Subclasses implement configureAuthPage and use the shared helpers to build a centred
 * switch-account text button and to apply window settings before they register their views with
 * the helper.
 */
package auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import app.util.DisplayUtils;

public abstract class AbstractAuthPage {

    /**
     * The activity that shows the page; custom views such as the switch button are constructed on
     * it.
     */
    public Activity activity;
    /**
     * The application context of the activity, used here only for dp-to-px and screen-size
     * conversions.
     */
    public Context context;
    public PhoneNumberAuthHelper authHelper;

    public AbstractAuthPage(Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        this.activity =activity;
        // This stores the application context rather than the activity, so conversions do not hold
        // a reference to the activity through this field.
        this.context = activity.getApplicationContext();
        this.authHelper = phoneNumberAuthHelper;
    }

    /**
     * 创建授权页实例
     * @param activity  唤起授权页的界面
     * @param authHelper 阿里云号码认证助手
     * @param privacyState 协议复选框是否默认勾选
     * @return 弹窗实例
     */
    public static AbstractAuthPage create(Activity activity, PhoneNumberAuthHelper authHelper, boolean privacyState) {
        // Every caller gets an AuthPageDialog whatever the activity. privacyState is passed
        // through unchanged as the default state of the privacy checkbox.
        return new AuthPageDialog(activity, authHelper, privacyState);
    }

    /**
     * 配置授权页及其自定义控件
     */
    public abstract void configureAuthPage();


    /**
     * 创建用于切换账号的文字按钮
     * @param toTop 顶部外边距（dp）
     * @return TextView
     */
    protected View createSwitchButton(int toTop) {

        TextView switchButton =new TextView(activity);
        // Both sizes wrap the text. Only the top margin is set, converted from dp, so toTop of 134
        // becomes 134 dp scaled by the screen density.
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // 设置四边距离
        lps.setMargins(
                0,
                DisplayUtils.dp2px(context,toTop),
                0,
                0
        );

        // 设置布局规则（相对位置）
        lps.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        // 设置文字、颜色和字号
        switchButton.setText("切换账号");
        // Opaque ARGB blue, the same 0B8EE9 shade that AuthPageDialog uses for the privacy links
        // and the web view bars.
        switchButton.setTextColor(0xff0b8ee9);
        // The size is given in sp, so it follows the user's font scale as well as the density.
        switchButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

        // 应用布局参数到按钮
        switchButton.setLayoutParams(lps);
        // The caller registers the button. CENTER_HORIZONTAL only takes effect when the parent is
        // a RelativeLayout.
        return switchButton;
    }


    /**
     * 窗口设置
     */
    protected void applyWindowSettings(int orientation){
        DisplayUtils.px2dp(context, DisplayUtils.getScreenWidth(context));
        DisplayUtils.px2dp(context, DisplayUtils.getScreenHeight(context));

        Display display = activity.getWindowManager().getDefaultDisplay();
        int rotation = display.getRotation();
        // 方向为 SCREEN_ORIENTATION_BEHIND 时读取 Activity 请求的方向
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            orientation=activity.getRequestedOrientation();
        }
    }


}
