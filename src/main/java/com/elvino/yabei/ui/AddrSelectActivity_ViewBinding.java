/*
 * Binds AddrSelectActivity's list and header from a layout root, and routes the header's back icon
 * to its onClick. Each lookup fails at once if the id is missing or the type is wrong. unbind
 * clears the fields and detaches the listener, and a second call throws.
 */
package com.elvino.yabei.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class AddrSelectActivity_ViewBinding implements Unbinder {
  private AddrSelectActivity target;

  /**
   * Kept only so unbind can remove the back icon's listener.
   */
  private View viewHeaderBack;

  public AddrSelectActivity_ViewBinding(final AddrSelectActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    view = Utils.findRequiredView(source, R.id.iv_header_back, "method 'onClick'");
    viewHeaderBack = view;
    // The back icon's click goes to target.onClick, which closes the screen for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddrSelectActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.header = null;

    // Removing the listener drops its reference to the activity.
    viewHeaderBack.setOnClickListener(null);
    viewHeaderBack = null;
  }
}
