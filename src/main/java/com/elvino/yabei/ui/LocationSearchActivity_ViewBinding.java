/*
 * Binds LocationSearchActivity's views. The constructor looks up each required view in source,
 * casts it and stores it in the activity's fields. Clicks on the search text and the back button
 * go through a debouncing listener to the activity's onClick. unbind releases the activity and
 * detaches both listeners, and it may run only once.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;

public class LocationSearchActivity_ViewBinding implements Unbinder {
  private LocationSearchActivity target;

  /**
   * Kept only so that unbind can detach the click listener after the target's field has been
   * cleared.
   */
  private View viewTvSearch;

  private View viewIvHeaderBack;

  public LocationSearchActivity_ViewBinding(final LocationSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // recycler and etSearch are stored as fields only, with no click handling.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_header_back, "method 'onClick'");
    viewIvHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LocationSearchActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.recycler = null;
    target.etSearch = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvHeaderBack.setOnClickListener(null);
    viewIvHeaderBack = null;
  }
}
