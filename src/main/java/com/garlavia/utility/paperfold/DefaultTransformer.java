/*
 * A page transformer that fades pages and cancels the pager's sideways slide, so pages move
 * vertically instead.
 */
package com.garlavia.utility.paperfold;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(View view, float position) {
        float alpha = 0;
        // Alpha runs from 1 at position 0 down to 0 at position 1 or -1; for example, 0.25 and
        // -0.25 both give 0.75, and pages beyond that range are fully transparent.
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = position + 1;
        }
        view.setAlpha(alpha);
        // Shifting by minus position widths undoes the horizontal offset, so a page at position 1
        // sits in place and is pushed down one full height.
        view.setTranslationX(view.getWidth() * -position);
        float yPosition = position * view.getHeight();
        view.setTranslationY(yPosition);
    }

}
