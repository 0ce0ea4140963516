/*
 * Shows the user's saved accounts in two rows, bank and zhifubao, and opens a screen to add or
 * edit each. loadPaymentInfo fetches the account list on create, and again whenever a screen
 * started from here returns. It stores the matching rows in bankInfo and alipayInfo and labels
 * each row with a not-set text or a string built by AppUtils.maskString. onClick reads those same
 * fields to choose which screen to open and what to pass it.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.UserBankInfoBean;
import com.elvino.yabei.view.BlueHeaderView;

import api.ApiClient;

import app.util.AppUtils;
import app.util.ToastUtil;

import java.util.List;

import rx.Subscriber;

//支付方式
public class PaymentTypeActivity extends BaseActivity {
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.btn_bank)
    TextView btnBank;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlZhifubao;
    @BindView(R.id.btn_zhifubao)
    TextView btnZhifubao;

    /**
     * Last row of type "3" from the latest load, or null; decides whether the bank row opens the
     * add screen or the card list.
     */
    private UserBankInfoBean.RowsBean bankInfo = null;
    /**
     * Last row of type "1" from the latest load, or null; passed to AddZhifubaoActivity when
     * present.
     */
    private UserBankInfoBean.RowsBean alipayInfo = null;


    private void loadPaymentInfo() {
        ApiClient.getInstance().getBankAccounts(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(PaymentTypeActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                UserBankInfoBean resp = (UserBankInfoBean) o;
                List<UserBankInfoBean.RowsBean> addresses = resp.getRows();
                // Both fields are reset before scanning, so an account missing from this response
                // shows as unset instead of keeping its old row.
                alipayInfo = null;
                PaymentTypeActivity.this.bankInfo = null;
                // Rows of other types are ignored; if several rows share a type, the later one
                // wins.
                for (UserBankInfoBean.RowsBean bankInfo : addresses) {
                    if (bankInfo.getType().equals("1")) {
                        alipayInfo = bankInfo;
                    } else if (bankInfo.getType().equals("3")) {
                        PaymentTypeActivity.this.bankInfo = bankInfo;
                    }
                }
                if (alipayInfo == null) {
                    btnZhifubao.setText("未设置");
                } else {
                    // The range covers the last six characters of the name, or all of it if
                    // shorter: a 10-character name gives 4 to 10, a 4-character name 0 to 4.
                    String mString = AppUtils.maskString(
                            Math.max(alipayInfo.getAccountName().length() - 6, 0),
                            alipayInfo.getAccountName().length(),
                            alipayInfo.getAccountName());
                    btnZhifubao.setText(mString);
                }

                if (bankInfo == null) {
                    btnBank.setText("未设置");
                } else {
                    String mString = AppUtils.maskString(
                            Math.max(bankInfo.getAccountName().length() - 6, 0),
                            bankInfo.getAccountName().length(),
                            bankInfo.getAccountName());
                    btnBank.setText(mString);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three codes come from onClick; the list is reloaded whatever resultCode is, so a
        // cancelled editor still triggers a refetch.
        if (requestCode == 333 ||
                requestCode == 332 ||
                requestCode == 331) {
            loadPaymentInfo();
        }
    }

    @OnClick({R.id.rl_bank, R.id.rl_zhifubao})
    public void onClick(View view) {
        Intent intent;
        int requestCode;
        switch (view.getId()) {
            case R.id.rl_bank: {
                // With no bank row, MyBankCardActivity opens under 331; otherwise
                // BankCardListActivity gets the row as "bankinfo" under 332.
                if (bankInfo == null) {
                    intent = new Intent(this, MyBankCardActivity.class);
                    requestCode = 331;
                } else {
                    intent = new Intent(this, BankCardListActivity.class);
                    intent.putExtra("bankinfo", bankInfo);
                    requestCode = 332;
                }
                startActivityForResult(intent, requestCode);
                break;
            }
            case R.id.rl_zhifubao: {
                intent = new Intent(this, AddZhifubaoActivity.class);
                if (alipayInfo != null) {
                    intent.putExtra("bankinfo", alipayInfo);
                }
                startActivityForResult(intent, 333);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_type);
        header.bind(this);
        header.setTitle("收款方式");

        loadPaymentInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
