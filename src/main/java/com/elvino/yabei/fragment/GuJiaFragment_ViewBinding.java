/*
 * Wires a GuJiaFragment to the views under a root View. The constructor stores eight required
 * views in the fragment's fields, then gives five more views debounced click listeners that all
 * forward to the fragment's single onClick(View). unbind reverses both steps and may run only
 * once; the private view fields exist only so unbind can detach those listeners.
 */
package com.elvino.yabei.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;

public class GuJiaFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private GuJiaFragment target;

  /**
   * Kept only for unbind; the fragment has no field for this view or the other four click views
   * below.
   */
  private View viewHeader;

  private View viewRbLaptops;

  private View viewRbLuxuries;

  private View viewRbGold;

  private View viewRbCamera;

  public GuJiaFragment_ViewBinding(final GuJiaFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or has the wrong class, so the layout
    // must contain all of these; the quoted text names the field in that error.
    target.btnGoSearch = Utils.findRequiredViewAsType(source, R.id.btn_go_search, "field 'btnGoSearch'", LinearLayout.class);
    target.recyclerMenu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'recyclerMenu'", RecyclerView.class);
    target.recyclerItem = Utils.findRequiredViewAsType(source, R.id.recycler_item, "field 'recyclerItem'", RecyclerView.class);
    // rbPhone and rbPad are bound as fields but get no click listener here, unlike the other radio
    // ids below.
    target.rbPhone = Utils.findRequiredViewAsType(source, R.id.rb_phone, "field 'rbPhone'", RadioButton.class);
    target.rbPad = Utils.findRequiredViewAsType(source, R.id.rb_pad, "field 'rbPad'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.btnApplyNow = Utils.findRequiredViewAsType(source, R.id.btn_apply_now, "field 'btnApplyNow'", TextView.class);
    target.fake_status_bar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fake_status_bar'");
    view = Utils.findRequiredView(source, R.id.header, "method 'onClick'");
    viewHeader = view;
    // The debouncing listener drops rapid repeat clicks; onClick receives the clicked view and
    // must tell the five sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_laptops, "method 'onClick'");
    viewRbLaptops = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_luxuries, "method 'onClick'");
    viewRbLuxuries = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_gold, "method 'onClick'");
    viewRbGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_camera, "method 'onClick'");
    viewRbCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    GuJiaFragment target = this.target;
    // A second unbind fails here before touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGoSearch = null;
    target.recyclerMenu = null;
    target.recyclerItem = null;
    target.rbPhone = null;
    target.rbPad = null;
    target.rgType = null;
    target.btnApplyNow = null;
    target.fake_status_bar = null;

    // Removing listeners stops these views, which can outlive the binding, from calling back into
    // the fragment.
    viewHeader.setOnClickListener(null);
    viewHeader = null;
    viewRbLaptops.setOnClickListener(null);
    viewRbLaptops = null;
    viewRbLuxuries.setOnClickListener(null);
    viewRbLuxuries = null;
    viewRbGold.setOnClickListener(null);
    viewRbGold = null;
    viewRbCamera.setOnClickListener(null);
    viewRbCamera = null;
  }
}
