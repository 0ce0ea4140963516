/*
 * Post-submission screen that reads the submitted order from the intent and loads the member's
 * adviser from the API. The adviser's name goes into tvName and the adviser's qq value is loaded
 * by Glide into ivInfo. adviserQq doubles as the marker that adviser data arrived, and the save
 * button checks it. onDestroy unsubscribes the pending request so its callback is dropped once the
 * screen is gone.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.FormOrderBean;
import com.elvino.yabei.bean.MemberAdviserBean;

import api.ApiClient;

import app.util.ToastUtil;

import rx.Subscriber;

public class ApplySuccessV2Activity extends BaseActivity {
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Stays null when the intent has no "form" entry, and then the order button does nothing.
     */
    FormOrderBean order = null;

    /**
     * Empty until onNext finds a user; the save button stays inert until then.
     */
    private String adviserQq = "";
    /**
     * Kept so onDestroy can cancel the request.
     */
    private Subscriber<Object> adviserSubscriber;
    private void loadAdviser() {
        ApiClient.getInstance().getMemberAdviser(adviserSubscriber = new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // On failure only a toast appears and adviserQq stays empty.
                ToastUtil.show(ApplySuccessV2Activity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                // The cast assumes the API delivers a MemberAdviserBean, since any other type
                // throws here.
                MemberAdviserBean adviser = (MemberAdviserBean) o;
                if (adviser != null && adviser.getData().getUser() != null) {
                    tvName.setText("您好，我是您的专属顾问" + adviser.getData().getUser().getUserName());
                    adviserQq = adviser.getData().getUser().getQq();
                    // The qq value is handed to Glide as the image source shown in ivInfo.
                    Glide.with(ApplySuccessV2Activity.this).load(adviserQq).into(ivInfo);
                }
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_success_v2);
        // getExtras() must not be null here, so the launching intent needs extras.
        order = (FormOrderBean) getIntent().getExtras().getSerializable("form");
        loadAdviser();
    }

    @Override
    protected void onDestroy() {
        // Null only if loadAdviser never ran.
        if (adviserSubscriber != null) {
            adviserSubscriber.unsubscribe();
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_back, R.id.btn_save, R.id.btn_go_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.btn_save: //保存图片
                // For example, after a failed adviser request adviserQq is "", so this shows the
                // no-info toast instead of saving ivInfo.
                if (!TextUtils.isEmpty(adviserQq)) {
                    YabeiApp.saveImage(this, ivInfo);
                } else {
                    ToastUtil.show(this, "无客服信息!", Toast.LENGTH_SHORT);
                }
                break;
            case R.id.btn_go_order:
                if (order != null) {
                    // The same order object is passed on under the "form" key.
                    Intent intent = new Intent(this, CustomerFormDetailActivity.class);
                    intent.putExtra("form", order);
                    startActivity(intent);
                }

                break;
        }
    }
}
