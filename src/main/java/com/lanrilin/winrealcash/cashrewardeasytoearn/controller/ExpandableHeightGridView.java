/*
 * GridView that lays out every row by changing only its measurement; the constructors just pass
 * through to GridView.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

    public ExpandableHeightGridView(Context context) {
        super(context);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Measures with an almost unbounded height, so every row is laid out and the grid can sit
     * inside a ScrollView without scrolling by itself.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits the 30 bits a MeasureSpec keeps for
        // size, because the top two bits hold the mode. AT_MOST lets the grid take its full height
        // up to that limit.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
