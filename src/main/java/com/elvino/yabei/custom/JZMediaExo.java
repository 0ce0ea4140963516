package com.elvino.yabei.custom;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * Stands in for the ExoPlayer-based JiaoZi media engine: the article video plays through the
 * platform MediaPlayer that JZMediaSystem drives.
 */
public class JZMediaExo extends JZMediaSystem {
    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }
}
