/*
 * Builds the home screen: two image carousels, a formatted total count, a horizontal strip of
 * strategy articles, six category buttons that open ApplyV2Activity, and a customer-service popup.
 * onCreateView first shows the carousels from BannerCache, then starts server requests for banner
 * groups "4" and "6", the count and the strategies. Each reply fills a list field shared with its
 * view or adapter, and banner replies are also saved back into the cache. Replies can arrive after
 * onDestroyView has cleared the bound views, so several callbacks check a view for null before
 * using it. The popup's phone and chat options fetch the member adviser from the server before
 * dialing or showing a dialog.
 */
package com.elvino.yabei.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.BannerBean;
import com.elvino.yabei.bean.DataBean;
import com.elvino.yabei.bean.MemberAdviserBean;
import com.elvino.yabei.bean.StrategyBean;
import com.elvino.yabei.bean.StrategyListBean;
import com.elvino.yabei.ui.ApplyV2Activity;
import com.elvino.yabei.ui.StrategyDetailActivity;
import com.elvino.yabei.ui.WebActivity;
import com.elvino.yabei.view.BannerView;
import com.elvino.yabei.view.WeixinKefuDialog;
import com.umeng.analytics.MobclickAgent;

import app.adapter.StrategyAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import printer.BannerCache;

import api.ApiClient;
import rx.Subscriber;
import app.util.DisplayUtils;
import app.util.ToastUtil;

public class HomeV2Fragment extends Fragment {

    /**
     * Set in onCreateView and released in onDestroyView, which nulls every view field bound below.
     */
    Unbinder unbinder;

    @BindView(R.id.bannerview)
    BannerView bannerView;

    @BindView(R.id.bannerViewBottom)
    BannerView bannerViewBottom;

    @BindView(R.id.btn_kefu)
    ImageView btn_kefu;

    @BindView(R.id.fake_status_bar)
    View fake_status_bar;


    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Rows behind the top carousel. openBannerLink looks up a clicked position here, so the rows
     * must stay in the same order as the images handed to the view.
     */
    List<BannerBean.RowsBean> bannerList = new ArrayList<>();
    /**
     * Same role as bannerList, for the bottom carousel.
     */
    List<BannerBean.RowsBean> bottomBannerList = new ArrayList<>();

    /**
     * The adapter was built on this list, so loadStrategies refills it in place instead of
     * replacing it. btn_more opens its first entry.
     */
    private List<StrategyBean> strategies = new ArrayList<>();


    private StrategyAdapter strategyAdapter;

    /**
     * The open customer-service popup, or null when none is shown; dismissKefuPopup resets it to
     * null.
     */
    PopupWindow kefuPopup;

    @BindView(R.id.tv_form_count)
    TextView tvFormCount;

    public HomeV2Fragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @OnClick({R.id.btn_phone, R.id.btn_pad, R.id.btn_laptops, R.id.btn_camera, R.id.btn_luxuries, R.id.btn_gold})
    public void onClick(View view) {
        // Each of the six bound buttons sets its own category name, which ApplyV2Activity receives
        // as the "productType" extra. The starting value is the phone button's name.
        String cateName = "手机";
        switch (view.getId()) {
            case R.id.btn_phone:
                cateName = "手机";
                break;
            case R.id.btn_pad:
                cateName = "平板";
                break;
            case R.id.btn_laptops:
                cateName = "笔记本";
                break;
            case R.id.btn_camera:
                cateName = "相机";
                break;
            case R.id.btn_luxuries:
                cateName = "奢侈品";
                break;
            case R.id.btn_gold:
                cateName = "黄金";
                break;
        }

        Intent intent = new Intent(getActivity(), ApplyV2Activity.class);
        intent.putExtra("productType", cateName);
        startActivity(intent);

    }

    @OnClick({R.id.btn_more, R.id.btn_kefu})
    public void onClick2(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                // Does nothing until loadStrategies has filled the list, so a tap before the
                // reply, or after a failed request, is ignored.
                if (strategies != null && strategies.size() > 0) {
                    Intent intent = new Intent(getActivity(), StrategyDetailActivity.class);
                    intent.putExtra("id", strategies.get(0).getId());
                    startActivity(intent);
                }
                break;
            case R.id.btn_kefu:

                showKefuPopup(btn_kefu);
                break;
        }
    }

    private void dismissKefuPopup() {
        if (kefuPopup != null) {
            kefuPopup.dismiss();
            kefuPopup = null;
        }
    }

    private void showKefuPopup(View anchorView) {
        // Closing any earlier popup first keeps at most one popup on screen and keeps kefuPopup
        // pointing at the visible one.
        dismissKefuPopup();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View contentView = inflater.inflate(R.layout.popup_window_kefu, null);

        contentView.findViewById(R.id.layout0).setOnClickListener(v -> onKefuLayout0Click(v));
        contentView.findViewById(R.id.layout1).setOnClickListener(v -> onKefuLayout1Click(v));
        contentView.findViewById(R.id.btn_kefu_phone).setOnClickListener(v -> onKefuPhoneClick(v));
        contentView.findViewById(R.id.btn_kefu_online).setOnClickListener(v -> onKefuOnlineClick(v));
        contentView.findViewById(R.id.btn_kefu_weixin).setOnClickListener(v -> onKefuWeixinClick(v));

        // The popup is 220 dp wide and as tall as its content; the last argument makes it
        // focusable.
        kefuPopup = new PopupWindow(contentView, DisplayUtils.dp2px(getContext(), 220), WindowManager.LayoutParams.WRAP_CONTENT, true);
        kefuPopup.setTouchable(true);
        kefuPopup.setBackgroundDrawable(null);
        // The negative offset lifts the popup 40 dp above the anchor's bottom edge, so it overlaps
        // the service button.
        kefuPopup.showAsDropDown(anchorView, 0, DisplayUtils.dp2px(getContext(), -40));
    }

    /**
     * Tapping either of these two layouts only closes the popup.
     */
    private void onKefuLayout0Click(View v) {
        dismissKefuPopup();
    }

    private void onKefuLayout1Click(View v) {
        dismissKefuPopup();
    }

    /**
     * The phone number comes from a server request, so the popup closes at once and the call
     * starts only when the reply arrives.
     */
    private void onKefuPhoneClick(View v) {
        dialKefuPhone();
        dismissKefuPopup();
    }

    private void onKefuOnlineClick(View v) {
        YabeiApp.openCustomerService(getContext());
        dismissKefuPopup();
    }

    private void onKefuWeixinClick(View v) {
        openKefuWeixin();
        dismissKefuPopup();
    }


    /**
     * Replaces one carousel's rows with bean's rows and shows their image URLs; nothing happens
     * when bean, list or bannerView is null. The indicator is hidden for zero or one image. This runs first
     * with cached data and again when the server answers, so each call must fully replace the rows
     * of the last.
     */
    private void bindBanner(BannerBean bean, BannerView bannerView, List<BannerBean.RowsBean> list, String description) {

        if (list != null && bean != null && bannerView != null) {

            // The listener reads list at click time, so after a later call refills the list, taps
            // on the new images find the new rows.
            bannerView.setOnItemClick(pos -> openBannerLink(description, list, pos));

            list.clear();
            list.addAll(bean.getRows());

            List<String> imgUrls = new ArrayList<String>();
            for (BannerBean.RowsBean rowsBean : bean.getRows()) {
                imgUrls.add(rowsBean.getImgUrl());
            }

            if (imgUrls.size() <= 1)
                bannerView.setIndicatorHide();
            else
                bannerView.setIndicatorShow();

            bannerView.setDatasource(imgUrls);
        }
    }

    /**
     * type is "banner" or "bottomBanner", as the callers pass it. It is logged in the analytics
     * event on every click, even when the row has no link.
     */
    private void openBannerLink(String type, List<BannerBean.RowsBean> list, int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("click", type);
        MobclickAgent.onEventObject(getActivity(), "event-homebanner-click", map);

        // Rows without a link are only counted, not opened.
        if (!TextUtils.isEmpty(list.get(pos).getLink())) {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("title", "押呗");
            intent.putExtra("url", list.get(pos).getLink());
            startActivity(intent);
        }
    }

    private void dialKefuPhone() {
        // onError shows the error message as a long toast. onNext dials the adviser's phone only
        // when the reply carries a user.
        ApiClient.getInstance().getMemberAdviser(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                MemberAdviserBean adviserBean = (MemberAdviserBean) o;
                if (adviserBean != null && adviserBean.getData().getUser() != null) {
                    YabeiApp.requestCallPhone(getActivity(), adviserBean.getData().getUser().getPhone());
                }
            }
        });
    }

    private void openKefuWeixin() {
        // Same request as dialKefuPhone. The adviser's getQq value becomes the dialog's content
        // URL, and the dialog's save button passes its image view to YabeiApp.saveImage.
        ApiClient.getInstance().getMemberAdviser(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                MemberAdviserBean adviserBean = (MemberAdviserBean) o;
                if (adviserBean != null && adviserBean.getData().getUser() != null) {
                    new WeixinKefuDialog.Builder(getContext())
                            .setContentUrl(adviserBean.getData().getUser().getQq())
                            .setOnSaveClickListener(this::saveImage)
                            .create().show();
                }
            }

            private void saveImage(ImageView v) {
                YabeiApp.saveImage(getActivity(), v);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home_v2, container, false);


        unbinder = ButterKnife.bind(this, view);

        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), fake_status_bar);

        // 本地缓存部分广告信息加载
        loadBanners();

        // 开始加载banner信息
        loadBannerGroup("4");
        // 开始加载banner信息
        loadBannerGroup("6");

        // 加载数字显示
        loadFormCount();

        // Articles scroll horizontally in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(manager);

        // strategies is still empty here; loadStrategies fills it later and notifies this adapter.
        strategyAdapter = new StrategyAdapter(strategies, getActivity());
        strategyAdapter.setOnStrategyClickListener(this::openStrategyDetail);

        recycler.setAdapter(strategyAdapter);

        loadStrategies();


        return view;
    }

    private void openStrategyDetail(StrategyBean strategyBean) {
        Intent intent = new Intent(getActivity(), StrategyDetailActivity.class);
        intent.putExtra("id", strategyBean.getId());
        startActivity(intent);
    }

    private void loadBanners() {
        // Shows whatever BannerCache holds from an earlier reply, so the carousels are not blank
        // while the requests run. bindBanner skips a null cache entry.
        bindBanner(BannerCache.getInstance().getBanner(), bannerView, bannerList, "banner");
        bindBanner(BannerCache.getInstance().getBottomBanner(), bannerViewBottom, bottomBannerList, "bottomBanner");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null. This method cancels no request, so callbacks
        // that touch views must check for null.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the count from getAllFormCount with thousands separators. For example, 12345678 gives
     * "12,345,678", 45678 gives "45,678" and 500 gives "0,500". A value that does not parse as an
     * int leaves count at 0 and shows "0,000".
     */
    public void loadFormCount() {
        ApiClient.getInstance().getAllFormCount(new Subscriber<Object>() {

            @Override
            public void onCompleted() {

            }

            // Errors are dropped, and the text keeps its previous value.
            @Override
            public void onError(Throwable e) {

                // TODO: 预留一个接口处理错处的的情况
            }

            @Override
            public void onNext(Object o) {
                DataBean bean = (DataBean) o;

                int count = 0;
                try {
                    count = Integer.parseInt(bean.getData());
                } catch (Exception error) {

                }

                // Millions part. For 1234567, value is 1, the middle group pads 234 to "234" and
                // the last group adds ",567", which gives "1,234,567".
                int value = count / 1000000;

                StringBuffer s = new StringBuffer();
                if (value != 0) {
                    s.append(value);
                    s.append(",");
                    s.append(String.format("%03d", (count % 1000000) / 1000));
                } else {
                    // Without millions, the leading thousands group is not zero-padded, so 45678
                    // starts with "45" rather than "045".
                    s.append((count % 1000000) / 1000);
                }

                s.append(",").append(String.format("%03d", count % 1000));

                // The reply may arrive after onDestroyView has cleared this field.
                if (tvFormCount != null) {
                    tvFormCount.setText(s);
                }


            }
        });
    }

    public void loadBannerGroup(final String group) {
        ApiClient.getInstance().getBanners(group, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {

                BannerBean bannerBean = (BannerBean) o;
                // Only a reply with code "200" is cached and shown. On an error or any other code,
                // the carousel keeps the cached rows shown by loadBanners.
                if (bannerBean!= null && bannerBean.getCode().equals("200")) {
                    // Group "4" feeds the top carousel, and any other group, here "6", feeds the
                    // bottom one. Saving before binding lets the next onCreateView show these rows
                    // at once.
                    if (group.equals("4")) {
                        BannerCache.getInstance().saveBanner(bannerBean);
                        bindBanner(bannerBean, bannerView, bannerList, "banner");
                    } else {
                        BannerCache.getInstance().saveBottomBanner(bannerBean);
                        bindBanner(bannerBean, bannerViewBottom, bottomBannerList, "bottomBanner");
                    }
                }
            }
        });
    }

    public void loadStrategies() {
        ApiClient.getInstance().getArticleList(5, 1, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // TODO: 添加不能访问后的回调处理
            }

            @Override
            public void onNext(Object o) {
                // The view has been destroyed, so the reply is dropped.
                if (recycler == null) {
                    return;
                }
                StrategyListBean strategyListBean = (StrategyListBean) o;

                if (strategyListBean ==null || !strategyListBean.getCode().equals("200")) {
                    // TODO: 添加显示错误的情况

                } else {
                    // Refilled in place because the adapter was built on this list. A failed or
                    // non-"200" reply leaves the earlier articles on screen.
                    strategies.clear();
                    strategies.addAll(strategyListBean.getRows());
                    strategyAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
