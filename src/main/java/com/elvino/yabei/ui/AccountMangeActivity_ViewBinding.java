/*
 * Wires an AccountMangeActivity to its layout with Butter Knife. The constructor looks up each
 * required view in source, stores typed references in the activity's fields, and sends clicks on
 * five buttons to the activity's single onClick(View), which can tell them apart by view id. The
 * button views are also kept in this object's own fields so that unbind can detach their listeners
 * later. unbind may run once after the constructor; a second call throws IllegalStateException
 * because target is cleared first.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;
import com.elvino.yabei.view.RoundImageView;

public class AccountMangeActivity_ViewBinding implements Unbinder {
  private AccountMangeActivity target;

  /**
   * Kept only so unbind can remove the click listener; the other four View fields follow the same
   * pattern.
   */
  private View btnRealnameView;

  private View btnBindTelView;

  private View btnModifyPwdView;

  private View btnQuitView;

  private View btnDelAccountView;

  public AccountMangeActivity_ViewBinding(final AccountMangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view has a different type, so a layout lacking any of these views cannot be bound.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", RoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // The view is fetched untyped first because it serves both the btnRealname field and the click
    // binding; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.btn_realname, "field 'btnRealname' and method 'onClick'");
    target.btnRealname = Utils.castView(view, R.id.btn_realname, "field 'btnRealname'", TextView.class);
    btnRealnameView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches target.onClick once; the clicked view is passed through so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bind_tel, "field 'btnBindTel' and method 'onClick'");
    target.btnBindTel = Utils.castView(view, R.id.btn_bind_tel, "field 'btnBindTel'", TextView.class);
    btnBindTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify_pwd, "field 'btnModifyPwd' and method 'onClick'");
    target.btnModifyPwd = Utils.castView(view, R.id.btn_modify_pwd, "field 'btnModifyPwd'", TextView.class);
    btnModifyPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_quit and btn_del_account have no activity field; they are looked up only to attach the
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onClick'");
    btnQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_account, "method 'onClick'");
    btnDelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountMangeActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvUserName = null;
    target.rlUser = null;
    target.header = null;
    target.tvTel = null;
    target.btnRealname = null;
    target.btnBindTel = null;
    target.btnModifyPwd = null;

    // Clearing each listener drops the anonymous listener classes, which capture target, from the
    // views.
    btnRealnameView.setOnClickListener(null);
    btnRealnameView = null;
    btnBindTelView.setOnClickListener(null);
    btnBindTelView = null;
    btnModifyPwdView.setOnClickListener(null);
    btnModifyPwdView = null;
    btnQuitView.setOnClickListener(null);
    btnQuitView = null;
    btnDelAccountView.setOnClickListener(null);
    btnDelAccountView = null;
  }
}
