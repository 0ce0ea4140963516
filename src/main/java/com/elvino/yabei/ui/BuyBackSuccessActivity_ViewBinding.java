/*
 * Binds the success screen's header, tips and time views to BuyBackSuccessActivity and sends taps
 * on the contact and back-home views to its onClick. The two clickable views are not stored on the
 * activity; they are kept here only so unbind can remove their listeners. Each lookup throws
 * IllegalStateException when its id is missing from the layout. unbind nulls the three fields,
 * detaches both listeners, and throws if it is called a second time.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class BuyBackSuccessActivity_ViewBinding implements Unbinder {
  private BuyBackSuccessActivity target;

  private View viewBtnContactKefu;

  private View viewTvBackHome;

  public BuyBackSuccessActivity_ViewBinding(final BuyBackSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The description mentions only the method, because no activity field holds this view.
    view = Utils.findRequiredView(source, R.id.btn_contact_kefu, "method 'onClick'");
    viewBtnContactKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "method 'onClick'");
    viewTvBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BuyBackSuccessActivity target = this.target;
    // A repeated call throws here rather than failing later on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tv_tips = null;
    target.tv_time = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    viewBtnContactKefu.setOnClickListener(null);
    viewBtnContactKefu = null;
    viewTvBackHome.setOnClickListener(null);
    viewTvBackHome = null;
  }
}
