/*
 * Shows one chapter's content list together with a featured-image banner, an HTML overview card,
 * and sort and filter controls. onCreate binds the views, opens a Realm instance and registers on
 * EventBus. It then resolves the chapter list and chapter detail from the intent IDs and asks
 * CachingManager for the content list, whose answers come back as EventBus events handled in
 * onMessageEvent. Sort and filter screens report back through onActivityResult, which stores the
 * new sort or filter state on chapterDetailModel and queries the cache again. The Realm opened in
 * onCreate is shared with the cache, adapters and web view until onDestroy closes it, and most
 * actions do nothing while chapterDetailModel is null.
 */
package com.garlavia.modules.chapters.dining_TYPE_A;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;
import com.garlavia.Models.EventModel;
import com.garlavia.Models.chapters.APIChapterListModel;
import com.garlavia.Models.chapters.FilterList;
import com.garlavia.Models.chapters.SortModel;
import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.Models.chapters.filter.FilterModel;
import com.garlavia.Models.chapters.filter.FilterSet;
import com.garlavia.Models.chapters.filter.Options;
import com.garlavia.Models.content.APIContentModelList;
import com.garlavia.Models.content.WizContentMediaModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.content.WizFilterField;
import com.garlavia.Models.field.OptionModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.chapters.activities_TYPE_B.ActivityImagePagerView;
import com.garlavia.modules.filter.FilterActivity;
import com.garlavia.modules.home.feedback.FeedbackActivity;
import com.garlavia.modules.map.MapActivity;
import com.garlavia.modules.search.SearchActivity;
import com.garlavia.modules.sort.SortActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.WizardWebView;
import com.garlavia.utility.customtextview.UbuntuMedium;
import com.garlavia.utility.glide.RoundedCornersTransformation;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Registers itself as the banner pager's page-change listener and the overview web view's load
 * listener, and implements the spinner item-selection callbacks.
 */
public class DiningActivity extends BaseAppCompactActivity implements AdapterView.OnItemSelectedListener,
        ViewPager.OnPageChangeListener, WizardWebView.WebViewLoaded {
    /**
     * ButterKnife-bound views; they are usable only between ButterKnife.bind in onCreate and
     * unbinder.unbind in onDestroy.
     */
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.content_msg) ImageView content_msg;
    @BindView(R.id.filter_content_msg) ImageView filter_content_msg;
    @BindView(R.id.nav_drop_down) Spinner spinner;
    @BindView(R.id.recycler_view_layout) RecyclerView mRecyclerView;
    @BindView(R.id.no_content_view) NestedScrollView noContentView;
    @BindView(R.id.sort_image) ImageView sortImage;
    @BindView(R.id.filter_image) ImageView filterImage;
    @BindView(R.id.read_more) TextView readMore;
    @BindView(R.id.sort_layout_included) LinearLayout sortLayout;
    @BindView(R.id.sort_text) UbuntuMedium sort_text;
    @BindView(R.id.filter_text) UbuntuMedium filter_text;
    @BindView(R.id.appbar) AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;
    @BindView(R.id.web_view_linear) CardView webLayout;
    @BindView(R.id.relative_layout_banner) RelativeLayout relativeLayout;
    @BindView(R.id.image_view_pager) ViewPager mViewPager;
    @BindView(R.id.web_view_overview) WizardWebView webViewOverView;
    @BindView(R.id.circle_indicator) CirclePageIndicator mIndicator;

    /**
     * Request codes tell onActivityResult which child screen a result belongs to, so each must
     * differ from the others used by this activity.
     */
    private final int SORT_REQUEST = 112;
    private final int FILTER_REQUEST = 113;
    private final int MAP_REQUEST = 400;
    private boolean isFilter = false;
    private APIChapterListModel chapterListModel;
    /**
     * Opened in onCreate and handed to CachingManager, the adapters, the banner pager and the web
     * view; closed in onDestroy, so none of those may touch it afterwards.
     */
    private Realm realmInstance;
    private WizChapterDetailModel chapterDetailModel;
    private RoundedCornersTransformation roundedCornersTransformation;
    /**
     * Once this is non-null, getAllFilterFieldForChapter skips the cache lookup entirely.
     */
    private FilterList filterList;
    private FilterModel filterModel;
    /**
     * At most one open-time task is kept; a new content-list response cancels the running one
     * before starting another.
     */
    private UpdateOpenTimeBackgroundTask openTimeBackgroundTask;
    private Unbinder unbinder;
    /**
     * Last selected banner page and last pager scroll state, both read by the wrap-around logic in
     * handleSetNextItem.
     */
    private int mCurrentPosition;
    private int mScrollState;

    /**
     * The order matters here. Views must be bound before setToolbar touches them, and Realm must
     * be open before setDataFromIntent reads the cache. EventBus registration comes before
     * onActivityLaunched so that responses to the requests it starts have a subscriber. Both
     * setToolbar and onActivityLaunched depend on the models that setDataFromIntent loads.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dining_activity);
        unbinder = ButterKnife.bind(this);
        realmInstance = Realm.getDefaultInstance();
        EventBus.getDefault().register(this);
        setDataFromIntent();
        onActivityLaunched();
        setToolbar();
        webViewOverView.setOnEventListener(this);
    }

    /**
     * Resolves both IDs through the cache on the shared Realm. A missing ID leaves its model null,
     * which the rest of the class treats as nothing to show.
     */
    private void setDataFromIntent() {
        String islandID = getIntent.getStringExtra(AppConstant.ISLAND_ID_KEY);
        String chapterID = getIntent.getStringExtra(AppConstant.CHAPTER_ID_KEY);
        if (islandID != null) {
            chapterListModel = CachingManager.getDefaultInstance().getChapterListModel(islandID, realmInstance);
        }

        if (chapterID != null) {
            chapterDetailModel = CachingManager.getDefaultInstance()
                    .getChapterDetailModel(chapterID, realmInstance);
        }
    }

    /**
     * The spinner is made visible even when there is no chapter list, but it is only populated
     * when one exists. Picking another chapter in it simply finishes this screen.
     */
    public void setToolbar() {
        setSupportActionBar(toolbar);
        setToolBarParent();
        spinner.setVisibility(View.VISIBLE);
        if (chapterListModel == null) {
            return;
        }
        AppUtility.initNavSpinner(this, spinner, chapterListModel, chapterDetailModel, false,
                new AppUtility.OnNavSpinnerItemSelect() {
                    @Override public void onNavSelected(String chapterId, int position) {
                        finish();
                    }
                });

        // Without chapter detail, the menu, the title handling and the overview card are all
        // skipped.
        if (chapterDetailModel == null) {
            return;
        }

        toolbar.inflateMenu(R.menu.type_dining_menu);
        toolbarTitle.setVisibility(View.GONE);

        // The overview card is shown only for non-empty overview text; otherwise it is collapsed
        // with GONE so it takes no space.
        if (chapterDetailModel.getOverview() != null && chapterDetailModel.getOverview().length() != 0) {

            webLayout.setVisibility(View.VISIBLE);
            setWebViewData(chapterDetailModel.getOverview());
        } else {
            webLayout.setVisibility(View.GONE);
        }
        // actionBar is a base-class field; when it is null, the up-button and title settings are
        // left as they are.
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("");
        actionBar.setSubtitle("");
    }

    /**
     * Starts the content and filter loading first, then builds the banner from the already-loaded
     * chapter detail.
     */
    private void onActivityLaunched() {
        contentListRequest();
        initializeViewPager();
    }

    /**
     * Requests the content list from the cache with the flag set to true; the answer arrives later
     * as an EventBus event. It then builds the filter model from any locally cached filter fields.
     * When online, it also asks the API for fresh filter fields, and onMessageEvent retries the
     * build when a "filterFieldList" event arrives.
     */
    private void contentListRequest() {
        if (chapterDetailModel == null) {
            return;
        }
        CachingManager.getDefaultInstance()
                .getAllContentFilterList(chapterDetailModel, realmInstance, true);
        getAllFilterFieldForChapter();
        if (AppUtility.isNetworkAvailable(getApplicationContext())) {
            APIManager.getInstance()
                    .getFilterFieldList(this, chapterDetailModel.getChapterID(), realmInstance);
        }
    }

    /**
     * The home case calls super.onBackPressed directly, so the back-press analytics in this
     * class's onBackPressed are not sent for the up arrow. Unknown items show an under-development
     * alert before falling through to the default handling.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
            case R.id.action_feedback:
                moveToNextActivity(FeedbackActivity.class);
                return true;

            case R.id.action_map_restore:
                // Reopens a previously saved map screen when AppUtility has one; otherwise it
                // starts a fresh map for this chapter.
                Intent mapRestoreIntent = AppUtility.getRestorableMap(this);
                if (mapRestoreIntent != null) {
                    startActivity(mapRestoreIntent);
                } else {
                    openMapView();
                }
                return true;
            case R.id.action_maps:
                openMapView();
                return true;
            case R.id.action_search:
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                HashMap<String, Object> map = new HashMap<>();
                map.put(MixPanelEventNameConstant.CHAPTER_NAME_KEY, chapterDetailModel.getChapterName());
                MixPanelManager.getInstance(this).track("Chapter Screen Search Icon - Tap", map);

                MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.SEARCH_SCREEN, null);
                return true;

            default:
                AppUtility.showUnderDevelopmentAlert(this);
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The chapter ID, name and island ID are passed along with the view type and popup type, which
     * are sent as enum ordinals. The map is started with MAP_REQUEST, so a chapter picked there
     * comes back as a spinner position in onActivityResult.
     */
    private void openMapView() {
        Intent intent = new Intent(this, MapActivity.class);
        MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.MAP_SCREEN, null);
        intent.putExtra("chapterID", chapterDetailModel.getChapterID());
        intent.putExtra("intentMapTitle", chapterDetailModel.getChapterName());
        intent.putExtra("islandIDForSpinner", chapterDetailModel.getIslandID());
        intent.putExtra(MapActivity.INTENT_MAP_VIEW_TYPE,
                AppConstant.MAP_VIEW_TYPE.CONTENT_ARRAY_WITH_BUBBLE.ordinal());
        intent.putExtra("spinnerDropDown", true);
        intent.putExtra(MapActivity.MAP_POPUP_TYPE,
                AppConstant.MAP_POPUP_BUBBLE_TYPE.CONTENT_DETAIL_TYPE.ordinal());
        startActivityForResult(intent, MAP_REQUEST);
        HashMap<String, Object> map = new HashMap<>();
        map.put(MixPanelEventNameConstant.ISLAND_ID_KEY, chapterDetailModel.getIslandID());
        map.put(MixPanelEventNameConstant.CHAPTER_ID_KEY, chapterDetailModel.getChapterID());
        MixPanelManager.getInstance(this).track("Chapter Screen Map Icon - Tap", map);
    }

    @Override protected void onPause() {
        super.onPause();
    }

    /**
     * Returns a new ArrayList holding the adapter's current items. It returns null when no adapter
     * is set yet or the adapter's list is null or empty.
     */
    private ArrayList<WizContentModel> getContentListFromAdapter() {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null) {
            return null;
        }
        RestaurantListAdapter restaurantListAdapter = (RestaurantListAdapter) adapter;
        List<WizContentModel> contentModels = restaurantListAdapter.getRestaurantListModelArrayList();
        if (contentModels == null || contentModels.size() == 0) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(contentModels.toArray(new WizContentModel[contentModels.size()])));
    }

    /**
     * Inflates the shared content-detail menu and shows only what applies to a chapter list: map
     * restore stays visible, while favourite add/remove, directions and trip planner are hidden.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.type_content_detail_screen, menu);
        MenuItem itemAddFavorites = menu.findItem(R.id.action_favourite);
        MenuItem itemRemoveFavorites = menu.findItem(R.id.action_remove_favourite);
        MenuItem mapRestore = menu.findItem(R.id.action_map_restore);
        MenuItem actionDirection = menu.findItem(R.id.action_direction);
        MenuItem actionTripPlanner = menu.findItem(R.id.action_tripplanner);
        menu.findItem(R.id.action_maps);
        mapRestore.setVisible(true);
        actionTripPlanner.setVisible(false);
        itemAddFavorites.setVisible(false);
        itemRemoveFavorites.setVisible(false);
        actionDirection.setVisible(false);
        return true;
    }

    /**
     * A banner item is kept only if it is featured, not deleted, and has a media name that is not
     * blank. Example: with three items where one has isDeleted 1, two pages are shown with the
     * indicator and auto-scroll. With one page, the indicator is hidden and no auto-scroll starts.
     * With none, the whole banner is hidden.
     */
    private void initializeViewPager() {
        if (chapterDetailModel != null) {
            RealmList<WizContentMediaModel> bannerMediaModelRealmListTemp = new RealmList<>();
            if (chapterDetailModel.getBannerMedia() == null || chapterDetailModel.getBannerMedia()
                    .size() == 0) {
                relativeLayout.setVisibility(View.GONE);
                return;
            }
            for (WizContentMediaModel model : chapterDetailModel.getBannerMedia()) {
                if (model != null && model.isFeatured()
                        && model.getIsDeleted() == 0
                        && model.getMedia() != null
                        && model.getMedia().getMediaName() != null
                        && model.getMedia().getMediaName().trim().length() > 0) {
                    bannerMediaModelRealmListTemp.add(model);
                }
            }

            if (bannerMediaModelRealmListTemp.size() <= 0) {
                relativeLayout.setVisibility(View.GONE);
                return;
            }
            relativeLayout.setVisibility(View.VISIBLE);
            ActivityImagePagerView adapter = new ActivityImagePagerView(
                    AppUtility.getImagesNotDeleted(bannerMediaModelRealmListTemp), this,
                    ActivityImagePagerView.ACTIVITIES_SIGHT_CONTENT_LIST_IMAGE_VIEW_PAGER, realmInstance);
            // Keeps up to four pages on each side of the current one alive, so swiping between
            // banner images does not rebuild their views.
            mViewPager.setOffscreenPageLimit(4);
            mViewPager.setAdapter(adapter);

            if (bannerMediaModelRealmListTemp.size() != 1) {
                mIndicator.setVisibility(View.VISIBLE);
                mIndicator.setViewPager(mViewPager);
                mIndicator.isCentered();
                mIndicator.setRadius(AppUtility.getCircleRadius(this));
                // Auto-scroll interval is given in milliseconds: 10 * 1000 = 10000, so it advances
                // every ten seconds.
                mIndicator.startAutoScroll(this, 10 * 1000);
                mIndicator.mPaintPageFill.setStyle(Paint.Style.FILL);
                // Resources.getColor with a theme argument exists only from API 23 (M); older
                // versions resolve the color through ContextCompat.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mIndicator.setFillColor(getResources().getColor(
                            WizThemeConstant.getThemePrimaryColor(),
                            getBaseContext().getTheme()));
                } else {
                    mIndicator.setFillColor(
                            ContextCompat.getColor(getBaseContext(),
                                    WizThemeConstant.getThemePrimaryColor()));
                }
            } else {
                mIndicator.setVisibility(View.GONE);
            }
            // The listener is added for both the single-page and multi-page cases; it drives
            // onPageSelected and the wrap-around logic.
            mViewPager.addOnPageChangeListener(this);
        }
    }

    /**
     * A null or empty list returns before any visibility change, so whatever the list or empty
     * view showed before stays on screen. The first call builds the layout manager and adapter.
     * Later calls only refresh the existing adapter, keeping its layout manager.
     */
    private void initializeRecyclerView(List<WizContentModel> contentModelList) {
        if (contentModelList == null || contentModelList.size() <= 0) {
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        noContentView.setVisibility(View.GONE);

        RestaurantListAdapter restaurantListAdapter =
                (RestaurantListAdapter) mRecyclerView.getAdapter();

        if (restaurantListAdapter == null) {
            roundedCornersTransformation = new RoundedCornersTransformation(this, 5, 2, RoundedCornersTransformation.CornerType.ALL);

            RecyclerView.LayoutManager manager;
            final int SPAN_COUNT = 2;
            // Tablets get a grid with 2 columns in portrait and SPAN_COUNT + 1 = 3 in landscape;
            // phones get a single vertical list.
            if (isTab()) {
                manager = new GridLayoutManager(this, isLandScapeMode() ? SPAN_COUNT + 1 : SPAN_COUNT,
                        GridLayoutManager.VERTICAL, false);
            } else {
                manager = new LinearLayoutManager(this);
                ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.VERTICAL);
            }
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Tells RecyclerView that adapter changes never resize the view itself, so it can skip
            // a full relayout on item updates.
            mRecyclerView.setHasFixedSize(true);
            restaurantListAdapter = new RestaurantListAdapter(contentModelList, this,
                    roundedCornersTransformation, realmInstance);
            mRecyclerView.setAdapter(restaurantListAdapter);
        } else {
            restaurantListAdapter.refreshData(contentModelList);
        }
    }

    /**
     * Detaches both adapters before the shared Realm is closed, so no view keeps reading Realm
     * objects afterwards. Auto-scroll is stopped and pager listeners are cleared before unbinding.
     * Clearing the filter model held by ViewNavigationManager keeps a later filter screen from
     * reusing this chapter's filter.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (webViewOverView != null) {
            webViewOverView.destroy();
            webViewOverView = null;
        }
        mRecyclerView.setAdapter(null);
        mViewPager.setAdapter(null);
        chapterDetailModel = null;
        chapterListModel = null;
        filterModel = null;
        getIntent = null;
        roundedCornersTransformation = null;
        filterList = null;
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            realmInstance = null;
        }
        mIndicator.stopAutoScroll();
        mViewPager.clearOnPageChangeListeners();
        if (unbinder != null) {
            unbinder.unbind();
        }
        webViewOverView = null;
        EventBus.getDefault().unregister(this);

        ViewNavigationManager.getInstance().setFilterModel(null);
    }

    /**
     * Tracks two analytics events carrying the chapter, island and chapter-type IDs read from the
     * launching intent.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        HashMap<String, Object> map = new HashMap<>();
        map.put(MixPanelEventNameConstant.CHAPTER_ID_KEY, getIntent.getStringExtra(AppConstant.CHAPTER_ID_KEY));
        map.put(MixPanelEventNameConstant.ISLAND_ID_KEY, getIntent.getStringExtra(AppConstant.ISLAND_ID_KEY));
        map.put(MixPanelEventNameConstant.CHAPTER_TYPE_KEY, getIntent.getStringExtra(AppConstant.CHAPTER_TYPE_KEY));
        MixPanelManager.getInstance(this).track("Chapter Screen Back Icon - Tap", map);
        MixPanelManager.getInstance(this).track("Restaurant Back Icon - Tap", map);
    }

    /**
     * Dispatches on the event's notificationName, and names not listed are ignored. These handlers
     * touch views, and EventBus's default thread mode delivers on the posting thread, so these
     * events need to be posted from the main thread.
     */
    @Subscribe public void onMessageEvent(EventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        switch (eventModel.notificationName) {
            case "ContentListFromCacheResponseRefresh":
                onContentListResponse(eventModel);
                break;

            // After a sort or filter result, the list is scrolled to the top because the order or
            // set of items has changed.
            case "ContentListFromCacheResponseFilterSort":
                onContentListResponse(eventModel);
                if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                    mRecyclerView.getLayoutManager().scrollToPosition(0);
                }
                break;
            // The initial response draws the list, then runs an open-time update in the
            // background. Its onPostExecute queries the cache again so the updated values reach
            // the screen.
            case "ContentListFromCacheResponse":
                onContentListResponse(eventModel);
                if (openTimeBackgroundTask != null) {
                    openTimeBackgroundTask.cancel(true);
                    openTimeBackgroundTask = null;
                }
                openTimeBackgroundTask =
                        new UpdateOpenTimeBackgroundTask(chapterDetailModel.getChapterID());
                openTimeBackgroundTask.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                break;

            case "filterFieldList":
                getAllFilterFieldForChapter();
                break;
        }
    }

    /**
     * If the cache returns nothing, filterList stays null and the next call, such as one triggered
     * by a "filterFieldList" event, tries again. If the cache returns a list without filterable
     * fields, filterList is set and later calls do nothing.
     */
    private void getAllFilterFieldForChapter() {
        if (filterList == null) {
            filterList = CachingManager.getDefaultInstance()
                    .getFilterFieldList(realmInstance, chapterDetailModel.getChapterID());
            if (filterList == null || filterList.getFilterableFieldList() == null) {
                return;
            }
            makeContentListFilterModel(filterList.getFilterableFieldList());
        }
    }

    /**
     * The request object is expected to hold the chapter ID and the response object an
     * APIContentModelList.
     */
    private void onContentListResponse(EventModel eventModel) {

        String chapterID = (String) eventModel.requestObject;
        APIContentModelList contentListResponse = (APIContentModelList) eventModel.responseObject;
        // An empty response hides the list and shows one placeholder image: the filter-specific
        // one when the chapter has a filter applied, otherwise the generic not-found image.
        if (contentListResponse == null || contentListResponse.getContentList()
                .size() <= 0) {
            mRecyclerView.setVisibility(View.GONE);
            noContentView.setVisibility(View.VISIBLE);
            if (chapterDetailModel.filterModel != null) {
                filter_content_msg.setVisibility(View.VISIBLE);
                content_msg.setVisibility(View.GONE);
                filter_content_msg.setBackgroundResource(
                        WizThemeConstant.getFilterDrawable());
            } else {
                filter_content_msg.setVisibility(View.GONE);
                content_msg.setVisibility(View.VISIBLE);
                content_msg.setBackgroundResource(
                        WizThemeConstant.getContentNotFoundDrawable());
            }
            return;
        }
        if (chapterDetailModel == null || chapterDetailModel.getChapterID() == null
                || chapterDetailModel.getChapterID()
                .isEmpty()) {
            return;
        }
        // Only responses for this screen's chapter are drawn, so list results for other chapters
        // leave the list unchanged.
        if (chapterID.equals(chapterDetailModel.getChapterID())) {
            initializeRecyclerView(contentListResponse.getContentList());
        }
    }

    /**
     * By Java precedence the check reads as (chapter not null and free) or the island's
     * restrict-filter flag is set. When allowed, the filter screen opens only if a filter model
     * has been built, and the model is handed over through ViewNavigationManager rather than
     * through the intent. Otherwise the subscription purchase flow starts for the chapter's
     * island.
     */
    public void onFilterButtonClicked(View view) {
        if (chapterDetailModel == null) {
            return;
        }
        if (chapterDetailModel != null && chapterDetailModel.isFree() || SharedPreferenceManager.getInstance().getRestrictFilterValue(chapterDetailModel.getIslandID())) {
            if (filterModel != null) {

                Intent filterIntent = new Intent(this, FilterActivity.class);
                ViewNavigationManager.getInstance().setFilterModel(filterModel);
                HashMap<String, Object> map = new HashMap<>();
                map.put(MixPanelEventNameConstant.CHAPTER_NAME_KEY, chapterDetailModel.getChapterName());
                MixPanelManager.getInstance(this).track("Chapter Screen Filter - Tap", map);
                startActivityForResult(filterIntent, FILTER_REQUEST);
            }
        } else {
            ViewNavigationManager.getInstance().buySubscribtion(chapterDetailModel.getIslandID(), getApplicationContext());
        }
    }

    /**
     * Builds the filter model only when none exists or it has no sets, so repeated calls keep the
     * first complete build. The passed list is sorted in place by position. Each non-deleted,
     * active, filterable field whose label is not yet in the map becomes one FilterSet keyed by
     * that label, so for duplicate labels the first field in position order wins.
     */
    private void makeContentListFilterModel(RealmList<WizFilterField> wizFilterFields) {
        if (filterModel == null || filterModel.getFilterSets()
                .size() == 0) {
            Collections.sort(wizFilterFields, new Comparator<WizFilterField>() {
                @Override
                public int compare(WizFilterField lhs, WizFilterField rhs) {
                    // Compares positions explicitly instead of subtracting them, so extreme int
                    // values cannot overflow. For example, positions 1 and 3 give -1, and 1 ends
                    // up before 3.
                    return lhs.getPosition() < rhs.getPosition() ? -1
                            : (lhs.getPosition() > rhs.getPosition() ? 1 : 0);
                }
            });
            filterModel = new FilterModel();
            Map<String, FilterSet> filterSetMap = filterModel.getFilterSets();
            if (wizFilterFields.size() > 0) {

                for (WizFilterField fieldsModel : wizFilterFields) {
                    if (fieldsModel.getIsDeleted() == 0 && fieldsModel.getIsInactive() == 0
                            && fieldsModel.isFilterable()
                            && !filterSetMap.containsKey(fieldsModel.getLabel())) {

                        FilterSet filterSet = new FilterSet();

                        filterSet.setPropertyName(fieldsModel.getPropertyName());
                        filterSet.setLabel(fieldsModel.getLabel());
                        filterSet.setPosition(fieldsModel.getPosition());
                        filterSet.setType(fieldsModel.getType());
                        ArrayList<Options> optionsArrayList = new ArrayList<>();
                        // SWITCH and OPEN_TIME fields get fixed All/Yes/No options, with All
                        // preselected through the true flag.
                        if (filterSet.getType()
                                .equals("SWITCH") || filterSet.getType()
                                .equals("OPEN_TIME")) {
                            optionsArrayList.add(new Options(getString(R.string.all_string), true));
                            optionsArrayList.add(new Options(getString(R.string.yes)));
                            optionsArrayList.add(new Options(getString(R.string.no)));
                            filterSet.setOptions(optionsArrayList);

                        } else {
                            // Other field types get All followed by each option value not already
                            // in the list, as judged by Options.equals. A field without options
                            // keeps an empty option list.
                            if (fieldsModel.getOptionModels() != null
                                    && fieldsModel.getOptionModels()
                                    .size() > 0) {
                                optionsArrayList.add(new Options(getString(R.string.all_string), true));
                                for (OptionModel value : fieldsModel.getOptionModels()) {
                                    Options options = new Options(value.getOption());
                                    if (!optionsArrayList.contains(options)) {
                                        optionsArrayList.add(options);
                                    }
                                }
                            }
                        }
                        filterSet.setOptions(optionsArrayList);
                        filterSetMap.put(fieldsModel.getLabel(), filterSet);
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are dispatched by request code. For the map, a returned position of
     * -1 means no chapter was chosen and the spinner is left alone.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SORT_REQUEST:
                    handleSortingView(data);
                    break;
                case FILTER_REQUEST:
                    handleFilterView(data);
                    break;
                case MAP_REQUEST:
                    int spinnerPosition = data.getIntExtra(getString(R.string.list_position), -1);
                    if (spinnerPosition != -1) {
                        spinner.setSelection(spinnerPosition);
                    }
                    break;
            }
        } else {
            // When the filter screen returns without OK but left an active filter model in
            // ViewNavigationManager, that model is adopted and the filter icon is marked active;
            // the list is not queried again here.
            if (requestCode == FILTER_REQUEST) {
                if (ViewNavigationManager.getInstance().getFilterModel() != null
                        && ViewNavigationManager.getInstance().getFilterModel()
                        .getFilter()) {
                    filterModel = ViewNavigationManager.getInstance().getFilterModel();
                    filterImage.setImageResource(R.drawable.filter_active);
                    filter_text.setSelected(true);
                }
            }
        }
    }


    /**
     * A result carrying FILTER_MODEL adopts the shared model, marks the icon active and attaches
     * the model to chapterDetailModel so the cache query applies it. A result without it calls
     * clearFilter on the current model and restores the normal icon. Either way, the cache is
     * queried again with the flag false, and the answer comes back through onMessageEvent.
     */
    private void handleFilterView(Intent data) {
        isFilter = true;
        if (chapterDetailModel == null) {
            return;
        }
        if (data != null && data.hasExtra(FilterActivity.FILTER_MODEL)) {
            filterModel = ViewNavigationManager.getInstance().getFilterModel();
            filterImage.setImageResource(R.drawable.filter_active);
            filter_text.setSelected(true);
            chapterDetailModel.filterModel = filterModel;
        } else {
            filterModel.clearFilter();
            filterImage.setImageResource(WizThemeConstant.getFilterIconDrawable());
            filter_text.setSelected(false);
        }
        CachingManager.getDefaultInstance()
                .getAllContentFilterList(chapterDetailModel, realmInstance, false);
    }

    /**
     * Unlike the filter, the sort model travels in the result intent as a Parcelable and is stored
     * with setSortedBy. A result without it sets the sort to null and restores the normal icon.
     * The cache is then queried again.
     */
    private void handleSortingView(Intent data) {
        WizChapterDetailModel model = chapterDetailModel;
        if (model == null) {
            return;
        }
        if (data != null && data.hasExtra(SortActivity.SORT_MODEL)) {
            sortImage.setImageResource(R.drawable.sort_active);
            sort_text.setSelected(true);
            SortModel sortModel = data.getParcelableExtra(SortActivity.SORT_MODEL);
            model.setSortedBy(sortModel);

        } else {
            model.setSortedBy(null);
            sortImage.setImageResource(WizThemeConstant.getSortIconDrawable());
            sort_text.setSelected(false);
        }
        CachingManager.getDefaultInstance()
                .getAllContentFilterList(chapterDetailModel, realmInstance, false);
    }

    /**
     * Uses the same free-or-restricted gate as the filter button. The current sort and the chapter
     * name are passed so the sort screen can show the active choice. When the gate fails, the
     * purchase flow uses the island ID from shared preferences.
     */
    public void onSortButtonClicked(View view) {
        if (chapterDetailModel == null) {
            return;
        }
        if (chapterDetailModel != null && chapterDetailModel.isFree() || SharedPreferenceManager.getInstance().getRestrictFilterValue(chapterDetailModel.getIslandID())) {
            Intent sortIntent = new Intent(this, SortActivity.class);
            WizChapterDetailModel model = chapterDetailModel;
            if (model == null) {
                return;
            }
            sortIntent.putExtra(SortActivity.SORT_MODEL, model.getSortedBy());
            sortIntent.putExtra(SortActivity.CHAPTER_NAME, model.getChapterName());

            HashMap<String, Object> map = new HashMap<>();
            map.put(MixPanelEventNameConstant.CHAPTER_NAME_KEY, chapterDetailModel.getChapterName());
            MixPanelManager.getInstance(this).track("Chapter Screen Sort - Tap", map);

            startActivityForResult(sortIntent, SORT_REQUEST);
        } else {
            ViewNavigationManager.getInstance().buySubscribtion(SharedPreferenceManager.getInstance().getIslandId(), getApplicationContext());
        }
    }

    /**
     * Shows the selected item's text in a long toast.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        String item = adapterView.getItemAtPosition(position).toString();
        Toast.makeText(adapterView.getContext(), "Selected: " + item, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Records the page for the wrap-around check and applies the theme's primary color to the
     * indicator's fill again, with the same API-level split used in initializeViewPager.
     */
    @Override public void onPageSelected(int position) {
        mCurrentPosition = position;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mIndicator.setFillColor(getResources().getColor(
                    WizThemeConstant.getThemePrimaryColor(),
                    getBaseContext().getTheme()));
        } else {
            mIndicator.setFillColor(
                    ContextCompat.getColor(getBaseContext(),
                            WizThemeConstant.getThemePrimaryColor()));
        }
    }

    /**
     * The new state is handled before it is stored, so isScrollStateSettling sees the previous
     * state. For example, SETTLING followed by IDLE means the page came to rest after a fling and
     * no wrap happens. DRAGGING followed directly by IDLE runs the wrap check.
     */
    @Override public void onPageScrollStateChanged(int state) {
        handleScrollState(state);
        mScrollState = state;
    }

    /**
     * Tracks the tap with the island name, chapter name and user type, then opens the full
     * overview screen for this chapter.
     */
    @OnClick(R.id.read_more) public void onReadMoreClicked() {
        HashMap<String, Object> map = new HashMap<>();
        map.put(MixPanelEventNameConstant.ISLAND_NAME_KEY,
                SharedPreferenceManager.getInstance().getClickedIslandName());
        map.put(MixPanelEventNameConstant.CHAPTER_NAME_KEY,
                chapterDetailModel == null ? "" : chapterDetailModel.getChapterName());
        map.put("userType",
                AppUtility.getUserType(SharedPreferenceManager.getInstance().getIslandId()));
        MixPanelManager.getInstance(this)
                .track("Island Chapter Screen - Read More Tap", map);
        Intent intent = new Intent(this, OverviewDetailActivity.class);
        intent.putExtra("chapterID", chapterDetailModel.getChapterID());
        startActivity(intent);
    }

    /**
     * Wraps the overview HTML in a container with a bold "Overview" heading and a label, both
     * black at 16px. Null or empty text returns before anything is loaded into the web view.
     */
    private void setWebViewData(String htmlString) {
        final String DIV_COLOR = "#000000";
        final int DIV_SIZE = 16;
        final String CSS = "<span class=\"head\" style=\"color:" + DIV_COLOR
                + ";font-size:" + DIV_SIZE + "px;margin-bottom:20px;font-style:bold;\">Overview</span>";
        String htmlData = "<div class=\"container\"><div class=\"title\"><b>" + CSS
                + "</b><br><br>" + "<label style=\"color:" + DIV_COLOR
                + ";font-size:" + DIV_SIZE + "px; margin-top:30px; margin-left:7px;\">"
                + htmlString + "</label></div>"
                + "</div>";
        if (htmlString == null || htmlString.length() <= 0) {
            return;
        }
        loadDataInWebView(htmlData);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadDataInWebView(String htmlData) {
        webViewOverView.build(htmlData, null, realmInstance, null);
    }

    /**
     * Only an idle pager can wrap; dragging and settling states are ignored.
     */
    private void handleScrollState(int state) {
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

    // Wraps the banner pager around when it comes to rest on the first or last page.
    private void handleSetNextItem() {
        if (mViewPager == null) {
            return;
        }
        // lastPosition is the page count minus one; for example, 3 pages give 2. Being on page 0
        // jumps to the last page after a 150 ms delay, and being on the last page jumps straight
        // to page 0. Both jumps happen without animation, and middle pages are untouched.
        final int lastPosition = mViewPager.getAdapter()
                .getCount() - 1;
        if (mCurrentPosition == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                    mViewPager.setCurrentItem(lastPosition, false);
                }
            }, 150);
        } else if (mCurrentPosition == lastPosition) {
            mViewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Read more appears only when the rendered content height reaches or exceeds the view's
     * height, meaning the overview may be cut off.
     */
    @Override public void webViewLoaded() {
        if (webViewOverView.getContentHeight() < webViewOverView.getHeight()) {
            readMore.setVisibility(View.GONE);
        } else {
            readMore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The task is an inner class so that onPostExecute can reach the activity's chapterDetailModel
     * and realmInstance; the lint warning about leaking the activity is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    class UpdateOpenTimeBackgroundTask extends AsyncTask<Void, Void, List<WizContentModel>> {
        private String chapterId;

        UpdateOpenTimeBackgroundTask(String chapterId) {
            this.chapterId = chapterId;
        }

        /**
         * Realm instances are tied to the thread that opened them, so the task opens its own and
         * closes it before returning. Active, non-deleted items of the chapter are loaded in
         * ascending position order, and each is updated inside one write transaction. The results
         * are then copied out of Realm as detached objects with their fields set to null.
         */
        @Override protected List<WizContentModel> doInBackground(Void... voids) {
            Realm realm = Realm.getDefaultInstance();

            RealmQuery<WizContentModel> realmQuery = realm.where(WizContentModel.class)
                    .equalTo("chapterID", chapterId)
                    .equalTo("isDeleted", 0)
                    .equalTo("isInactive", 0);

            final RealmResults<WizContentModel> result =
                    realmQuery.findAllSorted("position", Sort.ASCENDING);

            if (result != null && result.isLoaded()) {
                realm.beginTransaction();
                for (WizContentModel contentModel : result) {
                    contentModel.updateCurrentContentValue(realm);
                }
                realm.commitTransaction();
            }
            List<WizContentModel> copyList = null;

            if (result != null) {
                copyList = realm.copyFromRealm(result);
                for (WizContentModel model : copyList) {
                    model.setFields(null);
                }
            }
            realm.close();
            return copyList;
        }

        /**
         * Runs on the main thread and queries the cache again through the activity's Realm, so the
         * updated open-time values reach the list through the usual content-list event.
         */
        @Override protected void onPostExecute(List<WizContentModel> contentList) {
            super.onPostExecute(contentList);
            CachingManager.getDefaultInstance()
                    .getAllContentFilterList(chapterDetailModel, realmInstance, false);
        }
    }

    /**
     * Always passes the clicked island's ID and name from shared preferences. The chapter's ID and
     * name are added as CONTENTID and CONTENTNAME only when the chapter detail is loaded.
     */
    private void moveToNextActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("ISLANDID", SharedPreferenceManager.getInstance().getClickedIslandId());
        intent.putExtra("ISLANDNAME", SharedPreferenceManager.getInstance().getClickedIslandName());
        if (chapterDetailModel != null) {
            intent.putExtra("CONTENTID", chapterDetailModel.getChapterID());
            intent.putExtra("CONTENTNAME", chapterDetailModel.getChapterName());
        }
        startActivity(intent);

    }

}
