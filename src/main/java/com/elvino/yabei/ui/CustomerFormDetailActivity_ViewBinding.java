/*
 * Binds the CustomerFormDetailActivity fields to views found by id under the given root. It routes
 * clicks on the phone text view to target.onClick through a debounced listener. unbind nulls every
 * bound field, detaches that listener, and throws if called a second time.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class CustomerFormDetailActivity_ViewBinding implements Unbinder {
  private CustomerFormDetailActivity target;

  /**
   * Kept so unbind can remove the phone view's click listener after the target's own field has
   * been nulled.
   */
  private View viewTvTel;

  public CustomerFormDetailActivity_ViewBinding(final CustomerFormDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // tv_tel is both a bound field and a click target, so it is found once as a View and then
    // cast; the message names both uses for the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_tel, "field 'tvTel' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.tvTel = Utils.castView(view, R.id.tv_tel, "field 'tvTel'", TextView.class);
    viewTvTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining fields are bound after the click wiring; the order has no effect because each
    // lookup is independent.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerFormDetailActivity target = this.target;
    // target is nulled on the first call, so any later call fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tvId = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvService = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvCreateTime = null;

    // The listener is cleared through the saved View because target.tvTel was already set to null
    // above.
    viewTvTel.setOnClickListener(null);
    viewTvTel = null;
  }
}
