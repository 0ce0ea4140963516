package com.elvino.yabei.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.BannerBean;
import com.elvino.yabei.bean.DataBean;
import com.elvino.yabei.bean.MsgListBean;
import com.elvino.yabei.ui.ApplyV2Activity;
import com.elvino.yabei.ui.MsgListActivity;
import com.elvino.yabei.ui.WebActivity;
import com.elvino.yabei.view.BannerView;
import com.elvino.yabei.view.CarouselViewPager;
import com.umeng.analytics.MobclickAgent;

import api.ApiClient;

import app.util.RxBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import printer.BannerCache;

import rx.Subscriber;
import rx.Subscription;

/**
 * Home screen with a banner carousel, an unread-message badge and a comma-grouped count read from
 * the account query.
 */
public class HomeFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.bannerview)
    BannerView bannerView;
    @BindView(R.id.tv_msg_count)
    TextView tvMsgCount;
    @BindView(R.id.tv_form_count)
    TextView tvFormCount;
    private final String tag = getClass().getSimpleName();

    /**
     * Fallback count for when the server value does not parse. Each parsed value replaces it, so a
     * later bad response shows the last good count.
     */
    private int formCount = 50000000;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Cached banners are shown at once. loadBanners then replaces them when a successful
        // response arrives.
        initBanner();
        loadBanners();

        tvMsgCount.setVisibility(View.GONE);

        // Views are bound before subscribing because the handler writes to tvMsgCount. The
        // subscription is stored under "message" so onDestroyView can release it. Bus errors are
        // ignored.
        Subscription subscription = RxBus.getInstance().subscribe(String.class, this::onEventReceived, HomeFragment::ignoreError);
        RxBus.getInstance().addSubscription("message", subscription);

        return view;
    }

    private void loadMessageCount() {
        ApiClient.getInstance().getMessageList( 1, 1,
                new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        MsgListBean pickerBean = (MsgListBean) o;

                        // A total of 0 hides the badge. Any other total is shown as plain digits.
                        if (pickerBean.getTotal() == 0) {
                            tvMsgCount.setVisibility(View.GONE);
                        } else {
                            tvMsgCount.setVisibility(View.VISIBLE);
                            tvMsgCount.setText("" + pickerBean.getTotal());
                        }
                    }
                });
    }

    private void initBanner() {
        // This first handler only records the click. showBanners swaps in one that can also open
        // the banner's link.
        bannerView.setOnItemClick(new CarouselViewPager.OnItemClick() {
            @Override
            public void onItemClick(int position) {
                Log.d(tag, "" + position);

                Map<String, Object> map = new HashMap<>(); // 记录友盟统计
                map.put("click", "banner");
                MobclickAgent.onEventObject(getActivity(), "event-homebanner-click", map);
            }
        });

        List<String> bannerList = new ArrayList<>();
        BannerCache bannerCache = BannerCache.getInstance();
        BannerBean bannerBean = bannerCache.getBanner();
        if (bannerBean != null && bannerBean.getRows() != null) {
            for (BannerBean.RowsBean row : bannerBean.getRows()) {
                bannerList.add(row.getImgUrl());
            }
        }

        bannerView.setDatasource(bannerList);
        int margin = 30;
        bannerView.setIndicatorMarginBottom(margin);

        // The indicator is hidden for zero or one banner.
        if (bannerList.size() <= 1) { // 只有一条时隐藏指示器
            bannerView.setIndicatorHide();
        } else {
            bannerView.setIndicatorShow();
        }
    }

    @OnClick({R.id.btn_apply_now, R.id.btn_message, R.id.iv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply_now:
                getActivity().startActivity(new Intent(getActivity(), ApplyV2Activity.class));
                break;
            case R.id.btn_message:
                getActivity().startActivity(new Intent(getActivity(), MsgListActivity.class));
                break;
            case R.id.iv_kefu:
                YabeiApp.openCustomerService(getContext());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

        // Unsubscribing stops bus events from reloading the count after unbind has nulled the view
        // fields.
        RxBus.getInstance().unsubscribe("message");
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    private static void ignoreError(Throwable e) {
    }

    @Override
    public void onResume() {
        super.onResume();

        // The message count is loaded only for logged-in users. The form count is refreshed on
        // every resume.
        if (YabeiApp.isLoggedIn()) {
            loadMessageCount();
        }
        loadFormCount();
    }

    private void onEventReceived(String event) {
        // Only the "message" event, and only while logged in, triggers a reload.
        if (event.equals("message") && YabeiApp.isLoggedIn()) {
            loadMessageCount();
        }
    }

    private void onBannerClick(int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("click", "banner");
        MobclickAgent.onEventObject(getActivity(), "event-homebanner-click", map);

        Log.d(tag, "" + position);
        // banners and the carousel datasource are built from the same rows, so position indexes
        // both. An empty link means the click opens nothing.
        if (!TextUtils.isEmpty(banners.get(position).getLink())) { // 有跳转链接则跳转
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("title", "押呗");
            intent.putExtra("url", banners.get(position).getLink());
            startActivity(intent);
        }
    }

    List<BannerBean.RowsBean> banners = new ArrayList<>();
    private void showBanners(BannerBean rows) {
        bannerView.setOnItemClick((position) -> onBannerClick(position));

        banners.clear();
        banners.addAll(rows.getRows());

        List<String> bannerList = new ArrayList<>();
        for (BannerBean.RowsBean row : rows.getRows()) {
            bannerList.add(row.getImgUrl());
        }

        if (bannerList.size() <= 1) { // 只有一条时隐藏指示器
            bannerView.setIndicatorHide();
        } else {
            bannerView.setIndicatorShow();
        }
        bannerView.setDatasource(bannerList);
    }

    public void loadBanners() {
        ApiClient.getInstance().getBanners( "1", // 轮播图key
                new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        BannerBean rows = (BannerBean) o;
                        // Only code "200" responses are cached and shown. Anything else leaves the
                        // current banners as they are.
                        if (rows != null && rows.getCode().equals("200")) {
                            BannerCache bannerCache = BannerCache.getInstance();
                            bannerCache.saveBanner(rows);

                            showBanners(rows);
                        }
                    }
                });
    }


    public void loadFormCount() {
        ApiClient.getInstance().getAllFormCount(
                new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        DataBean pickerBean = (DataBean) o;

                        // If parsing fails, cnt keeps the previous value and that value is still
                        // formatted.
                        int cnt = formCount;
                        try {
                            cnt = Integer.parseInt(pickerBean.getData());

                            formCount = cnt;
                        } catch (Exception e) {
                        }

                        // 按千位用逗号分隔显示
                        int million = cnt / 1000 / 1000;

                        StringBuffer sb = new StringBuffer();
                        if (million != 0) {
                            sb.append(million);
                            sb.append(",");
                            cnt = cnt % 1000000;
                            sb.append(String.format("%03d", cnt / 1000));
                        } else {
                            // Below a million the thousands part is not zero-padded, e.g. 12345
                            // gives "12" and then ",345".
                            sb.append(cnt % 1000000 / 1000);
                        }

                        sb.append(",");
                        sb.append(String.format("%03d", cnt % 1000));

                        tvFormCount.setText(sb);
                    }
                });
    }
}
