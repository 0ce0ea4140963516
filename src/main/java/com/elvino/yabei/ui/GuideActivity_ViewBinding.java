/*
 * Connects GuideActivity's annotated fields to views found in a layout and routes btnSubmit clicks
 * to its onClick. The constructor looks up each id in source and fails if a view is missing or has
 * the wrong type. It keeps the button view so unbind can detach its listener. unbind clears the
 * fields and the listener and may run only once, since a second call throws.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;

public class GuideActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private GuideActivity target;

  private View viewBtnSubmit;

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.ivPoint1 = Utils.findRequiredViewAsType(source, R.id.ivPoint1, "field 'ivPoint1'", ImageView.class);
    target.ivPoint2 = Utils.findRequiredViewAsType(source, R.id.ivPoint2, "field 'ivPoint2'", ImageView.class);
    target.ivPoint3 = Utils.findRequiredViewAsType(source, R.id.ivPoint3, "field 'ivPoint3'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // One lookup serves both the field and the click wiring.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoint1 = null;
    target.ivPoint2 = null;
    target.ivPoint3 = null;
    target.viewpager = null;
    target.btnSubmit = null;

    // Removing the listener drops the reference the anonymous listener holds to target.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
