/*
 * Connects a ProductSearchActivity to the views of its inflated layout. The constructor looks up
 * each required view by id, stores it in the activity's fields, and gives four views debounced
 * click listeners that all forward to the activity's single onClick(View). unbind() reverses this
 * by nulling the activity fields and then detaching the listeners. It may run only once per
 * binding: the first call clears target, so a second call throws IllegalStateException.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ProductSearchActivity_ViewBinding implements Unbinder {
  private ProductSearchActivity target;

  /**
   * Each view* field keeps a view that received a click listener, so unbind can detach it after
   * the activity's fields are nulled. tv_clear gets a listener but has no activity field, so
   * viewTvClear is the only reference to it.
   */
  private View viewIvHeaderBack;

  private View viewTvSearch;

  private View viewIvClear;

  private View viewTvClear;

  public ProductSearchActivity_ViewBinding(final ProductSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from source. castView then
    // checks that the view really is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onClick'");
    target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    viewIvHeaderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerResult = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerResult'", RecyclerView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.history_layout, "field 'historyLayout'", TagFlowLayout.class);
    // The in_great_layout id feeds the inHotWordLayout field, so the id and field names do not
    // match when searching the layout.
    target.inHotWordLayout = Utils.findRequiredViewAsType(source, R.id.in_great_layout, "field 'inHotWordLayout'", TagFlowLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductSearchActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail at once instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeaderBack = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerResult = null;
    target.historyLayout = null;
    target.inHotWordLayout = null;
    target.llRecommend = null;
    target.ivClear = null;

    viewIvHeaderBack.setOnClickListener(null);
    viewIvHeaderBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
  }
}
