/*
 * Binds ApplySuccessV2Activity's image and name fields and wires three views to its single
 * onClick. The clickable views are kept only so unbind can detach their listeners. unbind clears
 * the fields and listeners, and a second call throws.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;

public class ApplySuccessV2Activity_ViewBinding implements Unbinder {
  private ApplySuccessV2Activity target;

  private View viewBtnSave;

  private View viewBtnGoOrder;

  private View viewIvBack;

  public ApplySuccessV2Activity_ViewBinding(final ApplySuccessV2Activity target, View source) {
    this.target = target;

    View view;
    // These two views are bound as fields only, with no listener.
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // btn_save, btn_go_order and iv_back have no activity field, so their descriptions name only
    // the method.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_order, "method 'onClick'");
    viewBtnGoOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplySuccessV2Activity target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInfo = null;
    target.tvName = null;

    // Each listener captures the activity, so clearing it stops the views from keeping the
    // activity alive.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBtnGoOrder.setOnClickListener(null);
    viewBtnGoOrder = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
