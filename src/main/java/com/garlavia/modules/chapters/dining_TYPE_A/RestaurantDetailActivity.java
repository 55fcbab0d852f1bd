/*
 * Shows a restaurant's detail as a tabbed pager. onCreate sets the layout, opens a Realm, binds
 * the views, sets up the toolbar and then fills the pager from the tab list held by the
 * FragmentTabViewManager singleton, linking the tab strip to it. The Realm must be open before
 * setToolbar because the title is looked up through it. The home arrow goes back and records a
 * Mixpanel event. onDestroy unbinds the views and closes the Realm.
 */
package com.garlavia.modules.chapters.dining_TYPE_A;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.Models.content.WizContentModel;
import com.garlavia.R;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.FragmentTabViewManager;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.modules.chapters.contentDetail.ContentDetailPagerAdapter;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;

import io.realm.Realm;

/**
 * A restaurant's Info, Review and Booking tabs, as FragmentTabViewManager built them just before
 * starting this screen. The content id comes under the key "RestaurantListAdapter".
 */
public class RestaurantDetailActivity extends BaseAppCompactActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private Unbinder unbinder;
    /**
     * Opened in onCreate for the title lookup and closed in onDestroy.
     */
    private Realm realmInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_detail);
        realmInstance = Realm.getDefaultInstance();
        // Binding must come before setToolbar and the pager setup, which use the bound fields.
        unbinder = ButterKnife.bind(this);
        setToolbar();
        // The tab list is read from the shared manager at creation, so the tabs are whatever it
        // holds at that moment.
        viewPager.setAdapter(new ContentDetailPagerAdapter(getSupportFragmentManager(), FragmentTabViewManager.getDefaultInstance().getFragmentTitleModelArrayList()));
        // setupWithViewPager takes its tab labels from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setToolbar() {
        setSupportActionBar(toolbar);
        setToolBarParent();
        // The content id is looked up in the cache through the open Realm.
        WizContentModel contentModel = CachingManager.getDefaultInstance().getSingleContentDetail(getIntent.getStringExtra(RestaurantListAdapter.class.getSimpleName()), realmInstance);
        // If the content or its title is missing, the title keeps its layout value.
        if (contentModel != null && contentModel.getContentTitle() != null) {
            toolbarTitle.setText(AppUtility.convertTextInSentence(contentModel.getContentTitle()));
        }
        // Without an actionBar the title is still set but the home arrow is not shown.
        if (actionBar == null) return;
        // The built-in title is hidden because toolbarTitle shows it instead.
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow comes in as android.R.id.home.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // The event is tracked after onBackPressed; the activity is still usable as a context
            // at that point.
            MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.RESTAURANT_BACK_ICON_TAP, null);
            return true;
        }
        // Other items go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound before the Realm is closed; the isClosed check avoids closing it
        // twice.
        if (unbinder != null) unbinder.unbind();
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            realmInstance = null;
        }
    }
}
