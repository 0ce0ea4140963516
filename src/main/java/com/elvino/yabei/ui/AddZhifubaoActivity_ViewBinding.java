/*
 * Binds AddZhifubaoActivity's header, account field, name and ID-card fields from a layout root,
 * and routes the next-step button to its onClick. Each lookup fails at once if the id is missing
 * or the type is wrong. unbind clears everything, and a second call throws.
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

public class AddZhifubaoActivity_ViewBinding implements Unbinder {
  private AddZhifubaoActivity target;

  /**
   * Held only so unbind can detach the next-step button's listener.
   */
  private View viewNextStep;

  public AddZhifubaoActivity_ViewBinding(final AddZhifubaoActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.etZhifubaoAccount = Utils.findRequiredViewAsType(source, R.id.et_zhifubao_account, "field 'etZhifubaoAccount'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdcardNumber = Utils.findRequiredViewAsType(source, R.id.tv_idcard_number, "field 'tvIdcardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onClick'");
    viewNextStep = view;
    // The click goes to target.onClick, which starts the submit flow for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddZhifubaoActivity target = this.target;
    // Nulling target first is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.etZhifubaoAccount = null;
    target.tvName = null;
    target.tvIdcardNumber = null;

    // The listener is removed because it still references the activity captured in the
    // constructor.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
