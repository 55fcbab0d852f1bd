/*
 * Shows an events web page chosen by the island stored as the app theme, inside a fragment hosted
 * by DashboardActivity. Once the view is created, the toolbar title is taken from the drawer's
 * event item and the URL comes from SharedPreferenceManager. The page loads only when the URL is
 * non-empty and the network is available; onPageLoad hides the progress bar when WizardWebView
 * reports the load. Calling setHasOptionsMenu in onCreate makes onPrepareOptionsMenu run, and it
 * hides six action items.
 */
package com.garlavia.modules.home.events;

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

public class EventsFragment extends Fragment implements WizardWebView.OnWebPageLoadListener {

    /**
     * Set in onCreateView and released in onDestroyView; unbinding sets the bound view fields back
     * to null.
     */
    private Unbinder unbinder;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.surf_report_web_view)
    WizardWebView webView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_surf_report, container, false);

        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle();
        // Runs after binding, so progress_bar and webView are already set when setWebView uses
        // them.
        setWebView();
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on the options-menu callbacks, so onPrepareOptionsMenu is called for this
        // fragment.
        setHasOptionsMenu(true);
    }
    private void setWebView() {
        // Stays empty when the theme matches none of the four cases, and the check below then
        // hides the progress bar instead of loading.
        String url = "";
        String selectIslandName=SharedPreferenceManager.getInstance().getAppTheme();
        // String switches compare exactly: "MAUI" picks the Maui events URL, but "maui" matches no
        // case and leaves url empty.
        switch (selectIslandName) {
            case "OAHU":
                url = SharedPreferenceManager.getInstance().getEventForOahuURL();
                break;

            case "MAUI":
                url = SharedPreferenceManager.getInstance().getEventForMauiURL();
                break;

            case "KAUAI":
                url = SharedPreferenceManager.getInstance().getEventForKauaiURL();
                break;


            case "BIGISLAND":
                url = SharedPreferenceManager.getInstance().getEventForBigIslandURL();
                break;
        }

        // With no URL nothing loads, so the progress bar is hidden.
        if(url.length()==0) {
            progress_bar.setVisibility(View.GONE);
            return;
        }

        // Offline, a toast replaces the page and the progress bar is hidden, so it does not stay
        // visible with nothing loading.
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
        // A load report can arrive after onDestroyView has unbound and cleared progress_bar, hence
        // the null check.
        if (progress_bar != null)
            progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Each of these six IDs must be in the host's menu; findItem returns null for an absent
        // ID, and the calls below would then throw.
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

        // Assumes the host is DashboardActivity; any other host makes this cast throw
        // ClassCastException.
        DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
        NavigationMenu menu = (NavigationMenu) dashboardActivity.getNavigationMenu().getMenu();
        MenuItem menuItem = menu.findItem(R.id.nav_event_title);

        // Reusing the drawer item's title keeps the toolbar text the same as the navigation
        // entry's label.
        dashboardActivity.setToolbarTitle(menuItem.getTitle().toString());
    }
}
