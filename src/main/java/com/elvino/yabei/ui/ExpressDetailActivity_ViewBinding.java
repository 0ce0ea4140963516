/*
 * Looks up the views of ExpressDetailActivity inside the given source view by resource id and
 * stores them in the activity's fields. Clicks on four of those views (submit, select company,
 * back home and contact) are all routed to the activity's single onClick, each through a
 * debouncing listener. The constructor needs the layout to be in place already, since every lookup
 * is required. unbind reverses the work: it forgets the target, nulls each field it set and
 * detaches the four listeners, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class ExpressDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null in unbind, and that null is how a repeated unbind
   * is detected.
   */
  private ExpressDetailActivity target;

  /**
   * The submit view is kept here as well as in the activity field, so unbind can still detach its
   * listener after the activity's fields have been nulled.
   */
  private View btnSubmitView;

  private View ivSelectCompanyView;

  /**
   * rl_backhome has no field on the activity, so this reference is the only handle unbind has for
   * removing its click listener.
   */
  private View rlBackhomeView;

  private View rlContactKefuView;

  public ExpressDetailActivity_ViewBinding(final ExpressDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the failure message, which ButterKnife raises when the id
    // is missing from source or the view is not of the requested type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.etProductSerialNumber = Utils.findRequiredViewAsType(source, R.id.et_product_serial_number, "field 'etProductSerialNumber'", TextView.class);
    target.etProductRemark = Utils.findRequiredViewAsType(source, R.id.et_product_remark, "field 'etProductRemark'", TextView.class);
    target.tvDepositAmount = Utils.findRequiredViewAsType(source, R.id.tv_deposit_amount, "field 'tvDepositAmount'", TextView.class);
    target.tvDepositFee = Utils.findRequiredViewAsType(source, R.id.tv_deposit_fee, "field 'tvDepositFee'", TextView.class);
    target.tvDepositDay = Utils.findRequiredViewAsType(source, R.id.tv_deposit_day, "field 'tvDepositDay'", TextView.class);
    target.etExpressCompany = Utils.findRequiredViewAsType(source, R.id.et_express_company, "field 'etExpressCompany'", EditText.class);
    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
    // One lookup serves two purposes: the view is cast into the activity's field and also kept as
    // the host of the click listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSumbit' and method 'onClick'");
    target.btnSumbit = Utils.castView(view, R.id.btn_submit, "field 'btnSumbit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // jicunLine is stored as a plain View, so no cast is made and any view type with this id is
    // accepted.
    target.jicunLine = Utils.findRequiredView(source, R.id.jicun_line, "field 'jicunLine'");
    target.rlJicun = Utils.findRequiredViewAsType(source, R.id.rl_jicun, "field 'rlJicun'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_select_company, "field 'ivSelectCompany' and method 'onClick'");
    target.ivSelectCompany = Utils.castView(view, R.id.iv_select_company, "field 'ivSelectCompany'", ImageView.class);
    ivSelectCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view is bound only for its click, so the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.rl_backhome, "method 'onClick'");
    rlBackhomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_kefu, "method 'onClick'");
    rlContactKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ExpressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tvProductName = null;
    target.etProductSerialNumber = null;
    target.etProductRemark = null;
    target.tvDepositAmount = null;
    target.tvDepositFee = null;
    target.tvDepositDay = null;
    target.etExpressCompany = null;
    target.etExpressNo = null;
    target.btnSumbit = null;
    target.llBottom = null;
    target.jicunLine = null;
    target.rlJicun = null;
    target.ivSelectCompany = null;

    // Each anonymous listener captures target, so clearing the listeners drops the last references
    // this binding gives the views back to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivSelectCompanyView.setOnClickListener(null);
    ivSelectCompanyView = null;
    rlBackhomeView.setOnClickListener(null);
    rlBackhomeView = null;
    rlContactKefuView.setOnClickListener(null);
    rlContactKefuView = null;
  }
}
