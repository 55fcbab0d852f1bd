/*
 * Finds every view DiningActivity needs in its layout and writes each one into a field of the
 * activity, failing at once if one is missing or has the wrong type. It also routes clicks on the
 * read-more view to onReadMoreClicked. The one-argument constructor searches the window's decor
 * view, so it must run after the activity's content view is set. unbind undoes all of this by
 * clearing the fields and the listener, and it may be called only once.
 */
package com.garlavia.modules.chapters.dining_TYPE_A;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;
import com.garlavia.R;
import com.garlavia.utility.WizardWebView;
import com.garlavia.utility.customtextview.UbuntuMedium;

public class DiningActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value means the bindings have already
     * been cleared.
     */
    private DiningActivity target;

    /**
     * Kept apart from target.readMore so unbind can still reach the view to detach its listener
     * after clearing the activity's fields.
     */
    private View readMoreView;

    @UiThread
    public DiningActivity_ViewBinding(DiningActivity target) {
        // The decor view is the root of the whole window, so any view from the layout given to
        // setContentView can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiningActivity_ViewBinding(final DiningActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
        // class. The quoted text names the field in that error.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.image_view_pager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.circle_indicator, "field 'mIndicator'", CirclePageIndicator.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_layout, "field 'mRecyclerView'", RecyclerView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.sortImage = Utils.findRequiredViewAsType(source, R.id.sort_image, "field 'sortImage'", ImageView.class);
        target.filterImage = Utils.findRequiredViewAsType(source, R.id.filter_image, "field 'filterImage'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sort_layout_included, "field 'sortLayout'", LinearLayout.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout_banner, "field 'relativeLayout'", RelativeLayout.class);
        target.noContentView = Utils.findRequiredViewAsType(source, R.id.no_content_view, "field 'noContentView'", NestedScrollView.class);
        target.content_msg = Utils.findRequiredViewAsType(source, R.id.content_msg, "field 'content_msg'", ImageView.class);
        target.spinner = Utils.findRequiredViewAsType(source, R.id.nav_drop_down, "field 'spinner'", Spinner.class);
        target.sort_text = Utils.findRequiredViewAsType(source, R.id.sort_text, "field 'sort_text'", UbuntuMedium.class);
        target.filter_text = Utils.findRequiredViewAsType(source, R.id.filter_text, "field 'filter_text'", UbuntuMedium.class);
        target.webViewOverView = Utils.findRequiredViewAsType(source, R.id.web_view_overview, "field 'webViewOverView'", WizardWebView.class);
        View view;
        // Found once as a plain View so the same view serves both the readMore field and the click
        // listener, which is why the message names both uses.
        view = Utils.findRequiredView(source, R.id.read_more, "field 'readMore' and method 'onReadMoreClicked'");
        target.readMore = Utils.castView(view, R.id.read_more, "field 'readMore'", TextView.class);
        readMoreView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its reset runs on the next
        // main-thread pass, so a quick double tap calls onReadMoreClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReadMoreClicked();
            }
        });
        target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_view_linear, "field 'webLayout'", CardView.class);
        target.filter_content_msg = Utils.findRequiredViewAsType(source, R.id.filter_content_msg, "field 'filter_content_msg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is cleared, so a second call finds null
        // and throws below.
        DiningActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference keeps the activity's fields from holding the view tree
        // after unbinding.
        target.mViewPager = null;
        target.mIndicator = null;
        target.mRecyclerView = null;
        target.toolbar = null;
        target.sortImage = null;
        target.filterImage = null;
        target.toolbarTitle = null;
        target.appBarLayout = null;
        target.sortLayout = null;
        target.relativeLayout = null;
        target.noContentView = null;
        target.content_msg = null;
        target.spinner = null;
        target.sort_text = null;
        target.filter_text = null;
        target.webViewOverView = null;
        target.readMore = null;
        target.webLayout = null;
        target.filter_content_msg = null;

        // The anonymous listener holds target, so removing it cuts the link from the view back to
        // the activity.
        readMoreView.setOnClickListener(null);
        readMoreView = null;
    }
}
