/*
 * Shows the account page: on view creation it binds views through ButterKnife, draws the top and
 * bottom banners from BannerCache at once, and then requests fresh banners whose successful
 * results are saved back to the cache and redrawn. Whenever the fragment resumes or is unhidden,
 * updateUserInfo switches between the login row and the user row by YabeiApp.isLoggedIn and fills
 * in the name and masked phone. Taps on menu rows all go through onClick, which opens a screen;
 * the account-detail and top-banner entries redirect logged-out users to LoginActivity, and the
 * bank entry first fetches bank accounts to pick its screen. Umeng page tracking starts in
 * onResume and ends in onPause.
 */
package com.elvino.yabei.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.BannerBean;
import com.elvino.yabei.bean.UserBankInfoBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.ui.AgreementActivity;
import com.elvino.yabei.ui.AccountMangeActivity;
import com.elvino.yabei.ui.BankCardListActivity;
import com.elvino.yabei.ui.CalculatorActivity;
import com.elvino.yabei.ui.DeliveryManageActivity;
import com.elvino.yabei.ui.LoginActivity;
import com.elvino.yabei.ui.MyAdviserActivity;
import com.elvino.yabei.ui.MyBankCardActivity;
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

public class WodeFragment extends Fragment {
    /**
     * Used only to log the tapped position of the top banner.
     */
    private static final String TAG = WodeFragment.class.getSimpleName();

    @BindView(R.id.bt_login)
    TextView btLogin;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.refresh)
    ScrollView refresh;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.topbannerview)
    BannerView topbannerview;
    @BindView(R.id.bottombannerview)
    BannerView bottombannerview;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after that all
     * bound view fields are null.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wode, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Cached banners are drawn first so the page is not empty while the requests run; the
        // setup methods do nothing when the cache holds no banner or no rows.
        setupTopBanner(BannerCache.getInstance().getTopBanner());
        setupBottomBanner(BannerCache.getInstance().getBottomBanner());
        // These requests are asynchronous, so their results replace the cached banners only after
        // onCreateView has returned.
        loadTopBanner();
        loadBottomBanner();
        return view;
    }

    /**
     * Each case either assigns intent and breaks to the shared startActivity at the end, or
     * returns after handling the tap itself; ids not listed fall to default and start nothing.
     */
    @OnClick({R.id.iv_user_detail, R.id.rl_delivery, R.id.rl_bank, R.id.rl_kefu, R.id.rl_question, R.id.rl_about, R.id.rl_calculator, R.id.topbannerview, R.id.bt_login})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.bt_login:
                intent = new Intent(getActivity(), LoginActivity.class);
                break;
            case R.id.iv_user_detail:
               // The logged-out branch must return, otherwise the final startActivity would launch
               // LoginActivity a second time.
               if (YabeiApp.isLoggedIn()) {
                    intent = new Intent(getActivity(), AccountMangeActivity.class);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.show(getActivity(), "您未登录或登录过期，请先登录", Toast.LENGTH_LONG);
                    return;
                }
                break;
            case R.id.rl_delivery:
                intent = new Intent(getActivity(), DeliveryManageActivity.class);
                break;
            case R.id.rl_bank:
                // The screen depends on a network result, so openBankCard starts it later and this
                // case returns with no intent assigned.
                openBankCard();
                return;
            case R.id.rl_kefu:
                intent = new Intent(getActivity(), MyAdviserActivity.class);
                break;
            case R.id.rl_question:
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", "常见问题");
                intent.putExtra("url", "https://www.app-help.example/cjwt");
                break;
            case R.id.rl_about:
                intent = new Intent(getActivity(), AgreementActivity.class);
                break;
            case R.id.rl_calculator:
                intent = new Intent(getActivity(), CalculatorActivity.class);
                break;
            // Covers taps on the banner view itself; taps on banner items go through the listener
            // set in setupTopBanner, which applies the same login check.
            case R.id.topbannerview:
                if (YabeiApp.isLoggedIn()) {
                    intent = new Intent(getActivity(), ShareActivity.class);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    ToastUtil.show(getActivity(), "您未登录或登录过期，请先登录", Toast.LENGTH_LONG);
                    return;
                }
                break;
            default:
                return;
        }
        startActivity(intent);
    }

    /**
     * The choice between the add-card screen and the card list waits for the account query;
     * nothing opens until onNext runs.
     */
    private void openBankCard() {
        ApiClient.getInstance().getBankAccounts(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A failed query opens no screen and only shows the error text.
                ToastUtil.show(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                // The cast assumes getBankAccounts delivers a UserBankInfoBean. Any other type
                // throws ClassCastException inside the callback.
                UserBankInfoBean userBankInfoBean = (UserBankInfoBean) o;
                Intent intent1;
                // With no cards, MyBankCardActivity opens. Otherwise the bank row (type "3") goes
                // to the list screen as the "bankinfo" extra, as PaymentTypeActivity passes it.
                if (userBankInfoBean.getRows().size() == 0)
                    intent1 = new Intent(getActivity(), MyBankCardActivity.class);
                else {
                    intent1 = new Intent(getActivity(), BankCardListActivity.class);
                    // Every row of type "3" overwrites the same extra, so with two such rows the
                    // later one is passed; with none, the list opens without the extra.
                    for (UserBankInfoBean.RowsBean row : userBankInfoBean.getRows()) {
                        if (row.getType().equals("3")) {
                            intent1.putExtra("bankinfo", row);
                        }
                    }
                }
                startActivity(intent1);
            }
        });
    }

    /**
     * The display name is the first non-empty of real name, nickname and user name. The phone
     * falls back to the user name before being masked. Any exception in the chain, such as missing
     * user data, is shown as a toast instead of ending the app.
     */
    private void updateUserInfo() {
        try {
            if (!YabeiApp.isLoggedIn()) {
                rlLogin.setVisibility(View.VISIBLE);
                rlUser.setVisibility(View.GONE);
            } else {
                rlLogin.setVisibility(View.GONE);
                rlUser.setVisibility(View.VISIBLE);
                UserInfoBean userInfoBean = YabeiApp.getUserInfo();
                if (!TextUtils.isEmpty(userInfoBean.getData().getUser().getRealName())) {
                    tvUserName.setText(userInfoBean.getData().getUser().getRealName());
                } else if (!TextUtils.isEmpty(userInfoBean.getData().getUser().getNickName())) {
                    tvUserName.setText(userInfoBean.getData().getUser().getNickName());
                } else {
                    tvUserName.setText(userInfoBean.getData().getUser().getUserName());
                }
                String name = userInfoBean.getData().getUser().getPhone();
                if (TextUtils.isEmpty(name)) name = userInfoBean.getData().getUser().getUserName();
                tvTel.setText(AppUtils.maskString(3, 7, name));
            }

        } catch (Exception e) {
            ToastUtil.show(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause for the visit to be
        // timed.
        MobclickAgent.onPageStart("用户我的页面");

        updateUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("用户我的页面");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why the banner callbacks check topbannerview for
        // null.
        unbinder.unbind();
    }

    /**
     * Leaves the banner untouched when the bean or its rows are null. A tapped item is reported to
     * Umeng and opens ShareActivity, or LoginActivity with a toast when logged out.
     */
    private void setupTopBanner(BannerBean bannerBean) {
        if (bannerBean != null && bannerBean.getRows() != null) {
            topbannerview.setOnItemClick(new CarouselViewPager.OnItemClick() {
                @Override
                public void onItemClick(int position) {
                    Log.d(TAG, String.valueOf(position));
                    Map<String, Object> map = new HashMap<>();
                    map.put("click", "wodebanner-top");
                    MobclickAgent.onEventObject(getActivity(), "event-wodebanner-top-click", map);
                    if (YabeiApp.isLoggedIn()) {
                        Intent intent = new Intent(getActivity(), ShareActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        ToastUtil.show(getActivity(), "您未登录或登录过期，请先登录", Toast.LENGTH_LONG);
                    }
                }
            });

            List<String> list = new ArrayList<>();
            for (BannerBean.RowsBean banner : bannerBean.getRows()) {
                list.add(banner.getImgUrl());
            }
            // The indicator shows only for several images: one row hides it, two show it.
            if (list.size() > 1) {
                topbannerview.setIndicatorShow();
            } else {
                topbannerview.setIndicatorHide();
            }
            topbannerview.setBottomHide();
            topbannerview.setDatasource(list);
        }
    }

    /**
     * Leaves the banner untouched when the bean or its rows are null. The listener reads rows from
     * the captured bottomBanner, so a position indexes the same list handed to setDatasource; an
     * item with an empty link opens nothing.
     */
    private void setupBottomBanner(BannerBean bottomBanner) {
        if (bottomBanner != null && bottomBanner.getRows() != null) {
            bottombannerview.setOnItemClick(new CarouselViewPager.OnItemClick() {
                @Override
                public void onItemClick(int position) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("click", "wodebanner-bottom");
                    MobclickAgent.onEventObject(getActivity(), "event-wodebanner-bottom-click", map);
                    String link = bottomBanner.getRows().get(position).getLink();
                    if (!TextUtils.isEmpty(link)) {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("url", link);
                        startActivity(intent);
                    }
                }
            });
            List<String> list = new ArrayList<>();
            for (BannerBean.RowsBean banner : bottomBanner.getRows()) {
                list.add(banner.getImgUrl());
            }
            if (list.size() > 1) {
                bottombannerview.setIndicatorShow();
            } else {
                bottombannerview.setIndicatorHide();
            }
            bottombannerview.setBottomHide();
            bottombannerview.setDatasource(list);
        }
    }

    /**
     * Requests banner category "2" for the top slot. Errors are dropped, so the cached banner
     * stays on screen.
     */
    public void loadTopBanner() {
        ApiClient.getInstance().getBanners("2", new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                BannerBean bannerBean = (BannerBean) o;
                // Only a "200" code with at least one row replaces the cache; an empty result
                // keeps the old banner.
                if (bannerBean != null && bannerBean.getCode().equals("200") && bannerBean.getRows().size() > 0) {
                    BannerCache.getInstance().saveTopBanner(bannerBean);
                    // The view is null once onDestroyView has unbound it, and then the result only
                    // updates the cache.
                    if (topbannerview != null) {
                        setupTopBanner(bannerBean);
                    }
                }
            }
        });
    }

    public void loadBottomBanner() {
        // Requests banner category "3" for the bottom slot, under the same acceptance rule as the
        // top banner.
        ApiClient.getInstance().getBanners("3", new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                BannerBean bannerBean = (BannerBean) o;
                if (bannerBean != null && bannerBean.getCode().equals("200") && bannerBean.getRows().size() > 0) {
                    BannerCache.getInstance().saveBottomBanner(bannerBean);
                    setupBottomBanner(bannerBean);
                }
            }
        });
    }

}
