/*
 * Runs the invite-and-reward screen: it shows the user's referral bonus table and a ranking table,
 * shares an invite link, and withdraws earned bonus. onCreate sets up both tables and fetches the
 * share title, message and URL once, and onResume reloads the reward data on every return to the
 * screen. The invite buttons open a share popup built from the SDK platform list plus "sms" and
 * "copy" entries. SDK share outcomes go to messageHandler, which shows a toast and closes the
 * progress dialog. The cash button checks for a bank card first, then asks for confirmation before
 * withdrawing.
 */
package com.elvino.yabei.ui;

import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.utils.Logger;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

import com.elvino.yabei.R;
import com.elvino.yabei.YabeiApp;
import com.elvino.yabei.bean.RewardBean;
import com.elvino.yabei.bean.ShareAddrBean;
import com.elvino.yabei.bean.UserBankInfoBean;
import com.elvino.yabei.jsharetool.SharePopupBuilder;
import com.elvino.yabei.jsharetool.OnShareItemListener;
import com.elvino.yabei.jsharetool.ShareItem;
import com.elvino.yabei.view.ConfirmDialog;

import app.adapter.KeyValueAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiClient;

import api.SubscriptionManager;

import app.util.AppUtils;
import app.util.DialogUtils;
import app.util.ToastUtil;

import rx.Subscriber;
import rx.Subscription;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.bonus_info_recycler)
    RecyclerView bonusInfoRecycler;
    /**
     * Both adapters wrap the item lists below by reference, so those lists are cleared and
     * refilled in place and never replaced.
     */
    private KeyValueAdapter bonusAdapter;
    private KeyValueAdapter rankingAdapter;

    @BindView(R.id.ranking_info_recycler)
    RecyclerView rankingInfoRecycler;

    private SharePopupBuilder shareDialog;

    private ProgressDialog progressDialog;

    @BindView(R.id.tv_man_count)
    TextView tvManCount;
    @BindView(R.id.tv_sum_amount)
    TextView tvSumAmount;
    @BindView(R.id.tv_percentage)
    TextView tvPercentage;

    /**
     * Only the cash case depends on loaded data: rewardAmount stays 0 until a reward response sets
     * it, so a tap before the first load only shows the toast.
     */
    @OnClick({R.id.back, R.id.btn_invite, R.id.btn_invite2, R.id.btn_cash})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.btn_cash:
                if (rewardAmount > 0) {
                    checkBankCardAndConfirm();
                } else
                    ToastUtil.show(this, "继续努力，目前没有可提现奖金", Toast.LENGTH_LONG);
                break;
            case R.id.btn_invite2:
            case R.id.btn_invite:
                showShareDialog();
                break;
        }
    }

    /**
     * Row 0 of each list is a header row. Each map is keyed by column index as a string ("0", "1",
     * and "2" for ranking).
     */
    private List<Map<String, String>> bonusItems = new ArrayList<>();
    private List<Map<String, String>> rankingItems = new ArrayList<>();


    /**
     * A Handler built with no Looper binds to the thread creating it, which is the main thread for
     * an activity field. The share callbacks hand their text to it so the toast and dialog calls
     * run there.
     */
    private Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The three platActionListener callbacks are the only senders, and each sets obj to a
            // String.
            String tip  = (String) msg.obj;
            ToastUtil.show(ShareActivity.this, tip, Toast.LENGTH_SHORT);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };

    /**
     * Set from the server's sumAmount string. It keeps its last value when a response has no
     * reward member.
     */
    private float rewardAmount = 0;
    /**
     * Null until getShareAddress returns, and share item clicks are ignored until then.
     */
    private ShareAddrBean shareAddrBean = null;

    // Maps a platform name to its label key and icon names
    public static ShareItem platformConfig(final String platform) {
        Integer keyId = 0;
        String text = "";
        String icon = "";
        String smallIcon = "";
        if (platform.equals(Wechat.Name)) {
            text = "jiguang_socialize_text_weixin_key";
            icon = "jiguang_socialize_wechat";
            smallIcon = "jiguang_socialize_wechat";
        } else if (platform.equals(WechatMoments.Name)) {
            text = "jiguang_socialize_text_weixin_circle_key";
            icon = "jiguang_socialize_wxcircle";
            smallIcon = "jiguang_socialize_wxcircle";
        } else if (platform.equals(WechatFavorite.Name)) {
            text = "jiguang_socialize_text_weixin_favorite_key";
            icon = "jiguang_socialize_wxfavorite";
            smallIcon = "jiguang_socialize_wxfavorite";
        } else if (platform.equals(SinaWeibo.Name)) {
            text = "jiguang_socialize_text_sina_key";
            icon = "jiguang_socialize_sina";
            smallIcon = "jiguang_socialize_sina";
        } else if (platform.equals(SinaWeiboMessage.Name)) {
            text = "jiguang_socialize_text_sina_msg_key";
            icon = "jiguang_socialize_sina";
            smallIcon = "jiguang_socialize_sina";
        } else if (platform.equals(QQ.Name)) {
            text = "jiguang_socialize_text_qq_key";
            icon = "jiguang_socialize_qq";
            smallIcon = "jiguang_socialize_qq";
        } else if (platform.equals(QZone.Name)) {
            text = "jiguang_socialize_text_qq_zone_key";
            icon = "jiguang_socialize_qzone";
            smallIcon = "jiguang_socialize_qzone";
        } else if (platform.equals("sms")) {
            text = "jiguang_socialize_text_sms_key";
            icon = "jiguang_socialize_sms";
            smallIcon = "jiguang_socialize_sms";
        } else if (platform.equals("copy")) {
            text = "jiguang_socialize_text_copy_key";
            icon = "jiguang_socialize_copy";
            smallIcon = "jiguang_socialize_copy";
        } else {
            text = platform;
        }
        return SharePopupBuilder.createItem(text, platform, icon, smallIcon, keyId);
    }

    /**
     * Does nothing until shareAddrBean has loaded. The copy and sms paths stay inside the app, and
     * every other name is passed to the share SDK.
     */
    private OnShareItemListener shareItemListener = new OnShareItemListener() {
        @Override
        public void onItemClick(ShareItem shareItem, String platform) {
            if (shareAddrBean == null) {
                return;
            }
            // The user id is appended to the server URL as a query parameter: an id of 42 gives
            // base URL + "&id=42".
            String url = shareAddrBean.getData().getUrl() + "&id=" + YabeiApp.getUserInfo().getData().getUser().getId();
            if (platform.equals("copy")) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copy and sms send the same three-line text: title, message, URL.
                cmb.setText(String.format("%s\n%s\n%s", shareAddrBean.getData().getTitle(), shareAddrBean.getData().getMessage(), url));
                ToastUtil.show(ShareActivity.this, "已添加到剪贴板", Toast.LENGTH_LONG);
            } else if (platform.equals("sms")) {
                Uri SMS_INBOX = Uri.parse("smsto:");
                String body = String.format("%s\n%s\n%s", shareAddrBean.getData().getTitle(), shareAddrBean.getData().getMessage(), url);
                Intent shareIntent = new Intent(Intent.ACTION_VIEW, SMS_INBOX);
                shareIntent.putExtra("sms_body", body);
                startActivityForResult(shareIntent, 1002);
            } else {

                // Shown only for SDK shares. messageHandler dismisses it on a callback, and
                // onResume dismisses it if the user comes back without one.
                progressDialog.show();

                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(3);
                shareParams.setTitle(shareAddrBean.getData().getTitle());
                // The QQ platform gets the title, URL and image but no text.
                if (!"QQ".equals(platform))
                    shareParams.setText(shareAddrBean.getData().getMessage());
                shareParams.setUrl(url);
                // The launcher icon is decoded as the share thumbnail on each share.
                shareParams.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                JShareInterface.share(platform, shareParams, platActionListener);
            }
        }
    };

    /**
     * Each callback checks messageHandler for null because onDestroy nulls it, so outcomes that
     * arrive after the screen is gone are dropped.
     */
    private PlatActionListener platActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (messageHandler != null) {
                Message msg = messageHandler.obtainMessage();
                msg.obj = "分享成功";
                messageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onError(Platform platform, int i, int errorCode, Throwable throwable) {
            Logger.e("Share", "error:" + errorCode + ",msg:" + throwable);
            if (messageHandler != null) {
                Message msg = messageHandler.obtainMessage();
                // The toast carries both the throwable's message and the SDK error code.
                msg.obj = "分享失败:" + throwable.getMessage() + "---" + errorCode;
                messageHandler.sendMessage(msg);
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (messageHandler != null) {
                Message msg = messageHandler.obtainMessage();
                msg.obj = "分享取消";
                messageHandler.sendMessage(msg);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // 分享进度对话框
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("请稍候");

        LinearLayoutManager layoutManager =new LinearLayoutManager(this);
        bonusInfoRecycler.setLayoutManager(layoutManager);
        bonusInfoRecycler.setAnimation(null);
        // The bonus table has 2 columns and the ranking table below has 3. The column count
        // matches the "0"–"2" keys of the row maps.
        bonusAdapter =new KeyValueAdapter(bonusItems, 2, this);
        bonusInfoRecycler.setHasFixedSize(true);
        bonusInfoRecycler.setNestedScrollingEnabled(false);
        bonusInfoRecycler.setAdapter(bonusAdapter);

        LinearLayoutManager layoutManager2 =new LinearLayoutManager(this);
        rankingInfoRecycler.setLayoutManager(layoutManager2);
        rankingInfoRecycler.setAnimation(null);
        rankingAdapter =new KeyValueAdapter(rankingItems, 3, this);
        rankingInfoRecycler.setHasFixedSize(true);
        rankingInfoRecycler.setNestedScrollingEnabled(false);
        rankingInfoRecycler.setAdapter(rankingAdapter);

        // Fetches title, message and share URL once per activity. Errors are shown as a toast,
        // and the SDK share items do nothing if this fails.
        ApiClient.getInstance().getShareAddress(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ShareActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                shareAddrBean = (ShareAddrBean) o;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending messages and then nulling the handler stops late SDK callbacks from
        // touching the finished activity.
        if (messageHandler != null) {
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Called from onResume and after a successful withdrawal. It rebuilds both tables from one
     * response and refreshes the totals and rewardAmount.
     */
    private void loadRewardData() {
        ApiClient.getInstance().getRewardData(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ShareActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                RewardBean rewardBean = (RewardBean) o;

                bonusItems.clear();
                Map<String, String> bonusItem = new HashMap<>();
                bonusItem.put("0", "成功寄存人数");bonusItem.put("1", "每个人的提成");
                bonusItems.add(bonusItem);
                // One row per reward tier, in server order, after the header row.
                for (RewardBean.DataBean.RewardCountsBean rewardCountsBean : rewardBean.getData().getRewardCounts()) {
                    bonusItem  = new HashMap<>();
                    bonusItem.put("0", rewardCountsBean.getCount());bonusItem.put("1", rewardCountsBean.getAmount());
                    bonusItems.add(bonusItem);
                }
                bonusAdapter.notifyDataSetChanged();
                if (rewardBean.getData().getRewardMember() != null) {
                    tvManCount.setText("邀请成功人数\n" + rewardBean.getData().getRewardMember().getManCount() + "人");
                    tvSumAmount.setText("我的奖金\n" + rewardBean.getData().getRewardMember().getSumAmount() + "元");
                    // This value gates the cash button and appears in the withdrawal confirmation
                    // text.
                    rewardAmount = Float.parseFloat(rewardBean.getData().getRewardMember().getSumAmount());
                }
                // The server sends the percentage as a fraction: "0.05" becomes 5.0 after ×100 and
                // shows as "5.0%" with one decimal.
                tvPercentage.setText("成功邀请人寄存总服务费*" + String.format("%.1f", Float.parseFloat(rewardBean.getData().getConfig().getPercentage()) * 100) + "%");

                rankingItems.clear();
                Map<String, String> rankingItem = new HashMap<>();
                rankingItem.put("0", "排名");rankingItem.put("1", "手机号");rankingItem.put("2", "总奖金");
                rankingItems.add(rankingItem);
                // Rank is the list position plus one, so the server order decides the ranking.
                // Phones are passed through maskString(3, 7, …).
                for (int i = 0; i < rewardBean.getData().getRankingDatas().size(); i ++) {
                    rankingItem  = new HashMap<>();
                    rankingItem.put("0", String.valueOf(i + 1));rankingItem.put("1", AppUtils.maskString(3, 7, rewardBean.getData().getRankingDatas().get(i).getMemberPhone()));rankingItem.put("2", rewardBean.getData().getRankingDatas().get(i).getSumAmount());
                    rankingItems.add(rankingItem);
                }
                rankingAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A null response or an empty account list opens AddBankCardActivity with an empty
     * "bankcardid" and request code 1. Otherwise the first account is named in a confirm dialog,
     * and confirming starts the withdrawal.
     */
    private void checkBankCardAndConfirm() {
        ApiClient.getInstance().getBankAccounts(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                ToastUtil.show(ShareActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                UserBankInfoBean res = (UserBankInfoBean) o;
                if (res == null || res.getRows() == null || res.getRows().size() == 0) {
                    Intent intent = new Intent(ShareActivity.this, AddBankCardActivity.class);
                    intent.putExtra("bankcardid", "");
                    startActivityForResult(intent, 1);
                } else {
                    String name = res.getRows().get(0).getAccountName();
                    // The mask range depends on the name length: a 16-character name gives
                    // maskString(4, 12, name).
                    String accountName = AppUtils.maskString(4, name.length() - 4, name);
                    DialogUtils.showConfirmDialog(ShareActivity.this, rewardAmount + "元申请提现到您的\n" + accountName + "\n银行卡上",
                            new ConfirmDialog.OnConfirm() {
                                @Override
                                public void onConfirm() {
                                    requestWithdrawal();
                                }
                            });
                }

            }
        });

    }

    /**
     * Cancelling any earlier subscription under the "withdrawal" key before registering the new
     * one keeps at most one tracked withdrawal request.
     */
    private void requestWithdrawal() {
        SubscriptionManager.getInstance().cancelSubscription("withdrawal");
        Subscription subscription = ApiClient.getInstance().withdraw(new Subscriber<Object>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(ShareActivity.this, e.getMessage(), Toast.LENGTH_LONG);
            }

            @Override
            public void onNext(Object o) {
                ToastUtil.show(ShareActivity.this, "提现成功", Toast.LENGTH_LONG);
                // Reloads so the totals and rewardAmount show the post-withdrawal balance.
                loadRewardData();
            }
        });
        SubscriptionManager.getInstance().addSubscription("withdrawal", subscription);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        loadRewardData();
    }

    /**
     * The popup is built once and reused. The SinaWeibo message and WeChat favorite platforms are
     * left out, and sms and copy are added only when the SDK returns a platform list. The listener
     * is attached either way.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new SharePopupBuilder(this);
            List<String> platforms = JShareInterface.getPlatformList();
            if (platforms != null) {
                for (String platform : platforms) {
                    if (platform.equals(SinaWeiboMessage.Name) || platform.equals(WechatFavorite.Name)) {
                        continue;
                    }
                    shareDialog.addItem(platformConfig(platform));
                }
                shareDialog.addItem(platformConfig("sms"));
                shareDialog.addItem(platformConfig("copy"));
            }
            shareDialog.setListener(shareItemListener);
        }
        shareDialog.show();
    }
}
