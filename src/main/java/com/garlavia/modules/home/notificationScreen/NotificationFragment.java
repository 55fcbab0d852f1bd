/*
 * Fragment showing the notification history for one island, filled from a local Realm cache and
 * refreshed from the network. onResume resolves the island: from the id argument when opened by a
 * push, otherwise from DashboardActivity. getNotificationList then starts an API request when
 * online and always asks CachingManager for the cached list, both using the fragment's Realm
 * instance. The cached list comes back as an EventBus event, and onMessageEvent hands it to the
 * adapter. A local broadcast re-requests the list and updates the dashboard's notification
 * counter.
 */
package com.garlavia.modules.home.notificationScreen;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.Models.EventModel;
import com.garlavia.Models.island.WizIslandDetailModel;
import com.garlavia.Models.notification.NotificationDetailModel;
import com.garlavia.Models.notification.NotificationListModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.gcm.GcmPushMessageReceiver;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.home.DashboardActivity;
import com.garlavia.utility.AppUtility;

import io.realm.Realm;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationFragment extends Fragment {
    @BindView(R.id.recycler_view_layout)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.no_notifications)
    ImageView noNotifications;

    /**
     * Set from the GCM_URL argument when opened from a push; otherwise null.
     */
    public String title;


    private Realm realmInstance;
    private Unbinder unbinder;
    /**
     * Stays true until a URL-like push title has been handled once. Each resume before that
     * rebuilds the island from islandID.
     */
    public boolean fromPush = false;
    public String islandID;
    /**
     * Island whose notifications are requested. It is rebuilt on every resume by
     * setNotificationFragmentData and read by the broadcast receiver.
     */
    private WizIslandDetailModel islandDetailModel = null;
    /**
     * Handles the broadcast_notification_action local broadcast. When online and an island with an
     * id is known, it logs an analytics event and requests the list from the API. In every case it
     * updates the dashboard counter 200 ms later.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HashMap<String, Object> props = new HashMap<>();
            if (AppUtility.isNetworkAvailable(getContext())) {
                if (islandDetailModel != null && islandDetailModel.getId() != null) {
                    props.put(MixPanelEventNameConstant.ISLAND_ID_KEY, islandDetailModel.getId());
                    props.put(MixPanelEventNameConstant.DEVICE_ID_KEY, SharedPreferenceManager.getInstance().getDeviceID());
                    MixPanelManager.getInstance(getActivity()).track("notification-history - API Start", props);
                    APIManager.getInstance().onNotificationListRequest(islandDetailModel, getContext(), realmInstance);
                }
            }
            // new Handler() uses the calling thread's looper. Local broadcasts are delivered on
            // the main thread, so the counter update runs there too.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    resetCounter();
                }
            }, 200);
        }
    };

    /**
     * Does nothing once the fragment is detached. The host must be a DashboardActivity, or the
     * cast throws.
     */
    private void resetCounter() {
        if (getActivity() != null) {
            ((DashboardActivity) getActivity()).setNotificationCounter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        islandID = getArguments().getString(AppConstant.ISLAND_ID_KEY);
        // fromPush and title change only when the PUSH_KEY argument is present; otherwise they
        // keep their previous values.
        if (getArguments() != null && getArguments().containsKey(AppConstant.PUSH_KEY)) {
            fromPush = getArguments().getBoolean(AppConstant.PUSH_KEY);
            if (fromPush) {
                title = getArguments().getString(AppConstant.GCM_URL);
            } else
                title = null;
        }
        // Opening this screen removes all of the app's notifications from the status bar.
        NotificationManager notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        View view = inflater.inflate(R.layout.fragment_notification, container, false);

        // The receiver registered here is released in onDestroyView. The Realm instance is kept
        // across views and closed in onDestroy.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter(getActivity().getString(R.string.broadcast_notification_action)));
        // A Realm is opened only when none is held or the held one has been closed.
        if (realmInstance == null || realmInstance.isClosed()) {
            realmInstance = Realm.getDefaultInstance();
        }
        unbinder = ButterKnife.bind(this, view);
        setToolbarTitle();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The counter flag for this island is stored before resetCounter refreshes the dashboard,
        // and only then is data loaded.
        SharedPreferenceManager.getInstance().setNotificationCounter(this.islandID, true);
        resetCounter();
        setNotificationFragmentData();
    }


    /**
     * EventBus delivers every posted EventModel here. Only NotificationListFromCacheResponse is
     * acted on; other names are ignored.
     */
    @Subscribe
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        switch (eventModel.notificationName) {
            case "NotificationListFromCacheResponse":
                initializeNotificationRecyclerView(eventModel);
                break;
        }
    }

    private void setNotificationFragmentData() {
        // From a push, a bare model is built from islandID alone; a missing or empty id leaves it
        // without an id and loads nothing. Otherwise the dashboard's current island is used, and a
        // missing island or id also loads nothing.
        if (fromPush) {
            islandDetailModel = new WizIslandDetailModel();
            if (islandID == null || islandID.length() == 0) {
                return;
            }
            islandDetailModel.setId(islandID);

        } else {
            islandDetailModel = ((DashboardActivity) getActivity()).getIslandDetailModel();
            if (islandDetailModel == null || islandDetailModel.getId() == null) {
                return;
            }
        }

        getNotificationList();
        if (fromPush) {
            if (title != null && (title.contains("http") || title.contains("www.") || title.contains(".com") || title.contains(".in"))) {
                // Cleared before the network check, so an offline attempt is not retried on a
                // later resume.
                fromPush = false;
                if (AppUtility.isNetworkAvailable(getActivity())) {
                    Intent intent = new Intent(getActivity(), NotificationDetailWebView.class);
                    intent.putExtra(GcmPushMessageReceiver.class.getSimpleName(), title);
                    startActivity(intent);
                } else {
                    AppUtility.showToastAtBottom(getActivity(), getString(R.string.network_not_there));
                }
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }


    /**
     * The counter is reset here, alongside closing Realm. The receiver and the EventBus
     * subscription are released in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            // Nulling the field lets a later onCreateView open a fresh instance.
            realmInstance = null;
        }
        SharedPreferenceManager.getInstance().setNotificationCounter(this.islandID, true);
        resetCounter();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        // Each new view registers the receiver and this subscriber once, and EventBus rejects
        // registering the same subscriber twice. Both must therefore be removed here, before the
        // next view registers them again.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Shows either the list or the empty image, then creates the adapter on the first call or
     * passes the list to refreshData. Because refreshData ignores empty lists, the hidden adapter
     * keeps its old rows. The refresh spinner is stopped at the end.
     */
    private void setRecyclerView(List<NotificationDetailModel> list) {
        RecyclerView.Adapter mAdapter = mRecyclerView.getAdapter();
        if (list != null && list.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            noNotifications.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            noNotifications.setVisibility(View.VISIBLE);
        }

        if (mAdapter == null) {
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(llm);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Tells the RecyclerView that item changes do not alter its own size, so it can skip
            // re-measuring itself.
            mRecyclerView.setHasFixedSize(true);
            mAdapter = new NotificationAdapter(list, getActivity());
            mRecyclerView.setAdapter(mAdapter);

        } else {
            NotificationAdapter adapter = (NotificationAdapter) mAdapter;
            adapter.refreshData(list);
        }
        refreshItems();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // All five items must exist in the host's menu, since findItem returns null for a missing
        // id and setVisible would then throw.
        MenuItem item1 = menu.findItem(R.id.action_direction);
        MenuItem item2 = menu.findItem(R.id.trip_editor_settings);
        MenuItem item3 = menu.findItem(R.id.action_settings);
        MenuItem item4 = menu.findItem(R.id.action_send);
        MenuItem item5 = menu.findItem(R.id.action_search);
        item5.setVisible(false);
        item4.setVisible(false);
        item3.setVisible(false);
        item2.setVisible(false);
        item1.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        // A new view starts with the empty image until setRecyclerView receives data.
        if (adapter == null) {
            mRecyclerView.setVisibility(View.GONE);
            noNotifications.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            noNotifications.setVisibility(View.GONE);
        }

        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // When offline, the refresh shows a snackbar and stops the spinner at
                        // once. When online, the spinner stops when the cached-list event reaches
                        // initializeNotificationRecyclerView.
                        if (AppUtility.isNetworkAvailable(getContext())) {
                            getNotificationList();
                        } else {
                            AppUtility.showSnack(mRecyclerView, false);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                    }
                }
        );
    }

    /**
     * Requires the host activity to be a DashboardActivity.
     */
    public void setToolbarTitle() {
        DashboardActivity dashboardActivity = (DashboardActivity) getActivity();
        dashboardActivity.setToolbarTitle(getString(R.string.notification));
    }

    /**
     * Stops the refresh spinner first, then shows the list only if it is non-empty. A null or
     * empty response leaves the current rows and visibility unchanged.
     */
    public void initializeNotificationRecyclerView(EventModel eventModel) {
        refreshItems();
        NotificationListModel list = (NotificationListModel) eventModel.responseObject;
        if (list != null && list.getNotificationDetailModelRealmList().size() != 0) {
            setRecyclerView(list.getNotificationDetailModelRealmList());
        }
    }

    private void refreshItems() {
        // Load complete
        onItemsLoadComplete();
    }

    private void onItemsLoadComplete() {
        // Stop refresh animation
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The API request runs only when online, but the cache read always runs, so cached rows still
     * appear offline. The analytics island id comes from the stored clicked-island id, not from
     * islandDetailModel.
     */
    private void getNotificationList() {
        if (AppUtility.isNetworkAvailable(getContext())) {
            HashMap<String, Object> props = new HashMap<>();
            props.put(MixPanelEventNameConstant.ISLAND_ID_KEY, SharedPreferenceManager.getInstance().getClickedIslandId());
            props.put(MixPanelEventNameConstant.DEVICE_ID_KEY, SharedPreferenceManager.getInstance().getDeviceID());
            MixPanelManager.getInstance(getActivity()).track("notification-history - API Start", props);
            APIManager.getInstance().onNotificationListRequest(islandDetailModel, getContext(), realmInstance);
        }
        CachingManager.getDefaultInstance().getAllNotificationList(islandDetailModel, realmInstance);
    }
}
