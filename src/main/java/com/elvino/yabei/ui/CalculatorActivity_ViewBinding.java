/*
 * Connects CalculatorActivity's annotated fields and click handler to the views inside a given
 * source view and later undoes that connection. The constructor looks up each view by id,
 * requiring it to exist and to match the field's type, stores it into the activity and, for the
 * six clickable views, installs a listener that forwards to the activity's onClick. Those six
 * views are also kept in private fields so unbind can detach exactly the listeners it installed;
 * unbind may run only once for each binding.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.custom.CustomSpinner;
import com.elvino.yabei.view.BlueHeaderView;

public class CalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private CalculatorActivity target;

  /**
   * The six fields below hold only the views that got a click listener, so unbind can remove those
   * listeners without looking the views up again.
   */
  private View viewEtAddr;

  private View viewEtJicunDay;

  private View viewEtXuqiDay;

  private View viewEtYuqiDay;

  private View viewBtnReset;

  private View viewBtnCal;

  public CalculatorActivity_ViewBinding(final CalculatorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the source or the view has a
    // different type, so a layout mismatch fails here at binding time rather than later at first
    // use.
    target.rbJicunType = Utils.findRequiredViewAsType(source, R.id.rb_jicun_type, "field 'rbJicunType'", RadioButton.class);
    target.rbYuqiType = Utils.findRequiredViewAsType(source, R.id.rb_yuqi_type, "field 'rbYuqiType'", RadioButton.class);
    target.rbXuqiType = Utils.findRequiredViewAsType(source, R.id.rb_xuqi_type, "field 'rbXuqiType'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.etJicunFee = Utils.findRequiredViewAsType(source, R.id.et_jicun_fee, "field 'etJicunFee'", EditText.class);
    // Views that are both a field and a click target are looked up once, then cast for the field
    // and kept for the listener; the description names both uses so an error message can point to
    // them.
    view = Utils.findRequiredView(source, R.id.et_addr, "field 'etAddr' and method 'onClick'");
    target.etAddr = Utils.castView(view, R.id.et_addr, "field 'etAddr'", EditText.class);
    viewEtAddr = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding, so the activity's
    // onClick does not have to guard against a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llJicunFee = Utils.findRequiredViewAsType(source, R.id.ll_jicun_fee, "field 'llJicunFee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_jicun_day, "field 'etJicunDay' and method 'onClick'");
    target.etJicunDay = Utils.castView(view, R.id.et_jicun_day, "field 'etJicunDay'", EditText.class);
    viewEtJicunDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llJicunDay = Utils.findRequiredViewAsType(source, R.id.ll_jicun_day, "field 'llJicunDay'", LinearLayout.class);
    target.llAddr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'llAddr'", LinearLayout.class);
    target.lineAddr = Utils.findRequiredView(source, R.id.line_addr, "field 'lineAddr'");
    view = Utils.findRequiredView(source, R.id.et_xuqi_day, "field 'etXuqiDay' and method 'onClick'");
    target.etXuqiDay = Utils.castView(view, R.id.et_xuqi_day, "field 'etXuqiDay'", EditText.class);
    viewEtXuqiDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llXuqiDay = Utils.findRequiredViewAsType(source, R.id.ll_xuqi_day, "field 'llXuqiDay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.et_yuqi_day, "field 'etYuqiDay' and method 'onClick'");
    target.etYuqiDay = Utils.castView(view, R.id.et_yuqi_day, "field 'etYuqiDay'", EditText.class);
    viewEtYuqiDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llYuqiDay = Utils.findRequiredViewAsType(source, R.id.ll_yuqi_day, "field 'llYuqiDay'", LinearLayout.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", CustomSpinner.class);
    // The two buttons have no field in the activity, so they are only looked up to receive the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    viewBtnReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cal, "method 'onClick'");
    viewBtnCal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field nulled first, so a second call fails with the
    // exception below instead of releasing again.
    CalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree, so no view is
    // reached through the activity after unbinding.
    target.rbJicunType = null;
    target.rbYuqiType = null;
    target.rbXuqiType = null;
    target.rgType = null;
    target.header = null;
    target.etJicunFee = null;
    target.etAddr = null;
    target.llJicunFee = null;
    target.etJicunDay = null;
    target.llJicunDay = null;
    target.llAddr = null;
    target.lineAddr = null;
    target.etXuqiDay = null;
    target.llXuqiDay = null;
    target.etYuqiDay = null;
    target.llYuqiDay = null;
    target.tvTypeTitle = null;
    target.tvResult = null;
    target.spinner = null;

    // Removing each listener drops the anonymous listener's reference to the activity held by
    // these views.
    viewEtAddr.setOnClickListener(null);
    viewEtAddr = null;
    viewEtJicunDay.setOnClickListener(null);
    viewEtJicunDay = null;
    viewEtXuqiDay.setOnClickListener(null);
    viewEtXuqiDay = null;
    viewEtYuqiDay.setOnClickListener(null);
    viewEtYuqiDay = null;
    viewBtnReset.setOnClickListener(null);
    viewBtnReset = null;
    viewBtnCal.setOnClickListener(null);
    viewBtnCal = null;
  }
}
