/*
 * Drives a two-tab main screen: a paged list of forms and a paged list of deposit orders, each
 * inside a ScrollView with its own pull-to-refresh layout, status spinner and "no more data"
 * label. The radio group picks the visible tab. Tab switches, spinner picks, pull-downs and
 * onResume all go through reloadForms or reloadDeposits, which reset the page counter and load
 * page 1, while load-more asks for the next page. Each loader cancels its earlier request by tag
 * before subscribing, so only the newest response per list is applied. The pause icon mirrors a
 * server-side status that togglePauseStatus changes and loadPauseStatus reads back.
 */
package com.elvino.yabei.ui.service;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.CustomerStatusBean;
import com.elvino.yabei.bean.DepositOrderListBean;
import com.elvino.yabei.bean.DispatchOrderListBean;
import com.elvino.yabei.bean.FormOrderBean;
import com.elvino.yabei.custom.CustomSpinner;
import com.elvino.yabei.ui.ApplyActivity;
import com.elvino.yabei.ui.CalculatorActivity;
import com.elvino.yabei.ui.ClerkBaseActivity;
import com.elvino.yabei.ui.clerk.ClerkCustomerSearchActivity;
import com.elvino.yabei.ui.clerk.DepositOrderDetailActivity;

import app.adapter.DepositOrderAdapter;
import app.adapter.DispatchOrderAdapter;

import api.ApiClient;
import api.SubscriptionManager;

import app.util.ToastUtil;

import rx.Subscriber;
import rx.Subscription;

import callback.Callback;

import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceMainActivity extends ClerkBaseActivity implements RadioGroup.OnCheckedChangeListener, DispatchOrderAdapter.OrderListener, DepositOrderAdapter.OnDepositActionListener {

    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.rb_deposit)
    RadioButton rbDeposit;
    @BindView(R.id.rb_form)
    RadioButton rbForm;
    @BindView(R.id.rg_menu)
    RadioGroup rgMenu;
    @BindView(R.id.form_recycler)
    RecyclerView formRecycler;
    @BindView(R.id.sv_form)
    ScrollView svForm;
    @BindView(R.id.deposit_recycler)
    RecyclerView depositRecycler;
    @BindView(R.id.sv_deposit)
    ScrollView svDeposit;
    @BindView(R.id.form_spinner)
    CustomSpinner formSpinner;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.tv_nomore_data)
    TextView tvNomoreData;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.tv_nomore_data2)
    TextView tvNomoreData2;
    @BindView(R.id.refresh2)
    MaterialRefreshLayout refresh2;
    @BindView(R.id.order_spinner)
    CustomSpinner orderSpinner;
    /**
     * Both adapters are built in onCreate over formList and depositList, and the loaders change
     * those same list objects in place before calling notifyDataSetChanged, so the lists must
     * never be reassigned.
     */
    private DepositOrderAdapter depositAdapter;
    private DispatchOrderAdapter formAdapter;

    /**
     * onCreate registers this as ApiClient's login callback; whatever result it gets, it only
     * calls requestPermission from the base class.
     */
    private Callback<Object> statusCallback = result -> onStatusUpdated(result);

    private void onStatusUpdated(Object result) {
        requestPermission();
    }

    /**
     * Starts at 0, so the first back press is always far outside the two-second window and only
     * shows the hint.
     */
    private long lastBackPressTime;
    private List<FormOrderBean> formList = new ArrayList<>();
    private List<DepositOrderListBean.RowsBean> depositList = new ArrayList<>();
    /**
     * Last deposit page that produced rows, or 1 after a reload; load-more requests depositPage +
     * 1.
     */
    private int depositPage = 1;

    /**
     * Same role as depositPage, for the form list.
     */
    private int formPage = 1;

    /**
     * After the base handling, finishes the screen and then ends the whole process with
     * System.exit(0).
     */
    @Override
    protected void onForceExit(int requestCode) {
        super.onForceExit(requestCode);
        finish();
        System.exit(0);
    }

    /**
     * Two-press exit with a 2000 ms window: a press at t=0 shows the hint and records t; a press
     * at t=1500 exits; a press at t=2500 instead shows the hint again and restarts the window.
     */
    public void exitOnBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.show(this, "再按一次退出", Toast.LENGTH_SHORT);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Copies the number to the system clipboard and confirms with a long toast.
     */
    @Override
    public void onPhoneLongClick(String phone) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(phone);
        ToastUtil.show(this, "已添加到剪贴板", Toast.LENGTH_LONG);
    }

    /**
     * Tap and onCall both dial through YabeiApp.requestCallPhone.
     */
    @Override
    public void onPhoneClick(String phone) {
        YabeiApp.requestCallPhone(this, phone);
    }

    @Override
    public void onCall(String phone) {
        YabeiApp.requestCallPhone(this, phone);
    }

    /**
     * Status "1" opens ApplyActivity with type 3 and the form id under "formid"; any other number
     * opens the dispatch detail screen with "id". A non-numeric status makes parseInt throw
     * NumberFormatException.
     */
    @Override
    public void onOrderClick(FormOrderBean bean) {
        Intent intent;
        if (Integer.parseInt(bean.getStatus()) == 1) {
            intent = new Intent(this, ApplyActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("formid", bean.getId());
        } else {
            intent = new Intent(this, ServiceDispatchOrderDetailActivity.class);
            intent.putExtra("id", bean.getId());
        }
        startActivity(intent);
    }

    /**
     * Because formPage only advances when a page returns rows, an empty page is requested again on
     * the next load-more.
     */
    public void loadMoreForms(String status) {
        loadForms(status, formPage + 1);
    }

    /**
     * The second spinner label sends "1" and the third sends "-1"; any other label, including the
     * first, sends an empty state.
     */
    private void loadForms(String status, int page) {
        // Map the spinner label to the server's status code
        String state = "";
        if (status.equals("未处理")) {
            state = "1";
        } else if (status.equals("已处理")) {
            state = "-1";
        }
        // Cancelling under the same tag first keeps one form request in flight, so a slow earlier
        // response cannot clear or append rows after a newer one.
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_FORM");
        Subscription subscription = ApiClient.getInstance().getCustomerMemberForms("", state, page, new Subscriber<Object>() {
            // Both indicators are stopped because this loader serves both the pull-down refresh
            // and the load-more gesture.
            @Override
            public void onCompleted() {
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(ServiceMainActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                refresh.finishRefresh();
                refresh.finishRefreshLoadMore();
            }

            @Override
            public void onNext(Object result) {
                // Page 1 clears the list before the rows are checked, so an empty first page
                // leaves the list empty.
                if (page == 1) {
                    formList.clear();
                }
                DispatchOrderListBean data = (DispatchOrderListBean) result;

                // An empty page after page 1 marks the end: the label shows and both formPage and
                // the list stay as they were. Example: formPage 3, load-more asks for 4, gets no
                // rows, and formPage stays 3.
                if (data.getRows().size() == 0 && page != 1) {
                    tvNomoreData.setVisibility(View.VISIBLE);
                } else {
                    // An empty page 1 also lands here, adding nothing but hiding the label and
                    // scrolling to the top.
                    formList.addAll(data.getRows());
                    formAdapter.notifyDataSetChanged();
                    formPage = page;
                    tvNomoreData.setVisibility(View.GONE);
                    // Only a fresh load scrolls back to the top; appended pages keep the user's
                    // position.
                    if (page == 1) {
                        svForm.smoothScrollTo(0, 0);
                    }
                }
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_GET_FORM", subscription);
    }


    /**
     * ivPause stays disabled after a toggle until one of these callbacks turns it back on, whether
     * the call succeeds or fails.
     */
    private void loadPauseStatus() {
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_STATUS");
        Subscription subscription = ApiClient.getInstance().getCustomerStatus(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ivPause.setEnabled(true);
                ToastUtil.show(ServiceMainActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object result) {
                ivPause.setEnabled(true);
                // A server value of "1" shows the icon unselected and anything else shows it
                // selected; togglePauseStatus sends the opposite code.
                if (((CustomerStatusBean) result).getData().equals("1"))
                    ivPause.setSelected(false);
                else
                    ivPause.setSelected(true);
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_GET_STATUS", subscription);
    }

    /**
     * Shows the chosen tab's scroll view and refresh layout, hides the other pair and reloads that
     * tab from page 1 with its spinner's current value. The setChecked calls in onCreate trigger
     * this too.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_form:
                tvHeaderTitle.setText("我的表单");
                svDeposit.setVisibility(View.GONE);
                refresh2.setVisibility(View.GONE);
                svForm.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.VISIBLE);
                reloadForms(formSpinner.getValue());
                break;

            case R.id.rb_deposit:
                tvHeaderTitle.setText("我的订单");

                svDeposit.setVisibility(View.VISIBLE);
                refresh2.setVisibility(View.VISIBLE);
                svForm.setVisibility(View.GONE);
                refresh.setVisibility(View.GONE);
                reloadDeposits(orderSpinner.getValue());
                break;
            default:
                break;
        }
    }

    /**
     * The button and the icon for the calculator share one action. Quit runs logout, then
     * goHomeAndLogStat, then finish.
     */
    @OnClick({R.id.btn_calculator, R.id.iv_pause, R.id.iv_calculator, R.id.iv_quit, R.id.iv_header_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_quit:
                logout();
                goHomeAndLogStat();
                finish();
                break;
            case R.id.btn_calculator:
            case R.id.iv_calculator:
                openPage(CalculatorActivity.class);
                break;
            case R.id.iv_pause:
                togglePauseStatus();
                break;
            case R.id.iv_header_search:
                Intent intent = new Intent(this, ClerkCustomerSearchActivity.class);
                // Search gets type 2 while the form tab is checked and 3 otherwise.
                intent.putExtra("type", rbForm.isChecked()?2:3);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here: rgMenu's listener is set before rbDeposit.setChecked so that check fires
     * onCheckedChanged, and rbForm.setChecked(true) runs after both spinners have items, so the
     * form tab is the one shown at start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_main);
        // From here on, ApiClient routes login results to statusCallback.
        ApiClient.getInstance().setLoginCallback(statusCallback);

        tvHeaderTitle.setText("我的订单");
        rgMenu.setOnCheckedChangeListener(this);
        rbDeposit.setChecked(true);

        LinearLayoutManager formLayoutManager = new LinearLayoutManager(this);
        formRecycler.setLayoutManager(formLayoutManager);
        formRecycler.setAnimation(null);
        formAdapter = new DispatchOrderAdapter(formList, this, false);
        formAdapter.setOrderListener(this);
        formRecycler.setHasFixedSize(true);
        // Each RecyclerView sits inside a ScrollView, so nested scrolling is turned off and the
        // outer ScrollView scrolls the whole list.
        formRecycler.setNestedScrollingEnabled(false);
        formRecycler.setAdapter(formAdapter);


        LinearLayoutManager depositManager = new LinearLayoutManager(this);
        depositRecycler.setLayoutManager(depositManager);
        depositRecycler.setAnimation(null);
        depositAdapter = new DepositOrderAdapter(depositList, this, false);
        depositAdapter.setOnDepositActionListener(this);
        depositRecycler.setHasFixedSize(true);
        depositRecycler.setNestedScrollingEnabled(false);
        depositRecycler.setAdapter(depositAdapter);

        // These labels must match the strings tested in loadForms; changing one here changes which
        // state is sent.
        List<String> formStatus = new ArrayList<>();
        formStatus.add("全部");
        formStatus.add("未处理");
        formStatus.add("已处理");
        formSpinner.setItems(formStatus);
        formSpinner.setOnItemSelectedListener(new CustomSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String selectedItem, int position) {
                reloadForms(selectedItem);
            }
        });


        // These labels must match the strings in loadDeposits; a label it does not recognise is
        // sent to the server unchanged.
        List<String> status = new ArrayList<>();
        status.add("全部");
        status.add("退款期内");
        status.add("逾期中");
        status.add("退款退货中");
        status.add("已过期");
        status.add("已退款");
        orderSpinner.setItems(status);
        orderSpinner.setOnItemSelectedListener(new CustomSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(String selectedItem, int position) {
                reloadDeposits(selectedItem);
            }
        });

        rbForm.setChecked(true);

        // Pull-down reloads from page 1, and pull-up loads the next page; both use the spinner's
        // current value.
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                reloadForms(formSpinner.getValue());
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                loadMoreForms(formSpinner.getValue());
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
        refresh2.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                reloadDeposits(orderSpinner.getValue());
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                super.onRefreshLoadMore(materialRefreshLayout);
                loadMoreDeposits(orderSpinner.getValue());
            }

            @Override
            public void onfinish() {
                super.onfinish();
            }
        });
    }

    /**
     * Like loadMoreForms, an empty page does not advance depositPage, so the same page is
     * requested again.
     */
    public void loadMoreDeposits(String status) {
        loadDeposits(status, depositPage + 1);
    }

    /**
     * formPage is reset before the request, so a load-more fired before the response arrives asks
     * for page 2.
     */
    public void reloadForms(String status) {
        formPage = 1;
        loadForms(status, 1);
    }

    public void reloadDeposits(String status) {
        depositPage = 1;
        loadDeposits(status, 1);
    }

    /**
     * The first label becomes an empty state and the next five map to "-2", "3", "5", "4" and "6"
     * in spinner order.
     */
    private void loadDeposits(String status, int page) {
        // Map the spinner label to the server's status code; other values are sent unchanged
        String state = status;
        if (status.equals("全部")) {
            state = "";
        } else if (status.equals("退款期内")) {
            state = "-2";
        } else if (status.equals("逾期中")) {
            state = "3";
        } else if (status.equals("退款退货中")) {
            state = "5";
        } else if (status.equals("已过期")) {
            state = "4";
        } else if (status.equals("已退款")) {
            state = "6";
        }
        // Keeps one deposit request in flight, as with the form tag.
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_DEPOSI");
        Subscription subscription = ApiClient.getInstance().getCustomerMemberOrders("", state, "", "", page, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                refresh2.finishRefresh();
                refresh2.finishRefreshLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(ServiceMainActivity.this, e.getMessage(), Toast.LENGTH_LONG);
                refresh2.finishRefresh();
                refresh2.finishRefreshLoadMore();
            }

            @Override
            public void onNext(Object result) {
                if (page == 1) {
                    depositList.clear();
                }
                DepositOrderListBean data = (DepositOrderListBean) result;

                // An empty page after page 1 shows the end label and leaves depositPage and the
                // list unchanged; anything else appends, advances depositPage and hides the label.
                if (data.getRows().size() == 0 && page != 1) {
                    tvNomoreData2.setVisibility(View.VISIBLE);
                } else {
                    depositList.addAll(data.getRows());
                    depositAdapter.notifyDataSetChanged();
                    depositPage = page;
                    tvNomoreData2.setVisibility(View.GONE);
                    if (page == 1) {
                        svDeposit.smoothScrollTo(0, 0);
                    }
                }
                Log.d("HLD",""+data.getCurrent());
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_GET_DEPOSI", subscription);
    }

    /**
     * Cancels every subscription held by the shared SubscriptionManager, including those added
     * under this screen's tags.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        formSpinner.destroyDrawingCache();
        SubscriptionManager.getInstance().cancelAll();
    }

    /**
     * Only the first back-key event, with repeat count 0, reaches the two-press exit and is
     * consumed; held-key repeats and all other keys go to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exitOnBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each resume reloads the visible tab from page 1 and refreshes the pause status, so returning
     * from a detail screen shows current data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (rbForm.isChecked()) {
            String status = formSpinner.getValue();
            reloadForms(status);
        } else {
            reloadDeposits(orderSpinner.getValue());
        }
        loadPauseStatus();
    }

    /**
     * The icon is disabled until a response arrives. It sends "1" when selected and "2" otherwise,
     * and on success reloads the status instead of flipping the icon itself. Example: selected,
     * sends "1", server then reports "1", so the icon turns unselected.
     */
    private void togglePauseStatus() {
        ivPause.setEnabled(false);
        String status = "";
        if (ivPause.isSelected()) {
            status = "1";
        } else {
            status = "2";
        }

        Subscription subscription = ApiClient.getInstance().updateCustomerStatus(status, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ivPause.setEnabled(true);
                ToastUtil.show(ServiceMainActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object result) {
                loadPauseStatus();
            }
        });
        SubscriptionManager.getInstance().addSubscription("TAG_SET_STATUS", subscription);
    }

    /**
     * Required by OnDepositActionListener; copy and print actions do nothing on this screen.
     */
    @Override
    public void onCopyClick(DepositOrderListBean.RowsBean rowsBean) {

    }

    /**
     * Opens the deposit detail screen with the row's order id under "orderid" and type 1.
     */
    @Override
    public void toDepositDetails(DepositOrderListBean.RowsBean rowsBean) {
        Intent intent = new Intent(this, DepositOrderDetailActivity.class);
        intent.putExtra("orderid", rowsBean.getOrderId());
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public void onPrintClick(DepositOrderListBean.RowsBean rowsBean) {

    }
}
