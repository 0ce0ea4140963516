/*
 * Binds AddDeliveryActivity's five view fields and its contact link from a layout root, and
 * releases them in unbind. Each lookup fails at once if the id is missing or the view has the
 * wrong type. The link's click goes to the activity's onClick.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class AddDeliveryActivity_ViewBinding implements Unbinder {
  private AddDeliveryActivity target;

  /**
   * Kept only so unbind can detach the contact link's listener, because the activity has no field
   * for that view.
   */
  private View viewContactKefu;

  public AddDeliveryActivity_ViewBinding(final AddDeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.rlDelivery = Utils.findRequiredViewAsType(source, R.id.rl_delivery, "field 'rlDelivery'", RelativeLayout.class);
    target.btnSumbit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSumbit'", Button.class);
    target.llDeliveryDetailBtn = Utils.findRequiredViewAsType(source, R.id.ll_delivery_detail_btn, "field 'llDeliveryDetailBtn'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    view = Utils.findRequiredView(source, R.id.tv_contact_kefu, "method 'onClick'");
    viewContactKefu = view;
    // The debouncing listener passes the click on to target.onClick with the clicked view, which
    // the activity matches by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddDeliveryActivity target = this.target;
    // Clearing target first means a second unbind throws here rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelivery = null;
    target.rlDelivery = null;
    target.btnSumbit = null;
    target.llDeliveryDetailBtn = null;
    target.header = null;

    // Detached because the listener holds the activity captured by the constructor.
    viewContactKefu.setOnClickListener(null);
    viewContactKefu = null;
  }
}
