/*
 * Butter Knife binding for AddAddressActivity. The constructor finds each required view in source,
 * stores typed references in the activity's fields, and sends clicks on et_location, iv_location
 * and btn_save_address to the activity's single onClick(View), which switches on the view id. The
 * three clickable views are also held here so unbind can remove their listeners. unbind may run
 * once; a second call throws IllegalStateException because target is set to null first.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View ivLocationView;

  private View etLocationView;

  private View btnSaveAddressView;

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // et_location is both a field and a click target, so the untyped view is fetched once and cast
    // to EditText for the field; a click on this text field is what opens the address picker.
    view = Utils.findRequiredView(source, R.id.et_location, "field 'etLocation' and method 'onClick'");
    target.etLocation = Utils.castView(view, R.id.et_location, "field 'etLocation'", EditText.class);
    etLocationView = view;
    // The debouncing listener ignores repeat clicks that come in quick succession before passing
    // the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'rlLocation'", RelativeLayout.class);
    // iv_location has no activity field and is looked up only for its click handler.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onClick'");
    btnSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etTel = null;
    target.etLocation = null;
    target.etAddress = null;
    target.header = null;
    target.rlLocation = null;

    // Clearing the listeners drops the anonymous classes that capture target.
    etLocationView.setOnClickListener(null);
    etLocationView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    btnSaveAddressView.setOnClickListener(null);
    btnSaveAddressView = null;
  }
}
