/*
 * Lets the user edit an order remark received in the "remark" extra, with a live character
 * counter. Confirm returns the trimmed text under "remark" with RESULT_OK. Cancel sets no result,
 * so the caller gets the activity's default result. Both buttons hide the keyboard and close the
 * screen.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

import app.util.AppUtils;

public class AddRemarkActivity extends BaseActivity {
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.header)
    BlueHeaderView header;

    @Override
    protected void setStatusBarColor(){
        // Header type 1 is paired with a white status bar.
        header.setType(1);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                Intent intent = new Intent();
                String content = etRemark.getText().toString().trim();
                intent.putExtra("remark", content);
                setResult(RESULT_OK, intent);
                break;
        }
        // Runs for both buttons; for confirm it comes after the result is set, so the result is in
        // place before finish.
        AppUtils.hideSoftKeyboard(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remark);

        header.setTitle("订单备注");

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 100. For example, 12 characters displays
                // "12/100".
                tvCount.setText(s.length() + "/" + 100);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher is attached before this setText, so restoring the incoming remark also
        // updates the counter. A missing extra leaves the field empty.
        String remark = getIntent().getStringExtra("remark");
        etRemark.setText(remark);
    }
}
