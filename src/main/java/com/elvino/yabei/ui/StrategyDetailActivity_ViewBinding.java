/*
 * Binds a StrategyDetailActivity's views from a root view into its fields and sends clicks on the
 * back button to the activity's onClick. The constructor does all the binding, and unbind clears
 * the same fields and the listener, so it must run at most once per binding.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.elvino.yabei.R;

public class StrategyDetailActivity_ViewBinding implements Unbinder {
  private StrategyDetailActivity target;

  private View backView;

  public StrategyDetailActivity_ViewBinding(final StrategyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.guideRecycler = Utils.findRequiredViewAsType(source, R.id.guide_recycler, "field 'guideRecycler'", RecyclerView.class);
    target.strategyRecycler = Utils.findRequiredViewAsType(source, R.id.strategy_recycler, "field 'strategyRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'iv_back2' and method 'onClick'");
    target.iv_back2 = Utils.castView(view, R.id.iv_back2, "field 'iv_back2'", ImageButton.class);
    // Kept so that unbind can remove the click listener it sets below.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    StrategyDetailActivity target = this.target;
    // A second unbind call fails here rather than writing null into an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideRecycler = null;
    target.strategyRecycler = null;
    target.iv_back2 = null;
    target.jzvdStd = null;

    // The listener is detached so the view no longer reaches the activity through the anonymous
    // click handler.
    backView.setOnClickListener(null);
    backView = null;
  }
}
