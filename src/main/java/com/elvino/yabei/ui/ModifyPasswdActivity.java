/*
 * Sets or changes the user's password. onClick requires the two entered passwords to be non-empty
 * and equal. An account with no stored password is updated directly, while one with a password
 * must first pass a phone verification dialog, and the code from that dialog is sent along.
 * changePassword calls the server behind a loading dialog and passes the returned record to
 * updateUser. Once the user confirms the success tip, the screen finishes with RESULT_OK.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.UpdatePwdBean;
import com.elvino.yabei.view.BlueHeaderView;
import com.elvino.yabei.view.CodeAuthDialog;
import com.elvino.yabei.view.TipsDialog;

import api.ApiClient;

import app.util.DialogUtils;
import app.util.ToastUtil;

import rx.Subscriber;

public class ModifyPasswdActivity extends BaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;

    /**
     * code is empty when no password was stored; otherwise it is the verification code from the
     * phone dialog.
     */
    private void changePassword(String pwd,String code) {
        DialogUtils.showLoading(this, "正在操作，请稍后...");
        ApiClient.getInstance().modifyUserPassword(pwd,code, new Subscriber<Object>() {
            @Override
            public void onCompleted() {
                DialogUtils.dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                // In RxJava, onError ends the stream without calling onCompleted, so the loading
                // dialog has to be closed here too.
                DialogUtils.dismissLoading();
                DialogUtils.showTips(ModifyPasswdActivity.this, "密码修改失败", null);
            }

            @Override
            public void onNext(Object s) {
                // onNext casts the response to UpdatePwdBean; its record then replaces the stored
                // user data via updateUser.
                UpdatePwdBean bean = (UpdatePwdBean) s;
                updateUser(bean.getData().getRecord());
                DialogUtils.showTips(ModifyPasswdActivity.this, "密码修改成功", new TipsDialog.OnConfirm() {
                    @Override
                    public void onConfirm() {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                });
            }
        });
    }

    @OnClick({R.id.btn_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // The phone number falls back to the user name when empty, so the later empty
                // check only stops users who have neither.
                String phone = YabeiApp.getUserInfo().getData().getUser().getPhone();
                if (TextUtils.isEmpty(phone)) {
                    phone = YabeiApp.getUserInfo().getData().getUser().getUserName();
                }
                String originalPwd = YabeiApp.getUserInfo().getData().getUser().getPassword();
                String pwd1 = etOldPwd.getText().toString().trim();
                String pwd2 = etNewPwd.getText().toString().trim();
                if (TextUtils.isEmpty(pwd1)) {
                    ToastUtil.show(this, "请输入密码", Toast.LENGTH_LONG);
                    break;
                }
                if (TextUtils.isEmpty(pwd2)) {
                    ToastUtil.show(this, "请输入密码", Toast.LENGTH_LONG);
                    break;
                }
                // Both fields carry the same new password, and they must match after trimming;
                // pwd2 is the value that gets sent.
                if (!TextUtils.equals(pwd1, pwd2)) {
                    ToastUtil.show(this, "输入的密码不一致", Toast.LENGTH_LONG);
                    break;
                }
                // An empty stored password means the password is being set for the first time, so
                // no verification code is required.
                if (TextUtils.isEmpty(originalPwd)) {
                    changePassword(pwd2,"");
                    break;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(this, "您未绑定手机号，请先绑定手机号码!", Toast.LENGTH_LONG);
                    break;
                }
                // The change is only sent if the dialog finishes and supplies a code.
                DialogUtils.showPhoneVerifyDialog(this, "手机号验证", phone, new CodeAuthDialog.OnFinished() {
                    @Override
                    public void onFinished(String code) {
                        changePassword(pwd2, code);
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_passwd);
        header.bind(this);
        String phone = YabeiApp.getUserInfo().getData().getUser().getPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = YabeiApp.getUserInfo().getData().getUser().getUserName();
        }
        // The title reads as a change-password screen only for a logged-in user with a stored
        // password; otherwise it reads as a set-password screen.
        header.setTitle(YabeiApp.isLoggedIn() && !TextUtils.isEmpty(YabeiApp.getUserInfo().getData().getUser().getPassword())?"修改密码":"设置密码");
    }
}
