// Stand-in for rambler's swipe-layout (ru.rambler.libs.swipe_layout): a row whose main view slides
// sideways under a horizontal drag to show the side view behind it. The first child without a
// left/right layout_gravity is the main view; a child with layout_gravity left/start is the left side
// view, any other child the right side view (kept at the right edge). A drag past half a side view's
// width leaves it open; a shorter one springs back.
package ru.rambler.libs.swipe_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private View mainView, leftView, rightView;
    private float downX, downY, startTranslation;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            int gravity = Gravity.getAbsoluteGravity(params.gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.LEFT) {
                leftView = child;
            } else if (mainView == null && gravity != Gravity.RIGHT) {
                mainView = child;
            } else {
                rightView = child;
                params.gravity = (params.gravity == LayoutParams.UNSPECIFIED_GRAVITY ? Gravity.TOP
                        : params.gravity & Gravity.VERTICAL_GRAVITY_MASK) | Gravity.RIGHT;
            }
        }
        if (mainView != null) {
            mainView.bringToFront();
        }
    }

    /** Closes the side view at once. */
    public void reset() {
        if (mainView != null) {
            mainView.animate().cancel();
            mainView.setTranslationX(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            startTranslation = mainView == null ? 0 : mainView.getTranslationX();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mainView == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = mainView.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isHorizontalDrag(event)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float translation = startTranslation + event.getX() - downX;
                    mainView.setTranslationX(Math.max(-width(rightView), Math.min(width(leftView), translation)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float translation = mainView.getTranslationX();
                float target = translation > width(leftView) / 2f ? width(leftView)
                        : translation < -width(rightView) / 2f ? -width(rightView) : 0;
                mainView.animate().translationX(target).setDuration(150).start();
                return true;
        }
        return true;
    }

    private boolean isHorizontalDrag(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        return dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }

    private static int width(View side) {
        return side == null ? 0 : side.getWidth();
    }
}
