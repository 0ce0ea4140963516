/*
 * Connects ServiceDispatchOrderDetailActivity to its layout. The constructor looks up the header
 * and sixteen text views by id and writes them into the activity's fields. It also gives three
 * clickable views listeners that forward to the activity's single onClick. unbind runs once: it
 * clears all seventeen fields and removes the three listeners.
 */
package com.elvino.yabei.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class ServiceDispatchOrderDetailActivity_ViewBinding implements Unbinder {
    private ServiceDispatchOrderDetailActivity target;

    /**
     * These three references exist only so unbind can reach the clickable views again and detach
     * their listeners.
     */
    private View viewUserTel;

    private View viewClerkTel;

    private View viewUserInfoMore;

    @UiThread
    public ServiceDispatchOrderDetailActivity_ViewBinding(final ServiceDispatchOrderDetailActivity target,
                                                          View source) {
        this.target = target;

        View view;
        // Each required lookup assigns straight into a package-visible field of the activity. That
        // is why those fields are not private.
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
        target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
        target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
        target.tvDealType = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tvDealType'", TextView.class);
        target.tvClerkName = Utils.findRequiredViewAsType(source, R.id.tv_clerk_name, "field 'tvClerkName'", TextView.class);
        target.tvClerkRemark = Utils.findRequiredViewAsType(source, R.id.tv_clerk_remark, "field 'tvClerkRemark'", TextView.class);
        target.tvDepositDay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_day, "field 'tvDepositDay'", TextView.class);
        target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvDepositFee = Utils.findRequiredViewAsType(source, R.id.tv_deposit_fee, "field 'tvDepositFee'", TextView.class);
        target.tvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'tvProductType'", TextView.class);
        target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_product_brand, "field 'tvProductBrand'", TextView.class);
        target.tvProductModel = Utils.findRequiredViewAsType(source, R.id.tv_product_model, "field 'tvProductModel'", TextView.class);
        target.tvProductSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_serial_number, "field 'tvProductSerialNumber'", TextView.class);
        target.tvProductColor = Utils.findRequiredViewAsType(source, R.id.tv_product_color, "field 'tvProductColor'", TextView.class);
        target.tvProductSize = Utils.findRequiredViewAsType(source, R.id.tv_product_size, "field 'tvProductSize'", TextView.class);
        target.tvProductRemark = Utils.findRequiredViewAsType(source, R.id.tv_product_remark, "field 'tvProductRemark'", TextView.class);
        // The user phone icon, the clerk phone icon and the more-info text all call the same
        // onClick. The activity tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_user_tel, "method 'onClick'");
        viewUserTel = view;
        // The debouncing listener filters rapid repeat taps before doClick forwards the view to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clerk_tel, "method 'onClick'");
        viewClerkTel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_userinfo_more, "method 'onClick'");
        viewUserInfoMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceDispatchOrderDetailActivity target = this.target;
        // Clearing target first makes any later unbind call fail with IllegalStateException rather
        // than touch views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.header = null;
        target.tvUserTel = null;
        target.tvUserAddress = null;
        target.tvDealType = null;
        target.tvClerkName = null;
        target.tvClerkRemark = null;
        target.tvDepositDay = null;
        target.tvDepositAmount = null;
        target.tvEndTime = null;
        target.tvDepositFee = null;
        target.tvProductType = null;
        target.tvProductBrand = null;
        target.tvProductModel = null;
        target.tvProductSerialNumber = null;
        target.tvProductColor = null;
        target.tvProductSize = null;
        target.tvProductRemark = null;

        // Each listener is removed before its reference is cleared, since afterwards the view
        // could no longer be reached.
        viewUserTel.setOnClickListener(null);
        viewUserTel = null;
        viewClerkTel.setOnClickListener(null);
        viewClerkTel = null;
        viewUserInfoMore.setOnClickListener(null);
        viewUserInfoMore = null;
    }
}
