/*
 * Shows one content item whose id arrives as an intent extra. The item is read from the local
 * Realm cache through CachingManager; if it is not cached, APIManager requests it and the screen
 * waits for a "singleContentDetails" EventBus event. Once a model is present, setDataOnView starts
 * a GPX download when the track file is missing, then fills the toolbar, the image pager, the
 * title and the web view. The options menu reads and changes the favourites cache and launches the
 * map, directions, feedback, planner and search screens. One Realm instance, opened in onCreate
 * and closed in onDestroy, is shared by every cache call, and the EventBus registration made in
 * onCreate is released in onDestroy.
 */
package com.garlavia.modules.chapters.activities_TYPE_B;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;
import com.garlavia.Models.EventModel;
import com.garlavia.Models.content.HtmlValueModel;
import com.garlavia.Models.content.WizContentMediaModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.favourite.FavouriteModel;
import com.garlavia.Models.location.LocationModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.DownloadService;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.location.UserLocationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.home.feedback.FeedbackActivity;
import com.garlavia.modules.home.tripplanner.AddTripActivity;
import com.garlavia.modules.map.MapActivity;
import com.garlavia.modules.search.SearchActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.WizardWebView;
import com.garlavia.utility.customtextview.MenuItemFont;

import io.realm.Realm;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Detail screen for the activity type content
 */
public class CommonSightActivityContentDetail extends BaseAppCompactActivity implements ViewPager.OnPageChangeListener {

    public static final String IS_SEARCH = "isSearch";
    /**
     * Read by setDataFromIntent for the cache lookup, by requestContentDetails for the server
     * request, and by onMessage to match a response to this screen.
     */
    public static final String FOR_ACTIVITY_CONTENT_DETAILS_OVERVIEW = "forActivityContentDetailOverview";//this will be the content id
    public static final String IS_PARENT_CHAPTER = "isParentChapter";
    public static final String PARENT_CONTENT_ID = "parentContentId";
    /**
     * Hidden by initializeViewPagerModel when the content has no media, and shown otherwise.
     */
    @BindView(R.id.banner_relative_layout)
    RelativeLayout bannerRelativeLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.content_title_textview)
    TextView contentTitleTextView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image_view_pager)
    ViewPager imageViewPager;
    /**
     * Shown and driven only when the media list holds more than one entry.
     */
    @BindView(R.id.circle_indicator)
    CirclePageIndicator pagerIndicator;
    /**
     * Filled by loadDataInWebView only when the content's HTML value has an info string.
     */
    @BindView(R.id.web_view)
    WizardWebView webView;
    //model
    private WizContentModel contentModel;
    //member variables
    private Realm realmInstance;
    private Unbinder unbinder;
    /**
     * Index of the last selected pager page, set in onPageSelected and read by handleSetNextItem
     * to wrap from one end of the pager to the other.
     */
    private int mCurrentPosition;
    /**
     * Scroll state from the previous callback; it is stored only after the new state has been
     * handled, so isScrollStateSettling compares against the state before the current one.
     */
    private int mScrollState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_detail);

        // Opened before setDataFromIntent because both the cache lookup and the API request take
        // this instance.
        realmInstance = Realm.getDefaultInstance();
        // Views must be bound before setDataFromIntent, which may draw into them straight away.
        ButterKnife.bind(this);
        // Registered before any request is issued, so a response event can reach onMessage.
        EventBus.getDefault().register(this);

        setDataFromIntent();
    }

    /**
     * Setting data from the last intent
     */
    private void setDataFromIntent() {
        // The extra holds the content id, which is looked up in the local cache first.
        if (getIntent != null && getIntent.hasExtra(FOR_ACTIVITY_CONTENT_DETAILS_OVERVIEW)) {
            // Without the extra, contentModel stays null, and requestContentDetails then finds no
            // id, so nothing is drawn.
            contentModel = CachingManager.getDefaultInstance().getSingleContentDetail(getIntent.getStringExtra(FOR_ACTIVITY_CONTENT_DETAILS_OVERVIEW), realmInstance);
        }

        // With no cached content the details are requested from the server, and onMessage draws
        // them when they arrive.
        if (contentModel == null) {
            requestContentDetails();
            return;
        }

        setDataOnView();
    }

    /**
     * Request content details
     */
    private void requestContentDetails() {
        // A request is made only for a non-empty id; the temporary model carries nothing but that
        // id.
        if (getIntent.getStringExtra(FOR_ACTIVITY_CONTENT_DETAILS_OVERVIEW) != null && !getIntent.getStringExtra(FOR_ACTIVITY_CONTENT_DETAILS_OVERVIEW).isEmpty()) {
            WizContentModel contentModelTemp = new WizContentModel();
            contentModelTemp.setContentId(getIntent.getStringExtra(FOR_ACTIVITY_CONTENT_DETAILS_OVERVIEW));
            APIManager.getInstance().contentDetailModelRequest(contentModelTemp, this, false, realmInstance);
        }
    }

    /**
     * Message of the event bus
     *
     * @param eventModel eventModel
     */
    @org.greenrobot.eventbus.Subscribe
    public void onMessage(EventModel eventModel) {
        // Both onMessage and onMessageEvent receive every posted EventModel, and each filters by
        // notificationName.
        if (eventModel.notificationName.equalsIgnoreCase("singleContentDetails")) {
            // The response object is cast directly, so the event must carry a WizContentModel
            // whenever its name is "singleContentDetails".
            WizContentModel received = (WizContentModel) eventModel.responseObject;

            // Other screens' requests post this event too; only the content this screen shows is
            // taken.
            if (received != null && getIntent != null && received.getContentId() != null
                    && received.getContentId().equals(getIntent.getStringExtra(FOR_ACTIVITY_CONTENT_DETAILS_OVERVIEW))) {
                // The progress dialog is hidden only when the matching content arrives, just
                // before the views are filled.
                contentModel = received;
                AppUtility.hideProgressDialog();
                setDataOnView();
            }
        }
    }

    /**
     * Event bus to handle different kind of message
     *
     * @param eventModel event model
     */
    @Subscribe
    public void onMessageEvent(EventModel eventModel) {

        // A null event is ignored; all other events are dispatched on their notificationName.
        if (null == eventModel) {
            return;
        }

        switch (eventModel.notificationName) {
            // The favourite was stored by addContentToFavouriteList; a confirmation is shown and
            // the menu is rebuilt so that the remove item replaces the add item.
            case "addToFavoritesRealmSuccess":
                onFavoritesDataSavedCache();
                break;

        }
    }

    /**
     * Setting data on the view
     */
    private void setDataOnView() {
        // Callers reach this only with a non-null contentModel. The GPX download is started before
        // the views are filled.
        gpxFileStatus();

        //setting toolbar title
        setToolbar();
        //initializing view pager
        initializeViewPagerModel();
        //setting content title
        contentTitleTextView.setText(contentModel.getContentTitle());
        //set data on the webview
        setWebViewData(contentModel.getContentTitle());
    }

    /**
     * Set webview content details
     *
     * @param contentTitle content title
     */
    private void setWebViewData(String contentTitle) {
        // Content with no HTML value, or with no info string, leaves the web view without anything
        // loaded.
        if (null == contentModel) {
            return;
        }
        HtmlValueModel htmlValueModel = contentModel.getHtmlValue();

        if (htmlValueModel == null) {
            return;
        }

        String urlForInfo = htmlValueModel.getInInfo();

        if (urlForInfo != null) {
            loadDataInWebView(urlForInfo, contentModel.getContentId(), contentTitle);
        } else {
            // With no info to load, only the layout settings are applied: overview mode, wide
            // viewport and single-column layout.
            final WebSettings webSettings = webView.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
    }

    /**
     * Loads the content info into the web view
     *
     * @param urlForInfo info of the content
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadDataInWebView(final String urlForInfo, final String uniqueId, final String contentTitle) {
        // The content id, the Realm instance and the title are passed along with the info, so
        // WizardWebView can key and label what it shows.
        webView.build(urlForInfo, uniqueId, realmInstance, contentTitle);
    }

    /**
     * Setting toolbar title
     */
    public void setToolbar() {
        // The toolbar is installed even when no content is loaded, so the up arrow and menu still
        // work while a request is pending.
        setSupportActionBar(toolbar);
        setToolBarParent();
        if (contentModel == null) return;
        if (contentModel.getContentTitle() != null) {
            // The title is passed through convertTextInSentence before it is shown in the custom
            // title view.
            toolbarTitle.setText(AppUtility.convertTextInSentence(contentModel.getContentTitle()));
        }

        if (actionBar == null) {
            return;
        }

        // The default action-bar title is turned off so that only toolbarTitle shows the name,
        // while the home button acts as up.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    /*Menu related methods */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.type_content_detail_screen, menu);

        MenuItem itemAddFavorites = menu.findItem(R.id.action_favourite);
        MenuItem itemRemoveFavorites = menu.findItem(R.id.action_remove_favourite);
        MenuItem mapRestore = menu.findItem(R.id.action_map_restore);
        MenuItem actionMaps = menu.findItem(R.id.action_maps);
        // The restore-map item is always visible, whatever the content.
        mapRestore.setVisible(true);

        // Until content is loaded, the favourites and maps items keep the visibility given in the
        // menu XML.
        if (contentModel == null || contentModel.getContentId() == null) {
            setMenuItemFont(menu);
            return true;
        }

        // The maps item appears only when the content has a location with non-zero coordinates.
        if (contentModel.getFirstNonZeroLocation() == null) {
            actionMaps.setVisible(false);
        } else {
            actionMaps.setVisible(true);
        }

        // Exactly one of add or remove is shown, chosen from the Realm favourites cache;
        // invalidateOptionsMenu re-runs this check after each change.
        if (isAlreadyAddedToFavorites(contentModel.getContentId())) {
            itemAddFavorites.setVisible(false);
            itemRemoveFavorites.setVisible(true);
        } else {
            itemAddFavorites.setVisible(true);
            itemRemoveFavorites.setVisible(false);
        }

        setMenuItemFont(menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Collects the analytics properties sent with each tap event.
        HashMap<String, Object> map = new HashMap<>();
        switch (item.getItemId()) {
            case android.R.id.home:
                // This dereferences contentModel without a null check, as do the maps, feedback,
                // planner and favourites cases.
                map.put(MixPanelEventNameConstant.CONTENT_ID_KEY, contentModel.getContentId());
                MixPanelManager.getInstance(this).track("Content Menu - Tap", map);
                onBackPressed();
                break;
            case R.id.action_maps:
                map.put(MixPanelEventNameConstant.CONTENT_ID_KEY, contentModel.getContentId());
                MixPanelManager.getInstance(this).track("Content Menu Map - Tap", map);
                openMapView();
                break;
            case R.id.action_direction:
                // The directions item needs a location on the content; otherwise an error toast is
                // shown and nothing else happens.
                if (contentModel == null || contentModel.getLocation() == null || !contentModel.isLocationExist()) {
                    AppUtility.showErrorToast(this, getResources().getString(R.string.no_location_assocaited));
                    break;
                }
                // The directions event logs the GPX file name rather than the content id.
                map.put("gpxFileName", contentModel.getContentGPX());
                MixPanelManager.getInstance(this).track("Content Menu Directions - Tap", map);

                if (null == contentModel
                        || null == contentModel.getContentId()) {
                    break;
                }
                LocationModel currentLocationModel = UserLocationManager.getInstance().currentLocation();

                // Both the current and the target coordinates must be set (non-zero); a zero latitude
                // or longitude is handled like a missing location, and the toast is shown.
                if (currentLocationModel != null && currentLocationModel.getLatitude() != 0 && currentLocationModel.getLongitude() != 0 && null != contentModel.getFirstNonZeroLocation() && contentModel.getFirstNonZeroLocation().getLatitude() != 0 && contentModel.getFirstNonZeroLocation().getLongitude() != 0) {
                    // Builds a driving-directions query from the two coordinate pairs; for
                    // example, a current position of 31.2,121.4 and a target of 30.5,120.1 give
                    // saddr=31.2,121.4 and daddr=30.5,120.1.
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://ditu.google.cn/maps?f=d&source=s_d" + "&saddr=" +
                                    currentLocationModel.getLatitude()
                                    + "," + currentLocationModel.getLongitude()
                                    + "&daddr=" + contentModel.getFirstNonZeroLocation().getLatitude() +
                                    "," + contentModel.getFirstNonZeroLocation().getLongitude() +
                                    "&hl=zh&t=m&dirflg=d"));

                    intent.addFlags(0);
                    // Aims the intent explicitly at the maps app's activity instead of letting the
                    // system pick a handler.
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    this.startActivity(intent);
                } else {
                    Toast.makeText(this, "unable to find current location", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.action_feedback:
                map.put(MixPanelEventNameConstant.CONTENT_ID_KEY, contentModel.getContentId());
                MixPanelManager.getInstance(this).track("Content Menu Feedback - Tap", map);
                moveToNextActivity(FeedbackActivity.class);
                MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.FEEDBACK_SCREEN, null);
                break;
            case R.id.action_tripplanner:
                Intent tripPlanner = new Intent(this, AddTripActivity.class);
                map.put(MixPanelEventNameConstant.CONTENT_ID_KEY, contentModel.getContentId());
                MixPanelManager.getInstance(this).track("Content Menu Add to Planner - Tap", map);
                tripPlanner.putExtra(AddTripActivity.CONTENT_ID, contentModel.getContentId());
                startActivity(tripPlanner);
                MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.ADD_TO_PLANNER_SCREEN, null);
                break;
            case R.id.action_search:
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.SEARCH_SCREEN, null);
                // Search returns at once and skips the superclass call that every other case
                // reaches at the end.
                return true;
            case R.id.action_favourite:
                map.put(MixPanelEventNameConstant.CONTENT_ID_KEY, contentModel.getContentId());
                MixPanelManager.getInstance(this).track("Content Menu Add to Favorites - Tap", map);
                addContentToFavouriteList();
                break;
            case R.id.action_remove_favourite:
                map.put(MixPanelEventNameConstant.CONTENT_ID_KEY, contentModel.getContentId());
                MixPanelManager.getInstance(this).track("Content Menu Remove From Favorites - Tap", map);
                removeFromFavoritesList();
                // Removal changes the cache at once, so the menu is rebuilt here; adding waits for
                // the success event and rebuilds the menu in onFavoritesDataSavedCache.
                invalidateOptionsMenu();
                break;
            case R.id.action_map_restore:
                // A map screen that can be restored is reopened as is; otherwise a new map is
                // opened for this content.
                Intent mapRestoreIntent = AppUtility.getRestorableMap(this);
                if (mapRestoreIntent == null) {
                    openMapView();
                } else {
                    startActivity(mapRestoreIntent);
                }
                break;
            default:
                // Any item without its own case shows the under-development alert.
                AppUtility.showUnderDevelopmentAlert(this);
        }
        return super.onOptionsItemSelected(item);
    }

    //MENU RELATED METHODS
    //Move to specific class
    private void moveToNextActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        // The island id and name come from shared preferences, and the content id and title come
        // from the loaded model.
        intent.putExtra("ISLANDID", SharedPreferenceManager.getInstance().getClickedIslandId());
        intent.putExtra("ISLANDNAME", SharedPreferenceManager.getInstance().getClickedIslandName());
        intent.putExtra("CONTENTID", contentModel.getContentId());
        intent.putExtra("CONTENTNAME", contentModel.getContentTitle());
        startActivity(intent);
    }

    //Item from favorites list
    private void removeFromFavoritesList() {
        // Deletes by content id and confirms with a snackbar; the menu is refreshed by the caller.
        CachingManager.getDefaultInstance().deleteContentFromFavouriteListBasedOnContentId(contentModel.getContentId(), realmInstance);
        AppUtility.showMessageSnack(toolbar, getString(R.string.favourite_remove_successfully_message));
    }

    private boolean isAlreadyAddedToFavorites(final String contentId) {
        // The same cache check decides menu visibility in onCreateOptionsMenu and blocks
        // duplicates in addContentToFavouriteList.
        return CachingManager.getDefaultInstance().checkIfFavouriteModelExists(contentId, realmInstance);
    }
    //MENU RELATED METHODS

    //add Item to favorites
    private void addContentToFavouriteList() {
        if (null == contentModel) {
            return;
        }

        // Favourite fields are copied from the loaded content; the Realm instance is passed along
        // for that copy.
        FavouriteModel favouriteModel = new FavouriteModel();
        favouriteModel.setFavouriteDataFromContentModel(contentModel, realmInstance);

        boolean doesFavouriteModelExist = CachingManager.getDefaultInstance().checkIfFavouriteModelExists(favouriteModel.getContentId(), realmInstance);
        // A duplicate shows a snackbar that names the content instead of adding it a second time.
        if (doesFavouriteModelExist) {
            //show error toast
            String error = String.format(getString(R.string.favourite_already_exists_message), favouriteModel.getContentName());
            AppUtility.showMessageSnack(toolbar, error);
        } else {
            //adding data to cache
            CachingManager.getDefaultInstance().addContentToFavouriteList(favouriteModel, realmInstance);
        }
    }

    /**
     * Open map view based on location near content
     */
    private void openMapView() {
        // Same location check as the directions item; content without a location gets an error
        // toast instead of a map.
        if (contentModel == null || contentModel.getLocation() == null || !contentModel.isLocationExist()) {
            AppUtility.showErrorToast(this, getResources().getString(R.string.no_location_assocaited));
            return;
        }

        Intent intent = new Intent(this, MapActivity.class);
        intent.putExtra("contentID", contentModel.getContentId());
        // Map type and popup type travel as enum ordinals, so MapActivity must read them back
        // against the same enum order.
        intent.putExtra(MapActivity.INTENT_MAP_VIEW_TYPE, AppConstant.MAP_VIEW_TYPE.CONTENT_WITH_BUBBLE.ordinal());
        intent.putExtra("spinnerDropDown", false);
        intent.putExtra(MapActivity.MAP_POPUP_TYPE, AppConstant.MAP_POPUP_BUBBLE_TYPE.CONTENT_DETAIL_TYPE.ordinal());
        // A missing title is sent as an empty string rather than null.
        intent.putExtra("intentMapTitle", contentModel.getContentTitle() != null ? contentModel.getContentTitle() : "");
        startActivity(intent);
    }

    /**
     * Initializing view pager if there is image
     */
    private void initializeViewPagerModel() {
        // The banner is shown only when the media list is non-empty.
        if (contentModel == null || contentModel.getContentMedia() == null || contentModel.getContentMedia().size() == 0) {
            //no images to show
            bannerRelativeLayout.setVisibility(View.GONE);
        } else {
            //images to show
            bannerRelativeLayout.setVisibility(View.VISIBLE);
            initializeViewPager();
        }
    }

    /**
     * Adding images in the view pager
     */
    private void initializeViewPager() {

        // Repeats the emptiness check so the method does not depend on its caller having made it.
        if (null == contentModel.getContentMedia() || contentModel.getContentMedia().size() == 0) {
            return;
        }

        // The adapter gets only the images that are not deleted, and it is told which screen it
        // serves.
        final ActivityImagePagerView activityImagePagerView = new ActivityImagePagerView(contentModel.getContentId(), AppUtility.getImagesNotDeleted(contentModel.getContentMedia()), this, ActivityImagePagerView.ACTIVITIES_SIGHT_CONTENT_DETAIL_IMAGE_VIEW_PAGER, realmInstance);
        // Keeps two pages on each side of the current one alive.
        imageViewPager.setOffscreenPageLimit(2);
        imageViewPager.setAdapter(activityImagePagerView);

        //if there is only one model then don't show circle indicator
        if (contentModel.getContentMedia().size() != 1) {
            pagerIndicator.setVisibility(View.VISIBLE);
            pagerIndicator.setViewPager(imageViewPager);
            pagerIndicator.isCentered();
            pagerIndicator.setRadius(AppUtility.getCircleRadius(this));
            pagerIndicator.startAutoScroll(this, 10000);
            // The indicator's fill paint is set to a solid fill so the current-page dot is filled.
            pagerIndicator.mPaintPageFill.setStyle(Paint.Style.FILL);

            // From API 23 the theme-aware getColor is used; older versions go through
            // ContextCompat, and both read the theme's primary colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pagerIndicator.setFillColor(getResources().getColor(WizThemeConstant.getThemePrimaryColor(), getBaseContext().getTheme()));
            } else {
                pagerIndicator.setFillColor(ContextCompat.getColor(getBaseContext(), WizThemeConstant.getThemePrimaryColor()));
            }
        } else {
            pagerIndicator.setVisibility(View.GONE);
        }

        // onResume clears all page-change listeners and adds this one again, and onPause removes
        // it.
        imageViewPager.addOnPageChangeListener(this);
    }

    /**
     * Returns the first media that is not deleted and has a media name, or null if there is none
     *
     * @param contentModel content model
     */
    private WizContentMediaModel getContentMedia(final WizContentModel contentModel) {
        // Returns the first media entry that is not deleted and has a media name; it is null when
        // none matches or when the list is empty.
        WizContentMediaModel contentMediaModel = null;

        if (contentModel.getContentMedia() == null || contentModel.getContentMedia().size() <= 0) {
            return null;
        }
        for (WizContentMediaModel medMod : contentModel.getContentMedia()) {
            if (medMod.getIsDeleted() == 0 && medMod.getMedia() != null && medMod.getMedia().getMediaName() != null) {
                contentMediaModel = medMod;
                break;
            }
        }
        return contentMediaModel;
    }

    //unbinding dependencies
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //clearing view pager
        if (imageViewPager != null) {
            // Detaching the adapter and the listener releases the pager's hold on the adapter and
            // on this activity.
            imageViewPager.setAdapter(null);
            imageViewPager.removeOnPageChangeListener(this);
        }
        //closing realm instance
        if (realmInstance != null && !realmInstance.isClosed()) {
            // Closed after the pager is cleared, since the adapter was built with this instance.
            realmInstance.close();
            realmInstance = null;
        }
        //clearing web view
        if (webView != null) {
            // The web view is destroyed and the field is cleared so no later call reaches it.
            webView.destroy();
            webView = null;
        }

        contentModel = null;
        getIntent = null;
        // Stops the automatic paging started in initializeViewPager.
        pagerIndicator.stopAutoScroll();

        if (unbinder != null) {
            unbinder.unbind();
        }

        // Paired with the registration in onCreate, so no further events arrive at this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //clear the list of the onPageChangeListener
        imageViewPager.clearOnPageChangeListeners();
        imageViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onPause() {
        // Removed while paused so pager callbacks do not trigger the wrap-around logic.
        super.onPause();
        //clear the list of the onPageChangeListener
        imageViewPager.removeOnPageChangeListener(this);
    }

    /**
     * Walks every top-level item and one level of submenu items, giving each title the custom
     * font.
     */
    private void setMenuItemFont(Menu menuArg) {
        final Menu menu = menuArg;
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem mi = menu.getItem(i);

            //for aapplying a font to subMenu ...
            final SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    final MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(subMenuItem);
                }
            }

            //the method we have create in activity
            applyFontToMenuItem(mi);
        }
    }

    private void applyFontToMenuItem(MenuItem mi) {
        // A typeface is loaded from the assets for each item that is styled.
        final Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Ubuntu-Regular.ttf");
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        // The span covers the whole title and is inclusive at both ends.
        mNewTitle.setSpan(new MenuItemFont("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    /**
     * Opens the map in GPX-track mode only when the track file exists locally; otherwise a bottom
     * toast is shown.
     */
    private void renderGpx() {
        if (null != contentModel) {
            if (AppUtility.isFileExist(contentModel.getContentGPX())) {
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("gpxFileName", contentModel.getContentGPX());
                intent.putExtra(MapActivity.INTENT_MAP_VIEW_TYPE, AppConstant.MAP_VIEW_TYPE.GPX_TRACK.ordinal());
                intent.putExtra("spinnerDropDown", false);
                intent.putExtra(MapActivity.MAP_POPUP_TYPE, AppConstant.MAP_POPUP_BUBBLE_TYPE.SINGLE_LINE_TYPE.ordinal());
                intent.putExtra("intentMapTitle", contentModel.getContentTitle() != null ? contentModel.getContentTitle() : "");
                startActivity(intent);
            } else {
                AppUtility.showToastAtBottom(this, " No GPX File ");
            }
        }
    }

    private void gpxFileStatus() {
        Intent intent;
        // A download starts only when the content names a GPX file and that file is not yet stored
        // locally.
        if (contentModel != null && contentModel.getContentGPX() != null && !contentModel.getContentGPX().isEmpty() && !AppUtility.isFileExist(contentModel.getContentGPX())) {
            intent = new Intent(this, DownloadService.class);
            intent.putExtra("GPX_FILE_NAME", contentModel.getContentGPX());
            // From Android 8.0, starts from the background are restricted, so the service is
            // started as a foreground service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Records the page for wrap-around and reapplies the theme fill colour to the indicator.
        mCurrentPosition = position;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pagerIndicator.setFillColor(getResources().getColor(WizThemeConstant.getThemePrimaryColor(), getBaseContext().getTheme()));
        } else {
            pagerIndicator.setFillColor(ContextCompat.getColor(getBaseContext(), WizThemeConstant.getThemePrimaryColor()));
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        // The new state is handled first and saved afterwards. For example, IDLE after SETTLING
        // does nothing, while IDLE after DRAGGING runs the wrap check.
        handleScrollState(state);
        mScrollState = state;
    }

    /**
     * Favorites data saved success
     */
    private void onFavoritesDataSavedCache() {
        AppUtility.showMessageSnack(toolbar, getString(R.string.favourite_added_successfully_message));
        invalidateOptionsMenu();
    }

    private void handleScrollState(final int state) {
        // Wrapping is considered only once the pager has come to rest.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            setNextItemIfNeeded();
        }
    }

    private void setNextItemIfNeeded() {
        if (!isScrollStateSettling()) {
            handleSetNextItem();
        }
    }

    private boolean isScrollStateSettling() {
        return mScrollState == ViewPager.SCROLL_STATE_SETTLING;
    }

    private void handleSetNextItem() {
        if (imageViewPager == null) {
            return;
        }

        // With four pages, lastPosition is 3: from page 0 the pager jumps to page 3 after a 150
        // delay, and from page 3 it jumps straight to page 0, without animation in both cases.
        final int lastPosition = imageViewPager.getAdapter().getCount() - 1;
        if (mCurrentPosition == 0) {
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    imageViewPager.setCurrentItem(lastPosition, false);
                }
            }, 150);

        } else if (mCurrentPosition == lastPosition) {
            imageViewPager.setCurrentItem(0, false);
        }

    }

}
