/*
 * Text view set to Ubuntu-Medium from the assets folder; its only constructor takes attributes, so
 * it is built by layout inflation or with an attribute set.
 */
package com.garlavia.utility.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView in the Ubuntu Medium font from the assets.
 */
public class UbuntuMedium extends AppCompatTextView {

    public UbuntuMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Ubuntu-Medium.ttf"));
    }
}
