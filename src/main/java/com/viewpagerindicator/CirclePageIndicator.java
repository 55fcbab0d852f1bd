package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.viewpagerindicator.observer.PageSelectedObserver;

/**
 * Draws one circle per page of its ViewPager, centred in a row, with the current page's circle
 * filled in the fill colour and following the pager while it scrolls. It can also turn the pages
 * by itself (auto scroll). Each selected page is announced through PageSelectedObserver.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    /** Paint of the circles of the other pages; an outline until a caller sets another style. */
    public Paint mPaintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int currentPage;
    private float pageOffset;
    private Handler autoScrollHandler;
    private Runnable autoScroll;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        mPaintPageFill.setStyle(Paint.Style.STROKE);
        mPaintPageFill.setColor(Color.LTGRAY);
        paintFill.setColor(Color.WHITE);
    }

    /**
     * Binds to the pager as its page change listener; events are passed on to the listener set
     * with setOnPageChangeListener.
     */
    @SuppressWarnings("deprecation")
    public void setViewPager(ViewPager view) {
        viewPager = view;
        viewPager.setOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** The circles are always drawn centred. */
    public boolean isCentered() {
        return true;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        requestLayout();
        invalidate();
    }

    public void setFillColor(int fillColor) {
        paintFill.setColor(fillColor);
        invalidate();
    }

    /**
     * Moves the pager one page on (back to the first after the last) every intervalMillis until
     * stopAutoScroll; a pager bound later is picked up on the next turn.
     */
    public void startAutoScroll(Context context, final int intervalMillis) {
        stopAutoScroll();
        autoScrollHandler = new Handler(context.getMainLooper());
        autoScroll = new Runnable() {
            @Override
            public void run() {
                int count = pageCount();
                if (count > 0) {
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                }
                autoScrollHandler.postDelayed(this, intervalMillis);
            }
        };
        autoScrollHandler.postDelayed(autoScroll, intervalMillis);
    }

    public void stopAutoScroll() {
        if (autoScrollHandler != null) {
            autoScrollHandler.removeCallbacks(autoScroll);
            autoScrollHandler = null;
        }
    }

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int stroke = (int) Math.ceil(mPaintPageFill.getStrokeWidth()) + 1;
        int width = getPaddingLeft() + getPaddingRight() + (int) (pageCount() * 3 * radius) + stroke;
        int height = getPaddingTop() + getPaddingBottom() + (int) (2 * radius) + 2 * stroke;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float spacing = 3 * radius;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - count * spacing) / 2 + spacing / 2;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int page = 0; page < count; page++) {
            canvas.drawCircle(left + page * spacing, centerY, radius, mPaintPageFill);
        }
        canvas.drawCircle(left + (currentPage + pageOffset) * spacing, centerY, radius, paintFill);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
        if (listener != null) listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        if (pageOffset == 0) {
            currentPage = position;
            invalidate();
        }
        PageSelectedObserver.getSharedInstance().raiseNotification(position);
        if (listener != null) listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) listener.onPageScrollStateChanged(state);
    }
}
