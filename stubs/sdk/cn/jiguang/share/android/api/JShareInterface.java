// Stand-in for the JShare SDK's JShareInterface: no share targets here, so a share is logged on this device and reported complete.
package cn.jiguang.share.android.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatFavorite;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;
import cn.jiguang.share.weibo.SinaWeiboMessage;

public class JShareInterface {

    public static List<String> getPlatformList() {
        return new ArrayList<>(Arrays.asList(Wechat.Name, WechatMoments.Name, WechatFavorite.Name,
                SinaWeibo.Name, SinaWeiboMessage.Name, QQ.Name, QZone.Name));
    }

    /**
     * The outcome comes back on the main thread, after this call returns, as with the real SDK.
     */
    public static void share(final String platform, final ShareParams params, final PlatActionListener listener) {
        Log.i("JShare", "share to " + platform + ": type=" + params.getShareType() + " title=" + params.getTitle()
                + " text=" + params.getText() + " url=" + params.getUrl());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(new Platform(platform), Platform.ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }
}
