/*
 * Binds ShareActivity's layout views into its fields and forwards clicks on four views to its
 * onClick through debouncing listeners. unbind() reverses all of this and may run only once.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Click sources are kept so unbind() can detach their listeners.
   */
  private View backView;

  private View inviteView;

  private View invite2View;

  private View cashView;

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both a bound field and a click source. The three buttons below are
    // click-only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup fails if the view is missing or of another type, using the given description in
    // the error.
    target.bonusInfoRecycler = Utils.findRequiredViewAsType(source, R.id.bonus_info_recycler, "field 'bonusInfoRecycler'", RecyclerView.class);
    target.tvManCount = Utils.findRequiredViewAsType(source, R.id.tv_man_count, "field 'tvManCount'", TextView.class);
    target.tvSumAmount = Utils.findRequiredViewAsType(source, R.id.tv_sum_amount, "field 'tvSumAmount'", TextView.class);
    target.tvPercentage = Utils.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
    target.rankingInfoRecycler = Utils.findRequiredViewAsType(source, R.id.ranking_info_recycler, "field 'rankingInfoRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_invite, "method 'onClick'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invite2, "method 'onClick'");
    invite2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash, "method 'onClick'");
    cashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.bonusInfoRecycler = null;
    target.tvManCount = null;
    target.tvSumAmount = null;
    target.tvPercentage = null;
    target.rankingInfoRecycler = null;

    backView.setOnClickListener(null);
    backView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    invite2View.setOnClickListener(null);
    invite2View = null;
    cashView.setOnClickListener(null);
    cashView = null;
  }
}
