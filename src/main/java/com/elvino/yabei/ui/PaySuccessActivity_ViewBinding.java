/*
 * Binds PaySuccessActivity's header field from source and routes clicks on the pay-success button,
 * through a debouncing listener, to the activity's onClick; unbind clears the field, detaches the
 * listener and throws if run twice.
 */
package com.elvino.yabei.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View viewBtnPaySuccess;

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
        // The activity has no field for this button, so the view is kept here only to remove its
        // listener in unbind.
        viewBtnPaySuccess = Utils.findRequiredView(source, R.id.btn_pay_success, "method 'onClick'");
        viewBtnPaySuccess.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;

        viewBtnPaySuccess.setOnClickListener(null);
        viewBtnPaySuccess = null;
    }
}
