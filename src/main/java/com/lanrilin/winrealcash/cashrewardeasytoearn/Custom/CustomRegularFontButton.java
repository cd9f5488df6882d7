/*
 * Button that, in a running app, draws its text with a font loaded from the asset
 * fonts/my_font.ttf. Every constructor ends in init, so buttons inflated from XML and buttons
 * built in code get the font alike.
 */
package com.lanrilin.winrealcash.cashrewardeasytoearn.Custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class CustomRegularFontButton extends AppCompatButton {


    public CustomRegularFontButton(Context context) {
        super(context);
        init();
    }

    public CustomRegularFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomRegularFontButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    public void init() {
        // The layout editor preview skips the asset load and keeps the default typeface.
        if (!isInEditMode()) {
            Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/my_font.ttf");
            setTypeface(tf);
        }
    }
}
