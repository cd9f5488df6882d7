/*
 * Linear layout measured as a square whose side is the smaller of the parent's two offered sizes.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {
    
    public SquareLinearLayout(Context context) {
        super(context);
    }
  
    public SquareLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public SquareLinearLayout(Context context, AttributeSet attrs) {
    	super(context, attrs);
    }
    
    @Override 
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// Children are measured with the width spec on both axes before the final size is set.
    	super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Spec sizes are read regardless of mode; with width 300 and height 200 the side becomes
        // 200, giving 200x200.
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (width > height) {            
            width = height;
        }
        setMeasuredDimension(width, width);
    }
    
}
