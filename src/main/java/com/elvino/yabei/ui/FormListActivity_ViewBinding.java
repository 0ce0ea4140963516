/*
 * Finds the four views FormListActivity uses (recycler, refresh layout, header and no-more label)
 * by id inside the source view and assigns them to its fields. unbind nulls them again, and with
 * no click listeners there is nothing else to detach.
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

public class FormListActivity_ViewBinding implements Unbinder {
  private FormListActivity target;

  public FormListActivity_ViewBinding(FormListActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvNomoreData = Utils.findRequiredViewAsType(source, R.id.tv_nomore_data, "field 'tvNomoreData'", TextView.class);
  }

  @Override
  public void unbind() {
    FormListActivity target = this.target;
    // After the first unbind, target is null, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;
    target.header = null;
    target.tvNomoreData = null;
  }
}
