/*
 * Drives a clerk's main screen with three tabs, for dispatch forms, deposit orders and settlement
 * orders. Each tab has a paged list inside a MaterialRefreshLayout and a header of counters, both
 * loaded through ApiClient. Checking a tab's radio button, or resuming the activity, reloads page
 * 1 and the counters of the visible tab, and pull-to-load-more asks for the page after the last
 * one that returned rows. The deposit tab also has a filter panel whose choices take effect only
 * on confirm. Deposit rows can be copied into a new dispatch form or printed on a Bluetooth
 * receipt printer, whose address is fetched in onCreate.
 */
package com.elvino.yabei.ui.clerk;

import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.DepositInfoBean;
import com.elvino.yabei.bean.DepositOrderBean;
import com.elvino.yabei.bean.DepositOrderListBean;
import com.elvino.yabei.bean.DispatchOrderBean;
import com.elvino.yabei.bean.DispatchOrderListBean;
import com.elvino.yabei.bean.FormCountBean;
import com.elvino.yabei.bean.FormOrderBean;
import com.elvino.yabei.bean.PrintAddressBean;
import com.elvino.yabei.bean.PrintInfoBean;
import com.elvino.yabei.bean.SettleCountBean;
import com.elvino.yabei.bean.SettleOrderListBean;
import com.elvino.yabei.bean.common.ServicerFormBean;
import com.elvino.yabei.ui.CalculatorActivity;
import com.elvino.yabei.ui.ClerkBaseActivity;

import app.adapter.DispatchOrderAdapter;
import app.adapter.DepositOrderAdapter;
import app.adapter.SettleOrderAdapter;
import app.adapter.SearchSelectAdapter;

import app.util.AppUtils;
import app.util.Delayer;
import app.util.DialogUtils;
import app.util.ToastUtil;

import api.ApiClient;
import api.SubscriptionManager;

import printer.ReceiptPrinter;

import java.util.ArrayList;
import java.util.List;

import callback.Callback;

import com.cjj.MaterialRefreshListener;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Listens to both radio groups and to the row actions of all three adapters, so every tab switch,
 * filter button and row tap comes back here.
 */
public class ClerkMainActivity extends ClerkBaseActivity implements RadioGroup.OnCheckedChangeListener, DispatchOrderAdapter.OrderListener
        , DepositOrderAdapter.OnDepositActionListener, SettleOrderAdapter.OnSettleOrderActionListener {

    @BindView(R.id.rb_form)
    RadioButton rbDispatch;
    @BindView(R.id.form_recycler)
    RecyclerView dispatchRecycler;
    @BindView(R.id.rb_deposit)
    RadioButton rbDeposit;
    @BindView(R.id.deposit_recycler)
    RecyclerView depositRecycler;
    @BindView(R.id.rg_menu)
    RadioGroup rgMenu;
    @BindView(R.id.rg_settle)
    RadioGroup rgSettle;
    @BindView(R.id.rb_settle)
    RadioButton rbSettle;
    @BindView(R.id.settle_recycler)
    RecyclerView settleRecycler;
    /**
     * Handed to DispatchOrderAdapter in onCreate; loadDispatchOrders clears and appends to this
     * same list and then calls notifyDataSetChanged.
     */
    private List<FormOrderBean> dispatchOrders = new ArrayList<>();
    private DispatchOrderAdapter dispatchAdapter;
    private DepositOrderAdapter depositAdapter;
    private SettleOrderAdapter settleAdapter;
    /**
     * Filled by loadDepositOrders and shown through depositAdapter; cleared only when page 1
     * arrives.
     */
    private List<DepositOrderListBean.RowsBean> depositOrders = new ArrayList<>();
    /**
     * Filled by loadSettleOrders for whichever settle status was requested; a status change
     * reloads page 1, which clears it first.
     */
    private List<SettleOrderListBean.RowsBean> settleOrders = new ArrayList<>();


    /**
     * Shows the total from the deposit list response, written on every response before the
     * empty-page check, so an empty later page still updates it.
     */
    @BindView(R.id.tv_count3)
    TextView tv_count3;

    @BindView(R.id.tv_dispatch_lastmonth_count)
    TextView tvDispatchLastmonthCount;
    @BindView(R.id.tv_dispatch_thismonth_count)
    TextView tvDispatchThismonthCount;
    @BindView(R.id.tv_dispatch_yesterday_count)
    TextView tvDispatchYesterdayCount;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.refresh3)
    MaterialRefreshLayout refresh3;


    @BindView(R.id.tv_deposit_lastmonth_count)
    TextView tvDepositLastmonthCount;
    @BindView(R.id.tv_deposit_thismonth_count)
    TextView tvDepositThismonthCount;
    @BindView(R.id.tv_deposit_yesterday_count)
    TextView tvDepositYesterdayCount;


    @BindView(R.id.refresh2)
    MaterialRefreshLayout refresh2;
    @BindView(R.id.refresh2_layout)
    FrameLayout refresh2Layout;
    /**
     * Shown when a later dispatch page comes back empty and hidden again by any response that has
     * rows; tvNomoreData2 and tvNomoreData3 do the same for the deposit and settle lists.
     */
    @BindView(R.id.tv_nomore_data)
    TextView tvNomoreData;
    @BindView(R.id.tv_nomore_data2)
    TextView tvNomoreData2;
    @BindView(R.id.tv_nomore_data3)
    TextView tvNomoreData3;
    @BindView(R.id.rb_settle_all_count)
    RadioButton rbSettleAllCount;
    @BindView(R.id.tv_settle_all_count)
    TextView tvSettleAllCount;
    @BindView(R.id.rb_unsettle_count)
    RadioButton rbUnsettleCount;
    @BindView(R.id.tv_unsettle_count)
    TextView tvUnsettleCount;
    @BindView(R.id.rb_settle_examine_count)
    RadioButton rbSettleExamineCount;
    @BindView(R.id.tv_settle_examine_count)
    TextView tvSettleExamineCount;
    @BindView(R.id.rb_settle_examine2_count)
    RadioButton rbSettleExamine2Count;
    @BindView(R.id.tv_settle_examine2_count)
    TextView tvSettleExamine2Count;
    @BindView(R.id.rb_settle_count)
    RadioButton rbSettleCount;
    @BindView(R.id.tv_settle_count)
    TextView tvSettleCount;
    @BindView(R.id.sv_settle)
    ScrollView svSettle;
    @BindView(R.id.sv_deposit)
    ScrollView svDeposit;
    @BindView(R.id.sv_form)
    ScrollView svDispatch;
    /**
     * Both filter adapters are built in initFilters, and their highlighted item is reset to the
     * committed filter each time the panel opens.
     */
    private SearchSelectAdapter orderStatusAdapter;
    private SearchSelectAdapter dateAdapter;

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * hint.
     */
    private long lastBackPressTime;
    /**
     * Registered with ApiClient as the login callback in onCreate; the value it gets is passed on
     * to reloadAll, which ignores it.
     */
    private Callback<Object> refreshCallback = value -> {
        reloadAll(value);
    };

    /**
     * Status is the detail's order status minus one, the same offset used in printDepositOrder, so
     * raw "5" and "6" become 4 and 5. A status that is not an integer makes parseInt throw before
     * any request is sent.
     */
    private void copyDepositToDispatch(final DepositOrderListBean.RowsBean depositRow) {
        final int status = Integer.parseInt(depositRow.getOrderStatus()) - 1;
        ApiClient.getInstance().getOrderDetail(depositRow.getOrderId(), new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ClerkMainActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object obj) {
                DepositOrderBean order = (DepositOrderBean) obj;
                // Every field starts as an empty string, so when the detail has no data the copied
                // form still gets a value in each field.
                String fullAddress = "", provinceName = "", cityName = "", areaName =
                        "", productModel = "", productImei = "", productBrand = "", productSize =
                        "", productColor = "", productType = "", remark = "", depositDay =
                        "", depositAmount = "", depositFee = "", memberPhone = "", orderRemark = "";
                if (order.getData() != null) {
                    fullAddress = order.getData().getFullAddress();
                    provinceName = order.getData().getProvinceName();
                    cityName = order.getData().getCityName();
                    areaName = order.getData().getAreaName();
                    productModel = order.getData().getProductModel();
                    productImei = order.getData().getProductImei();
                    productBrand = order.getData().getProductBrand();
                    productSize = order.getData().getProductSize();
                    productColor = order.getData().getProductColor();
                    productType = order.getData().getProductType();
                    remark = order.getData().getRemark();
                    orderRemark = order.getData().getOrderRemark();
                    // The phone comes from the list row, not from the detail, and is set only when
                    // the detail has data.
                    memberPhone = depositRow.getMemberPhone();
                    DepositInfoBean deposit = order.getData().getDepositInfo();
                    if (deposit != null) {
                        depositDay = deposit.getDepositDay();
                        depositAmount = deposit.getDepositAmount();
                        // For status 4 or 5 the fee is rebuilt as |expireFee| + |overdueFee|, for
                        // example "-10" and "5.5" give 15.5 and the string "15.5"; otherwise the
                        // server's depositFee string is kept.
                        if (status == 4 || status == 5) {
                            depositFee =
                                    String.valueOf(Math.abs(Float.parseFloat(deposit.getExpireFee())) + Math.abs(Float.parseFloat(deposit.getOverdueFee())));
                        } else {
                            depositFee = deposit.getDepositFee();
                        }
                    }
                }
                // The copy is sent as a DispatchOrderBean whose data holds one ServicerFormBean,
                // together with orderRemark and isCopy=true as separate extras.
                DispatchOrderBean dispatchOrderBean = new DispatchOrderBean();
                DispatchOrderBean.DataBean bean = new DispatchOrderBean.DataBean();
                dispatchOrderBean.setData(bean);

                ServicerFormBean formBean = new ServicerFormBean();
                // The id is set to an empty string rather than taken from the deposit order.
                formBean.setId("");
                formBean.setFullAddress(fullAddress);
                // Strips the "元" unit, so "100元" becomes "100"; values without it pass through
                // unchanged.
                formBean.setDepositAmount(depositAmount.replace("元", ""));
                formBean.setDepositDay(depositDay);
                formBean.setDepositFee(depositFee.replace("元", ""));
                // The member phone is stored in the form's userName field.
                formBean.setUserName(memberPhone);
                formBean.setProductBrand(productBrand);
                formBean.setProductColor(productColor);
                formBean.setProductImei(productImei);
                formBean.setProductModel(productModel);
                formBean.setProductSize(productSize);
                formBean.setProductType(productType);
                formBean.setRemark(remark);
                formBean.setProvinceName(provinceName);
                formBean.setCityName(cityName);
                formBean.setAreaName(areaName);
                dispatchOrderBean.getData().setServicerForm(formBean);
                Intent intent = new Intent(ClerkMainActivity.this, AddDispatchOrderActivity.class);
                intent.putExtra("form", dispatchOrderBean);
                intent.putExtra("orderRemark", orderRemark);
                intent.putExtra("isCopy", true);
                startActivity(intent);
            }
        });
    }


    /**
     * Loads the dispatch tab's three counters (last month, this month, yesterday). It has no
     * subscription tag, so each reload starts a new request without cancelling an earlier one.
     */
    private void loadDispatchCount() {
        ApiClient.getInstance().getServicerFormCount(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ClerkMainActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object obj) {
                FormCountBean count = (FormCountBean) obj;
                tvDispatchLastmonthCount.setText("上月订单数: " + count.getData().getPreMonthCount());
                tvDispatchThismonthCount.setText("本月订单数: " + count.getData().getMonthCount());
                tvDispatchYesterdayCount.setText("昨日订单数: " + count.getData().getYesterDayCount());
            }
        });
    }


    /**
     * Same counters as loadDispatchCount, but for the deposit tab and from getServicerOrderCount.
     */
    private void loadDepositCount() {
        ApiClient.getInstance().getServicerOrderCount(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ClerkMainActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object obj) {
                FormCountBean count = (FormCountBean) obj;
                tvDepositLastmonthCount.setText("上月订单数: " + count.getData().getPreMonthCount());
                tvDepositThismonthCount.setText("本月订单数: " + count.getData().getMonthCount());
                tvDepositYesterdayCount.setText("昨日订单数: " + count.getData().getYesterDayCount());
            }
        });
    }

    /**
     * Fetches the full order, builds the receipt, prints it, then issues markPrinted with the
     * deposit id when it printed. Request errors are shown as a toast.
     */
    private void printDepositOrder(final String id) {
        ApiClient.getInstance().getOrderDetail(id, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ClerkMainActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object obj) {
                // Every print field stays unset when the detail has no data, and the receipt is
                // then printed with the PrintInfoBean defaults.
                final PrintInfoBean printInfo = new PrintInfoBean();
                // Stays 0 when the detail has no data, so the fee override below cannot apply in
                // that case.
                int status = 0;
                DepositOrderBean order = (DepositOrderBean) obj;
                DepositOrderBean.DataBean data = order.getData();
                if (data != null) {
                    status = Integer.parseInt(data.getOrderStatus()) - 1;
                    printInfo.setOrderid(id);
                    printInfo.setDepositName(data.getMemberName());
                    printInfo.setDepositTel(data.getMemberPhone());
                    // Product line is type/brand/model/color/size joined by "/", for example
                    // "T/B/M/C/S".
                    printInfo.setProduct(data.getProductType() + "/" + data.getProductBrand() + "/" + data.getProductModel() + "/" +
                            data.getProductColor() + "/" + data.getProductSize());
                    printInfo.setImei(data.getProductImei());
                    printInfo.setRemark(AppUtils.nullToEmpty(data.getRemark()));
                    printInfo.setClerk(data.getServicerName());
                    printInfo.setClerkTel(data.getServicerPhone());
                    printInfo.setCustomer(data.getCustomerName());
                    printInfo.setCustomerTel(data.getCustomerPhone());
                    printInfo.setOrderRemark(data.getOrderRemark());
                }

                // Taken only from non-null data, so data is never null inside the block below,
                // where getIsOld is read from it.
                DepositInfoBean deposit = data != null ? data.getDepositInfo() : null;
                // Kept in a field because the print callback reads it later for markPrinted. It is
                // reset first so that an order without deposit info is marked with an empty id,
                // not the id of an earlier print.
                depositId = "";
                if (deposit != null) {
                    depositId = deposit.getId();
                    // Day, amount and fee values get units appended, for example depositDay "30"
                    // prints as "30天" and amount "200" as "200元".
                    printInfo.setDepositDay(deposit.getDepositDay() + "天");
                    printInfo.setExpiretime(deposit.getExpireTime());
                    printInfo.setDepositAmount(deposit.getDepositAmount() + "元");
                    printInfo.setDepositFee(deposit.getDepositFee() + "元");
                    printInfo.setOrderAmount(deposit.getOrderAmount() + "元");
                    printInfo.setIsOld(data.getIsOld());
                    // Replaces the fee set three lines above with |expireFee| + |overdueFee| plus
                    // "元", the same sum used when copying an order.
                    if (status == 4 || status == 5) {
                        printInfo.setDepositFee(String.valueOf(Math.abs(Float.parseFloat(deposit.getExpireFee())) + Math.abs(Float.parseFloat(deposit.getOverdueFee()))) + "元");
                    }
                    printInfo.setDealTime(deposit.getStartTime());
                }
                // The loading dialog stays up until the print callback below dismisses it.
                DialogUtils.showLoading(ClerkMainActivity.this, "开始打印...");
                // The string returned by printReceipt is emitted to the callback, which shows it
                // as a toast and compares it with the success text to decide whether to mark the
                // order.
                Delayer.runAsync(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        subscriber.onNext(ReceiptPrinter.getInstance().printReceipt(printInfo));
                    }
                }, new Callback<Object>() {
                    @Override
                    public void call(Object value) {
                        DialogUtils.dismissLoading();
                        ToastUtil.show(ClerkMainActivity.this, (String) value, Toast.LENGTH_LONG);

                        // Only a receipt that printed is marked, after the print callback. The
                        // mark's result and errors are ignored.
                        if (!"打印成功".equals(value)) {
                            return;
                        }
                        ApiClient.getInstance().markPrinted(depositId, new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(Object obj) {

                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Parses four counts and shows their sum as the total, for example finished 3, waiting 2,
     * review 1 and not passed 4 give 10. A count that is not an integer makes parseInt throw
     * inside onNext.
     */
    private void loadSettleCount() {
        ApiClient.getInstance().getSettlementCount(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ClerkMainActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object obj) {
                SettleCountBean count = (SettleCountBean) obj;

                int finishSettle = Integer.parseInt(count.getData().getFinishSettleCount());
                int waitSettle = Integer.parseInt(count.getData().getWaitSettleCount());
                int examine = Integer.parseInt(count.getData().getWaitReviewCount());
                int examine2 = Integer.parseInt(count.getData().getNotPassCount());

                tvSettleAllCount.setText("全部结算订单数: " + (finishSettle + examine + waitSettle + examine2));
                tvUnsettleCount.setText("待结算订单数: " + waitSettle);
                tvSettleExamineCount.setText("待审核订单数: " + examine);
                tvSettleExamine2Count.setText("审核不通过订单数: " + examine2);
                tvSettleCount.setText("已结算订单数: " + finishSettle);
            }
        });
    }


    /**
     * Each page field holds the last page that returned rows. It is set to 1 by the reload methods
     * and advanced only in onNext when rows arrive, so after an empty or failed load-more the next
     * load-more asks for the same page again.
     */
    private int dispatchPage = 1;
    private int settlePage = 1;
    private int depositPage = 1;


    /**
     * Written in printDepositOrder's onNext and read in its print callback.
     */
    private String depositId = "";

    /**
     * Turns the committed filter labels into request codes; for example "逾期中" sends "3" and "全部"
     * sends "". A status label missing from this chain would be sent unchanged.
     */
    private void loadDepositOrders(final int page) {
        String orderStatus = orderStatusFilter;

        if (orderStatus.equals("全部")) {
            orderStatus = "";
        } else if (orderStatus.equals("退款期内")) {
            orderStatus = "-2";
        } else if (orderStatus.equals("逾期中")) {
            orderStatus = "3";
        } else if (orderStatus.equals("退款退货中")) {
            orderStatus = "5";
        } else if (orderStatus.equals("已过期")) {
            orderStatus = "4";
        } else if (orderStatus.equals("已退款")) {
            orderStatus = "6";
        }


        String dateType = "";

        // The tag is cleared through cancelSubscription before the request and set again
        // afterwards, so each call replaces the entry left by the one before.
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_DEPOSI");

        // The "全部" date label matches no case, so dateType stays empty; "七天" sends "7".
        switch (dateFilter) {
            case "一天":
                dateType = "1";
                break;
            case "三天":
                dateType = "3";
                break;
            case "七天":
                dateType = "7";
                break;
        }
        Subscription subscription = ApiClient.getInstance().getServicerMemberOrders("", orderStatus, "", dateType, page, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // Both onCompleted and onError stop the pull and load-more indicators, so a failed
                // request still ends the refresh animation.
                refresh2.finishRefresh();
                refresh2.finishRefreshLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(ClerkMainActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                refresh2.finishRefresh();
                refresh2.finishRefreshLoadMore();
            }

            @Override
            public void onNext(Object o) {
                DepositOrderListBean order = (DepositOrderListBean) o;
                // Page 1 clears the list before the rows are checked, so an empty first page
                // leaves an empty list and hides the no-more label. Only a later empty page shows
                // that label, and it returns without changing depositPage.
                if (page == 1) {
                    depositOrders.clear();
                }
                tv_count3.setText(String.valueOf(order.getTotal()));
                if (order.getRows().size() == 0 && page != 1) {
                    tvNomoreData2.setVisibility(View.VISIBLE);
                    return;
                }
                depositOrders.addAll(order.getRows());
                depositAdapter.notifyDataSetChanged();
                depositPage = page;
                tvNomoreData2.setVisibility(View.GONE);
                if (page == 1) {
                    // Scrolls to the top only for a first page, so load-more keeps the user's
                    // place.
                    svDeposit.smoothScrollTo(0, 0);
                }
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_GET_DEPOSI", subscription);
    }

    /**
     * Same paging scheme as loadDepositOrders, with no filters and its own tag, indicators and
     * no-more label.
     */
    private void loadDispatchOrders(final int page) {
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_DISPATCH");
        Subscription subscription = ApiClient.getInstance().getServicerMemberForms("", page, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(ClerkMainActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onNext(Object o) {
                DispatchOrderListBean list = (DispatchOrderListBean) o;
                if (page == 1) {
                    dispatchOrders.clear();
                }
                if (list.getRows().size() == 0 && page != 1) {
                    tvNomoreData.setVisibility(View.VISIBLE);
                    return;
                }
                dispatchOrders.addAll(list.getRows());
                dispatchAdapter.notifyDataSetChanged();
                dispatchPage = page;
                tvNomoreData.setVisibility(View.GONE);
                if (page == 1) {
                    svDispatch.smoothScrollTo(0, 0);
                }
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_GET_DISPATCH", subscription);
    }

    /**
     * The settle status code comes from currentSettleStatus, and the page rules match the other
     * two loaders.
     */
    private void loadSettleOrders(String settleStatus, final int page) {
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_SETTLE");

        Subscription subscription = ApiClient.getInstance().getSettlementOrders("", settleStatus, page, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                refresh3.finishRefresh();
                refresh3.finishRefreshLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(ClerkMainActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                refresh3.finishRefresh();
                refresh3.finishRefreshLoadMore();
            }

            @Override
            public void onNext(Object o) {
                SettleOrderListBean list = (SettleOrderListBean) o;
                if (page == 1) {
                    settleOrders.clear();
                }
                if (list.getRows().size() == 0 && page != 1) {
                    tvNomoreData3.setVisibility(View.VISIBLE);
                    return;
                }
                settleOrders.addAll(list.getRows());
                settleAdapter.notifyDataSetChanged();
                settlePage = page;
                tvNomoreData3.setVisibility(View.GONE);
                if (page == 1) {
                    svSettle.smoothScrollTo(0, 0);
                }
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_GET_SETTLE", subscription);
    }


    /**
     * Whatever the request code, a cancelled result closes this activity and ends the process with
     * System.exit(0).
     */
    @Override
    public void onResultCanceled(int requestCode) {
        super.onResultCanceled(requestCode);
        finish();
        System.exit(0);

    }

    /**
     * Opens the dispatch detail by form id.
     */
    @Override
    public void onOrderClick(FormOrderBean order) {
        Intent intent = new Intent(this, ClerkDispatchOrderDetailActivity.class);
        intent.putExtra("id", order.getId());
        startActivity(intent);
    }

    /**
     * Deposit rows open DepositOrderDetailActivity with type 0; settle rows open it with type 2
     * and also pass their settlement status.
     */
    @Override
    public void toDepositDetails(DepositOrderListBean.RowsBean deposit) {
        Intent intent = new Intent(this, DepositOrderDetailActivity.class);
        intent.putExtra("orderid", deposit.getOrderId());
        intent.putExtra("type", 0);
        startActivity(intent);
    }


    @Override
    public void onItemClick(SettleOrderListBean.RowsBean settle) {
        Intent intent = new Intent(this, DepositOrderDetailActivity.class);
        intent.putExtra("orderid", settle.getId());
        intent.putExtra("settleStatus", settle.getSettlementStatus());
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    public void onPrint(SettleOrderListBean.RowsBean settle) {

    }

    /**
     * Opens the settlement screen with the settle row's id as "orderid".
     */
    @Override
    public void onSettle(SettleOrderListBean.RowsBean settle) {
        Intent intent = new Intent(this, SettleDetailActivity.class);
        intent.putExtra("orderid", settle.getId());
        startActivity(intent);
    }

    @Override
    public void onPhoneClick(String number) {
        YabeiApp.requestCallPhone(this, number);

    }

    /**
     * Maps the checked settle filter to a request code: all "", settled "3", waiting "1", not
     * passed "4". Any other state falls to "2", which covers rbSettleExamineCount.
     */
    private String currentSettleStatus() {
        String settleStatus;
        if (rbSettleAllCount.isChecked()) {
            settleStatus = "";
        } else if (rbSettleCount.isChecked()) {
            settleStatus = "3";
        } else if (rbUnsettleCount.isChecked()) {
            settleStatus = "1";
        } else if (rbSettleExamine2Count.isChecked()) {
            settleStatus = "4";
        } else {
            settleStatus = "2";
        }
        return settleStatus;
    }

    /**
     * Committed filters read by loadDepositOrders; the two pending fields below hold the open
     * panel's choices until confirm copies them over.
     */
    private String orderStatusFilter = "全部";
    private String dateFilter = "全部";

    private String pendingOrderStatusFilter = "全部";
    private String pendingDateFilter = "全部";

    @BindView(R.id.rcOrderStatusLayout)
    RecyclerView rcOrderStatusLayout;
    @BindView(R.id.rcDateLayout)
    RecyclerView rcDateLayout;
    @BindView(R.id.shaixuanLayout)
    LinearLayout shaixuanLayout;

    /**
     * The labels here must match the strings that loadDepositOrders compares against, or the
     * chosen label is sent to the server as it is.
     */
    private void initFilters() {

        List<String> orderStatusList = new ArrayList<>();
        orderStatusList.add("全部");
        orderStatusList.add("退款期内");
        orderStatusList.add("逾期中");
        orderStatusList.add("退款退货中");
        orderStatusList.add("已过期");
        orderStatusList.add("已退款");


        // Three columns, so the six status labels fill two rows and the four date labels fill one
        // full row plus one item.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rcOrderStatusLayout.setLayoutManager(manager);
        rcOrderStatusLayout.setAnimation(null);
        rcOrderStatusLayout.setHasFixedSize(true);
        rcOrderStatusLayout.setNestedScrollingEnabled(false);
        orderStatusAdapter = new SearchSelectAdapter(orderStatusList);

        rcOrderStatusLayout.setAdapter(orderStatusAdapter);
        // The choices only update the pending filters; nothing reloads until the confirm button.
        orderStatusAdapter.setListener(this::setOrderStatusFilter);
        List<String> dateList = new ArrayList<>();
        dateList.add("全部");
        dateList.add("一天");
        dateList.add("三天");
        dateList.add("七天");


        GridLayoutManager manager2 = new GridLayoutManager(this, 3);
        rcDateLayout.setLayoutManager(manager2);
        rcDateLayout.setAnimation(null);
        rcDateLayout.setHasFixedSize(true);
        rcDateLayout.setNestedScrollingEnabled(false);
        dateAdapter = new SearchSelectAdapter(dateList);
        rcDateLayout.setAdapter(dateAdapter);

        dateAdapter.setListener(this::setDateFilter);
    }

    private void setOrderStatusFilter(String filter) {
        pendingOrderStatusFilter = filter;
    }

    private void setDateFilter(String filter) {
        pendingDateFilter = filter;
    }


    /**
     * The listeners are attached before the default buttons are checked. If rbDispatch starts
     * unchecked, checking it runs onCheckedChanged and loads the dispatch tab, and onResume then
     * loads it again. Checking rbSettleAllCount reloads nothing while rbSettle is unchecked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sales_man_main);
        // Registers refreshCallback with ApiClient as its login callback.
        ApiClient.getInstance().setLoginCallback(refreshCallback);
        tvHeaderTitle.setText("我的派单");
        initFilters();
        rgMenu.setOnCheckedChangeListener(this);
        rgSettle.setOnCheckedChangeListener(this);
        rbDispatch.setChecked(true);
        rbSettleAllCount.setChecked(true);
        {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            dispatchRecycler.setLayoutManager(mLayoutManager);
            dispatchRecycler.setAnimation(null);
            // Each adapter gets the list field that its loader later clears and appends to.
            dispatchAdapter = new DispatchOrderAdapter(dispatchOrders, this, true);
            dispatchAdapter.setOrderListener(this);
            dispatchRecycler.setHasFixedSize(true);
            dispatchRecycler.setNestedScrollingEnabled(false);
            dispatchRecycler.setAdapter(dispatchAdapter);
        }
        {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            depositRecycler.setLayoutManager(mLayoutManager);
            depositRecycler.setAnimation(null);
            depositAdapter = new DepositOrderAdapter(depositOrders, this, true);
            depositAdapter.setOnDepositActionListener(this);
            depositRecycler.setHasFixedSize(true);
            depositRecycler.setNestedScrollingEnabled(false);
            depositRecycler.setAdapter(depositAdapter);
        }

        // Pulling down reloads page 1 and the counters; load-more asks for the next page.
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                reloadDispatches();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                loadMoreDispatches();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
        {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            settleRecycler.setLayoutManager(mLayoutManager);
            settleRecycler.setAnimation(null);
            settleAdapter = new SettleOrderAdapter(settleOrders, this, true);
            settleAdapter.setOnSettleOrderActionListener(this);
            settleRecycler.setHasFixedSize(true);
            settleRecycler.setNestedScrollingEnabled(false);
            settleRecycler.setAdapter(settleAdapter);
        }

        // The settle status is read from the radio group at the time of each pull, so the list
        // follows the filter currently checked.
        refresh3.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                reloadSettles(currentSettleStatus());
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                loadMoreSettles(currentSettleStatus());
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });

        refresh2.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                reloadDeposits();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                loadMoreDeposits();
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
        // Fetches the printer's Bluetooth address once per creation and gives it to
        // ReceiptPrinter; errors are ignored.
        ApiClient.getInstance().getPrinterAddress(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object obj) {
                PrintAddressBean bean = (PrintAddressBean) obj;
                ReceiptPrinter.getInstance().setMacAddress(bean.getData());
            }
        });
    }


    /**
     * Asks for the page after the last one that returned rows, for example page 3 after two full
     * pages.
     */
    public void loadMoreDispatches() {
        loadDispatchOrders(dispatchPage + 1);
    }


    public void loadMoreDeposits() {
        loadDepositOrders(depositPage + 1);
    }

    public void loadMoreSettles(String settleStatus) {
        loadSettleOrders(settleStatus, settlePage + 1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels everything held by SubscriptionManager when the activity is destroyed.
        SubscriptionManager.getInstance().cancelAll();
    }


    /**
     * Presses at t and t+1500 ms exit; a press at t+2500 ms shows the hint again and starts a new
     * window from that time.
     */
    public void exitOnDoubleBack() {
        long currentTime = System.currentTimeMillis();

        // 两次按返回键间隔不超过2秒则退出，否则提示再按一次
        if ((currentTime - lastBackPressTime) > 2000L) {
            ToastUtil.show(this, "再按一次退出", Toast.LENGTH_SHORT);
            lastBackPressTime = currentTime;
        } else {
            // finish is followed by System.exit(0), so the process ends as well as the activity.
            finish();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key-down of a press counts, so holding back never acts as a second press,
        // and returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exitOnDoubleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads only the visible tab, page 1 and its counters, so changes made in detail, add or
     * settle screens appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (rbDeposit.isChecked()) {
            reloadDeposits();
        } else if (rbDispatch.isChecked()) {
            reloadDispatches();
        } else {
            reloadSettles(currentSettleStatus());
        }

    }

    @Override
    public void onPhoneLongClick(String number) {
        // Copies the tapped phone number to the clipboard.
        ClipboardManager mClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        mClipboard.setText(number);
        ToastUtil.show(this, "已添加到剪贴板", Toast.LENGTH_LONG);

    }

    @Override
    public void onCopyClick(DepositOrderListBean.RowsBean deposit) {
        copyDepositToDispatch(deposit);
    }

    @Override
    public void onPrintClick(DepositOrderListBean.RowsBean deposit) {
        // Stored so that printing can resume with this row after the Bluetooth enable screen
        // returns.
        selectedDeposit = deposit;
        printSelectedOrder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 99 is the Bluetooth enable request from printSelectedOrder; on RESULT_OK the print
        // is retried with selectedDeposit.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                printSelectedOrder();
            }
        }
    }

    private DepositOrderListBean.RowsBean selectedDeposit;

    /**
     * When Bluetooth is off it asks for it to be enabled and returns, and onActivityResult takes
     * the print further. With Bluetooth on it prints the stored row, or does nothing if no row was
     * chosen.
     */
    private void printSelectedOrder() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 99);
            return;
        }
        if (selectedDeposit != null) {
            printDepositOrder(selectedDeposit.getOrderId());
        }
    }

    /**
     * One handler serves both radio groups. Tab ids change the title and the visible list and
     * reload that tab, while the settle filter ids reload only when the settle tab is active.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_form:
                tvHeaderTitle.setText("我的派单");
                refresh2Layout.setVisibility(View.GONE);
                refresh.setVisibility(View.VISIBLE);
                refresh3.setVisibility(View.GONE);
                reloadDispatches();
                break;
            case R.id.rb_deposit:
                tvHeaderTitle.setText("订单列表");
                // The deposit tab shows the refresh2Layout wrapper, not refresh2 itself, unlike
                // the other two tabs.
                refresh2Layout.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
                refresh3.setVisibility(View.GONE);
                reloadDeposits();
                break;
            case R.id.rb_settle:
                tvHeaderTitle.setText("结算列表");
                refresh2Layout.setVisibility(View.GONE);
                refresh.setVisibility(View.GONE);
                refresh3.setVisibility(View.VISIBLE);
                reloadSettles(currentSettleStatus());
                break;
            case R.id.rb_settle_all_count:
            case R.id.rb_unsettle_count:
            case R.id.rb_settle_examine_count:
            case R.id.rb_settle_examine2_count:
            case R.id.rb_settle_count:

                if (rbSettle.isChecked()) {
                    reloadSettles(currentSettleStatus());
                }
                break;
        }
    }

    /**
     * Each reload sets its page to 1 before loading, then fetches the list and its counters.
     */
    public void reloadDeposits() {
        depositPage = 1;
        loadDepositOrders(depositPage);
        loadDepositCount();
    }

    public void reloadDispatches() {
        dispatchPage = 1;
        loadDispatchOrders(dispatchPage);
        loadDispatchCount();
    }

    public void reloadSettles(String settleStatus) {
        settlePage = 1;
        loadSettleOrders(settleStatus, settlePage);
        loadSettleCount();
    }


    /**
     * Ignores the value and only calls requestPermission.
     */
    private void reloadAll(Object value) {
        requestPermission();
    }


    @Override
    public void onCall(String number) {
        YabeiApp.requestCallPhone(this, number);
    }

    @OnClick({R.id.btn_calculator, R.id.btn_shaixuan, R.id.btn_shaixuan_cancel, R.id.btn_shaixuan_confirm
            , R.id.iv_header_search, R.id.iv_quit, R.id.iv_add, R.id.iv_calculator})
    public void onClick(View v) {
        switch (v.getId()) {
            // The type tells the search screen which tab it was opened from.
            case R.id.iv_header_search:
                int type = 0;//0是派单  1是订单  5是结算
                if (rbDispatch.isChecked()) {
                    type = 0;
                } else if (rbDeposit.isChecked()) {
                    type = 1;
                } else {
                    type = 5;
                }
                Intent intent2 = new Intent(this, ClerkCustomerSearchActivity.class);
                intent2.putExtra("type", type);
                startActivity(intent2);
                break;
            case R.id.iv_quit:
                // Logs out, then calls goHomeAndLogStat, then closes this screen.
                logout();
                goHomeAndLogStat();
                finish();
                break;
            case R.id.iv_calculator:
                openPage(CalculatorActivity.class);
                break;
            case R.id.btn_calculator:
                showCalculator();
                break;
            case R.id.iv_add:
                openPage(AddDispatchOrderActivity.class);
                break;
            case R.id.btn_shaixuan_cancel:
                shaixuanLayout.setVisibility(View.GONE);
                break;
            // Commits the pending filters and reloads the deposit list from page 1 with its
            // counters, whichever tab is showing.
            case R.id.btn_shaixuan_confirm:
                orderStatusFilter = pendingOrderStatusFilter;
                dateFilter = pendingDateFilter;
                shaixuanLayout.setVisibility(View.GONE);
                reloadDeposits();
                break;
            // Runs only when the panel is hidden. Pending filters and highlights are reset from
            // the committed ones, so choices left behind by a cancel are not shown again.
            case R.id.btn_shaixuan:
                if (shaixuanLayout.getVisibility() != View.VISIBLE) {
                    pendingOrderStatusFilter = orderStatusFilter;
                    pendingDateFilter = dateFilter;
                    orderStatusAdapter.setSelected(orderStatusFilter);
                    orderStatusAdapter.notifyDataSetChanged();
                    dateAdapter.setSelected(dateFilter);
                    dateAdapter.notifyDataSetChanged();
                    shaixuanLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

}
