// Stand-in for MaterialRefreshLayout 1.3.0 (com.cjj), which no registry serves: pull down to refresh, pull up to load more.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {
    private MaterialRefreshListener refreshListener;
    private View childView;
    private ProgressBar headerView;
    private ProgressBar footerView;
    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    private boolean pullingDown;
    private boolean pullingUp;
    private boolean isRefreshing;
    private boolean isLoadMoreing;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 70 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        childView = getChildAt(0);
        // Header and footer are plain ProgressBars here, and custom XML attributes are not read.
        // The library instead draws its own wave and circle-progress header and reads its own
        // attributes.
        headerView = new ProgressBar(getContext());
        headerView.setVisibility(GONE);
        addView(headerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footerView = new ProgressBar(getContext());
        footerView.setVisibility(GONE);
        addView(footerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setMaterialRefreshListener(MaterialRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (childView == null || isRefreshing || isLoadMoreing) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pullingDown = false;
                pullingUp = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startPull(ev.getY() - downY)) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Starts a pull when the finger moved past the slop and the content is at that end.
     */
    private boolean startPull(float dy) {
        if (dy > touchSlop && !childView.canScrollVertically(-1)) {
            pullingDown = true;
        } else if (dy < -touchSlop && !childView.canScrollVertically(1)) {
            // In this stub, pulling up at the end of the content always starts a load-more. The
            // library loads more only after load-more is turned on with setLoadMore(true) or its
            // isLoadMore attribute.
            pullingUp = true;
        }
        return pullingDown || pullingUp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (childView == null || isRefreshing || isLoadMoreing) {
            return super.onTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Content that does not take the touch itself still lets the pull start here.
            downY = ev.getY();
            return true;
        }
        if (!pullingDown && !pullingUp && !startPull(ev.getY() - downY)) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (pullingDown) {
                    childView.setTranslationY(Math.max(0, Math.min(dy, triggerDistance * 2) / 2));
                } else {
                    childView.setTranslationY(Math.min(0, Math.max(dy, -triggerDistance * 2) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean trigger = ev.getAction() == MotionEvent.ACTION_UP && Math.abs(dy) >= triggerDistance;
                if (pullingDown && trigger) {
                    startRefresh();
                } else if (pullingUp && trigger) {
                    startLoadMore();
                } else {
                    childView.setTranslationY(0);
                }
                pullingDown = false;
                pullingUp = false;
                return true;
        }
        return true;
    }

    private void startRefresh() {
        isRefreshing = true;
        childView.setTranslationY(headerView.getHeight() > 0 ? headerView.getHeight() : triggerDistance / 2);
        headerView.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        isLoadMoreing = true;
        childView.setTranslationY(-(footerView.getHeight() > 0 ? footerView.getHeight() : triggerDistance / 2));
        footerView.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onRefreshLoadMore(this);
        }
    }

    public void finishRefresh() {
        if (!isRefreshing) {
            return;
        }
        isRefreshing = false;
        headerView.setVisibility(GONE);
        childView.setTranslationY(0);
        if (refreshListener != null) {
            refreshListener.onfinish();
        }
    }

    public void finishRefreshLoadMore() {
        if (!isLoadMoreing) {
            return;
        }
        isLoadMoreing = false;
        footerView.setVisibility(GONE);
        childView.setTranslationY(0);
        if (refreshListener != null) {
            refreshListener.onfinish();
        }
    }
}
