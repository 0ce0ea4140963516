/*
 * Lets a clerk search one kind of record, chosen by the "type" intent extra: dispatch orders (0),
 * deposit orders (1 and 3, through different endpoints), forms (2) or settlement orders (5).
 * onCreate sets the title and adapter for that type; the search button, filter confirm and
 * pull-down call search(), which resets the page to 1, while pull-up asks the same loader for the
 * next page. Each loader cancels its earlier request by tag, then on page 1 replaces the shared
 * list and on later pages appends to it. A filter panel holds pending status and product picks
 * that become the applied filters only on confirm. Deposit rows can also be copied into a new
 * dispatch order or printed as a receipt, with a Bluetooth enable round trip on request code 99.
 */
package com.elvino.yabei.ui.clerk;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.elvino.yabei.bean.FormOrderBean;
import com.elvino.yabei.bean.PrintInfoBean;
import com.elvino.yabei.bean.ProductTypeBean;
import com.elvino.yabei.bean.SettleOrderListBean;
import com.elvino.yabei.bean.common.ServicerFormBean;
import com.elvino.yabei.ui.ApplyActivity;
import com.elvino.yabei.ui.ClerkBaseActivity;
import com.elvino.yabei.ui.service.ServiceDispatchOrderDetailActivity;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.DepositOrderAdapter;
import app.adapter.DispatchOrderAdapter;
import app.adapter.ProductNameAdapter;
import app.adapter.SearchSelectAdapter;
import app.adapter.SettleOrderAdapter;

import api.ApiClient;
import api.SubscriptionManager;

import app.util.AppUtils;
import app.util.DialogUtils;
import app.util.Delayer;
import app.util.ToastUtil;

import printer.ReceiptPrinter;

import callback.Callback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * Acts as listener for all three row adapters, but only the adapter created for the current
 * searchType is attached, so only that adapter's callbacks fire.
 */
public class ClerkCustomerSearchActivity extends ClerkBaseActivity implements DispatchOrderAdapter.OrderListener, DepositOrderAdapter.OnDepositActionListener, SettleOrderAdapter.OnSettleOrderActionListener {

    /**
     * The same list object is handed to ProductNameAdapter in setupFilterViews, so it is cleared
     * and refilled in place and never reassigned.
     */
    private final List<ProductTypeBean.RowsBean> productTypes = new ArrayList<>();
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    /**
     * 派单及表单列表
     */
    private List<FormOrderBean> forms = new ArrayList<>();
    /**
     * 定金订单列表
     */
    private List<DepositOrderListBean.RowsBean> deposits = new ArrayList<>();
    /**
     * 结算单列表
     */
    private List<SettleOrderListBean.RowsBean> settles = new ArrayList<>();
    /**
     * 搜索类型：0派单，1、3定金订单，2表单，5结算单
     */
    private int searchType = 0;
    /**
     * Created in onCreate only for types 0 and 2, as depositAdapter is only for 1 and 3 and
     * settleAdapter only for 5; the other two stay unset for the life of the screen.
     */
    private DispatchOrderAdapter formAdapter;
    private DepositOrderAdapter depositAdapter;
    private SettleOrderAdapter settleAdapter;
    @BindView(R.id.ll_status_layout)
    LinearLayout ll_status_layout;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_nomore_data)
    TextView tvNomoreData;
    /**
     * Only the two deposit loaders write this, using the total from the response, even when the
     * page itself is empty.
     */
    @BindView(R.id.tv_count3)
    TextView tvCount;
    /**
     * 结算单当前页码
     */
    private int settlePage = 1;
    /**
     * 当前加载到第几页
     */
    private int pageNumber = 1;


    /**
     * Kept in a field so the print can resume after the Bluetooth enable screen returns through
     * onActivityResult.
     */
    private DepositOrderListBean.RowsBean selectedDeposit;

    /**
     * When the adapter is off it starts the system enable request with code 99, and
     * onActivityResult calls this method again on RESULT_OK; on that second pass the adapter is on
     * and the stored row is printed. If the user declines, nothing is printed and no message is
     * shown.
     */
    private void ensureBluetoothAndPrint() {
        // 蓝牙未开启时先请求开启，开启后在回调中再打印
        boolean enabled = BluetoothAdapter.getDefaultAdapter().isEnabled();
        if (!enabled) {
            // This string is the value of BluetoothAdapter.ACTION_REQUEST_ENABLE.
            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            startActivityForResult(intent, 99);
        } else {
            DepositOrderListBean.RowsBean p = this.selectedDeposit;
            if (p != null) {
                printDepositOrder(p.getOrderId());
            }
        }
    }

    /**
     * Fetches the full order detail for the row, maps its fields into a fresh ServicerFormBean
     * wrapped in a DispatchOrderBean, and opens AddDispatchOrderActivity in copy mode with it.
     * Request errors only show a toast.
     */
    private void copyDepositOrder(DepositOrderListBean.RowsBean bean) {
        ApiClient.getInstance().getOrderDetail(bean.getOrderId(), new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(Object o) {
                DepositOrderBean orderBean = (DepositOrderBean) o;

                // If the detail has no data section, every field stays empty and the copy screen
                // still opens, with a blank form.
                String fullAddress = "";
                String provinceName = "";
                String cityName = "";
                String areaName = "";
                String productModel = "";
                String productImei = "";
                String productBrand = "";
                String productSize = "";
                String productColor = "";
                String productType = "";
                String remark = "";
                String depositDay = "";
                String depositFee = "";
                String depositAmount = "";
                String memberPhone = "";
                String orderRemark = "";

                DepositOrderBean.DataBean data = orderBean.getData();
                if (data != null) {
                    fullAddress = data.getFullAddress();
                    provinceName = data.getProvinceName();
                    cityName = data.getCityName();
                    areaName = data.getAreaName();

                    productModel = data.getProductModel();
                    productImei = data.getProductImei();
                    productBrand = data.getProductBrand();
                    productSize = data.getProductSize();
                    productColor = data.getProductColor();
                    productType = data.getProductType();
                    remark = data.getRemark();
                    orderRemark = data.getOrderRemark();
                    // The phone comes from the list row, not from the detail, and is set only when
                    // the detail has data.
                    memberPhone = bean.getMemberPhone();
                    DepositInfoBean depositInfo = data.getDepositInfo();
                    if (depositInfo != null) {
                        depositDay = depositInfo.getDepositDay();
                        depositAmount = depositInfo.getDepositAmount();
                        depositFee = depositInfo.getDepositFee();
                    }
                }
                DispatchOrderBean orderBeanToCopy = new DispatchOrderBean();
                DispatchOrderBean.DataBean dataToCopy = new DispatchOrderBean.DataBean();
                orderBeanToCopy.setData(dataToCopy);
                ServicerFormBean formBean = new ServicerFormBean();
                // The id is blanked, so the copied form carries no id from the source order.
                formBean.setId("");
                formBean.setFullAddress(fullAddress);
                // Strips the unit so only the number goes into the form, e.g. "100元" becomes
                // "100"; the fee is treated the same way two lines down.
                formBean.setDepositAmount(depositAmount.replace("元", ""));
                formBean.setDepositDay(depositDay);
                formBean.setDepositFee(depositFee.replace("元", ""));
                // The member phone is stored as the form's user name.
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
                orderBeanToCopy.getData().setServicerForm(formBean);

                Intent intent = new Intent(ClerkCustomerSearchActivity.this, AddDispatchOrderActivity.class);
                intent.putExtra("form", orderBeanToCopy);
                intent.putExtra("isCopy", true);
                // The order remark travels as its own extra, not inside the form bean.
                intent.putExtra("orderRemark", orderRemark);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ClerkCustomerSearchActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 定金详情的id
     */
    private String depositInfoId = "";

    /**
     * Fetches the order detail, builds the receipt and prints it. When it printed, it sends
     * markPrinted with the deposit info id and ignores the result. Request errors are shown as a
     * toast.
     */
    private void printDepositOrder(final String orderId) {
        ApiClient.getInstance().getOrderDetail(orderId, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ClerkCustomerSearchActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                PrintInfoBean bean = new PrintInfoBean();
                int orderState = 0;
                DepositOrderBean orderBean = (DepositOrderBean) o;
                DepositOrderBean.DataBean data = orderBean.getData();
                if (data != null) {
                    // The status is shifted down by one, so orderStatus "5" gives 4 and "6" gives
                    // 5; those two values pick the fee override below.
                    orderState = Integer.parseInt(data.getOrderStatus()) - 1;
                    bean.setOrderid(orderId);
                    bean.setDepositName(data.getMemberName());
                    bean.setDepositTel(data.getMemberPhone());
                    // Joins five product fields with slashes, e.g. type A, brand B, model C, color
                    // D and size E print as "A/B/C/D/E".
                    bean.setProduct(data.getProductType() + "/" + data.getProductBrand() + "/" + data.getProductModel()
                            + "/" + data.getProductColor() + "/" + data.getProductSize());
                    bean.setRemark(AppUtils.nullToEmpty(data.getRemark()));
                    bean.setImei(data.getProductImei());

                    bean.setClerk(data.getServicerName());
                    bean.setClerkTel(data.getServicerPhone());
                    bean.setCustomer(data.getCustomerName());
                    bean.setCustomerTel(data.getCustomerPhone());
                    bean.setOrderRemark(data.getOrderRemark());
                }
                DepositInfoBean depositInfo = data != null ? data.getDepositInfo() : null;
                // Reset on every fetch so this receipt never takes the id from an earlier order;
                // it stays empty when the detail has no deposit info.
                depositInfoId = "";
                if (depositInfo != null) {
                    // Stored in a field because the print callback reads it later.
                    depositInfoId = depositInfo.getId();
                    // Units are added for the receipt: a day count of "30" prints as "30天" and an
                    // amount of "100" prints as "100元".
                    bean.setDepositDay(depositInfo.getDepositDay() + "天");
                    bean.setExpiretime(depositInfo.getExpireTime());
                    bean.setDepositAmount(depositInfo.getDepositAmount() + "元");
                    bean.setDepositFee(depositInfo.getDepositFee() + "元");
                    bean.setOrderAmount(depositInfo.getOrderAmount() + "元");
                    bean.setIsOld(data.getIsOld());
                    // For these two states the fee line is replaced by the sum of the absolute
                    // expire and overdue fees, e.g. expireFee "-10" and overdueFee "2.5" give 10.0
                    // + 2.5 and print as "12.5元".
                    if (orderState == 4 || orderState == 5) {
                        bean.setDepositFee(String.valueOf(Math.abs(Float.parseFloat(depositInfo.getExpireFee())) + Math.abs
                                (Float.parseFloat(depositInfo.getOverdueFee()))) + "元");
                    }
                    bean.setDealTime(depositInfo.getStartTime());
                }
                final PrintInfoBean arg = bean;
                // The loading dialog stays up until the print callback dismisses it, whatever
                // message comes back.
                DialogUtils.showLoading(ClerkCustomerSearchActivity.this, "开始打印...");
                // The printer call runs inside the OnSubscribe given to Delayer.runAsync, and the
                // message string it returns is passed on to the callback below.
                Delayer.runAsync(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        String result = ReceiptPrinter.getInstance().printReceipt(arg);
                        subscriber.onNext(result);
                    }
                }, new Callback<Object>() {
                    @Override
                    public void call(Object result) {
                        DialogUtils.dismissLoading();
                        // The printer's message is shown as-is; the check on the next line
                        // compares against this same text.
                        ToastUtil.show(ClerkCustomerSearchActivity.this, (String) result, Toast.LENGTH_LONG);
                        // Sent only when the receipt printed. The response is not used.
                        if (!"打印成功".equals(result)) {
                            return;
                        }
                        ApiClient.getInstance().markPrinted(depositInfoId, new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Object o) {
                                // 不处理
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * 加载定金订单（搜索类型3）
     */
    private void loadDepositsByStatus(String keyword, int pageNo) {
        // This shares the TAG_GET_DEPOSI tag with loadDeposits, so starting either deposit load
        // cancels any deposit request still pending.
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_DEPOSI");

        // Maps the applied status label to the code the server takes, e.g. "逾期中" becomes "3" and
        // "全部" becomes an empty string; a label that is not listed is sent unchanged. The labels
        // are the six built in setupFilterViews.
        String orderStatus = statusFilter;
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

        // Type 3 uses the customer-member endpoint; loadDeposits sends the same arguments to the
        // servicer-member endpoint. productFilter is empty when the "全部" product is chosen.
        Subscription subscribe = ApiClient.getInstance().getCustomerMemberOrders(keyword, orderStatus, productFilter, "", pageNo, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(ClerkCustomerSearchActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onNext(Object o) {
                // Page 1 is cleared before the empty check, so an empty first result shows an
                // empty list without the no-more footer. An empty later page keeps the rows, shows
                // the footer and leaves pageNumber unchanged: with pageNumber 3, load-more asks
                // for 4, gets nothing, and the next pull asks for 4 again.
                if (pageNo == 1) {
                    deposits.clear();
                }
                DepositOrderListBean orderListBean = (DepositOrderListBean) o;
                tvCount.setText(String.valueOf(orderListBean.getTotal()));
                if (orderListBean.getRows().size() == 0 && pageNo != 1) {
                    tvNomoreData.setVisibility(View.VISIBLE);
                } else {
                    deposits.addAll(orderListBean.getRows());
                    depositAdapter.notifyDataSetChanged();
                    pageNumber = pageNo;
                    tvNomoreData.setVisibility(View.GONE);
                    if (pageNo == 1) {
                        // The list sits inside a ScrollView with nested scrolling off, so a fresh
                        // search scrolls that ScrollView, not the RecyclerView, back to the top.
                        scrollView.smoothScrollTo(0, 0);
                    }
                }
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_GET_DEPOSI", subscribe);
    }

    /**
     * The detail screen gets type 0 for search type 1 and type 1 otherwise; since the deposit
     * adapter exists only for types 1 and 3, the second case means type 3.
     */
    @Override
    public void toDepositDetails(DepositOrderListBean.RowsBean data) {
        etSearch.clearFocus();
        Intent intent = new Intent(this, com.elvino.yabei.ui.clerk.DepositOrderDetailActivity.class);
        intent.putExtra("orderid", data.getOrderId());
        intent.putExtra("type", searchType == 1 ? 0 : 1);
        startActivity(intent);
    }

    /**
     * 加载表单（搜索类型2）
     */
    private void loadForms(String keyword, int pageNo) {
        // Uses its own TAG_GET_FORM tag, separate from the dispatch loader's, so a form load does
        // not cancel a dispatch load.
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_FORM");

        Subscription subscribe = ApiClient.getInstance().getCustomerMemberForms(keyword, "", pageNo, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                // Unlike the other loaders, the form loader waits one second before calling finishRefresh()
                // and finishRefreshLoadMore() on the refresh layout, on both success and error.
                Delayer.delay(1000L, new Callback<Object>() {
                    @Override
                    public void call(Object o) {
                        refresh.finishRefresh();
                        refresh.finishRefreshLoadMore();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(ClerkCustomerSearchActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                Delayer.delay(1000L, new Callback<Object>() {
                    @Override
                    public void call(Object o) {
                        refresh.finishRefresh();
                        refresh.finishRefreshLoadMore();
                    }
                });
            }

            @Override
            public void onNext(Object o) {
                // Follows the same paging rule as the deposit loaders, but leaves tvCount
                // unchanged and does not hide the keyboard.
                if (pageNo == 1) {
                    forms.clear();
                }
                DispatchOrderListBean orderListBean = (DispatchOrderListBean) o;
                if (orderListBean.getRows().size() == 0 && pageNo != 1) {
                    tvNomoreData.setVisibility(View.VISIBLE);
                } else {
                    forms.addAll(orderListBean.getRows());
                    formAdapter.notifyDataSetChanged();
                    pageNumber = pageNo;
                    tvNomoreData.setVisibility(View.GONE);
                    if (pageNo == 1) {
                        scrollView.smoothScrollTo(0, 0);
                    }
                }
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_GET_FORM", subscribe);
    }

    /**
     * 加载定金订单（搜索类型1）
     */
    private void loadDeposits(String keyword, int pageNo) {
        // Uses the same status mapping and paging as loadDepositsByStatus; what differs is the
        // servicer endpoint and that the soft keyboard is hidden when rows arrive.
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_DEPOSI");

        String orderStatus = statusFilter;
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

        Subscription subscribe = ApiClient.getInstance().getServicerMemberOrders(keyword, orderStatus, productFilter, "", pageNo, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(ClerkCustomerSearchActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onNext(Object o) {
                DepositOrderListBean orderListBean = (DepositOrderListBean) o;
                // The keyboard is hidden on every response, load-more pages included.
                AppUtils.hideSoftKeyboard(ClerkCustomerSearchActivity.this);
                if (pageNo == 1) {
                    deposits.clear();
                }
                tvCount.setText(String.valueOf(orderListBean.getTotal()));
                if (orderListBean.getRows().size() == 0 && pageNo != 1) {
                    tvNomoreData.setVisibility(View.VISIBLE);
                } else {
                    deposits.addAll(orderListBean.getRows());
                    depositAdapter.notifyDataSetChanged();
                    pageNumber = pageNo;
                    tvNomoreData.setVisibility(View.GONE);
                    if (pageNo == 1) {
                        scrollView.smoothScrollTo(0, 0);
                    }
                }
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_GET_DEPOSI", subscribe);
    }

    /**
     * One handler covers back, search and the three filter-panel buttons, so the case order
     * matters.
     */
    @OnClick({R.id.btn_back, R.id.btn_search, R.id.btn_shaixuan, R.id.btn_shaixuan_confirm, R.id.btn_shaixuan_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_shaixuan:
                // The panel opens only from the hidden state, and it becomes visible only after
                // product types load successfully in loadProductTypes; on a load error it stays
                // hidden.
                if (shaixuanLayout.getVisibility() != View.VISIBLE) {
                    loadProductTypes();
                }
                break;
            case R.id.btn_shaixuan_confirm:
                // Confirm copies the pending picks into the applied filters and hides the panel,
                // then, having no break, falls through into the btn_search case, so it reruns the
                // search with the new filters.
                statusFilter = pendingStatus;
                productFilter = pendingProduct;
                shaixuanLayout.setVisibility(View.GONE);
            case R.id.btn_search:
                search();
                break;
            case R.id.btn_shaixuan_cancel:
                // Cancel only hides the panel; the pending picks are reset from the applied
                // filters the next time the panel loads.
                shaixuanLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reads the trimmed keyword and sends it to the search for the current type; any type other
     * than 0, 1, 2, 3 or 5 does nothing.
     */
    private void search() {
        if (searchType == 0) {
            searchDispatchOrders(etSearch.getText().toString().trim());
        } else if (searchType == 1) {
            searchDeposits(etSearch.getText().toString().trim());
        } else if (searchType == 2) {
            searchForms(etSearch.getText().toString().trim());
        } else if (searchType == 3) {
            searchDepositsByStatus(etSearch.getText().toString().trim());
        } else if (searchType == 5) {
            searchSettleOrders(etSearch.getText().toString().trim());
        }
    }

    /**
     * 加载更多结算单
     */
    public void loadMoreSettleOrders(String keyword) {
        // Settlement paging has its own counter, settlePage, and does not use pageNumber.
        loadSettleOrders(keyword, settlePage + 1);
    }

    /**
     * 搜索定金订单（搜索类型3）
     */
    public void searchDepositsByStatus(String keyword) {
        // Resetting to 1 makes the loader clear the list and scroll to the top when the response
        // arrives.
        pageNumber = 1;
        loadDepositsByStatus(keyword, pageNumber);
    }

    /**
     * 搜索表单
     */
    public void searchForms(String keyword) {
        pageNumber = 1;
        loadForms(keyword, pageNumber);
    }

    /**
     * 搜索定金订单（搜索类型1）
     */
    public void searchDeposits(String keyword) {
        pageNumber = 1;
        loadDeposits(keyword, pageNumber);
    }

    /**
     * 搜索派单
     */
    public void searchDispatchOrders(String keyword) {
        pageNumber = 1;
        loadDispatchOrders(keyword, pageNumber);
    }

    /**
     * 加载更多定金订单（搜索类型3）
     */
    public void loadMoreDepositsByStatus(String keyword) {
        // pageNumber moves forward only when a page returned rows, so this retries the same page
        // after an empty response.
        loadDepositsByStatus(keyword, pageNumber + 1);
    }

    /**
     * 加载更多表单
     */
    public void loadMoreForms(String keyword) {
        loadForms(keyword, pageNumber + 1);
    }

    /**
     * 加载更多定金订单（搜索类型1）
     */
    public void loadMoreDeposits(String keyword) {
        loadDeposits(keyword, pageNumber + 1);
    }

    /**
     * 加载更多派单
     */
    public void loadMoreDispatchOrders(String keyword) {
        loadDispatchOrders(keyword, pageNumber + 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The filter views must be wired before the header and the list because onClick and
        // loadProductTypes rely on their adapters.
        setContentView(R.layout.activity_sales_man_search);
        setupFilterViews();
        header.bind(this);
        header.bindCalculator(this::onCalculatorClick);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ClerkCustomerSearchActivity
                .this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAnimation(null);
        recycler.setHasFixedSize(true);
        // With nested scrolling off, the outer ScrollView does the scrolling; this is why the
        // loaders call scrollView.smoothScrollTo.
        recycler.setNestedScrollingEnabled(false);
        // A missing extra falls back to 0, the dispatch-order search.
        searchType = getIntent().getIntExtra("type", 0);
        if (searchType == 0) {
            header.setTitle("我的派单搜索");
            formAdapter = new DispatchOrderAdapter(forms, this, true);
            formAdapter.setOrderListener(this);
            recycler.setAdapter(formAdapter);
        } else if (searchType == 1) {
            header.setTitle("订单列表搜索");
            // The status filter bar is shown only for the deposit search types 1 and 3.
            ll_status_layout.setVisibility(View.VISIBLE);
            depositAdapter = new DepositOrderAdapter(deposits, this, true);
            depositAdapter.setOnDepositActionListener(this);
            recycler.setAdapter(depositAdapter);
        } else if (searchType == 2) {
            header.setTitle("搜索表单");
            formAdapter = new DispatchOrderAdapter(forms, this, false);
            formAdapter.setOrderListener(this);
            recycler.setAdapter(formAdapter);
        } else if (searchType == 3) {
            header.setTitle("搜索订单");
            ll_status_layout.setVisibility(View.VISIBLE);
            depositAdapter = new DepositOrderAdapter(deposits, this, false);
            depositAdapter.setOnDepositActionListener(this);
            recycler.setAdapter(depositAdapter);
        } else if (searchType == 5) {
            header.setTitle("结算列表搜索");
            settleAdapter = new SettleOrderAdapter(settles, this, true);
            settleAdapter.setOnSettleOrderActionListener(this);
            recycler.setAdapter(settleAdapter);
        }

        refresh.setMaterialRefreshListener(new com.cjj.MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down only searches when there is a keyword. With an empty box no request is
                // sent and only finishRefresh() is called.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    // 下拉刷新搜索
                    search();
                } else {
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Unlike pull-down, load-more runs even with an empty keyword and asks for the
                // next page with an empty string.
                super.onRefreshLoadMore(materialRefreshLayout);
                // 上拉加载更多搜索
                if (searchType == 0) {
                    loadMoreDispatchOrders(etSearch.getText()
                            .toString().trim());
                } else if (searchType == 1) {
                    loadMoreDeposits(etSearch.getText()
                            .toString().trim());
                } else if (searchType == 2) {
                    loadMoreForms(etSearch.getText()
                            .toString().trim());
                } else if (searchType == 3) {
                    loadMoreDepositsByStatus(etSearch.getText()
                            .toString().trim());
                } else if (searchType == 5) {
                    loadMoreSettleOrders(etSearch.getText().toString().trim());
                }
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    private void onCalculatorClick(View view) {
        showCalculator();
    }

    /**
     * Resets the settlement counter so the loader replaces the list rather than appending to it.
     */
    public void searchSettleOrders(String keyword) {
        settlePage = 1;
        loadSettleOrders(keyword, settlePage);
    }

    /**
     * The status sent is always empty, so the status filter panel has no effect on settlement
     * searches; the list uses its own tag and counter.
     */
    private void loadSettleOrders(String keyword, int page) {
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_SETTLE");

        String orderStatus = "";

        Subscription subscribe = ApiClient.getInstance().getSettlementOrders(keyword, orderStatus, page, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(ClerkCustomerSearchActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onNext(Object o) {
                SettleOrderListBean response = (SettleOrderListBean) o;
                if (page == 1) {
                    settles.clear();
                }
                if (response.getRows().size() == 0 && page != 1) {
                    tvNomoreData.setVisibility(View.VISIBLE);
                } else {
                    settles.addAll(response.getRows());
                    settleAdapter.notifyDataSetChanged();
                    // Advanced only when the page had rows, mirroring pageNumber in the other
                    // loaders.
                    settlePage = page;
                    tvNomoreData.setVisibility(View.GONE);
                    if (page == 1) {
                        scrollView.smoothScrollTo(0, 0);
                    }
                }
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_GET_SETTLE", subscribe);
    }

    /**
     * Cancels the five request tags used in this screen, including TAG_GET_HANDLED_FORMS from
     * loadProductTypes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_DEPOSI");
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_DISPATCH");
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_FORM");
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_SETTLE");
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_HANDLED_FORMS");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 加载派单（搜索类型0）
     */
    private void loadDispatchOrders(String keyword, int pageNo) {
        // Dispatch orders come from the servicer-member forms endpoint; rows go into the same
        // forms list that loadForms fills, and the keyboard is hidden on each response.
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_DISPATCH");

        Subscription subscribe = ApiClient.getInstance().getServicerMemberForms(keyword, pageNo, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(ClerkCustomerSearchActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onNext(Object o) {
                DispatchOrderListBean orderListBean = (DispatchOrderListBean) o;
                AppUtils.hideSoftKeyboard(ClerkCustomerSearchActivity.this);
                if (pageNo == 1) {
                    forms.clear();
                }
                if (orderListBean.getRows().size() == 0 && pageNo != 1) {
                    tvNomoreData.setVisibility(View.VISIBLE);
                } else {
                    forms.addAll(orderListBean.getRows());
                    formAdapter.notifyDataSetChanged();
                    pageNumber = pageNo;
                    tvNomoreData.setVisibility(View.GONE);
                    if (pageNo == 1) {
                        scrollView.smoothScrollTo(0, 0);
                    }
                }
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_GET_DISPATCH", subscribe);
    }

    /**
     * Type 0 opens the clerk dispatch detail with an "id" extra. For type 2, status "1" opens
     * ApplyActivity with type 3 and the id under "formid", and any other status opens the service
     * dispatch detail under "id". Other types return without navigating.
     */
    @Override
    public void onOrderClick(FormOrderBean bean) {
        etSearch.clearFocus();
        Intent intent = null;
        String idKey = "id";
        if (searchType == 0) {
            intent = new Intent(this, ClerkDispatchOrderDetailActivity.class);
        } else if (searchType == 2) {
            if (Integer.parseInt(bean.getStatus()) == 1) {
                idKey = "formid";
                intent = new Intent(this, ApplyActivity.class);
                intent.putExtra("type", 3);
            } else {
                intent = new Intent(this, ServiceDispatchOrderDetailActivity.class);
            }
        } else {
            return;
        }
        intent.putExtra(idKey, bean.getId());
        startActivity(intent);
    }

    @Override
    public void onPhoneClick(String phone) {
        YabeiApp.requestCallPhone(this, phone);
    }

    /**
     * A settlement row opens the deposit detail screen with type 2, passing the settlement row's
     * own id as "orderid" plus its settlement status.
     */
    @Override
    public void onItemClick(SettleOrderListBean.RowsBean p) {
        etSearch.clearFocus();
        Intent intent = new Intent(this, DepositOrderDetailActivity.class);
        intent.putExtra("orderid", p.getId());
        intent.putExtra("settleStatus", p.getSettlementStatus());
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @Override
    public void onCall(String phone) {
        YabeiApp.requestCallPhone(this, phone);
    }

    /**
     * Opens the settlement detail with the row id as "orderid".
     */
    @Override
    public void onSettle(SettleOrderListBean.RowsBean p) {
        Intent intent = new Intent(this, SettleDetailActivity.class);
        intent.putExtra("orderid", p.getId());

        startActivity(intent);
    }

    @Override
    public void onCopyClick(DepositOrderListBean.RowsBean p) {
        copyDepositOrder(p);
    }

    @Override
    public void onPhoneLongClick(String phone) {
        // A long press puts the phone number on the system clipboard and confirms it with a toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(phone);
        ToastUtil.show(this, "已添加到剪贴板", Toast.LENGTH_LONG);
    }

    @Override
    public void onPrintClick(DepositOrderListBean.RowsBean p) {
        // The row is stored first so a print delayed by the Bluetooth enable request can still
        // find it.
        selectedDeposit = p;
        ensureBluetoothAndPrint();
    }

    @BindView(R.id.rcOrderStatusLayout)
    RecyclerView rcOrderStatusLayout;
    @BindView(R.id.rcProductNameLayout)
    RecyclerView rcProductNameLayout;
    @BindView(R.id.shaixuanLayout)
    LinearLayout shaixuanLayout;

    private SearchSelectAdapter orderStatusAdapter;
    private ProductNameAdapter productNameAdapter;

    /**
     * These are the applied filters the deposit loaders read; the pending pair below is edited in
     * the panel and copied here only on confirm.
     */
    private String statusFilter = "全部";
    /**
     * Empty means no product filter; onProductPicked turns the "全部" choice into this empty value.
     */
    private String productFilter = "";

    private String pendingStatus = "全部";
    private String pendingProduct = "";

    /**
     * The six status labels must match the strings the deposit loaders map to server codes. With
     * three columns they lay out as two rows, and the product list is drawn with a divider between
     * rows.
     */
    private void setupFilterViews() {
        List<String> statusList = new ArrayList<>();
        statusList.add("全部");
        statusList.add("退款期内");
        statusList.add("逾期中");
        statusList.add("退款退货中");
        statusList.add("已过期");
        statusList.add("已退款");

        GridLayoutManager orderStatusGM = new GridLayoutManager(this, 3);
        rcOrderStatusLayout.setLayoutManager(orderStatusGM);
        rcOrderStatusLayout.setAnimation(null);
        rcOrderStatusLayout.setHasFixedSize(true);
        rcOrderStatusLayout.setNestedScrollingEnabled(false);
        orderStatusAdapter = new SearchSelectAdapter(statusList);
        rcOrderStatusLayout.setAdapter(orderStatusAdapter);
        orderStatusAdapter.setListener(this::onStatusPicked);

        LinearLayoutManager productNameLM = new LinearLayoutManager(this);
        rcProductNameLayout.setLayoutManager(productNameLM);
        rcProductNameLayout.setAnimation(null);
        rcProductNameLayout.setHasFixedSize(true);
        rcProductNameLayout.setNestedScrollingEnabled(false);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.bg_light_line));
        rcProductNameLayout.addItemDecoration(decoration);
        productNameAdapter = new ProductNameAdapter(productTypes);
        rcProductNameLayout.setAdapter(productNameAdapter);
        productNameAdapter.setListener(this::onProductPicked);
    }

    private void onStatusPicked(String status) {
        this.pendingStatus = status;
    }

    /**
     * The "全部" row added at the head of the list in loadProductTypes is stored as an empty product
     * filter.
     */
    private void onProductPicked(ProductTypeBean.RowsBean bean) {
        pendingProduct = bean.getCodeText();
        if (pendingProduct.equals("全部")) {
            pendingProduct = "";
        }
    }

    /**
     * Reloads the product types every time the panel opens. It puts a synthetic "全部" row first,
     * resets the pending picks from the applied filters so cancelled edits are dropped, marks the
     * current selections in both adapters, and only then shows the panel.
     */
    private void loadProductTypes() {
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_HANDLED_FORMS");
        Subscription subscribe = ApiClient.getInstance().getProductTypes(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(ClerkCustomerSearchActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                ProductTypeBean bean = (ProductTypeBean) o;
                // The list is cleared before refilling so repeated opens do not stack duplicate
                // types.
                productTypes.clear();
                ProductTypeBean.RowsBean defaultType = new ProductTypeBean.RowsBean();
                defaultType.setCodeText("全部");
                productTypes.add(defaultType);
                productTypes.addAll(bean.getRows());

                pendingStatus = statusFilter;
                pendingProduct = productFilter;
                productNameAdapter.setSelected(productFilter);
                productNameAdapter.notifyDataSetChanged();

                orderStatusAdapter.setSelected(statusFilter);
                orderStatusAdapter.notifyDataSetChanged();
                shaixuanLayout.setVisibility(View.VISIBLE);
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_GET_HANDLED_FORMS", subscribe);
    }

    @Override
    public void onPrint(SettleOrderListBean.RowsBean bean) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 99 matches the Bluetooth enable request started in ensureBluetoothAndPrint;
        // any result other than RESULT_OK leaves the print undone.
        if (requestCode == 99 && resultCode == Activity.RESULT_OK) {
            ensureBluetoothAndPrint();
        }
    }
}
