/*
 * Shows the static settings layout inside DashboardActivity, sets the toolbar title to the
 * settings string, and hides the activity's action-bar items while it is shown.
 */
package com.garlavia.modules.home.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.garlavia.R;
import com.garlavia.modules.home.DashboardActivity;

public class SettingFragment extends Fragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu below would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it; the fragment manager adds it to container.
        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Each item is looked up by id and hidden, so the activity's menu must contain all six
        // ids, or findItem returns null and setVisible throws.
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

    //Sets the toolbar title to the settings title
    public void setToolbarTitle() {
        // The cast assumes the host is DashboardActivity; any other host throws
        // ClassCastException.
        DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
        dashboardActivity.setToolbarTitle(getString(R.string.settings));
    }
}
