/*
 * Draws a horizontal row of filled circles, one per item, and paints the dot at selectedIndex in
 * the selected colour. Sizes are given in dp through setRadiusAndSpacing and colours through
 * setColors, and nothing is drawn until setColors has created both paints. measureWidth computes
 * the row width and also stores startX, which onDraw uses to centre the row in the view's final
 * width, so measuring must happen before drawing.
 */
package com.elvino.yabei.jsharetool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

class IndicatorView extends View {

    private int itemCount;
    private int selectedIndex;

    private Paint selectedPaint;
    private Paint normalPaint;
    private int itemRadius;
    private int itemSpacing;

    
    /**
     * Offset from the view's horizontal centre to the first dot's left edge; only measureWidth
     * writes it.
     */
    private float startX;

    public IndicatorView(Context context) {
        super(context);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private int measureHeight(int heightMeasureSpec) {

        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        //指定了确切大小
        if  (mode == MeasureSpec.EXACTLY) {
            return size;
        }
        //设置了view的最大高度
        else if (mode == MeasureSpec.AT_MOST){
            int diameter = itemRadius * 2;
            int dynamicSize = getPaddingTop() + getPaddingBottom() + diameter;
            return Math.min(dynamicSize, size);
        }
        //参数没有约束，可以随意设置
        else {
            return getPaddingTop() + getPaddingBottom() + itemRadius * 2;
        }
    }

    private int measureWidth(int widthMeasureSpec) {

        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int size = MeasureSpec.getSize(widthMeasureSpec);

        int diameter = itemRadius * 2;
        int totalSpacing = itemSpacing * (itemCount - 1);
        int totalDiameter = itemCount * diameter;

        // Example: radius 4px, spacing 6px, 3 dots and no padding give 24 + 12 = 36, so startX is
        // -18; in a 36px-wide view onDraw then centres the dots at 4, 18 and 32.
        int dynamicWidth = totalDiameter + totalSpacing + getPaddingLeft() + getPaddingRight();
        // Offset of the first dot from the view's centre, read later by onDraw.
        startX = getPaddingLeft() - dynamicWidth / 2f;

        //指定了确切大小
        if  (mode == MeasureSpec.EXACTLY) {
            // With an exact size, the view still never measures narrower than the dots need.
            return Math.max(dynamicWidth, size);
        }
        //设置了view的最大宽度
        else if (mode == MeasureSpec.AT_MOST){
            return Math.min(dynamicWidth, size);
        }
        //参数没有约束，可以随意设置
        else {
            return dynamicWidth;
        }
    }

    protected int dp2px(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 is 4.5 + 0.5, which gives
        // 5px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Only stores the values; call it before the view is measured, because it does not request a
     * new layout.
     */
    public void setRadiusAndSpacing(int radiusDp, int spacingDp) {
        itemSpacing = dp2px(spacingDp);
        itemRadius = dp2px(radiusDp);
    }

    public void setColors(int unselectedColor, int selectedColor) {

        selectedPaint = new Paint();
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setAntiAlias(true);
        selectedPaint.setColor(selectedColor);

        normalPaint = new Paint();
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setAntiAlias(true);
        normalPaint.setColor(unselectedColor);
    }

    public void setCount(int count) {
        this.itemCount = count;
        // The width depends on the count, so the view is measured again.
        requestLayout();
        invalidate();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (selectedPaint == null || normalPaint == null) return;

        float cx = getWidth() / 2f + startX + itemRadius;
        // Because cy equals the radius, every dot's top lies on the view's top edge.
        float cy = itemRadius;

        for (int i = 0; i < itemCount; i++) {
            // An index outside 0..itemCount-1 leaves every dot in the normal colour.
            canvas.drawCircle(cx, cy, itemRadius, i == selectedIndex ? selectedPaint : normalPaint);
            cx += itemRadius * 2 + itemSpacing;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int dynamicWidth = measureWidth(widthMeasureSpec);
        int dynamicHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(dynamicWidth, dynamicHeight);
    }
}
