/*
 * A nested scroll view that, when setScrollViewBehaviour is called, checks its scroll position and
 * tells a registered listener whether the bottom or the top of the content is reached, or that
 * neither is. Nothing in the class calls that method itself, so the owner must call it after
 * scrolling. Without a listener the call does nothing.
 */
package com.garlavia.utility.paperfold;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

public class WizNestedScrollView extends NestedScrollView {
    private OnScrollReachedThreshold onScrollReachedThreshold;
    /**
     * Distance in pixels from both ends that must be exceeded before both papers are hidden.
     */
    private final int THRESHOLD_SCROLL = 8;

    public WizNestedScrollView(Context context) {
        super(context);
    }

    public WizNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WizNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    // Notifies the listener whether the bottom, the top or neither end of the content is reached
    public void setScrollViewBehaviour() {
        int currentScrollY = getScrollY();
        if (onScrollReachedThreshold != null) {
            // Measures against the last child, so the view needs at least one child once a
            // listener is set.
            View view = (View) getChildAt(getChildCount() - 1);
            // Pixels of the last child still below the visible area; for example, bottom 1000,
            // height 600 and scroll 400 give 0, so the bottom counts as reached.
            int scrollViewDiff = view.getBottom() - (getHeight() + getScrollY());
            // The bottom check comes first, so content shorter than the view reports the bottom
            // rather than the top. Within 1 to 7 pixels of either end, no callback fires.
            if (scrollViewDiff <= 0) {
                onScrollReachedThreshold.downPaperShouldVisible();
            } else if (currentScrollY <= 0) {
                onScrollReachedThreshold.upPaperShouldVisible();
            } else if (scrollViewDiff >= THRESHOLD_SCROLL && currentScrollY >= THRESHOLD_SCROLL) {
                // hide both papers
                onScrollReachedThreshold.hideBothPaperVisible();
            }
        }
    }

    public void triggerFakeScroll() {
    }

    public void setOnScrollReachedThreshold(OnScrollReachedThreshold onScrollReachedThreshold) {
        this.onScrollReachedThreshold = onScrollReachedThreshold;
    }

    public interface OnScrollReachedThreshold {
        void downPaperShouldVisible();

        void upPaperShouldVisible();

        void hideBothPaperVisible();
    }
}
