/*
 * Activity that shows a notification's web page in a WizardWebView, with a toolbar title taken
 * from the launching intent. onCreate binds the views, configures the toolbar, then loads the URL
 * read from the extra keyed by GcmPushMessageReceiver's simple name. The progress bar stays
 * visible until the web view calls onPageLoad; it is hidden at once when there is no URL or no
 * network. onDestroy detaches the load listener and unbinds the views.
 */
package com.garlavia.modules.home.notificationScreen;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.R;
import com.garlavia.managers.gcm.GcmPushMessageReceiver;
import com.garlavia.modules.chapters.contentDetail.BookingFragment;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.WizardWebView;

public class NotificationDetailWebView extends BaseAppCompactActivity implements WizardWebView.OnWebPageLoadListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.notification_web_view)
    WizardWebView webView;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail_web_view);
        // Binding has to happen before setToolbar and setWebView, because both use the bound
        // toolbar, title, progress bar and web view.
        unbinder = ButterKnife.bind(this);
        setToolbar();
        setWebView();
    }

    /**
     * This method will set all the toolbar related properties.
     */
    public void setToolbar() {
        setSupportActionBar(toolbar);
        setToolBarParent();
        toolbar.inflateMenu(R.menu.type_content_detail_screen);
        toolbarTitle.setVisibility(View.VISIBLE);
        // The title comes from the CONTENT_TITLE extra first, then the push receiver extra, else
        // the app name. A present extra with a null value also falls back to the app name. When
        // opened from NotificationFragment only the push extra is set, so the title shows the same
        // string that is loaded as the URL.
        if (getIntent != null) {
            if (getIntent.hasExtra("CONTENT_TITLE")) {
                String title = getIntent.getStringExtra("CONTENT_TITLE");
                toolbarTitle.setText(title == null ? getString(R.string.app_name) : title);
            } else if (getIntent.hasExtra(GcmPushMessageReceiver.class.getSimpleName())) {
                String title = getIntent.getStringExtra(GcmPushMessageReceiver.class.getSimpleName());
                toolbarTitle.setText(title == null ? getString(R.string.app_name) : title);
            } else {
                toolbarTitle.setText(R.string.app_name);
            }
        }

        // Without an action bar, the title and up-button setup below is skipped.
        if (actionBar == null) {
            return;
        }

        // The built-in title is hidden because toolbarTitle displays the text instead.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow is routed through onBackPressed, so the flag set there also applies
        // to it.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * A null or empty URL loads nothing and hides the progress bar. When offline, the bar is
     * hidden and a toast is shown instead.
     */
    private void setWebView() {
        String url = getUrlFromIntent();
        if (url == null || url.length() == 0) {
            progress_bar.setVisibility(View.GONE);
            return;
        }

        if (AppUtility.isNetworkAvailable(this)) {
            // The load listener is attached right after build; onPageLoad then hides the progress
            // bar.
            webView.build(url);
            webView.setOnWebPageLoadListener(this);
        } else {
            progress_bar.setVisibility(View.GONE);
            AppUtility.showToastAtBottom(this, getString(R.string.network_not_there));
        }
    }

    public String getUrlFromIntent() {
        // getStringExtra returns null when the extra is absent, and setWebView treats that as no
        // URL.
        return getIntent.getStringExtra(GcmPushMessageReceiver.class.getSimpleName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getIntent = null;
        // Removing the listener keeps later web view callbacks from reaching this destroyed
        // activity.
        webView.setOnWebPageLoadListener(null);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPageLoad() {
        // Guards against a callback that arrives after unbind has nulled the bound field.
        if (progress_bar != null) {
            progress_bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sets the static BookingFragment.isLoaderShown flag on every back press, including the
        // toolbar up arrow.
        BookingFragment.isLoaderShown = true;
    }
}
