/*
 * Loads the FAQ page whose URL is stored in SharedPreferenceManager into a bound web view and
 * titles the host's upper toolbar from the drawer's FAQ item. Binding happens in onCreateView.
 * onViewCreated starts the load and then sets the title, and onDestroyView unbinds. Loading is
 * skipped, with the progress bar hidden, when the URL is empty or there is no network. Otherwise
 * onPageLoad hides the bar once WizardWebView reports the page. setHasOptionsMenu in onCreate lets
 * onPrepareOptionsMenu hide six action items.
 */
package com.garlavia.modules.home.faq;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.internal.NavigationMenu;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.R;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.home.DashboardActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.WizardWebView;

public class FAQFragment extends Fragment implements WizardWebView.OnWebPageLoadListener {

    /**
     * Holds the binding from onCreateView until onDestroyView; unbinding clears progress_bar and
     * webView.
     */
    private Unbinder unbinder;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.surf_report_web_view)
    WizardWebView webView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the same web-view layout as the events and banner fragments, so the IDs bound above
        // come from that layout.
        View view = inflater.inflate(R.layout.fragment_surf_report, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts before the title is set; both run after binding, so the bound views are
        // ready.
        setWebView();
        setToolbarTitle();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onPrepareOptionsMenu would not be invoked for this fragment.
        setHasOptionsMenu(true);
    }

    private void setWebView() {
        String url = SharedPreferenceManager.getInstance().getFAQUrl();
        // An empty URL loads nothing, so the progress bar is hidden.
        if(url.length()==0) {
            progress_bar.setVisibility(View.GONE);
            return;
        }

        // Offline, the user gets a toast and the progress bar is hidden instead of waiting for a
        // load that never starts.
        if(AppUtility.isNetworkAvailable(getActivity())) {
            webView.build(url);
            webView.setOnWebPageLoadListener(this);
        } else {
            AppUtility.showToastAtBottom(getActivity(), getString(R.string.network_not_there));
            progress_bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageLoad() {
        // The check covers a load report that arrives after onDestroyView has unbound and nulled
        // progress_bar.
        if (progress_bar != null)
            progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Each of these IDs must be present in the host's menu, since findItem returns null for a
        // missing one and the calls below would throw.
        MenuItem item_settings = menu.findItem(R.id.action_direction);
        MenuItem item_add_trip = menu.findItem(R.id.action_settings);
        MenuItem item_trip_editor_settings = menu.findItem(R.id.trip_editor_settings);
        MenuItem item_search = menu.findItem(R.id.action_search);
        MenuItem item_done = menu.findItem(R.id.action_done);
        MenuItem item_send = menu.findItem(R.id.action_send);

        item_done.getActionView();

        item_settings.setVisible(false);
        item_add_trip.setVisible(false);
        item_search.setVisible(false);
        item_trip_editor_settings.setVisible(false);
        item_done.setVisible(false);
        item_send.setVisible(false);

        super.onPrepareOptionsMenu(menu);
    }

    public void setToolbarTitle() {
        // The host must be DashboardActivity or this cast throws, and its navigation menu must be
        // a NavigationMenu.
        DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
        NavigationMenu menu = (NavigationMenu) dashboardActivity.getNavigationMenu().getMenu();
        MenuItem menuItem = menu.findItem(R.id.nav_faq_title);
        // Unlike the events fragment, the title goes to the upper toolbar through
        // setUpperToolbarTitle, using the drawer item's FAQ label.
        dashboardActivity.setUpperToolbarTitle(menuItem.getTitle().toString());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Null only if onCreateView never bound the view; the check keeps teardown from throwing
        // in that case.
        if (unbinder != null)
            unbinder.unbind();
    }
}
