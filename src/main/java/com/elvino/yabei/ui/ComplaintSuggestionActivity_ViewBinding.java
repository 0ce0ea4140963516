/*
 * Binds the activity's view fields to the views with matching ids in the layout and routes
 * btn_submit clicks to the activity's onClick. The constructor runs once per binding; unbind later
 * clears every field and the click listener, and it may be called only once.
 */
package com.elvino.yabei.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class ComplaintSuggestionActivity_ViewBinding implements Unbinder {
  private ComplaintSuggestionActivity target;

  private View submitView;

  public ComplaintSuggestionActivity_ViewBinding(ComplaintSuggestionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message, so layout changes fail here rather than later.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.tvWordCount = Utils.findRequiredViewAsType(source, R.id.tv_word_count, "field 'tvWordCount'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", BlueHeaderView.class);
    target.rbTousuType = Utils.findRequiredViewAsType(source, R.id.rb_tousu_type, "field 'rbTousuType'", RadioButton.class);
    target.rbJianyiType = Utils.findRequiredViewAsType(source, R.id.rb_jianyi_type, "field 'rbJianyiType'", RadioButton.class);
    target.rbQitaType = Utils.findRequiredViewAsType(source, R.id.rb_qita_type, "field 'rbQitaType'", RadioButton.class);
    target.rbTousuShouhou = Utils.findRequiredViewAsType(source, R.id.rb_tousu_shouhou, "field 'rbTousuShouhou'", RadioButton.class);
    target.rbTousuKefu = Utils.findRequiredViewAsType(source, R.id.rb_tousu_kefu, "field 'rbTousuKefu'", RadioButton.class);
    target.rbTousuYewu = Utils.findRequiredViewAsType(source, R.id.rb_tousu_yewu, "field 'rbTousuYewu'", RadioButton.class);
    target.rbTousuQita = Utils.findRequiredViewAsType(source, R.id.rb_tousu_qita, "field 'rbTousuQita'", RadioButton.class);
    target.rgQuistionType = Utils.findRequiredViewAsType(source, R.id.rg_complaint_type, "field 'rgQuistionType'", RadioGroup.class);
    target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
    target.tvImagesSize = Utils.findRequiredViewAsType(source, R.id.tv_images_size, "field 'tvImagesSize'", TextView.class);
    target.rgProposalType = Utils.findRequiredViewAsType(source, R.id.rg_proposal_type, "field 'rgProposalType'", RadioGroup.class);
    target.rbAddFeatures = Utils.findRequiredViewAsType(source, R.id.rb_add_features, "field 'rbAddFeatures'", RadioButton.class);
    target.rbOptimizeFeatures = Utils.findRequiredViewAsType(source, R.id.rb_optimize_features, "field 'rbOptimizeFeatures'", RadioButton.class);
    target.rbProposalOther = Utils.findRequiredViewAsType(source, R.id.rb_proposal_other, "field 'rbProposalOther'", RadioButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The button is kept in submitView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    submitView = view;
    // The debouncing listener suppresses rapid repeat clicks, which keeps a double tap from
    // sending the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintSuggestionActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding no longer points at the activity even while the
    // fields are being nulled.
    this.target = null;

    target.rgType = null;
    target.etExplain = null;
    target.tvWordCount = null;
    target.header = null;
    target.rbTousuType = null;
    target.rbJianyiType = null;
    target.rbQitaType = null;
    target.rbTousuShouhou = null;
    target.rbTousuKefu = null;
    target.rbTousuYewu = null;
    target.rbTousuQita = null;
    target.rgQuistionType = null;
    target.llImages = null;
    target.tvImagesSize = null;
    target.rgProposalType = null;
    target.rbAddFeatures = null;
    target.rbOptimizeFeatures = null;
    target.rbProposalOther = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
