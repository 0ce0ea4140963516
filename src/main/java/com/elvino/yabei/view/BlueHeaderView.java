/*
 * Provides a title bar with a back area, an optional text button, an optional icon and an optional
 * calculator button. initView inflates the layout and routes the back-area click to this view's
 * onClick. onClick finishes the bound activity, so back does nothing until bind is called. setType
 * switches between a dark-on-white scheme and a light-on-blue scheme.
 */
package com.elvino.yabei.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvino.yabei.R;

public class BlueHeaderView extends RelativeLayout implements View.OnClickListener {
    private TextView tvTitle;
    private RelativeLayout rlRoot;
    private ImageView btnCalculator;
    private ImageView ivIcon;
    private TextView tvBtn;
    private ImageView ivBack;
    private FrameLayout frBack;
    /**
     * Stays null until bind(), and onClick checks for null, so an unbound back tap is ignored.
     */
    private Activity activity = null;

    public BlueHeaderView(Context context) {
        super(context);
        initView(context);
    }


    public BlueHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BlueHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.blue_header_view, this);
        tvTitle = (TextView) view.findViewById(R.id.tv_header_title);
        rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        frBack = (FrameLayout) view.findViewById(R.id.iv_header_back);
        frBack.setOnClickListener(this);
        tvBtn = (TextView) view.findViewById(R.id.tv_header_btn);
        ivIcon = (ImageView) view.findViewById(R.id.icon);
        btnCalculator = (ImageView) view.findViewById(R.id.btn_calculator);
    }


    /**
     * Besides storing the activity, it shows the back area so the tap that finishes it can be
     * made.
     */
    public void bind(Activity activity) {
        this.activity = activity;
        frBack.setVisibility(VISIBLE);
    }

    /**
     * Shows the calculator button and attaches the caller's listener in one step.
     */
    public void bindCalculator(OnClickListener listener) {
        btnCalculator.setVisibility(VISIBLE);
        btnCalculator.setOnClickListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (null != activity) {
            activity.finish();
        }
    }

    public void setBtnOnClickListener(OnClickListener listener) {
        tvBtn.setOnClickListener(listener);
    }

    /**
     * Setting text also makes the button visible, so a header with no text keeps whatever
     * visibility the layout gives it.
     */
    public void setBtnText(String text) {
        tvBtn.setText(text);
        tvBtn.setVisibility(View.VISIBLE);
    }

    public void setIcon(int drawableId) {
        ivIcon.setVisibility(View.VISIBLE);
        ivIcon.setImageResource(drawableId);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * Type 1 gives a dark title and black back icon on white. Every other value falls back to a
     * white title and white back icon on the blue colour.
     */
    public void setType(int itemType) {
        switch (itemType) {
            case 1:
                tvTitle.setTextColor(Color.argb(255, 49, 49, 49));
                ivBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_black));
                rlRoot.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            default:
                tvTitle.setTextColor(Color.argb(255, 255, 255, 255));
                ivBack.setImageDrawable(getResources().getDrawable(R.drawable.icon_back_white));
                rlRoot.setBackgroundColor(getResources().getColor(R.color.blue_v2));
                break;
        }
    }
}
