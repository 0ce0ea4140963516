/*
 * Binds MsgFragment's seven view fields and its refresh-button click to the views of the layout
 * passed as source. The constructor throws if a required id is missing, and the button's
 * DebouncingOnClickListener forwards taps to onClick. unbind nulls the fields and detaches the
 * button's listener, and it can run only once per binding.
 */
package com.elvino.yabei.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  /**
   * Kept only so unbind can detach the refresh button's click listener.
   */
  private View refreshButtonView;

  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvNomoreData = Utils.findRequiredViewAsType(source, R.id.tv_nomore_data, "field 'tvNomoreData'", TextView.class);
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    target.ll_tips_layout = Utils.findRequiredViewAsType(source, R.id.ll_tips_layout, "field 'll_tips_layout'", LinearLayout.class);
    target.rl_recycler = Utils.findRequiredViewAsType(source, R.id.rl_recycler, "field 'rl_recycler'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these nulls, onDestroyView goes on to cancel the bus subscription and request, so
    // their callbacks stop reaching the cleared views.
    target.recycler = null;
    target.refresh = null;
    target.header = null;
    target.tvNomoreData = null;
    target.fake_status_bar = null;
    target.ll_tips_layout = null;
    target.rl_recycler = null;

    refreshButtonView.setOnClickListener(null);
    refreshButtonView = null;
  }
}
