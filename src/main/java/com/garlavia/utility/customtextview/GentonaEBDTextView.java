/*
 * Text view that replaces the typeface from its layout with Gentona-ExtraBold read from the assets
 * folder; the font file is loaded again for every view created.
 */
package com.garlavia.utility.customtextview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * TextView in the Gentona ExtraBold font from the assets.
 */
public class GentonaEBDTextView extends AppCompatTextView {

    public GentonaEBDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Gentona-ExtraBold.ttf"));
    }
}
