/*
 * Connects PayProcessActivity to the views in source. The constructor looks up six views by id
 * into the activity's fields and puts a debounced click listener on the contact button that
 * forwards to the activity's onClick. unbind undoes both by nulling the fields and removing the
 * listener, and it may run only once per binding because it clears target first.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class PayProcessActivity_ViewBinding implements Unbinder {
    private PayProcessActivity target;

    /**
     * Kept only so unbind can detach the listener, because the activity has no field for this
     * button.
     */
    private View viewBtnContactKefu;

    public PayProcessActivity_ViewBinding(final PayProcessActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source or the
        // view is not of the requested type.
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
        target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
        target.rbBank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rbBank'", RadioButton.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
        viewBtnContactKefu = Utils.findRequiredView(source, R.id.btn_contact_kefu, "method 'onClick'");
        // The debouncing listener drops rapid repeat clicks, so a double tap does not run onClick
        // twice.
        viewBtnContactKefu.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PayProcessActivity target = this.target;
        // A second call finds target null and throws, which reports double unbinding instead of
        // silently repeating it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitle = null;
        target.tvTitle = null;
        target.rbWeixin = null;
        target.rbZhifubao = null;
        target.rbBank = null;
        target.header = null;

        viewBtnContactKefu.setOnClickListener(null);
        viewBtnContactKefu = null;
    }
}
