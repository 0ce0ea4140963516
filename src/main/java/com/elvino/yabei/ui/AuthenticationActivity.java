/*
 * Shows a real-name verification form and submits the trimmed name and ID card number through
 * ApiClient. A successful reply replaces the stored user with the returned record. A tips dialog
 * then reports success, and confirming it finishes the screen with RESULT_OK. When the caller
 * marks the user as already verified, the fields are locked, submit is hidden and the values come
 * from the logged-in user.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.AuthenticationBean;
import com.elvino.yabei.view.BlueHeaderView;
import com.elvino.yabei.view.TipsDialog;

import api.ApiClient;

import app.util.DialogUtils;
import app.util.ToastUtil;

import rx.Subscriber;

public class AuthenticationActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_idcard_number)
    EditText etIdcardNumber;
    @BindView(R.id.btn_submit)
    Button btnSumbit;
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // header is only usable after this call, because BaseActivity's setContentView binds the
        // annotated fields.
        setContentView(R.layout.activity_authentication);
        header.bind(this);
        header.setTitle("实名认证");
        // The isAuth extra defaults to false, so a caller that omits it gets an editable form.
        boolean isAuth = getIntent().getBooleanExtra("isAuth", false);
        if (isAuth) {
            etName.setEnabled(false);
            etIdcardNumber.setEnabled(false);
            btnSumbit.setVisibility(View.GONE);
            tvAuthStatus.setText("您已实名认证");
            if (YabeiApp.isLoggedIn()) {
                String realName = YabeiApp.getUserInfo().getData().getUser().getRealName();
                // An empty real name falls back to the account's user name, so the name field is
                // not left blank.
                if (TextUtils.isEmpty(realName)) {
                    realName = YabeiApp.getUserInfo().getData().getUser().getUserName();
                }
                etName.setText(realName);
                etIdcardNumber.setText(YabeiApp.getUserInfo().getData().getUser().getIdCard());
            }
        }
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Both inputs are trimmed first, so text made only of spaces counts as empty in
                // the checks below.
                submitRealName(etName.getText().toString().trim(), etIdcardNumber.getText().toString().trim());
                break;
        }
    }

    private void submitRealName(String name, String idcard) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(AuthenticationActivity.this, "请输入真实姓名", Toast.LENGTH_LONG);
            return;
        } else if (TextUtils.isEmpty(idcard)) {
            ToastUtil.show(AuthenticationActivity.this, "请输入身份证号", Toast.LENGTH_LONG);
            return;
        } else {
            // The loading dialog opens only after both checks pass; the subscriber closes it on
            // completion or on error.
            DialogUtils.showLoading(AuthenticationActivity.this, "正在提交...");
        }
        ApiClient.getInstance().authenticate(name, idcard, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                DialogUtils.dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                DialogUtils.dismissLoading();
                DialogUtils.showTips(AuthenticationActivity.this, throwable.getMessage(), null);
            }

            @Override
            public void onNext(Object o) {
                // The cast assumes authenticate emits an AuthenticationBean; its data is the user
                // record passed to updateUser, which also sets the new API token.
                AuthenticationBean bean = (AuthenticationBean) o;
                updateUser(bean.getData());
                DialogUtils.showTips(AuthenticationActivity.this, "实名认证成功！", new TipsDialog.OnConfirm() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent();
                        // The result intent carries no data; the caller learns of success only
                        // through RESULT_OK.
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        });
    }
}
