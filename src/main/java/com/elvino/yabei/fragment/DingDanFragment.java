/*
 * Shows the member's orders in a paged list with pull-to-refresh and load-more, and opens the
 * order screens from each row. Rows from ApiClient.getMemberOrderList go into the orders list that
 * the adapter displays: page 1 replaces the list, later pages append, and currentPage records the
 * last page that returned rows. Page 1 is reloaded on view creation, on pull-to-refresh, on a
 * UserInfoBean event while visible, when the fragment is unhidden, and on an OK result from the
 * detail, return-pay or renewal screens. Only one order request is kept under requestKey, and
 * onDestroyView cancels it along with the RxBus subscription.
 */
package com.elvino.yabei.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cjj.MaterialRefreshLayout;
import com.elvino.yabei.R;
import com.elvino.yabei.bean.MemberOderListBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.bean.common.UserFormBean;
import com.elvino.yabei.ui.ApplyV2Activity;
import com.elvino.yabei.ui.BuyBackPayActivity;
import com.elvino.yabei.ui.OrderDetailActivity;
import com.elvino.yabei.ui.RenewalActivity;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.DepositOrderAdapter2;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;
import api.SubscriptionManager;

import callback.Callback;

import app.util.RxBus;
import app.util.ToastUtil;

import rx.Subscriber;
import rx.Subscription;

import com.cjj.MaterialRefreshListener;

public class DingDanFragment extends Fragment implements DepositOrderAdapter2.OnOrderActionListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_nomore_data)
    TextView tvNomoreData;
    Unbinder unbinder;

    private DepositOrderAdapter2 adapter;
    /**
     * The adapter is built over this list. Updates clear and add to it in place and then call
     * notifyDataSetChanged; it is never replaced by a new list.
     */
    private List<MemberOderListBean.RowsBean> orders = new ArrayList<>();
    /**
     * Key under which the RxBus subscription is registered and later removed in onDestroyView.
     */
    private String tag = getClass().getSimpleName();
    /**
     * SubscriptionManager key for the order request. A new load cancels the request stored here
     * before it registers its own.
     */
    private String requestKey = "RQ_KEY_GET_ORDER_KEY";
    /**
     * Last page whose rows were applied. It moves forward only when a later page returns rows.
     */
    private int currentPage = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1, 2 and 3 are handled alike: any OK result reloads page 1, and a
        // cancelled result changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            refreshOrders();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_dingdan, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        header.setTitle("订单列表");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler.setLayoutManager(layoutManager);
        recycler.setAnimation(null);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        adapter = new DepositOrderAdapter2(this.orders, getActivity());
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        // Pull-down reloads page 1; pull-up asks for the page after currentPage.
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshOrders();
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

        refreshOrders();

        Subscription subscription = RxBus.getInstance().subscribe(UserInfoBean.class, new Callback<UserInfoBean>() {
            @Override
            public void call(UserInfoBean o) {

                // Reloads from page 1, and only while the fragment is visible.
                if (!isHidden()) {
                    refreshOrders();
                }
            }
        }, DingDanFragment::ignoreError);
        RxBus.getInstance().addSubscription(tag, subscription);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Clears the RxBus subscription and the pending order request. Both callbacks use view
        // fields that unbind has just set to null.
        RxBus.getInstance().unsubscribe(tag);
        SubscriptionManager.getInstance().cancelSubscription(requestKey);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads whenever the fragment becomes visible again, for example after switching
            // tabs.
            refreshOrders();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void refreshOrders() {
        // Reset before the response arrives, so a load-more started meanwhile asks for page 2.
        currentPage = 1;
        loadOrders(1);
    }

    public void loadOrders(final int pageNo) {
        // Cancelling first keeps one request in flight. For example, a refresh made during a
        // load-more replaces it, and only the refresh's rows are applied.
        SubscriptionManager.getInstance().cancelSubscription(requestKey);
        Subscription subscription = ApiClient.getInstance().getMemberOrderList(pageNo, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // Both indicators are finished because the code does not track whether a refresh
                // or a load-more started the request.
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(getActivity(), e.getMessage(), Toast.LENGTH_LONG);
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onNext(Object o) {
                MemberOderListBean memberOderListBean = (MemberOderListBean) o;
                if (pageNo == 1) {
                    DingDanFragment.this.orders.clear();
                    DingDanFragment.this.orders.addAll(memberOderListBean.getRows());
                    adapter.notifyDataSetChanged();
                    tvNomoreData.setVisibility(View.GONE);
                    currentPage = pageNo;
                } else {
                    // An empty later page shows the no-more-data text and leaves currentPage as it
                    // was. With currentPage 3, an empty page 4 leaves it at 3, so the next pull-up
                    // asks for page 4 again.
                    if (memberOderListBean.getRows().size() == 0) {
                        tvNomoreData.setVisibility(View.VISIBLE);
                    } else {
                        DingDanFragment.this.orders.addAll(memberOderListBean.getRows());
                        adapter.notifyDataSetChanged();
                        tvNomoreData.setVisibility(View.GONE);
                        currentPage = pageNo;
                    }
                }
            }
        });
        SubscriptionManager.getInstance().addSubscription(requestKey, subscription);
    }

    public void loadNextPage() {
        // Builds on currentPage, not on the number of rows held, so the next page asked for
        // depends only on the last page that returned rows.
        loadOrders(currentPage + 1);
    }

    /**
     * Takes the RxBus error handler's throwable and does nothing with it.
     */
    private static void ignoreError(Throwable throwable) {
    }


    @Override
    public void onReturnClick(MemberOderListBean.RowsBean order) {
        Intent intent = new Intent(getActivity(), BuyBackPayActivity.class);
        intent.putExtra("orderid", order.getOrderId());
        intent.putExtra("isOld", order.getIsOld());
        // Started for a result so that an OK return reloads the list in onActivityResult.
        startActivityForResult(intent, 2);
    }


    /**
     * Does nothing on an auth tap.
     */
    @Override
    public void onAuthClick(MemberOderListBean.RowsBean order) {

    }


    @Override
    public void onRenewClick(MemberOderListBean.RowsBean orderInfo) {
        Intent intent = new Intent(getActivity(), RenewalActivity.class);
        intent.putExtra("orderid", orderInfo.getOrderId());
        intent.putExtra("isOld", orderInfo.getIsOld());
        startActivityForResult(intent, 3);
    }


    @Override
    public void onAddContractClick(MemberOderListBean.RowsBean order) {

    }

    @Override
    public void onItemClick(MemberOderListBean.RowsBean order) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("orderid", order.getOrderId());
        startActivityForResult(intent, 1);
    }

    @Override
    public void onReorderClick(MemberOderListBean.RowsBean order) {
        // Opens the application form for a new order, filled in from this order's product, remark
        // and deposit terms.
        Intent intent = new Intent(getActivity(), ApplyV2Activity.class);
        intent.putExtra("type", 1);
        UserFormBean userFormBean = new UserFormBean();
        // The product name is the five product fields joined with "/". A null field appears as the
        // text "null".
        userFormBean.setProductName(
                order.getProductType() + "/" +
                        order.getProductBrand() + "/" +
                        order.getProductModel() + "/" +
                        order.getProductSize() + "/" +
                        order.getProductColor());

        userFormBean.setProductType(order.getProductType());
        userFormBean.setProductBrand(order.getProductBrand());
        userFormBean.setProductColor(order.getProductColor());
        userFormBean.setProductImei(order.getProductImei());
        userFormBean.setProductModel(order.getProductModel());
        userFormBean.setProductSize(order.getProductSize());
        userFormBean.setFullAddress("");
        // For orders with isOld "1" the deposit comes from depositAmount; otherwise it comes from
        // orderAmount. Both branches prefix the remark the same way.
        if("1".equals(order.getIsOld())){
            userFormBean.setRemark("【再来一单】"+order.getRemark());
            userFormBean.setDepositAmount(order.getOtherInfo().getDepositAmount());
        }else {
            userFormBean.setDepositAmount(order.getOtherInfo().getOrderAmount());
            userFormBean.setRemark("【再来一单】"+order.getRemark());
        }

        userFormBean.setDepositDay(order.getOtherInfo().getDepositDay());
        intent.putExtra("userform", userFormBean);
        // Started without a result, so returning from the form does not reload the orders.
        startActivity(intent);
    }

}
