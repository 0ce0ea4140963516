/*
 * Feeds a fixed list of pre-built views to a ViewPager, one page per view, and uses each view
 * itself as the page object.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * ViewPager 适配器
 */

public class PagerViewAdapter extends PagerAdapter {

    /**
     * 页面数据源
     */
    private List<View> pages;

    /**
     * 传入数据源
     *
     * @param pages
     */
    public PagerViewAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewGroup vp = (ViewGroup) container;
        vp.removeView(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup vp;
        // A view may have only one parent, and addView throws IllegalStateException if it still
        // has one. Any existing parent is therefore emptied first; this removes all of that
        // parent's children, not only this page.
        vp = (ViewGroup) pages.get(position).getParent();
        if (vp != null) {
            vp.removeAllViews();
        }
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == (object);
    }

}
