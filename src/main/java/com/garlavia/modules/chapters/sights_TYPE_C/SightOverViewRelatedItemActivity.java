/*
 * Shows one content's screen: an image banner, an HTML overview and the related-item list. Behind
 * Read more sits a vertical pager holding the content followed by its open related items, built
 * with ContentInfoPaperFoldActivity's static helpers. onCreate reads the content from the cache
 * and returns early when none is cached. showPages switches between the overview scroll container
 * and the pager's bottom container as a pair. The menu fields inherited from ContentPagesActivity
 * are set once, for this content. onDestroy stops the banner's auto-scroll and releases the web
 * view and the image adapter before the base class unbinds the views and closes the Realm.
 */
package com.garlavia.modules.chapters.sights_TYPE_C;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.viewpagerindicator.CirclePageIndicator;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.modules.chapters.activities_TYPE_B.ActivityImagePagerView;
import com.garlavia.modules.chapters.sights_TYPE_C.ContentInfo.ContentInfoPaperFoldActivity;
import com.garlavia.modules.chapters.sights_TYPE_C.ContentInfo.ContentPagesActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.WizardWebView;
import com.garlavia.utility.glide.RoundedCornersTransformation;
import com.garlavia.utility.paperfold.VerticalViewPager;



import java.util.List;

/**
 * A sight or activity with related items: its banner, overview and the related items (narrowed by
 * the chapter's filter). Read more folds out the content and its open related items as pages.
 */
public class SightOverViewRelatedItemActivity extends ContentPagesActivity {

    @BindView(R.id.image_view_pager)
    ViewPager imageViewPager;
    @BindView(R.id.circle_indicator)
    CirclePageIndicator pagerIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.no_content_view)
    LinearLayout noContentView;
    @BindView(R.id.web_view_overview)
    WizardWebView webViewOverView;
    @BindView(R.id.banner_relative_layout)
    RelativeLayout bannerrelativeLayout;
    @BindView(R.id.related_item_Linear_layout)
    LinearLayout relatedItemLayout;
    @BindView(R.id.web_linear_layout)
    LinearLayout webLayout;
    @BindView(R.id.toolbar_pager)
    LinearLayout toolbarPager;
    @BindView(R.id.bottom_container)
    LinearLayout bottomContainer;
    @BindView(R.id.nestedScrollContainer)
    NestedScrollView nestedScrollContainer;
    @BindView(R.id.pager)
    VerticalViewPager viewPager;
    @BindView(R.id.read_more)
    TextView readMore;
    @BindView(R.id.filter_image)
    ImageView filterImage;
    @BindView(R.id.no_content_image)
    ImageView noContentImage;
    @BindView(R.id.filter_text)
    TextView filterText;
    @BindView(R.id.filter_content_msg)
    ImageView filter_content_msg;

    private WizContentModel contentModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.activity_sight_over_view_related_item);
        // The content id arrives in the forRelatedItemActivityForSight extra.
        contentModel = CachingManager.getDefaultInstance().getSingleContentDetailModel(getIntent.getStringExtra("forRelatedItemActivityForSight"), realmInstance);
        // With nothing cached, menuContentId stays null and isMapVisible stays false, so
        // onCreateOptionsMenu hides both favourite items and the map item. The toolbar-bar click
        // listener is not set either.
        if (contentModel == null) return;
        if (contentModel.getContentTitle() != null) toolbarTitle.setText(AppUtility.convertTextInSentence(contentModel.getContentTitle()));
        setBanner();
        // The overview section is shown only when the content has HTML with in-info text.
        // Otherwise its whole layout is hidden.
        if (contentModel.getHtmlValue() != null && contentModel.getHtmlValue().getInInfo() != null) {
            webViewOverView.build(contentModel.getHtmlValue().getInInfo(), contentModel.getContentId(), realmInstance, contentModel.getContentTitle());
        } else {
            webLayout.setVisibility(View.GONE);
        }
        setRelatedItems();
        // Page 0 is this content; the open related items follow.
        List<String> ids = ContentInfoPaperFoldActivity.openRelatedIds(contentModel);
        // openRelatedIds returns a new list, so inserting at 0 changes only this local copy.
        // Example: open related items [A, C] give the pages [this, A, C], and the true flag marks
        // page 0 as the parent.
        ids.add(0, contentModel.getContentId());
        viewPager.setAdapter(new ContentInfoPaperFoldActivity.PageAdapter(getSupportFragmentManager(),
                ContentInfoPaperFoldActivity.buildPages(this, realmInstance, ids, true)));
        // onCreateOptionsMenu reads these fields. Here they name this content and record whether
        // it has a non-zero location.
        menuContentId = contentModel.getContentId();
        isMapVisible = contentModel.getFirstNonZeroLocation() != null;
        // The screen opens on the overview. Read more switches it to the pages.
        showPages(false);
        toolbarPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRelatedItemsClick();
            }
        });
    }

    private void setBanner() {
        // A null or empty media list hides the banner and skips both the adapter and the
        // indicator.
        if (contentModel.getContentMedia() == null || contentModel.getContentMedia().isEmpty()) {
            bannerrelativeLayout.setVisibility(View.GONE);
            return;
        }
        imageViewPager.setAdapter(new ActivityImagePagerView(contentModel.getContentId(), AppUtility.getImagesNotDeleted(contentModel.getContentMedia()),
                this, ActivityImagePagerView.ACTIVITIES_SIGHT_CONTENT_DETAIL_IMAGE_VIEW_PAGER, realmInstance));
        // The indicator and auto-scroll are used only when there is more than one media item. A
        // single item hides the indicator.
        if (contentModel.getContentMedia().size() > 1) {
            pagerIndicator.setViewPager(imageViewPager);
            pagerIndicator.setRadius(AppUtility.getCircleRadius(this));
            pagerIndicator.startAutoScroll(this, 10000);
        } else {
            pagerIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * The related items as the filter leaves them; an empty result shows the filtered or the
     * no-content image.
     */
    private void setRelatedItems() {
        // The filter counts as active only when a filter model exists and its getFilter returns
        // true. The filter icon and the selected state of the text follow that value.
        boolean isFiltered = ViewNavigationManager.getInstance().getFilterModel() != null && ViewNavigationManager.getInstance().getFilterModel().getFilter();
        filterImage.setImageResource(isFiltered ? R.drawable.filter_active : WizThemeConstant.getFilterIconDrawable());
        filterText.setSelected(isFiltered);
        // For an empty or null list, the no-content view shows the filtered message when a filter
        // is active and the no-content image when it is not. A non-empty list shows the
        // related-item layout instead.
        boolean isEmpty = contentModel.getRelatedContentList() == null || contentModel.getRelatedContentList().isEmpty();
        relatedItemLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        noContentView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        filter_content_msg.setVisibility(isEmpty && isFiltered ? View.VISIBLE : View.GONE);
        noContentImage.setVisibility(isEmpty && !isFiltered ? View.VISIBLE : View.GONE);
        filter_content_msg.setImageResource(WizThemeConstant.getFilterDrawable());
        noContentImage.setImageResource(WizThemeConstant.getContentNotFoundDrawable());
        if (isEmpty) return;
        // Tablets get a grid with 3 columns in landscape and 2 in portrait. Other devices get a
        // single-column list.
        recyclerView.setLayoutManager(isTab() ? new GridLayoutManager(this, isLandScapeMode() ? 3 : 2) : new LinearLayoutManager(this));
        // With nested scrolling off, the list scrolls as part of the enclosing NestedScrollView
        // instead of on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new MultiTypeCellViewAdapter(contentModel.getRelatedContentList(), contentModel, this, realmInstance,
                new RoundedCornersTransformation(this, 5, 2, RoundedCornersTransformation.CornerType.ALL), this,
                contentModel.getIslandID(), contentModel.getContentId(), getIntent.getBooleanExtra("isParentChapter", false)));
    }

    /**
     * The overview or the folded pages. Hidden pages stay laid out, so the menu acts on page 0, this
     * content, while the overview shows.
     */
    private void showPages(boolean show) {
        nestedScrollContainer.setVisibility(show ? View.GONE : View.VISIBLE);
        bottomContainer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.read_more)
    public void onReadMoreClick() {
        // The toggle reads the current state: a visible overview means the pages are about to
        // open. Tracking is recorded only on that opening.
        boolean show = nestedScrollContainer.getVisibility() == View.VISIBLE;
        if (show) MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.SIGHTS_CONTENT_READ_MORE_TAP, null);
        showPages(show);
        // Each opening starts at page 0, this content, without animation.
        if (show) viewPager.setCurrentItem(0, false);
    }

    /**
     * The bar over the pages opens the list of related items.
     */
    private void onRelatedItemsClick() {
        MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.SIGHTS_CONTENT_RELATED_ITEMS_TAP, null);
        // The extra key is this class's simple name, and its value is the content id.
        startActivity(new Intent(this, SightRelatedItemListActivity.class).putExtra(SightOverViewRelatedItemActivity.class.getSimpleName(), contentModel.getContentId()));
        overridePendingTransition(R.anim.slide_up, R.anim.no_effect);
    }

    /**
     * A position outside 0 to count-1 is ignored, so the pager stays put at either end.
     */
    public void changePagerItem(int position) {
        if (position >= 0 && position < viewPager.getAdapter().getCount()) viewPager.setCurrentItem(position, true);
    }

    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy, whose unbind sets these view fields to null.
        if (pagerIndicator != null) pagerIndicator.stopAutoScroll();
        if (webViewOverView != null) webViewOverView.destroy();
        if (imageViewPager != null) imageViewPager.setAdapter(null);
        super.onDestroy();
    }
}
