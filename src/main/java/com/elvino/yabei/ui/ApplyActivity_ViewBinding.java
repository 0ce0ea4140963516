/*
 * Binds ApplyActivity's view fields to views found by id under the given root, and sends clicks
 * from five views to the activity's single onClick, which must tell them apart by view id. Each
 * lookup is required, so a layout missing any of these ids fails here rather than later. The error
 * message uses the description string, which names the field or method involved. Each clickable
 * view is also kept here so that unbind can detach its listener. unbind then clears every field it
 * set on the activity and may run only once.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class ApplyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks bindings that were already released.
   */
  private ApplyActivity target;

  /**
   * This field and the other view* fields exist only so unbind can reach the views that got click
   * listeners; the activity does not read them.
   */
  private View viewEtSelectDay;

  private View viewEtCurrentLocation;

  private View viewIvSelectLocation;

  private View viewBtnApplyNow;

  private View viewIvTel;

  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps because the same view is both stored in a field and used
    // as a click source.
    view = Utils.findRequiredView(source, R.id.et_select_day, "field 'etSelectDay' and method 'onClick'");
    target.etSelectDay = Utils.castView(view, R.id.et_select_day, "field 'etSelectDay'", EditText.class);
    viewEtSelectDay = view;
    // The debouncing listener drops a rapid second tap, and every listener here calls the same
    // target.onClick, so the shared handler decides by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivSelectDay is bound as a field only and gets no click listener.
    target.ivSelectDay = Utils.findRequiredViewAsType(source, R.id.iv_select_day, "field 'ivSelectDay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.et_current_location, "field 'etCurrentLocation' and method 'onClick'");
    target.etCurrentLocation = Utils.castView(view, R.id.et_current_location, "field 'etCurrentLocation'", EditText.class);
    viewEtCurrentLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_location, "field 'ivSelectLocation' and method 'onClick'");
    target.ivSelectLocation = Utils.castView(view, R.id.iv_select_location, "field 'ivSelectLocation'", ImageView.class);
    viewIvSelectLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_now, "field 'btnApplyNow' and method 'onClick'");
    target.btnApplyNow = Utils.castView(view, R.id.btn_apply_now, "field 'btnApplyNow'", Button.class);
    viewBtnApplyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    target.etLocationStreet = Utils.findRequiredViewAsType(source, R.id.et_location_street, "field 'etLocationStreet'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    target.rlTel = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'rlTel'", RelativeLayout.class);
    // iv_tel is bound for clicks only; the activity has no field for it, so the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onClick'");
    viewIvTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target is
    // nulled.
    ApplyActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSelectDay = null;
    target.ivSelectDay = null;
    target.etCurrentLocation = null;
    target.ivSelectLocation = null;
    target.btnApplyNow = null;
    target.etFee = null;
    target.etLocationStreet = null;
    target.etRemark = null;
    target.etProductName = null;
    target.t3 = null;
    target.header = null;
    target.tvUserTel = null;
    target.rlTel = null;

    // Each anonymous listener captures the activity, so removing it stops the views from keeping
    // the activity alive.
    viewEtSelectDay.setOnClickListener(null);
    viewEtSelectDay = null;
    viewEtCurrentLocation.setOnClickListener(null);
    viewEtCurrentLocation = null;
    viewIvSelectLocation.setOnClickListener(null);
    viewIvSelectLocation = null;
    viewBtnApplyNow.setOnClickListener(null);
    viewBtnApplyNow = null;
    viewIvTel.setOnClickListener(null);
    viewIvTel = null;
  }
}
