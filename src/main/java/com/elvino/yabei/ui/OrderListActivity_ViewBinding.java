/*
 * Connects OrderListActivity's four view fields to views under the root passed to the constructor,
 * and clears them in unbind. Each id must be present with a compatible type or construction
 * throws.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity activity;

  public OrderListActivity_ViewBinding(OrderListActivity activity, View view) {
    this.activity = activity;
    activity.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
    activity.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    activity.header = Utils.findRequiredViewAsType(view, R.id.header, "field 'header'", BlueHeaderView.class);
    activity.tvNomoreData = Utils.findRequiredViewAsType(view, R.id.tv_nomore_data, "field 'tvNomoreData'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderListActivity activity = this.activity;
    // A null activity means unbind already ran, so a second call throws instead of clearing again.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;
    activity.recycler = null;
    activity.refresh = null;
    activity.header = null;
    activity.tvNomoreData = null;
  }
}
