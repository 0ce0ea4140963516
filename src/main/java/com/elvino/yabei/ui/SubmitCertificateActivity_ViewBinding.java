/*
 * Binds a SubmitCertificateActivity's views into its fields and sends clicks from the image area
 * and both finish buttons to the activity's single onClick, which chooses its action by view id.
 * unbind clears every field and removes the three listeners, and it may run only once.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class SubmitCertificateActivity_ViewBinding implements Unbinder {
  private SubmitCertificateActivity target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners.
   */
  private View submitImageView;

  private View finishBuybackView;

  private View finishSettleView;

  public SubmitCertificateActivity_ViewBinding(final SubmitCertificateActivity target,
      View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rbBank = Utils.findRequiredViewAsType(source, R.id.rb_bank, "field 'rbBank'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCertification = Utils.findRequiredViewAsType(source, R.id.iv_certification, "field 'ivCertification'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // One lookup serves both the field and the click handler. castView then checks the view's type
    // against RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_submit_image, "field 'rlSumbitImage' and method 'onClick'");
    target.rlSumbitImage = Utils.castView(view, R.id.rl_submit_image, "field 'rlSumbitImage'", RelativeLayout.class);
    submitImageView = view;
    // Each click goes through the debouncing listener to the same target.onClick. The activity
    // tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The buyback button is always bound, even in settle mode, where it is only hidden.
    view = Utils.findRequiredView(source, R.id.btn_finish_buyback, "field 'btnFinishBuyback' and method 'onClick'");
    target.btnFinishBuyback = Utils.castView(view, R.id.btn_finish_buyback, "field 'btnFinishBuyback'", Button.class);
    finishBuybackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound the same way as the buyback button. The activity decides which of the two is visible.
    view = Utils.findRequiredView(source, R.id.btn_finish_settle, "field 'btnFinishSettle' and method 'onClick'");
    target.btnFinishSettle = Utils.castView(view, R.id.btn_finish_settle, "field 'btnFinishSettle'", Button.class);
    finishSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitCertificateActivity target = this.target;
    // Because target is set to null before the fields are cleared, a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rbWeixin = null;
    target.rbZhifubao = null;
    target.rbBank = null;
    target.rgType = null;
    target.ivTitle = null;
    target.tvTitle = null;
    target.ivCertification = null;
    target.tvTips = null;
    target.rlSumbitImage = null;
    target.btnFinishBuyback = null;
    target.btnFinishSettle = null;

    // Each listener is removed and its reference dropped, so none of the views keeps the activity
    // reachable.
    submitImageView.setOnClickListener(null);
    submitImageView = null;
    finishBuybackView.setOnClickListener(null);
    finishBuybackView = null;
    finishSettleView.setOnClickListener(null);
    finishSettleView = null;
  }
}
