/*
 * Shows the user's bookmarked favourites for one island in a RecyclerView, with an empty-state
 * image when there are none. The fragment owns a Realm instance opened in onViewCreated and closed
 * in onDestroyView. Between those two calls it holds a live query result whose change listener
 * keeps the adapter current. A chapter filter picked in FavouritesFilterActivity comes back
 * through onActivityResult and is stored in chapterIds. Both onActivityResult and onChange re-run
 * the chapter query while that filter is set. Tapping a row either opens tabbed content or starts
 * a detail activity, depending on the favourite's template type.
 */
package com.garlavia.modules.home.favourites;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.favourite.FavouriteModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.managers.FragmentTabViewManager;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.modules.chapters.activities_TYPE_B.CommonSightActivityContentDetail;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.customtextview.UbuntuMedium;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * A  fragment which shows the list of all the contents which bookmarked earlier by user
 **/
public class FavouritesFragment extends Fragment implements RealmChangeListener<RealmResults<FavouriteModel>>,
        FavouritesAdapter.OnRowItemSelectedListener {

    @BindView(R.id.favourites)
    RecyclerView mRecyclerView;
    @BindView(R.id.sort_container)
    LinearLayout sortContainer;
    @BindView(R.id.filter_image)
    ImageView filterImageView;
    @BindView(R.id.no_content_available_image_view)
    ImageView noContentAvailableImageView;
    @BindView(R.id.fav_relative_layout)
    RelativeLayout favRelativeLayout;
    @BindView(R.id.filter_text)
    UbuntuMedium filter_text;
    /**
     * Live, unfiltered favourites for the island. This fragment is registered as its change
     * listener, so any write to the favourites table reaches onChange.
     */
    private RealmResults<FavouriteModel> arrayList;
    /**
     * Chapter IDs of the active filter. Null means no filter, so onChange and resetData fall back
     * to the unfiltered list.
     */
    private ArrayList<String> chapterIds;
    /**
     * Owned by this fragment. Results read from it become unusable once it is closed in
     * onDestroyView.
     */
    private Realm realmInstance;
    private Unbinder unbinder;
    /**
     * Stays null when the arguments carry no island ID, and that null is what the favourites query
     * receives.
     */
    private String islandID;
    private FavouritesAdapter favouritesAdapter;

    public final static String ISLAND = "ISLAND";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favourites, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before initFragmentView, which uses the bound RecyclerView and
        // empty-state image.
        unbinder = ButterKnife.bind(this, view);
        sortContainer.setVisibility(View.GONE);
        realmInstance = Realm.getDefaultInstance();
        // islandID is read before initFragmentView so the favourites query is scoped to it.
        if (getArguments() != null && getArguments().containsKey(AppConstant.ISLAND_ID_KEY)) {
            islandID = getArguments().getString(AppConstant.ISLAND_ID_KEY);
        }
        initFragmentView();
    }

    private void initFragmentView() {
        BaseAppCompactActivity baseAppCompactActivity = (BaseAppCompactActivity) getActivity();
        RecyclerView.LayoutManager mLayoutManager;
        // Tablets get a grid with 2 columns in portrait and 3 in landscape. Phones get a single
        // vertical list.
        if (baseAppCompactActivity.isTab()) {
            // here i have added GridLayoutManager as Number of Columns we want..
            int noOfColumns = 2;
            if (baseAppCompactActivity.isLandScapeMode()) {
                noOfColumns = 3;
            }
            mLayoutManager = new GridLayoutManager(getActivity(), noOfColumns, GridLayoutManager.VERTICAL, false);
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mLayoutManager = linearLayoutManager;
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        arrayList = CachingManager.getDefaultInstance().getAllFavouriteList(realmInstance, islandID);
        // The visibility is set before the listener is attached, so the first frame already shows
        // the list or the empty image.
        showHideRecyclerView(arrayList);
        arrayList.addChangeListener(this);
        favouritesAdapter = new FavouritesAdapter(arrayList, getActivity(), realmInstance);
        favouritesAdapter.setItemSelectedListener(this);
        mRecyclerView.setAdapter(favouritesAdapter);
    }

    private void showHideRecyclerView(RealmResults<FavouriteModel> arrayList) {
        // A null or empty list hides the RecyclerView and shows the no-content image instead. Any
        // other list does the reverse.
        if (arrayList == null || arrayList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            noContentAvailableImageView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            noContentAvailableImageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners are removed and results dropped before the Realm is closed, because the closed
        // Realm would otherwise still have callbacks into a destroyed view.
        if (arrayList != null) {
            arrayList.removeChangeListeners();
            arrayList = null;
        }
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            realmInstance = null;
        }
        // Unbinding nulls the bound view fields, so no view may be touched after this.
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(R.id.filter_container)
    public void onFilterContainerClick(View view){

        MixPanelManager.getInstance(getActivity()).track("Favorites Filter - Tap", null);

        Intent intent = new Intent(getContext(), FavouritesFilterActivity.class);
        // Passes the current selection, or null when no filter is active, under the same key the
        // result is read back from.
        intent.putStringArrayListExtra("selectedChapters", chapterIds);
        // 201 is the request code that onActivityResult matches.
        startActivityForResult(intent, 201);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or an empty selection both clear the filter rather than showing
                // an empty filtered list.
                if(data == null) {
                    resetData();
                    return;
                }
                chapterIds = data.getStringArrayListExtra("selectedChapters");
                if(chapterIds == null || chapterIds.size() == 0) {
                    resetData();
                    return;
                }
                // The active icon and the selected text state mark that a filter is in force until
                // resetData runs.
                filterImageView.setImageDrawable(getResources().getDrawable(R.drawable.filter_active));
                filter_text.setSelected(true);
                String[] chapterList = new String[chapterIds.size()];
                chapterList = chapterIds.toArray(chapterList);
                // Selects favourites whose chapter ID is in the chosen list. For example, chapters
                // ["c1","c2"] match every favourite in c1 or c2.
                RealmResults<FavouriteModel> arrayList = realmInstance.where(FavouriteModel.class).in(FavouriteModel.CHAPTER_ID, chapterList).findAll();
                favouritesAdapter.refreshData(arrayList);
                showHideRecyclerView(arrayList);
            }
        }
    }

    /**
     * Marks the filter as inactive and shows every favourite of the current island.
     */
    private void resetData() {
        chapterIds = null;
        filter_text.setSelected(false);
        filterImageView.setImageDrawable(getResources().getDrawable(R.drawable.maui_filter_inactive));
        // Falls back to the live unfiltered results held in arrayList.
        favouritesAdapter.refreshData(arrayList);
        showHideRecyclerView(arrayList);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem actionDirection = menu.findItem(R.id.action_direction);
        MenuItem actionSetting = menu.findItem(R.id.action_settings);
        MenuItem tripEditorSettings = menu.findItem(R.id.trip_editor_settings);
        MenuItem actionSearch = menu.findItem(R.id.action_search);
        MenuItem actionDone = menu.findItem(R.id.action_done);
        MenuItem actionSend = menu.findItem(R.id.action_send);
        // The six items looked up here are all hidden, so this screen shows none of them.
        actionDone.getActionView();
        actionDirection.setVisible(false);
        actionSetting.setVisible(false);
        actionSearch.setVisible(false);
        tripEditorSettings.setVisible(false);
        actionDone.setVisible(false);
        actionSend.setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onChange(RealmResults<FavouriteModel> arrayList) {
        if (favouritesAdapter != null) {
            // while a chapter filter is active, keep the list filtered
            if (chapterIds != null) {
                // get list from the realm for Filter
                String[] chapterList = new String[chapterIds.size()];
                chapterList = chapterIds.toArray(chapterList);
                RealmResults<FavouriteModel> arrayList1 = realmInstance.where(FavouriteModel.class).in(FavouriteModel.CHAPTER_ID, chapterList).findAll();
                showHideRecyclerView(arrayList1);
                favouritesAdapter.refreshData(arrayList1);
            } else {
                showHideRecyclerView(arrayList);
                favouritesAdapter.refreshData(arrayList);
            }
        }
    }

    @Override
    public void onItemSelected(FavouriteModel favouriteModel) {
        // TYPE_A favourites open as fragment tabs built from the cached content detail. Nothing
        // happens if the content is not cached. Every other type opens
        // CommonSightActivityContentDetail with the content ID.
        if(favouriteModel.getTemplateType().equals("TYPE_A")) {
            WizContentModel contentModel = CachingManager.getDefaultInstance().getSingleContentDetail(favouriteModel.getContentId(), realmInstance);
            if(contentModel != null){
                FragmentTabViewManager.getDefaultInstance().initializeFragmentTabs(contentModel, getContext());
            }
        } else{
            Intent intent = new Intent(getActivity(), CommonSightActivityContentDetail.class);
            intent.putExtra("forActivityContentDetailOverview", favouriteModel.getContentId());
            getActivity().startActivity(intent);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
