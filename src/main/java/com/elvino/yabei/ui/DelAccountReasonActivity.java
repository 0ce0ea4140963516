/*
 * Second screen of account deletion. It takes the SMS code from the intent, loads the deletion
 * reasons from the server and shows each as a radio button separated by thin divider lines.
 * Tapping a reason records its text. Confirm sends the code and the chosen reason to
 * deleteAccount. On success it toasts, returns RESULT_OK so DelAccountActivity closes too, and
 * finishes. Errors from either request are shown as a toast of the exception message.
 */
package com.elvino.yabei.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.DelAccountReasonListBean;
import com.elvino.yabei.view.BlueHeaderView;

import api.ApiClient;

import app.util.DisplayUtils;
import app.util.ToastUtil;

import rx.Subscriber;

public class DelAccountReasonActivity extends BaseActivity {

  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;
  @BindView(R.id.btn_confirm)
  Button btnConfirm;
  @BindView(R.id.header)
  BlueHeaderView header;
  /**
   * Filled from the "code" extra in onCreate and sent unchanged to deleteAccount.
   */
  private String code = "";
  /**
   * Stays empty until a reason button is tapped; onReasonSelected overwrites it on each tap.
   */
  private String reason = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_del_account_reason);
    header.bind(this);
    header.setTitle("注销账号");
    code = getIntent().getStringExtra("code");
    ApiClient.getInstance().getDeleteReasons(new Subscriber<Object>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        ToastUtil.show(DelAccountReasonActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
      }

      @Override
      public void onNext(Object o) {
        DelAccountReasonListBean bean = (DelAccountReasonListBean) o;
        // Clearing first makes a repeated delivery rebuild the list instead of appending
        // duplicates.
        radioGroup.removeAllViews();
        for (int j = 0; j<bean.getRows().size(); j++) {
          RadioButton radio = new RadioButton(DelAccountReasonActivity.this);
          setupReasonButton(radio, bean.getRows().get(j).getCodeText(), j);
          radioGroup.addView(radio);
          // The params are read back after addView and cast to LinearLayout.LayoutParams to add
          // 15dp margins above and below each reason.
          LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) radio.getLayoutParams();
          params.setMargins(0, DisplayUtils.dp2px(DelAccountReasonActivity.this, 15), 0,
                            DisplayUtils.dp2px(DelAccountReasonActivity.this, 15));
          radio.setLayoutParams(params);
          // divider line between reasons, none after the last one
          if (j!=bean.getRows().size() - 1) {
            View lineView = new View(DelAccountReasonActivity.this);
            radioGroup.addView(lineView);
            // The divider has no params of its own, so the ones read here are the defaults the
            // group assigns during addView; with three reasons the group ends up with three
            // buttons and two lines.
            LinearLayout.LayoutParams tvparams = (LinearLayout.LayoutParams) lineView.getLayoutParams();
            tvparams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            // A full-width line one pixel tall, drawn by the bg_light_line drawable.
            tvparams.height = 1;
            Drawable drawable = getResources().getDrawable(R.drawable.bg_light_line);
            lineView.setBackgroundDrawable(drawable);
            lineView.setLayoutParams(tvparams);
          }
        }
      }
    });
  }

  private void setupReasonButton(RadioButton radioButton, String text, int i) {
    if (radioButton==null) {
      return;
    }
    radioButton.setTextColor(getResources().getColor(R.color.text_102));
    // The id is the row index, so reasons are numbered 0, 1, 2, … in server order.
    radioButton.setId(i);
    radioButton.setText(text);
    radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
    radioButton.setCompoundDrawablePadding(DisplayUtils.dp2px(this, 15));
    Drawable droTop = getResources().getDrawable(R.drawable.rb_selector);
    // A transparent button drawable hides the standard radio circle; rb_selector is placed on the
    // left as the visible indicator instead.
    radioButton.setButtonDrawable(R.color.transprent);
    radioButton.setCompoundDrawablesWithIntrinsicBounds(droTop, null, null, null);
    radioButton.setGravity(Gravity.CENTER);
    // A click listener rather than a checked-change listener, so every tap, including one on an
    // already checked reason, records the text and enables confirm.
    radioButton.setOnClickListener((v) -> {
      onReasonSelected(radioButton, v);
    });
    // Height is fixed at 25dp; the margins are added later in onNext.
    radioButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                                              DisplayUtils.dp2px(this, 25)));
  }

  private void onReasonSelected(RadioButton radioButton, View v) {
    reason = radioButton.getText().toString();
    btnConfirm.setEnabled(true);
  }

  @OnClick(R.id.btn_confirm)
  public void onClick(View view) {
    if (view.getId()==R.id.btn_confirm) {
      // Submits with whatever reason currently holds.
      submitCancellation();
    }
  }

  private void submitCancellation() {
    ApiClient.getInstance().deleteAccount(code, reason, new Subscriber<Object>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        ToastUtil.show(DelAccountReasonActivity.this, e.getMessage(), Toast.LENGTH_SHORT);
      }

      @Override
      public void onNext(Object o) {
        ToastUtil.show(DelAccountReasonActivity.this, "注销成功", Toast.LENGTH_SHORT);
        // RESULT_OK is what DelAccountActivity waits for under request code 1 to finish as well.
        setResult(RESULT_OK);
        finish();
      }
    });
  }
}
