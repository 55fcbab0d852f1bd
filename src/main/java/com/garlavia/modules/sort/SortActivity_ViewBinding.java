/*
 * Binds the views of SortActivity's layout into its fields and sends clicks on four rows to the
 * activity's single onViewClicked handler. The constructor looks up each required view by id and
 * casts it where the field has a type. It keeps each clickable view in a private field so that
 * unbind can later detach its listener. unbind nulls the activity's view fields and its own
 * references; a second call throws IllegalStateException.
 */
package com.garlavia.modules.sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;
import com.garlavia.utility.customtextview.UbuntuMedium;

/**
 * A {@link SortActivity_ViewBinding} class implements the code of Binding {@link SortActivity}.
 */
public class SortActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private SortActivity target;

    /**
     * Clickable views are held only so that unbind can clear their listeners.
     */
    private View view2131821553;

    private View view2131821556;

    private View view2131821559;

    private View view2131821562;

    @UiThread
    public SortActivity_ViewBinding(SortActivity target) {
        // Searches the window's decor view for every id, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SortActivity_ViewBinding(final SortActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with the description string in its message, if the id is
        // absent; castView throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.alphabetic_row, "field 'alphabeticRow' and method 'onViewClicked'");
        target.alphabeticRow = Utils.castView(view, R.id.alphabetic_row, "field 'alphabeticRow'", LinearLayout.class);
        view2131821553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four rows share this handler, so the activity tells them apart by
                // clickedView's id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.distance_row, "field 'distanceRow' and method 'onViewClicked'");
        target.distanceRow = Utils.castView(view, R.id.distance_row, "field 'distanceRow'", LinearLayout.class);
        view2131821556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.cost_row, "field 'costRow' and method 'onViewClicked'");
        target.costRow = Utils.castView(view, R.id.cost_row, "field 'costRow'", LinearLayout.class);
        view2131821559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The arrows, reveal view and sort text only fill fields and take no clicks, so no view
        // reference is kept for them.
        target.alphabeticArrow = Utils.findRequiredViewAsType(source, R.id.alphabetic_arrow, "field 'alphabeticArrow'", ImageView.class);
        target.distanceArrow = Utils.findRequiredViewAsType(source, R.id.distance_arrow, "field 'distanceArrow'", ImageView.class);
        target.costArrow = Utils.findRequiredViewAsType(source, R.id.cost_arrow, "field 'costArrow'", ImageView.class);
        target.mRevealView = Utils.findRequiredViewAsType(source, R.id.mRevealView, "field 'mRevealView'", LinearLayout.class);
        target.sortText = Utils.findRequiredViewAsType(source, R.id.sortText, "field 'sortText'", UbuntuMedium.class);
        // The clear row has no field in the activity and is bound only for its click.
        view = Utils.findRequiredView(source, R.id.clear_row, "method 'onViewClicked'");
        view2131821562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SortActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other fields makes any later call fail at the check above.
        this.target = null;

        target.alphabeticRow = null;
        target.distanceRow = null;
        target.costRow = null;
        target.alphabeticArrow = null;
        target.distanceArrow = null;
        target.costArrow = null;
        target.mRevealView = null;
        target.sortText = null;

        // Removing the listeners drops the anonymous classes, which reach the activity through the
        // captured target.
        view2131821553.setOnClickListener(null);
        view2131821553 = null;
        view2131821556.setOnClickListener(null);
        view2131821556 = null;
        view2131821559.setOnClickListener(null);
        view2131821559 = null;
        view2131821562.setOnClickListener(null);
        view2131821562 = null;
    }
}
