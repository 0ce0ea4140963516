/*
 * Binds GujiaActivity's five annotated view fields from a layout and sends tv_check_price clicks
 * to its onClick. Each lookup fails at construction if the id is missing or the view has another
 * type. The clickable view is kept so unbind can remove its listener. unbind nulls the fields,
 * clears the target, and throws if called a second time.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;
import com.elvino.yabei.view.ProductMultipleAttributeView;

public class GujiaActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private GujiaActivity target;

  private View viewCheckPrice;

  public GujiaActivity_ViewBinding(final GujiaActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup is used for both the tvCheckPrice field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_check_price, "field 'tvCheckPrice' and method 'onClick'");
    target.tvCheckPrice = Utils.castView(view, R.id.tv_check_price, "field 'tvCheckPrice'", TextView.class);
    viewCheckPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.productMultiAttributeView = Utils.findRequiredViewAsType(source, R.id.product_multi_attribute_view, "field 'productMultiAttributeView'", ProductMultipleAttributeView.class);
  }

  @Override
  public void unbind() {
    GujiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.header = null;
    target.tvTitle = null;
    target.tvCheckPrice = null;
    target.productMultiAttributeView = null;

    // Detaching the listener drops its reference to the activity.
    viewCheckPrice.setOnClickListener(null);
    viewCheckPrice = null;
  }
}
