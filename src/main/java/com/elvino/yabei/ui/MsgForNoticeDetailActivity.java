/*
 * Shows a notice. onCreate reads a MsgListBean.RowsBean from the "msg" extra, shows its time and
 * title, and renders its content as rich text into tvMsgDetail. When enable is "1" it also asks
 * the server to mark the notice read and ignores the result. The back icon finishes the activity.
 */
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

import rx.Subscriber;

public class MsgForNoticeDetailActivity extends BaseActivity {

    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.tv_msg_detail)
    TextView tvMsgDetail;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Assigned in onCreate from the "msg" extra; the cast and getters assume the extra is present.
     */
    private MsgListBean.RowsBean notice = null;

    @OnClick(R.id.iv_header_back)
    public void onClick(View view) {
        // The id check means only the back icon reaches finish, although the listener is attached
        // to that view alone.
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

        notice = (MsgListBean.RowsBean) getIntent().getSerializableExtra("msg");
        tvTime.setText(notice.getCreateTime());
        tvTitle.setText(notice.getTitle());

        RichText.initCacheDir(this);
        // Unlike the message screen, no link click handler is set, so the rich text here uses
        // RichText's default link handling.
        RichText.from(notice.getContent())
                .bind(this)
                .autoFix(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tvMsgDetail);

        // Callbacks are empty, so a failed read request is silent.
        if (notice.getEnable().equals("1")) {
            ApiClient.getInstance().setMessageRead(notice.getId(), new Subscriber<Object>() {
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
        // Paired with RichText.initCacheDir(this) in onCreate. This activity also calls RichText.recycle() here,
        // which MsgDetailV2Activity does not.
        RichText.clear(this);
        RichText.recycle();
    }

}
