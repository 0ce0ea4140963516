/*
 * Binds DeliveryManageActivity's annotated fields to views under a given root view and later
 * clears them. The constructor looks up each id in source, checks its type and assigns it to the
 * matching target field. rl_shouhuo also gets a click listener that forwards to target.onClick,
 * and that view is kept so unbind can detach the listener. unbind nulls the stored target first,
 * so only the first call succeeds and a second call throws IllegalStateException.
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

public class DeliveryManageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are already gone.
   */
  private DeliveryManageActivity target;

  /**
   * Kept only so unbind can remove the click listener after the target's field has been nulled.
   */
  private View rlShouhuoView;

  public DeliveryManageActivity_ViewBinding(final DeliveryManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another type.
    // The quoted description is used in that error message.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.youjiRecycler = Utils.findRequiredViewAsType(source, R.id.youji_recycler, "field 'youjiRecycler'", RecyclerView.class);
    // The lookup and the cast are split because the same view is needed for both the field and the
    // click listener. The description names both so a missing view reports what required it.
    view = Utils.findRequiredView(source, R.id.rl_shouhuo, "field 'rlShouhuo' and method 'onClick'");
    target.rlShouhuo = Utils.castView(view, R.id.rl_shouhuo, "field 'rlShouhuo'", RelativeLayout.class);
    rlShouhuoView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one has just been handled,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivLocation2 = Utils.findRequiredViewAsType(source, R.id.iv_location2, "field 'ivLocation2'", ImageView.class);
    target.rlJihuo = Utils.findRequiredViewAsType(source, R.id.rl_jihuo, "field 'rlJihuo'", RelativeLayout.class);
    target.rbJihuo = Utils.findRequiredViewAsType(source, R.id.rb_jihuo, "field 'rbJihuo'", RadioButton.class);
    target.rbShouhuo = Utils.findRequiredViewAsType(source, R.id.rb_shouhuo, "field 'rbShouhuo'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvYoujiTips = Utils.findRequiredViewAsType(source, R.id.tv_youji_tips, "field 'tvYoujiTips'", TextView.class);
    target.rlYoujiList = Utils.findRequiredViewAsType(source, R.id.rl_youji_list, "field 'rlYoujiList'", RelativeLayout.class);
    target.shouhuoRecycler = Utils.findRequiredViewAsType(source, R.id.shouhuo_recycler, "field 'shouhuoRecycler'", RecyclerView.class);
    target.rlShouhuoList = Utils.findRequiredViewAsType(source, R.id.rl_shouhuo_list, "field 'rlShouhuoList'", RelativeLayout.class);
    target.tvShouhuoTips = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_tips, "field 'tvShouhuoTips'", TextView.class);
    target.tvLocationDefault = Utils.findRequiredViewAsType(source, R.id.tv_location_default, "field 'tvLocationDefault'", TextView.class);
    target.tvShouhuoAddress = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_address, "field 'tvShouhuoAddress'", TextView.class);
    target.tvShouhuoName = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_name, "field 'tvShouhuoName'", TextView.class);
    target.tvShouhuoPhone = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_phone, "field 'tvShouhuoPhone'", TextView.class);
    target.llShouhuoLocation = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo_location, "field 'llShouhuoLocation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryManageActivity target = this.target;
    // A repeated unbind fails here instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLocation = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.youjiRecycler = null;
    target.rlShouhuo = null;
    target.ivLocation2 = null;
    target.rlJihuo = null;
    target.rbJihuo = null;
    target.rbShouhuo = null;
    target.rgType = null;
    target.header = null;
    target.tvYoujiTips = null;
    target.rlYoujiList = null;
    target.shouhuoRecycler = null;
    target.rlShouhuoList = null;
    target.tvShouhuoTips = null;
    target.tvLocationDefault = null;
    target.tvShouhuoAddress = null;
    target.tvShouhuoName = null;
    target.tvShouhuoPhone = null;
    target.llShouhuoLocation = null;

    // The listener holds the activity through target, so it is detached before the view reference
    // is dropped.
    rlShouhuoView.setOnClickListener(null);
    rlShouhuoView = null;
  }
}
