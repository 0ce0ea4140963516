/*
 * Connects ServiceMainActivity to its inflated layout. The constructor looks up each view by id,
 * casts it into the matching activity field, and gives five views a debouncing click listener that
 * forwards to the activity's onClick. Those five views are also kept in fields so that unbind can
 * detach their listeners and clear every field it set. unbind may run only once per binding.
 */
package com.elvino.yabei.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.elvino.yabei.R;
import com.elvino.yabei.custom.CustomSpinner;

public class ServiceMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ServiceMainActivity target;

  /**
   * This and the following view fields exist only so unbind can remove the click listeners it
   * attached.
   */
  private View viewCalculator;

  private View viewQuit;

  private View viewPause;

  private View viewBtnCalculator;

  private View viewHeaderSearch;

  /**
   * Each findRequired call throws if the id is missing from source or the view has the wrong type;
   * the quoted text names the field or method in that error.
   */
  public ServiceMainActivity_ViewBinding(final ServiceMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.rbDeposit = Utils.findRequiredViewAsType(source, R.id.rb_deposit, "field 'rbDeposit'", RadioButton.class);
    target.rbForm = Utils.findRequiredViewAsType(source, R.id.rb_form, "field 'rbForm'", RadioButton.class);
    target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rg_menu, "field 'rgMenu'", RadioGroup.class);
    target.formRecycler = Utils.findRequiredViewAsType(source, R.id.form_recycler, "field 'formRecycler'", RecyclerView.class);
    target.svForm = Utils.findRequiredViewAsType(source, R.id.sv_form, "field 'svForm'", ScrollView.class);
    target.depositRecycler = Utils.findRequiredViewAsType(source, R.id.deposit_recycler, "field 'depositRecycler'", RecyclerView.class);
    target.svDeposit = Utils.findRequiredViewAsType(source, R.id.sv_deposit, "field 'svDeposit'", ScrollView.class);
    target.formSpinner = Utils.findRequiredViewAsType(source, R.id.form_spinner, "field 'formSpinner'", CustomSpinner.class);
    // iv_pause is both a field and a click source, so it is looked up once, cast into the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onClick'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    viewPause = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a rapid double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNomoreData = Utils.findRequiredViewAsType(source, R.id.tv_nomore_data, "field 'tvNomoreData'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.tvNomoreData2 = Utils.findRequiredViewAsType(source, R.id.tv_nomore_data2, "field 'tvNomoreData2'", TextView.class);
    target.refresh2 = Utils.findRequiredViewAsType(source, R.id.refresh2, "field 'refresh2'", MaterialRefreshLayout.class);
    target.orderSpinner = Utils.findRequiredViewAsType(source, R.id.order_spinner, "field 'orderSpinner'", CustomSpinner.class);
    // Views bound only for clicks are looked up without a cast, since no activity field holds
    // them.
    view = Utils.findRequiredView(source, R.id.iv_header_search, "method 'onClick'");
    viewHeaderSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quit, "method 'onClick'");
    viewQuit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calculator, "method 'onClick'");
    viewCalculator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_calculator, "method 'onClick'");
    viewBtnCalculator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException. The target is cleared first, then every view
   * field, then each listener.
   */
  @Override
  public void unbind() {
    ServiceMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderTitle = null;
    target.rbDeposit = null;
    target.rbForm = null;
    target.rgMenu = null;
    target.formRecycler = null;
    target.svForm = null;
    target.depositRecycler = null;
    target.svDeposit = null;
    target.formSpinner = null;
    target.ivPause = null;
    target.tvNomoreData = null;
    target.refresh = null;
    target.tvNomoreData2 = null;
    target.refresh2 = null;
    target.orderSpinner = null;

    // Removing the listeners drops their references to the activity through target, along with the
    // stored views.
    viewPause.setOnClickListener(null);
    viewPause = null;
    viewHeaderSearch.setOnClickListener(null);
    viewHeaderSearch = null;
    viewQuit.setOnClickListener(null);
    viewQuit = null;
    viewCalculator.setOnClickListener(null);
    viewCalculator = null;
    viewBtnCalculator.setOnClickListener(null);
    viewBtnCalculator = null;
  }
}
