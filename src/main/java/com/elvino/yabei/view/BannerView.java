/*
 * Wraps a looping image carousel with a row of dot indicators and an optional bottom image. init
 * inflates the layout and subscribes to the carousel's logical page changes to move the
 * highlighted dot. setDatasource is the entry point: it restarts auto-scroll around the data swap
 * and rebuilds one dot per image. The fluent setters adjust indicator visibility and placement and
 * the scroll interval.
 */
package com.elvino.yabei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.elvino.yabei.R;

import java.util.List;

import app.util.DisplayUtils;

public class BannerView extends RelativeLayout {
    private CarouselViewPager viewPager;
    private LinearLayout mIndicator;
    private ImageView ivBottom;
    private Context mContext;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.banner, this, true);
        viewPager = view.findViewById(R.id.viewpager);
        mIndicator = view.findViewById(R.id.indicator);
        ivBottom = view.findViewById(R.id.iv_bottom);
        // Receives the carousel's logical index, already corrected for its padding pages, and
        // enables only the matching dot. For example, index 2 of 4 enables the third dot and
        // disables the other three.
        viewPager.setMyOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int count = mIndicator.getChildCount();
                for (int i = 0; i < count; i++) {
                    View view = mIndicator.getChildAt(i);
                    if (position == i) {
                        view.setEnabled(true);
                    } else {
                        view.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * 初始化圆点指示器
     */
    private void setPointIndicator(int count) {
        // The dots are rebuilt from scratch on every data change so their count matches the image
        // count. The first dot starts enabled to match the carousel's starting page.
        mIndicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            View pointView = new View(mContext);//创建一个点
            // The dot size and margin are raw pixels, not converted from dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(28, 28);
            layoutParams.setMargins(15, 0, 0, 0);
            pointView.setLayoutParams(layoutParams);
            pointView.setBackgroundResource(R.drawable.ad_indicator_bg);
            if (i == 0) {
                pointView.setEnabled(true);
            } else {
                pointView.setEnabled(false);
            }
            mIndicator.addView(pointView);//点添加到ll中
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBottomHide() {
        ivBottom.setVisibility(GONE);
    }

    public void setBottomShow() {
        ivBottom.setVisibility(VISIBLE);
    }

    /**
     * 设置viewPager数据源
     */
    public void setDatasource(List<String> datasource) {
        // Null or empty lists are ignored, which leaves any earlier pages and dots in place.
        if (datasource == null || datasource.size() == 0) {
            return;
        }
        // Auto-scroll is stopped before the swap so that a pending step does not run against the
        // old adapter. startAutoScroll itself skips lists with a single image.
        viewPager.stopAutoScroll();
        viewPager.setDatasource(datasource);
        viewPager.startAutoScroll();
        setPointIndicator(datasource.size());
    }

    public BannerView setIndicatorHide() {
        mIndicator.setVisibility(View.GONE);
        return this;
    }

    public BannerView setIndicatorMarginBottom(int marginBottom) {
        // Replaces the indicator's layout params, pinning it to the bottom centre with the margin
        // converted from dp.
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, DisplayUtils.dp2px(mContext, marginBottom));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(layoutParams);
        return this;
    }

    public BannerView setIndicatorShow() {
        mIndicator.setVisibility(View.VISIBLE);
        return this;
    }

    public BannerView setInterval(long interval) {
        viewPager.setInterval(interval);
        return this;
    }

    /**
     * 设置每个viewpager的点击事件
     */
    public void setOnItemClick(CarouselViewPager.OnItemClick onItemClick) {
        viewPager.setOnItemClick(onItemClick);
    }
}
