package com.garlavia.utility.paperfold;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A content page between two paper folds, stacked vertically: the first child is the top fold
 * (the previous page's title), the last child the bottom fold (the next page's title), and what
 * lies between is the page itself, sharing the height the folds leave. The top fold shows unless
 * this is the first page; the bottom fold appears once the reader has reached the end of the
 * page, unless this is the last page. Tapping a fold opens that page through
 * OnPaperFoldOpenListener.
 */
public class SlidingLayout extends LinearLayout {

    private OnPaperFoldOpenListener onPaperFoldOpenListener;
    private boolean lastPage;

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 1; i < getChildCount() - 1; i++) {
            getChildAt(i).setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPaperFoldOpenListener != null) onPaperFoldOpenListener.onPaperOpen(false);
            }
        });
        getChildAt(getChildCount() - 1).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPaperFoldOpenListener != null) onPaperFoldOpenListener.onPaperOpen(true);
            }
        });
        getChildAt(getChildCount() - 1).setVisibility(GONE);
    }

    public void setOnPaperFoldOpenListener(OnPaperFoldOpenListener onPaperFoldOpenListener) {
        this.onPaperFoldOpenListener = onPaperFoldOpenListener;
    }

    /**
     * Shows the bottom fold; called when the page has been read to its end.
     */
    public void toggleBottomHalfFoldView() {
        if (!lastPage) getChildAt(getChildCount() - 1).setVisibility(VISIBLE);
    }

    public void isFirstPage(boolean firstPage) {
        getChildAt(0).setVisibility(firstPage ? GONE : VISIBLE);
    }

    public void isLastPage(boolean lastPage) {
        this.lastPage = lastPage;
        if (lastPage) getChildAt(getChildCount() - 1).setVisibility(GONE);
    }

    public interface OnPaperFoldOpenListener {
        /**
         * @param next true for the next page, false for the previous one
         */
        void onPaperOpen(boolean next);
    }
}
