/*
 * Binds four display views of BankCardListActivity's layout to its fields and sends clicks on the
 * modify button and the question link to the activity's onClick. The two clickable views have no
 * activity field, so they are held only here, where unbind can remove their listeners. unbind
 * nulls fields and listeners once and throws if called again.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  private View viewBtnModifyBankCard;

  private View viewTvQuestion;

  public BankCardListActivity_ViewBinding(final BankCardListActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvCardNumberTail = Utils.findRequiredViewAsType(source, R.id.tv_card_number_tail, "field 'tvCardNumberTail'", TextView.class);
    target.tvCardType = Utils.findRequiredViewAsType(source, R.id.tv_card_type, "field 'tvCardType'", TextView.class);
    // Only a listener is needed for this view, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.btn_modify_bank_card, "method 'onClick'");
    viewBtnModifyBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'onClick'");
    viewTvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.tvBankName = null;
    target.tvCardNumberTail = null;
    target.tvCardType = null;

    viewBtnModifyBankCard.setOnClickListener(null);
    viewBtnModifyBankCard = null;
    viewTvQuestion.setOnClickListener(null);
    viewTvQuestion = null;
  }
}
