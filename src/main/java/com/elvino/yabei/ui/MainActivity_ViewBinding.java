package com.elvino.yabei.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.hld.bottomnavigationbar.BottomNavBar;
import com.elvino.yabei.R;

/**
 * Binds three required views and no listeners, so unbind only nulls the fields. A second unbind
 * throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.ivSplan = Utils.findRequiredViewAsType(source, R.id.iv_splan, "field 'ivSplan'", ImageView.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.bottomNavigationBar2 = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar2, "field 'bottomNavigationBar2'", BottomNavBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSplan = null;
    target.bottomNavigationBar = null;
    target.bottomNavigationBar2 = null;
  }
}
