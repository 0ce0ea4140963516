/*
 * Connects a MsgForNoticeDetailActivity to its layout: the constructor stores the header, detail,
 * title and time views in the activity's fields. Taps on the back icon are forwarded through a
 * debouncing listener to target.onClick. A layout lacking any of these ids fails while the binding
 * is built. unbind nulls the fields and detaches the listener, and it throws if called again.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class MsgForNoticeDetailActivity_ViewBinding implements Unbinder {
    private MsgForNoticeDetailActivity target;

    private View headerBackView;

    public MsgForNoticeDetailActivity_ViewBinding(final MsgForNoticeDetailActivity target, View source) {
        this.target = target;

        View view;
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
        target.tvMsgDetail = Utils.findRequiredViewAsType(source, R.id.tv_msg_detail, "field 'tvMsgDetail'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The back icon is kept only in headerBackView so unbind can remove its listener.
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
        MsgForNoticeDetailActivity target = this.target;
        // Clearing target before the fields makes a repeated unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header = null;
        target.tvMsgDetail = null;
        target.tvTitle = null;
        target.tvTime = null;

        headerBackView.setOnClickListener(null);
        headerBackView = null;
    }
}
