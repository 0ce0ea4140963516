/*
 * Collects share items and a listener through chained calls, and then show builds a
 * SharePopupWindow from them and opens it at the bottom of the screen. If no anchor was given, it
 * anchors on the activity's decor view.
 */
package com.elvino.yabei.jsharetool;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SharePopupBuilder {

    private Activity activity;
    private OnShareItemListener listener = null;
    private List<ShareItem> items = new ArrayList<>();

    private View anchorView =null;
    private ShareStyle style = null;
    private SharePopupWindow popup;

    public SharePopupBuilder(Activity activity) {
        if (activity != null) {
            this.activity = new WeakReference<>(activity).get();
        }
    }

    public static ShareItem createItem(String title, String content, String url, String imgUrl, int itemId) {
        ShareItem item = new ShareItem(content);
        item.title = title;
        item.url = url;
        item.imgUrl = imgUrl;
        item.itemId = itemId;
        return item;
    }

    public SharePopupBuilder addItem(ShareItem item) {
        if (item == null) return this;
        // Duplicates are found with ShareItem's equals, so an equal item is added only once; null
        // is ignored.
        if (!items.contains(item))
            items.add(item);
        return this;
    }

    public SharePopupBuilder setListener(OnShareItemListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // Each call builds a new popup from the current items and replaces the previous popup
        // reference.
        popup = new SharePopupWindow(activity, items, style);
        if (listener != null) {
            popup.setListener(listener);
        }

        popup.setFocusable(true);
        // Together with setFocusable, a background lets the popup take key input and close on
        // touches outside it.
        popup.setBackgroundDrawable(new BitmapDrawable());

        if (anchorView == null) {
            anchorView = activity.getWindow().getDecorView();
        }

        popup.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
    }


}
