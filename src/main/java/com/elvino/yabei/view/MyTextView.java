/*
 * A TextView that paints its own text with a horizontal gradient between the two listed colours,
 * centred in the view by the measured text bounds.
 */
package com.elvino.yabei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {
    private Paint mPaint;
    private int mViewWidth = 0;
    private LinearGradient mLinearGradient;
    private Rect mTextBound = new Rect();

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * super.onDraw is not called, so only this drawText output appears. The gradient spans from 0
     * to the measured width and is rebuilt on every draw, so it follows size changes. For example,
     * a width of 200 with a bound width of 80 puts x at 60, and a height of 100 with a bound
     * height of 30 puts the baseline at 65.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        mViewWidth = getMeasuredWidth();
        mPaint = getPaint();
        String mText = this.getText().toString();
        mPaint.getTextBounds(mText, 0, mText.length(), mTextBound);

        mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0, new int[]{Color.parseColor("#FF01D0FF"), Color.parseColor("#FF3678D4")}, null, Shader.TileMode.REPEAT);
        mPaint.setShader(mLinearGradient);

        canvas.drawText(mText, getMeasuredWidth() / 2 - mTextBound.width() / 2, getMeasuredHeight() / 2 + mTextBound.height() / 2, mPaint);
    }
}
