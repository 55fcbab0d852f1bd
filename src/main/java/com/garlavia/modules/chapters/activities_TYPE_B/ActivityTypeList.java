/*
 * Shows one chapter's banner carousel, HTML overview and content list, with sort, filter, map,
 * search and feedback entry points. onCreate reads the chapter and island IDs from the launch
 * intent, loads both models from the Realm cache, then builds the banner pager and toolbar and
 * starts loading filter fields. The content list itself arrives as EventBus events, which this
 * screen receives only between onResume and onPause. The filter model is shared with
 * FilterActivity through ViewNavigationManager and read back in onResume, while sort and map
 * choices return through onActivityResult; filter and sort changes each ask CachingManager for the
 * content list again. The Realm instance opened in onCreate is passed to every cache, API and
 * adapter call and closed in onDestroy.
 */
package com.garlavia.modules.chapters.activities_TYPE_B;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.garlavia.modules.filter.FilterActivity;
import com.garlavia.modules.home.feedback.FeedbackActivity;
import com.garlavia.modules.map.MapActivity;
import com.garlavia.modules.map.MapModel;
import com.garlavia.modules.search.SearchActivity;
import com.garlavia.modules.sort.SortActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.WizardWebView;
import com.garlavia.utility.customtextview.UbuntuMedium;
import com.garlavia.utility.glide.RoundedCornersTransformation;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/*
 * Displays the content list of an activity-type chapter together with its banner images
 * and overview.
 *
 * The WebViewLoaded interface is used for showing or hiding the read more button
 * in the overview section.
 */

public class ActivityTypeList extends BaseAppCompactActivity implements
        ViewPager.OnPageChangeListener, WizardWebView.WebViewLoaded {

    /**
     * The views below are injected by ButterKnife.bind in onCreate and released by unbind in
     * onDestroy, so they are null before binding.
     */
    @BindView(R.id.recycler_view_layout)
    RecyclerView mRecyclerView;
    @BindView(R.id.sort_text)
    UbuntuMedium sort_text;
    @BindView(R.id.filter_text)
    UbuntuMedium filter_text;
    @BindView(R.id.nav_drop_down)
    Spinner spinner;
    @BindView(R.id.sort_image)
    ImageView sortImage;
    @BindView(R.id.filter_image)
    ImageView filterImage;
    @BindView(R.id.web_view_overview)
    WizardWebView webViewOverView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.no_content_view)
    LinearLayout noContentView;
    @BindView(R.id.sort_container)
    LinearLayout sort_container;
    @BindView(R.id.relative_layout_banner_activity)
    RelativeLayout relativeLayout;
    @BindView(R.id.image_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.circle_indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.web_view_linear)
    CardView webLayout;
    @BindView(R.id.read_more)
    TextView readMore;
    @BindView(R.id.content_msg)
    ImageView content_msg;
    @BindView(R.id.filter_content_msg)
    ImageView filter_content_msg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to tell which
     * launched screen returned.
     */
    private final int SORT_REQUEST = 112;
    private final int FILTER_REQUEST = 113;
    private final int BUY_REQUEST = 114;
    private final int MAP_REQUEST = 400;
    private Unbinder unbinder;
    /**
     * Filter sets for this chapter, built by makeContentListFilterModel or read back from
     * ViewNavigationManager in onResume; null until one of these runs.
     */
    private FilterModel filterModel;
    /**
     * Cached filter field list; once it is non-null, getAllFilterFieldForChapter returns at once
     * and the filter model is not rebuilt from it.
     */
    private FilterList filterList;
    /**
     * Null when the intent has no chapter ID or the cache has no entry, in which case most actions
     * on this screen return early.
     */
    private WizChapterDetailModel chapterDetailModel;
    private APIChapterListModel chapterListModel;
    private Realm realmInstance;
    private RoundedCornersTransformation roundedCornersTransformation;
    /**
     * Last selected banner page and the previous pager scroll state, used together to wrap the
     * carousel between its first and last page.
     */
    private int mCurrentPosition, mScrollState;
    /**
     * Set by toggleMap; it decides whether the maps menu item is shown.
     */
    private boolean isLocationExist = false;

    public ActivityTypeList() {
        isFilter = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_overview);
        unbinder = ButterKnife.bind(this);
        // Opened before setDataFromIntent because every cache read there needs this instance.
        realmInstance = Realm.getDefaultInstance();
        setDataFromIntent();
        // Lets the overview web view call webViewLoaded once its page is ready, so the read-more
        // link can be sized against the content.
        webViewOverView.setOnEventListener(this);
    }

    private void setDataFromIntent() {
        String chapterID = getIntent().getStringExtra(AppConstant.CHAPTER_ID_KEY);
        String islandID = getIntent().getStringExtra(AppConstant.ISLAND_ID_KEY);
        if (chapterID != null) {
            // Looks up the chapter only when the intent carries an ID; otherwise
            // chapterDetailModel stays null.
            chapterDetailModel = CachingManager.getDefaultInstance().getChapterDetailModel(chapterID, realmInstance);
        }
        if (islandID != null) {
            chapterListModel = CachingManager.getDefaultInstance().getChapterListModel(islandID, realmInstance);
        }
        // A null banner list makes initializeViewPager hide the whole banner area.
        initializeViewPager(chapterDetailModel != null ? chapterDetailModel.getBannerMedia() : null);
        setToolbar();//set toolbar with back button and setting root map
        // Must run after the chapter is loaded, because it does nothing while chapterDetailModel
        // is null.
        onActivityLaunched();
    }

    @Subscribe
    public void onMessageEvent(final EventModel eventModel) {
        if (eventModel == null) return;
        // Only these two notification names are handled; events with any other name are ignored.
        switch (eventModel.notificationName) {
            case "ContentListFromCacheResponse":
                // EventBus calls a plain @Subscribe method on the posting thread, so view updates
                // are moved onto the UI thread here.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onContentListResponse(eventModel);
                    }
                });

                break;
            case "filterFieldList":
                // Retries loading filter fields after the API has stored them; it has an effect
                // only if the first cache read came back empty.
                getAllFilterFieldForChapter();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The web view is destroyed before unbinding so its resources are released while the
        // reference is still held.
        if (webViewOverView != null) {
            webViewOverView.destroy();
            webViewOverView = null;
        }

        if (mViewPager != null) {
            mViewPager.setAdapter(null);
            mViewPager.removeOnPageChangeListener(this);
        }

        // Closes the Realm opened in onCreate; models read from it must not be touched after this
        // point.
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            realmInstance = null;
        }
        filterModel = null;
        setIntent(null);
        chapterDetailModel = null;
        chapterListModel = null;
        if (mRecyclerView != null) {
            mRecyclerView.setAdapter(null);
        }
        roundedCornersTransformation = null;
        if (mIndicator != null) {
            // Stops the banner auto-scroll timer so it no longer drives the pager after the screen
            // is gone.
            mIndicator.stopAutoScroll();
        }
        if (unbinder != null) unbinder.unbind();

        // Unregisters in case onPause did not run after the last onResume, so the bus does not
        // keep a reference to this screen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        mViewPager = null;
        webViewOverView = null;
        mRecyclerView = null;
        // Clears the shared filter model so the next chapter screen does not start with this
        // chapter's filters.
        ViewNavigationManager.getInstance().setFilterModel(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.type_content_detail_screen, menu);
        MenuItem itemAddFavorites = menu.findItem(R.id.action_favourite);
        MenuItem mapRestore = menu.findItem(R.id.action_map_restore);
        MenuItem itemRemoveFavorites = menu.findItem(R.id.action_remove_favourite);
        MenuItem actionDirection = menu.findItem(R.id.action_direction);
        MenuItem actionTripPlanner = menu.findItem(R.id.action_tripplanner);
        MenuItem mapsIcon = menu.findItem(R.id.action_maps);
        // This method runs again whenever toggleMap calls invalidateOptionsMenu, so the maps icon
        // tracks isLocationExist; the other detail actions stay hidden on this list screen.
        actionTripPlanner.setVisible(false);
        itemAddFavorites.setVisible(false);
        itemRemoveFavorites.setVisible(false);
        actionDirection.setVisible(false);
        mapRestore.setVisible(true);
        mapsIcon.setVisible(isLocationExist);
        return true;
    }

    private void onActivityLaunched() {
        if (chapterDetailModel != null) {
            contentListRequest();
        }
    }

    public void setToolbar() {
        setSupportActionBar(toolbar);
        // The spinner is shown and the sort bar hidden before the early returns, so this holds
        // even when the models are missing.
        spinner.setVisibility(View.VISIBLE);
        sort_container.setVisibility(View.GONE);

        // Without the island's chapter list, the nav spinner, the overview and the back button are
        // not set up.
        if (chapterListModel == null) {
            return;
        }

        AppUtility.initNavSpinner(this, spinner, chapterListModel, chapterDetailModel, false, new AppUtility.OnNavSpinnerItemSelect() {
            @Override
            public void onNavSelected(String chapterId, int position) {
                // Choosing any spinner entry closes this screen; the chosen chapter ID and
                // position are not used here.
                ActivityTypeList.this.finish();
            }
        });
        if (chapterDetailModel == null) {
            return;
        }

        // A null or empty overview hides the overview card, so no web view content is loaded.
        if (chapterDetailModel.getOverview() == null || chapterDetailModel.getOverview().length() == 0) {
            webLayout.setVisibility(View.GONE);
        } else {
            webLayout.setVisibility(View.VISIBLE);
            setWebViewData(chapterDetailModel.getOverview());
        }

        toolbar.inflateMenu(R.menu.type_dining_menu);

        //get the actionbar
        ActionBar actionBar = getSupportActionBar();
        // With no support action bar the back arrow cannot be configured, so the method ends here.
        if (actionBar == null) return;

        // showing the back button in action bar
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration happens here and removal in onPause, so cache events are received only
        // while the screen is in the foreground.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Reads whatever FilterActivity left in ViewNavigationManager, which is how filter changes
        // reach this screen after it returns.
        filterModel = ViewNavigationManager.getInstance().getFilterModel();
        if (chapterDetailModel != null)
            chapterDetailModel.filterModel = filterModel;
        // The filter icon is shown as active only when a shared filter model exists and its
        // getFilter() returns true.
        if (chapterDetailModel != null && ViewNavigationManager.getInstance().getFilterModel() != null && ViewNavigationManager.getInstance().getFilterModel().getFilter()) {
            filterImage.setImageResource(R.drawable.filter_active);
            filter_text.setSelected(true);
        } else {
            filterImage.setImageResource(WizThemeConstant.getFilterIconDrawable());
            filter_text.setSelected(false);
        }
        // Asks the cache for the content list with the current filter and sort on every resume;
        // the list is shown only when the matching ContentListFromCacheResponse event arrives.
        CachingManager.getDefaultInstance().getAllActivityTypeContentFilterList(chapterDetailModel, realmInstance);
    }

    private void contentListRequest() {
        if (chapterDetailModel == null) return;
        // Filter fields are first taken from the cache; when the network is up the API is also
        // asked, and its filterFieldList event triggers a second cache read.
        getAllFilterFieldForChapter();
        // Decides from the cached map locations whether the maps menu item appears.
        toggleMap(chapterDetailModel.getChapterID());
        if (AppUtility.isNetworkAvailable(getApplicationContext())) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(MixPanelEventNameConstant.CHAPTER_ID_KEY, chapterDetailModel.getChapterID());
            MixPanelManager.getInstance(this).track("content-filter-list - API Start", map);
            APIManager.getInstance().getFilterFieldList(getApplicationContext(), chapterDetailModel.getChapterID(), realmInstance);
        }

    }

    private void getAllFilterFieldForChapter() {

        // Loads the list only on the first successful read; later calls, including those from the
        // filterFieldList event, return without rebuilding.
        if (filterList == null) {
            filterList = CachingManager.getDefaultInstance().getFilterFieldList(realmInstance, chapterDetailModel.getChapterID());
        } else {
            return;
        }

        // A cache miss leaves filterList null, so a later call can still try again.
        if (filterList == null || filterList.getFilterableFieldList() == null) {
            return;
        }
        makeContentListFilterModel(filterList.getFilterableFieldList());
    }

    private void onContentListResponse(EventModel eventModel) {
        String chapterID = (String) eventModel.requestObject;
        APIContentModelList contentListResponse = (APIContentModelList) eventModel.responseObject;
        // Only a non-empty list for the current chapter is shown; for example, a response for
        // chapter "A" while chapter "B" is open is ignored and the screen stays as it was.
        if (contentListResponse != null && contentListResponse.getContentList().size() > 0) {
            if (chapterDetailModel != null && chapterDetailModel.getChapterID() != null && !chapterDetailModel.getChapterID().isEmpty()) {
                if (chapterID.equals(chapterDetailModel.getChapterID())) {
                    initializeRecyclerView(contentListResponse.getContentList());
                }
                return;
            } else {
                return;
            }
        } else {
            // A null or empty list shows the no-content view, with a filter-specific image when
            // the chapter has a filter model and a plain not-found image otherwise.
            mRecyclerView.setVisibility(View.GONE);
            noContentView.setVisibility(View.VISIBLE);

            if (chapterDetailModel.filterModel != null) {
                filter_content_msg.setVisibility(View.VISIBLE);
                content_msg.setVisibility(View.GONE);
                filter_content_msg.setBackgroundResource(WizThemeConstant.getFilterDrawable());
            } else {
                filter_content_msg.setVisibility(View.GONE);
                content_msg.setVisibility(View.VISIBLE);
                content_msg.setBackgroundResource(WizThemeConstant.getContentNotFoundDrawable());
            }

            return;
        }
    }


    private void toggleMap(String chapterId) {
        ArrayList<MapModel> mapModelArrayList = CachingManager.getDefaultInstance().getContentListWithRelatedItemsForMapLocation(chapterId, realmInstance);
        // Any location-bearing content makes the maps icon visible; an empty list hides it.
        isLocationExist = mapModelArrayList.size() > 0;
        // Forces onCreateOptionsMenu to run again so the new visibility is applied.
        invalidateOptionsMenu();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Calls the superclass directly, so the back-tap analytics event in this class's
                // onBackPressed is not sent for the toolbar arrow.
                super.onBackPressed();
                return true;
            case R.id.action_feedback:
                moveToNextActivity(FeedbackActivity.class);
                return true;
            case R.id.action_map_restore:
                // Reopens a previously saved map when AppUtility has one, otherwise opens a fresh
                // map of this chapter.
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
                MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.SEARCH_SCREEN, null);
                return true;
            default:
                // Any other item shows the under-development alert before default handling.
                AppUtility.showUnderDevelopmentAlert(this);
                return super.onOptionsItemSelected(item);
        }
    }

    private void openMapView() {
        Intent intent = new Intent(this, MapActivity.class);
        // Passes this chapter's ID, name and island, plus enum ordinals selecting the
        // content-bubble map mode; the chapterDetailModel must be non-null here.
        intent.putExtra("chapterID", chapterDetailModel.getChapterID());
        intent.putExtra("intentMapTitle", chapterDetailModel.getChapterName());
        intent.putExtra("islandIDForSpinner", chapterDetailModel.getIslandID());
        intent.putExtra(MapActivity.INTENT_MAP_VIEW_TYPE, AppConstant.MAP_VIEW_TYPE.CONTENT_ARRAY_WITH_BUBBLE.ordinal());
        intent.putExtra("spinnerDropDown", true);
        intent.putExtra(MapActivity.MAP_POPUP_TYPE, AppConstant.MAP_POPUP_BUBBLE_TYPE.CONTENT_DETAIL_TYPE.ordinal());
        // The map screen can return a spinner position, which onActivityResult applies.
        startActivityForResult(intent, MAP_REQUEST);
        MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.MAP_SCREEN, null);
    }

    /*
     * Shows the featured, non-deleted banner images of the chapter in the view pager.
     */

    private void initializeViewPager(RealmList<WizContentMediaModel> bannerMediaModelList) {
        // Collects only featured, non-deleted banner media; if none remain the banner area is
        // hidden.
        RealmList<WizContentMediaModel> bannerMediaModelRealmListTemp = new RealmList<>();
        if (bannerMediaModelList == null || bannerMediaModelList.size() == 0) {
            relativeLayout.setVisibility(View.GONE);
        } else {

            for (WizContentMediaModel model : bannerMediaModelList) {
                if (model != null && model.isFeatured() && model.getIsDeleted() == 0) {
                    bannerMediaModelRealmListTemp.add(model);
                }
            }
            if (bannerMediaModelRealmListTemp.size() == 0) {
                relativeLayout.setVisibility(View.GONE);
                return;
            }

            relativeLayout.setVisibility(View.VISIBLE);

            // The filtered list is passed through AppUtility.getImagesNotDeleted before the pager
            // adapter receives it.
            ActivityImagePagerView adapter = new ActivityImagePagerView(
                    AppUtility.getImagesNotDeleted(bannerMediaModelRealmListTemp), this, ActivityImagePagerView.ACTIVITIES_SIGHT_CONTENT_LIST_IMAGE_VIEW_PAGER, realmInstance);
            // Keeps every banner page alive off-screen; for example, 4 banners give a limit of 4,
            // so swipes never reload images.
            mViewPager.setOffscreenPageLimit(bannerMediaModelRealmListTemp.size());
            mViewPager.setAdapter(adapter);

            // A single banner shows no page indicator and no auto-scroll; two or more get dots and
            // a 10000 ms auto-scroll.
            if (bannerMediaModelRealmListTemp.size() != 1) {
                mIndicator.setVisibility(View.VISIBLE);
                mIndicator.setViewPager(mViewPager);
                mIndicator.isCentered();
                mIndicator.setRadius(AppUtility.getCircleRadius(this));
                mIndicator.startAutoScroll(this, 10000);
                mIndicator.mPaintPageFill.setStyle(Paint.Style.FILL);
                // Resources.getColor with a Theme argument exists from API 23 on; older versions
                // use ContextCompat.
                if(Build.VERSION.SDK_INT>=23)
                    mIndicator.setFillColor(getResources().getColor(WizThemeConstant.getThemePrimaryColor(), getBaseContext().getTheme()));
                else
                    mIndicator.setFillColor(ContextCompat.getColor(getBaseContext(), WizThemeConstant.getThemePrimaryColor()));

            } else {
                mIndicator.setVisibility(View.GONE);
            }
            // The page listener is added only when banners are shown, so the wrap-around logic
            // runs only for a populated pager.
            mViewPager.addOnPageChangeListener(this);
        }
    }

    private void initializeRecyclerView(List<WizContentModel> contentModelList) {

        // An existing adapter is reused with refreshData so later filter or sort results replace
        // the rows without rebuilding the list.
        final CommonSightActivityListAdapter commonSightActivityListAdapter = ((CommonSightActivityListAdapter) mRecyclerView.getAdapter());
        // An empty or null list leaves the list and no-content view as they were;
        // onContentListResponse handles the empty case itself.
        if (contentModelList != null && contentModelList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            noContentView.setVisibility(View.GONE);

            if (commonSightActivityListAdapter == null) {
                roundedCornersTransformation = new RoundedCornersTransformation(this, 5, 2, RoundedCornersTransformation.CornerType.ALL);
                RecyclerView.LayoutManager layoutManager;
                // Tablets get a grid of 3 columns in landscape and 2 in portrait; phones get a
                // single vertical list.
                if (isTab()) {
                    layoutManager = new GridLayoutManager(this, isLandScapeMode() ? 3 : 2, GridLayoutManager.VERTICAL, false);
                } else {
                    layoutManager = new LinearLayoutManager(this);
                    ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                }
                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mRecyclerView.setHasFixedSize(true);
                mRecyclerView.setNestedScrollingEnabled(false);
                CommonSightActivityListAdapter adapter = new CommonSightActivityListAdapter(this, contentModelList, this,
                        realmInstance, roundedCornersTransformation, chapterDetailModel.getChapterID());
                // Stable IDs let the adapter keep item views across refreshData updates.
                adapter.setHasStableIds(true);
                mRecyclerView.setAdapter(adapter);
            } else {
                commonSightActivityListAdapter.refreshData(contentModelList);
            }
        }
    }

    @SuppressWarnings("unused")
    public void onSortButtonClicked(View view) {
        WizChapterDetailModel chapterDetailModel = this.chapterDetailModel;
        if (chapterDetailModel == null) return;
        // When getRestrictFilterValue returns true for the island the sort screen opens with the
        // current sort; otherwise buySubscribtion is called instead.
        if (SharedPreferenceManager.getInstance().getRestrictFilterValue(this.chapterDetailModel.getIslandID())) {
            Intent sortIntent = new Intent(this, SortActivity.class);
            MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.SORT_SCREEN, null);
            if (chapterDetailModel == null) return;
            sortIntent.putExtra(SortActivity.SORT_MODEL, chapterDetailModel.getSortedBy());
            startActivityForResult(sortIntent, SORT_REQUEST);
        } else {
            ViewNavigationManager.getInstance().buySubscribtion(chapterDetailModel.getIslandID(), getApplicationContext());
        }

    }

    public FilterModel getFilterModel() {
        if (chapterDetailModel != null) {
            return chapterDetailModel.filterModel;
        } else {
            return null;
        }
    }

    @SuppressWarnings("unused")
    public void onFilterButtonClicked(View view) {
        if (chapterDetailModel == null) return;
        if (SharedPreferenceManager.getInstance().getRestrictFilterValue(chapterDetailModel.getIslandID())) {
            // The filter screen opens only after a filter model has been built or restored; with
            // none the tap does nothing.
            if (filterModel != null) {
                Intent filterIntent = new Intent(this, FilterActivity.class);
                // FilterActivity reads and writes this shared model, and onResume reads it back
                // when that screen closes.
                ViewNavigationManager.getInstance().setFilterModel(filterModel);
                HashMap<String, Object> map = new HashMap<>();
                map.put(MixPanelEventNameConstant.CHAPTER_NAME_KEY, chapterDetailModel.getChapterName());
                map.put(MixPanelEventNameConstant.CHAPTER_ID_KEY, chapterDetailModel.getChapterID());
                MixPanelManager.getInstance(this).track("Chapter Screen Filter - Tap", map);
                startActivityForResult(filterIntent, FILTER_REQUEST);
            }
        } else {
            ViewNavigationManager.getInstance().buySubscribtion(chapterDetailModel.getIslandID(), getApplicationContext());
        }


    }

    private void makeContentListFilterModel(RealmList<WizFilterField> wizFilterFieldRealmList) {

        // The model is built only when none exists or it has no sets, so a restored or edited
        // filter is not overwritten.
        if (filterModel == null || filterModel.getFilterSets().size() == 0) {
            filterModel = new FilterModel();

            // Fields are ordered by ascending position, so when two fields share a label the one
            // with the lower position is kept.
            Collections.sort(wizFilterFieldRealmList, new Comparator<WizFilterField>() {
                @Override
                public int compare(WizFilterField t1, WizFilterField t2) {
                    if (t1.position < t2.position) {
                        return -1;
                    } else if (t1.position > t2.position) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });
            Map<String, FilterSet> filterSetMap = filterModel.getFilterSets();

            if (wizFilterFieldRealmList.size() > 0) {
                for (WizFilterField fieldsModel : wizFilterFieldRealmList) {
                    // Deleted, inactive or non-filterable fields never become filter sets.
                    if (fieldsModel.isDeleted == 0 && fieldsModel.isInactive == 0 && fieldsModel.isFilterable) {
                        if (!filterSetMap.containsKey(fieldsModel.label)) {
                            FilterSet filterSet = new FilterSet();
                            filterSet.setPropertyName(fieldsModel.propertyName);
                            filterSet.setLabel(fieldsModel.label);
                            filterSet.setPosition(fieldsModel.position);
                            filterSet.setType(fieldsModel.type);
                            ArrayList<Options> optionsArrayList = new ArrayList<>();
                            // SWITCH and OPEN_TIME fields get fixed All/Yes/No options with All
                            // preselected.
                            if (filterSet.getType().equals("SWITCH") || filterSet.getType().equals("OPEN_TIME")) {
                                optionsArrayList.add(new Options(getString(R.string.all), true));
                                optionsArrayList.add(new Options(getString(R.string.yes_string)));
                                optionsArrayList.add(new Options(getString(R.string.no_string)));
                                filterSet.setOptions(optionsArrayList);
                            } else if (fieldsModel.optionModels != null && fieldsModel.optionModels.size() > 0) {
                                // Other fields get a preselected All followed by their options,
                                // skipping any option that contains reports as already present;
                                // fields with no options get an empty list.
                                optionsArrayList.add(new Options(getString(R.string.all), true));//select always true all by default
                                for (OptionModel optionModel : fieldsModel.optionModels) {
                                    Options options = new Options(optionModel.option);
                                    if (!optionsArrayList.contains(options)) {
                                        optionsArrayList.add(options);
                                    }
                                }
                            }
                            filterSet.setOptions(optionsArrayList);
                            filterSetMap.put(fieldsModel.label, filterSet);
                        }
                    }
                }
            }
            // Publishes the new model so FilterActivity and later onResume calls see the same
            // instance.
            ViewNavigationManager.getInstance().setFilterModel(filterModel);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*
         * Called when a started activity returns. requestCode tells which activity
         * returned: the sort result updates the sorting, the map result selects the
         * spinner position.
         */

        if (resultCode == RESULT_OK) {
            // Results other than RESULT_OK are ignored except for request 32459, which closes this
            // screen.
            switch (requestCode) {
                case SORT_REQUEST:
                    handleSortingView(data);
                    break;
                case MAP_REQUEST:
                    // -1 is the default when the map screen sent no position, and leaves the
                    // spinner unchanged.
                    int spinnerPosition = data.getIntExtra(getString(R.string.list_position), -1);
                    if (spinnerPosition != -1) {
                        spinner.setSelection(spinnerPosition);
                    }
                    break;
            }
        } else if (requestCode == 32459) {
            finish();
        }
    }

    private boolean isFilter;

    private void handleFilterView(Intent data) {
        isFilter = true;
        if (chapterDetailModel == null) return;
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
        ViewNavigationManager.getInstance().setFilterModel(filterModel);
        CachingManager.getDefaultInstance().getAllActivityTypeContentFilterList(chapterDetailModel, realmInstance);
    }

    private void handleSortingView(Intent data) {
        WizChapterDetailModel chapterDetailModel = this.chapterDetailModel;
        if (chapterDetailModel == null) return;
        // A returned sort model marks the sort control active and is stored on the chapter; no
        // sort model clears both.
        if (data != null && data.hasExtra(SortActivity.SORT_MODEL)) {

            sortImage.setImageResource(R.drawable.sort_active);
            sort_text.setSelected(true);
            SortModel sortModel = data.getParcelableExtra(SortActivity.SORT_MODEL);
            chapterDetailModel.setSortedBy(sortModel);
        } else {
            sortImage.setImageResource(WizThemeConstant.getSortIconDrawable());
            sort_text.setSelected(false);
            chapterDetailModel.setSortedBy(null);
        }

        // Re-queries the content list so the new sort order reaches the list through the cache
        // event.
        CachingManager.getDefaultInstance().getAllActivityTypeContentFilterList(chapterDetailModel, realmInstance);
    }




   @OnClick(R.id.read_more)
    public void onReadMoreClicked(){
        HashMap<String, Object> map = new HashMap<>();
        map.put(MixPanelEventNameConstant.ISLAND_NAME_KEY, SharedPreferenceManager.getInstance().getClickedIslandName());
        map.put(MixPanelEventNameConstant.CHAPTER_NAME_KEY, chapterDetailModel.getChapterName());
        map.put("userType", AppUtility.getUserType(SharedPreferenceManager.getInstance().getClickedIslandId()));
        MixPanelManager.getInstance(this).track("Island Chapter Screen - Read More Tap", map);
        // Delegates to AppUtility.setMoreStatus to change how the overview is shown and updates
        // the read-more link with it.
        AppUtility.setMoreStatus(readMore, webViewOverView,ActivityTypeList.this);
    }

    private void setWebViewData(String htmlString) {

        // Wraps the overview under a fixed "Overview" heading; the overview text is inserted
        // as-is, so its markup is rendered by the web view.
        String html = "<div class=\"container\"><div class=\"title\"><b><span class=\"head\" " +
                "style=\"color:#000000;font-size:16px;margin-bottom:20px;font-style:bold;\">Overview</span></b><br><br>" +
                "<label style=\"color:#000000;font-size:16px; margin-top:30px; margin-left:7px;\">" + htmlString + "</label>" +
                "</div></div>";

        // Empty or null text loads nothing, even though the wrapper string was built.
        if (htmlString != null && htmlString.length() > 0) {
            loadDataInWebView(html);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadDataInWebView(String urlForInfo) {
        // Only the HTML argument is set; the other build arguments besides the Realm instance are
        // null.
        webViewOverView.build(urlForInfo, null, realmInstance, null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Stores the selected page and refreshes the indicator fill colour.
     *
     * @param position current
     */
    @Override
    public void onPageSelected(int position) {
        // Stores the page for handleSetNextItem, which decides whether to wrap around.
        mCurrentPosition = position;

        if(Build.VERSION.SDK_INT>=23)
            mIndicator.setFillColor(getResources().getColor(WizThemeConstant.getThemePrimaryColor(), getBaseContext().getTheme()));
        else
            mIndicator.setFillColor(ContextCompat.getColor(getBaseContext(), WizThemeConstant.getThemePrimaryColor()));

    }

    /**
     * get the user swipe position
     *
     * @param state int
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        // handleScrollState runs before mScrollState is updated, so it sees the previous state: a
        // drag that ends idle without settling wraps, while a settle into idle does not.
        handleScrollState(state);
        mScrollState = state;
    }


    @Override

    public void onBackPressed() {

        super.onBackPressed();

        HashMap<String, Object> map = new HashMap<>();
        map.put(MixPanelEventNameConstant.CHAPTER_ID_KEY, getIntent().getStringExtra(AppConstant.CHAPTER_ID_KEY));
        map.put(MixPanelEventNameConstant.ISLAND_ID_KEY, getIntent().getStringExtra(AppConstant.ISLAND_ID_KEY));
        map.put(MixPanelEventNameConstant.CHAPTER_TYPE_KEY, getIntent().getStringExtra(AppConstant.CHAPTER_TYPE_KEY));
        MixPanelManager.getInstance(this).track("Chapter Screen Back Icon - Tap", map);

    }

    // Sets the state of the ViewPager scroll, according to the ScrollState
    private void handleScrollState(final int state) {
        // Wrapping is checked only once the pager comes to rest.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            setNextItemIfNeeded();
        }
    }

    // Sets the next item in the ViewPager, according to it's current position, only if it's needed
    private void setNextItemIfNeeded() {
        if (!isScrollStateSettling()) {
            handleSetNextItem();
        }
    }

    private boolean isScrollStateSettling() {
        return mScrollState == ViewPager.SCROLL_STATE_SETTLING;
    }

    // Sets the next item in the ViewPager according to the current position in the below imageViewPager.
    private void handleSetNextItem() {
        if (mViewPager == null) {
            return;
        }
        // For 4 banners lastPosition is 3; the pager must have an adapter here.
        final int lastPosition = mViewPager.getAdapter().getCount() - 1;

        // Resting on the first page jumps to the last and resting on the last jumps to the first,
        // both without animation.
        if (mCurrentPosition == 0) {
            // The jump from the first page waits 150 ms and checks the pager again, since
            // onDestroy may have nulled it in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(lastPosition, false);
                    }
                }
            }, 150);

        } else if (mCurrentPosition == lastPosition) {
            mViewPager.setCurrentItem(0, false);
        }
    }

    @Override
    public void webViewLoaded() {
        // The read-more link appears only when the content is at least as tall as the web view;
        // for example, 300 px of content in a 400 px view hides it.
        if (webViewOverView.getContentHeight() < webViewOverView.getHeight()) {
            readMore.setVisibility(View.GONE);
        } else {
            readMore.setVisibility(View.VISIBLE);
        }
    }

    private void moveToNextActivity(Class<?> cls) {
        Intent intent = new Intent(ActivityTypeList.this, cls);
        // The island comes from shared preferences; chapter ID and name are added only when a
        // chapter is loaded.
        intent.putExtra("ISLANDID", SharedPreferenceManager.getInstance().getClickedIslandId());
        intent.putExtra("ISLANDNAME", SharedPreferenceManager.getInstance().getClickedIslandName());
        if (chapterDetailModel != null) {
            intent.putExtra("CONTENTID", chapterDetailModel.getChapterID());
            intent.putExtra("CONTENTNAME", chapterDetailModel.getChapterName());
        }
        startActivity(intent);
    }
}
