/*
 * Connects a MapActivity to its inflated layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and routes tv_search clicks through a debouncing
 * listener to target.onClick. unbind reverses this by nulling those fields and detaching the click
 * listener; a second unbind throws IllegalStateException.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View searchView;

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // target doubles as the bound flag, so unbinding twice fails at once instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.recycler = null;
    target.tvSearch = null;
    target.header = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
