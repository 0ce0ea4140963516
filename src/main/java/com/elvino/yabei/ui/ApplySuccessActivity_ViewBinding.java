/*
 * Binds ApplySuccessActivity's header field and wires its two buttons to the activity's onClick.
 * The buttons are kept here only so unbind can detach their listeners. unbind clears the header
 * and both listeners, and throws if called a second time.
 */
package com.elvino.yabei.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class ApplySuccessActivity_ViewBinding implements Unbinder {
  private ApplySuccessActivity target;

  private View viewBtnCantactKefu;

  private View viewBtnBackHome;

  public ApplySuccessActivity_ViewBinding(final ApplySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    // The id spelling btn_cantact_kefu must match the layout and the case in the activity's
    // onClick, or the lookup fails with a message naming onClick.
    view = Utils.findRequiredView(source, R.id.btn_cantact_kefu, "method 'onClick'");
    viewBtnCantactKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back_home, "method 'onClick'");
    viewBtnBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplySuccessActivity target = this.target;
    // A null target means bindings were already cleared, so the repeated call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;

    // Listeners are removed because they capture the activity.
    viewBtnCantactKefu.setOnClickListener(null);
    viewBtnCantactKefu = null;
    viewBtnBackHome.setOnClickListener(null);
    viewBtnBackHome = null;
  }
}
