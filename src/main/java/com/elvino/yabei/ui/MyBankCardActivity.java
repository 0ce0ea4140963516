/*
 * Shows an add-bank-card button that opens AddBankCardActivity for result with request code 1.
 * When that screen returns RESULT_OK, the "bankinfo" row in its result is passed on to
 * BankCardListActivity, and this screen closes.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.UserBankInfoBean;
import com.elvino.yabei.view.BlueHeaderView;

public class MyBankCardActivity extends BaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with request code 1 is handled. A cancel or any other result
        // leaves this screen open.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                UserBankInfoBean.RowsBean bankInfoBean = (UserBankInfoBean.RowsBean) data.getSerializableExtra("bankinfo");
                Intent intent = new Intent(this, BankCardListActivity.class);
                intent.putExtra("bankinfo", bankInfoBean);
                startActivity(intent);
                // Finishing means that going back from the card list skips this screen.
                finish();
            }
        }
    }

    @OnClick(R.id.btn_add_bankcard)
    public void onClick(View view) {
        Intent intent = new Intent(this, AddBankCardActivity.class);
        intent.putExtra("bankcardid", "");
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card);
        header.bind(this);
        header.setTitle("我的银行卡");
    }
}
