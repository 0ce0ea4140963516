// Stand-in for the JShare SDK's SinaWeiboMessage platform: its name constant.
package cn.jiguang.share.weibo;

import cn.jiguang.share.android.api.Platform;

public class SinaWeiboMessage extends Platform {
    public static final String Name = "SinaWeiboMessage";

    public SinaWeiboMessage() {
        super(Name);
    }
}
