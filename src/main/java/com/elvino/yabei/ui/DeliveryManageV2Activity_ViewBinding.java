/*
 * Wires the activity's fields to the views of its layout and routes clicks from the address row
 * and the refresh button to the activity's onClick, then undoes all of it on unbind. The
 * constructor looks up each view in source by id, so these fields stay null until it runs. unbind
 * nulls every field it set and detaches both listeners, and may run only once.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class DeliveryManageV2Activity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and checked there to detect a second call.
   */
  private DeliveryManageV2Activity target;

  private View rlShouhuoView;

  /**
   * btn_refresh has no field in the activity, so this reference exists only so unbind can remove
   * its listener.
   */
  private View btnRefreshView;

  public DeliveryManageV2Activity_ViewBinding(final DeliveryManageV2Activity target,
      View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The description string is used in that error.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.youjiRecycler = Utils.findRequiredViewAsType(source, R.id.youji_recycler, "field 'youjiRecycler'", RecyclerView.class);
    // rl_shouhuo is both a field and a click target. It is found once as a plain View, cast for
    // the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.rl_shouhuo, "field 'rlShouhuo' and method 'onClick'");
    target.rlShouhuo = Utils.castView(view, R.id.rl_shouhuo, "field 'rlShouhuo'", RelativeLayout.class);
    rlShouhuoView = view;
    // The debouncing listener drops repeated clicks in quick succession before forwarding to
    // onClick, which tells the two sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rbJihuo = Utils.findRequiredViewAsType(source, R.id.rb_jihuo, "field 'rbJihuo'", RadioButton.class);
    target.rbShouhuo = Utils.findRequiredViewAsType(source, R.id.rb_shouhuo, "field 'rbShouhuo'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.ll_tips_layout = Utils.findRequiredViewAsType(source, R.id.ll_tips_layout, "field 'll_tips_layout'", LinearLayout.class);
    target.rlYoujiList = Utils.findRequiredViewAsType(source, R.id.rl_youji_list, "field 'rlYoujiList'", RelativeLayout.class);
    target.shouhuoRecycler = Utils.findRequiredViewAsType(source, R.id.shouhuo_recycler, "field 'shouhuoRecycler'", RecyclerView.class);
    target.rlShouhuoList = Utils.findRequiredViewAsType(source, R.id.rl_shouhuo_list, "field 'rlShouhuoList'", RelativeLayout.class);
    target.tvShouhuoAddress = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_address, "field 'tvShouhuoAddress'", TextView.class);
    target.tvShouhuoName = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_name, "field 'tvShouhuoName'", TextView.class);
    target.tvShouhuoPhone = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_phone, "field 'tvShouhuoPhone'", TextView.class);
    target.llShouhuoLocation = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo_location, "field 'llShouhuoLocation'", LinearLayout.class);
    target.llLocationDefault = Utils.findRequiredViewAsType(source, R.id.ll_location_default, "field 'llLocationDefault'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onClick'");
    btnRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryManageV2Activity target = this.target;
    // A second unbind throws instead of silently clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLocation = null;
    target.tvTitle = null;
    target.youjiRecycler = null;
    target.rlShouhuo = null;
    target.rbJihuo = null;
    target.rbShouhuo = null;
    target.rgType = null;
    target.header = null;
    target.ll_tips_layout = null;
    target.rlYoujiList = null;
    target.shouhuoRecycler = null;
    target.rlShouhuoList = null;
    target.tvShouhuoAddress = null;
    target.tvShouhuoName = null;
    target.tvShouhuoPhone = null;
    target.llShouhuoLocation = null;
    target.llLocationDefault = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    rlShouhuoView.setOnClickListener(null);
    rlShouhuoView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
