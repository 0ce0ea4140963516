/*
 * Looks up the views of ExpressDetailV2Activity by resource id inside the source view and assigns
 * them to the activity's fields. The add-express button and the copy text are each given a
 * debouncing click listener that forwards to the activity's onClick, which tells them apart by
 * view id. The constructor runs once the layout exists, because every lookup is required. unbind
 * clears the target, nulls every field it assigned and removes both listeners; calling it a second
 * time throws IllegalStateException.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class ExpressDetailV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the bindings as already cleared.
   */
  private ExpressDetailV2Activity target;

  /**
   * btn_add_express has no field on the activity, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View btnAddExpressView;

  private View tvShoujianCopyView;

  public ExpressDetailV2Activity_ViewBinding(final ExpressDetailV2Activity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type makes ButterKnife fail here, with the quoted
    // field name in the message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_product_serial_number, "field 'tvProductSerialNumber'", TextView.class);
    target.tvProductRemark = Utils.findRequiredViewAsType(source, R.id.tv_product_remark, "field 'tvProductRemark'", TextView.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
    target.tvDepositFee = Utils.findRequiredViewAsType(source, R.id.tv_deposit_fee, "field 'tvDepositFee'", TextView.class);
    target.tvDepositDay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_day, "field 'tvDepositDay'", TextView.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    target.tvExpressNo = Utils.findRequiredViewAsType(source, R.id.tv_express_no, "field 'tvExpressNo'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    // rl_add_express and rl_express are the two panels that setAddExpressVisible shows one at a
    // time.
    target.rl_add_express = Utils.findRequiredViewAsType(source, R.id.rl_add_express, "field 'rl_add_express'", RelativeLayout.class);
    target.rl_express = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'rl_express'", RelativeLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.rl_shoujian = Utils.findRequiredViewAsType(source, R.id.rl_shoujian, "field 'rl_shoujian'", RelativeLayout.class);
    target.tv_shoujian_name = Utils.findRequiredViewAsType(source, R.id.tv_shoujian_name, "field 'tv_shoujian_name'", TextView.class);
    target.tv_shoujian_phone = Utils.findRequiredViewAsType(source, R.id.tv_shoujian_phone, "field 'tv_shoujian_phone'", TextView.class);
    target.tv_shoujian_address = Utils.findRequiredViewAsType(source, R.id.tv_shoujian_address, "field 'tv_shoujian_address'", TextView.class);
    target.rlJicun = Utils.findRequiredViewAsType(source, R.id.rl_jicun, "field 'rlJicun'", RelativeLayout.class);
    // Both clickable views forward to the same onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.btn_add_express, "method 'onClick'");
    btnAddExpressView = view;
    // The debouncing listener ignores a second click that comes before the first has been
    // re-enabled on the main thread, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoujian_copy, "method 'onClick'");
    tvShoujianCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressDetailV2Activity target = this.target;
    // Checked before anything is cleared, so a repeated call changes nothing and only throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tvProductName = null;
    target.tvProductSerialNumber = null;
    target.tvProductRemark = null;
    target.tvDepositAmount = null;
    target.tvDepositFee = null;
    target.tvDepositDay = null;
    target.tvExpressCompany = null;
    target.tvExpressNo = null;
    target.tvCreateTime = null;
    target.rl_add_express = null;
    target.rl_express = null;
    target.iv_type = null;
    target.rl_shoujian = null;
    target.tv_shoujian_name = null;
    target.tv_shoujian_phone = null;
    target.tv_shoujian_address = null;
    target.rlJicun = null;

    // The anonymous listeners capture target, so detaching them releases the activity from these
    // views.
    btnAddExpressView.setOnClickListener(null);
    btnAddExpressView = null;
    tvShoujianCopyView.setOnClickListener(null);
    tvShoujianCopyView = null;
  }
}
