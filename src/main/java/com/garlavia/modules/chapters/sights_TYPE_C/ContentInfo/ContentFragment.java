/*
 * Shows one content item as a page inside a host pager, with fold previews of the neighbouring
 * pages, a looping image banner, an HTML web view and menu actions such as favourites, maps,
 * directions, trip planner and feedback. Arguments packed by newInstance are read back in
 * onCreateView, which also binds the views, registers on EventBus and opens a Realm instance.
 * onViewCreated fills the static texts, loads the content model from Realm and renders it. A later
 * "singleContentDetails" event can replace the model and render it again. onDestroyView releases
 * the views, the EventBus registration and the Realm instance that onCreateView set up.
 */
package com.garlavia.modules.chapters.sights_TYPE_C.ContentInfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;
import com.garlavia.Models.EventModel;
import com.garlavia.Models.content.HtmlValueModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.favourite.FavouriteModel;
import com.garlavia.Models.location.LocationModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.AppDelegate;
import com.garlavia.managers.DownloadService;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.location.UserLocationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.chapters.activities_TYPE_B.ActivityImagePagerView;
import com.garlavia.modules.chapters.sights_TYPE_C.SightOverViewRelatedItemActivity;
import com.garlavia.modules.home.feedback.FeedbackActivity;
import com.garlavia.modules.home.tripplanner.AddTripActivity;
import com.garlavia.modules.map.MapActivity;
import com.garlavia.modules.search.SearchActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.LhtAlertDialog;
import com.garlavia.utility.WizardWebView;
import com.garlavia.utility.customtextview.UbuntuMedium;
import com.garlavia.utility.paperfold.SlidingLayout;
import com.garlavia.utility.paperfold.WizNestedScrollView;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This is the content info page fragment, it is inside viewPager.
 */

public class ContentFragment extends Fragment implements SlidingLayout.OnPaperFoldOpenListener, LhtAlertDialog.LhtAlertDialogClickListener {

    /**
     * Views bound by ButterKnife in onCreateView and released by the unbinder in onDestroyView, so
     * they may only be used between those two callbacks.
     */
    @BindView(R.id.titlebottom)
    UbuntuMedium titlebottom;
    @BindView(R.id.uppertitle)
    UbuntuMedium uppertitle;
    @BindView(R.id.bottomdescription)
    UbuntuMedium bottomdescription;
    @BindView(R.id.description)
    UbuntuMedium description;
    @BindView(R.id.circle_indicator)
    CirclePageIndicator pagerIndicator;
    @BindView(R.id.image_view_pager)
    ViewPager imageViewPager;
    @BindView(R.id.relative_layout_banner)
    RelativeLayout bannerLayout;
    @BindView(R.id.content_title_textview)
    UbuntuMedium sightTitle;
    @BindView(R.id.web_view)
    WizardWebView webView;
    @BindView(R.id.paperfold)
    SlidingLayout paperfold;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.read_more)
    UbuntuMedium read_more;
    @BindView(R.id.scrollview)
    WizNestedScrollView scrollView;
    int height;
    private AppCompatActivity activity;
    /**
     * Index of this page in the host's pager; onPaperOpen moves to position + 1 or position - 1,
     * and the read-more link is shown only at 0.
     */
    private int position;
    private String relatedId;
    private String titleText;
    private String upperTitle;
    private String bottomtitle;
    /**
     * isFirst and isLast tell the paper fold there is no previous or next page; for those cases
     * the matching preview texts are left unset.
     */
    private boolean isFirst;
    private boolean isLast;
    private Unbinder unbinder;
    /**
     * Opened in onCreateView and closed in onDestroyView; the model, favourites, image adapter and
     * web view all use this one instance.
     */
    private Realm realmInstance;
    private String upperDesc;
    private String bottomDesc;
    private static final String TITLE = "title";
    private static final String RELATED_ID = "relatedId";
    private static final String POSITION = "position";
    private static final String BOTTOMTITLE = "bottomtitle";
    private static final String UPPERTITLE = "upperTitle";
    private static final String ISFIRST = "isfirst";
    private static final String ISLAST = "islast";
    private static final String UPPERDESC = "upperdesc";
    private static final String BOTTOMDESC = "bottomdesc";
    private static final String IS_MAP_VISIBLE = "isMapVisible";
    private static final String IS_PARENT = "isParent";
    /**
     * Null until onViewCreated finds the content in Realm or a matching event arrives, so every
     * menu action checks it first.
     */
    private WizContentModel relatedItemModel;
    private boolean isParent;
    private boolean isMapVisible;
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (!isVisibleToUser) {
            return;
        }

        // setUserVisibleHint can arrive before onViewCreated has loaded relatedItemModel, so the
        // menu update is skipped while it is null. The paper-fold host takes map visibility from
        // the isMapVisible argument, read here since onCreateView may not have run yet; the
        // related-item host derives it from the model's first non-zero location.
        if (getActivity() instanceof ContentInfoPaperFoldActivity) {
            if (relatedItemModel != null)
                ((ContentInfoPaperFoldActivity) getActivity()).showAndHideMenuItems(relatedItemModel.getContentId());
            ((ContentInfoPaperFoldActivity) getActivity()).showMapMenuIcon(getArguments().getBoolean(IS_MAP_VISIBLE));
        } else if (getActivity() instanceof SightOverViewRelatedItemActivity) {
            if (relatedItemModel != null) {
                ((SightOverViewRelatedItemActivity) getActivity()).showAndHideMenuItems(relatedItemModel.getContentId());
                ((SightOverViewRelatedItemActivity) getActivity()).showMapMenuIcon(relatedItemModel.getFirstNonZeroLocation() != null);
            }
        }
    }

    /**
     * Packs all page data into the arguments bundle under the key constants above, so the fragment
     * can be rebuilt from its arguments; onCreateView reads the same keys back.
     */
    public static Fragment newInstance(String relatedItemId, String title, int position, boolean isFirst, boolean isLast, String upperTitle, String bottomtitle, String
            upperDesc, String bottomDesc, boolean isParent, boolean isMapVisible) {
        final Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(RELATED_ID, relatedItemId);
        args.putString(BOTTOMTITLE, bottomtitle);
        args.putString(UPPERTITLE, upperTitle);
        args.putInt(POSITION, position);
        args.putBoolean(ISFIRST, isFirst);
        args.putBoolean(ISLAST, isLast);
        args.putString(UPPERDESC, upperDesc);
        args.putString(BOTTOMDESC, bottomDesc);
        args.putBoolean(IS_PARENT, isParent);
        args.putBoolean(IS_MAP_VISIBLE, isMapVisible);
        final ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unused")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.paperfold_content_view
                , container, false);
        unbinder = ButterKnife.bind(this, view);
        // The check keeps EventBus from registering the same subscriber twice if a view is created
        // again before the last one was torn down.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The host is cached as an AppCompatActivity for the banner adapter, the indicator colours
        // and the GPX download service.
        activity = ((AppCompatActivity) this.getActivity());
        realmInstance = Realm.getDefaultInstance();
        // Arguments are copied into fields here, so onViewCreated, which runs right after, can use
        // them directly.
        position = getArguments().getInt(POSITION);
        relatedId = getArguments().getString(RELATED_ID);
        titleText = getArguments().getString(TITLE);
        bottomtitle = getArguments().getString(BOTTOMTITLE);
        upperTitle = getArguments().getString(UPPERTITLE);
        upperDesc = getArguments().getString(UPPERDESC);
        bottomDesc = getArguments().getString(BOTTOMDESC);
        isParent = getArguments().getBoolean(IS_PARENT);
        isFirst = getArguments().getBoolean(ISFIRST);
        isLast = getArguments().getBoolean(ISLAST);
        isMapVisible = getArguments().getBoolean(IS_MAP_VISIBLE);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so that onOptionsItemSelected below gets the host's menu selections.
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case hands off to a helper that checks the model itself; whichever case runs, the
        // result is the one the base class returns.
        switch (item.getItemId()) {
            case R.id.action_search:
                // MixPanel event for search screen
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);

                MixPanelManager.getInstance(getActivity()).track(MixPanelEventNameConstant.SEARCH_SCREEN, null);

                break;
            case R.id.action_favourite:
                addContentToFavouriteList();
                break;
            case R.id.action_remove_favourite:
                removeFromFavoritesList();
                break;
            case R.id.action_feedback:
                moveToNextActivity(FeedbackActivity.class);

                // MixPanel event for feedback screen
                MixPanelManager.getInstance(getActivity()).track(MixPanelEventNameConstant.FEEDBACK_SCREEN, null);
                break;

            case R.id.action_maps:
                openMapView();
                break;
            case R.id.action_direction:
                showDirectionMap();
                break;
            case R.id.action_tripplanner:
                addContentToTripPlanner();
                break;
            case R.id.action_map_restore:
                // Restores the last map only when both the restorable intent and the saved map
                // data are present; if either is null it opens this content's map instead.
                Intent mapRestoreIntent = AppUtility.getRestorableMap(getActivity());
                if (mapRestoreIntent == null || SharedPreferenceManager.getInstance().getMapIntentData() == null) {
                    openMapView();
                } else {
                    // Restore last opened map.
                    startActivity(mapRestoreIntent);
                }
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.read_more)
    public void onViewClicked(final View view) {
        // Only the related-item host reacts to read more; in the paper-fold host the click does
        // nothing.
        if (view.getId() == R.id.read_more) {
            if (getActivity() instanceof SightOverViewRelatedItemActivity)
                ((SightOverViewRelatedItemActivity) getActivity()).onReadMoreClick();
        }
    }

    /**
     * Starts the given screen with the clicked island and this content as extras; the island name
     * is added only when one is stored.
     */
    private void moveToNextActivity(final Class<?> activityClass) {
        if (relatedItemModel == null) {
            return;
        }

        final Intent intent = new Intent(getActivity(), activityClass);
        intent.putExtra("ISLANDID", SharedPreferenceManager.getInstance().getClickedIslandId());
        if (SharedPreferenceManager.getInstance().getClickedIslandName() != null) {
            intent.putExtra("ISLANDNAME", SharedPreferenceManager.getInstance().getClickedIslandName());
        }
        intent.putExtra("CONTENTID", relatedItemModel.getContentId());
        intent.putExtra("CONTENTNAME", relatedItemModel.getContentTitle());
        startActivity(intent);
    }

    /**
     * Builds a favourite from the model and adds it only if no favourite with the same content id
     * exists; otherwise it shows a snackbar naming the content instead.
     */
    private void addContentToFavouriteList() {

        if (relatedItemModel == null) {
            return;
        }
        final FavouriteModel favouriteModel = new FavouriteModel();
        favouriteModel.setFavouriteDataFromContentModel(relatedItemModel, realmInstance);

        boolean doesFavouriteModelExist = CachingManager.getDefaultInstance()
                .checkIfFavouriteModelExists(favouriteModel.getContentId(), realmInstance);
        if (doesFavouriteModelExist) {
            String error = String.format(getString(R.string.favourite_already_exists_message), favouriteModel.getContentName());
            AppUtility.showMessageSnack(scrollView, error);
        } else {
            CachingManager.getDefaultInstance().addContentToFavouriteList(favouriteModel, realmInstance);
        }
    }

    /**
     * Opens the trip planner with only the content id; the planner screen loads the rest itself.
     */
    private void addContentToTripPlanner() {
        if (relatedItemModel == null) {
            return;
        }
        final Intent tripPlanner = new Intent(getActivity(), AddTripActivity.class);
        tripPlanner.putExtra(AddTripActivity.CONTENT_ID, relatedItemModel.getContentId());
        startActivity(tripPlanner);

        // MixPanel event for add to planner screen
        MixPanelManager.getInstance(getActivity()).track(MixPanelEventNameConstant.ADD_TO_PLANNER_SCREEN, null);
    }

    /**
     * Opens the map centred on this content with a content-detail bubble and no spinner; enum
     * values are passed as ordinals, and a missing title becomes an empty string.
     */
    private void openMapView() {
        WizContentModel contentDetailModel = relatedItemModel;
        if (contentDetailModel == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), MapActivity.class);
        intent.putExtra("contentID", contentDetailModel.getContentId());
        intent.putExtra(MapActivity.INTENT_MAP_VIEW_TYPE, AppConstant.MAP_VIEW_TYPE.CONTENT_WITH_BUBBLE.ordinal());
        intent.putExtra("spinnerDropDown", false);
        intent.putExtra(MapActivity.MAP_POPUP_TYPE, AppConstant.MAP_POPUP_BUBBLE_TYPE.CONTENT_DETAIL_TYPE.ordinal());
        intent.putExtra("intentMapTitle", contentDetailModel.getContentTitle() != null ? contentDetailModel.getContentTitle() : "");
        startActivity(intent);

        // MixPanel event for map screen
        MixPanelManager.getInstance(getActivity()).track(MixPanelEventNameConstant.MAP_SCREEN, null);
    }

    private void renderGpx() {
        WizContentModel relatedContentItems = relatedItemModel;
        if (relatedContentItems != null && relatedContentItems.getContentGPX() != null) {
            if (AppUtility.isFileExist(relatedContentItems.getContentGPX())) {
                Intent intent = new Intent(getActivity(), MapActivity.class);
                intent.putExtra("gpxFileName", relatedContentItems.getContentGPX());
                intent.putExtra(MapActivity.INTENT_MAP_VIEW_TYPE, AppConstant.MAP_VIEW_TYPE.GPX_TRACK.ordinal());
                intent.putExtra("spinnerDropDown", false);
                intent.putExtra(MapActivity.MAP_POPUP_TYPE, AppConstant.MAP_POPUP_BUBBLE_TYPE.SINGLE_LINE_TYPE.ordinal());
                intent.putExtra("intentMapTitle", relatedContentItems.getContentTitle() != null ? relatedContentItems.getContentTitle() : "");
                startActivity(intent);
            } else {
                AppUtility.showToastAtBottom(getActivity(), " No GPX File ");
            }
        }
    }

    /**
     * Both the user's current location and the content's first non-zero location must have
     * non-zero latitude and longitude before a route is requested.
     */
    private void showDirectionMap() {
        // Function to show maps based on current location, for navigation route

        WizContentModel relatedContentItems = relatedItemModel;
        if (relatedContentItems != null) {
            final LocationModel locationModel = UserLocationManager.getInstance().currentLocation();
            // For example, a current location of (0, 12.3) fails this test and falls through to
            // the generic message, while a null current location gets the more specific one.
            if (locationModel != null && locationModel.getLatitude() != 0 && locationModel.getLongitude() != 0 && relatedContentItems.getFirstNonZeroLocation() != null && relatedContentItems.getFirstNonZeroLocation().getLatitude() != 0 && relatedContentItems.getFirstNonZeroLocation().getLongitude() != 0) {
                // Builds a driving-directions query: saddr carries the user's latitude and
                // longitude as the start, daddr the content's coordinates as the destination.
                StringBuilder geoURLBuilder = new StringBuilder("http://ditu.google.cn/maps?f=d&source=s_d&");

                geoURLBuilder.append("saddr").append("=").append(locationModel.getLatitude()).append(",")
                        .append(locationModel.getLongitude()).append("&").append("daddr").append("=")
                        .append(relatedContentItems.getFirstNonZeroLocation().getLatitude()).append(",")
                        .append(relatedContentItems.getFirstNonZeroLocation().getLongitude()).append("&hl=zh&t=m&dirflg=d");
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoURLBuilder.toString()));
                intent.addFlags(0);
                // The explicit class name sends the intent straight to the Google Maps app
                // activity rather than letting the system pick a handler.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
            } else if (locationModel == null) {
                Toast.makeText(getActivity(), "Unable to find current location", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getActivity(), "Unable to find location", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Deletes the favourite by content id, then asks whichever host is showing to refresh its menu
     * so the add and remove items swap.
     */
    private void removeFromFavoritesList() {
        CachingManager.getDefaultInstance().deleteContentFromFavouriteListBasedOnContentId(relatedItemModel.getContentId(), realmInstance);
        AppUtility.showMessageSnack(webView, getString(R.string.favourite_remove_successfully_message));
        if (getActivity() instanceof ContentInfoPaperFoldActivity)
            ((ContentInfoPaperFoldActivity) getActivity()).showAndHideMenuItems(relatedItemModel.getContentId());
        else if (getActivity() instanceof SightOverViewRelatedItemActivity)
            ((SightOverViewRelatedItemActivity) getActivity()).showAndHideMenuItems(relatedItemModel.getContentId());
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The read-more link is shown only on the first page, and only when the pager was opened
        // for a parent item.
        read_more.setVisibility((position == 0 && isParent) ? View.VISIBLE : View.GONE);

        paperfold.setOnPaperFoldOpenListener(this);
        // Each time the page is created again it starts from the top of the scroll view.
        scrollView.smoothScrollTo(0, 0);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (scrollView == null) {
                    return;
                }
                // diff is the distance from the bottom of the last child to the bottom of the
                // visible area; for example, a child bottom of 2000, a height of 800 and scrollY
                // 1200 give 0, meaning the end is reached.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                // The one-pixel tolerance covers rounding at the very end of the scroll; on the
                // last page there is no next page, so the bottom fold is not toggled.
                if (diff <= 0 && diff >= -1 && !isLast) {
                    paperfold.toggleBottomHalfFoldView();
                }
            }
        });

        // The fold needs these flags so it does not open a page before the first or after the
        // last.
        paperfold.isFirstPage(isFirst);
        paperfold.isLastPage(isLast);

        if (!isFirst) {
            uppertitle.setText(upperTitle);
            description.setText(upperDesc);
        }

        if (!isLast) {
            titlebottom.setText(bottomtitle);
            bottomdescription.setText(bottomDesc);
        }
        sightTitle.setText(titleText);

        // Auto-scroll starts before any pager is attached to the indicator; initializeViewPager
        // starts it again once the banner has more than one image.
        pagerIndicator.startAutoScroll(activity, 10000);
        // Uses the first stored content whose id matches the argument; if it is missing or has no
        // HTML value, the page shows only the argument texts until an event supplies the model.
        relatedItemModel = realmInstance.where(WizContentModel.class).equalTo("contentId", relatedId).findFirst();
        if (relatedItemModel != null && relatedItemModel.getHtmlValue() != null) {
            setContentData();
        }
        // Uses the application context, so the location setup is not tied to this fragment's host.
        UserLocationManager.getInstance().initiateLocationPreferences(AppDelegate.getApplication());
    }

    @SuppressWarnings("SwitchStatementWithTooFewBranches")
    @Subscribe
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        switch (eventModel.notificationName) {
            case "singleContentDetails":
                if (eventModel.responseObject instanceof WizContentModel) {
                    final WizContentModel contentModel = (WizContentModel) eventModel.responseObject;
                    // Other pages get the same event, so only the page whose relatedId matches
                    // takes the model and renders it again.
                    if (contentModel.getContentId().equals(relatedId)) {
                        relatedItemModel = contentModel;
                        setContentData();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts a GPX download if one is needed, replaces the argument title with the model's trimmed
     * title when that is non-empty, then fills the web view and banner.
     */
    private void setContentData() {
        gpxFileStatus(relatedItemModel);
        if (relatedItemModel.getContentTitle() != null && !relatedItemModel.getContentTitle().isEmpty()) {
            sightTitle.setText(relatedItemModel.getContentTitle().trim());
        }

        setDataOnView(relatedItemModel);
    }

    /**
     * Keeps everything from "<body" up to the last "</body>", turns that HTML into plain text,
     * replaces each CR and LF with a space and parses the result again, giving one line of text.
     */
    public Spanned stripHtml(String htmlStr) {
        int sIndex = htmlStr.indexOf("<body");
        int eInd = htmlStr.lastIndexOf("</body>");
        // Input without both tags yields the fixed "Read More..." text instead of an empty span.
        if (sIndex == -1 || eInd == -1)
            return Html.fromHtml("Read More...");
        String finalString = "";
        // For "<body><p>Hi\nthere</p></body>" the substring is "<body><p>Hi\nthere</p>"; after
        // these steps the text reads "Hi there" with no line breaks.
        finalString = finalString + htmlStr.substring(sIndex, eInd);
        finalString = Html.fromHtml(finalString).toString();
        finalString = finalString.replaceAll("[\n\r]", " ");
        return Html.fromHtml(finalString);
    }

    private void setDataOnView(final WizContentModel contentModel) {
        setWebViewData(contentModel, contentModel.getContentTitle());
        initializeViewPagerModel(contentModel);
    }

    /**
     * The banner takes space only when the model has at least one media item; otherwise it is
     * hidden.
     */
    private void initializeViewPagerModel(final WizContentModel contentModel) {
        if (contentModel != null && contentModel.getContentMedia() != null && contentModel.getContentMedia().size() != 0) {
            bannerLayout.setVisibility(View.VISIBLE);
            initializeViewPager(contentModel);
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

    private void initializeViewPager(final WizContentModel model) {
        if (model.getContentMedia() == null || model.getContentMedia().size() == 0) {
            return;
        }
        // The adapter gets only the images that AppUtility reports as not deleted, along with the
        // shared Realm instance.
        final ActivityImagePagerView adapter = new ActivityImagePagerView(model.getContentId(), AppUtility.getImagesNotDeleted(model.getContentMedia()), activity, ActivityImagePagerView.ACTIVITIES_SIGHT_CONTENT_DETAIL_IMAGE_VIEW_PAGER, realmInstance);
        // Keeps two pages on each side of the current page in memory, so short swipes do not
        // rebuild images.
        imageViewPager.setOffscreenPageLimit(2);
        imageViewPager.setAdapter(adapter);

        // Tests the raw media count, not the filtered list: two or more items show a themed,
        // auto-scrolling indicator, and exactly one hides it.
        if (model.getContentMedia().size() != 1) {
            pagerIndicator.setVisibility(View.VISIBLE);
            pagerIndicator.setViewPager(imageViewPager);
            pagerIndicator.isCentered();
            pagerIndicator.setRadius(AppUtility.getCircleRadius(activity));
            pagerIndicator.startAutoScroll(activity, 10000);
            pagerIndicator.mPaintPageFill.setStyle(Paint.Style.FILL);
            // On API 23 and above the theme-aware getColor overload is used; on older versions
            // ContextCompat resolves the same colour resource.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pagerIndicator.setFillColor(activity.getResources().getColor(WizThemeConstant.getThemePrimaryColor(), activity.getBaseContext().getTheme()));
            } else {
                pagerIndicator.setFillColor(ContextCompat.getColor(activity.getBaseContext(), WizThemeConstant.getThemePrimaryColor()));
            }
        } else {
            pagerIndicator.setVisibility(View.GONE);
        }

        imageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Recorded so that handleSetNextItem knows which end of the banner the pager has
                // stopped on.
                mCurrentPosition = position;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pagerIndicator.setFillColor(activity.getResources().getColor(WizThemeConstant.getThemePrimaryColor(), activity.getBaseContext().getTheme()));
                } else {
                    pagerIndicator.setFillColor(ContextCompat.getColor(activity.getBaseContext(), WizThemeConstant.getThemePrimaryColor()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The new state is handled before it is stored, so isScrollStateSettling sees the
                // previous state; going from settling to idle does not jump, but a drag that stops
                // at idle without settling does.
                handleScrollState(state);
                mScrollState = state;
            }
        });
    }

    /**
     * Both start at 0, which counts as the first banner page and a non-settling state until the
     * first callbacks arrive.
     */
    private int mCurrentPosition;
    private int mScrollState;

    private void handleScrollState(final int state) {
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

    /**
     * Wraps the banner at its ends; for example, with four images lastPosition is 3, so resting on
     * 0 jumps to 3 after 150 ms and resting on 3 jumps to 0 at once, both without animation.
     */
    private void handleSetNextItem() {
        if (imageViewPager == null) {
            return;
        }
        final int lastPosition = imageViewPager.getAdapter().getCount() - 1;
        if (mCurrentPosition == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed jump can run after onDestroyView has unbound the pager, so it
                    // checks the reference again.
                    if (imageViewPager != null) {
                        imageViewPager.setCurrentItem(lastPosition, false);
                    }
                }
            }, 150L);
        } else if (mCurrentPosition == lastPosition) {
            imageViewPager.setCurrentItem(0, false);
        }
    }

    /**
     * Loads the web view only when the model, its HTML value and the info URL are all present;
     * otherwise the web view keeps whatever it had.
     */
    private void setWebViewData(WizContentModel contentDetailInfoModel, String navigationBarTitle) {

        if (contentDetailInfoModel != null) {
            HtmlValueModel htmlValueModel = contentDetailInfoModel.getHtmlValue();
            if (htmlValueModel != null) {
                String urlForInfo = htmlValueModel.getInInfo();
                if (urlForInfo != null) {
                    loadDataInWebView(urlForInfo, contentDetailInfoModel.getContentId(), navigationBarTitle);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A GPX name that is empty or null needs nothing; if the named file is not on disk,
     * DownloadService is asked to fetch it.
     */
    private void gpxFileStatus(WizContentModel contentDetailModel) {
        if (contentDetailModel.getContentGPX() != null && !contentDetailModel.getContentGPX().isEmpty()) {
            if (!AppUtility.isFileExist(contentDetailModel.getContentGPX())) {
                Intent intent = new Intent(activity, DownloadService.class);
                intent.putExtra("GPX_FILE_NAME", contentDetailModel.getContentGPX());
                // From API 26 the service is started as a foreground service, as the platform
                // requires for services started from the background; older versions use a plain
                // start.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    activity.startForegroundService(intent);
                } else {
                    activity.startService(intent);
                }
            }
        }
    }

    private void loadDataInWebView(String urlForInfo, String uniqueId, String navigationBarTitle) {
        // Passes the content id, the shared Realm instance, a fixed background colour and the
        // title to the custom web view, which loads the URL itself.
        webView.build(urlForInfo, uniqueId, realmInstance, "#f0f0f4", navigationBarTitle);

    }

    @Override
    public void onPaperOpen(boolean flag) {
        BaseAppCompactActivity activity = (BaseAppCompactActivity) getActivity();
        if (flag) {
            // Any host that is not ContentInfoPaperFoldActivity is treated as
            // SightOverViewRelatedItemActivity.
            if (activity instanceof ContentInfoPaperFoldActivity)
                ((ContentInfoPaperFoldActivity) getActivity()).changePagerItem(position + 1);
            else
                ((SightOverViewRelatedItemActivity) getActivity()).changePagerItem(position + 1);
        } else {
            if (activity instanceof ContentInfoPaperFoldActivity)
                ((ContentInfoPaperFoldActivity) getActivity()).changePagerItem(position - 1);
            else
                ((SightOverViewRelatedItemActivity) getActivity()).changePagerItem(position - 1);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Auto-scroll is started at view creation whether or not the banner is shown, so it is
        // always stopped here.
        if (pagerIndicator != null) {
            pagerIndicator.stopAutoScroll();
        }

        // The web view is destroyed and the field cleared before the unbinder runs, so it is not
        // used again after this.
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        if (imageViewPager != null) {
            // Detaching the adapter lets the banner pages go before the Realm instance they read
            // from is closed below.
            imageViewPager.setAdapter(null);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        // Closing Realm last, after the views and subscriptions that use it are released, matches
        // the getDefaultInstance call in onCreateView.
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            realmInstance = null;
        }
    }

    /* LhtAlertDialog callbacks */
    @SuppressWarnings("RefusedBequest")
    @Override
    public void dialogOkClicked(final DialogInterface dialog) {
        // Both alert dialog callbacks only dismiss the dialog; this fragment takes no other action
        // on either button.
        dialog.dismiss();
    }

    @SuppressWarnings("RefusedBequest")
    @Override
    public void dialogCancelClicked(final DialogInterface dialog) {
        dialog.dismiss();
    }
}
