/*
 * Wires the views of the ApplyV2Activity layout into the activity's fields and sends clicks on
 * seven of them to the activity's single onClick, which tells them apart by view id. The
 * constructor does every lookup against the given root view. The seven clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind may run only
 * once; a second call throws.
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

public class ApplyV2Activity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private ApplyV2Activity target;

  /**
   * Each view field below holds one view that got a click listener, so unbind can remove it even
   * where the activity has no field for that view.
   */
  private View viewEtSelectDay;

  private View viewEtSelectType;

  private View viewEtCurrentLocation;

  private View viewBtnApplyNow;

  private View viewIvSelectLocation;

  private View viewIvTel;

  private View viewTvAddRemark;

  public ApplyV2Activity_ViewBinding(final ApplyV2Activity target, View source) {
    this.target = target;

    View view;
    // If the id is absent from the layout, the lookup throws with this description in its message,
    // so a missing view fails when the activity binds rather than on first use.
    view = Utils.findRequiredView(source, R.id.et_select_day, "field 'etSelectDay' and method 'onClick'");
    target.etSelectDay = Utils.castView(view, R.id.et_select_day, "field 'etSelectDay'", EditText.class);
    viewEtSelectDay = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables
    // debounced clicks, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_select_type, "field 'etSelectType' and method 'onClick'");
    target.etSelectType = Utils.castView(view, R.id.et_select_type, "field 'etSelectType'", EditText.class);
    viewEtSelectType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_current_location, "field 'etCurrentLocation' and method 'onClick'");
    target.etCurrentLocation = Utils.castView(view, R.id.et_current_location, "field 'etCurrentLocation'", EditText.class);
    viewEtCurrentLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_location, "field 'ivSelectLocation' and method 'onClick'");
    target.ivSelectLocation = Utils.castView(view, R.id.iv_select_location, "field 'ivSelectLocation'", ImageView.class);
    viewIvSelectLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply_now, "field 'btnApplyNow' and method 'onClick'");
    target.btnApplyNow = Utils.castView(view, R.id.btn_apply_now, "field 'btnApplyNow'", Button.class);
    viewBtnApplyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only assigned to fields; they get no listener here, so unbind just nulls
    // them.
    target.etFee = Utils.findRequiredViewAsType(source, R.id.et_fee, "field 'etFee'", EditText.class);
    target.etLocationStreet = Utils.findRequiredViewAsType(source, R.id.et_location_street, "field 'etLocationStreet'", EditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvUserTel = Utils.findRequiredViewAsType(source, R.id.tv_user_tel, "field 'tvUserTel'", TextView.class);
    target.rlTel = Utils.findRequiredViewAsType(source, R.id.rl_tel, "field 'rlTel'", RelativeLayout.class);
    // rlTelLine is bound as a plain View with no cast, so any view type under that id is accepted.
    target.rlTelLine = Utils.findRequiredView(source, R.id.rl_tel_line, "field 'rlTelLine'");
    // ivTel and tvAddRemark have no activity field; only their listeners are bound, and the view
    // is kept here solely for unbind.
    view = Utils.findRequiredView(source, R.id.iv_tel, "method 'onClick'");
    viewIvTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_remark, "method 'onClick'");
    viewTvAddRemark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // activity's fields, while a second call sees null and throws.
    ApplyV2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSelectDay = null;
    target.etSelectType = null;
    target.etCurrentLocation = null;
    target.ivSelectLocation = null;
    target.btnApplyNow = null;
    target.etFee = null;
    target.etLocationStreet = null;
    target.tvRemark = null;
    target.etProductName = null;
    target.header = null;
    target.tvUserTel = null;
    target.rlTel = null;
    target.rlTelLine = null;

    // Removing each listener breaks the link from view to listener to activity; this must happen
    // before the view field is nulled, or the call would fail on null.
    viewEtSelectDay.setOnClickListener(null);
    viewEtSelectDay = null;
    viewEtSelectType.setOnClickListener(null);
    viewEtSelectType = null;
    viewEtCurrentLocation.setOnClickListener(null);
    viewEtCurrentLocation = null;
    viewIvSelectLocation.setOnClickListener(null);
    viewIvSelectLocation = null;
    viewBtnApplyNow.setOnClickListener(null);
    viewBtnApplyNow = null;
    viewIvTel.setOnClickListener(null);
    viewIvTel = null;
    viewTvAddRemark.setOnClickListener(null);
    viewTvAddRemark = null;
  }
}
