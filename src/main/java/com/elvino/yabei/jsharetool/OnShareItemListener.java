package com.elvino.yabei.jsharetool;

/**
 * Told which entry of the share popup was tapped and the platform it shares to.
 */
public interface OnShareItemListener {
    void onItemClick(ShareItem item, String platform);
}
