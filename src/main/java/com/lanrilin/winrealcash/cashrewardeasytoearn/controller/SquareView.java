/*
 * Relative layout that measures itself and its children as a square, sized by the parent's smaller
 * offered dimension.
 */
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
	 * The spec with the smaller size is used for both axes, whatever the two specs' modes.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// This first pass is then repeated by one of the branches below, so every measure runs the
		// parent logic twice.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (MeasureSpec.getSize(heightMeasureSpec) < MeasureSpec.getSize(widthMeasureSpec)) {
			// With a width spec of 400 and a height spec of 300, the height spec is passed for
			// both axes, giving a square of 300.
			super.onMeasure(heightMeasureSpec, heightMeasureSpec);
		} else if (MeasureSpec.getSize(widthMeasureSpec) < MeasureSpec.getSize(heightMeasureSpec)) {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		}else{
			// Equal sizes measure with the specs as given.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}  

}
