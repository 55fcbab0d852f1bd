/*
 * Runs an island's dashboard: a toolbar, a navigation drawer, and one fragment container where
 * home, events, FAQ, surf report, favourites, notifications, trip planner, feedback and
 * server-defined web pages are added, shown or hidden. onCreate reads the island id from the
 * launching intent and loads its detail model from the Realm cache. It binds the views, then
 * onActivityLaunched builds the toolbar, the drawer and the default home fragment. Chapter lists
 * arrive as EventBus events and go to the HomeScreenFragment found by tag, while stored menu and
 * banner extras add drawer items and banners. selectedId and selectedMenuId track the checked
 * drawer entry across dialogs, map launches and recreation.
 */
package com.garlavia.modules.home;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SubMenu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garlavia.Models.EventModel;
import com.garlavia.Models.ResponseBaseModel;
import com.garlavia.Models.chapters.APIChapterListModel;
import com.garlavia.Models.chapters.WizAppMenuBannerExtrasModel;
import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.Models.chapters.WizIslandMenuModel;
import com.garlavia.Models.island.WizIslandDetailModel;
import com.garlavia.Models.tripmodel.TripPlanDetailModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.AppDelegate;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.download.DownloadManager;
import com.garlavia.managers.gcm.GcmPushMessageReceiver;
import com.garlavia.managers.location.UserLocationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.account.AccountDashActivity;
import com.garlavia.modules.home.events.EventsFragment;
import com.garlavia.modules.home.extraMenuWebView.WebViewForDynamicBannerAndMenu;
import com.garlavia.modules.home.faq.FAQFragment;
import com.garlavia.modules.home.favourites.FavouritesFragment;
import com.garlavia.modules.home.feedback.FeedBackFragment;
import com.garlavia.modules.home.homeScreen.HomeScreenFragment;
import com.garlavia.modules.home.notificationScreen.NotificationFragment;
import com.garlavia.modules.home.notificationScreen.NotificationSettingActivity;
import com.garlavia.modules.home.referral.ReferFriendActivity;
import com.garlavia.modules.home.surfreport.SurfReportFragment;
import com.garlavia.modules.home.tripplanner.AddTripPlannerFragment;
import com.garlavia.modules.home.tripplanner.TripPlannerFragment;
import com.garlavia.modules.map.MapActivity;
import com.garlavia.modules.search.SearchActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.LHTLogger;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.customtextview.MenuItemFont;
import com.garlavia.utility.customtextview.UbuntuRegular;

import io.realm.Realm;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Class to handle all Island Fragments
 */

public class DashboardActivity extends BaseAppCompactActivity implements NavigationView.OnNavigationItemSelectedListener ,HomeScreenFragment.HomeFragmentListener{
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Released in onDestroy so the bound views are no longer referenced after the activity is
     * gone.
     */
    private Unbinder unbinder;
    private Handler handler;
    /**
     * Set from the launching intent's island extra; getIslandFromPush can later replace it with
     * the push extra's value.
     */
    private String islandID;
    /**
     * Opened in onCreate before setDataFromIntent, because that method reads the cache through it;
     * it is also passed to the chapter cache and API calls and is closed in onDestroy.
     */
    private Realm realmInstance;
    /**
     * Starts false, so the map action only shows a "wait, downloading" snackbar until
     * setMapFlagValue(true) is called.
     */
    private boolean isMapEnable = false;
    /**
     * Static, so the loaded island outlives this activity and is shared with any code that reads
     * DashboardActivity.islandDetailModel; it is replaced whenever setDataFromIntent finds an
     * island id.
     */
    public static WizIslandDetailModel islandDetailModel;
    public static String isLandId;
    private MenuItem mapIcon;
    /**
     * The drawer entry that should stay checked. Action-only items (logout, map, manage
     * subscription, refer a friend) never overwrite it, so their dialogs and activities can
     * restore the check here. onSaveInstanceState persists it.
     */
    private int selectedId = 0;
    /**
     * The last tapped drawer entry, action items included; onResume compares it with the map item
     * to detect a return from the map screen.
     */
    private int selectedMenuId = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);setContentView(R.layout.dashboard_activity);
        // The intent is cached in a field for setDataFromIntent and the push helpers. EventBus
        // registration comes before any request below is issued, so onMessageEvent is listening
        // when responses are posted.
        getIntent = getIntent();EventBus.getDefault().register(this);realmInstance = Realm.getDefaultInstance();
        // ButterKnife binding must come before onActivityLaunched and setNotificationCounter,
        // since both use the bound drawer, toolbar and navigation view. setDataFromIntent runs
        // first because onActivityLaunched returns early without an island id.
        setDataFromIntent();unbinder = ButterKnife.bind(this);onActivityLaunched();setNotificationCounter();
        UserLocationManager.getInstance().initiateLocationPreferences(AppDelegate.getApplication());
        selectedId = R.id.nav_island_title;
        selectedMenuId = R.id.nav_island_title;
        // On recreation, the saved id is replayed through onNavigationItemSelected, which reopens
        // that screen. For example, a saved FAQ id makes addFragmentsToDrawerList look up the FAQ
        // fragment by tag, then add it or show it.
        if (savedInstanceState != null) {selectedMenuId = savedInstanceState.getInt("selectedId");
            MenuItem menuItem = navigationView.getMenu().findItem(selectedMenuId);selectedId = selectedMenuId;onNavigationItemSelected(menuItem);} else {
            selectedId = R.id.nav_island_title;selectedMenuId = R.id.nav_island_title;}
        APIManager.getInstance().onChildChapterRequest(DashboardActivity.this);
    }
    /**
     * Refreshes the unread badge on the notification drawer item. It tints the badge with the
     * theme's primary colour when its background is a GradientDrawable, then shows the stored
     * counter for the current island. Nothing happens when the item has no action view.
     */
    public void setNotificationCounter() {
        LinearLayout layout = (LinearLayout) (navigationView.getMenu()
                .findItem(R.id.nav_notification)
                .getActionView());        if (layout != null) {
            UbuntuRegular count = layout.findViewById(R.id.counter);
            Drawable mDrawable = count.getBackground();            if (mDrawable != null && mDrawable instanceof GradientDrawable) {
                GradientDrawable shapeDrawable = (GradientDrawable) mDrawable;
                shapeDrawable.setColor(ContextCompat.getColor(this, WizThemeConstant.getThemePrimaryColor()));
            }
            int counter = SharedPreferenceManager.getInstance().getNotificationCounter(islandID);
            if (counter>0) {
                // Counts above 100 collapse to the max_counter string: 7 shows "7", 100 shows
                // "100", 101 shows the capped text. Zero or negative values hide the badge with
                // INVISIBLE, which keeps its space in the row.
                count.setText((counter >100) ? getString(R.string.max_counter) : String.valueOf(counter));count.setVisibility(View.VISIBLE);
            } else {count.setVisibility(View.INVISIBLE);}
        }
    }
    /**
     * Does nothing when the menu has no manage-subscription item.
     */
    public void hideManageSubscriptionInNavigation() {
        MenuItem menuItem = navigationView.getMenu().findItem(R.id.nav_manage_subscription);
        if (menuItem != null) {menuItem.setVisible(false);}
    }
    /**
     * islandID and the static isLandId copy change only when the island extra is present. The
     * detail model is fetched only for a non-empty id; otherwise the static model keeps whatever
     * value it already had.
     */
    private void setDataFromIntent() {
        if (getIntent.hasExtra(AppConstant.ISLAND_ID_KEY)) {islandID = getIntent.getStringExtra(AppConstant.ISLAND_ID_KEY);isLandId = islandID;}
        if (islandID != null && !islandID.isEmpty()) {
            islandDetailModel = CachingManager.getDefaultInstance().getSingleIslandDetailModel(islandID, realmInstance);
        }
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {return super.onPrepareOptionsMenu(menu);}
    /**
     * Connects the toolbar's drawer icon to the DrawerLayout. Every slide callback hides the soft
     * keyboard and records a drawer analytics event. The activity receives drawer item taps, and
     * the header's home layout closes the activity.
     */
    private void initializeDrawer() {
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                DashboardActivity.this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {super.onDrawerSlide(drawerView, slideOffset);
                AppUtility.hideSoftKeyboard(DashboardActivity.this);
                MixPanelManager.getInstance(DashboardActivity.this).track("Navigation Drawer - Tap", null);
            }
        };
        drawer.setDrawerListener(toggle);toggle.syncState();navigationView.setNavigationItemSelectedListener(this);
        RelativeLayout homeLayout = navigationView.getHeaderView(0).findViewById(R.id.home_layout);homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // homeLayoutClicked finishes the activity, but the analytics event below is still
                // sent in the same click handler.
                homeLayoutClicked();HashMap<String, Object> islandName = new HashMap<>();
                // The island name is only added when islandDetailModel is loaded.
                if (islandDetailModel != null) islandName.put(MixPanelEventNameConstant.ISLAND_NAME_KEY, islandDetailModel.getName());
                MixPanelManager.getInstance(DashboardActivity.this).track("Navigation Home Icon - Tap",islandName);
            }
        });setNavigationDrawerFont(navigationView);
        // Without an island name, the title item keeps the text from the menu resource.
        if (islandDetailModel == null || islandDetailModel.getName() == null || islandDetailModel.getName().length() == 0)return;
        MenuItem title = navigationView.getMenu().findItem(R.id.nav_island_title);
        title.setTitle(AppUtility.toDisplayCase(islandDetailModel.getName().trim()));
    }
    /**
     * Gives callers access to the drawer menu; onResume also uses it to move the checked item.
     */
    public NavigationView getNavigationMenu() {return navigationView;}
    /**
     * A null title means "use the island name", and both paths go through toDisplayCase. With a
     * null title and no usable island name, the toolbar text is left unchanged.
     */
    public void setToolbarTitle(String title) {
        if (title == null) {
            if (islandDetailModel == null ||
                    islandDetailModel.getName() == null ||
                    islandDetailModel.getName().length() == 0)return;
            toolbarTitle.setText(AppUtility.toDisplayCase(islandDetailModel.getName().trim()));
        } else {toolbarTitle.setText(AppUtility.toDisplayCase(title));}
    }
    /**
     * Same fallback rule as setToolbarTitle, but the text is upper-cased rather than
     * display-cased.
     */
    public void setUpperToolbarTitle(String title) {
        if (title == null) {
            if (islandDetailModel == null ||
                    islandDetailModel.getName() == null ||
                    islandDetailModel.getName().length() == 0)return;
            toolbarTitle.setText(islandDetailModel.getName().trim().toUpperCase());
        } else {toolbarTitle.setText(title.toUpperCase());}
    }
    /**
     * Walks the top-level items and one level of sub-menu items, restyling each title. Items
     * nested deeper than one sub-menu level are not visited.
     */
    private void setNavigationDrawerFont(NavigationView navigationView) {
        Menu m = navigationView.getMenu();
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);
            //for applying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);applyFontToMenuItem(subMenuItem);
                }
            }
            applyFontToMenuItem(mi);
        }
    }
    /**
     * Makes the toolbar the support action bar and inflates the drawer menu into it. Without an
     * island name the method returns before the action bar flags are set, so those keep their
     * defaults.
     */
    private void initializeToolBar() {
        setSupportActionBar(toolbar);setToolBarParent();toolbar.inflateMenu(R.menu.home_navigation_drawer);
        if (islandDetailModel == null || islandDetailModel.getName() == null || islandDetailModel.getName().length() == 0) return;
        toolbar.setTitle(AppUtility.toDisplayCase(islandDetailModel.getName().trim()));if (actionBar == null) return;
        actionBar.setDisplayShowHomeEnabled(false);actionBar.setDisplayHomeAsUpEnabled(true);actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setTitle("");actionBar.setSubtitle("");
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_navigation_drawer, menu);
        MenuItem direction      = menu.findItem(R.id.action_direction);
        MenuItem setting        = menu.findItem(R.id.action_settings);
        MenuItem done           = menu.findItem(R.id.action_done);
        MenuItem send           = menu.findItem(R.id.action_send);
        MenuItem tripEditor     = menu.findItem(R.id.trip_editor_settings);
        // Only the map (direction) action is visible on the dashboard. Settings, done, send and
        // trip editor are hidden, and other items such as search keep their resource visibility.
        direction.setVisible(true);setting.setVisible(false);done.setVisible(false);send.setVisible(false);tripEditor.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Each handled action returns true to consume the tap. Unknown ids fall through to the
            // base class.
            case R.id.action_direction:
                requestMapView();return true;
            case R.id.action_settings:
                openNotificationSetting();return true;
            case R.id.action_search:
                // Search opens SearchActivity and records two analytics events: the tap and the
                // search screen.
                Intent intent = new Intent(this, SearchActivity.class);startActivity(intent);MixPanelManager.getInstance(this).track("Home Screen Search - Tap", null);
                MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.SEARCH_SCREEN, null);return true;
            // A null plan opens a blank trip form, because showAddTripPlannerView passes trip id
            // 0.
            case R.id.trip_editor_settings:showAddTripPlannerView(null);return true;
            default:return super.onOptionsItemSelected(item);}
    }
    /**
     * Gated by isMapEnable. When it is false, only a snackbar appears. When it is true,
     * MapActivity starts with island id, name and title extras, each added only when non-empty.
     * The popup and view type are sent as enum ordinals, so the reader must decode them with the
     * same enum order.
     */
    private void requestMapView() {
        if (!isMapEnable) {
            AppUtility.showMessageSnack(toolbar, getString(R.string.wait_downloading));
        } else {
            Intent intent = new Intent(this, MapActivity.class);MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.MAP_SCREEN, null);
            if (islandDetailModel != null) {
                HashMap<String, Object> islandId = new HashMap<>();
                if (islandDetailModel.getId() != null && !islandDetailModel.getId().isEmpty()){
                    intent.putExtra("islandID", islandDetailModel.getId());intent.putExtra(getString(R.string.island_name), getIslandDetailModel().getName());
                    islandId.put(MixPanelEventNameConstant.ISLAND_ID_KEY, islandDetailModel.getId());
                }
                if (islandDetailModel.getName() != null && !islandDetailModel.getName().isEmpty()){
                    intent.putExtra("intentMapTitle", islandDetailModel.getName());islandId.put(MixPanelEventNameConstant.ISLAND_NAME_KEY, islandDetailModel.getName());
                }
                MixPanelManager.getInstance(this).track("Home Screen Map Icon - Tap", islandId);
            }
            intent.putExtra("spinnerDropDown", false);
            intent.putExtra(MapActivity.MAP_POPUP_TYPE, AppConstant.MAP_POPUP_BUBBLE_TYPE.SINGLE_LINE_TYPE.ordinal());
            intent.putExtra(MapActivity.INTENT_MAP_VIEW_TYPE, AppConstant.MAP_VIEW_TYPE.CONTENT_ARRAY_WITH_BUBBLE.ordinal());
            // Request code 121 is shared with moveToRestoredMaps; onActivityResult forwards every
            // result to the home fragment when it is the current fragment.
            startActivityForResult(intent, 121);
        }
    }
    public void openNotificationSetting() {
        Intent intent = new Intent(this, NotificationSettingActivity.class);
        MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.NOTIFICATION_SETTING_SCREEN, null);
        startActivity(intent);
    }
    /**
     * Routes every drawer tap through addFragmentsToDrawerList, then closes the drawer if present.
     * Returning true lets the tapped item show as selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        addFragmentsToDrawerList(item,false);DrawerLayout drawer =(DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer != null) drawer.closeDrawer(GravityCompat.START);return true;
    }
    @Override
    public void getChapterData() {
        setHomeActivityData();
    }
    @Override
    public void getBannerMedia() {

    }
    /**
     * Returns the current islandID, which getIslandFromPush may have replaced.
     */
    public String getIslandIDFromPush() {return islandID;}
    public WizIslandDetailModel getIslandDetailModel() {return islandDetailModel;}
    /**
     * Does nothing until islandDetailModel has been loaded. Banners are filled before the chapter
     * list is requested.
     */
    private void setHomeActivityData() {
        WizIslandDetailModel listModel = islandDetailModel;
        if (listModel == null) return;fillBannerMedia(listModel);
        requestForChapterList(listModel);
    }
    /**
     * Reads the cached chapter list first, then requests a fresh list from the API when the
     * network is available. When offline, only the cache read runs and a connectivity snackbar is
     * shown. The parameter is the island model, not an id string.
     */
    public void requestForChapterList(WizIslandDetailModel islandId) {
        CachingManager.getDefaultInstance().getAllChapterList(islandId,realmInstance,false);
        if (AppUtility.isNetworkAvailable(this)) {
            HashMap<String, Object> islandName = new HashMap<>();
            islandName.put(MixPanelEventNameConstant.ISLAND_ID_KEY, islandId.getId());
            MixPanelManager.getInstance(this).track("chapter-list-request - API Start", islandName);
            APIManager.getInstance().onChapterListRequest(islandId, this,realmInstance);
        } else {AppUtility.showSnack(toolbar, false);}
    }
    /**
     * EventBus subscriber that dispatches on notificationName. Events with other names fall
     * through the switch and are ignored, as is a null event.
     */
    @Subscribe
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel == null) return;
        switch (eventModel.notificationName) {
            case "ChapterListFromCacheResponse":
                // requestObject carries the requested island id. Chapter data is applied only when
                // it matches the loaded island, but menu and banner extras are refreshed for any
                // String id.
                if (eventModel.requestObject != null && eventModel.requestObject instanceof String) {
                    String chapterID = (String) eventModel.requestObject;
                    if (chapterID.equals(islandDetailModel.getId()))onChapterListResponse(eventModel, false);
                    updateMenuAndBanner(eventModel.notificationName);
                }
                break;
            case "ChapterListFromAPIResponse":
                // Same as the cache case, except the data is marked as coming from the API;
                // updateMenuAndBanner uses that event name to decide whether to add drawer items.
                if (eventModel.requestObject != null && eventModel.requestObject instanceof String) {
                    String islandID = (String) eventModel.requestObject;
                    if (islandID.equals(islandDetailModel.getId()))onChapterListResponse(eventModel, true);
                    updateMenuAndBanner(eventModel.notificationName);
                }
                break;
            case "LogoutResponseFromApi":
                // On a successful logout, the user id, session token, theme and notification
                // preferences are cleared. AccountDashActivity then starts with CLEAR_TASK |
                // NEW_TASK, so the old back stack is dropped, and this activity finishes.
                if (eventModel.responseObject != null && ((ResponseBaseModel) eventModel.responseObject).isSuccess()) {
                    SharedPreferenceManager.getInstance().saveUserId("");SharedPreferenceManager.getInstance().saveUserSessionToken("");SharedPreferenceManager.getInstance().setAppTheme(null);
                    SharedPreferenceManager.getInstance().clearNotificationLogoutPreference();
                    Intent intent = new Intent(this, AccountDashActivity.class);
                    MixPanelManager.getInstance(DashboardActivity.this).track(MixPanelEventNameConstant.ACCOUNT_DASH_SCREEN, null);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                } else {ResponseBaseModel errorModel = (ResponseBaseModel) eventModel.responseObject;
                    if (errorModel != null) {
                        String errorMsg = (errorModel.getMessage() != null && errorModel.getMessage().size() > 0) ?
                                errorModel.getMessage().get(0).getMsg() : getString(R.string.internal_server_error);
                        AppUtility.showMessageSnack(toolbar, errorMsg);
                    }
                }
        }
    }
    /**
     * The cast assumes the response object is an APIChapterListModel; a null response is skipped.
     */
    private void onChapterListResponse(EventModel eventModel, boolean isResponseFromAPI) {
        APIChapterListModel chapterListModel = (APIChapterListModel) eventModel.responseObject;
        if (chapterListModel != null) fillChapterList(chapterListModel.getChapterList(), isResponseFromAPI);
    }
    /**
     * Parses the island's stored menu and banner JSON with Gson and returns when parsing yields
     * null. Banner headings are re-posted as a "showBannerOnHomeScreen" event. Drawer items are
     * added when offline, or for any event other than the cache one. For example, an online cache
     * event adds nothing, while an API event or an offline cache event adds items. Parse errors
     * are logged together with the raw JSON.
     */
    private void updateMenuAndBanner(String eventName) {
        try {
            String jsonExtraData = SharedPreferenceManager.getInstance().getAppMenuBannerExtraData(islandID);
            Gson gsonExtras = new Gson();
            WizAppMenuBannerExtrasModel wizExtras = gsonExtras.fromJson(jsonExtraData, WizAppMenuBannerExtrasModel.class);
            if (wizExtras == null) return;
            if (wizExtras.getIslandChapterHeadingList() != null)
                EventBus.getDefault().post(new EventModel(null, wizExtras.getIslandChapterHeadingList(), "showBannerOnHomeScreen", DashboardActivity.this));
            List<WizIslandMenuModel> menuModel = wizExtras.getIslandMenuList();
            if (menuModel != null)
                if (!AppUtility.isNetworkAvailable(this) || !eventName.equals("ChapterListFromCacheResponse"))
                    addMenuToNavigationView(menuModel);
        }catch (Exception e){LHTLogger.error("Dev",getClass().getName(),"onChapterListResponse",e.getMessage(),SharedPreferenceManager.getInstance().getAppMenuBannerExtraData(islandID));}

    }
    /**
     * Appends one drawer item for each model that is non-null, visible and has a navigation URL.
     * Each call adds new items after the existing ones. Icons, when named, are loaded through the
     * Glide helper.
     */
    public void addMenuToNavigationView(List<WizIslandMenuModel> menus){
        final Menu menu = navigationView.getMenu();
        for (final WizIslandMenuModel menuModel : menus) {
            if (menuModel != null && menuModel.isVisible() && menuModel.getNavigationUrl()!=null && menu != null){
                MenuItem menuTitle = menu.add(menuModel.getName());
                if (menuModel.getIconName() != null) {
                    UtilMethod.getInstance().setMenuIconUsingGlide(this, menuModel.getIconName(), menuTitle);
                }
                menuTitle.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // onBackPressed runs first, so an open drawer closes before the page
                        // opens.
                        onBackPressed();
                        if (!AppUtility.isNetworkAvailable(DashboardActivity.this)){
                            // When offline, the tap is consumed and only the connectivity snackbar
                            // appears.
                            AppUtility.showSnack(toolbar, false);return true;
                        }
                        // The title and URL are stored in preferences. addFragmentsToDrawerList
                        // then reads the title back for the toolbar and rebuilds the web view
                        // fragment.
                        SharedPreferenceManager.getInstance().setClickedMenuTitle(menuModel.getName());
                        SharedPreferenceManager.getInstance().setClickedMenuUrl(menuModel.getNavigationUrl());
                        addFragmentsToDrawerList(menuItem,true);    // Fragment transaction
                        return true;
                    }
                });
            }
        }
    }
    /**
     * True when the launching intent carries an extra keyed by the push receiver's simple class
     * name.
     */
    public boolean getIntentFromPush() {return getIntent.hasExtra(GcmPushMessageReceiver.class.getSimpleName());}
    public String getIslandFromPush() {
        // Overwrites islandID with the push extra's value, which may be null if that extra is
        // absent.
        islandID = getIntent.getStringExtra(GcmPushMessageReceiver.class.getSimpleName());return islandID;
    }
    /**
     * Builds the whole screen, but only when an island id is known; otherwise the toolbar, drawer,
     * fragments and broadcast receiver are all skipped. The toolbar comes before the drawer
     * because the drawer toggle is attached to it.
     */
    private void onActivityLaunched() {
        if (islandID == null || islandID.length() == 0) {return;}
        initializeToolBar();// Initialize toolbar
        initializeDrawer();// Initialize navigation drawer
        setToolbarTitle(null);// Set toolbar title to the island name
        loadDefaultFragment();// Display island home fragment
        // Display notification fragment, if we are launching this activity from notification
        if (getIntent != null && getIntent.hasExtra(AppConstant.PUSH_KEY) && getIntent.getBooleanExtra(AppConstant.PUSH_KEY,false)) {
            String title = getIntent.getStringExtra( AppConstant.GCM_URL);
            loadNotificationFragment(islandID,title);   // Move to notification Screen
        }
        // Local broadcasts with the notification action refresh the badge through
        // mMessageReceiver; this registration is paired with the unregistration in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,new IntentFilter(getString(R.string.broadcast_notification_action)));
    }
    /**
     * Created with the activity, so it exists before registration and is still available for
     * unregistration in onDestroy.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setNotificationCounter();
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Realm instance is closed only if it is still open, and then set to null so it is not
        // reused.
        if (realmInstance != null && !realmInstance.isClosed()) {realmInstance.close();realmInstance = null;}
        // Clearing the intent and islandID drops references held by this activity. All download
        // tasks are cancelled with it.
        islandID = null;getIntent = null;DownloadManager.getInstance().clearAllTask();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        if (unbinder != null) {unbinder.unbind();}
        EventBus.getDefault().unregister(this);
    }
    /**
     * A null list is ignored. When the list is non-empty and the island was downloaded after
     * purchase, the restrict-filter flag is saved for the first chapter's island. The data then
     * goes to the home fragment found by tag, and is dropped if that fragment or the island id is
     * missing.
     */
    private void fillChapterList(List<WizChapterDetailModel> chapterDataList, boolean isResponseFromAPI) {
        if (chapterDataList == null) return;
        if (!chapterDataList.isEmpty() && SharedPreferenceManager.getInstance().istIslandDownloadedAfterBuy(islandID))SharedPreferenceManager.getInstance().saveRestrictFilterValue(chapterDataList.get(0).getIslandID(), true);
        HomeScreenFragment fragPage = (HomeScreenFragment) getSupportFragmentManager().findFragmentByTag(HomeScreenFragment.class.getSimpleName());
        if (fragPage == null) return;
        if (islandDetailModel ==null || islandDetailModel.getId() ==null)return;
        fragPage.fillChapterData(chapterDataList, islandDetailModel.getId(), isResponseFromAPI);
    }
    /**
     * Banner data reaches the screen only through the home fragment found by its class-name tag.
     */
    private void fillBannerMedia(WizIslandDetailModel dataForBanners) {
        if (dataForBanners == null) return;
        HomeScreenFragment fragPage = (HomeScreenFragment) getSupportFragmentManager().findFragmentByTag(HomeScreenFragment.class.getSimpleName());
        if (fragPage == null) return;
        fragPage.fillBannerMediaModel(dataForBanners);
    }
    /**
     * Two modes. When menuItem is true, a fresh WebViewForDynamicBannerAndMenu is built, and any
     * existing one is removed first. When it is false, a built-in drawer screen is opened by its
     * id. In the true mode a null item leaves the title null, so the toolbar shows the island
     * name.
     */
    public void addFragmentsToDrawerList( MenuItem item,boolean menuItem) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        String titleToolBar = null;Fragment fragment = null;
        if (menuItem){
            if (item != null) titleToolBar = SharedPreferenceManager.getInstance().getClickedMenuTitle();
            setToolbarTitle(titleToolBar);
            fragment = fragmentManager.findFragmentByTag(WebViewForDynamicBannerAndMenu.class.getSimpleName());
            if (fragment == null) {
                WebViewForDynamicBannerAndMenu faqFrag = new WebViewForDynamicBannerAndMenu();
                addFragmentToManager(faqFrag,fragmentTransaction);
            } else {
                // removeFragmentFromManager commits this transaction, so a new one is begun before
                // the replacement is added.
                removeFragmentFromManager(fragment,fragmentTransaction);
                fragmentTransaction = fragmentManager.beginTransaction();
                WebViewForDynamicBannerAndMenu faqFrag = new WebViewForDynamicBannerAndMenu();
                addFragmentToManager(faqFrag,fragmentTransaction);
            }
        } else {
            int id = item.getItemId();
            // Only content screens update selectedId. Logout, map, manage subscription and refer a
            // friend leave it as is, so the previous screen can be re-checked afterwards.
            if (id != R.id.nav_logout_title && id != R.id.nav_map_title && id != R.id.nav_manage_subscription && id != R.id.refer_a_friend)
            {selectedId = id;}
            Fragment fragmentById = fragmentManager.findFragmentById(R.id.fragment_container);
            if (fragmentById instanceof HomeScreenFragment) {}
            else if (fragmentById instanceof FeedBackFragment){fragmentTransaction.remove(fragmentById);}
            if (id != R.id.refer_a_friend){
                switch (id) {
                    // Each screen case follows the same pattern. It sets selectedMenuId and the
                    // title, looks up the fragment by its simple class-name tag (the tag
                    // addFragmentToManager assigns), adds it when missing or shows it when
                    // present, and records an analytics event.
                    case R.id.nav_island_title:
                        selectedMenuId = id;
                        setToolbarTitle(null);
                        fragment = fragmentManager.findFragmentByTag(HomeScreenFragment.class.getSimpleName());
                        if (fragment == null) {
                            HomeScreenFragment eventsFrag = new HomeScreenFragment();
                            Bundle eventBundle = new Bundle();eventBundle.putString("ISLAND",islandID);
                            eventsFrag.setArguments(eventBundle);
                            addFragmentToManager(eventsFrag,fragmentTransaction);
                        }
                        // Home is shown, hiding the other tagged fragments, even right after it
                        // was added. The same happens for notifications below.
                        showFragment(HomeScreenFragment.class.getSimpleName());
                        HashMap<String, Object> islandName = new HashMap<>();
                        islandName.put(MixPanelEventNameConstant.ISLAND_ID_KEY, islandID);
                        if (islandDetailModel != null) islandName.put(MixPanelEventNameConstant.ISLAND_NAME_KEY, islandDetailModel.getName());
                        MixPanelManager.getInstance(this).track("Island Home Screen", islandName);
                        break;
                    case R.id.nav_event_title:
                        selectedMenuId = id;
                        setToolbarTitle(getString(R.string.events));
                        fragment = fragmentManager.findFragmentByTag(EventsFragment.class.getSimpleName());
                        if (fragment == null) {
                            EventsFragment eventsFrag = new EventsFragment();
                            addFragmentToManager(eventsFrag,fragmentTransaction);
                        } else {
                            showFragment(EventsFragment.class.getSimpleName());
                        }
                        MixPanelManager.getInstance(this).track("Navigation Drawer Events - Tap", null);
                        break;
                    case R.id.nav_faq_title:
                        selectedMenuId = id;
                        setToolbarTitle(getString(R.string.faq));
                        fragment = fragmentManager.findFragmentByTag(FAQFragment.class.getSimpleName());
                        if (fragment == null) {
                            FAQFragment faqFrag = new FAQFragment();
                            addFragmentToManager(faqFrag,fragmentTransaction);
                        } else {
                            showFragment(FAQFragment.class.getSimpleName());
                        }
                        MixPanelManager.getInstance(this).track("Navigation Drawer FAQ - Tap", null);
                        break;
                    case R.id.nav_surf_title:
                        selectedMenuId = id;
                        setToolbarTitle(getString(R.string.surf_report));
                        fragment = fragmentManager.findFragmentByTag(SurfReportFragment.class.getSimpleName());
                        if (fragment == null) {
                            SurfReportFragment surfFrag = new SurfReportFragment();
                            addFragmentToManager(surfFrag,fragmentTransaction);
                        } else {
                            showFragment(SurfReportFragment.class.getSimpleName());
                        }
                        MixPanelManager.getInstance(this).track("Navigation Drawer Surf Report - Tap", null);
                        break;
                    case R.id.nav_favourites_title:
                        selectedMenuId = id;
                        setToolbarTitle(getString(R.string.favorites));
                        fragment = fragmentManager.findFragmentByTag(FavouritesFragment.class.getSimpleName());
                        if (fragment == null) {
                            FavouritesFragment favouritesFragment = new FavouritesFragment();
                            Bundle favBundle = new Bundle();favBundle.putString(AppConstant.ISLAND_ID_KEY,islandID);
                            favouritesFragment.setArguments(favBundle);
                            addFragmentToManager(favouritesFragment,fragmentTransaction);
                        } else {
                            showFragment(FavouritesFragment.class.getSimpleName());
                        }
                        MixPanelManager.getInstance(this).track("Navigation Drawer Favorites - Tap", null);
                        break;
                    case R.id.nav_notification:
                        selectedMenuId = id;
                        setToolbarTitle(getString(R.string.notification));
                        fragment = fragmentManager.findFragmentByTag(NotificationFragment.class.getSimpleName());
                        if (fragment == null) {
                            NotificationFragment notificationFragment = new NotificationFragment();
                            Bundle notificationBundle = new Bundle();notificationBundle.putString(AppConstant.ISLAND_ID_KEY,islandID);
                            notificationBundle.putBoolean(AppConstant.PUSH_KEY,false);
                            notificationFragment.setArguments(notificationBundle);
                            addFragmentToManager(notificationFragment,fragmentTransaction);
                        }
                        showFragment(NotificationFragment.class.getSimpleName());
                        HashMap<String, Object> notificaitonIsland = new HashMap<>();
                        notificaitonIsland.put(MixPanelEventNameConstant.ISLAND_ID_KEY, islandID);
                        MixPanelManager.getInstance(this).track("Navigation Drawer Notification - Tap", notificaitonIsland);
                        break;
                    // Opens an email composer; no fragment changes.
                    case R.id.nav_share_my_email:
                        selectedMenuId = id;
                        openEmailComposer();
                        break;
                    case R.id.nav_trip_planner_title:
                        selectedMenuId = id;
                        setToolbarTitle(getString(R.string.trip_planner));
                        fragment = fragmentManager.findFragmentByTag(TripPlannerFragment.class.getSimpleName());
                        if (fragment == null) {
                            TripPlannerFragment tripPlannerFragment = new TripPlannerFragment();
                            addFragmentToManager(tripPlannerFragment,fragmentTransaction);
                        } else {
                            showFragment(TripPlannerFragment.class.getSimpleName());
                        }
                        HashMap<String, Object> tripPlannerIslandID = new HashMap<>();
                        MixPanelManager.getInstance(this).track("Navigation Drawer Trip Planner - Tap", null);
                        break;
                    case R.id.nav_feedback_title:
                        selectedMenuId = id;
                        setToolbarTitle(getString(R.string.feedback));
                        fragment = fragmentManager.findFragmentByTag(FeedBackFragment.class.getSimpleName());
                        if (fragment == null) {
                            FeedBackFragment feedbackFragment = new FeedBackFragment();
                            Bundle feedBackBundle = new Bundle();
                            // The feedback bundle and the analytics event both read
                            // islandDetailModel directly for the island id and name.
                            feedBackBundle.putString("ISLANDID", islandDetailModel.getId());
                            feedBackBundle.putString("ISLANDNAME", islandDetailModel.getName());
                            feedbackFragment.setArguments(feedBackBundle);
                            addFragmentToManager(feedbackFragment,fragmentTransaction);
                        } else {
                            showFragment(FeedBackFragment.class.getSimpleName());
                        }
                        Map<String, Object> feedbackIsland = new HashMap<>();
                        feedbackIsland.put(MixPanelEventNameConstant.ISLAND_DETAIL_ID_KEY, islandDetailModel.getId());
                        feedbackIsland.put(MixPanelEventNameConstant.ISLAND_DETAIL_NAME_KEY, islandDetailModel.getName());
                        MixPanelManager.getInstance(this).track("Navigation Drawer Feedback - Tap", feedbackIsland);
                        break;
                    case R.id.nav_manage_subscription:
                        selectedMenuId = id;
                        // The subscription alert restores the check on selectedId whichever button
                        // is pressed.
                        showManageSubscriptionAlert(getString(R.string.manage_subscription_alert_text));
                        break;
                    case R.id.nav_logout_title:
                        selectedMenuId = id;
                        logoutPerform();
                        MixPanelManager.getInstance(this).track("Navigation Drawer Logout - Tap", null);
                        break;
                    case R.id.nav_map_title:
                        selectedMenuId = id;
                        // Restored-map data is a JSON map stored in preferences. With none stored,
                        // the regular map flow runs, including its isMapEnable gate.
                        HashMap<String, String> mapIntentData = getHashMapForIntentData();  // will get intent data if user has restore map
                        if (mapIntentData == null) { // if map intent data is null then user has not restore map, so perform normal functionality
                            requestMapView();
                        }else{          // else get intent data and move to map with restored intent data
                            moveToRestoredMaps();
                        }
                }
            }else {
                // Refer a friend launches its own activity. The checkmark is then moved off that
                // item and back to selectedId, because the fragment container does not change.
                selectedMenuId =id;
                startActivity(new Intent(this, ReferFriendActivity.class));
                navigationView.getMenu().findItem(selectedMenuId).setChecked(false);
                navigationView.getMenu().findItem(selectedId).setChecked(true);
            }
        }
    }
    /**
     * Prefills the recipient, the share_my_email subject and the user's stored email as body text,
     * and opens the system chooser with request code 103.
     */
    private void openEmailComposer() {
        Intent intent = new Intent(Intent.ACTION_SEND);String[] recipients={"app@guidebook.example"};
        intent.putExtra(Intent.EXTRA_EMAIL, recipients);
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_my_email));
        intent.putExtra(Intent.EXTRA_TEXT, SharedPreferenceManager.getInstance().getEmailId());
        intent.setType("text/html");startActivityForResult(Intent.createChooser(intent, getString(R.string.share_my_email)), 103);
    }
    /**
     * A banner tap opens the dynamic web view screen. With a null item the toolbar falls back to
     * the island name.
     */
    public void onBannerClicked(){
        setToolbarTitle(null);
        addFragmentsToDrawerList(null,true);
    }
    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so one of the two
     * buttons always restores the drawer check. OK opens the store's subscription page, and falls
     * back to this app's store listing when no activity can handle that link.
     */
    public void showManageSubscriptionAlert(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        navigationView.getMenu().findItem(selectedId).setChecked(true);
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/account/subscriptions")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" +getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        navigationView.getMenu().findItem(selectedId).setChecked(true);
                    }
                })
                .show();
    }
    /**
     * Returns null when nothing is stored, because Gson yields null for null input. The TypeToken
     * keeps the generic HashMap<String, String> type for Gson.
     */
    private HashMap<String, String> getHashMapForIntentData() {
        String mapIntentData = SharedPreferenceManager.getInstance().getMapIntentData();
        Gson gson = new Gson();
        Type typeToken = new TypeToken<HashMap<String, String>>() {}.getType();
        HashMap<String, String> mapDetailHashMap = gson.fromJson(mapIntentData, typeToken);
        return mapDetailHashMap;
    }
    /**
     * Opens MapActivity in restored mode without checking isMapEnable. The island id goes under
     * the islandIDForRestoredMap key rather than islandID, and no view type extra is sent.
     */
    private void moveToRestoredMaps() {
        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("spinnerDropDown", false);
        intent.putExtra("isItRestoredMap", true);
        intent.putExtra(MapActivity.MAP_POPUP_TYPE, AppConstant.MAP_POPUP_BUBBLE_TYPE.SINGLE_LINE_TYPE.ordinal());
        if (islandDetailModel.getId() != null && !islandDetailModel.getId().isEmpty()){
            intent.putExtra("islandIDForRestoredMap", islandDetailModel.getId());
        }
        if (islandDetailModel.getName() != null && !islandDetailModel.getName().isEmpty()){
            intent.putExtra("intentMapTitle", islandDetailModel.getName());
        }
        startActivityForResult(intent, 121);
    }
    /**
     * Yes sends the logout API request and cancels downloads. onMessageEvent's
     * LogoutResponseFromApi case does the local sign-out when a successful response event arrives.
     * No only re-checks selectedId.
     */
    private void logoutPerform() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.are_you_sure_you_want_to_logout)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        APIManager.getInstance().onLogoutApiRequest(DashboardActivity.this);
                        DownloadManager.getInstance().clearAllTask();
                        MixPanelManager.getInstance(DashboardActivity.this).track("Logout Dialog Yes - Tap", null);
                        MixPanelManager.getInstance(DashboardActivity.this).track("logout - API Start", null);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        navigationView.getMenu().findItem(selectedId).setChecked(true);
                        MixPanelManager.getInstance(DashboardActivity.this).track("Logout Dialog No - Tap", null);
                    }
                })
                .show();
    }
    /**
     * Adds the trip form on top of the container without hiding other fragments; the trip id is 0
     * for a new plan. onBackPressed has a dedicated branch that returns from this form to the trip
     * planner.
     */
    public void showAddTripPlannerView(TripPlanDetailModel planDetailModel) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        AddTripPlannerFragment addTripPlannerFragment = new AddTripPlannerFragment();
        Bundle addTripBundle = new Bundle();addTripBundle.putInt("_tripID", (planDetailModel != null) ? planDetailModel.getTripID() : 0);
        addTripPlannerFragment.setArguments(addTripBundle);
        addFragmentToManager(addTripPlannerFragment,fragmentTransaction);
        HashMap<String, Object> tripPlannerAdd = new HashMap<>();
        tripPlannerAdd.put(MixPanelEventNameConstant.ISLAND_ID_KEY, islandDetailModel.getId());
        MixPanelManager.getInstance(this).track("Trip Planner Screen Create Icon - Tap", tripPlannerAdd);
    }
    /**
     * Every fragment is tagged with its simple class name, which all findFragmentByTag lookups
     * rely on. commit() is asynchronous, so the fragment is not found by tag until the transaction
     * executes.
     */
    private void addFragmentToManager(Fragment  fragmentToAdd,FragmentTransaction fragmentTransaction){
        fragmentTransaction.add(R.id.fragment_container, fragmentToAdd, fragmentToAdd.getClass().getSimpleName());
        fragmentTransaction.commit();
    }
    /**
     * Commits at once, so callers must begin a new transaction for any further change.
     */
    private void removeFragmentFromManager(Fragment  fragmentToRemove,FragmentTransaction fragmentTransaction){
        fragmentTransaction.remove(fragmentToRemove);
        fragmentTransaction.commit();
    }
    /**
     * Shows the fragment whose tag matches and hides every other tagged fragment; null or untagged
     * entries are skipped. commitAllowingStateLoss avoids an exception when this runs after the
     * state has been saved.
     */
    private void showFragment(String fragmentTag){
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragmentItem : fragments) {
            if (fragmentItem == null || fragmentItem.getTag() == null || fragmentItem.getTag().length() == 0) continue;
            if (fragmentItem.getTag().equals(fragmentTag)) {
                fragmentTransaction.show(fragmentItem);
            }else{
                fragmentTransaction.hide(fragmentItem);}
        }
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Order of checks: no drawer uses default back behaviour; an open drawer just closes; home
     * leaves the activity; the trip form returns to the trip planner; any other screen returns to
     * home.
     */
    @Override
    public void onBackPressed() {
        if (drawer == null) {
            super.onBackPressed();return;
        }
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragmentById = fragmentManager.findFragmentById(R.id.fragment_container);
            if (fragmentById instanceof HomeScreenFragment) {
                super.onBackPressed();
            } else if (fragmentById instanceof AddTripPlannerFragment) {
                // The trip planner is added or shown, then the form is removed with commitNow,
                // which applies the removal before this method returns.
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                setToolbarTitle(getString(R.string.trip_planner));
                Fragment fragment = fragmentManager.findFragmentByTag(TripPlannerFragment.class.getSimpleName());
                if (fragment == null) {
                    TripPlannerFragment tripPlannerFragment = new TripPlannerFragment();
                    addFragmentToManager(tripPlannerFragment,fragmentTransaction);
                    // addFragmentToManager already committed the previous transaction, so the
                    // removal needs a new one.
                    fragmentTransaction = fragmentManager.beginTransaction();
                } else {
                    showFragment(TripPlannerFragment.class.getSimpleName());
                }
                fragmentTransaction.remove(fragmentById);
                fragmentTransaction.commitNow();
            } else {
                // Returning to home resets the title, the checked drawer item and selectedId.
                setToolbarTitle(null);
                navigationView.getMenu().findItem(R.id.nav_island_title).setChecked(true);
                selectedId = R.id.nav_island_title;
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                Fragment fragment = fragmentManager.findFragmentByTag(HomeScreenFragment.class.getSimpleName());
                if (fragment == null) {
                    HomeScreenFragment eventsFrag = new HomeScreenFragment();
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("ISLAND",islandID);
                    eventsFrag.setArguments(eventBundle);
                    addFragmentToManager(eventsFrag,fragmentTransaction);
                    fragmentTransaction = fragmentManager.beginTransaction();
                }
                // The current fragment is removed synchronously before showFragment hides every
                // fragment except home.
                fragmentTransaction.remove(fragmentById);
                fragmentTransaction.commitNow();
                showFragment(HomeScreenFragment.class.getSimpleName());
            }
        }
    }
    /**
     * replace clears anything already in the container before adding a home fragment for this
     * island, tagged so later lookups find it. The home drawer item is checked and the island name
     * set as title.
     */
    public void loadDefaultFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        HomeScreenFragment homeScreenFragment = new HomeScreenFragment();
        Bundle islandDashboardBundle = new Bundle();islandDashboardBundle.putString("ISLAND",islandID);
        homeScreenFragment.setArguments(islandDashboardBundle);
        fragmentTransaction.replace(R.id.fragment_container, homeScreenFragment, HomeScreenFragment.class.getSimpleName());
        fragmentTransaction.commit();
        navigationView.getMenu().findItem(R.id.nav_island_title).setChecked(true);
        setToolbarTitle(null);
    }
    /**
     * Adds the notification screen on top of the current content. PUSH_KEY is true, and the push
     * URL is passed along so the fragment knows it was opened from a push. The checkmark and title
     * are switched before commit.
     */
    public void loadNotificationFragment(String islandID,String gcmUrl) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Bundle islandDashboardBundle = new Bundle();
        islandDashboardBundle.putString(AppConstant.ISLAND_ID_KEY,islandID);
        islandDashboardBundle.putString(AppConstant.GCM_URL,gcmUrl);
        islandDashboardBundle.putBoolean(AppConstant.PUSH_KEY,true);
        NotificationFragment notificationFragment = new NotificationFragment();
        notificationFragment.setArguments(islandDashboardBundle);
        fragmentTransaction.add(R.id.fragment_container, notificationFragment, NotificationFragment.class.getSimpleName());
        navigationView.getMenu().findItem(R.id.nav_notification).setChecked(true);
        setToolbarTitle(getString(R.string.notification));
        fragmentTransaction.commit();
    }
    /**
     * The header's home tap simply closes the dashboard.
     */
    public  void homeLayoutClicked() {finish();}
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception thrown while dispatching a touch is swallowed, and the event is reported
        // as not handled.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception ex) {return false;}
    }
    /**
     * Loads the typeface from assets on each call and spans the whole title with it.
     */
    private  void applyFontToMenuItem(MenuItem mi) {
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Ubuntu-Medium.ttf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        mNewTitle.setSpan(new MenuItemFont("", font), 0 , mNewTitle.length(),  Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }
    /**
     * Turns the map action on or off for requestMapView.
     */
    public void setMapFlagValue(boolean flagVal){isMapEnable = flagVal;}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when the home fragment is the one currently in the container,
        // and the home drawer item is then re-checked.
        Fragment fragmentById = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragmentById instanceof HomeScreenFragment) {
            ((HomeScreenFragment)fragmentById).onActivityResult(requestCode,resultCode,data);
            navigationView.getMenu().findItem(R.id.nav_island_title).setChecked(true);
        }
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate under the same "selectedId" key.
        outState.putInt("selectedId", selectedId);
    }
    @Override
    protected void onResume() {
        super.onResume();
        requestForPermission(true);
        // Detects a return from the map, which changed only selectedMenuId. For example, with FAQ
        // as selectedId and map tapped, selectedMenuId becomes FAQ again and the checkmark moves
        // from map back to FAQ.
        if (selectedId != 0 && selectedMenuId ==  R.id.nav_map_title){
            selectedMenuId = selectedId;
            getNavigationMenu().getMenu().findItem(selectedMenuId).setChecked(false);
            getNavigationMenu().getMenu().findItem(selectedId).setChecked(true);
        }
    }
}
