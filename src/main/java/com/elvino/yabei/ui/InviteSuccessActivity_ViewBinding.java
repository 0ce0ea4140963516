/*
 * Fills InviteSuccessActivity's header field from the view with the header id under the given
 * root, which must be present. unbind clears that field and throws on a second call, since target
 * is then already null.
 */
package com.elvino.yabei.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class InviteSuccessActivity_ViewBinding implements Unbinder {
  private InviteSuccessActivity target;

  public InviteSuccessActivity_ViewBinding(InviteSuccessActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
  }

  @Override
  public void unbind() {
    InviteSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
