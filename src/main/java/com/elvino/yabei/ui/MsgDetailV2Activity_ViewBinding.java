/*
 * Connects a MsgDetailV2Activity to its layout. The constructor fills the activity's annotated
 * fields through the required-view helpers, which fail at bind time if an id is missing or has the
 * wrong type. It also attaches debouncing click listeners that all forward to the single
 * target.onClick, where the view id picks the action. The four clickable views are held here so
 * unbind can clear the fields, detach the listeners and drop its own references; a second unbind
 * throws.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class MsgDetailV2Activity_ViewBinding implements Unbinder {
    private MsgDetailV2Activity target;

    /**
     * Kept only so unbind can remove the listeners. goCustomerView has no matching field in the
     * activity, since that view is bound for its click alone.
     */
    private View orderIdView;
    private View customerWeixinView;
    private View customerTelView;
    private View goCustomerView;

    public MsgDetailV2Activity_ViewBinding(final MsgDetailV2Activity target, View source) {
        this.target = target;

        View view;
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llOrderLayout = Utils.findRequiredViewAsType(source, R.id.ll_order_layout, "field 'llOrderLayout'", LinearLayout.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // Views that are both fields and click targets are found once as a plain View and then
        // cast, so the same reference serves the field and the listener.
        view = Utils.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId' and method 'onClick'");
        target.tvOrderId = Utils.castView(view, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
        orderIdView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after another, so a double
        // tap cannot, for example, open the order screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_customer_time = Utils.findRequiredViewAsType(source, R.id.tv_customer_time, "field 'tv_customer_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_customer_weixin, "field 'tv_customer_weixin' and method 'onClick'");
        target.tv_customer_weixin = Utils.castView(view, R.id.tv_customer_weixin, "field 'tv_customer_weixin'", TextView.class);
        customerWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer_tel, "field 'tv_customer_tel' and method 'onClick'");
        target.tv_customer_tel = Utils.castView(view, R.id.tv_customer_tel, "field 'tv_customer_tel'", TextView.class);
        customerTelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_customer_name = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tv_customer_name'", TextView.class);
        target.iv_customer_icon = Utils.findRequiredViewAsType(source, R.id.iv_customer_icon, "field 'iv_customer_icon'", ImageView.class);
        target.iv_msg_status_type = Utils.findRequiredViewAsType(source, R.id.iv_msg_status_type, "field 'iv_msg_status_type'", ImageView.class);
        // The adviser button is looked up only for its listener and is not stored in any activity
        // field.
        view = Utils.findRequiredView(source, R.id.btn_go_customer, "method 'onClick'");
        goCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MsgDetailV2Activity target = this.target;
        // Clearing target first makes a second unbind fail here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.llOrderLayout = null;
        target.tvTips = null;
        target.tvOrderId = null;
        target.tv_customer_time = null;
        target.tv_customer_weixin = null;
        target.tv_customer_tel = null;
        target.tv_customer_name = null;
        target.iv_customer_icon = null;
        target.iv_msg_status_type = null;

        // Detaching each listener drops the anonymous classes that capture the activity, so the
        // views no longer hold a reference to it.
        orderIdView.setOnClickListener(null);
        orderIdView = null;
        customerWeixinView.setOnClickListener(null);
        customerWeixinView = null;
        customerTelView.setOnClickListener(null);
        customerTelView = null;
        goCustomerView.setOnClickListener(null);
        goCustomerView = null;
    }
}
