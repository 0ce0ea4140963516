/*
 * Shows the orders from getMemberOrderList as a paged list with pull-to-refresh and pull-up
 * loading. Row actions from DepositOrderAdapter2 become screen launches, or requests whose
 * returned URL opens in WebActivity. loadOrders replaces the list for page 1 and appends for later
 * pages, tracking in page the last page that returned rows. When a launched screen returns,
 * onActivityResult decides by request code whether to reload from page 1, and a UserInfoBean event
 * on RxBus, or an error on that stream, reloads too.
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
import com.elvino.yabei.bean.MemberOderListBean;
import com.elvino.yabei.bean.StringBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.bean.common.UserFormBean;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.DepositOrderAdapter2;

import api.ApiClient;
import api.SubscriptionManager;

import app.util.DialogUtils;
import app.util.RxBus;
import app.util.ToastUtil;

import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.Subscriber;

public class OrderListActivity extends BaseActivity implements DepositOrderAdapter2.OnOrderActionListener {

    @BindView(R.id.recycler) RecyclerView recycler;

    @BindView(R.id.refresh) MaterialRefreshLayout refresh;

    @BindView(R.id.header) BlueHeaderView header;

    @BindView(R.id.tv_nomore_data) TextView tvNomoreData;

    /**
     * The adapter is given orders in onCreate; loadOrders changes that same list object and only
     * then notifies the adapter.
     */
    private DepositOrderAdapter2 adapter;

    private List<MemberOderListBean.RowsBean> orders = new ArrayList<>();

    /**
     * Evaluates to the simple class name, "OrderListActivity", and keys the RxBus subscription
     * made in onCreate.
     */
    private String userInfoKey = (OrderListActivity.this.getClass().getSimpleName());
    /**
     * Used by page loads. Each passes this key to cancelSubscription before registering its own
     * subscription under it.
     */
    private String orderRequestKey = "RQ_KEY_GET_ORDER_KEY";
    /**
     * Shared by the contract request and the identity request, kept apart from page loads.
     */
    private String orderActionKey = "RQ_KEY_ORDER_ACTION_KEY";

    /**
     * Last page number whose load appended rows, or 1 after a refresh; loadNextPage asks for page
     * + 1. It only advances in onNext, so a failed or empty later page leaves it unchanged.
     */
    private int page=1;
    /**
     * The bean's contents are ignored: any UserInfoBean delivery only triggers a reload from page
     * 1.
     */
    private void onUserInfo(UserInfoBean bean) {
        refreshOrders();
    }

    /**
     * The error path reloads as well, so the list is fetched even when the user-info stream fails.
     */
    private void onUserInfoError(Throwable e) {

        refreshOrders();
    }

    /**
     * Fetches a contract-signing URL for orderid and opens it in WebActivity under request code 4;
     * onCompleted or onError dismisses the loading dialog shown first.
     */
    public void openContract(String orderid){

        SubscriptionManager.getInstance().cancelSubscription(orderActionKey);
        DialogUtils.showLoading(this,"正在打开合同...");
        Subscription subscription = ApiClient.getInstance().getContractSignUrl(orderid, new Subscriber<Object>() {

            @Override public void onCompleted() {
                DialogUtils.dismissLoading();
            }

            @Override public void onError(Throwable e) {

                DialogUtils.dismissLoading();
                ToastUtil.show(OrderListActivity.this,e.getMessage(),Toast.LENGTH_LONG);

            }

            @Override public void onNext(Object o) {

                // The cast assumes the call delivers a StringBean; getData() is passed on as the
                // page URL.
                StringBean stringBean= (StringBean) o;
                Intent i = new Intent(OrderListActivity.this, WebActivity.class);
                i.putExtra("title", "合同签署");
                i.putExtra("url", stringBean.getData());
                // Request code 4 makes onActivityResult reload the list whatever result
                // WebActivity returns.
                startActivityForResult(i, 4);


            }
        });
        SubscriptionManager.getInstance().addSubscription(orderActionKey,subscription);
    }
    /**
     * Trace: refreshOrders calls loadOrders(1), which clears orders, adds the rows and sets page
     * to 1. A pull-up calls loadOrders(2); if that returns 10 rows they are appended and page
     * becomes 2. If page 3 then comes back empty, the no-more label shows and page stays 2, so the
     * next pull-up asks for page 3 again.
     */
    public void loadOrders(int index){
        SubscriptionManager.getInstance().cancelSubscription(orderRequestKey);
        Subscription subscription = ApiClient.getInstance().getMemberOrderList(index, new Subscriber<Object>() {

            // Both indicators are stopped, since this subscriber does not know whether a pull-down
            // or a pull-up started the load.
            @Override public void onCompleted() {
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override public void onError(Throwable e) {

                ToastUtil.show(OrderListActivity.this,e.getMessage(),Toast.LENGTH_LONG);
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override public void onNext(Object o) {

                MemberOderListBean bean = (MemberOderListBean) o;
                // The list is cleared only once data arrives, so a failed refresh leaves the old
                // rows on screen.
                if(index==1)
                    orders.clear();

                // An empty page 1 still takes the else branch: the list ends up empty and the
                // label stays hidden, because the label is only for a later page that returned
                // nothing.
                if(bean.getRows().size()==0&&index!=1){
                    tvNomoreData.setVisibility(View.VISIBLE);
                }else{
                    orders.addAll(bean.getRows());
                    adapter.notifyDataSetChanged();
                    page=index;
                    tvNomoreData.setVisibility(View.GONE);
                }

            }
        });
        SubscriptionManager.getInstance().addSubscription(orderRequestKey,subscription);
    }

    /**
     * Same flow as openContract, but it fetches a verification URL and needs no order id, which is
     * why onAuthClick ignores its row.
     */
    public void openIdentityAuth(){

        SubscriptionManager.getInstance().cancelSubscription(orderActionKey);
        DialogUtils.showLoading(this,"正在加载中...");
        Subscription subscription = ApiClient.getInstance().getVerifyUrl(new Subscriber<Object>() {

            @Override public void onCompleted() {
                DialogUtils.dismissLoading();
            }

            @Override public void onError(Throwable e) {

                DialogUtils.dismissLoading();
                ToastUtil.show(OrderListActivity.this,e.getMessage(),Toast.LENGTH_LONG);

            }

            @Override public void onNext(Object o) {

                StringBean stringBean= (StringBean) o;

                Intent i = new Intent(OrderListActivity.this, WebActivity.class);
                i.putExtra("title", "身份认证");
                i.putExtra("url", stringBean.getData());
                startActivityForResult(i, 4);

            }
        });
        SubscriptionManager.getInstance().addSubscription(orderActionKey,subscription);
    }

    public void loadNextPage(){
        loadOrders(page+1);
    }

    public void refreshOrders(){

        page=1;
        loadOrders(page);

    }

    /**
     * Request code 1: the list reloads on return only if the detail screen sets RESULT_OK.
     */
    @Override
    public void onItemClick(MemberOderListBean.RowsBean order) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderid", order.getOrderId());
        startActivityForResult(intent, 1);
    }

    @Override
    public void onReturnClick(MemberOderListBean.RowsBean order) {

        Intent intent = new Intent(OrderListActivity.this, BuyBackPayActivity.class);
        intent.putExtra("orderid", order.getOrderId());
        intent.putExtra("isOld",order.getIsOld());
        startActivityForResult(intent,2);
    }

    @Override
    public void onAuthClick(MemberOderListBean.RowsBean order) {

        openIdentityAuth();
    }

    @Override
    public void onAddContractClick(MemberOderListBean.RowsBean order) {
        openContract(order.getOrderId());
    }

    /**
     * Codes 1 to 3 come from the detail, buyback and renewal screens and reload only on RESULT_OK.
     * Code 4 comes from both WebActivity launches and reloads for any result, RESULT_CANCELED
     * included. Other codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                if (resultCode == RESULT_OK) {
                    refreshOrders();
                }
                break;
            case 4:
                refreshOrders();
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_dingdan);
        header.setTitle("订单列表");
        header.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAnimation(null);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        adapter = new DepositOrderAdapter2(orders, this);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
        // Pull-down restarts from page 1 and pull-up asks for page + 1; both end in loadOrders,
        // whose callbacks close both indicators.
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refreshOrders();
            }

            @Override public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                loadNextPage();
            }

            @Override public void onfinish() {
                super.onfinish();
            }
        });



        // Subscribed before the first load. A UserInfoBean delivered later reloads the list
        // from page 1.
        Subscription subscription = RxBus.getInstance().subscribe(UserInfoBean.class,
                userInfo -> onUserInfo(userInfo),
                throwable -> onUserInfoError(throwable));
        RxBus.getInstance().addSubscription(userInfoKey, subscription);
        refreshOrders();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is the only place userInfoKey is released. The order and action keys are released here as well.
        RxBus.getInstance().unsubscribe(userInfoKey);
        SubscriptionManager.getInstance().cancelSubscription(orderRequestKey);
        SubscriptionManager.getInstance().cancelSubscription(orderActionKey);
    }

    @Override public void onPause() {
        super.onPause();

    }
    @Override public void onResume() {
        super.onResume();
    }
    /**
     * Opens ApplyV2Activity with type 1 and a UserFormBean prefilled from the row; it uses
     * startActivity, so returning from it never reloads the list.
     */
    @Override
    public void onReorderClick(MemberOderListBean.RowsBean order) {
        Intent intent = new Intent(this, ApplyV2Activity.class);
        intent.putExtra("type", 1);
        UserFormBean userForm = new UserFormBean();
        // Joins five product fields with slashes, e.g. Phone, Brand, X1, 128G and Black give
        // "Phone/Brand/X1/128G/Black"; a null field appears as the text "null".
        userForm.setProductName(order.getProductType() + "/" + order.getProductBrand() + "/" + order.getProductModel() + "/" + order.getProductSize() + "/" + order.getProductColor());
        userForm.setProductType(order.getProductType());
        userForm.setProductBrand(order.getProductBrand());
        userForm.setProductColor(order.getProductColor());
        userForm.setProductImei(order.getProductImei());
        userForm.setProductModel(order.getProductModel());
        userForm.setProductSize(order.getProductSize());
        userForm.setFullAddress("");
        order.getIsOld();

        // "1".equals lets a null isOld fall into the else branch. isOld "1" copies the deposit
        // amount and any other value copies the order amount; both branches, and the deposit-day
        // line after them, read getOtherInfo(), so it must be non-null.
        if("1".equals(order.getIsOld())){
            userForm.setRemark("【再来一单】" + order.getRemark());
            userForm.setDepositAmount(order.getOtherInfo().getDepositAmount());
        }else{
            userForm.setDepositAmount(order.getOtherInfo().getOrderAmount());
            userForm.setRemark("【再来一单】" + order.getRemark());
        }
        userForm.setDepositDay(order.getOtherInfo().getDepositDay());
        intent.putExtra("userform", userForm);
        startActivity(intent);
    }

    /**
     * Request code 3 reloads the list on RESULT_OK, like codes 1 and 2.
     */
    @Override
    public void onRenewClick(MemberOderListBean.RowsBean order) {

        Intent intent = new Intent(OrderListActivity.this, RenewalActivity.class);
        intent.putExtra("orderid", order.getOrderId());
        intent.putExtra("isOld",order.getIsOld());
        startActivityForResult(intent, 3);
    }
}
