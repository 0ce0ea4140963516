// Stand-in for BottomNavBar of the author's own bottom bar module (com.hld.bottomnavigationbar), whose source is not available: a row of tabs that reports the tapped tab's title.
package com.hld.bottomnavigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import widget.TabItem;

public class BottomNavBar extends LinearLayout {
    private final List<TabItem> tabs = new ArrayList<>();
    private OnTabSelectListener onTabSelectListener;
    private int selectedIndex = 0;

    public interface OnTabSelectListener {
        void onTabSelected(String title);
    }

    public BottomNavBar(Context context) {
        this(context, null);
    }

    public BottomNavBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectListener(OnTabSelectListener onTabSelectListener) {
        this.onTabSelectListener = onTabSelectListener;
    }

    public BottomNavBar addTab(TabItem tabItem) {
        tabs.add(tabItem);
        return this;
    }

    /**
     * Builds one view per added tab and marks the selected one, without calling the listener.
     */
    public void refreshTabs() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tabView = new LinearLayout(getContext());
            tabView.setOrientation(VERTICAL);
            tabView.setGravity(Gravity.CENTER);
            tabView.addView(new ImageView(getContext()));
            TextView titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setText(tabs.get(i).getTitle());
            tabView.addView(titleView);
            final int index = i;
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            addView(tabView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        updateTabs();
    }

    /**
     * Marks the tab at index as selected and reports its title.
     */
    public void selectTab(int index) {
        selectedIndex = index;
        updateTabs();
        if (onTabSelectListener != null) {
            onTabSelectListener.onTabSelected(tabs.get(index).getTitle());
        }
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            TabItem tab = tabs.get(i);
            boolean selected = i == selectedIndex;
            LinearLayout tabView = (LinearLayout) getChildAt(i);
            tabView.setSelected(selected);
            ((ImageView) tabView.getChildAt(0)).setImageResource(selected ? tab.getSelectedIconRes() : tab.getUnselectedIconRes());
            ((TextView) tabView.getChildAt(1)).setTextColor(selected ? tab.getSelectedColor() : tab.getUnselectedColor());
        }
    }
}
