/*
 * View binding for ReferFriendActivity. It fills the header layout and referral URL text view
 * fields and attaches a debouncing click listener to each of the seven clickable views. All seven
 * listeners call the same onOptionsClicked, which uses the view id to choose what to do. Every
 * clickable view is kept in its own field so that unbind can detach its listener and drop the
 * reference, after first clearing the target so that a second unbind throws. Any id passed to
 * @OnClick in the activity needs a matching field, listener and unbind step here.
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
import com.garlavia.utility.customtextview.UbuntuRegular;

public class ReferFriendActivity_ViewBinding implements Unbinder {
    private ReferFriendActivity target;

    /**
     * One field for each clickable view, in the same order the listeners are attached, so that
     * unbind can remove each listener.
     */
    private View view2131296338;
    private View view2131296537;
    private View view2131296432;
    private View view2131296755;
    private View view2131296519;
    private View view2131296486;
    private View view2131297067;

    @UiThread
    public ReferFriendActivity_ViewBinding(ReferFriendActivity target) {
        // When no root view is given, the activity's decor view is used as the root for every
        // lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReferFriendActivity_ViewBinding(final ReferFriendActivity target, View source) {
        this.target = target;

        View view;
        // Both field lookups fail at once if a view is missing or has the wrong type, rather than
        // leaving the field null.
        target.referralUrlTextView = Utils.findRequiredViewAsType(source, R.id.referral_url_text_view, "field 'referralUrlTextView'", UbuntuRegular.class);
        target.headerLayout = Utils.findRequiredViewAsType(source, R.id.refer_friend_header_layout, "field 'headerLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_arrow_button, "method 'onOptionsClicked'");
        view2131296338 = view;
        // The debouncing listener drops a quick repeat tap, so one tap does not, for example, open
        // two share choosers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionsClicked(p0);
            }
        });
        // Each later block reuses the local view variable but saves the view in its own field
        // before attaching the listener.
        view = Utils.findRequiredView(source, R.id.how_it_works_text_view, "method 'onOptionsClicked'");
        view2131296537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_url_text_view, "method 'onOptionsClicked'");
        view2131296432 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_text_view, "method 'onOptionsClicked'");
        view2131296755 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.gmail_text_view, "method 'onOptionsClicked'");
        view2131296519 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.facebook_text_view, "method 'onOptionsClicked'");
        view2131296486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onOptionsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.whatsapp_text_view, "method 'onOptionsClicked'");
        view2131297067 = view;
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
        ReferFriendActivity target = this.target;
        // Target is cleared first, so a second unbind throws rather than running the teardown
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.referralUrlTextView = null;
        target.headerLayout = null;

        // Each listener is removed before its field is nulled, so the view keeps no reference back
        // to the activity.
        view2131296338.setOnClickListener(null);
        view2131296338 = null;
        view2131296537.setOnClickListener(null);
        view2131296537 = null;
        view2131296432.setOnClickListener(null);
        view2131296432 = null;
        view2131296755.setOnClickListener(null);
        view2131296755 = null;
        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131296486.setOnClickListener(null);
        view2131296486 = null;
        view2131297067.setOnClickListener(null);
        view2131297067 = null;
    }
}
