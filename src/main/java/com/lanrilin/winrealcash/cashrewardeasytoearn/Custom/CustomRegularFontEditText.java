/*
 * Text field that, outside the layout editor, swaps its typeface for one loaded from the asset
 * fonts/my_font.ttf. All three constructors call init after super, so the font applies however the
 * view is made.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class CustomRegularFontEditText extends AppCompatEditText {


    public CustomRegularFontEditText(Context context) {
        super(context);
        init();
    }

    public CustomRegularFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRegularFontEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    public void init() {
        if (!isInEditMode()) {
            // A new Typeface is created from the asset for each field that is built.
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/my_font.ttf");
            setTypeface(tf);
        }
    }
}
