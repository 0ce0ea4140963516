package com.elvino.yabei.jsharetool;

/**
 * Look of the share popup. It carries no option yet: SharePopupWindow draws its own layout, and
 * the builder passes null.
 */
public class ShareStyle {
}
