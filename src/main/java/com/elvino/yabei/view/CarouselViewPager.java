/*
 * Runs an endlessly looping, auto-advancing image pager. setDatasource pads the URL list with a
 * copy of the last image in front and a copy of the first image at the end. The page listener maps
 * adapter positions to a logical index and jumps from either copy to its real page. A
 * self-rescheduling runnable advances one page per interval, and touch events pause auto-scroll
 * while a finger is down. Item clicks and the outside page listener both receive the logical
 * index, never the adapter position.
 */
package com.elvino.yabei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import app.adapter.PagerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarouselViewPager extends ViewPager {
    private long interval = 3000; // default = 3 seconds
    private Context mContext;
    private ViewPager.SimpleOnPageChangeListener onPageChangeListener;
    private PagerViewAdapter pageAdapter;
    private int currentPosition = 0;
    private List<View> mDatasource = new ArrayList<View>();
    private ScrollRunnable rollRunnable;
    private OnItemClick onItemClick;

    public CarouselViewPager(Context context) {
        this(context, null);
    }

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // With adapter positions 0..n+1, 0 and n+1 are the copies and 1..n are the real pages. For
        // three images [C,A,B,C,A] the count is 5: landing on 0 sets logical 2 and jumps to 3,
        // landing on 4 sets logical 0 and jumps to 1. The 200 ms delay lets the swipe onto the
        // copy finish before the jump without animation.
        addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                        currentPosition = getAdapter().getCount() - 2 - 1;
                       postDelayed(new Runnable() {
                               @Override
                      public void run() {
                                setCurrentItem(getAdapter().getCount() - 2, false);
                             }
                        }, 200);
                    } else if (position == getAdapter().getCount() - 1) {
                        currentPosition = 0;
                        postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setCurrentItem(1, false);
                            }
                        }, 200);
                    } else {
                        // Real pages map to position minus one, and only this branch notifies the
                        // outside listener. After a jump from a copy, the page the pager lands on
                        // is reported through here.
                        currentPosition = position - 1;
                        if (onPageChangeListener != null) {
                            onPageChangeListener.onPageSelected(currentPosition);
                        }
                    }
               }
        });
        rollRunnable = new ScrollRunnable();
    }

    /**
     * 获取当前位置
     */
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoScroll();
                break;
            case MotionEvent.ACTION_UP:
                startAutoScroll();
                break;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * 给viewPager添加数据
     */
    public void setDatasource(List<String> datasource) {
        //将子容器中得url无限循环加载
        List<String> mDatasourcea = new ArrayList<String>();
        // For example, [A,B,C] becomes [C,A,B,C,A], so swiping past either end lands on a
        // look-alike copy before the jump.
        mDatasourcea.add(datasource.get(datasource.size() - 1));
        mDatasourcea.addAll(datasource);
        mDatasourcea.add(datasource.get(0));

        mDatasource.clear();
        //构建子控件
        for (String url : mDatasourcea) {
            ImageView itemView = new ImageView(mContext);
            itemView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Every view reports getCurrentPosition(), the logical index tracked by the page
            // listener, rather than its own place in the list.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(getCurrentPosition());
                    }
                }
            });
            Glide.with(mContext).load(url).into(itemView);
            //子容器数组
            mDatasource.add(itemView);
        }
        //关联到adapter中
        pageAdapter = new PagerViewAdapter(mDatasource);
        setAdapter(pageAdapter);
        // Adapter item 1 is the first real image, which is logical index 0.
        setCurrentItem(1);
    }

    /**
     * 设置轮播图显示时间
     */
    public void setInterval(long interval) {
        this.interval = interval;
    }

    /**
     * 设置页码改变的监听
     */
    public void setMyOnPageChangeListener(ViewPager.SimpleOnPageChangeListener pageChangeListener) {
        this.onPageChangeListener = pageChangeListener;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * 设置自动滑动
     */
    class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            // Advances one adapter page and schedules the next step. On reaching a copy, the page
            // listener performs the wrap-around jump.
            setCurrentItem(getCurrentItem() + 1);
            startAutoScroll();
        }
    }

    /**
     * 开启自动滑动
     */
    public void startAutoScroll() {
        // Fewer than four padded views means a single image (three views), which has nothing to
        // scroll through. Rescheduling after stopAutoScroll keeps at most one pending step.
        if (mDatasource.size() < 4) return;
        stopAutoScroll();
        postDelayed(rollRunnable, interval);
    }

    /**
     * 停止自动滑动
     */
    public void stopAutoScroll() {
        removeCallbacks(rollRunnable);
    }

    /**
     * 图片点击事件接口
     */
    public interface OnItemClick {
        void onItemClick(int position);
    }
}
