/*
 * Shows one message in full. onCreate reads a MsgListBean.RowsBean from the "msg" extra, fills the
 * title, time and plain content, and asks the server to mark it read when enable is "1". It then
 * starts two requests that SubscriptionManager tracks under string tags. The adviser request fills
 * the contact card. The detail request replaces the plain content with rich HTML, and links in
 * that HTML are routed through handleLink. Taps on the order id, WeChat, phone and adviser views
 * reach onClick, and onDestroy cancels both tags and clears RichText state bound to this activity.
 */
package com.elvino.yabei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.elvino.yabei.bean.DispatchOrderListBean;
import com.elvino.yabei.bean.FormOrderBean;
import com.elvino.yabei.bean.MemberAdviserBean;
import com.elvino.yabei.bean.MessageBean;
import com.elvino.yabei.bean.MsgListBean;
import com.elvino.yabei.view.BlueHeaderView;
import com.elvino.yabei.view.PhoneCallDialog;
import com.zzhoujay.richtext.CacheType;
import com.zzhoujay.richtext.RichText;

import api.ApiClient;
import api.SubscriptionManager;

import app.util.DialogUtils;
import app.util.ToastUtil;

import rx.Subscription;
import rx.Subscriber;

public class MsgDetailV2Activity extends BaseActivity {

    @BindView(R.id.header)
    BlueHeaderView header;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_order_layout)
    LinearLayout llOrderLayout;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_customer_time)
    TextView tv_customer_time;
    @BindView(R.id.tv_customer_weixin)
    TextView tv_customer_weixin;
    @BindView(R.id.tv_customer_tel)
    TextView tv_customer_tel;
    @BindView(R.id.tv_customer_name)
    TextView tv_customer_name;
    @BindView(R.id.iv_customer_icon)
    ImageView iv_customer_icon;
    @BindView(R.id.iv_msg_status_type)
    ImageView iv_msg_status_type;

    /**
     * Set once in onCreate from the intent; its id drives setMessageRead and loadMessageDetail.
     */
    private MsgListBean.RowsBean message;

    /**
     * Used both by the phone view tap and by phone-prefixed links. onCall hands the number to
     * YabeiApp.requestCallPhone, onCopy copies it with a toast text, and cancel does nothing.
     */
    private void showPhoneDialog(final String tel_no) {
        DialogUtils.showPhoneCallDialog(this, tel_no, new PhoneCallDialog.OnCallBack() {
            @Override
            public void onCall(String phone) {
                YabeiApp.requestCallPhone(MsgDetailV2Activity.this,  phone);
            }

            @Override
            public void onCopy(String phone) {
                copyToClipboard("已复制电话号码到剪贴板", phone);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void loadAdviserInfo() {

        // Cancelling the tag first means a repeated call replaces any adviser request still in
        // flight instead of running two at once.
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_INFO");
        Subscription subscription = ApiClient.getInstance().getMemberAdviser(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(MsgDetailV2Activity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object result) {

                // The cast relies on getMemberAdviser delivering a MemberAdviserBean; any other
                // type throws ClassCastException inside onNext.
                MemberAdviserBean data = (MemberAdviserBean)result;
                tv_customer_name.setText(data.getData().getUser().getUserName());
                tv_customer_weixin.setText(data.getData().getUser().getWeiXin());
                tv_customer_tel.setText(data.getData().getUser().getPhone());

                // CircleCrop crops the avatar to a circle before Glide puts it into
                // iv_customer_icon, with loading tied to this activity through Glide.with.
                RequestOptions options = RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
                Glide.with(MsgDetailV2Activity.this).load(data.getData().getUser().getAvatar()).apply(options).into(iv_customer_icon);
            }
        });

        // Registering under the same tag lets onDestroy and the next call cancel this request.
        SubscriptionManager.getInstance().addSubscription("TAG_GET_INFO", subscription);
    }

    private void loadMessageDetail(String id) {

        // Same cancel-then-add pattern as loadAdviserInfo, under the "getMessageDetail" tag.
        SubscriptionManager.getInstance().cancelSubscription("getMessageDetail");
        Subscription subscription = ApiClient.getInstance().getMessage(id, new Subscriber<Object>() {


            // Receives the text of a tapped link from RichText's urlClick. Prefixes are tested in
            // order, and each one is accepted with either an ASCII ':' or a full-width '：'. For
            // example, a link made of the order-number prefix and "123" becomes "123" and opens
            // OrderDetailActivity with "orderid" = "123".
            private boolean handleLink(String text) {
                Log.d("HLD", text);
                if (text.startsWith("微信号:") || text.startsWith("微信号：") || text.startsWith("微信:") || text.startsWith("微信：")) {
                    // String.replace removes every occurrence of each listed prefix, not only the
                    // leading one, so what remains is the bare value passed on.
                    text = text.replace("微信号:", "")
                            .replace("微信号：", "")
                            .replace("微信:", "")
                            .replace("微信：", "");
                    copyToClipboard("已复制微信号到剪贴板", text);
                } else if (text.startsWith("联系电话:") || text.startsWith("联系电话：") || text.startsWith("电话号码:") || text.startsWith("电话号码：")) {
                    text = text.replace("联系电话:", "")
                            .replace("联系电话：", "")
                            .replace("电话号码:", "")
                            .replace("电话号码：", "");
                    showPhoneDialog(text);
                } else if (text.startsWith("订单号:") || text.startsWith("订单号：")) {
                    text = text.replace("订单号:", "")
                            .replace("订单号：", "");
                    Intent intent = new Intent(MsgDetailV2Activity.this, OrderDetailActivity.class);
                    intent.putExtra("orderid", text);
                    startActivity(intent);
                } else if (text.startsWith("表单号:") || text.startsWith("表单号：")) {
                    text = text.replace("表单号:", "")
                            .replace("表单号：", "");
                    openFormDetail(text);
                } else if (text.startsWith("http")) {
                    Intent intent = new Intent(MsgDetailV2Activity.this, WebActivity.class);
                    intent.putExtra("url", text);
                    startActivity(intent);
                } else {
                    // Unrecognised link text is copied unchanged.
                    copyToClipboard("已复制到剪贴板", text);
                }
                // Every branch returns true.
                return true;
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(MsgDetailV2Activity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object result) {

                MessageBean bean  = (MessageBean)result;
                // An empty or null orderId hides the whole order row. Otherwise the id goes into
                // tvOrderId, which onClick later reads back.
                if(TextUtils.isEmpty(bean.getData().getOrderId())==true)
                {
                    llOrderLayout.setVisibility(View.GONE);
                }
                else
                {
                    tvOrderId.setText(bean.getData().getOrderId());
                }

                // The level is always 1 here, so the same drawable level is shown for every
                // message.
                iv_msg_status_type.setImageLevel(1);

                // Renders the expenses content as HTML into tvContent, replacing the plain text
                // set in onCreate. Because clickable is on and urlClick is set, link taps go to
                // handleLink. Binding to this activity is what RichText.clear(this) in onDestroy
                // releases.
                RichText
                        .from(new StringBuffer(bean.getData().getExpenses().getContent()).toString())
                        .bind(MsgDetailV2Activity.this)
                        .autoPlay(true)
                        .clickable(true)
                        .autoFix(false)
                        .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                        .resetSize(true)
                        .cache(CacheType.all)
                        .bind(MsgDetailV2Activity.this)
                        .urlClick(html -> handleLink(html))
                        .into(tvContent);
            }
        });
        SubscriptionManager.getInstance().addSubscription("getMessageDetail", subscription);
    }

    /**
     * Fetches page 1 with a page size of 99999 and scans the rows in order for an id equal to
     * formid. The first match opens CustomerFormDetailActivity with the FormOrderBean as the
     * "form" extra. If nothing matches, a toast is shown instead.
     */
    public void openFormDetail(String formid)
    {
        ApiClient.getInstance().getAliMemberForms(1, 99999, new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(MsgDetailV2Activity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object result) {
                DispatchOrderListBean data = (DispatchOrderListBean) result;
                boolean isNotFind = true;
                for (FormOrderBean formOrder : data.getRows()) {
                    if(formOrder.getId().equals(formid))
                    {
                        Intent intent = new Intent(MsgDetailV2Activity.this, CustomerFormDetailActivity.class);
                        intent.putExtra("form", formOrder);
                        startActivity(intent);
                        isNotFind = false;
                        break;
                    }
                }
                if(isNotFind==true) {
                    ToastUtil.show(MsgDetailV2Activity.this, "无该申请信息", Toast.LENGTH_LONG);
                }
            }
        });
    }

    /**
     * Dispatches on view id. Text is trimmed before use, and the order id goes out under the same
     * "orderid" key that handleLink uses.
     */
    @OnClick({ R.id.tv_order_id, R.id.tv_customer_weixin, R.id.tv_customer_tel, R.id.btn_go_customer })
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_order_id:
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderid", tvOrderId.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.tv_customer_weixin:
                copyToClipboard("已复制微信号到剪贴板", tv_customer_weixin.getText().toString().trim());
                break;
            case R.id.tv_customer_tel:
                showPhoneDialog(tv_customer_tel.getText().toString().trim());
                break;
            case R.id.btn_go_customer:
                openPage(MyAdviserActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_detail_v2);

        header.setTitle("消息详情");
        header.bind(this);

        // The "msg" extra must hold a serializable MsgListBean.RowsBean; this cast and the getters
        // below assume it is present.
        message = (MsgListBean.RowsBean) getIntent().getSerializableExtra("msg");

        tvTitle.setText(message.getTitle());
        tvTime.setText(message.getCreateTime());
        tvContent.setText(message.getContent());

        // The read request is fire-and-forget: every callback is empty, so a failure is silent and
        // nothing waits on it.
        if (message.getEnable().equals("1")) {
            ApiClient.getInstance().setMessageRead(message.getId(), new Subscriber<Object>() {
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

        // Paired with RichText.clear(this) in onDestroy.
        RichText.initCacheDir(this);
        // Both requests start after initCacheDir, so the RichText cache directory is set before
        // the detail is rendered.
        loadAdviserInfo();
        loadMessageDetail(message.getId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both tags stops pending callbacks from writing to views after the activity is
        // destroyed.
        SubscriptionManager.getInstance().cancelSubscription("TAG_GET_INFO");
        SubscriptionManager.getInstance().cancelSubscription("getMessageDetail");
        RichText.clear(this);
    }

}
