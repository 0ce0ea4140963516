/*
 * Binds PayingActivity's header and pay button from source and forwards debounced clicks on that
 * button to onClick; unbind nulls both fields, detaches the listener and throws on a second call.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class PayingActivity_ViewBinding implements Unbinder {
    private PayingActivity target;

    private View viewBtnPaying;

    public PayingActivity_ViewBinding(final PayingActivity target, View source) {
        this.target = target;

        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
        // The pay button is both a field and a click target, so it is found once, cast to Button
        // for the field, and the same view is kept so its listener can be detached later.
        View view = Utils.findRequiredView(source, R.id.btn_paying, "field 'btnPaying' and method 'onClick'");
        target.btnPaying = Utils.castView(view, R.id.btn_paying, "field 'btnPaying'", Button.class);
        viewBtnPaying = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.btnPaying = null;

        viewBtnPaying.setOnClickListener(null);
        viewBtnPaying = null;
    }
}
