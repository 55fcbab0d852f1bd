/*
 * Runs a live, case-insensitive search over locally stored content for the currently selected
 * island and lists the matches sorted by title. Text changes from both the bound
 * MaterialSearchView and the toolbar's SearchView feed updateListQueryChange. That method cancels
 * the previous query and starts an asynchronous Realm query; once the results load, it hands them
 * to SearchAdapter and switches between the list and a no-results view. The subscribe field holds
 * the current query, unsubscribing it closes that query's Realm, and onDestroy unsubscribes the
 * last one.
 */
package com.garlavia.modules.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.Models.content.WizContentModel;
import com.garlavia.R;
import com.garlavia.constants.WizThemeConstant;
import com.garlavia.modules.home.DashboardActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.searchview.MaterialSearchView;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class SearchActivity extends BaseAppCompactActivity {

    @BindView(R.id.search_view)
    MaterialSearchView searchView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contentList)
    RecyclerView searchList;
    @BindView(R.id.no_record_found)
    RelativeLayout no_record_found;
    @BindView(R.id.no_record_img)
    ImageView no_record_img;

    SearchAdapter searchAdapter;
    private Unbinder unbinder;
    /**
     * Each text change unsubscribes the previous value of this field, which closes the Realm that
     * query opened, before it may be replaced.
     */
    private Subscription subscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        onActivityLaunch();
    }

    /**
     * Must run after setContentView, since ButterKnife binds the views from the inflated layout.
     * The screen starts in the no-results state with the search field shown, and the search view's
     * own back action closes the activity.
     */
    private void onActivityLaunch() {
        unbinder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        searchAdapter = new SearchAdapter(this);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        searchList.setItemAnimator(null);
        searchList.setAdapter(searchAdapter);
        searchView.setVoiceSearch(false);
        searchView.setCursorDrawable(R.drawable.custom_cursor);
        searchView.setEllipsize(true);
        setListLayoutVisibility(false);
        searchView.showSearch(false);
        searchView.dismissSuggestions();
        searchView.setOnbackPressed(new MaterialSearchView.OnbackPressed() {
            @Override
            public void onBackPressed() {
                finish();
            }
        });
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                updateListQueryChange(newText);
                return false;
            }
        });
        searchList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppUtility.hideSoftKeyboard(SearchActivity.this);
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button clears focus and hides the keyboard before the normal back
        // handling.
        if (item.getItemId() == android.R.id.home) {
            searchView.clearFocus();
            AppUtility.hideSoftKeyboard(this);
            onBackPressed();
            return false;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void updateListQueryChange(final String newText) {
        // Cancelling the previous query first fires its doOnUnsubscribe, closing its Realm, so
        // results of an older, slower query never overwrite the list for newer text.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        // Whitespace-only text such as "  " trims to length 0 and takes the else branch, which
        // clears the adapter and shows the no-results view.
        if (newText.trim().length() > 0) {
            // Each query opens its own Realm instance. It is closed only from the completion,
            // error or unsubscribe callbacks below.
            // With no island selected, nothing is queried and the list keeps whatever it showed
            // before.
            if (DashboardActivity.isLandId != null) {
                final Realm realm = Realm.getDefaultInstance();
                // Three OR-ed groups each limit matches to the selected island with isDeleted and
                // isInactive both 0, and match the text case-insensitively inside regexSearch,
                // searchKeywords or contentDescription; a row matching several fields is still one
                // result. Results are sorted by contentTitle and computed asynchronously.
                final RealmResults<WizContentModel> contentModelRealmResults = realm.where(WizContentModel.class)
                        .beginGroup()
                        .equalTo("islandID", DashboardActivity.isLandId)
                        .equalTo("isDeleted", 0)
                        .equalTo("isInactive", 0)
                        .contains("regexSearch", newText, Case.INSENSITIVE)
                        .endGroup()
                        .or()
                        .beginGroup()
                        .equalTo("islandID", DashboardActivity.isLandId)
                        .contains("searchKeywords", newText, Case.INSENSITIVE)
                        .equalTo("isDeleted", 0)
                        .equalTo("isInactive", 0)
                        .endGroup()
                        .or()
                        .beginGroup()
                        .equalTo("islandID", DashboardActivity.isLandId)
                        .equalTo("isDeleted", 0)
                        .equalTo("isInactive", 0)
                        .contains("contentDescription", newText, Case.INSENSITIVE)
                        .endGroup()
                        .findAllSortedAsync("contentTitle");

                // All three close callbacks check isClosed first, so whichever fires first closes
                // the Realm and the others do nothing.
                subscribe = contentModelRealmResults.asObservable().
                        doOnCompleted(new Action0() {
                            @Override
                            public void call() {
                                if (!realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        })
                        .doOnError(new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                if (!realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        })
                        .doOnUnsubscribe(new Action0() {
                            @Override
                            public void call() {
                                if (!realm.isClosed()) {
                                    realm.close();
                                }
                            }
                        })
                        .filter(new Func1<RealmResults<WizContentModel>, Boolean>() {
                            // An async query first emits results that are not yet loaded; this
                            // filter drops those, so the adapter only sees finished results.
                            @Override
                            public Boolean call(RealmResults<WizContentModel> wizContentModels) {
                                return wizContentModels.isLoaded();
                            }
                        }).
                                subscribe(new Action1<RealmResults<WizContentModel>>() {
                                    @Override
                                    public void call(RealmResults<WizContentModel> wizContentModels) {
                                        // Results can arrive after the activity is destroyed; they
                                        // are then dropped instead of touching released views.
                                        if (isDestroyed() || searchAdapter == null) {
                                            return;
                                        }
                                        searchAdapter.setListToNotify(wizContentModels);
                                        // An empty result, for example text that matches no item,
                                        // shows the no-results view instead of an empty list.
                                        if (wizContentModels.size() > 0) {
                                            setListLayoutVisibility(true);
                                        } else {
                                            setListLayoutVisibility(false);
                                        }
                                    }
                                });
            }
        } else {
            if (!isDestroyed() && searchAdapter != null) {
                searchAdapter.setListToNotify(null);
            }
            setListLayoutVisibility(false);
        }
    }


    /**
     * Shows either the list or the no-results layout, never both; the no-results image is re-read
     * from the theme each time it is shown.
     */
    private void setListLayoutVisibility(boolean isVisible) {
        if (isVisible) {
            searchList.setVisibility(View.VISIBLE);
            no_record_found.setVisibility(View.GONE);
        } else {
            searchList.setVisibility(View.GONE);
            no_record_found.setVisibility(View.VISIBLE);
            no_record_img.setBackgroundResource(WizThemeConstant.getNoSearchResultDrawable());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (searchView != null) searchView.clearFocus();
        // Unsubscribing here also closes the Realm of the last query through doOnUnsubscribe.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // The menu's SearchView is routed to the same updateListQueryChange, so both inputs share
        // one subscription and one result list.
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                updateListQueryChange(newText);
                return false;
            }
        });
        return true;
    }
}
