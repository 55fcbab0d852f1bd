/*
 * Wraps a design-library BottomSheetBehavior built from the same context and attributes, and
 * forwards every layout, touch, nested-scroll and saved-state call to it. State numbers are
 * translated through two lookup tables: setState maps outward before calling the wrapped
 * behaviour, and each state change it reports is mapped back before reaching the registered
 * callbacks. Callers get the instance through from, which requires the view's CoordinatorLayout
 * params to hold this behaviour.
 */
package com.garlavia.utility.cordinatorLayoutEffect;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet behaviour (declared as app:layout_behavior on the sheet inside a CoordinatorLayout)
 * numbering its states like Google Maps' sheet: 1 dragging, 2 settling, 3 anchor point,
 * 4 expanded, 5 collapsed, 6 hidden. Dragging, settling and flinging are done by the design
 * library's BottomSheetBehavior, built from the same XML attributes (peek height, hideable).
 */
public class BottomSheetBehaviorGoogleMapsLike<V extends View> extends CoordinatorLayout.Behavior<V> {

    /** This class's state number for each BottomSheetBehavior state (index), and back. */
    private static final int[] FROM_SUPPORT = {0, 1, 2, 4, 5, 6, 3};
    /**
     * Maps this class's numbers to BottomSheetBehavior's: setState(3), the anchor point, sends 6,
     * and setState(4), expanded, sends 3; the two tables are inverses of each other.
     */
    private static final int[] TO_SUPPORT = {0, 1, 2, 6, 3, 4, 5};

    private final BottomSheetBehavior<V> sheet;
    /**
     * Callbacks in registration order; no method here removes one.
     */
    private final List<BottomSheetCallback> callbacks = new ArrayList<>();

    public BottomSheetBehaviorGoogleMapsLike(Context context, AttributeSet attrs) {
        super(context, attrs);
        sheet = new BottomSheetBehavior<>(context, attrs);
        // The wrapped behaviour takes a single callback, so this one fans each event out to every
        // registered callback.
        sheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Iterating over a copy lets a callback register another during delivery without a
                // ConcurrentModificationException; the new one receives events from the next one
                // on.
                for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                    // newState is in the library's numbering, e.g. its 4 (collapsed) reaches
                    // callbacks as 5.
                    callback.onStateChanged(bottomSheet, FROM_SUPPORT[newState]);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                for (BottomSheetCallback callback : new ArrayList<>(callbacks)) {
                    // Slide offsets pass through unchanged.
                    callback.onSlide(bottomSheet, slideOffset);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehaviorGoogleMapsLike<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Throws unless the view's params are CoordinatorLayout params carrying this class; a
        // plain BottomSheetBehavior is rejected as well.
        if (!(params instanceof CoordinatorLayout.LayoutParams)
                || !(((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehaviorGoogleMapsLike)) {
            throw new IllegalArgumentException("The view does not have a BottomSheetBehaviorGoogleMapsLike");
        }
        return (BottomSheetBehaviorGoogleMapsLike<V>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
        callbacks.add(callback);
    }

    public void setState(int state) {
        // A state outside 0 to 6 throws ArrayIndexOutOfBoundsException before reaching the wrapped
        // behaviour.
        sheet.setState(TO_SUPPORT[state]);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Positioning is left entirely to the wrapped behaviour, which places the sheet by its own
        // state and peek height.
        return sheet.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return sheet.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        return sheet.onTouchEvent(parent, child, event);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, V child, View directTarget, View target, int axes, int type) {
        return sheet.onStartNestedScroll(parent, child, directTarget, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout parent, V child, View target, int dx, int dy, int[] consumed, int type) {
        sheet.onNestedPreScroll(parent, child, target, dx, dy, consumed, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, V child, View target, int type) {
        sheet.onStopNestedScroll(parent, child, target, type);
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout parent, V child, View target, float velocityX, float velocityY) {
        return sheet.onNestedPreFling(parent, child, target, velocityX, velocityY);
    }

    @Override
    public Parcelable onSaveInstanceState(CoordinatorLayout parent, V child) {
        // The saved state is the wrapped behaviour's own, so restoring puts the sheet back in the
        // same library state.
        return sheet.onSaveInstanceState(parent, child);
    }

    @Override
    public void onRestoreInstanceState(CoordinatorLayout parent, V child, Parcelable state) {
        sheet.onRestoreInstanceState(parent, child, state);
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }
}
