/*
 * Shows the activity_jicun layout with its header bound to this activity and given a fixed title;
 * nothing else is loaded.
 */
package com.elvino.yabei.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.elvino.yabei.R;
import com.elvino.yabei.view.BlueHeaderView;

public class JicunActivity extends BaseActivity {

    @BindView(R.id.header)
    BlueHeaderView header;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jicun);
        header.bind(this);
        header.setTitle("乐享手机寄存快速换钱");
    }

}
