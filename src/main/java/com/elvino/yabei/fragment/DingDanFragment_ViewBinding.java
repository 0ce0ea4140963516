/*
 * Binds the four view fields of DingDanFragment from the inflated layout and clears them again.
 * The constructor looks up each id and casts the view to the field's type; findRequiredViewAsType
 * fails if a view is missing. unbind sets the fields and the stored target to null, so a second
 * unbind throws IllegalStateException. DingDanFragment calls unbind in onDestroyView, and its
 * fields stay null until the next bind.
 */
package com.elvino.yabei.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class DingDanFragment_ViewBinding implements Unbinder {
  private DingDanFragment target;

  public DingDanFragment_ViewBinding(DingDanFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvNomoreData = Utils.findRequiredViewAsType(source, R.id.tv_nomore_data, "field 'tvNomoreData'", TextView.class);
  }

  @Override
  public void unbind() {
    DingDanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;
    target.header = null;
    target.tvNomoreData = null;
  }
}
