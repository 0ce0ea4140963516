// Stand-in for the JShare SDK's QZone platform: its name constant.
package cn.jiguang.share.qqmodel;

import cn.jiguang.share.android.api.Platform;

public class QZone extends Platform {
    public static final String Name = "QZone";

    public QZone() {
        super(Name);
    }
}
