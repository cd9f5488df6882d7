/*
 * A text view whose three constructors all call init, which swaps its typeface for the bold font
 * file in the app's assets.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomBoldTextview extends AppCompatTextView{


    public CustomBoldTextview(Context context) {
        super(context);
        init();
    }

    public CustomBoldTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomBoldTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * Each call reads the asset again and makes a new Typeface; when isInEditMode is true, as in
     * the layout preview, the default font stays.
     */
    public void init() {
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/AlegreyaSC-Bold.ttf");
            setTypeface(tf);
        }
    }
}
