/*
 * Shows the related items of one content record in a list, loaded through the caching manager by
 * an id passed in the launching intent. onCreate opens a Realm instance, reads the content model
 * with that Realm, binds the views, and then sets up the toolbar and the list, in that order. The
 * list adapter shares the same Realm instance and content model. onDestroy closes the Realm
 * instance, detaches the adapter and releases the bindings.
 */
package com.garlavia.modules.chapters.sights_TYPE_C;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.Models.content.WizContentModel;
import com.garlavia.R;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.modules.chapters.activities_TYPE_B.CommonRelatedItemAdapter;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.glide.RoundedCornersTransformation;

import io.realm.Realm;

/**
 * Activity class to show Related Items of a Sight Type Content.
 */

public class SightRelatedItemListActivity extends BaseAppCompactActivity {

  private Realm realmInstance;

  @BindView(R.id.toolbar)
  Toolbar toolbar;

  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;

  @BindView(R.id.recycler_view_layout)
  RecyclerView mRecyclerView;

  private Unbinder unbinder;

  private RoundedCornersTransformation roundedCornersTransformation;
  private WizContentModel contentModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sight_related_item);
    // Opened before setDataFromIntent because the lookup there needs this instance; onDestroy
    // closes it.
    realmInstance = Realm.getDefaultInstance();
    setDataFromIntent();
    // Binding must happen before onActivityLaunched, which uses the toolbar and the recycler view.
    unbinder = ButterKnife.bind(this);
    onActivityLaunched();
  }

  /**
   * Method to load the content model whose id is passed in the intent.
   */
  private void setDataFromIntent() {
    // Returns early, leaving contentModel null, when the extra keyed by
    // SightOverViewRelatedItemActivity's simple name is missing, null or empty; the list then
    // stays empty.
    if (getIntent == null || !getIntent.hasExtra(
        SightOverViewRelatedItemActivity.class.getSimpleName())
        || getIntent().getStringExtra(SightOverViewRelatedItemActivity.class.getSimpleName())
        == null || getIntent().getStringExtra(
        SightOverViewRelatedItemActivity.class.getSimpleName()).isEmpty()) {
      return;
    }
    contentModel =
        CachingManager.getDefaultInstance()
            .getSingleContentDetailModel(getIntent().getStringExtra(
                SightOverViewRelatedItemActivity.class.getSimpleName()), realmInstance);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Plays the slide-down exit animation while the incoming screen shows no effect.
    overridePendingTransition(R.anim.no_effect, R.anim.slide_down);
  }

  /**
   * Method for Activity Launching and initializing.
   */
  private void onActivityLaunched() {
    setToolbar();
    initializeSightRelatedItemModel();
  }

  /**
   * Method for setting Toolbar.
   */
  private void setToolbar() {
    setSupportActionBar(toolbar);
    setToolBarParent();
    toolbarTitle.setText(getString(R.string.related_item));
    // actionBar is read after setToolBarParent; when it is null the title and up-button settings
    // are skipped, but the custom title text above is already set.
    if (actionBar == null) {
      return;
    }
    actionBar.setDisplayShowTitleEnabled(false);
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setDisplayShowHomeEnabled(true);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // The home (up) button behaves like back; any other item shows an under-development alert, and
    // in both cases the event is still passed to super.
    if (id == android.R.id.home) {
      onBackPressed();
    } else {
      AppUtility.showUnderDevelopmentAlert(this);
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Method for initializing Data.
   */
  private void initializeSightRelatedItemModel() {
    CommonRelatedItemAdapter activityListAdapter = (CommonRelatedItemAdapter) mRecyclerView.getAdapter();
    // Nothing is built unless the model has at least one related item.
    if (contentModel != null && contentModel.getRelatedContentList() != null
        && contentModel.getRelatedContentList().size() != 0) {
      if (activityListAdapter == null) {
        roundedCornersTransformation = new RoundedCornersTransformation(this, 10, 10,
            RoundedCornersTransformation.CornerType.ALL);
        RecyclerView.LayoutManager manager;
        // Tablets get a grid, with 3 columns in landscape and 2 in portrait; phones get a single
        // vertical list.
        if (isTab()) {
          manager = new GridLayoutManager(this, isLandScapeMode() ? 3 : 2, GridLayoutManager.VERTICAL, false);
        } else {
          manager =
              new LinearLayoutManager(this);
          ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.VERTICAL);
        }
        mRecyclerView.setLayoutManager(manager);
        activityListAdapter = new CommonRelatedItemAdapter(
            contentModel.getRelatedContentList(),
            contentModel,
            SightRelatedItemListActivity.this, realmInstance, roundedCornersTransformation);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        // Stable ids are set before setAdapter, because RecyclerView rejects this change once the
        // adapter has registered observers.
        activityListAdapter.setHasStableIds(true);
        mRecyclerView.setAdapter(activityListAdapter);
      } else {
        // An adapter that is already attached gets the new list instead of being rebuilt, so the
        // layout manager is kept.
        activityListAdapter.refreshData(contentModel.getRelatedContentList());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The instance is closed only if it is still open, and the field is cleared so it is not
    // reused afterwards.
    if (realmInstance != null && !realmInstance.isClosed()) {
      realmInstance.close();
      realmInstance = null;
    }
    // The adapter is detached before unbinding, while mRecyclerView is still set.
    mRecyclerView.setAdapter(null);
    roundedCornersTransformation = null;
    contentModel = null;
    getIntent = null;
    if (unbinder != null) {
      unbinder.unbind();
    }
  }
}
