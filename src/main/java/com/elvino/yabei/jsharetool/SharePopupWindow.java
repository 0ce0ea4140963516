/*
 * Cuts the items into pages of up to eight and builds each page as rows of equally wide cells,
 * which a PagerViewAdapter shows. An IndicatorView is added right after the pager, and a
 * page-change listener keeps its selected dot on the current page. Each cell's click handler reads
 * the listener field only when it is tapped, so setListener can be called after the constructor.
 */
package com.elvino.yabei.jsharetool;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elvino.yabei.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PagerViewAdapter;

/**
 * Bottom popup with the share entries in pages of two rows of four, dots under the pages when
 * there is more than one, and a cancel button. Tapping an entry closes the popup and tells the
 * listener.
 */
public class SharePopupWindow extends PopupWindow {
    private static final int COLUMNS = 4;
    private static final int PAGE_SIZE = COLUMNS * 2;

    private final Activity activity;
    private OnShareItemListener listener;

    public SharePopupWindow(Activity activity, List<ShareItem> items, ShareStyle style) {
        super(activity);
        this.activity = activity;
        LinearLayout root = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.share_popup_window, null);
        ViewPager pager = root.findViewById(R.id.share_pager);

        List<View> pages = new ArrayList<>();
        // For example, 11 items give subList(0, 8) and subList(8, 11), so two pages, and the
        // second holds rows of four and three. No items give no pages and a hidden indicator with
        // a count of 0.
        for (int start = 0; start < items.size(); start += PAGE_SIZE) {
            // Math.min keeps the end of the last page inside the list.
            pages.add(buildPage(items.subList(start, Math.min(start + PAGE_SIZE, items.size()))));
        }
        pager.setAdapter(new PagerViewAdapter(pages));

        final IndicatorView indicator = new IndicatorView(activity);
        indicator.setRadiusAndSpacing(3, 6);
        indicator.setColors(Color.LTGRAY, Color.DKGRAY);
        indicator.setCount(pages.size());
        // With a single page there is nothing to page through, so the dots take no space.
        indicator.setVisibility(pages.size() > 1 ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams indicatorParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        indicatorParams.gravity = Gravity.CENTER_HORIZONTAL;
        // Inserting at the pager's index plus one puts the dots directly under the pages and above
        // any later child, such as the cancel button.
        root.addView(indicator, root.indexOfChild(pager) + 1, indicatorParams);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelectedIndex(position);
            }
        });

        root.findViewById(R.id.share_cancel).setOnClickListener(v -> dismiss());
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setListener(OnShareItemListener listener) {
        this.listener = listener;
    }

    private View buildPage(List<ShareItem> pageItems) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        for (int i = 0; i < pageItems.size(); i++) {
            // A new row starts at indices 0 and 4, so a page has at most two rows.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                page.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Zero width with weight 1 splits the row's width equally among its four cells.
            row.addView(buildItem(row, pageItems.get(i)),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Empty cells keep the last row's entries at the column width.
        while (row != null && row.getChildCount() < COLUMNS) {
            // A last row of three entries gets one spacer. row is null only for an empty page,
            // which then gets no spacer.
            row.addView(new View(activity), new LinearLayout.LayoutParams(0, 0, 1f));
        }
        return page;
    }

    private View buildItem(ViewGroup parent, final ShareItem item) {
        View view = LayoutInflater.from(activity).inflate(R.layout.share_item, parent, false);
        ImageView icon = view.findViewById(R.id.share_item_icon);
        TextView label = view.findViewById(R.id.share_item_label);
        // A missing or unknown icon name gives 0 and keeps the image set in the item layout.
        int iconId = resourceId(item.url, "drawable");
        if (iconId != 0) {
            icon.setImageResource(iconId);
        }
        int labelId = resourceId(item.title, "string");
        // A title that names no string resource is shown as it is.
        label.setText(labelId != 0 ? activity.getString(labelId) : item.title);
        view.setOnClickListener(v -> {
            // The popup closes before the listener runs, so the listener can open another screen
            // or dialog.
            dismiss();
            if (listener != null) {
                listener.onItemClick(item, item.content);
            }
        });
        return view;
    }

    /**
     * The id of the named resource of that type in the app, or 0 when there is none.
     */
    private int resourceId(String name, String type) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }
}
