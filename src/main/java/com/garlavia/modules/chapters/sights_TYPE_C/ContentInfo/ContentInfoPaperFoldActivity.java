/*
 * Builds a vertical pager of content pages from an ordered list of content ids and keeps the
 * toolbar title, page counter and menu in step with the selected page. onCreate works out from the
 * intent which ids to show. openRelatedIds narrows a parent's related items to the ones the user
 * may open, buildPages turns the ids into ContentFragment pages that know their neighbours'
 * titles, and PageAdapter serves those pages to the pager. SightOverViewRelatedItemActivity reuses
 * the same three static helpers for its own pager. contentIds is the state they share: its order
 * is the pager's order, and onPageSelected indexes it by pager position.
 */
package com.garlavia.modules.chapters.sights_TYPE_C.ContentInfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.content.WizRelatedContent;
import com.garlavia.R;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.paperfold.VerticalViewPager;


import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Content pages folded one under the other. Opened for one content, or, with "clickContentId", for
 * the open related items of the parent given under "forRelatedItemTypeDForSight", starting at the
 * tapped one.
 */
public class ContentInfoPaperFoldActivity extends ContentPagesActivity implements ViewPager.OnPageChangeListener {

    /**
     * Id of the related item last tapped in a related-item list.
     */
    public static String CONTENT_ID;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.pager)
    VerticalViewPager viewPager;
    @BindView(R.id.origami_overlay)
    RelativeLayout origamiOverlay;
    @BindView(R.id.crossBtn)
    ImageButton crossBtn;
    /**
     * Despite its name this is a TextView; onPageSelected writes the one-based page counter into
     * it.
     */
    @BindView(R.id.progress_bar)
    TextView progressBar;

    /**
     * The ids in pager order, so a pager position is also an index into this list. It starts empty
     * so that onCreate's fallback can replace it.
     */
    private List<String> contentIds = new ArrayList<>();

    /**
     * Case example: an intent with clickContentId C and forRelatedItemTypeDForSight P, where P's
     * related items are A (preview), B (locked) and C (preview) and the island is not bought.
     * contentIds becomes [A, C], the pager opens at index 1 and the counter reads 2/2. If B is
     * tapped, B is not among the open ids, so the list falls back to [B] and the counter reads
     * 1/1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.activity_content_info_paper_fold);
        // The overlay's visibility follows SharedPreferenceManager's first-time flag, which
        // closeBtn writes.
        origamiOverlay.setVisibility(SharedPreferenceManager.getInstance().isFirstTimeSeen() ? View.VISIBLE : View.GONE);
        String contentId = getIntent.getStringExtra("forRelatedItemTypeDForSight");
        String clickedId = getIntent.getStringExtra("clickContentId");
        // With a tapped id, the parent is the forRelatedItemTypeDForSight content. Otherwise the
        // parent is the parentContentId extra, unless isParentChapter is set, in which case there
        // is no parent and only the content itself is shown.
        String parentId = clickedId != null ? contentId : (getIntent.getBooleanExtra("isParentChapter", false) ? null : getIntent.getStringExtra("parentContentId"));
        String shownId = clickedId != null ? clickedId : contentId;
        if (parentId != null) {
            contentIds = openRelatedIds(CachingManager.getDefaultInstance().getSingleContentDetailModel(parentId, realmInstance));
        }
        // This also covers a missing or uncached parent, because openRelatedIds then returns an
        // empty list.
        if (!contentIds.contains(shownId)) {
            contentIds = new ArrayList<>();
            contentIds.add(shownId);
        }
        viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), buildPages(this, realmInstance, contentIds, false)));
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(contentIds.indexOf(shownId));
        // Calling the listener directly sets the counter, title and menu for the starting page,
        // whether or not setCurrentItem reported a page change.
        onPageSelected(viewPager.getCurrentItem());
    }

    /**
     * Ids of the parent's related items the user may open: those in preview, or all of them once
     * the island is bought.
     */
    public static List<String> openRelatedIds(WizContentModel parent) {
        List<String> ids = new ArrayList<>();
        // A null parent or a null related list gives an empty list, not null, so callers can add
        // to the result.
        if (parent == null || parent.getRelatedContentList() == null) return ids;
        // The purchase flag is stored per island, so one lookup covers every related item.
        boolean isBought = SharedPreferenceManager.getInstance().getRestrictFilterValue(parent.getIslandID());
        for (WizRelatedContent related : parent.getRelatedContentList()) {
            if (related.getIsPreview() == 1 || isBought) ids.add(related.getContentId());
        }
        return ids;
    }

    /**
     * One ContentFragment per content, each folding to its neighbours' titles. A content not cached
     * yet is asked from the back end; its page fills in when it arrives.
     */
    public static List<Fragment> buildPages(Context context, Realm realm, List<String> ids, boolean isFirstParent) {
        // Two passes are needed because each page takes its neighbours' titles and descriptions,
        // which must all be read before any page is built. An empty id list gives an empty page
        // list.
        int size = ids.size();
        String[] titles = new String[size];
        String[] descriptions = new String[size];
        boolean[] hasLocation = new boolean[size];
        for (int i = 0; i < size; i++) {
            WizContentModel model = CachingManager.getDefaultInstance().getSingleContentDetail(ids.get(i), realm);
            // Example: for ids [X, Y, Z] with Y not cached, Y's title stays null, so page X gets a
            // null next title and page Z a null previous title. The request for Y is sent only
            // when the network is available.
            if (model == null) {
                if (AppUtility.isNetworkAvailable(context))
                    APIManager.getInstance().contentDetailModelRequest(new WizContentModel(ids.get(i)), context, false, realm);
                continue;
            }
            titles[i] = model.getContentTitle();
            descriptions[i] = model.getContentDescription();
            hasLocation[i] = model.getFirstNonZeroLocation() != null;
        }
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Page i is marked first when i is 0 and last when i is size-1. Only page 0 can carry
            // the isFirstParent flag.
            pages.add(ContentFragment.newInstance(ids.get(i), titles[i], i, i == 0, i == size - 1,
                    i > 0 ? titles[i - 1] : null, i < size - 1 ? titles[i + 1] : null,
                    i > 0 ? descriptions[i - 1] : null, i < size - 1 ? descriptions[i + 1] : null,
                    isFirstParent && i == 0, hasLocation[i]));
        }
        return pages;
    }

    /**
     * Serves prebuilt fragments: getItem returns the stored instance for the position instead of
     * creating a new one, and the count is the size of the list.
     */
    public static class PageAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> pages;

        public PageAdapter(FragmentManager fm, List<Fragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }
    }

    /**
     * A position of -1, or one equal to the page count, is ignored, so a request past either end
     * leaves the pager where it is.
     */
    public void changePagerItem(int position) {
        if (position >= 0 && position < viewPager.getAdapter().getCount()) viewPager.setCurrentItem(position, true);
    }

    @OnClick(R.id.crossBtn)
    public void closeBtn() {
        origamiOverlay.setVisibility(View.GONE);
        SharedPreferenceManager.getInstance().setFirstTimeSeen(true);
    }

    /**
     * Example: position 0 of three pages writes 1/3. When the page's content is not cached or has
     * no title, the previous title stays in the toolbar.
     */
    @Override
    public void onPageSelected(int position) {
        progressBar.setText(String.format("%d/%d", position + 1, contentIds.size()));
        WizContentModel model = CachingManager.getDefaultInstance().getSingleContentDetail(contentIds.get(position), realmInstance);
        if (model != null && model.getContentTitle() != null) toolbarTitle.setText(AppUtility.convertTextInSentence(model.getContentTitle()));
        // A page is told it is visible before its content loads, or before it is attached, so the
        // menu, with the map icon for a page with a location, follows the page here.
        isMapVisible = model != null && model.getFirstNonZeroLocation() != null;
        showAndHideMenuItems(contentIds.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDestroy() {
        // This runs before super.onDestroy because the base class unbinds the views there, and
        // unbinding sets viewPager to null.
        if (viewPager != null) viewPager.removeOnPageChangeListener(this);
        super.onDestroy();
    }
}
