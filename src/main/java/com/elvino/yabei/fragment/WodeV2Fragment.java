/*
 * Builds the user profile screen: it shows either a login button or the logged-in user's display
 * name and masked phone, a top image carousel, and a set of entry rows that open other screens.
 * onCreateView binds the views, shows any cached banner, then starts a network request; a
 * successful response is cached and replaces the shown banner. The user block is refreshed on
 * every resume and whenever the fragment is shown again. Most entries check the login state first
 * and start the host activity's auth flow instead of navigating when the user is logged out.
 */
package com.elvino.yabei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.BannerBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.ui.AgreementActivity;
import com.elvino.yabei.ui.AccountMangeActivity;
import com.elvino.yabei.ui.CalculatorActivity;
import com.elvino.yabei.ui.ContractListActivity;
import com.elvino.yabei.ui.DeliveryManageV2Activity;
import com.elvino.yabei.ui.FormListActivity;
import com.elvino.yabei.ui.MainActivityV2;
import com.elvino.yabei.ui.MyAdviserActivity;
import com.elvino.yabei.ui.OrderListActivity;
import com.elvino.yabei.ui.PaymentTypeActivity;
import com.elvino.yabei.ui.ShareActivity;
import com.elvino.yabei.ui.WebActivity;
import com.elvino.yabei.view.BannerView;
import com.elvino.yabei.view.CarouselViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;
import app.util.AppUtils;
import app.util.ToastUtil;
import printer.BannerCache;

import rx.Subscriber;

public class WodeV2Fragment extends Fragment {
    /**
     * Binding returned by ButterKnife in onCreateView and released in onDestroyView; unbind nulls
     * every bound view field below, so those fields are only usable between the two calls.
     */
    Unbinder unbinder;
    private static final String TAG = WodeV2Fragment.class.getSimpleName();
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.refresh)
    ScrollView refresh;
    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.topbannerview)
    BannerView topbannerview;
    @BindView(R.id.fake_status_bar)
    View fake_status_bar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_wode_v2, container, false);
        // Must run before anything touches the bound fields, since they stay null until this call
        // fills them.
        unbinder = ButterKnife.bind(this, view);
        // Offset the fake status bar view for the translucent status bar
        StatusBarUtil.setTranslucentForImageViewInFragment(this.getActivity(), fake_status_bar);
        // Show the cached banner first, then request a fresh one
        showBanner(BannerCache.getInstance().getTopBanner());
        // Asynchronous refresh; when it succeeds it overwrites both the cache and the banner shown
        // just above.
        loadBanner();
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, and a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment switched with show/hide gets no onResume, so the user block is refreshed here
        // when it becomes visible again.
        if (!hidden) {
            refreshUserInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name, so analytics measures the
        // time this page is in the foreground.
        MobclickAgent.onPageEnd("用户我的页面");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("用户我的页面");
        // Runs on every resume, so returning from the login or account screens shows the current
        // state.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // Any exception while reading the user data, for example getData() returning null, is
        // caught and shown as a long toast with its message instead of crashing the screen.
        try {
            // Logged out shows only the login button; logged in hides it and shows the user block.
            if (!YabeiApp.isLoggedIn()) {
                btLogin.setVisibility(View.VISIBLE);
                llUser.setVisibility(View.GONE);
            } else {
                btLogin.setVisibility(View.GONE);
                llUser.setVisibility(View.VISIBLE);
                UserInfoBean u = YabeiApp.getUserInfo();
                // Display name preference is real name, then nickname, then user name even if that
                // is empty; for example realName "" and nickName "Amy" shows "Amy".
                if (!TextUtils.isEmpty(u.getData().getUser().getRealName())) {
                    tvUserName.setText(u.getData().getUser().getRealName());
                } else if (!TextUtils.isEmpty(u.getData().getUser().getNickName())) {
                    tvUserName.setText(u.getData().getUser().getNickName());
                } else {
                    tvUserName.setText(u.getData().getUser().getUserName());
                }
                String phone = u.getData().getUser().getPhone();
                // With no phone on record, the user name is masked and shown in its place.
                if (TextUtils.isEmpty(phone)) {
                    phone = u.getData().getUser().getUserName();
                }
                // Hide the middle part of the number (characters 3 to 7)
                tvTel.setText(AppUtils.maskString(3, 7, phone));
            }
        } catch (Exception e) {
            ToastUtil.show(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    /**
     * Every id listed here is routed into the switch below; the binding class attaches a listener
     * to each one.
     */
    @OnClick({R.id.bt_login, R.id.btn_order, R.id.btn_form, R.id.iv_setting, R.id.rl_delivery, R.id.rl_payment, R.id.rl_kefu, R.id.rl_question, R.id.rl_about, R.id.rl_calculator, R.id.rl_contracts, R.id.topbannerview})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // The cast requires the host activity to be MainActivityV2, otherwise it throws
            // ClassCastException.
            case R.id.bt_login:
                ((MainActivityV2) getActivity()).startAuth();
                break;
            case R.id.btn_order:
                // Login gate shared by orders, forms, settings, delivery, payment, adviser and
                // banner: when logged out it starts the auth flow and shows a long toast, and the
                // target screen is not opened.
                if (!YabeiApp.isLoggedIn()) {
                    ((MainActivityV2) getActivity()).startAuth();
                    ToastUtil.show(getActivity(), "您未登录或登录过期，请先登录", Toast.LENGTH_LONG);
                } else {
                    intent = new Intent(getActivity(), OrderListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.btn_form:
                if (!YabeiApp.isLoggedIn()) {
                    ((MainActivityV2) getActivity()).startAuth();
                    ToastUtil.show(getActivity(), "您未登录或登录过期，请先登录", Toast.LENGTH_LONG);
                } else {
                    intent = new Intent(getActivity(), FormListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_setting:
                if (!YabeiApp.isLoggedIn()) {
                    ((MainActivityV2) getActivity()).startAuth();
                    ToastUtil.show(getActivity(), "您未登录或登录过期，请先登录", Toast.LENGTH_LONG);
                } else {
                    intent = new Intent(getActivity(), AccountMangeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_delivery:
                if (!YabeiApp.isLoggedIn()) {
                    ((MainActivityV2) getActivity()).startAuth();
                    ToastUtil.show(getActivity(), "您未登录或登录过期，请先登录", Toast.LENGTH_LONG);
                } else {
                    intent = new Intent(getActivity(), DeliveryManageV2Activity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_payment:
                if (!YabeiApp.isLoggedIn()) {
                    ((MainActivityV2) getActivity()).startAuth();
                    ToastUtil.show(getActivity(), "您未登录或登录过期，请先登录", Toast.LENGTH_LONG);
                } else {
                    intent = new Intent(getActivity(), PaymentTypeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_kefu:
                if (!YabeiApp.isLoggedIn()) {
                    ((MainActivityV2) getActivity()).startAuth();
                    ToastUtil.show(getActivity(), "您未登录或登录过期，请先登录", Toast.LENGTH_LONG);
                } else {
                    intent = new Intent(getActivity(), MyAdviserActivity.class);
                    startActivity(intent);
                }
                break;
            // Questions, about, calculator and contracts open without any login check.
            case R.id.rl_question:
                intent = new Intent(getActivity(), WebActivity.class);
                // The page title and address are passed as extras under the keys "title" and
                // "url".
                intent.putExtra("title", "常见问题");
                intent.putExtra("url", "https://www.vendor.example/cjwt");
                startActivity(intent);
                break;
            case R.id.rl_about:
                intent = new Intent(getActivity(), AgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_calculator:
                intent = new Intent(getActivity(), CalculatorActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_contracts:
                intent = new Intent(getActivity(), ContractListActivity.class);
                startActivity(intent);
                break;
            // A tap on the banner view itself gets the same login gate as an item tap set up in
            // showBanner.
            case R.id.topbannerview:
                if (!YabeiApp.isLoggedIn()) {
                    ((MainActivityV2) getActivity()).startAuth();
                    ToastUtil.show(getActivity(), "您未登录或登录过期，请先登录", Toast.LENGTH_LONG);
                } else {
                    intent = new Intent(getActivity(), ShareActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }
    /**
     * Does nothing when the bean or its rows are null, so with no cached banner the first call
     * from onCreateView leaves the carousel untouched; each call replaces the item click listener.
     */
    private void showBanner(BannerBean bannerBean) {
        if(bannerBean!=null&&bannerBean.getRows()!=null){
            topbannerview.setOnItemClick(new CarouselViewPager.OnItemClick() {
                @Override
                public void onItemClick(int position) {
                    // The analytics event is sent for every item tap before the login check, so
                    // taps by logged-out users are counted too.
                    Log.d(TAG,""+position);
                    Map<String, Object> param = new HashMap<>();
                    param.put("click", "wodebanner-top");
                    MobclickAgent.onEventObject(getActivity(), "event-wodebanner-top-click", param);
                    if (!YabeiApp.isLoggedIn()) {
                        ((MainActivityV2) getActivity()).startAuth();
                        ToastUtil.show(getActivity(), "您未登录或登录过期，请先登录", Toast.LENGTH_LONG);
                    } else {
                        Intent intent = new Intent(getActivity(), ShareActivity.class);
                        startActivity(intent);
                    }
                }
            });
            List<String> imgUrls = new ArrayList<>();
            // Image URLs are collected in row order, and a null URL is added as is.
            for (BannerBean.RowsBean item: bannerBean.getRows()){
                imgUrls.add(item.getImgUrl());
            }
            // The indicator is shown only for more than one image: 0 or 1 URLs hide it, 3 URLs
            // show it.
            if (imgUrls.size() <= 1) {
                topbannerview.setIndicatorHide();
            } else {
                topbannerview.setIndicatorShow();
            }
            topbannerview.setBottomHide();
            topbannerview.setDatasource(imgUrls);
        }
    }
    public void loadBanner(){
        // The "5" argument is passed through unchanged, and the result is delivered to this
        // Subscriber.
        ApiClient.getInstance().getBanners("5",new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            // Errors are swallowed, so the carousel keeps whatever the cache supplied, or nothing.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // Assumes the response object is a BannerBean; any other type would throw
                // ClassCastException here.
                BannerBean bannerBean= (BannerBean) o;
                if(bannerBean!=null){
                    // The response is saved and shown only when the code is "200" and there is at
                    // least one row; an empty list leaves the existing cache unchanged.
                    if(bannerBean.getCode().equals("200")){
                        if(bannerBean.getRows().size()>0){
                            BannerCache.getInstance().saveTopBanner(bannerBean);
                            // The response can arrive after onDestroyView has run, and unbind sets
                            // topbannerview to null; the cache is still saved, so the next created
                            // view shows it.
                            if (topbannerview != null) {
                                showBanner(bannerBean);
                            }
                        }
                    }
                }
            }
        });
    }
}
