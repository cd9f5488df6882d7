/*
 * Image view that is always as tall as it is wide: the normal measure runs first, then its
 * measured width is reused as the height.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
	
	public SquareImageView(Context context) {
		super(context);
    }
	
    public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
    
    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	    int width  = getMeasuredWidth();

	    // A 120-pixel-wide result becomes 120x120 whatever height the parent offered.
	    setMeasuredDimension(width, width);

	}

}
