/*
 * Binds a TakeDeliveryActivity's text view and header, and sends clicks on the delivery row to the
 * activity's onClick. unbind undoes this and may run only once.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class TakeDeliveryActivity_ViewBinding implements Unbinder {
  private TakeDeliveryActivity target;

  private View deliveryView;

  public TakeDeliveryActivity_ViewBinding(final TakeDeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    // The delivery row is looked up only for its click handler. The activity has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_delivery, "method 'onClick'");
    deliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TakeDeliveryActivity target = this.target;
    // A second unbind fails here because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelivery = null;
    target.header = null;

    // The listener is removed so the row no longer reaches the activity.
    deliveryView.setOnClickListener(null);
    deliveryView = null;
  }
}
