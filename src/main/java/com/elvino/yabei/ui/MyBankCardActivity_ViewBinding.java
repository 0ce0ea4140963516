/*
 * Binds MyBankCardActivity's header from source and sends debounced clicks on the add-card button
 * to its onClick. unbind nulls the header and removes the listener. It throws
 * IllegalStateException if called twice.
 */
package com.elvino.yabei.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View addBankcardView;

  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_bankcard, "method 'onClick'");
    // Kept only so unbind can detach the listener. The button itself is not a field of the
    // activity.
    addBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;

    addBankcardView.setOnClickListener(null);
    addBankcardView = null;
  }
}
