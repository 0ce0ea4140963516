package com.elvino.yabei.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvino.yabei.R;
import com.elvino.yabei.bean.MsgListBean;
import com.elvino.yabei.view.BlueHeaderView;
import com.zzhoujay.richtext.RichText;

import api.ApiClient;

import rx.i_2;

/**
 * Shows one notice from the "msg" extra, with its content rendered as rich text. The only network
 * call is the optional identity request.
 */
public class MsgForNoticeDetailActivity extends BaseActivity {

    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_msg_detail)
    TextView tvMsgDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private MsgListBean.RowsBean notice = null;

    @OnClick(R.id.iv_header_back)
    public void onClick(View view) {
        // The id check matches the single id bound through @OnClick.
        if (view.getId() == R.id.iv_header_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_msg_notice_detail);

        header.bind(this);
        header.setTitle("消息详情");

        // notice must be non-null, and its enable value must be non-null for the check below.
        notice = (MsgListBean.RowsBean) getIntent().getSerializableExtra("msg");
        tvTime.setText(notice.getCreateTime());
        tvTitle.setText(notice.getTitle());

        RichText.o(this);
        RichText.i(notice.getContent())
                .d(this)
                .h(false)
                .i(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .g(tvMsgDetail);

        // The identity request's result and errors are ignored.
        if (notice.getEnable().equals("1")) {
            ApiClient.getInstance().queryByIdentity(notice.getId(), new i_2<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Object o) {

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with RichText.o(this) in onCreate. This activity also calls RichText.u() here,
        // which MsgDetailV2Activity does not.
        RichText.h(this);
        RichText.u();
    }

}
