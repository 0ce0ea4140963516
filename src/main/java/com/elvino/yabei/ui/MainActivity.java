/*
 * Hosts the main four-tab screen and decides whether the user stays on it. onCreate sets up the
 * window, fades out the splash image, builds the bottom tabs, restores or creates the tab
 * fragments, and subscribes to RxBus events. onResume sends users who have not agreed to privacy
 * to the privacy screen, whose result comes back through onActivityResult, and moves logged-in
 * users of type S or C to their own main screens. Tab taps reach onTabSelected, which lazily
 * creates each fragment, adds it once to the container and hides all the others. The fragments
 * list is shared by showFragment, trackFragment and switchFragment.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import api.ApiClient;
import printer.BannerCache;
import callback.Callback;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.hld.bottomnavigationbar.BottomNavBar;
import com.elvino.yabei.ExitAppReceiver;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.MsgListBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.fragment.DingDanFragment;
import com.elvino.yabei.fragment.GuJiaFragment;
import com.elvino.yabei.fragment.HomeFragment;
import com.elvino.yabei.fragment.WodeFragment;
import com.elvino.yabei.ui.clerk.ClerkMainActivity;
import com.elvino.yabei.ui.service.ServiceMainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import app.util.PermissionRequester;
import app.util.RxBus;
import app.util.ToastUtil;
import widget.TabItem;

public class MainActivity extends FragmentActivity implements BottomNavBar.OnTabSelectListener {


    /**
     * Key under which both RxBus subscriptions are grouped in onCreate, so onDestroy can drop them
     * with one unsubscribe call.
     */
    public final String className = getClass().getSimpleName();
    @BindView(R.id.bottom_navigation_bar2)
    BottomNavBar bottomNavigationBar2;
    @BindView(R.id.iv_splan)
    ImageView ivSplan;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    HomeFragment homeFragment;
    WodeFragment wodeFragment;
    DingDanFragment dingDanFragment;
    GuJiaFragment guJiaFragment;
    /**
     * Starts at 0, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    private long lastBackPressTime;
    /**
     * Every fragment added to or restored into the container; switchFragment hides each entry
     * except the one being shown.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The argument is ignored; it always opens the login screen with request code 1, which
     * onActivityResult deliberately leaves unhandled.
     */
    private Callback<Object> loginCallback = o -> openLogin(o);
    private ExitAppReceiver exitReceiver = new ExitAppReceiver();

    /**
     * Adds the fragment to fl_fragment and records it only when it is not yet added, so repeated
     * tab taps reuse the same instance.
     */
    private void showFragment(Fragment fragment) {
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, fragment).commit();
            fragments.add(fragment);
        }
    }

    /**
     * Used for fragments restored from saved state; the fragment manager has already re-added
     * them, so they only need recording for switchFragment.
     */
    private void trackFragment(Fragment fragment) {
        if (fragment != null) {
            fragments.add(fragment);
        }
    }

    /**
     * Runs only on Android 6.0 and later and only after privacy consent; 1091 is the request code
     * given to the permission helper.
     */
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (BannerCache.getInstance().isPrivacyAgreed()) {
                new PermissionRequester(this) {
                    @Override
                    public void onGranted() {
                        Log.d("HLD", "permissionSuccess");
                    }

                    @Override
                    public void onDenied() {
                        super.onDenied();
                    }
                }.requestIfNeeded(1091);
            }
        }
    }

    private void openLogin(Object o) {
        Intent intent = new Intent(this, LoginActivity.class);
        startActivityForResult(intent, 1);
    }

    private static void onBackHomeError(Throwable throwable) {

    }

    private static void onMsgError(Throwable throwable) {
        Log.e("MainActivity", "msg subscription error", throwable);
    }

    /**
     * Must pair with unregisterExitReceiver in onDestroy; it is only reached at the end of a full
     * onCreate.
     */
    private void registerExitReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elvino.yabei.EXIT_APP_ACTION");
        registerReceiver(exitReceiver, filter);
    }

    /**
     * Fades the splash image from opaque to transparent over 1500 ms; fill-after keeps it
     * transparent, and at the end it becomes GONE so it no longer covers the tabs.
     */
    private void showSplashFade() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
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
     * Hides every other tracked fragment in its own transaction, then shows the target; allowing
     * state loss avoids an exception when this runs after the state has been saved.
     */
    private void switchFragment(Fragment fragment) {
        for (Fragment fragmentOne : fragments) {
            if (fragmentOne != fragment) {
                getSupportFragmentManager().beginTransaction().hide(fragmentOne).commitAllowingStateLoss();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
    }

    private void unregisterExitReceiver() {
        try {
            unregisterReceiver(exitReceiver);
        } catch (IllegalArgumentException ignored) {
            // the receiver is not registered when onCreate finished early
        }
    }

    /**
     * Tab titles must match these cases exactly, as set in onCreate; any other title returns
     * before the analytics event is sent.
     */
    @Override
    public void onTabSelected(String tabTitle) {
        Map<String, Object> map = new HashMap<>();
        // Filled by each case with the analytics event name for that tab.
        String event = "";
        switch (tabTitle) {
            case "首页":
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                showFragment(homeFragment);
                switchFragment(homeFragment);

                map.put("click", "homepage");
                event = "event-homepage-click";
                break;
            case "估价":
                if (guJiaFragment == null) {
                    guJiaFragment = new GuJiaFragment();
                }
                showFragment(guJiaFragment);
                switchFragment(guJiaFragment);

                map.put("click", "gujia");
                event = "event-gujiapage-click";
                break;
            case "订单":
                if (dingDanFragment == null) {
                    dingDanFragment = new DingDanFragment();
                }
                showFragment(dingDanFragment);
                switchFragment(dingDanFragment);

                map.put("click", "order");
                event = "event-orderpage-click";
                break;
            case "我的":
                if (wodeFragment == null) {
                    wodeFragment = new WodeFragment();
                }
                showFragment(wodeFragment);
                switchFragment(wodeFragment);

                map.put("click", "wode");
                event = "event-wodepage-click";
                break;
            default:
                return;
        }

        // Sends the event name together with a one-entry map whose "click" key names the tab.
        MobclickAgent.onEventObject(this, event, map);
    }

    /**
     * Exits on a second press within 2000 ms. Example: last time 0, press at 10000 shows the toast
     * and stores 10000; a press at 11500 (gap 1500) exits; a press at 12500 (gap 2500) would show
     * the toast again instead.
     */
    public void handleBackPress() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.show(this, "再按一次退出", Toast.LENGTH_SHORT);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // Analytics is told before the process ends; finish closes the screen and System.exit
            // then stops the whole process.
            MobclickAgent.onKillProcess(this);
            finish();
            System.exit(0);
        }
    }

    /**
     * Request code 2 is the privacy screen opened from onResume. Agreeing stores consent, starts
     * the third-party SDKs and asks for permissions; cancelling closes this screen. Code 1 is the
     * login screen and needs no handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    BannerCache.getInstance().setPrivacyAgreed(true);
                    YabeiApp.initThirdPartySdks();
                    checkPermissions();
                } else if (resultCode == RESULT_CANCELED) {
                    finish();
                }
                break;

            default:
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch that only brought an existing task to the front closes this new instance at
        // once, before any view, subscription or receiver is set up.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_main);

        // Lollipop and later get a transparent status bar with content drawn beneath it; KitKat
        // falls back to a translucent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = window.getAttributes();
                // On Android 9 and later the window keeps content out of display cutouts.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
                window.setAttributes(lp);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Binding must follow setContentView and come before ivSplan and bottomNavigationBar2 are
        // used below.
        ButterKnife.bind(this);
        showSplashFade();
        if (BannerCache.getInstance().isPrivacyAgreed()) {
            checkPermissions();
        }
        bottomNavigationBar2.setOnTabSelectListener(this);
        bottomNavigationBar2.addTab(new TabItem("首页",
                R.drawable.icon_home_selected, R.drawable.icon_home_unselected, getResources().getColor(R.color.light_black_text), getResources().getColor(R.color.gray_text)))
                .addTab(new TabItem("估价",
                        R.drawable.icon_gujia_selected, R.drawable.icon_gujia_unselected, getResources().getColor(R.color.light_black_text), getResources().getColor(R.color.gray_text)))
                .addTab(new TabItem("订单",
                        R.drawable.icon_order_selected, R.drawable.icon_order_unselected, getResources().getColor(R.color.light_black_text), getResources().getColor(R.color.gray_text)))
                .addTab(new TabItem("我的",
                        R.drawable.icon_wode_selected, R.drawable.icon_wode_unselected, getResources().getColor(R.color.light_black_text), getResources().getColor(R.color.gray_text)))
                .refreshTabs();

        // Fresh instance for first launch; on recreation it is replaced by the saved one, which is
        // null if none was saved.
        homeFragment = new HomeFragment();

        // Keys match onSaveInstanceState; the fragments list is new after recreation, so each
        // restored fragment is tracked again in tab order.
        if (savedInstanceState != null) {
            homeFragment = (HomeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "homeFragment");
            wodeFragment = (WodeFragment) getSupportFragmentManager().getFragment(savedInstanceState, "wodeFragment");
            guJiaFragment = (GuJiaFragment) getSupportFragmentManager().getFragment(savedInstanceState, "guJiaFragment");
            dingDanFragment = (DingDanFragment) getSupportFragmentManager().getFragment(savedInstanceState, "dingDanFragment");
            if (homeFragment != null) {
                trackFragment(homeFragment);
            }
            if (guJiaFragment != null) {
                trackFragment(guJiaFragment);
            }
            if (dingDanFragment != null) {
                trackFragment(dingDanFragment);
            }
            if (wodeFragment != null) {
                trackFragment(wodeFragment);
            }
        } else {
            // First launch: add the home tab and show it.
            showFragment(homeFragment);
            switchFragment(homeFragment);
        }
        // ApiClient calls this when it needs the user to log in.
        ApiClient.getInstance().setLoginCallback(loginCallback);


        //返回首页
        Subscription backHome = RxBus.getInstance().subscribe(String.class, new Callback<String>() {
            @Override
            public void call(String s) {
                // The string "backhome" selects the first tab; any other String event is ignored.
                switch (s) {
                    case "backhome":
                        bottomNavigationBar2.selectTab(0);
                        break;
                    default:
                        break;
                }
            }
        }, throwable -> onBackHomeError(throwable));
        // Registered under className so onDestroy removes it.
        RxBus.getInstance().addSubscription(className, backHome);

        //消息通知跳转
        Subscription msg = RxBus.getInstance().subscribe(MsgListBean.RowsBean.class, new Callback<MsgListBean.RowsBean>() {
            @Override
            public void call(MsgListBean.RowsBean msg) {
                Intent intent;
                // Type "1" opens the payment message screen, any other type the notice detail
                // screen; both receive the message bean as the "msg" extra.
                if ("1".equals(msg.getType())) {
                    intent = new Intent(MainActivity.this, MsgForPayActivity.class);
                    intent.putExtra("msg", msg);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    intent = new Intent(MainActivity.this, MsgForNoticeDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("msg", msg);
                }
                startActivity(intent);
            }
        }, throwable -> onMsgError(throwable));
        RxBus.getInstance().addSubscription(className, msg);
        // Registered last, so an instance that finished early at the brought-to-front check never
        // registers it.
        registerExitReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops both subscriptions added under className so events stop reaching this destroyed
        // instance.
        RxBus.getInstance().unsubscribe(className);
        unregisterExitReceiver();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press counts, so holding the key does not exit;
        // returning true stops the default back handling from closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBackPress();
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

        // Checked on every resume. Without consent the privacy screen opens with request code 2. A
        // logged-in user of type S or C leaves for that type's main screen and this one finishes;
        // any other type stays here.
        if (BannerCache.getInstance().isPrivacyAgreed()) {
            UserInfoBean mData = YabeiApp.getUserInfo();
            if (YabeiApp.isLoggedIn()) {
                // The stored token is handed to ApiClient before switching screens so later
                // requests carry it.
                ApiClient.getInstance().setToken(mData.getData().getUser().getToken());
                Intent intent;
                if (mData.getData().getUserType().equalsIgnoreCase("S")) {
                    intent = new Intent(this, ClerkMainActivity.class);
                } else if (mData.getData().getUserType().equalsIgnoreCase("C")) {
                    intent = new Intent(this, ServiceMainActivity.class);
                } else {
                    return;
                }
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(this, PrivacyActivity.class);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Fragments are saved under the keys onCreate reads back; this happens before super so they
     * are in the bundle it saves.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (homeFragment != null) {
            getSupportFragmentManager().putFragment(outState, "homeFragment", homeFragment);
        }
        if (guJiaFragment != null) {
            getSupportFragmentManager().putFragment(outState, "guJiaFragment", guJiaFragment);
        }
        if (dingDanFragment != null) {
            getSupportFragmentManager().putFragment(outState, "dingDanFragment", dingDanFragment);
        }
        if (wodeFragment != null) {
            getSupportFragmentManager().putFragment(outState, "wodeFragment", wodeFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Given the application context rather than this activity, so the background SDK start
        // does not hold on to the activity.
        YabeiApp.initSdkInBackground(getApplicationContext());
    }
}
