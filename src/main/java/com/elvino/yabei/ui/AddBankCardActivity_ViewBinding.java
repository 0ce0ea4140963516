/*
 * Wires AddBankCardActivity's view fields and its two click targets from a layout root, and undoes
 * that wiring in unbind. The constructor looks up each view by id and fails at once if one is
 * missing or has the wrong type. It keeps the two clickable views in its own fields so unbind can
 * later detach their listeners. unbind works only once: it clears target first, so a second call
 * throws.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the activity has no field for it.
   */
  private View viewSelectDay;

  private View viewNextStep;

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_card_name, "field 'etBankName'", EditText.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.etBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcardNumber = Utils.findRequiredViewAsType(source, R.id.tv_idcard_number, "field 'tvIdcardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_day, "method 'onClick'");
    viewSelectDay = view;
    // Both clickable views call the same target.onClick, so that method must tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Because target is nulled before any field is cleared, a repeated unbind fails here instead
    // of clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBankName = null;
    target.header = null;
    target.etBankCardNumber = null;
    target.tvName = null;
    target.tvIdcardNumber = null;

    // The listeners capture the target passed to the constructor, so they are detached along with
    // the fields.
    viewSelectDay.setOnClickListener(null);
    viewSelectDay = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
