/*
 * Loads the URL returned by SharedPreferenceManager's getClickedMenuUrl into a bound web view,
 * with a progress bar shown until the page reports it has loaded. Unlike the events and FAQ
 * fragments, it sets no toolbar title. The view is bound in onCreateView, loading starts in
 * onViewCreated, and the binding is released in onDestroyView. setHasOptionsMenu in onCreate lets
 * onPrepareOptionsMenu hide six action items.
 */
package com.garlavia.modules.home.extraMenuWebView;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.WizardWebView;

public class WebViewForDynamicBannerAndMenu extends Fragment implements WizardWebView.OnWebPageLoadListener {

    private Unbinder unbinder;

    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.surf_report_web_view)
    WizardWebView webView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_surf_report, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has finished by this point, so setWebView can touch progress_bar and webView.
        setWebView();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
    }

    /**
     * Public, but it uses the bound views without null checks, so it works only between
     * onCreateView and onDestroyView.
     */
    public void setWebView() {
        // Shown before the checks; an empty URL hides it again.
        progress_bar.setVisibility(View.VISIBLE);
        // The stored URL is read fresh on each call, so a reload picks up whatever value is
        // current.
        String url = SharedPreferenceManager.getInstance().getClickedMenuUrl();
        if (url.length() == 0) {
            progress_bar.setVisibility(View.GONE);
            return;
        }
        // Loading needs a network; without one, a toast is shown and the progress bar is hidden
        // rather than left spinning.
        if (AppUtility.isNetworkAvailable(getActivity())) {

            webView.build(url);
            webView.setOnWebPageLoadListener(this);
        } else {
            AppUtility.showToastAtBottom(getActivity(), getString(R.string.network_not_there));
            progress_bar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // All six IDs must exist in the host's menu, because a missing item comes back null and
        // setVisible would throw.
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

    @Override
    public void onPageLoad() {
        // Guards against a load report that arrives after unbinding has cleared progress_bar.
        if (progress_bar != null)
            progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Skips unbinding if binding never happened, so destroying the view cannot throw here.
        if (unbinder != null)
            unbinder.unbind();
    }

}
