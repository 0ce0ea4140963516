/*
 * Uses Butter Knife to bind a customer search and filter screen to a ClerkCustomerSearchActivity.
 * The constructor finds eleven views by ID and stores them in activity fields without listeners,
 * then gives five more views debouncing click listeners that all forward to the activity's
 * onClick. Those five views have no activity field, so they are kept here, and unbind needs them
 * to remove the listeners. unbind must be called exactly once: it nulls the activity fields,
 * clears the listeners and throws on a second call.
 */
package com.elvino.yabei.ui.clerk;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

/**
 * Lives from construction, which binds everything, to a single unbind call.
 */
public class ClerkCustomerSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value here makes a second unbind throw.
   */
  private ClerkCustomerSearchActivity activity;

  /**
   * All five fields below hold click-only views. These references are the only handles unbind has
   * for detaching their listeners.
   */
  private View btnSearchView;

  private View btnBackView;

  private View btnShaixuanView;

  private View btnShaixuanCancelView;

  private View btnShaixuanConfirmView;

  /**
   * A missing ID or a type that does not match makes the required lookup throw, which ends binding
   * partway through.
   */
  public ClerkCustomerSearchActivity_ViewBinding(ClerkCustomerSearchActivity activity,
      View source) {
    this.activity = activity;

    View view;
    activity.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    activity.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    activity.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    activity.tvNomoreData = Utils.findRequiredViewAsType(source, R.id.tv_nomore_data, "field 'tvNomoreData'", TextView.class);
    activity.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    activity.ll_status_layout = Utils.findRequiredViewAsType(source, R.id.ll_status_layout, "field 'll_status_layout'", LinearLayout.class);
    // The field name and the ID differ: tvCount is bound to tv_count3, so a layout change must
    // keep that ID or this lookup throws.
    activity.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count3, "field 'tvCount'", TextView.class);
    activity.rcOrderStatusLayout = Utils.findRequiredViewAsType(source, R.id.rcOrderStatusLayout, "field 'rcOrderStatusLayout'", RecyclerView.class);
    activity.rcProductNameLayout = Utils.findRequiredViewAsType(source, R.id.rcProductNameLayout, "field 'rcProductNameLayout'", RecyclerView.class);
    activity.shaixuanLayout = Utils.findRequiredViewAsType(source, R.id.shaixuanLayout, "field 'shaixuanLayout'", LinearLayout.class);
    // The five click targets are found with "method 'onClick'" only and are not cast, so any view
    // type is accepted for them.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the captured constructor parameter, so calls keep reaching the activity after the
        // activity field is nulled until unbind removes this listener.
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shaixuan, "method 'onClick'");
    btnShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shaixuan_cancel, "method 'onClick'");
    btnShaixuanCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shaixuan_confirm, "method 'onClick'");
    btnShaixuanConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor's work, once.
   */
  @Override
  public void unbind() {
    // Clearing the field before anything else makes a repeated call fail fast with
    // IllegalStateException.
    ClerkCustomerSearchActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.header = null;
    target.recycler = null;
    target.etSearch = null;
    target.tvNomoreData = null;
    target.refresh = null;
    target.scrollView = null;
    target.ll_status_layout = null;
    target.tvCount = null;
    target.rcOrderStatusLayout = null;
    target.rcProductNameLayout = null;
    target.shaixuanLayout = null;

    // Listeners are detached before the references are dropped, because each one holds the
    // activity and would otherwise keep forwarding clicks to it.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnShaixuanView.setOnClickListener(null);
    btnShaixuanView = null;
    btnShaixuanCancelView.setOnClickListener(null);
    btnShaixuanCancelView = null;
    btnShaixuanConfirmView.setOnClickListener(null);
    btnShaixuanConfirmView = null;
  }
}
