/*
 * Shows the trip plans for the current island in a list backed by a live Realm query, and shows a
 * "create now" prompt instead when there are none. onCreateView opens a Realm instance and binds
 * the views. onViewCreated then sets the toolbar title and runs the query, registering this
 * fragment as change listener and handing the results to TripPlannerAdapter. onDestroyView undoes
 * this in reverse: listeners first, then Realm, then bindings. Row taps and both create buttons go
 * through onItemSelected, which opens a plan's content or asks DashboardActivity to show the
 * add-trip view.
 */
package com.garlavia.modules.home.tripplanner;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.internal.NavigationMenu;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.tripmodel.TripPlanDetailModel;
import com.garlavia.R;
import com.garlavia.managers.FragmentTabViewManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.modules.chapters.activities_TYPE_B.CommonSightActivityContentDetail;
import com.garlavia.modules.home.DashboardActivity;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class TripPlannerFragment extends Fragment implements RealmChangeListener<RealmResults<TripPlanDetailModel>>, TripPlannerAdapter.OnRowItemSelectedListener {
    @BindView(R.id.trip_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.create_now_button_linear_layout)
    CardView createNow;
    @BindView(R.id.create_now_layout)
    LinearLayout createNowLayout;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;
    private TripPlannerAdapter tripPlannerAdapter;
    /**
     * Live results tied to realmInstance; they stay valid only while that instance is open.
     */
    private RealmResults<TripPlanDetailModel> arrayList;
    private Realm realmInstance;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onPrepareOptionsMenu is not called for this fragment, and the host
        // menu would keep its other items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trip_planner, container, false);
        // Opened here so that the query in onFragmentInitialized has a Realm to read from; it must
        // be closed in onDestroyView or the instance leaks.
        realmInstance = Realm.getDefaultInstance();
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed before the Realm is closed, because the results belong to that
        // instance.
        if (arrayList != null) {
            arrayList.removeChangeListeners();
            arrayList = null;
        }
        if (realmInstance != null) {
            realmInstance.close();
            realmInstance = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Each setVisible below is called without a null check, so the host menu must contain all
        // six ids.
        MenuItem itemDirection = menu.findItem(R.id.action_direction);
        MenuItem itemSetting = menu.findItem(R.id.action_settings);
        MenuItem itemTrip = menu.findItem(R.id.trip_editor_settings);
        MenuItem itemSearch = menu.findItem(R.id.action_search);
        MenuItem itemDone = menu.findItem(R.id.action_done);
        MenuItem itemShare = menu.findItem(R.id.action_send);
        itemShare.setVisible(false);
        itemDirection.setVisible(false);
        itemSetting.setVisible(false);
        itemSearch.setVisible(false);
        itemDone.setVisible(false);
        // Only the trip editor settings item stays visible while this screen is shown.
        itemTrip.setVisible(true);


        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle();
        onFragmentInitialized();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs after the views are bound and realmInstance is open, because it uses both.
     */
    private void onFragmentInitialized() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Item changes here do not change the RecyclerView's own size, so it can skip a full
        // relayout on each change.
        mRecyclerView.setHasFixedSize(true);
        // The query is filtered by DashboardActivity.isLandId, so only plans for that island are
        // listed.
        arrayList = CachingManager.getDefaultInstance().getAllTrip(realmInstance, DashboardActivity.isLandId);
        // From here on, onChange receives every change to these results until onDestroyView
        // removes the listener.
        arrayList.addChangeListener(this);
        tripPlannerAdapter = new TripPlannerAdapter(arrayList, realmInstance);
        tripPlannerAdapter.setItemSelectedListener(this);
        mRecyclerView.setAdapter(tripPlannerAdapter);
    }

    public void setToolbarTitle() {
        // The cast requires a DashboardActivity host; the title is read from the drawer menu item
        // so the toolbar shows the same label.
        DashboardActivity activity = (DashboardActivity) getActivity();
        String title = ((NavigationMenu) activity.getNavigationMenu().getMenu()).findItem(R.id.nav_trip_planner_title).getTitle().toString();
        activity.setToolbarTitle(title);
    }

    /**
     * Both buttons start a new plan by passing null, which onItemSelected routes to the add-trip
     * view.
     */
    @OnClick({R.id.create_now_button_linear_layout, R.id.createtrip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_now_button_linear_layout:
            case R.id.createtrip:
                onItemSelected(null);
                break;
        }
    }

    @Override
    public void onChange(RealmResults<TripPlanDetailModel> element) {
        // Loaded, non-empty results show the list and hide the prompt; null, unloaded or empty
        // results do the opposite. For example, deleting the last plan gives size 0 and brings the
        // prompt back. The view null checks cover calls made after bindings are cleared.
        if (element != null && (element.isLoaded() && element.size() > 0)) {
            if (mRecyclerView != null && createNowLayout != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
                createNowLayout.setVisibility(View.GONE);
            }
            if (tripPlannerAdapter != null) {
                tripPlannerAdapter.refreshData(element);

            }
        } else {
            if (mRecyclerView != null && createNowLayout != null) {
                mRecyclerView.setVisibility(View.GONE);
                createNowLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onItemSelected(TripPlanDetailModel planDetailModel) {
        // A plan with content opens that content. A template type equal to "TYPE_A" goes to the
        // tab manager; any other type starts the detail activity with the content id.
        if (planDetailModel != null && planDetailModel.getContentModel() != null) {

            WizContentModel item = planDetailModel.getContentModel();
            if (item.getTemplateType().equals("TYPE_A")) {

                FragmentTabViewManager.getDefaultInstance().initializeFragmentTabs(item, getContext());
            } else {
                Intent intent = new Intent(getActivity(), CommonSightActivityContentDetail.class);
                intent.putExtra("forActivityContentDetailOverview", item.getContentId());
                getActivity().startActivity(intent);


            }
        } else if (getActivity() != null && getActivity() instanceof DashboardActivity) {
            DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
            dashboardActivity.showAddTripPlannerView(planDetailModel);

        }
    }
}
