/*
 * Shows the bank card passed in the bankinfo extra and lets the user replace it. The modify button
 * opens AddBankCardActivity for a result with request code 1. A RESULT_OK reply that carries a new
 * bankinfo refreshes the same views. bankCardId carries the current card's id between these steps.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.UserBankInfoBean;
import com.elvino.yabei.view.BlueHeaderView;

public class BankCardListActivity extends BaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_card_number_tail)
    TextView tvCardNumberTail;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;

    /**
     * Stays empty when no card was passed in, so AddBankCardActivity then receives an empty
     * bankcardid.
     */
    private String bankCardId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);
        header.bind(this);
        header.setTitle("我的银行卡");
        UserBankInfoBean.RowsBean bankinfoExtra = (UserBankInfoBean.RowsBean) getIntent().getSerializableExtra("bankinfo");
        if (bankinfoExtra != null) {
            bankCardId = bankinfoExtra.getId();
            tvBankName.setText(bankinfoExtra.getBankName());
            // The view named for the card number tail shows the account name, and the card type
            // text is cleared.
            tvCardNumberTail.setText(bankinfoExtra.getAccountName());
            tvCardType.setText("");
        }
    }

    @OnClick({R.id.btn_modify_bank_card, R.id.tv_question})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_modify_bank_card:
                Intent intent = new Intent(this, AddBankCardActivity.class);
                intent.putExtra("bankcardid", bankCardId);
                // Request code 1 must match the case handled in onActivityResult below.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_question:
                openPage(QuestionsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results leave the shown card and bankCardId unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // A RESULT_OK reply without a bankinfo extra skips the refresh and keeps the
                    // old card.
                    UserBankInfoBean.RowsBean rowsBean = (UserBankInfoBean.RowsBean) data.getSerializableExtra("bankinfo");
                    if (rowsBean != null) {
                        bankCardId = rowsBean.getId();
                        tvBankName.setText(rowsBean.getBankName());
                        tvCardNumberTail.setText(rowsBean.getAccountName());
                        tvCardType.setText("");
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
