/*
 * Shows one content item: a toolbar title and menu, an overview text, an image pager with a page
 * indicator, and a list of related items. onCreate binds the views, opens a Realm instance,
 * registers with EventBus and runs onActivityLaunched, which passes a content model to
 * setDataOnView. A later "singleContentDetails" event fills the same views again from the event's
 * model. Tapping the overview or the read-more text opens the content detail screen. onDestroy
 * closes the Realm, detaches both adapters and unregisters from EventBus.
 */
package com.garlavia.modules.chapters.activities_TYPE_B;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.viewpagerindicator.CirclePageIndicator;
import com.garlavia.Models.EventModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.content.WizRelatedContent;
import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.glide.RoundedCornersTransformation;

import io.realm.Realm;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RelatedItemActivity extends BaseAppCompactActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    public final static String FOR_RELATED_ITEM_ACTIVITY = "forRelatedItemActivity";


    @BindView(R.id.recycler_view_layout)
    RecyclerView mRecyclerView;
    @BindView(R.id.image_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.circle_indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.overview_regular)
    TextView overviewText;
    @BindView(R.id.read_more)
    TextView readMore;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;


    private Unbinder unbinder;

    private RoundedCornersTransformation roundedCornersTransformation;

    /**
     * The model set by requestContentDetails, read by toContentDetails and handed to the
     * related-item adapter; event updates do not change it.
     */
    private WizContentModel contentModel = null;

    /**
     * Opened in onCreate, shared with both adapters and closed in onDestroy.
     */
    private Realm realmInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_particular_activity_location_list);
        ButterKnife.bind(this);

        // Opened before onActivityLaunched because the adapters built there receive this instance.
        realmInstance = Realm.getDefaultInstance();

        setDataFromIntent();

        EventBus.getDefault().register(this);
        onActivityLaunched();
    }

    private void setDataFromIntent() {


    }

    private void onActivityLaunched() {
        // Both texts share this activity's onClick, which opens the content details in either
        // case.
        readMore.setOnClickListener(this);
        overviewText.setOnClickListener(this);
        WizContentModel receivedContentModel = getContentModel();

        requestContentDetails(receivedContentModel);
    }

    private WizContentModel getContentModel() {
        // Always returns a new model, never null, so requestContentDetails always takes the local
        // path.
        return new WizContentModel();
    }

    /**
     * Use the received content model and show it on the view.
     *
     * @param receivedContentModel The received content model
     */
    private void requestContentDetails(WizContentModel receivedContentModel) {
        if (receivedContentModel != null) {
            // Set Data from local
            contentModel = receivedContentModel;
            setDataOnView(contentModel);
        }
    }

    /**
     * Set Data on the view from model
     *
     * @param contentDetailModel The content model
     */
    private void setDataOnView(WizContentModel contentDetailModel) {
        // A null model, such as an event whose responseObject is null, leaves the current views
        // unchanged.
        if (contentDetailModel != null) {
            initializeToolbar(contentDetailModel);
            initializeViewPager(contentDetailModel);
            // A null or empty related list leaves the recycler view as it was.
            initializeRecyclerView(contentDetailModel.getRelatedContentList());
        }
    }


    /**
     * No threadMode is given, so EventBus delivers on the posting thread by default, and the views
     * are updated on that thread.
     */
    @Subscribe
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        // notificationName must be non-null, because a switch on a null String throws
        // NullPointerException; other names are ignored.
        switch (eventModel.notificationName) {
            case "singleContentDetails":
                // The payload is cast to WizContentModel; the contentModel field is not updated
                // here.
                setDataOnView((WizContentModel) eventModel.responseObject);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back and finishes; any other item shows the under-development alert and then
        // falls through to the default handling.
        switch (item.getItemId()) {

            case android.R.id.home:
                super.onBackPressed();
                finish();
                return true;
        }


        AppUtility.showUnderDevelopmentAlert(this);

        return super.onOptionsItemSelected(item);
    }


    private void initializeToolbar(WizContentModel contentModel) {

        // Runs on every setDataOnView, so each matching event sets the toolbar as the action bar
        // again.
        setSupportActionBar(toolbar);

        setToolBarParent();

        if (contentModel == null) {
            return;
        }
        if (contentModel.getContentTitle() != null && contentModel.getContentTitle().length() != 0) {
            toolbarTitle.setText(contentModel.getContentTitle());
        } else {
            toolbarTitle.setText(getString(R.string.not_specified));
        }

        if (contentModel.getContentOverview() != null && contentModel.getContentOverview().length() != 0) {
            overviewText.setText(contentModel.getContentOverview());
        } else {
            overviewText.setText(getString(R.string.not_specified));
        }

        // Inflated on every setDataOnView call, including each matching event, after clearing the
        // previous items.
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.type_dining_menu);


        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("");
        actionBar.setSubtitle("");
    }

    /**
     * Initialize recycler view to display content list
     *
     * @param contentModelList the list of content
     *
     */
    private void initializeRecyclerView(List<WizRelatedContent> contentModelList) {
        // The adapter already attached decides the path: the first non-empty list creates and
        // installs an adapter, and later lists only refresh it. The cast requires any existing
        // adapter to be a CommonRelatedItemAdapter.
        CommonRelatedItemAdapter activityListAdapter = (CommonRelatedItemAdapter) mRecyclerView.getAdapter();
        // Created on every call but used only when the adapter is first installed.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        if (contentModelList != null && contentModelList.size() > 0) {
            if (activityListAdapter == null) {
                // Built together with the adapter and kept in a field that onDestroy clears.
                roundedCornersTransformation = new RoundedCornersTransformation(this, 10, 10, RoundedCornersTransformation.CornerType.ALL);
                activityListAdapter = new CommonRelatedItemAdapter(contentModelList, contentModel, this,
                        realmInstance, roundedCornersTransformation);

                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

                mRecyclerView.setLayoutManager(layoutManager);
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mRecyclerView.setHasFixedSize(true);
                // Must come before setAdapter, since RecyclerView.Adapter throws if stable ids
                // change while observers are registered.
                activityListAdapter.setHasStableIds(true);
                mRecyclerView.setAdapter(activityListAdapter);
            } else {
                // The existing adapter keeps the content model it was created with; only the list
                // changes.
                activityListAdapter.refreshData(contentModelList);
            }
        }
    }

    /**
     * Initialize view pager with image
     *
     * @param contentModel content of area
     */
    private void initializeViewPager(WizContentModel contentModel) {

        // Without media the pager keeps its previous adapter, if it has one.
        if (contentModel == null ||
                contentModel.getContentMedia() == null ||
                contentModel.getContentMedia().size() == 0) {
            return;
        }


        // The pager receives only the media that are not deleted.
        ActivityImagePagerView adapter = new ActivityImagePagerView(contentModel.getContentId(),
                AppUtility.getImagesNotDeleted(contentModel.getContentMedia()), this,
                ActivityImagePagerView.ACTIVITIES_SIGHT_CONTENT_DETAIL_IMAGE_VIEW_PAGER, realmInstance);
        // Keeps two pages on each side of the current page alive.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);

        if (contentModel.getContentMedia().size() != 1) {
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.setViewPager(mViewPager);
            mIndicator.isCentered();
            mIndicator.setRadius(AppUtility.getCircleRadius(this));
            mIndicator.startAutoScroll(this, 10000);
            mIndicator.mPaintPageFill.setStyle(Paint.Style.FILL);
            // getColor(int, Theme) exists from API 23 (M); older versions resolve the color
            // through ContextCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                mIndicator.setFillColor(getResources().getColor(WizThemeConstant.getThemePrimaryColor(), getBaseContext().getTheme()));

            } else {
                mIndicator.setFillColor(ContextCompat.getColor(getBaseContext(), WizThemeConstant.getThemePrimaryColor()));
            }
        } else {
            mIndicator.setVisibility(View.GONE);
        }
        // Each event that reaches this line adds the listener again; onResume clears all listeners
        // and adds this activity once.
        mViewPager.addOnPageChangeListener(this);
    }


    @Override
    public void onClick(View view) {
        // Both ids lead to the same navigation.
        switch (view.getId()) {
            case R.id.overview_regular:
                toContentDetails();
                break;

            case R.id.read_more:
                toContentDetails();
                break;
        }
    }

    /**
     * Navigate to content detail
     */
    private void toContentDetails() {
        if (contentModel == null)
            return;
        Intent intent = new Intent(this, CommonSightActivityContentDetail.class);
        Bundle bundleObject = new Bundle();
        intent.putExtras(bundleObject);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // The field is nulled after closing, so the isClosed check and the null check stop a
        // second close.
        super.onDestroy();
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            realmInstance = null;
        }

        // Detaching the listeners and both adapters drops their references to this activity and to
        // the closed Realm.
        mViewPager.clearOnPageChangeListeners();
        mRecyclerView.setAdapter(null);
        mViewPager.setAdapter(null);
        getIntent = null;
        roundedCornersTransformation = null;
        if (unbinder != null)
            unbinder.unbind();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first removes every listener, so this activity is then registered exactly once
        // while resumed.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mViewPager.removeOnPageChangeListener(this);
        // After this the pager has no listeners while paused, so page changes are not handled
        // until onResume.
        mViewPager.clearOnPageChangeListeners();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reapplies the theme's primary color to the indicator fill on every page change, using
        // the same API-level split as initializeViewPager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mIndicator.setFillColor(getResources().getColor(WizThemeConstant.getThemePrimaryColor(), getBaseContext().getTheme()));
        } else {

            mIndicator.setFillColor(ContextCompat.getColor(getBaseContext(), WizThemeConstant.getThemePrimaryColor()));
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
