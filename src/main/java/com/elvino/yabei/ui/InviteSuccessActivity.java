/*
 * Shows the activity_invite_success layout with its header bound to this activity and titled 邀请成功;
 * nothing else is loaded.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class InviteSuccessActivity extends BaseActivity{

    @BindView(R.id.header)
    BlueHeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_success);
        header.bind(this);
        header.setTitle("邀请成功");
    }
}
