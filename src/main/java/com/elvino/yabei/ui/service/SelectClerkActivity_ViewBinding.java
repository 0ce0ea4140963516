/*
 * Connects SelectClerkActivity to its layout. The constructor looks up the recycler, header and
 * tips views by id and writes them into the activity's fields. It also forwards clicks on the
 * same-city button to the activity's onClick. unbind undoes this once: it clears those fields and
 * detaches the listener.
 */
package com.elvino.yabei.ui.service;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class SelectClerkActivity_ViewBinding implements Unbinder {
    private SelectClerkActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View viewSameCity;

    @UiThread
    public SelectClerkActivity_ViewBinding(final SelectClerkActivity target, View source) {
        this.target = target;

        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_same_city, "method 'onClick'");
        viewSameCity = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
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
        SelectClerkActivity target = this.target;
        // target is null after the first unbind, so a second call throws instead of acting twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.header = null;
        target.tvTips = null;

        viewSameCity.setOnClickListener(null);
        viewSameCity = null;
    }
}
