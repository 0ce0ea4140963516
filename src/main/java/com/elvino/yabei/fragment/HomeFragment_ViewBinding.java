/*
 * Binds a HomeFragment to its layout. The constructor stores the banner and two count TextViews in
 * the fragment's fields, and sends clicks on three other views to the fragment's onClick(View)
 * through debounced listeners. unbind, allowed only once, clears those fields and detaches the
 * listeners it kept references to.
 */
package com.elvino.yabei.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BannerView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewBtnApplyNow;

  private View viewBtnMessage;

  private View viewIvKefu;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if bannerview is absent or is not a BannerView; the same holds for each required
    // lookup after it.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerview, "field 'bannerView'", BannerView.class);
    target.tvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'tvMsgCount'", TextView.class);
    target.tvFormCount = Utils.findRequiredViewAsType(source, R.id.tv_form_count, "field 'tvFormCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_now, "method 'onClick'");
    viewBtnApplyNow = view;
    // All three listeners call the same onClick, so it must tell btn_apply_now, btn_message and
    // iv_kefu apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message, "method 'onClick'");
    viewBtnMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onClick'");
    viewIvKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call to unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView = null;
    target.tvMsgCount = null;
    target.tvFormCount = null;

    // Listener removal uses the kept view references, because the fragment holds no field for
    // these three views.
    viewBtnApplyNow.setOnClickListener(null);
    viewBtnApplyNow = null;
    viewBtnMessage.setOnClickListener(null);
    viewBtnMessage = null;
    viewIvKefu.setOnClickListener(null);
    viewIvKefu = null;
  }
}
