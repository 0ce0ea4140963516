/*
 * Shows the member's adviser, fetched from the server: name, WeChat id, years of work, round
 * avatar and a star row. It also offers buttons to contact customer service, call the adviser or
 * copy the WeChat id. loadAdviser runs in onCreate and again whenever a UserInfoBean is posted on
 * RxBus. That subscription is stored under tag and removed in onDestroy. adviser stays null until
 * the first successful load, so the call and copy buttons do nothing until then.
 */
package com.elvino.yabei.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.MemberAdviserBean;
import com.elvino.yabei.bean.UserInfoBean;
import com.elvino.yabei.view.BlueHeaderView;

import api.ApiClient;

import app.util.DisplayUtils;
import app.util.RxBus;
import app.util.ToastUtil;

import rx.Subscriber;
import rx.Subscription;

public class MyAdviserActivity extends BaseActivity {
    @BindView(R.id.header)
    BlueHeaderView header;
    @BindView(R.id.ll_service_star)
    LinearLayout llServiceStar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;

    private MemberAdviserBean adviser = null;
    /**
     * The class's simple name, used as the key under which the RxBus subscription is stored and
     * later removed.
     */
    private String tag = getClass().getSimpleName();

    private void loadAdviser() {
        ApiClient.getInstance().getMemberAdviser(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(MyAdviserActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                // Replaced on each successful load. The click handlers read the latest one.
                adviser = (MemberAdviserBean) o;
                tvName.setText(adviser.getData().getUser().getUserName());
                tvWeixin.setText(adviser.getData().getUser().getWeiXin());
                // without a rating five stars are shown
                int star = TextUtils.isEmpty(adviser.getData().getStar()) ? 5 : Integer.parseInt(adviser.getData().getStar());
                showStars(star);
                tvYear.setText("从业" + adviser.getData().getYears() + "年");
                // Glide's CircleCrop transformation crops the avatar to a circle.
                Glide.with(MyAdviserActivity.this).load(adviser.getData().getUser().getAvatar())
                        .apply(RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                        .into(ivHeadIcon);
            }
        });
    }

    /**
     * The event's content is ignored. Any user-info change simply fetches the adviser again.
     */
    private void onUserInfoChanged(UserInfoBean userInfoBean) {
        loadAdviser();
    }

    /**
     * Errors from the bus subscription are swallowed.
     */
    private static void onUserInfoError(Throwable throwable) {
    }

    /**
     * Replaces what llServiceStar holds with num star icons, each with a 4dp right margin.
     */
    public void showStars(int num) {
        // Clearing first keeps repeated loads from adding to the icons already shown. A num of
        // zero or less leaves the row empty.
        llServiceStar.removeAllViews();
        for (int i = 0; i < num; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.mipmap.icon_star);
            // 4dp is converted to pixels for the screen density.
            int padding = DisplayUtils.dp2px(this, 4);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.rightMargin = padding;
            params.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);
            llServiceStar.addView(imageView);
        }
    }

    @OnClick({R.id.btn_contact_kefu, R.id.btn_call, R.id.btn_copy_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_kefu:
                YabeiApp.openCustomerService(this);
                break;
            case R.id.btn_call:
                // Before the first load, or after a failed one, adviser is null and the tap is
                // ignored. The copy button below is guarded the same way.
                if (adviser != null) {
                    YabeiApp.requestCallPhone(this, adviser.getData().getUser().getPhone());
                }
                break;
            case R.id.btn_copy_wx:
                if (adviser != null) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(adviser.getData().getUser().getWeiXin());
                    ToastUtil.show(this, "已添加到剪贴板", Toast.LENGTH_LONG);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_adviser);
        header.bind(this);
        header.setTitle("我的客服");
        loadAdviser();
        // Every UserInfoBean posted on the bus triggers a fresh loadAdviser while this activity is
        // alive.
        Subscription s1 = RxBus.getInstance().subscribe(UserInfoBean.class, userInfoBean -> onUserInfoChanged(userInfoBean), throwable -> onUserInfoError(throwable));
        RxBus.getInstance().addSubscription(tag, s1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the subscription stored under tag, so bus events no longer reach the destroyed
        // activity.
        RxBus.getInstance().unsubscribe(tag);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
