/*
 * Adds a bank card for the logged-in user. The screen shows the user's verified name and ID number
 * and lets the user pick a bank from a server list. On submit it checks the inputs, asks for a
 * phone code in a dialog, calls ApiClient.addBankAccount, then reloads the account list to return
 * the new card. checkAuthAndBind is the gate run in onCreate and again after an auth screen
 * returns: it sends the user to bind a phone (request 3) or verify identity (request 2) when
 * needed. The BaseActivity hook onResultCanceled finishes this screen, and onResultOk re-runs the
 * gate.
 */
package com.elvino.yabei.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.DicListBean;
import com.elvino.yabei.bean.UserBankInfoBean;
import com.elvino.yabei.view.BlueHeaderView;
import com.elvino.yabei.view.CodeAuthDialog;

import java.util.ArrayList;
import java.util.List;

import api.ApiClient;

import app.util.DialogUtils;
import app.util.ToastUtil;

import rx.Subscriber;

public class AddBankCardActivity extends BaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.et_bank_card_name)
    EditText etBankName;
    @BindView(R.id.et_bank_card_number)
    EditText etBankCardNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard_number)
    TextView tvIdcardNumber;

    /**
     * Comes from the "bankcardid" extra. It may be null and is passed unchanged to
     * addBankAccount.
     */
    private String bankCardId;
    /**
     * Id of the bank chosen in the picker; it stays empty until a pick, and submitBankCard rejects
     * an empty value.
     */
    private String bankCode = "";

    /**
     * The checks run in order and stop at the first failure. A missing name or ID number sends the
     * user to AuthenticationActivity with request 2. Then bank, card number and phone are checked,
     * each with only a toast.
     */
    private void submitBankCard() {

        final String bankCode = this.bankCode;
        final String cardNumber = etBankCardNumber.getText().toString().trim();

        // The phone falls back to the user name when the profile has no phone.
        String phone = YabeiApp.getUserInfo().getData().getUser().getPhone();
        if (TextUtils.isEmpty(phone)) {
            phone = YabeiApp.getUserInfo().getData().getUser().getUserName();
        }

        // The name and ID text views are filled only by checkAuthAndBind for a verified user, so
        // empty text here means verification has not completed.
        if (TextUtils.isEmpty(tvName.getText())) {
            ToastUtil.show(AddBankCardActivity.this, "您未实名认证，请先实名认证", Toast.LENGTH_LONG);
            startActivityForResult(new Intent(this, AuthenticationActivity.class), 2);
            return;
        }

        if (TextUtils.isEmpty(tvIdcardNumber.getText())) {
            ToastUtil.show(AddBankCardActivity.this, "您未实名认证，请先实名认证", Toast.LENGTH_LONG);
            startActivityForResult(new Intent(this, AuthenticationActivity.class), 2);
            return;
        }

        if (TextUtils.isEmpty(bankCode)) {
            ToastUtil.show(AddBankCardActivity.this, "请选择开户行", Toast.LENGTH_LONG);
            return;
        }

        if (TextUtils.isEmpty(cardNumber)) {
            ToastUtil.show(AddBankCardActivity.this, "请输入银行卡号", Toast.LENGTH_LONG);
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(AddBankCardActivity.this, "请先绑定手机号", Toast.LENGTH_LONG);
            return;
        }

        DialogUtils.showPhoneVerifyDialog(this, "手机号验证", phone, new CodeAuthDialog.OnFinished() {
            @Override
            public void onFinished(String code) {
                // The code entered in the dialog is sent with the bank id and card number; the
                // response itself is not read, and success triggers a reload of all accounts to
                // find the stored card.
                ApiClient.getInstance().addBankAccount(code, AddBankCardActivity.this.bankCode, cardNumber, bankCardId, new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(AddBankCardActivity.this, "添加银行卡失败", Toast.LENGTH_LONG);
                    }

                    @Override
                    public void onNext(Object o) {
                        ApiClient.getInstance().getBankAccounts(new Subscriber<Object>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(AddBankCardActivity.this, "获取银行卡信息出错", Toast.LENGTH_LONG);
                            }

                            @Override
                            public void onNext(Object o) {
                                UserBankInfoBean userBankInfoBean = (UserBankInfoBean) o;
                                UserBankInfoBean.RowsBean rowsBean = null;
                                // If several rows have type "3", the last one wins; no such row is
                                // treated as a failed add.
                                for (UserBankInfoBean.RowsBean bean : userBankInfoBean.getRows()) {
                                    if (bean.getType().equals("3")) {
                                        rowsBean = bean;
                                    }
                                }
                                if (rowsBean == null) {
                                    ToastUtil.show(AddBankCardActivity.this, "添加银行卡失败", Toast.LENGTH_LONG);
                                } else {
                                    Intent intent = new Intent();
                                    // The row goes back to the caller in the "bankinfo" extra,
                                    // which putExtra accepts only if RowsBean is Serializable or
                                    // Parcelable.
                                    intent.putExtra("bankinfo", rowsBean);
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * A logged-out user goes through requestPermission. A user with neither a phone nor a user
     * name is sent to RebindTelActivity with request 3. An unverified user is sent to
     * AuthenticationActivity with request 2. A verified user has the name and ID number shown.
     */
    private void checkAuthAndBind() {
        if (YabeiApp.isLoggedIn()) {
            if (TextUtils.isEmpty(YabeiApp.getUserInfo().getData().getUser().getPhone()) && TextUtils.isEmpty(YabeiApp.getUserInfo().getData().getUser().getUserName())) {
                ToastUtil.show(AddBankCardActivity.this, "您未绑定手机,请先绑定手机", Toast.LENGTH_LONG);
                startActivityForResult(new Intent(this, RebindTelActivity.class), 3);
                return;
            }

            // Only the string "1" counts as verified; null or any other value leads to the
            // verification screen.
            if (TextUtils.equals(YabeiApp.getUserInfo().getData().getUser().getIsRealName(), "1")) {
                String realName = YabeiApp.getUserInfo().getData().getUser().getRealName();
                if (TextUtils.isEmpty(realName)) {
                    // The real name falls back to the user name when it is empty.
                    realName = YabeiApp.getUserInfo().getData().getUser().getUserName();
                }
                tvName.setText(realName);
                tvIdcardNumber.setText(YabeiApp.getUserInfo().getData().getUser().getIdCard());
            } else {
                ToastUtil.show(AddBankCardActivity.this, "您未实名认证,请先实名认证", Toast.LENGTH_LONG);
                startActivityForResult(new Intent(this, AuthenticationActivity.class), 2);
            }
        } else {
            requestPermission();
        }
    }

    @Override
    protected void onResultCanceled(int code) {
        finish();
    }

    @Override
    protected void onResultOk(int code) {
        checkAuthAndBind();
    }

    /**
     * The bank list is fetched each time the picker opens, and no picker appears if the fetch
     * fails. Item positions follow the order of dicListBean's rows, so the selected position maps
     * straight back to its row.
     */
    public void showBankPicker() {

        // On error a message is shown, and no picker appears.
        ApiClient.getInstance().queryBankList(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(AddBankCardActivity.this, "获取银行列表失败", Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                List<String> bankItems = new ArrayList<>();
                DicListBean dicListBean = (DicListBean) o;
                for (DicListBean.RowsBean bean : dicListBean.getRows()) {
                    bankItems.add(bean.getCodeText());
                }

                DialogUtils.showListPicker(AddBankCardActivity.this, "请选择开户银行", bankItems, new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int position) {
                        // The shown text goes to etBankName and the row id to bankCode, e.g.
                        // picking position 2 stores getRows().get(2).getId().
                        etBankName.setText(item);
                        bankCode = dicListBean.getRows().get(position).getId();
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 is AuthenticationActivity; when it returns OK, the gate runs again.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            checkAuthAndBind();
        }
    }

    @OnClick({R.id.btn_next_step, R.id.iv_select_day})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_select_day://选择银行
                showBankPicker();
                break;
            case R.id.btn_next_step:
                submitBankCard();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank_card);
        header.bind(this);
        header.setTitle("添加银行卡");
        // A tap on the bank name field opens the same picker as iv_select_day.
        etBankName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBankPicker();
            }
        });
        bankCardId = getIntent().getStringExtra("bankcardid");
        // The gate runs at once, so an unverified user or one with no phone is redirected as soon
        // as the screen opens.
        checkAuthAndBind();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
