/*
 * An AppCompat edit text that, in each of its three constructors, swaps its typeface for the bold
 * font file in the app's assets.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class CustomBoldFontEditText extends AppCompatEditText {


    public CustomBoldFontEditText(Context context) {
        super(context);
        init();
    }

    public CustomBoldFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomBoldFontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    /**
     * Loads the font asset anew on every call, so each instance builds its own Typeface; the
     * isInEditMode check keeps the layout editor preview from reading assets.
     */
    public void init() {
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/AlegreyaSC-Bold.ttf");
            setTypeface(tf);
        }
    }
}
