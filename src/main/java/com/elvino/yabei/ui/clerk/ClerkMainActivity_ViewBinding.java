/*
 * Binds views in a ClerkMainActivity layout into the activity's fields and wires clickable views
 * to its onClick handler using Butter Knife helpers. The constructor finds each view by resource
 * id under the given root view, casts it, and stores it on the activity. It also attaches a
 * debouncing click listener to eight views, and it keeps those eight views in private fields so
 * that unbind can detach them. unbind reverses both steps and may run only once per binding.
 */
package com.elvino.yabei.ui.clerk;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.elvino.yabei.R;

/**
 * @description：ClerkMainActivity 的 View Binding ，它生成与布局文件属性对应的字段定义以及监听器字段，并且消除了直接使用库提供的 findViewById 方法查找所代表的视图需要的多步骤，例如向上转型或判空等操作
 */
public class ClerkMainActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the bound activity until unbind runs. unbind sets it to null, and the next unbind call
     * uses that null to detect that bindings were already cleared.
     */
    private ClerkMainActivity activity;
    /**
     * These eight views are kept here, not on the activity, only so that unbind can remove their
     * click listeners.
     */
    private View headerSearchView; // 搜索
    private View addView; // 添加
    private View quitView; // 退出
    private View calculatorIconView; // 计算器
    private View shaixuanButton; // 筛选
    private View shaixuanCancelButton; // 筛选 取消
    private View shaixuanConfirmButton; // 筛选 确定
    private View calculatorButton; // 计算器按钮

    /**
     * Each lookup throws if its id is absent under source or the view has the wrong type. A
     * failure stops the constructor partway, and fields assigned before that lookup stay set on
     * the activity.
     */
    public ClerkMainActivity_ViewBinding(ClerkMainActivity activity, View source)
    {
        // The anonymous listeners below capture the constructor parameter, not this field, so
        // clearing the field in unbind does not affect a listener that is still attached.
        this.activity = activity;
        // 头部
        activity.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        // 导航菜单
        activity.rbDispatch = Utils.findRequiredViewAsType(source, R.id.rb_form, "field 'rbDispatch'", RadioButton.class);
        // The quoted third argument is used only to describe the field in the exception raised
        // when a lookup or cast fails.
        activity.rbDeposit = Utils.findRequiredViewAsType(source, R.id.rb_deposit, "field 'rbDeposit'", RadioButton.class);
        activity.rbSettle = Utils.findRequiredViewAsType(source, R.id.rb_settle, "field 'rbSettle'", RadioButton.class);
        // The radio buttons above are bound as separate fields from this group, so code can read
        // or check them individually.
        activity.rgMenu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rgMenu'", RadioGroup.class);
        // 派工单
        activity.dispatchRecycler = Utils.findRequiredViewAsType(source, R.id.form_recycler, "field 'dispatchRecycler'", RecyclerView.class);
        // The constructor assigns 39 activity fields and unbind nulls the same 39. A field added
        // to one place must also be added to the other, or it keeps its reference after unbinding.
        activity.svDispatch = Utils.findRequiredViewAsType(source, R.id.sv_form, "field 'svDispatch'", ScrollView.class);
        activity.tvNomoreData = Utils.findRequiredViewAsType(source, R.id.tv_nomore_data, "field 'tvNomoreData'", TextView.class);
        activity.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
        activity.tvDispatchYesterdayCount = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_yesterday_count, "field 'tvDispatchYesterdayCount'", TextView.class);
        activity.tvDispatchThismonthCount = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_thismonth_count, "field 'tvDispatchThismonthCount'", TextView.class);
        activity.tvDispatchLastmonthCount = Utils.findRequiredViewAsType(source, R.id.tv_dispatch_lastmonth_count, "field 'tvDispatchLastmonthCount'", TextView.class);
        // 订金单
        activity.depositRecycler = Utils.findRequiredViewAsType(source, R.id.deposit_recycler, "field 'depositRecycler'", RecyclerView.class);
        activity.svDeposit = Utils.findRequiredViewAsType(source, R.id.sv_deposit, "field 'svDeposit'", ScrollView.class);
        activity.tvNomoreData2 = Utils.findRequiredViewAsType(source, R.id.tv_nomore_data2, "field 'tvNomoreData2'", TextView.class);
        activity.refresh2 = Utils.findRequiredViewAsType(source, R.id.refresh2, "field 'refresh2'", MaterialRefreshLayout.class);
        // This FrameLayout is bound separately from refresh2, so the activity holds both the
        // container and the refresh view.
        activity.refresh2Layout = Utils.findRequiredViewAsType(source, R.id.refresh2_layout, "field 'refresh2Layout'", FrameLayout.class);
        activity.tvDepositYesterdayCount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_yesterday_count, "field 'tvDepositYesterdayCount'", TextView.class);
        activity.tvDepositThismonthCount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_thismonth_count, "field 'tvDepositThismonthCount'", TextView.class);
        activity.tvDepositLastmonthCount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_lastmonth_count, "field 'tvDepositLastmonthCount'", TextView.class);
        // 结算中心
        activity.settleRecycler = Utils.findRequiredViewAsType(source, R.id.settle_recycler, "field 'settleRecycler'", RecyclerView.class);
        activity.tvNomoreData3 = Utils.findRequiredViewAsType(source, R.id.tv_nomore_data3, "field 'tvNomoreData3'", TextView.class);
        activity.svSettle = Utils.findRequiredViewAsType(source, R.id.sv_settle, "field 'svSettle'", ScrollView.class);
        activity.refresh3 = Utils.findRequiredViewAsType(source, R.id.refresh3, "field 'refresh3'", MaterialRefreshLayout.class);
        // In the settlement section, radio buttons and count TextViews are bound in pairs. For
        // example, rbUnsettleCount goes with tvUnsettleCount, so the activity can update a tab's
        // count separately from the tab itself.
        activity.rbUnsettleCount = Utils.findRequiredViewAsType(source, R.id.rb_unsettle_count, "field 'rbUnsettleCount'", RadioButton.class);
        activity.rbSettleExamineCount = Utils.findRequiredViewAsType(source, R.id.rb_settle_examine_count, "field 'rbSettleExamineCount'", RadioButton.class);
        activity.tvUnsettleCount = Utils.findRequiredViewAsType(source, R.id.tv_unsettle_count, "field 'tvUnsettleCount'", TextView.class);
        activity.tvSettleExamineCount = Utils.findRequiredViewAsType(source, R.id.tv_settle_examine_count, "field 'tvSettleExamineCount'", TextView.class);
        activity.rbSettleAllCount = Utils.findRequiredViewAsType(source, R.id.rb_settle_all_count, "field 'rbSettleAllCount'", RadioButton.class);
        activity.tvSettleAllCount = Utils.findRequiredViewAsType(source, R.id.tv_settle_all_count, "field 'tvSettleAllCount'", TextView.class);
        activity.rbSettleCount = Utils.findRequiredViewAsType(source, R.id.rb_settle_count, "field 'rbSettleCount'", RadioButton.class);
        activity.tvSettleCount = Utils.findRequiredViewAsType(source, R.id.tv_settle_count, "field 'tvSettleCount'", TextView.class);
        activity.tvSettleExamine2Count = Utils.findRequiredViewAsType(source, R.id.tv_settle_examine2_count, "field 'tvSettleExamine2Count'", TextView.class);
        activity.rbSettleExamine2Count = Utils.findRequiredViewAsType(source, R.id.rb_settle_examine2_count, "field 'rbSettleExamine2Count'", RadioButton.class);
        activity.tv_count3 = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tv_count3'", TextView.class);
        activity.rgSettle = Utils.findRequiredViewAsType(source, R.id.rg_settle, "field 'rgSettle'", RadioGroup.class);
        // 筛选条件
        activity.rcOrderStatusLayout = Utils.findRequiredViewAsType(source, R.id.rcOrderStatusLayout, "field 'rcOrderStatusLayout'", RecyclerView.class);
        activity.rcDateLayout = Utils.findRequiredViewAsType(source, R.id.rcDateLayout, "field 'rcDateLayout'", RecyclerView.class);
        activity.shaixuanLayout = Utils.findRequiredViewAsType(source, R.id.shaixuanLayout, "field 'shaixuanLayout'", LinearLayout.class);

        // Click targets are fetched as plain View because only setOnClickListener is needed, so no
        // cast is done.
        headerSearchView = Utils.findRequiredView(source, R.id.iv_header_search, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread re-enables it after the current click. This stops a fast double tap from calling
        // onClick twice.
        headerSearchView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                // All eight listeners forward to the same activity.onClick, so that method has to
                // tell the sources apart by the clicked view, for example by its id.
                activity.onClick(view);
            }
        });

        addView = Utils.findRequiredView(source, R.id.iv_add, "method 'onClick'");
        addView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                activity.onClick(view);
            }
        });

        quitView = Utils.findRequiredView(source, R.id.iv_quit, "method 'onClick'");
        quitView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                activity.onClick(view);
            }
        });

        calculatorIconView = Utils.findRequiredView(source, R.id.iv_calculator, "method 'onClick'");
        calculatorIconView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                activity.onClick(view);
            }
        });

        // This view and the two after it control the filter section, so all three route into the
        // same onClick as the header icons.
        shaixuanButton = Utils.findRequiredView(source, R.id.btn_shaixuan, "method 'onClick'");
        shaixuanButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                activity.onClick(view);
            }
        });

        shaixuanCancelButton = Utils.findRequiredView(source, R.id.btn_shaixuan_cancel, "method 'onClick'");
        shaixuanCancelButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                activity.onClick(view);
            }
        });

        shaixuanConfirmButton = Utils.findRequiredView(source, R.id.btn_shaixuan_confirm, "method 'onClick'");
        shaixuanConfirmButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                activity.onClick(view);
            }
        });

        // This button and the calculator icon view above are separate ids but lead to the same
        // handler. Any difference in behaviour has to come from onClick checking the view.
        calculatorButton = Utils.findRequiredView(source, R.id.btn_calculator, "method 'onClick'");
        calculatorButton.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                activity.onClick(view);
            }
        });
    }

    /**
     * Call unbind when the activity's views are being torn down. It drops the activity's view
     * references and detaches the listeners so that neither keeps the activity or its views
     * reachable through this object.
     */
    @Override
    public void unbind()
    {
        ClerkMainActivity target = this.activity;
        // A second call reaches this line with a null field and throws, so callers must call
        // unbind exactly once per binding.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the per-field nulling, so a repeated call is rejected even
        // though the steps below do not check anything.
        this.activity = null;
        // 头部
        target.tvHeaderTitle = null;
        // 导航菜单
        target.rbDispatch = null;
        target.rbDeposit = null;
        target.rbSettle = null;
        target.rgMenu = null;
        // 派工单
        target.dispatchRecycler = null;
        target.svDispatch = null;
        target.tvNomoreData = null;
        target.refresh = null;
        target.tvDispatchYesterdayCount = null;
        target.tvDispatchThismonthCount = null;
        target.tvDispatchLastmonthCount = null;
        // 订金单
        target.depositRecycler = null;
        target.svDeposit = null;
        target.tvNomoreData2 = null;
        target.refresh2 = null;
        target.refresh2Layout = null;
        target.tvDepositYesterdayCount = null;
        target.tvDepositThismonthCount = null;
        target.tvDepositLastmonthCount = null;
        // 结算单
        target.settleRecycler = null;
        target.tvNomoreData3 = null;
        target.svSettle = null;
        target.refresh3 = null;
        target.tvUnsettleCount = null;
        target.tvSettleExamineCount = null;
        target.tvSettleCount = null;
        target.rbUnsettleCount = null;
        target.rbSettleExamineCount = null;
        target.rbSettleAllCount = null;
        target.tvSettleAllCount = null;
        target.rbSettleCount = null;
        target.rgSettle = null;
        target.tvSettleExamine2Count = null;
        target.rbSettleExamine2Count = null;
        target.tv_count3 = null;

        // The filter views are nulled like the others even though the settlement section's comment
        // does not mention them.
        target.rcOrderStatusLayout = null;
        target.rcDateLayout = null;
        target.shaixuanLayout = null;

        // 头部搜索
        this.headerSearchView.setOnClickListener(null);
        // Each listener is removed before its view reference is dropped. In the reverse order, the
        // view would be null and this call would throw a NullPointerException.
        this.headerSearchView = null;

        this.addView.setOnClickListener(null);
        this.addView = null;

        this.quitView.setOnClickListener(null);
        this.quitView = null;

        this.calculatorIconView.setOnClickListener(null);
        this.calculatorIconView = null;

        this.shaixuanButton.setOnClickListener(null);
        this.shaixuanButton = null;

        this.shaixuanCancelButton.setOnClickListener(null);
        this.shaixuanCancelButton = null;

        this.shaixuanConfirmButton.setOnClickListener(null);
        this.shaixuanConfirmButton = null;

        this.calculatorButton.setOnClickListener(null);
        // After this line the binding holds no views and no activity, and further calls to unbind
        // throw.
        this.calculatorButton = null;
    }
}
