package com.elvino.yabei.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import api.ApiClient;

import app.util.AppUtils;
import app.util.PermissionRequester;
import app.util.RxBus;
import app.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import callback.Callback;

import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.ExitAppReceiver;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.MsgListBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.fragment.GuJiaFragment;
import com.elvino.yabei.fragment.HomeV2Fragment;
import com.elvino.yabei.fragment.MsgFragment;
import com.elvino.yabei.fragment.WodeV2Fragment;
import com.elvino.yabei.ui.clerk.ClerkMainActivity;
import com.elvino.yabei.ui.service.ServiceMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import login.LoginCallback;
import login.OneKeyLoginManager;

import printer.BannerCache;

import rx.Subscriber;
import rx.Subscription;

/**
 * 新版本+新版底部导航
 */

public class MainActivityV2  extends FragmentActivity {
    @BindView(R.id.iv_splan)
    ImageView ivSplan;
    @BindView(R.id.home_tab)
    RadioButton rbHomeTab;
    @BindView(R.id.gujia_tab)
    RadioButton rbGujiaTab;
    @BindView(R.id.msg_tab)
    RadioButton rbMsgTab;
    @BindView(R.id.wode_tab)
    RadioButton rbWodeTab;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;

    HomeV2Fragment homeFragment;
    WodeV2Fragment wodeFragment;
    GuJiaFragment guJiaFragment;
    MsgFragment msgFragment;

    /**
     * Key for the bus subscriptions made in onCreate and removed in onDestroy; also the log tag.
     */
    public final String tag = getClass().getSimpleName();
    private long lastBackPressTime;
    private OneKeyLoginManager authHelper;

    /**
     * Every fragment put in the container. hideOtherFragments walks this list, so a fragment
     * missing from it is never hidden.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Passed to ApiClient as its listener. Any event, whatever its content, starts the one-key
     * login flow.
     */
    private Callback<Object> eventConsumer = this :: onEventReceived;
    private ExitAppReceiver exitReceiver = new ExitAppReceiver();
    /**
     * Stays false when onCreate returns early, so onDestroy can skip the unregister.
     */
    private boolean exitReceiverRegistered;

    /**
     * Acts only on a fragment not yet attached, so switching tabs again never adds it twice or
     * lists it twice.
     */
    private void showFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_fragment, fragment)
                    .commit();
            fragments.add(fragment);
        }
    }

    /**
     * Used after recreation, where the fragment manager has already re-attached the fragments;
     * they only need recording here.
     */
    private void addFragment(Fragment fragment) {
        if (fragment != null){
            fragments.add(fragment);
        }
    }

    /**
     * Runtime permissions exist only from API 23. Before privacy consent nothing is requested; the
     * consent path in onActivityResult calls this again.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        if (BannerCache.getInstance().isPrivacyAgreed()){
            final PermissionRequester requester = new PermissionRequester(this) {
                @Override
                public void onDenied() {
                    super.onDenied();
                }

                @Override
                public void onGranted() {
                    Log.d("HLD", "permissionSuccess");
                }
            };
            requester.requestIfNeeded(1091);
        }

    }
    /**
     * The badge shows the unread total and hides at zero. Errors are ignored, so a failed query
     * leaves the badge as it was.
     */
    private void refreshMsgCount() {
        if (!YabeiApp.isLoggedIn()) {
            return;
        }
        ApiClient.getInstance().getMessageList(1, 1, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                MsgListBean bean = (MsgListBean) o;
                if (bean.getTotal() == 0) {
                    tvMsgCount.setVisibility(View.GONE);
                } else {
                    tvMsgCount.setVisibility(View.VISIBLE);
                    tvMsgCount.setText("" + bean.getTotal());
                }
            }
        });
    }
    private void onEventReceived(Object event){
        startAuth();
    }
    /**
     * Both String subscribers see every String on the bus; this one reacts only to "backhome".
     * Checking the home tab runs onCheckedChanged, which switches the visible fragment.
     */
    private void onBackHomeEvent(String event){
        switch (event){
            case "backhome":
                rbHomeTab.setChecked(true);
                break;
        }
    }

    private static void ignoreError(Throwable t) {
    }

    /**
     * The row's type must be non-null. "1" opens the payment page; any other value opens the
     * notice detail.
     */
    private void openMsgDetail(MsgListBean.RowsBean data) {
        //点击打开消息详情
        Intent intent;
        if (data.getType().equals("1")) {
            //支付打开支付页面
            intent = new Intent(this, MsgForPayActivity.class);
            intent.putExtra("msg", data);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            //打开消息详情
            intent = new Intent(this, MsgForNoticeDetailActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("msg", data);
        }
        startActivity(intent);
    }

    private static void ignoreMessageError(Throwable t) {
    }

    /**
     * Ignores every String except "message", including the "backhome" meant for onBackHomeEvent.
     */
    private void onMessageEvent(String event) {
        switch (event){
            case "message":
                if (YabeiApp.isLoggedIn()) {
                    refreshMsgCount();
                }
                break;
            default:
                break;
        }
    }

    private static void ignorePushError(Throwable t) {
    }

    private void registerExitReceiver(){
        // 创建一个IntentFilter对象
        IntentFilter filter = new IntentFilter();
        // 添加你想要接收的广播Action
        filter.addAction("com.elvino.yabei.EXIT_APP_ACTION");
        // 注册广播接收器
        registerReceiver(exitReceiver, filter);
        exitReceiverRegistered = true;
    }
    private void unregisterExitReceiver(){
        // 未注册时（onCreate 提前结束）不能注销
        if (!exitReceiverRegistered) {
            return;
        }
        // 注销广播接收器
        unregisterReceiver(exitReceiver);
        exitReceiverRegistered = false;
    }
    /**
     * Each tab's fragment is created on first use, then shown, and one analytics event is sent. An
     * unknown label changes nothing.
     */
    private void selectTab(String tab){
        switch (tab){
            case "首页": {
                if (homeFragment == null) {
                    homeFragment = new HomeV2Fragment();
                }
                showFragment(homeFragment);
                hideOtherFragments(homeFragment);
                Map<String , Object> map = new HashMap<String, Object>(); // 创建一个HashMap对象
                map.put("click", "homepage");
                MobclickAgent.onEventObject(MainActivityV2.this, "event-homepage-click", map);
                break;
            }
            case "估价": {
                if (guJiaFragment == null) {
                    guJiaFragment = new GuJiaFragment();
                }
                showFragment(guJiaFragment);
                hideOtherFragments(guJiaFragment);
                Map<String , Object> map = new HashMap<String, Object>(); // 创建一个HashMap对象
                map.put("click", "gujia");
                MobclickAgent.onEventObject(MainActivityV2.this, "event-gujiapage-click", map);
                break;
            }
            case "消息": {
                if (msgFragment == null) {
                    msgFragment = new MsgFragment();
                }
                showFragment(msgFragment);
                hideOtherFragments(msgFragment);
                Map<String , Object> map = new HashMap<String, Object>(); // 创建一个HashMap对象
                map.put("click", "msg");
                MobclickAgent.onEventObject(MainActivityV2.this, "event-orderpage-click", map);
                break;
            }
            case "我的": {
                if (wodeFragment == null) {
                    wodeFragment = new WodeV2Fragment();
                }
                showFragment(wodeFragment);
                hideOtherFragments(wodeFragment);
                Map<String , Object> map = new HashMap<String, Object>(); // 创建一个HashMap对象
                map.put("click", "wode");
                MobclickAgent.onEventObject(MainActivityV2.this, "event-wodepage-click", map);
                break;
            }
            default:
                break;
        }
    }
    /**
     * Fades the splash overlay from opaque to transparent over 1500 ms. fillAfter holds it
     * transparent, and GONE at the end takes it out of layout and touch handling.
     */
    private void playSplashAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0);
        alphaAnimation.setDuration(1500);
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivSplan.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivSplan.setAnimation(alphaAnimation);
    }
    /**
     * Besides the target, only fragments recorded in the list are touched.
     */
    private void hideOtherFragments(Fragment showFragment) {
        for (Fragment fragment : fragments) {
            if (fragment != showFragment) {
                getSupportFragmentManager().beginTransaction()
                        .hide(fragment)
                        .commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction()
                .show(showFragment)
                .commitAllowingStateLoss();
    }
    /**
     * Double press to exit. A press more than 2000 ms after the last stamp only toasts and
     * restamps. Example: a press at 10000 ms and another at 11500 ms (gap 1500) exits; one at
     * 12500 ms instead (gap 2500) toasts again. lastBackPressTime starts at 0, so the first press
     * always toasts.
     */
    public void exitApp(){
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.show(this, "再按一次退出", Toast.LENGTH_SHORT);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Analytics is told before the process ends; System.exit then ends the process after
            // finish.
            MobclickAgent.onKillProcess(this);
            finish();
            System.exit(0);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2001 only logs. 3 comes from the guide page and 2 from the privacy page, both started in
        // onCreate. Result codes other than OK or CANCELED do nothing.
        if (requestCode == 2001) {
            if (resultCode == RESULT_OK) {
                Log.d(tag, "onSuccess");
            } else if (resultCode == RESULT_CANCELED) {
                Log.d(tag, "onCancel");

            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                //用户同意隐私协议
                YabeiApp.initThirdPartySdks();
                requestPermission();
            } else if (resultCode == RESULT_CANCELED) {
                //用户拒绝隐私协议，关闭页面
                finish();
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                //用户同意隐私协议
                YabeiApp.initThirdPartySdks();
                requestPermission();
            } else if (resultCode == RESULT_CANCELED) {
                //用户拒绝隐私协议，关闭页面
                finish();
            }
        }
    }
    @OnCheckedChanged({R.id.home_tab, R.id.gujia_tab, R.id.msg_tab, R.id.wode_tab })
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unchecked transitions are ignored, including those this method causes by clearing the
        // other tabs. Tapping the current tab fires nothing, since a CompoundButton notifies only
        // on a state change.
        if (checked){
            switch (button.getId()) {
                case R.id.home_tab:
                    rbGujiaTab.setChecked(false);
                    rbMsgTab.setChecked(false);
                    rbWodeTab.setChecked(false);
                    selectTab("首页");
                    break;
                case R.id.gujia_tab:
                    rbHomeTab.setChecked(false);
                    rbMsgTab.setChecked(false);
                    rbWodeTab.setChecked(false);
                    selectTab("估价");
                    break;
                case R.id.msg_tab:
                    rbHomeTab.setChecked(false);
                    rbGujiaTab.setChecked(false);
                    rbWodeTab.setChecked(false);
                    selectTab("消息");
                    break;
                case R.id.wode_tab:
                    rbHomeTab.setChecked(false);
                    rbGujiaTab.setChecked(false);
                    rbMsgTab.setChecked(false);
                    selectTab("我的");
                    break;
            }
        }
    }
    @OnClick(R.id.sign_iv)
    public void onClick(View view){
        startActivity(new Intent(this, ApplyV2Activity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that only brings an existing task to the front is closed at once. It returns
        // before views, subscriptions and the receiver are set up, which onDestroy must tolerate.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main_v2);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        playSplashAnimation();

        if (homeFragment == null) {
            homeFragment = new HomeV2Fragment();
        }
        // After recreation the fragment manager restores the fragments itself. They are only
        // looked up by the keys written in onSaveInstanceState and recorded, not added again.
        if (savedInstanceState != null) {
            homeFragment = (HomeV2Fragment) getSupportFragmentManager().getFragment(savedInstanceState, "homeFragment");
            wodeFragment = (WodeV2Fragment) getSupportFragmentManager().getFragment(savedInstanceState, "wodeFragment");
            guJiaFragment = (GuJiaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "guJiaFragment");
            msgFragment = (MsgFragment) getSupportFragmentManager().getFragment(savedInstanceState, "msgFragment");
            if (homeFragment!= null){
                addFragment(homeFragment);
            }
            if (guJiaFragment!= null){
                addFragment(guJiaFragment);
            }
            if (msgFragment!= null){
                addFragment(msgFragment);
            }
            if (wodeFragment != null){
                addFragment(wodeFragment);
            }

        }else {
            showFragment(homeFragment);
            hideOtherFragments(homeFragment);
        }

        ApiClient.getInstance().setLoginCallback(eventConsumer);
        // Errors in all three subscriptions are swallowed by the empty handlers.
        Subscription successSubscribe = RxBus.getInstance().subscribe(String.class, event -> {
                onBackHomeEvent(event);

        }, MainActivityV2::ignoreError);
        RxBus.getInstance().addSubscription(tag, successSubscribe);
        Subscription subscribe = RxBus.getInstance().subscribe(MsgListBean.RowsBean.class, event -> {
            openMsgDetail(event);

        }, MainActivityV2::ignoreMessageError);
        Subscription subscribe2 = RxBus.getInstance().subscribe(String.class, msgEvent -> {
            onMessageEvent(msgEvent);

        }, MainActivityV2::ignorePushError);

        // Two subscriptions sit under tag and one under "message"; onDestroy removes both keys.
        RxBus.getInstance().addSubscription(tag, subscribe);
        RxBus.getInstance().addSubscription("message", subscribe2);
        // A saved version that differs from the running one counts as a first launch and shows the
        // guide. Otherwise the privacy page appears until consent is stored.
        if (!BannerCache.getInstance().getSavedVersion().equals(AppUtils.getVersionName(this))) {
            //第一次启动
            startActivityForResult(new Intent(this, GuideActivity.class), 3);
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        } else {
            if (BannerCache.getInstance().isPrivacyAgreed()) {
                requestPermission();
            } else {
                startActivityForResult(new Intent(this, PrivacyActivity.class), 2);
            }
        }
        // Registered last, so the flag is set only when onCreate runs to the end.
        registerExitReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unsubscribe("message");
        RxBus.getInstance().unsubscribe(tag);
        if (authHelper != null) {
            authHelper.release();
        }
        unregisterExitReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 keeps a held back key from counting as the second press. Returning true
        // stops the default back handling from closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitApp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserInfoBean bean = YabeiApp.getUserInfo();
        // getUserInfo must be non-null while logged in. Clerk ("S") and customer ("C") accounts,
        // matched case-insensitively, move to their own main screen and this one finishes. Other
        // account types stay here.
        if (YabeiApp.isLoggedIn()) {
            ApiClient.getInstance().setToken(bean.getData().getUser().getToken());
            Intent intent;
            if (bean.getData().getUserType().equalsIgnoreCase("S")) {
                //登陆了并且在登陆状态的是店员账号 跳转到相应的页面
                intent = new Intent(this, ClerkMainActivity.class);
                startActivity(intent);
                finish();
            } else if (bean.getData().getUserType().equalsIgnoreCase("C")) {
                //登陆了并且在登陆状态的是顾客账号 跳转到顾客页面
                intent = new Intent(this, ServiceMainActivity.class);
                startActivity(intent);
                finish();
            }
        }
        refreshMsgCount();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys must match those read in onCreate. References are stored before super saves the
        // state.
        if (homeFragment != null) {
            getSupportFragmentManager().putFragment(outState, "homeFragment", homeFragment);
        }
        if (guJiaFragment != null) {
            getSupportFragmentManager().putFragment(outState, "guJiaFragment", guJiaFragment);
        }
        if (msgFragment != null) {
            getSupportFragmentManager().putFragment(outState, "msgFragment", msgFragment);
        }
        if (wodeFragment != null) {
            getSupportFragmentManager().putFragment(outState, "wodeFragment", wodeFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        YabeiApp.initSdkInBackground(getApplicationContext());
    }

    /**
     * Releases the previous helper first, so only one login flow is live. onDestroy releases the
     * last one.
     */
    public void startAuth() {
        if (authHelper != null) {
            authHelper.release();
        }
        authHelper = new OneKeyLoginManager(this, new LoginCallback() {
            @Override
            public void onLoginSuccess() {
                //登录成功
                Log.d(tag, "onSuccess");
            }

            @Override
            public void onSwitchAccount() {
                Log.d(tag, "onSwitch");
            }

            @Override
            public void onLoginFailed(String s) {
                //用户取消登录
                Log.d(tag, "onCancel：" + s);
            }
        });
        authHelper.startLogin();
    }
}
