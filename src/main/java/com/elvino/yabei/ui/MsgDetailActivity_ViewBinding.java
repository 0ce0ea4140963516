/*
 * Connects a MsgDetailActivity to its layout: the constructor stores the header and message text
 * views in the activity's fields and sends taps on the back icon to target.onClick. Lookups use
 * the required-view helpers, so a layout missing one of these ids fails while the binding is
 * built. unbind reverses everything and throws if called a second time.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class MsgDetailActivity_ViewBinding implements Unbinder {
    private MsgDetailActivity target;

    private View headerBackView;

    public MsgDetailActivity_ViewBinding(final MsgDetailActivity target, View source) {
        this.target = target;

        View view;
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
        target.tvMsgDetail = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail, "field 'tvMsgDetail'", TextView.class);
        // The back icon is kept in headerBackView only so unbind can detach its listener; the
        // activity has no field for it.
        view = Utils.findRequiredView(source, R.id.iv_header_back, "method 'onClick'");
        headerBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MsgDetailActivity target = this.target;
        // Clearing target first makes a second unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.tvMsgDetail = null;

        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
