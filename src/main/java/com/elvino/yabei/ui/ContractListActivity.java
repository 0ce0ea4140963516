/*
 * Shows two contract lists, one per tab (rbJicun and rbXuqi), each with its own RecyclerView,
 * adapter, backing list and API call. Checking a tab shows that tab's list container, hides the
 * shared tips layout and reloads that tab's list. A reply refills the backing list in place and
 * notifies the adapter; the tips layout reappears only for the checked tab when the load fails or
 * returns nothing, and its refresh button reloads. Tapping a contract opens WebActivity with a
 * title and the contract's viewpdf URL.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.ContractListBean;
import com.elvino.yabei.view.BlueHeaderView;

import app.adapter.ContractListAdapter;
import app.util.DisplayUtils;

import api.ApiClient;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class ContractListActivity extends BaseActivity {

    @BindView(R.id.header)
    BlueHeaderView header;

    @BindView(R.id.rb_jicun)
    RadioButton rbJicun;
    @BindView(R.id.rb_xuqi)
    RadioButton rbXuqi;
    @BindView(R.id.rg_type)
    RadioGroup rgType;

    @BindView(R.id.rl_jicun_list)
    RelativeLayout rlJicunList;
    @BindView(R.id.rl_xuqi_list)
    RelativeLayout rlXuqiList;

    @BindView(R.id.jicun_recycler)
    RecyclerView jicunRecycler;
    @BindView(R.id.xuqi_recycler)
    RecyclerView xuqiRecycler;

    /**
     * Shared by both tabs, so each loader checks which tab is current before changing it.
     */
    @BindView(R.id.ll_tips_layout)
    LinearLayout ll_tips_layout;

    /**
     * 寄存合同Adapter
     */
    private ContractListAdapter jicunAdapter;
    /**
     * 续期合同框的Adapter
     */
    private ContractListAdapter xuqiAdapter;
    /**
     * 寄存合同列表
     */
    private List<ContractListBean.RowsBean> jicunList = new ArrayList<>();
    /**
     * 续期合同列表
     */
    private List<ContractListBean.RowsBean> xuqiList = new ArrayList<>();

    /**
     * 寄存回收合同的回调
     */
    private ContractListAdapter.OnContractClickListener jicunClickListener = bean -> viewJicunContract(bean);
    /**
     * 续期合同的回调
     */
    private ContractListAdapter.OnContractClickListener xuqiClickListener = bean -> viewXuqiContract(bean);

    /**
     * 查看寄存回收合同
     * @param bean 合同信息
     */
    private void viewJicunContract(ContractListBean.RowsBean bean) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "寄存回收合同");
        // WebActivity receives this URL; the title is the only thing that differs between the two
        // contract kinds.
        intent.putExtra("url", bean.getViewpdf_url());
        startActivityForResult(intent, 4);
    }

    /**
     * 查看续期合同
     * @param bean 合同信息
     */
    private void viewXuqiContract(ContractListBean.RowsBean bean) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "延期合同");
        intent.putExtra("url", bean.getViewpdf_url());
        startActivityForResult(intent, 4);
    }

    /**
     * 当tab切换时触发的事件
     * @param group
     * @param checkedId
     */
    private void onTabChanged(RadioGroup group, int checkedId){
        // The tips layout is hidden first so an error state from the other tab does not carry
        // over.
        switch (checkedId){
            case R.id.rb_jicun://寄存回收列表
                ll_tips_layout.setVisibility(View.GONE);
                rlXuqiList.setVisibility(View.GONE);
                rlJicunList.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_xuqi://延期合同列表
                rlXuqiList.setVisibility(View.VISIBLE);
                ll_tips_layout.setVisibility(View.GONE);
                rlJicunList.setVisibility(View.GONE);
                break;

        }
        // Runs on every switch, so a tab's list is fetched again each time it is selected.
        loadCurrentList();
    }

    /**
     * Any state other than rbJicun checked loads the rbXuqi list.
     */
    public void loadCurrentList(){
        if(rbJicun.isChecked()){
            loadJicunList();
        }else{
            loadXuqiList();
        }
    }

    /**
     * 加载寄存回收合同
     */
    public void loadJicunList() {
        // On error the tips layout is shown, so its refresh button can reload the list.
        ApiClient.getInstance().getOrderContracts(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The reply may arrive after the user has changed tabs; the check keeps a late
                // error from showing tips over the other list.
                if (rbJicun.isChecked()) {
                    ll_tips_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(Object o) {
                ContractListBean contractListBean = (ContractListBean) o;
                // The same list object given to the adapter's constructor is refilled rather than
                // replaced.
                jicunList.clear();
                jicunList.addAll(contractListBean.getRows());
                if (rbJicun.isChecked()) {
                    // An empty reply counts like an error and shows the tips layout.
                    ll_tips_layout.setVisibility(jicunList.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // Notified even when this tab is hidden, so the list is current when the user
                // switches back.
                jicunAdapter.notifyDataSetChanged();
            }
        });
    }

    public void loadXuqiList() {
        // Same flow as loadJicunList, but it reads from getRenewalContracts and only affects the
        // rbXuqi list and tips state.
        ApiClient.getInstance().getRenewalContracts(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (rbXuqi.isChecked()) {
                    ll_tips_layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNext(Object o) {
                ContractListBean contractListBean = (ContractListBean) o;
                xuqiList.clear();
                xuqiList.addAll(contractListBean.getRows());
                if (rbXuqi.isChecked()) {
                    ll_tips_layout.setVisibility(xuqiList.isEmpty() ? View.VISIBLE : View.GONE);
                }
                xuqiAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onResume() {
        // Nothing reloads on resume; lists refresh only on tab changes and refresh clicks.
        super.onResume();
    }

    @OnClick({R.id.btn_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_refresh:
                // Hidden before the reload; it comes back if the load fails or returns no rows.
                ll_tips_layout.setVisibility(View.GONE);
                loadCurrentList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        header.bind(this);
        header.setTitle("我的合同");

        //初始化寄存回收合同
        LinearLayoutManager jicunLayoutManager = new LinearLayoutManager(this);
        // Both recyclers get the same setup: no view animation, fixed size and nested scrolling
        // turned off.
        jicunRecycler.setLayoutManager(jicunLayoutManager);
        jicunRecycler.setAnimation(null);
        jicunAdapter = new ContractListAdapter(jicunList);
        jicunRecycler.setHasFixedSize(true);
        jicunRecycler.setNestedScrollingEnabled(false);
        jicunRecycler.setAdapter(jicunAdapter);
        jicunAdapter.setOnContractClickListener(jicunClickListener);

        //初始化续期合同
        LinearLayoutManager xuqiLayoutManager = new LinearLayoutManager(this);
        xuqiRecycler.setLayoutManager(xuqiLayoutManager);
        xuqiRecycler.setAnimation(null);
        xuqiAdapter = new ContractListAdapter(xuqiList);
        xuqiRecycler.setHasFixedSize(true);
        xuqiRecycler.setNestedScrollingEnabled(false);
        xuqiRecycler.setAdapter(xuqiAdapter);
        xuqiAdapter.setOnContractClickListener(xuqiClickListener);

        //寄存回收按钮下面的横线
        Drawable drawable0 = getResources().getDrawable(R.drawable.bg_line_menu_selector);
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first; this
        // underline is 102dp wide and 2dp high.
        drawable0.setBounds(0, 0, DisplayUtils.dp2px(this, 102), DisplayUtils.dp2px(this, 2));
        rbJicun.setCompoundDrawables(null, null, null, drawable0);

        //延期合同按钮下面的横线
        Drawable drawable = getResources().getDrawable(R.drawable.bg_line_menu_selector);
        // Same underline drawable for the second tab, but 68dp wide.
        drawable.setBounds(0, 0, DisplayUtils.dp2px(this, 68), DisplayUtils.dp2px(this, 2));
        rbXuqi.setCompoundDrawables(null, null, null, drawable);

        // The listener is attached before rbJicun is checked so that the initial check reaches
        // onTabChanged and starts the first load.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            onTabChanged(group, checkedId);
        });
        //在最上面选中寄存按钮
        rbJicun.setChecked(true);
    }
}
