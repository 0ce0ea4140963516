/*
 * Binds the views of a ContractListActivity into its fields through ButterKnife's Unbinder
 * contract. The constructor looks up each required view by id under the given root and assigns it
 * to the matching target field. It also attaches a debounced click listener to the refresh button
 * that forwards to target.onClick. unbind reverses this by nulling the bound fields and detaching
 * that listener, and may run only once after construction.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class ContractListActivity_ViewBinding implements Unbinder {
  private ContractListActivity target;

  /**
   * The refresh button has no field on the target, so this reference is the only way unbind can
   * reach it to remove its listener.
   */
  private View viewBtnRefresh;

  public ContractListActivity_ViewBinding(final ContractListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.jicunRecycler = Utils.findRequiredViewAsType(source, R.id.jicun_recycler, "field 'jicunRecycler'", RecyclerView.class);
    target.rbJicun = Utils.findRequiredViewAsType(source, R.id.rb_jicun, "field 'rbJicun'", RadioButton.class);
    target.rbXuqi = Utils.findRequiredViewAsType(source, R.id.rb_xuqi, "field 'rbXuqi'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.ll_tips_layout = Utils.findRequiredViewAsType(source, R.id.ll_tips_layout, "field 'll_tips_layout'", LinearLayout.class);
    target.rlJicunList = Utils.findRequiredViewAsType(source, R.id.rl_jicun_list, "field 'rlJicunList'", RelativeLayout.class);
    target.xuqiRecycler = Utils.findRequiredViewAsType(source, R.id.xuqi_recycler, "field 'xuqiRecycler'", RecyclerView.class);
    target.rlXuqiList = Utils.findRequiredViewAsType(source, R.id.rl_xuqi_list, "field 'rlXuqiList'", RelativeLayout.class);
    // Looked up as a plain View because only the click handler, not a field, needs it.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    viewBtnRefresh = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a fast double tap
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContractListActivity target = this.target;
    // A second call finds target already null and throws, so each binding object can be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jicunRecycler = null;
    target.rbJicun = null;
    target.rbXuqi = null;
    target.rgType = null;
    target.header = null;
    target.ll_tips_layout = null;
    target.rlJicunList = null;
    target.xuqiRecycler = null;
    target.rlXuqiList = null;

    // Clearing the listener drops the anonymous listener, which holds the activity captured in the
    // constructor.
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
  }
}
