/*
 * Connects HomeV2Fragment's annotated fields and click methods to the views of the layout passed
 * as source. The constructor looks up each view by id and stores it in the fragment's field, or
 * only in a private field here when it is just a click source. Its clicks are wrapped in
 * DebouncingOnClickListener instances that forward to onClick for the six category buttons and to
 * onClick2 for btn_kefu and btn_more. unbind reverses all of this: it nulls the fragment's fields
 * and detaches the listeners from the views kept here.
 */
package com.elvino.yabei.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BannerView;

public class HomeV2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It becomes null in unbind, which is how a second unbind is detected.
   */
  private HomeV2Fragment target;

  /**
   * These views are kept only so unbind can remove their click listeners.
   */
  private View btnKefuView;
  private View btnPhoneView;
  private View btnPadView;
  private View btnLaptopsView;
  private View btnCameraView;
  private View btnLuxuriesView;
  private View btnGoldView;
  private View btnMoreView;

  public HomeV2Fragment_ViewBinding(final HomeV2Fragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw with the quoted description when an id is missing from
    // source, so every id listed here must exist in the inflated layout.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerview, "field 'bannerView'", BannerView.class);
    target.bannerViewBottom = Utils.findRequiredViewAsType(source, R.id.bannerViewBottom, "field 'bannerViewBottom'", BannerView.class);
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    // btn_kefu is both a field and a click source, so it is found once and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btn_kefu' and method 'onClick2'");
    target.btn_kefu = Utils.castView(view, R.id.btn_kefu, "field 'btn_kefu'", ImageView.class);
    btnKefuView = view;
    // Each listener forwards to the fragment, and the debouncing wrapper drops a click that
    // follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2(v);
      }
    });
    target.tvFormCount = Utils.findRequiredViewAsType(source, R.id.tv_form_count, "field 'tvFormCount'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'onClick'");
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pad, "method 'onClick'");
    btnPadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_laptops, "method 'onClick'");
    btnLaptopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onClick'");
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_luxuries, "method 'onClick'");
    btnLuxuriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gold, "method 'onClick'");
    btnGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more, "method 'onClick2'");
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeV2Fragment target = this.target;
    // A second call throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's server callbacks rely on these nulls in their null checks.
    target.bannerView = null;
    target.bannerViewBottom = null;
    target.fake_status_bar = null;
    target.btn_kefu = null;
    target.tvFormCount = null;
    target.recycler = null;

    // Detaching the listeners stops late taps from reaching the fragment after unbind.
    btnKefuView.setOnClickListener(null);
    btnKefuView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    btnPadView.setOnClickListener(null);
    btnPadView = null;
    btnLaptopsView.setOnClickListener(null);
    btnLaptopsView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnLuxuriesView.setOnClickListener(null);
    btnLuxuriesView = null;
    btnGoldView.setOnClickListener(null);
    btnGoldView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
  }
}
