/*
 * Displays a surf report web page, whose URL is read from shared preferences, inside
 * DashboardActivity. Views are bound with ButterKnife in onCreateView and unbound in
 * onDestroyView. Between those, onViewCreated loads the page and sets the toolbar title from the
 * navigation menu. The progress bar stays visible until the web view reports a load through
 * onPageLoad, or is hidden at once when there is no URL or no network.
 */
package com.garlavia.modules.home.surfreport;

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

public class SurfReportFragment extends Fragment implements WizardWebView.OnWebPageLoadListener {
    @BindView(R.id.surf_report_web_view)
    WizardWebView webView;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_surf_report, container, false);
        // The Unbinder kept here is what onDestroyView releases; the bound fields are used from
        // onViewCreated onward.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, which is why onPageLoad checks progress_bar for
        // null.
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setWebView();
        setToolbarTitle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    private void setWebView() {
        String url = SharedPreferenceManager.getInstance().getSurfReportURL();
        // With no saved URL nothing loads, so the progress bar is hidden.
        if (url.length() == 0) {
            progress_bar.setVisibility(View.GONE);
            return;
        }
        // Without a network a toast is shown and nothing is built; the load listener is registered
        // only when a page is built.
        if (AppUtility.isNetworkAvailable(getActivity())) {
            webView.build(url);
            webView.setOnWebPageLoadListener(this);
        } else {
            AppUtility.showToastAtBottom(getActivity(), getString(R.string.network_not_there));
            progress_bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageLoad() {
        // A load callback can arrive after the view is destroyed and unbound, when progress_bar is
        // null again.
        if (progress_bar != null)
            progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the activity's six action-bar items; all six ids must exist in the menu, or
        // findItem returns null and setVisible throws.
        MenuItem item = menu.findItem(R.id.action_direction);
        MenuItem item1 = menu.findItem(R.id.action_settings);
        MenuItem item4 = menu.findItem(R.id.trip_editor_settings);
        MenuItem item2 = menu.findItem(R.id.action_search);
        MenuItem item3 = menu.findItem(R.id.action_done);
        MenuItem sendMenu = menu.findItem(R.id.action_send);

        item3.getActionView();

        item.setVisible(false);
        item1.setVisible(false);
        item2.setVisible(false);
        item4.setVisible(false);
        item3.setVisible(false);
        sendMenu.setVisible(false);

        super.onPrepareOptionsMenu(menu);

    }

    //Sets the toolbar title from the navigation menu item
    public void setToolbarTitle() {
        // Uses the title of the navigation drawer's surf item so the toolbar matches the drawer
        // entry. The host must be DashboardActivity, and its navigation menu must be a
        // NavigationMenu containing nav_surf_title.
        DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
        MenuItem navItem = ((NavigationMenu) dashboardActivity.getNavigationMenu().getMenu()).findItem(R.id.nav_surf_title);
        dashboardActivity.setToolbarTitle(navItem.getTitle().toString());

    }

}
