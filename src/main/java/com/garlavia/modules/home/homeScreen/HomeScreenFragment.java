/*
 * Runs one island's home screen inside a host activity that must be a BaseAppCompactActivity
 * implementing HomeFragmentListener. onViewCreated binds views, opens a Realm, registers on
 * EventBus, builds empty adapters and asks the host for data. The host then pushes the island and
 * chapters in, while EventBus messages deliver heading cards, weather and restore results.
 * unbinder doubles as the "view alive" flag that every entry point checks. onDestroyView reverses
 * the setup.
 */
package com.garlavia.modules.home.homeScreen;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;
import com.garlavia.Models.EventModel;
import com.garlavia.Models.banner.WizBannerMediaModel;
import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.Models.chapters.WizChapterDownloadDetail;
import com.garlavia.Models.chapters.WizIslandChapterHeadingModel;
import com.garlavia.Models.island.WizIslandDetailModel;
import com.garlavia.Models.subscription.ReceiptValidationModel;
import com.garlavia.R;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.freepreview.FreePreviewDialog;
import com.garlavia.modules.home.DashboardActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.ImagePagerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.realm.Realm;

import java.util.List;

/**
 * Island home: banner pager with weather, the chapter list, the chapter-heading cards and the
 * purchase bar. The dashboard fills it through fillBannerMediaModel and fillChapterData.
 */
public class HomeScreenFragment extends Fragment implements ChaptersAdapter.ChapterSelectListener, HomeBannerAdapter.BannerClickListener {

    /**
     * ButterKnife fills these fields in onViewCreated and unbind() clears them, so they are usable
     * only between onViewCreated and onDestroyView.
     */
    @BindView(R.id.image_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.circle_indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.restore_gift)
    TextView restoreGiftView;
    @BindView(R.id.island_amount)
    TextView islandBuyView;
    @BindView(R.id.purchase_full_product)
    TextView purchaseFullProduct;
    @BindView(R.id.chapters_recycler_view)
    RecyclerView chaptersRecyclerView;
    @BindView(R.id.home_banner_recycler_view)
    RecyclerView homeBannerRecyclerView;
    @BindView(R.id.home_banner_nested_scroll_view)
    NestedScrollView homeBannerNestedScrollView;
    @BindView(R.id.no_chapter_view)
    NestedScrollView noChapterView;
    @BindView(R.id.island_name)
    TextView islandName;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.title_bar)
    RelativeLayout title_bar;
    @BindView(R.id.recycler_scroll)
    NestedScrollView recyclerScroll;

    /**
     * Non-null only between onViewCreated and onDestroyView. fillBannerMediaModel, fillChapterData
     * and onMessageEvent return early when it is null, so late callbacks never touch cleared
     * views.
     */
    private Unbinder unbinder;
    /**
     * Opened per view and closed in onDestroyView; cache reads and the weather request in
     * fillBannerMediaModel use it, so they are tied to this view's lifetime.
     */
    private Realm realmInstance;
    /**
     * Read from the "ISLAND" argument; it stays null when the fragment has no arguments, and that
     * null is passed on to adapters and requests.
     */
    private String islandID;
    private ChaptersAdapter chaptersAdapter;
    private HomeBannerAdapter homeBannerAdapter;
    private ImagePagerAdapter imagePagerAdapter;
    private List<WizBannerMediaModel> bannerMedia;
    /**
     * Set by a restore tap and cleared by the next islandAccessSuccess, so access results
     * requested by other screens are not acted on here.
     */
    private boolean isRestoreRequested;
    /**
     * Stays false until fillBannerMediaModel runs, so a tap on the price or title bar before then
     * still opens the purchase flow.
     */
    private boolean isBought;

    /**
     * The host activity must implement this; onViewCreated casts the activity to it, and a host
     * that does not implement it fails with ClassCastException.
     */
    public interface HomeFragmentListener {
        void getChapterData();

        void getBannerMedia();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu is not called and the menu item visibility below is
        // never applied.
        setHasOptionsMenu(true);
        if (getArguments() != null) islandID = getArguments().getString("ISLAND");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_screen, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first; every view call below uses the injected fields.
        unbinder = ButterKnife.bind(this, view);
        // Each getDefaultInstance() needs its own close(), which onDestroyView does.
        realmInstance = Realm.getDefaultInstance();
        // Paired with the unregister in onDestroyView; registering the same object twice makes
        // EventBus throw, so the two must stay matched.
        EventBus.getDefault().register(this);
        BaseAppCompactActivity activity = (BaseAppCompactActivity) getActivity();
        // Example: a tablet in landscape gets a 3-column grid, a tablet in portrait a 2-column
        // grid, and a phone a single-column list.
        chaptersRecyclerView.setLayoutManager(activity.isTab()
                ? new GridLayoutManager(activity, activity.isLandScapeMode() ? 3 : 2, GridLayoutManager.VERTICAL, false)
                : new LinearLayoutManager(activity));
        // The list sits inside a NestedScrollView, so turning off its own nested scrolling lets
        // the outer view scroll it as one piece.
        chaptersRecyclerView.setNestedScrollingEnabled(false);
        // Starts with no chapters; fillChapterData supplies them through refreshData.
        chaptersAdapter = new ChaptersAdapter(null, islandID, activity);
        chaptersAdapter.setChapterSelectListener(this);
        chaptersRecyclerView.setAdapter(chaptersAdapter);
        homeBannerRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        homeBannerRecyclerView.setNestedScrollingEnabled(false);
        homeBannerAdapter = new HomeBannerAdapter(null);
        homeBannerAdapter.setBannerClickListener(this);
        homeBannerRecyclerView.setAdapter(homeBannerAdapter);
        // The heading cards stay hidden until a showBannerOnHomeScreen event brings a non-empty
        // list.
        homeBannerNestedScrollView.setVisibility(View.GONE);
        // The dashboard answers with fillBannerMediaModel, then the cached and the API chapter lists.
        ((HomeFragmentListener) activity).getChapterData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The island map is usable once its zip has been unzipped.
        if (SharedPreferenceManager.getInstance().getUnzipCompleteStatus(islandID))
            ((DashboardActivity) getActivity()).setMapFlagValue(true);
    }

    public void fillBannerMediaModel(WizIslandDetailModel island) {
        // The unbinder check drops a callback that arrives after onDestroyView.
        if (island == null || unbinder == null) return;
        if (island.getName() != null) islandName.setText(AppUtility.toDisplayCase(island.getName().trim()));
        // Any one of three holds the island as bought. Example: not free, isPurchased 0 and no
        // stored restrict value gives false, so the price, offer and restore views are shown.
        isBought = island.isIsFree() || island.getIsPurchased() == 1 || SharedPreferenceManager.getInstance().getRestrictFilterValue(island.getId());
        // A bought island shows only its name in the title bar.
        islandBuyView.setVisibility(isBought ? View.GONE : View.VISIBLE);
        purchaseFullProduct.setVisibility(isBought ? View.GONE : View.VISIBLE);
        restoreGiftView.setVisibility(isBought ? View.GONE : View.VISIBLE);
        // Example: a price of "4.99" is shown as "$ 4.99".
        islandBuyView.setText(String.format("$ %s", island.getPrice()));
        // A null or empty popup text keeps whatever text the layout already holds.
        if (island.getPurchasePopupText() != null && !island.getPurchasePopupText().isEmpty())
            purchaseFullProduct.setText(island.getPurchasePopupText());
        bannerMedia = island.getBannerMedia();
        // With no banners the pager and indicator are hidden. imagePagerAdapter is left as it was,
        // null if never built, and the weather handlers then skip it.
        if (bannerMedia == null || bannerMedia.isEmpty()) {
            mViewPager.setVisibility(View.GONE);
            mIndicator.setVisibility(View.GONE);
            return;
        }
        // Weather is read from the cache at once. A later weatherCacheResponse event replaces it
        // after the requests below finish.
        imagePagerAdapter = new ImagePagerAdapter(getActivity(), bannerMedia, ImagePagerAdapter.HOME_IMAGE_PAGER,
                CachingManager.getDefaultInstance().getWeatherModels(island.getId(), realmInstance), mViewPager);
        mViewPager.setAdapter(imagePagerAdapter);
        mIndicator.setViewPager(mViewPager);
        // Example: one banner shows no indicator, while three banners show a three-dot indicator.
        mIndicator.setVisibility(bannerMedia.size() > 1 ? View.VISIBLE : View.GONE);
        for (WizBannerMediaModel banner : bannerMedia) {
            // A zero latitude or longitude counts as having no location. Example: a banner at (0,
            // 12.5) is skipped, as is every banner when offline. Results come back as weather
            // events.
            if (banner.getLocation() != null && banner.getLocation().getLatitude() != 0 && banner.getLocation().getLongitude() != 0
                    && AppUtility.isNetworkAvailable(getActivity()))
                APIManager.getInstance().getWeatherApiRequest(getActivity(), banner, island.getId(), realmInstance);
        }
    }

    /**
     * Each chapter gets its stored download row, which the list needs before it lets a chapter open.
     */
    public void fillChapterData(List<WizChapterDetailModel> chapters, String islandId, boolean isResponseFromAPI) {
        // A null list is ignored, but an empty list still passes through and switches to the
        // no-chapter view.
        if (unbinder == null || chapters == null) return;
        // Download rows are read once and matched against each chapter below.
        List<WizChapterDownloadDetail> downloadDetails = CachingManager.getDefaultInstance().getChapterDownloadDetails(realmInstance);
        for (WizChapterDetailModel chapter : chapters) {
            // The lookup uses a probe built from just the chapter id, so a match depends on how
            // WizChapterDownloadDetail defines equals; chapters with no match keep their current
            // detail.
            int index = downloadDetails.indexOf(new WizChapterDownloadDetail(chapter.getChapterID()));
            if (index != -1) chapter.setWizChapterDownloadDetail(downloadDetails.get(index));
        }
        chaptersAdapter.refreshData(chapters);
        // Example: an empty list hides the chapter list and shows noChapterView; one or more
        // chapters do the reverse.
        chaptersRecyclerView.setVisibility(chapters.isEmpty() ? View.GONE : View.VISIBLE);
        noChapterView.setVisibility(chapters.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Dispatches on notificationName; names not listed fall to default and are ignored.
     */
    @Subscribe
    @SuppressWarnings("unchecked")
    public void onMessageEvent(EventModel eventModel) {
        // Guards against events that arrive after the view is destroyed.
        if (eventModel == null || unbinder == null) return;
        switch (eventModel.notificationName) {
            case "showBannerOnHomeScreen":
                // The response object must be a list of headings or null; the visibility check
                // treats null like an empty list and hides the cards.
                List<WizIslandChapterHeadingModel> headings = (List<WizIslandChapterHeadingModel>) eventModel.responseObject;
                homeBannerAdapter.updateData(headings);
                homeBannerNestedScrollView.setVisibility(headings == null || headings.isEmpty() ? View.GONE : View.VISIBLE);
                break;
            case "weatherCacheResponse":
                // The adapter is null when the island has no banners. Weather is re-read from the
                // cache for this fragment's islandID, not for an id carried by the event.
                if (imagePagerAdapter != null)
                    imagePagerAdapter.setWeatherModelData(CachingManager.getDefaultInstance().getWeatherModels(islandID, realmInstance));
                break;
            case "weatherFailureResponse":
                // The instanceof check skips events whose request is not a banner. The failure
                // mark is set on that banner, then every page is redrawn.
                if (imagePagerAdapter != null && eventModel.requestObject instanceof WizBannerMediaModel) {
                    ((WizBannerMediaModel) eventModel.requestObject).setWeatherStatus(WizBannerMediaModel.WEATHER_STATUS.FAILURE);
                    imagePagerAdapter.notifyDataSetChanged();
                }
                break;
            case "islandAccessSuccess":
                // The purchase screen asks too; only this screen's own request is answered here.
                if (!isRestoreRequested) break;
                // Cleared before the result is checked, so one restore tap is answered by a single
                // response, whether or not access was granted.
                isRestoreRequested = false;
                if (FreePreviewDialog.isAccessGranted((ReceiptValidationModel) eventModel.responseObject)) {
                    FreePreviewDialog.openFullDownload(getActivity(), islandID);
                } else {
                    AppUtility.showMessageSnack(title_bar, getString(R.string.no_purchase_found));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onChapterSelected(WizChapterDetailModel chapterDetailModel) {
        // Opens the chapter's screen from its id and type within this island.
        ViewNavigationManager.getInstance().NavigateToActivity(chapterDetailModel.getChapterID(), chapterDetailModel.getType(), islandID, getActivity());
    }

    @Override
    public void onBannerClicked(String navigationUrl) {
        // The dashboard's web view loads the stored URL.
        SharedPreferenceManager.getInstance().setClickedMenuUrl(navigationUrl);
        ((DashboardActivity) getActivity()).onBannerClicked();
    }

    @OnClick({R.id.island_amount, R.id.title_bar})
    void onIslandSubscribeClicked() {
        // A bought island ignores taps on the price and title bar.
        if (isBought) return;
        ViewNavigationManager.getInstance().buySubscribtion(islandID, getActivity());
    }

    @OnClick(R.id.restore_gift)
    void onRestoreGiftClicked() {
        // Offline, a snackbar is shown and no request is made, so isRestoreRequested stays false.
        if (!AppUtility.isNetworkAvailable(getActivity())) {
            AppUtility.showSnack(title_bar, false);
            return;
        }
        // Set before the request so the islandAccessSuccess handler recognises the response as
        // this screen's.
        isRestoreRequested = true;
        APIManager.getInstance().validateIslandAccess(getActivity(), false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null for an id the menu lacks, so the host's menu must contain all six
        // ids.
        menu.findItem(R.id.action_direction).setVisible(true);
        menu.findItem(R.id.action_search).setVisible(true);
        menu.findItem(R.id.action_settings).setVisible(true);
        menu.findItem(R.id.action_done).setVisible(false);
        menu.findItem(R.id.action_send).setVisible(false);
        menu.findItem(R.id.trip_editor_settings).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering first keeps events from reaching views that are about to be cleared.
        EventBus.getDefault().unregister(this);
        // Detaches the pager's adapter before the view fields are cleared.
        if (mViewPager != null) mViewPager.setAdapter(null);
        if (unbinder != null) {
            // Nulling unbinder after unbind() is what makes the entry-point guards skip later
            // callbacks.
            unbinder.unbind();
            unbinder = null;
        }
        // Closed at most once; the null keeps a repeated call from closing it again.
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            realmInstance = null;
        }
    }
}
