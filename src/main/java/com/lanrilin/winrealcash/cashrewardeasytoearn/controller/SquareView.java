package com.lanrilin.winrealcash.cashrewardeasytoearn.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareView extends RelativeLayout {

	public SquareView(Context context) {
		super(context);
	}
	
	public SquareView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public SquareView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	} 
	
	/**
	 * Raw spec ints are compared with their mode bits included. The smaller value means the
	 * smaller size only when both specs share a mode.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Whichever branch runs replaces the result of the first measure.
		if (heightMeasureSpec < widthMeasureSpec) {
			super.onMeasure(heightMeasureSpec, heightMeasureSpec);
		} else if (widthMeasureSpec < heightMeasureSpec) {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		}else{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}  

}
