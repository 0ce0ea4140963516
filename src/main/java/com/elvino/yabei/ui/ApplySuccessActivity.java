/*
 * Confirmation screen shown after a submission, with a titled header and two buttons. One button
 * opens customer service through YabeiApp; the other uses goHomeAndLogStat from BaseActivity.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.view.BlueHeaderView;

public class ApplySuccessActivity extends BaseActivity {

    @BindView( R.id.header )
    BlueHeaderView header;


    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_apply_success );
        header.bind( this );
        header.setTitle( "提交成功" );
    }


    /**
     * Both ids share one handler, so the switch picks the action; any other id does nothing.
     */
    @OnClick( { R.id.btn_cantact_kefu, R.id.btn_back_home })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cantact_kefu: //联系客服
                YabeiApp.openCustomerService( this );
                break;
            case R.id.btn_back_home:    //返回首页
                goHomeAndLogStat();
                break;
        }
    }

}
