package com.garlavia.modules.chapters.sights_TYPE_C.ContentInfo;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.garlavia.Models.EventModel;
import com.garlavia.R;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.utility.BaseAppCompactActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.realm.Realm;

/**
 * A screen showing ContentFragment pages: its menu follows the page shown, whose fragment handles the
 * items itself.
 */
public abstract class ContentPagesActivity extends BaseAppCompactActivity {

    protected Realm realmInstance;
    protected String menuContentId;
    protected boolean isMapVisible;
    private Unbinder unbinder;

    /**
     * Shows the layout, opens the screen's Realm, binds its views, subscribes it to the favourite
     * notices and makes its toolbar the action bar, with Up and without the bar's own title.
     */
    protected void setUpScreen(int layout) {
        setContentView(layout);
        realmInstance = Realm.getDefaultInstance();
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        setToolBarParent();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Called by the visible page with its content, so the favourite items match it.
     */
    public void showAndHideMenuItems(String contentId) {
        menuContentId = contentId;
        invalidateOptionsMenu();
    }

    public void showMapMenuIcon(boolean isVisible) {
        isMapVisible = isVisible;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.type_content_detail_screen, menu);
        boolean isFavourite = menuContentId != null && CachingManager.getDefaultInstance().checkIfFavouriteModelExists(menuContentId, realmInstance);
        menu.findItem(R.id.action_favourite).setVisible(menuContentId != null && !isFavourite);
        menu.findItem(R.id.action_remove_favourite).setVisible(isFavourite);
        menu.findItem(R.id.action_maps).setVisible(isMapVisible);
        menu.findItem(R.id.action_map_restore).setVisible(true);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) unbinder.unbind();
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            realmInstance = null;
        }
    }

    @Subscribe
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel != null && "addToFavoritesRealmSuccess".equals(eventModel.notificationName)) invalidateOptionsMenu();
    }
}
