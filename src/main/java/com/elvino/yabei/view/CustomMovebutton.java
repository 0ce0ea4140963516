/*
 * An image view that moves its own window when dragged and opens the calculator screen on a short
 * press. The owner hands over the WindowManager and the layout params through setWm and
 * setWmParams. setWmParams also sets a starting offset from the screen size read at construction.
 * onTouchEvent records the raw pointer position on down, shifts the window params by each raw move
 * delta, and on up checks how long the press lasted.
 */
package com.elvino.yabei.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elvino.yabei.ui.CalculatorActivity;

public class CustomMovebutton extends ImageView{

    private static final String TAG = CustomMovebutton.class.getSimpleName();

    private float mTouchStartX;
    private float mTouchStartY;
    private float mLastRawX;
    private float mLastRawY;
    private WindowManager wm;
    private int statusHeight;

    /**
     * This holds the time of the last ACTION_DOWN in milliseconds and is reset to zero when the
     * press ends.
     */
    private long lastKeyDownTime = 0;

    private final int screenWidth ;
    private final int screenHeight;

    private Context context;

    public WindowManager.LayoutParams getWmParams() {
        return wmParams;
    }

    public WindowManager.LayoutParams wmParams;

    public CustomMovebutton(Context context) {
        this(context, null);
    }

    public CustomMovebutton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMovebutton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Read once at construction. Drag deltas use raw coordinates and do not subtract it.
        statusHeight = getStatusHeight(context);
        final DisplayMetrics metrix = getResources().getDisplayMetrics();
        screenHeight = metrix.heightPixels;
        screenWidth = metrix.widthPixels;


        setFocusable(true);
        setFocusableInTouchMode(true);

        // The click listener is attached on the first attach to a window, and this listener then
        // removes itself, so later attach cycles do not set it again.
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                setOnClickListener(v -> {
                    Intent intent = new Intent(context, CalculatorActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                });
                removeOnAttachStateChangeListener(this);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {

            }
        });
    }

    // 获得状态栏的高度
    public static int getStatusHeight(Context context) {

        // -1 is returned when the reflective lookup fails in any way, for example when the
        // internal class or field is absent.
        int statusHeight = -1;
        try {
            // The platform's internal dimension id for the status bar is read by reflection and
            // then resolved to pixels through this context's resources.
            Class clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    /**
     * update view position
     */
    private void updateViewPosition(float rawX, float rawY) {
        //更改浮动窗口位置
        wmParams.gravity = Gravity.NO_GRAVITY;

        // The deltas come from raw screen coordinates, and the cast drops fractions. For example,
        // a last x of 100 and a current x of 130 move the window 30 pixels right.
        int moveX = (int)(rawX - this.mLastRawX);
        int moveY = (int)(rawY - this.mLastRawY);

        // Gravity is set to NO_GRAVITY on every move before these offsets change, and wmParams
        // must already have been set through setWmParams.
        wmParams.x += moveX;
        wmParams.y += moveY;

        // When the view is not in a window, the WindowManager call is skipped, but the params
        // still change and apply on the next update.
        if (isAttachedToWindow()) {
            wm.updateViewLayout(this, wmParams);
        }
    }

    public WindowManager getWm() {
        return wm;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int actionPerformed = event.getAction();
        switch (actionPerformed) {
            case MotionEvent.ACTION_DOWN: {
                lastKeyDownTime = System.currentTimeMillis();
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_UP: {
                // A press shorter than 300 ms counts as a tap whether or not the pointer moved.
                // For example, a down at 1000 and an up at 1250 give 250, which opens the screen.
                if (System.currentTimeMillis() - lastKeyDownTime < 300) {
                    Intent intent = new Intent(context, CalculatorActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                lastKeyDownTime = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE:
                updateViewPosition(event.getRawX(), event.getRawY());
                mLastRawX = event.getRawX();
                mLastRawY = event.getRawY();
                break;
            default:
                break;
        }
        // Returning true for every action keeps the following move and up events coming to this
        // view.
        return true;
    }

    public void setWm(WindowManager wm) {
        this.wm = wm;
    }

    public void setWmParams(WindowManager.LayoutParams wmParams) {
        this.wmParams = wmParams;
        // 设置好悬浮窗的参数
        wmParams.y = (screenHeight / 2) - 200;
        wmParams.x = (screenWidth / 2) - 200;
    }
}
