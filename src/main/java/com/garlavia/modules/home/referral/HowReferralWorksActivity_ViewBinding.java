/*
 * View binding for HowReferralWorksActivity. It fills the header layout field and routes back
 * arrow clicks to onOptionsClicked. The back arrow view is kept in a field so that unbind can
 * detach its listener later, and unbind may be called only once.
 */
package com.garlavia.modules.home.referral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlavia.R;

public class HowReferralWorksActivity_ViewBinding implements Unbinder {
    private HowReferralWorksActivity target;

    /**
     * Holds the back arrow view so that unbind can remove its click listener.
     */
    private View view2131296338;

    @UiThread
    public HowReferralWorksActivity_ViewBinding(HowReferralWorksActivity target) {
        // When no root view is given, the activity's decor view is used as the root for the
        // lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HowReferralWorksActivity_ViewBinding(final HowReferralWorksActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails at once if the view is missing or has another type, rather than leaving
        // the field null.
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.how_it_works_layout, "field 'headerLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_arrow_button, "method 'onOptionsClicked'");
        view2131296338 = view;
        // The debouncing listener ignores a quick second tap, so finish() is not triggered twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionsClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HowReferralWorksActivity target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerLayout = null;

        view2131296338.setOnClickListener(null);
        view2131296338 = null;
    }
}
