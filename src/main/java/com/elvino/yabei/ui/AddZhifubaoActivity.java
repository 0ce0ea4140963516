/*
 * Collects an Alipay account and saves it after SMS verification of the user's phone, then returns
 * the saved account to the caller. On start it prefills from an optional "bankinfo" extra and runs
 * checkBindingStatus. That check fills the name and ID-card fields from the stored user, or opens
 * phone binding (request 3) or real-name authentication (request 2). onResultOk reruns the check
 * and onResultCanceled closes the screen. Submitting validates the fields, shows a code dialog,
 * then calls addAlipayAccount, which refetches the account list and returns the type "1" row with
 * RESULT_OK.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.UserBankInfoBean;
import com.elvino.yabei.view.BlueHeaderView;

import api.ApiClient;

import app.util.DialogUtils;
import app.util.ToastUtil;

import rx.Subscriber;

public class AddZhifubaoActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard_number)
    TextView tvIdcardNumber;
    @BindView(R.id.et_zhifubao_account)
    EditText etZhifubaoAccount;
    @BindView(R.id.header)
    BlueHeaderView header;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_next_step})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                submitAccount();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zhifubao);

        header.bind(this);
        header.setTitle("设置支付宝");

        // A non-null extra means editing an existing account: its name fills the field and its id
        // goes to bankId for the save call. Otherwise bankId stays null.
        UserBankInfoBean.RowsBean bankInfo = (UserBankInfoBean.RowsBean) getIntent().getSerializableExtra("bankinfo");
        if (bankInfo != null) {
            etZhifubaoAccount.setText(bankInfo.getAccountName());
            bankId = bankInfo.getId();
        }
        checkBindingStatus();
    }

    private void submitAccount() {
        // The account is read once here, so later edits to the field do not reach the save call.
        String accountname = etZhifubaoAccount.getText().toString().trim();
        String phone = YabeiApp.getUserInfo().getData().getUser().getPhone();
        // When no phone is stored, the user name is used as the number to verify.
        if (TextUtils.isEmpty(phone)) {
            phone = YabeiApp.getUserInfo().getData().getUser().getUserName();
        }
        // These fields are filled only by checkBindingStatus for a real-name-verified user, so an
        // empty one sends the user back to authentication with request code 2.
        if (TextUtils.isEmpty(tvName.getText())) {
            ToastUtil.show(this, "您未实名认证，请先实名认证", Toast.LENGTH_LONG);
            startActivityForResult(new Intent(this, AuthenticationActivity.class), 2);
            return;
        }
        if (TextUtils.isEmpty(tvIdcardNumber.getText())) {
            ToastUtil.show(this, "您未实名认证，请先实名认证", Toast.LENGTH_LONG);
            startActivityForResult(new Intent(this, AuthenticationActivity.class), 2);
            return;
        }
        if (TextUtils.isEmpty(accountname)) {
            ToastUtil.show(this, "请输入支付宝账号", Toast.LENGTH_LONG);
            return;
        }
        // Reached only when both phone and user name are empty.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(this, "请先绑定手机号", Toast.LENGTH_LONG);
            return;
        }
        // Saving waits for the dialog to supply the SMS code, which is passed on with the account
        // captured above.
        DialogUtils.showPhoneVerifyDialog(this, "手机号验证", phone, code -> {
            addAlipayAccount(accountname, code);
        });
    }

    /**
     * Id of the account being edited, taken from the "bankinfo" extra. It is null when adding a
     * new account.
     */
    private String bankId;

    // Request code 2: real-name authentication, 3: phone binding
    private void checkBindingStatus() {
        if (!YabeiApp.isLoggedIn()) {
            // For a logged-out user nothing is filled, so submit will find the name empty.
            requestPermission();
        } else {
            // Phone binding is demanded only when both phone and user name are empty. Returning
            // here skips the real-name step until the check runs again.
            if (TextUtils.isEmpty(YabeiApp.getUserInfo().getData().getUser().getPhone()) && TextUtils.isEmpty(YabeiApp.getUserInfo().getData().getUser().getUserName())) {
                ToastUtil.show(this, "您未绑定手机,请先绑定手机", Toast.LENGTH_LONG);
                startActivityForResult(new Intent(this, RebindTelActivity.class), 3);
                return;
            }
            // Only the exact string "1" counts as verified; any other value, null included, opens
            // authentication.
            if (TextUtils.equals(YabeiApp.getUserInfo().getData().getUser().getIsRealName(), "1")) {
                String firstName = YabeiApp.getUserInfo().getData().getUser().getRealName();
                // An empty real name falls back to the user name for display.
                if (TextUtils.isEmpty(firstName)) {
                    firstName = YabeiApp.getUserInfo().getData().getUser().getUserName();
                }
                tvName.setText(firstName);
                tvIdcardNumber.setText(YabeiApp.getUserInfo().getData().getUser().getIdCard());
            } else {
                ToastUtil.show(this, "您未实名认证,请先实名认证", Toast.LENGTH_LONG);
                startActivityForResult(new Intent(this, AuthenticationActivity.class), 2);
            }
        }
    }

    @Override
    protected void onResultCanceled(int requestCode) {
        // Any canceled result closes this screen, whatever the request code.
        finish();
    }

    @Override
    protected void onResultOk(int requestCode) {
        checkBindingStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful authentication result reruns the check here, which fills in the name and ID
        // number.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                checkBindingStatus();
            }
        }
    }

    private void addAlipayAccount(String accountname, String smscode) {
        // The add response itself is not read. On success the full account list is fetched, so the
        // caller receives the record as the server stores it.
        ApiClient.getInstance().addAlipayAccount(smscode, accountname, bankId, new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(AddZhifubaoActivity.this, "添加支付宝失败", Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object object) {

                ApiClient.getInstance().getBankAccounts(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(AddZhifubaoActivity.this, "添加支付宝失败", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onNext(Object object) {
                        UserBankInfoBean bankInfoBean = (UserBankInfoBean) object;
                        UserBankInfoBean.RowsBean alipayInfo = null;
                        // Type "1" marks the Alipay account
                        for (UserBankInfoBean.RowsBean rowsBean : bankInfoBean.getRows()) {
                            // If several rows have type "1", the loop keeps the last one.
                            if (rowsBean.getType().equals("1")) {
                                alipayInfo = rowsBean;
                            }
                        }
                        // A successful add with no Alipay row in the list is still reported as a
                        // failure, and the screen stays open.
                        if (alipayInfo == null) {
                            ToastUtil.show(AddZhifubaoActivity.this, "添加支付宝失败", Toast.LENGTH_LONG);
                            return;
                        }
                        Intent intent = new Intent();
                        // Uses the same "bankinfo" key this activity reads on start, so the caller
                        // can pass the row back in to edit it.
                        intent.putExtra("bankinfo", alipayInfo);
                        AddZhifubaoActivity.this.setResult(RESULT_OK, intent);
                        AddZhifubaoActivity.this.finish();
                    }
                });
            }
        });
    }

}
