package com.elvino.yabei.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class  GridSpacingItemDecoration extends RecyclerView.ItemDecoration{
    private int leftSpacing;//左边距
    private int bottomSpacing;//底部间距，px

    private int spanCount;
    public GridSpacingItemDecoration( int leftSpacing,int bottomSpacing, int spanCount) {
        this.leftSpacing = leftSpacing;
        this.bottomSpacing = bottomSpacing;
        this.spanCount = spanCount;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
       outRect.left = leftSpacing;//像素
       outRect.bottom=bottomSpacing;
       // This check must come before the modulo. With -1, any value % -1 is 0, so every left
       // offset would be cleared. A spanCount of 0 would throw ArithmeticException.
       if(spanCount==-1){//设置为-1则不是GridLayout
           return;
       }

        // When the adapter position is a multiple of spanCount, the left offset is cleared. With spanCount
        // 2, the values 0, 2 and 4 get 0.
        if (parent.getChildAdapterPosition(view)%spanCount == 0){//每行第一个不设置leftSpacing
            outRect.left=0;
        }
    }
}
