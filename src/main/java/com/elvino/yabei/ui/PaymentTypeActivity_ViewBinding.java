/*
 * Binds PaymentTypeActivity's two clickable rows, its header and its two label views from source.
 * Each row gets a debounced listener that forwards to the activity's onClick, which tells the rows
 * apart by id. unbind nulls all five fields, detaches both listeners and throws if called again.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class PaymentTypeActivity_ViewBinding implements Unbinder {
    private PaymentTypeActivity target;

    /**
     * Row views kept only so unbind can remove their listeners.
     */
    private View viewRlBank;
    private View viewRlZhifubao;

    public PaymentTypeActivity_ViewBinding(final PaymentTypeActivity target, View source) {
        this.target = target;

        // Each row is looked up once and used both as the typed field and as the click target; the
        // lookup throws if the id is absent or the view is not a RelativeLayout.
        View view = Utils.findRequiredView(source, R.id.rl_bank, "field 'rlBank' and method 'onClick'");
        target.rlBank = Utils.castView(view, R.id.rl_bank, "field 'rlBank'", RelativeLayout.class);
        viewRlBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
        target.btnBank = Utils.findRequiredViewAsType(source, R.id.btn_bank, "field 'btnBank'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.rl_zhifubao, "field 'rlZhifubao' and method 'onClick'");
        target.rlZhifubao = Utils.castView(view1, R.id.rl_zhifubao, "field 'rlZhifubao'", RelativeLayout.class);
        viewRlZhifubao = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Label views need no listener, so only their fields are set and later cleared.
        target.btnZhifubao = Utils.findRequiredViewAsType(source, R.id.btn_zhifubao, "field 'btnZhifubao'", TextView.class);
    }

    @Override
    public void unbind() {
        PaymentTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBank = null;
        target.header = null;
        target.btnBank = null;
        target.rlZhifubao = null;
        target.btnZhifubao = null;

        viewRlBank.setOnClickListener(null);
        viewRlBank = null;
        viewRlZhifubao.setOnClickListener(null);
        viewRlZhifubao = null;
    }
}
