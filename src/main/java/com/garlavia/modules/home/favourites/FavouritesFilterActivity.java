/*
 * Lets the user pick chapters to filter favourites by and returns the choice to the caller.
 * onCreate opens a Realm and reads any earlier selection from the launching intent. It then fills
 * a FavoritesFilterAdapter with the favourite chapters for the island id held in shared
 * preferences, pre-ticking that selection. Apply returns the ticked ids with RESULT_OK and refuses
 * to finish when none are ticked. Clear returns RESULT_OK with a null list. The Realm stays open
 * until onDestroy because the chapter results come from it.
 */
package com.garlavia.modules.home.favourites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.R;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class FavouritesFilterActivity extends BaseAppCompactActivity {
    /**
     * Extra key for both the incoming selection and the returned one.
     */
    public static final String SELECTED_CHAPTERS_KEY = "selectedChapters";
    public Realm realm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.filters_recycler_view)
    RecyclerView filtersRecyclerView;
    @BindView(R.id.apply_button)
    Button applyButton;
    @BindView(R.id.clear_button)
    Button clearButton;
    private ArrayList<String> chapterIds;
    private FavoritesFilterAdapter favoritesFilterAdapter;
    private RealmResults<WizChapterDetailModel> favoritesChapterModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites_filter);
        ButterKnife.bind(this);

        // The Realm is opened before setupRecyclerView, whose chapter query runs on it. It stays
        // open until onDestroy because the adapter reads those results.
        realm = Realm.getDefaultInstance();
        // Without the extra, chapterIds stays null, which setCheckedChapters ignores, so every box
        // starts unticked.
        if (getIntent() != null && getIntent().hasExtra(SELECTED_CHAPTERS_KEY)) {
            chapterIds = getIntent().getStringArrayListExtra(SELECTED_CHAPTERS_KEY);
        }
        onActivityLaunched();
    }

    @Override
    protected void onDestroy() {
        // The null and isClosed checks make the close happen at most once.
        if (realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled as a Back press.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onActivityLaunched() {
        setToolbar();
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        String islandId =SharedPreferenceManager.getInstance().getClickedIslandId();

        favoritesChapterModels = CachingManager.getDefaultInstance().getFavoriteListModel(islandId,realm);
        filtersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        filtersRecyclerView.setItemAnimator(new DefaultItemAnimator());
        favoritesFilterAdapter = new FavoritesFilterAdapter(this, favoritesChapterModels);
        // The adapter keeps this very list, so ticks edit it in place.
        favoritesFilterAdapter.setCheckedChapters(chapterIds);
        filtersRecyclerView.setAdapter(favoritesFilterAdapter);
    }

    @OnClick(R.id.apply_button)
    public void onApplyFilterClick(View view) {
        MixPanelManager.getInstance(this).track("Favorites Filter Apply - Tap", null);
        ArrayList<String> checkedChapters = favoritesFilterAdapter.getCheckedChapters();
        // With nothing ticked, a snackbar asks for a choice and the screen stays open with no
        // result set.
        if (checkedChapters.size() == 0) {
            AppUtility.showMessageSnack(applyButton, getString(R.string.please_select_a_filter));
            return;
        }
        Intent intent = new Intent();
        intent.putStringArrayListExtra(SELECTED_CHAPTERS_KEY, checkedChapters);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.clear_button)
    public void onClearFilterClick(View view) {
        Intent intent = new Intent();
        // Passing null still adds the key, so the caller finds it with a null list, unlike the
        // apply path, which always sends at least one id.
        intent.putStringArrayListExtra(SELECTED_CHAPTERS_KEY, null);
        setResult(RESULT_OK, intent);
        MixPanelManager.getInstance(this).track("Favorites Filter Clear - Tap", null);
        finish();
    }

    public void setToolbar() {
        setSupportActionBar(toolbar);
        toolbarTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(AppUtility.toDisplayCase(getString(R.string.filters)));

        // The title is shown in the custom TextView, so the action bar's own title is hidden.
        // Without an action bar, only the TextView is set up.
        if (getSupportActionBar() == null) {
            return;
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
