/*
 * Shows the member's form orders as a paged list, 10 rows per request, in a RecyclerView backed by
 * the forms list. loadPage cancels any request still pending under requestKey before it starts a
 * new one, so only the latest page request can deliver. A page-1 response replaces the list, a
 * later page is appended, and an empty later page only shows the no-more label without moving
 * pageIndex. The first load in onCreate, pull-to-refresh and any UserInfoBean posted on RxBus all
 * restart from page 1, while load-more asks for the page after pageIndex. onDestroy drops the
 * RxBus subscription under tag and cancels the pending request.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cjj.MaterialRefreshLayout;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.DispatchOrderListBean;
import com.elvino.yabei.bean.FormOrderBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.DispatchFormAdapter;

import api.ApiClient;
import api.SubscriptionManager;

import app.util.RxBus;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

import com.cjj.MaterialRefreshListener;

/**
 * 表单列表
 */
public class FormListActivity extends BaseActivity implements DispatchFormAdapter.OnDispatchFormClickListener {


    /**
     * Handed to the adapter in onCreate; loadPage changes this list and then calls
     * notifyDataSetChanged.
     */
    private List<FormOrderBean> forms = new ArrayList<>();

    private DispatchFormAdapter adapter;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.header)
    BlueHeaderView header;

    private String tag = this.getClass().getSimpleName();
    /**
     * The key under which SubscriptionManager tracks the one request in flight; loadPage and
     * onDestroy both cancel by it.
     */
    private String requestKey = "RQ_KEY_GET_FORM_KEY";

    /**
     * The last page that returned rows; it starts at 1 and moves only when a response carries
     * data.
     */
    private int pageIndex = 1;
    @BindView(R.id.tv_nomore_data)
    TextView tvNomoreData;

    private void onUserInfo(UserInfoBean userInfoBean) {
        // A posted user info restarts from page 1, as does an error on that stream.
        refreshFirstPage();
    }

    private void onUserInfoError(Throwable throwable) {
        refreshFirstPage();
    }

    /**
     * 获取表单列表
     *
     * @param page
     */
    public void loadPage(int page) {

        // Cancelling first keeps a slower, older response from overwriting the list after a newer
        // request has started.
        SubscriptionManager.getInstance().cancelSubscription(requestKey);
        Subscription subscription = ApiClient.getInstance().getAliMemberForms(page, 10, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // Both finish calls are made because the request may have come from either a
                // pull-to-refresh or a load-more gesture.
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(FormListActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onNext(Object o) {
                DispatchOrderListBean dispatchOrderListBean = (DispatchOrderListBean) o;
                // The clear happens before the empty check, so an empty page 1 leaves an empty
                // list with the no-more label hidden.
                if (page == 1) {
                    forms.clear();
                }
                // For example, with pageIndex 3, load-more asks for page 4; if it is empty the
                // label shows and pageIndex stays 3, so the next load-more asks for page 4 again.
                if (dispatchOrderListBean.getRows().size() == 0 && page != 1) {
                    tvNomoreData.setVisibility(View.VISIBLE);
                    return;
                } else {
                    forms.addAll(dispatchOrderListBean.getRows());
                    adapter.notifyDataSetChanged();
                    // Set only after rows arrive, so a failed or empty request never advances
                    // paging.
                    pageIndex = page;
                    tvNomoreData.setVisibility(View.GONE);
                }

            }
        });
        SubscriptionManager.getInstance().addSubscription(requestKey, subscription);

    }

    public void loadNextPage() {
        loadPage(pageIndex + 1);
    }

    public void refreshFirstPage() {
        // Reset before loading, so even if page 1 fails, the next load-more asks for page 2.
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    public void onFormClick(FormOrderBean order) {
        // The chosen order goes to the detail screen under the "form" extra.
        Intent intent = new Intent(FormListActivity.this, CustomerFormDetailActivity.class);
        intent.putExtra("form", order);
        startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_list);
        header.setTitle("表单列表");
        header.bind(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(mLayoutManager); // 创建布局管理
        recycler.setAnimation(null); // 设置动画
        recycler.setHasFixedSize(true); // 设置为固定大小
        recycler.setNestedScrollingEnabled(false);
        adapter = new DispatchFormAdapter(forms);
        adapter.setOnDispatchFormClickListener(this);
        recycler.setAdapter(adapter);

        // onRefresh restarts from page 1; onRefreshLoadMore asks for the page after pageIndex.
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshFirstPage();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                loadNextPage();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });

        // Kept under tag so that onDestroy can remove this subscription with RxBus.unsubscribe.
        Subscription subscription = RxBus.getInstance().subscribe(UserInfoBean.class, userInfoBean -> {
            onUserInfo(userInfoBean);
        }, throwable -> {
            onUserInfoError(throwable);
        });
        RxBus.getInstance().addSubscription(tag, subscription);

        // Must come after the adapter is attached, because onNext calls notifyDataSetChanged on
        // it.
        refreshFirstPage();



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both cleanups run so that neither a posted user info nor a late page response reaches a
        // destroyed activity.
        RxBus.getInstance().unsubscribe(tag);
        SubscriptionManager.getInstance().cancelSubscription(requestKey);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
