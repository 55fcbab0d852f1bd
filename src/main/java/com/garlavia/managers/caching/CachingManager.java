/*
 * Caches the app's data in Realm and hands it back either as return values or as EventBus events
 * named by a string. The data covers islands, chapters, content, notifications, weather, trips,
 * favourites, the signed-in user, filter fields and download records. Most writers use
 * executeTransactionAsync: the write runs on a background Realm, and the success callback re-reads
 * through the caller's Realm and posts the result, so that Realm has to stay open until the
 * callback runs. Most readers return detached copies from copyFromRealm, but several return live
 * managed results tied to the Realm passed in. Content filtering turns a FilterModel into grouped
 * Realm conditions, and a recursive walk over related-content links widens filters and map queries
 * to linked items.
 */
package com.garlavia.managers.caching;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.garlavia.Models.EventModel;
import com.garlavia.Models.account.user.UserDetailsModel;
import com.garlavia.Models.banner.WizBannerMediaModel;
import com.garlavia.Models.chapters.APIChapterListModel;
import com.garlavia.Models.chapters.FilterList;
import com.garlavia.Models.chapters.SortModel;
import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.Models.chapters.WizChapterDownloadDetail;
import com.garlavia.Models.chapters.filter.FilterModel;
import com.garlavia.Models.chapters.filter.FilterSet;
import com.garlavia.Models.chapters.filter.Options;
import com.garlavia.Models.content.APIContentModelList;
import com.garlavia.Models.content.LocalMedia;
import com.garlavia.Models.content.NonPreviewContentIdModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.content.WizFilterField;
import com.garlavia.Models.content.WizRelatedContent;
import com.garlavia.Models.favourite.FavouriteModel;
import com.garlavia.Models.field.OptionModel;
import com.garlavia.Models.island.APIIslandModelList;
import com.garlavia.Models.island.WizIslandDetailModel;
import com.garlavia.Models.notification.NotificationDetailModel;
import com.garlavia.Models.notification.NotificationListModel;
import com.garlavia.Models.tripmodel.TripPlanDetailModel;
import com.garlavia.Models.weather.ApiWeatherModel;
import com.garlavia.Models.weather.WeatherModel;
import com.garlavia.managers.BaseManager;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.map.MapModel;
import com.garlavia.utility.LHTLogger;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds no Realm of its own; every query runs on a Realm passed in by the caller or opened and
 * closed inside one method.
 */
public class CachingManager extends BaseManager {
    /**
     * Shared instance created lazily by getDefaultInstance; getContentArrayListOfContent also
     * reaches the lookup through it.
     */
    private static CachingManager cachingManager;

    /**
     * Each instance registers itself on the default EventBus, so every constructed instance
     * receives onMessageEvent posts, not only the shared one.
     */
    public CachingManager() {

        EventBus.getDefault().register(this);

    }

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static CachingManager getDefaultInstance() {
        if (cachingManager == null) {
            cachingManager = new CachingManager();
        }
        return cachingManager;
    }

    /**
     * There is no Realm field to release, because each method either uses the caller's Realm or
     * opens and closes its own.
     */
    @Override
    public void closeRealm() {

    }

    /**
     * Handles only the "IslandListFromCacheRequest" event; any other name falls through the switch
     * and is ignored, and a null event is dropped before the switch.
     */
    @Subscribe
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel == null)
            return;

        switch (eventModel.notificationName) {
            case "IslandListFromCacheRequest": {
                // The request carries no Realm, so a default instance is opened here and closed in
                // finally. The list that getAllIslandsList posts is a copyFromRealm copy, so it
                // stays readable after the close.
                Realm realm = Realm.getDefaultInstance();
                try {
                    getAllIslandsList(realm);
                } finally {
                    realm.close();
                }
                break;
            }
        }
    }


    // NOTIFICATION CACHING STARTED
    public void addNotificationList(WizIslandDetailModel islandDetailModel, List<NotificationDetailModel> notificationListModel,Realm realmInstance) {
        // Stores notifications and then re-reads the island's full list from the cache. A null or
        // empty list returns before anything is written or posted.
        if (notificationListModel == null || notificationListModel.size() == 0) {
            return;
        }
        // The write runs on a background Realm. On success, getAllNotificationList queries through
        // realmInstance on the calling thread and posts "NotificationListFromCacheResponse". On
        // failure only a log line is written.
        realmInstance.executeTransactionAsync(realm ->
                realm.copyToRealmOrUpdate(notificationListModel), () ->
                getAllNotificationList(islandDetailModel,realmInstance), error ->
                Log.e("caching addChapter list", error.getMessage()));
    }

    /**
     * Queries every stored notification whose islandID matches, newest publishedDate first. It
     * returns without posting when the island or its ID is null or empty.
     */
    public void getAllNotificationList(WizIslandDetailModel islandDetailModel,Realm realmInstance) {
        if (islandDetailModel == null || islandDetailModel.getId() == null || islandDetailModel.getId().isEmpty())
            return;
        RealmResults<NotificationDetailModel> result = realmInstance.where(NotificationDetailModel.class)
                .equalTo("islandID", islandDetailModel.getId())
                .findAllSorted("publishedDate", Sort.DESCENDING);

        // A synchronous query is already loaded when it returns, so this check passes. An empty
        // result still posts an empty list, unlike the chapter and content readers, which skip
        // posting when nothing matches.
        if (result.isLoaded()) {
            sendAllNotificationList(realmInstance.copyFromRealm(result));
        }
    }

    /**
     * Wraps the detached notifications in a NotificationListModel and posts them with a null
     * request object, so the event does not carry the island ID.
     */
    private void sendAllNotificationList(List<NotificationDetailModel> notificationDetailModelArrayList) {
        NotificationListModel notificationListModel = new NotificationListModel();
        notificationListModel.setNotificationDetailModelRealmList(notificationDetailModelArrayList);

        EventBus.getDefault().post(
                new EventModel
                        (
                                null,
                                notificationListModel,
                                "NotificationListFromCacheResponse",
                                null
                        )
        );
    }

    /**
     * Looks up one notification by its ID key and returns null when none is stored.
     */
    public NotificationDetailModel getSingleNotificationModel(String id, Realm realmInsatnce) {
        NotificationDetailModel notificationDetailModel = realmInsatnce.where(NotificationDetailModel.class).equalTo(NotificationDetailModel.ID_KEY, id).findFirst();
        if (notificationDetailModel != null) {
            notificationDetailModel = realmInsatnce.copyToRealm(notificationDetailModel);
            return notificationDetailModel;
        }
        return null;
    }
    // NOTIFICATION CACHING ENDED


    // Add single content detail
    public void addSingleContentDetails(EventModel eventModel, boolean notifiyViewManager, boolean isForMAp, Realm realm) {
        // Expects responseObject to hold the WizContentModel returned by the server and
        // requestObject the model that was asked for. A null response writes nothing and posts
        // nothing.
        if (eventModel.responseObject == null)
            return;

        final WizContentModel singleContentModelList = (WizContentModel) eventModel.responseObject;

        // After the background write commits, notifiyViewManager opens the detail view through
        // sendSingleContentDetailModel. isForMAp posts "successForContentDetailAddedSuccess"
        // carrying the original event. Both flags can be true, and then both actions run.
        realm.executeTransactionAsync(realm1 -> realm1.copyToRealmOrUpdate(singleContentModelList), () -> {
            if (notifiyViewManager) {
                sendSingleContentDetailModel(eventModel, realm);
            }

            if (isForMAp) {
                EventBus.getDefault().post(
                        new EventModel
                                (
                                        eventModel,
                                        null,
                                        "successForContentDetailAddedSuccess",
                                        null
                                )
                );
            }
        }, error ->
                Log.e("caching content list", "" + error.getMessage()));

    }

    /**
     * Re-reads the stored content by the request object's contentId instead of using the response
     * object, and passes the managed result to ViewNavigationManager. Nothing happens when the
     * request object is null, when the Realm was closed before the async callback ran, or when no
     * matching content is stored.
     */
    private void sendSingleContentDetailModel(EventModel eventModel, Realm realmInstance) {
        WizContentModel contentModel = (WizContentModel) eventModel.requestObject;
        if (contentModel != null && !realmInstance.isClosed()) {
            WizContentModel contentModelTemp = realmInstance.where(WizContentModel.class).equalTo("contentId", contentModel.getContentId()).findFirst();
            if (contentModelTemp != null) {
                ViewNavigationManager.getInstance().relatedItemViewType(
                        contentModelTemp,
                        eventModel.context,
                        null,
                        false, false, 0);
            }
        }
    }

    /**
     * Deletes every chapter of one island in a synchronous write on the caller's Realm. Realm
     * forbids nested beginTransaction calls, so this must not run while that Realm is already
     * inside a transaction.
     */
    public void deleteAllChaptersIslandWise(String islandId, Realm realmInstance) {
        if (islandId == null || islandId.isEmpty())
            return;

        RealmResults<WizChapterDetailModel> results = realmInstance.where(WizChapterDetailModel.class).equalTo("islandID", islandId).findAll();
        // Realm's findAll returns an empty result rather than null. With no chapters, the
        // transaction still opens and commits with nothing to delete.
        if (results != null) {

            realmInstance.beginTransaction();
            results.deleteAllFromRealm();
            realmInstance.commitTransaction();
        }
    }

    /**
     * Stores a batch of chapters for an island, then posts the refreshed list as a server
     * response. A null or empty batch returns before any write.
     */
    public void addChapterList(WizIslandDetailModel islandDetailModel, List<WizChapterDetailModel> chapterListModel, final Realm realmInstance) {
        if (chapterListModel == null || chapterListModel.size() == 0)
            return;

        // Before the incoming chapters overwrite stored rows, each incoming LocalMedia takes the
        // download flag of the stored media with the same mediaName. This way a chapter refreshed
        // from the server keeps the locally recorded download state; without it,
        // copyToRealmOrUpdate would store whatever flag the incoming object carries.
        realmInstance.executeTransactionAsync(realm -> {
            for (WizChapterDetailModel detailModel : chapterListModel) {
                if (detailModel.getMediaList() != null) {
                    for (LocalMedia localMedia : detailModel.getMediaList()) {
                        LocalMedia media = realm.where(LocalMedia.class).equalTo("mediaName", localMedia.getMediaName()).findFirst();
                        if (media != null) {
                            localMedia.setDownload(media.isDownload());
                        }
                    }
                }
            }
            // Runs after the flags are merged, inside the same background transaction. On success,
            // getAllChapterList is called with apiResponse true, so the post is named
            // "ChapterListFromAPIResponse".
            realm.copyToRealmOrUpdate(chapterListModel);
        }, () -> getAllChapterList(islandDetailModel, realmInstance, true), error ->
                Log.e("caching addChapter list", error.getMessage()));
    }

    /**
     * Reads an island's chapters that are not deleted or inactive and are visible in the consumer
     * app, ordered by ascending position, and posts a detached copy. islandDetailModel itself must
     * be non-null, since only its ID is checked.
     */
    public void getAllChapterList(WizIslandDetailModel islandDetailModel, Realm realmInstance, boolean apiResponse) {
        if (islandDetailModel.getId() == null || islandDetailModel.getId().isEmpty())
            return;
        // "visibility.consumerApp" is a path into a linked object, so only chapters whose
        // visibility object has consumerApp set to true match.
        RealmResults<WizChapterDetailModel> results = realmInstance.where(WizChapterDetailModel.class)
                .equalTo("islandID", islandDetailModel.getId())
                .equalTo("isDeleted", 0)
                .equalTo("isInactive", 0)
                .equalTo("visibility.consumerApp", true)
                .findAllSorted("position", Sort.ASCENDING);

        // Nothing is posted when no chapter matches, so listeners get no empty-list event.
        if (results.isLoaded() && results.size() > 0) {
            sendAllChapterList(islandDetailModel, realmInstance.copyFromRealm(results), apiResponse);
        }
    }

    /**
     * In one synchronous transaction on the caller's Realm, resets the stored download version to
     * 0 and clears the downloaded flag on every download record of the island.
     */
    public void setVersionForDownloadedContent(final String islandId, Realm realm) {
        realm.executeTransaction(realm1 -> {
            RealmResults<WizChapterDownloadDetail> downloadDetails = realm1.where(WizChapterDownloadDetail.class).equalTo("islandId", islandId).findAll();
            for (WizChapterDownloadDetail detail : downloadDetails) {
                detail.setLastDownloadVersion(0L);
                detail.setIsDownloaded(false);
            }
        });
    }

    /**
     * Works like setVersionForDownloadedContent but only resets the version to 0. isDownloaded
     * keeps its value, so content stays marked as downloaded while its version reads 0.
     */
    public void setMigrateForDownloadedContent(final String islandId, Realm realm) {
        realm.executeTransaction(realm1 -> {
            RealmResults<WizChapterDownloadDetail> downloadDetails = realm1.where(WizChapterDownloadDetail.class).equalTo("islandId", islandId).findAll();
            for (WizChapterDownloadDetail detail : downloadDetails) {
                detail.setLastDownloadVersion(0L);
            }
        });
    }

    /**
     * Returns detached, not-deleted, active chapters of an island sorted by position. Unlike
     * getAllChapterList, it does not require consumer-app visibility. It returns null, not an
     * empty list, when the ID or the Realm is missing or nothing matches.
     */
    public List<WizChapterDetailModel> getAllChapterListForDownload(String islandId, Realm realmInstance) {
        if (islandId == null || islandId.isEmpty() || realmInstance == null)
            return null;

        RealmResults<WizChapterDetailModel> results = realmInstance.where(WizChapterDetailModel.class)
                .equalTo("islandID", islandId)
                .equalTo("isDeleted", 0)
                .equalTo("isInactive", 0)
                .findAllSorted("position", Sort.ASCENDING);

        List<WizChapterDetailModel> wizChapterDetailModels = null;
        if (results.isLoaded() && results.size() > 0) {
            wizChapterDetailModels = realmInstance.copyFromRealm(results);
        }
        return wizChapterDetailModels;
    }

    /**
     * The model is built before the empty check, but a null or empty list still returns without
     * posting. The event carries the island ID as its request object. Its name comes from
     * apiResponse: true gives "ChapterListFromAPIResponse" and false gives
     * "ChapterListFromCacheResponse".
     */
    private void sendAllChapterList(WizIslandDetailModel islandDetailModel, List<WizChapterDetailModel> results, boolean apiResponse) {
        APIChapterListModel chapterListModel = new APIChapterListModel();
        if (results == null || results.size() == 0)
            return;
        chapterListModel.setChapterList(results);
        EventBus.getDefault().post(
                new EventModel
                        (
                                islandDetailModel.getId(),
                                chapterListModel,
                                apiResponse ?
                                        "ChapterListFromAPIResponse"
                                        :
                                        "ChapterListFromCacheResponse",
                                null
                        )
        );
    }

    /**
     * Uses the same filter as getAllChapterList, but the result is unsorted and returned directly
     * instead of posted. It yields null rather than an empty model when nothing matches.
     */
    public APIChapterListModel getChapterListModel(String islandID, Realm realmInstance) {
        if (islandID == null || islandID.isEmpty())
            return null;

        RealmResults<WizChapterDetailModel> results = realmInstance.where(WizChapterDetailModel.class)
                .equalTo("islandID", islandID)
                .equalTo("isDeleted", 0)
                .equalTo("isInactive", 0)
                .equalTo("visibility.consumerApp", true)
                .findAll();

        APIChapterListModel chapterListModel = new APIChapterListModel();
        if (results.size() != 0) {
            chapterListModel.setChapterList(realmInstance.copyFromRealm(results));
            return chapterListModel;
        }
        return null;
    }

    /**
     * Returns live managed results with the same chapter filter. They are tied to realmInstance,
     * so they are only readable while that Realm is open and on its thread.
     */
    public RealmResults<WizChapterDetailModel> getFavoriteListModel(String islandID, Realm realmInstance) {
        if (islandID == null || islandID.isEmpty())
            return null;

        return realmInstance.where(WizChapterDetailModel.class)
                .equalTo("islandID", islandID)
                .equalTo("isDeleted", 0)
                .equalTo("isInactive", 0)
                .equalTo("visibility.consumerApp", true)
                .findAll();

    }

    /**
     * Finds a chapter by chapterID, ignoring the deleted, inactive and visibility flags, and
     * returns a detached copy or null.
     */
    public WizChapterDetailModel getChapterDetailModel(String chapterID, Realm realmInstance) {
        if (chapterID == null || chapterID.isEmpty())
            return null;

        WizChapterDetailModel results = realmInstance.where(WizChapterDetailModel.class).equalTo("chapterID", chapterID).findFirst();
        if (results != null) {
            results = realmInstance.copyFromRealm(results);
            return results;
        }
        return null;
    }
    // Add Content
    public void addContentList(WizChapterDetailModel chapterDetailModel, final List<WizContentModel> contentList, Realm realmInstance) {
        // Stores content for a chapter. A null or empty list posts nothing, not even
        // "successForContentList".
        if (contentList == null || contentList.size() == 0)
            return;

        realmInstance.executeTransactionAsync(realm -> {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
            realm.copyToRealmOrUpdate(contentList);
        }, () -> {
            // When a chapter is given, its refreshed list is posted first as
            // "ContentListFromCacheResponse". "successForContentList" is posted after that in
            // every case, so listeners of both events receive them in that order.
            if (chapterDetailModel != null) {

                getAllContentList(chapterDetailModel,realmInstance);
            }
            EventBus.getDefault().post(
                    new EventModel
                            (
                                    null,
                                    null,
                                    "successForContentList",
                                    null
                            )
            );

        }, error ->
                Log.e("caching content list", "" + error.getMessage()));

    }


    /**
     * Posts the chapter's content that is not deleted or inactive and has status "Publish to app",
     * sorted by position. It returns silently when the chapter ID is empty or nothing matches.
     */
    private void getAllContentList(WizChapterDetailModel chapterDetailModel,Realm realmInstance) {
        if (chapterDetailModel.getChapterID() == null || chapterDetailModel.getChapterID().isEmpty())
            return;
        RealmQuery realmQuery = realmInstance.where(WizContentModel.class)
                .equalTo("chapterID", chapterDetailModel.getChapterID())
                .equalTo("isDeleted", 0)
                .equalTo("isInactive", 0)
                .equalTo("status", "Publish to app");
        RealmResults<WizContentModel> result = realmQuery.findAllSorted("position", Sort.ASCENDING);
        if (result == null || result.size() == 0)
            return;

        if (result.isLoaded() && result.size() > 0) {
            sendAllContentList(realmInstance.copyFromRealm(result), chapterDetailModel.getChapterID());
        }
    }

    /**
     * Builds a filtered, sorted query over one chapter's published content and posts the result.
     * It opens and closes its own default Realm instead of using the realm argument, and does
     * nothing when the chapter or its ID is missing.
     */
    public void getAllContentFilterList(WizChapterDetailModel chapterDetailModel,
                                        Realm realm,boolean isRefresh) {
        Realm realmInstance = Realm.getDefaultInstance();
        if (chapterDetailModel != null && chapterDetailModel.getChapterID() != null && !chapterDetailModel.getChapterID().isEmpty()) {

            try {
                RealmQuery<WizContentModel> realmQuery = realmInstance.where(WizContentModel.class)
                        .equalTo("chapterID", chapterDetailModel.getChapterID())
                        .equalTo("isDeleted", 0)
                        .equalTo("isInactive", 0)
                        .equalTo("status", "Publish to app");

                // Each filter set becomes its own group, and Realm joins consecutive groups with
                // an implicit AND, so content must satisfy every active set. Inside a set, the
                // selected options after index 0 are ORed. Example: a default-type set labelled
                // "Cuisine:" with options [first, Thai, Indian], where Thai and Indian are
                // selected, adds (filterQueryString contains "[Cuisine:Thai]" OR contains
                // "[Cuisine:Indian]"), ignoring case.
                if (chapterDetailModel != null && chapterDetailModel.filterModel != null && chapterDetailModel.filterModel.getFilterSets() != null && chapterDetailModel.filterModel.getFilterSets().size() > 0) {
                    Map<String, FilterSet> filterSetMap = chapterDetailModel.filterModel.getFilterSets();
                    Set<Map.Entry<String, FilterSet>> entrySet = filterSetMap.entrySet();
                    ArrayList<FilterSet> realGemOrSolidGold = new ArrayList<>();


                    for (Map.Entry<String, FilterSet> filterSet : entrySet) {
                        if (filterSet != null && filterSet.getValue() != null) {
                            FilterSet set = filterSet.getValue();
                            if (set != null && set.getOptions().size() > 0) {
                                // When the first option of a set is selected, the set adds no
                                // condition at all. That first option therefore lets every item
                                // through that set, whatever the other options say.
                                if (set.getOptions().get(0).isSelected()) {
                                    continue;
                                }
                                // Sets labelled "A REAL GEM" or "SOLID GOLD VALUE" are held back
                                // and later joined into one ORed group by
                                // applyRealGemOrSolidGoldQuery. Matching either of them is enough,
                                // while all the other sets must match.
                                if (set.getLabel().equalsIgnoreCase("A REAL GEM") || set.getLabel().equalsIgnoreCase("SOLID GOLD VALUE")) {
                                    realGemOrSolidGold.add(set);
                                    continue;
                                }

                                ArrayList<Options> options = set.getOptions();
                                boolean isFirstQuery = false;
                                realmQuery.beginGroup();
                                // Starts at index 1 because the option at index 0 was already
                                // handled above.
                                for (int i = 1; i < options.size(); i++) {
                                    Options option = options.get(i);
                                    if (option.isSelected()) {
                                        // For "Amenities:" and "JUST SHOW ME..." no or() is
                                        // inserted, so their selected options stay ANDed: the
                                        // content must carry every chosen option, not just one of
                                        // them.
                                        if (!set.getLabel().equalsIgnoreCase("Amenities:") && !set.getLabel().equalsIgnoreCase("JUST SHOW ME...")) {
                                            if (!isFirstQuery) {
                                                isFirstQuery = true;
                                            } else {
                                                realmQuery.or();
                                            }
                                        }
                                        // OPEN_TIME compares the isOpen field with the text "true"
                                        // or "false". SWITCH looks for "[Label:true]" or
                                        // "[Label:false]" in filterQueryString, and any other type
                                        // looks for "[Label:value]". Only "Yes" maps to true; any
                                        // other value maps to false. Colons are removed from the
                                        // label, so a "Wifi:" set with "Yes" gives "[Wifi:true]".
                                        switch (set.getType()) {
                                            case "OPEN_TIME":
                                                realmQuery.equalTo("isOpen", option.getValue().equals("Yes") ? String.valueOf(true) : String.valueOf(false));
                                                break;
                                            case "SWITCH":
                                                realmQuery.contains("filterQueryString", String.format("[%s:%s]", set.getLabel().replace(":", ""), option.getValue().equals("Yes") ? String.valueOf(true) : String.valueOf(false)), Case.INSENSITIVE);
                                                break;
                                            default:
                                                realmQuery.contains("filterQueryString", String.format("[%s:%s]", set.getLabel().replace(":", ""), option.getValue()), Case.INSENSITIVE);
                                        }
                                    }
                                }
                                realmQuery.endGroup();
                            }
                        }
                    }

                    if (realGemOrSolidGold.size() > 0) {
                        applyRealGemOrSolidGoldQuery(realmQuery, realGemOrSolidGold);
                    }
                }
                RealmResults<WizContentModel> result = null;

                // Without a sort model, content keeps its chapter order by position. DISTANCE
                // sorts by distanceCalculated, COST by priceSortOrder and ALPHABETICALLY by
                // contentTitle, each descending only when orderBy equals SortModel.DESC. An
                // unknown type falls back to ascending position.
                if (chapterDetailModel.getSortedBy() == null) {
                    result = realmQuery.findAllSorted("position", Sort.ASCENDING);
                } else {

                    switch (chapterDetailModel.getSortedBy().getType()) {
                        case "DISTANCE":
                            result = realmQuery.findAllSorted("distanceCalculated",
                                    chapterDetailModel.getSortedBy().getOrderBy().equals(SortModel.DESC) ? Sort.DESCENDING : Sort.ASCENDING);
                            break;
                        case "COST":
                            result = realmQuery.findAllSorted("priceSortOrder",
                                    chapterDetailModel.getSortedBy().getOrderBy().equals(SortModel.DESC) ? Sort.DESCENDING : Sort.ASCENDING);
                            break;
                        case "ALPHABETICALLY":
                            result = realmQuery.findAllSorted("contentTitle",
                                    chapterDetailModel.getSortedBy().getOrderBy().equals(SortModel.DESC) ? Sort.DESCENDING : Sort.ASCENDING);
                            break;
                        default: {
                            result = realmQuery.findAllSorted("position",
                                    Sort.ASCENDING);
                        }
                    }
                }
                APIContentModelList apiContentList = new APIContentModelList();
                apiContentList.setContentList(result);
                // isRefresh true selects "ContentListFromCacheResponse" and false selects
                // "ContentListFromCacheResponseRefresh". Either name is replaced by
                // "ContentListFromCacheResponseFilterSort" whenever a sort model or any filter set
                // is present, even if no option in those sets is selected.
                String NOTIFICATION = isRefresh ? "ContentListFromCacheResponse" : "ContentListFromCacheResponseRefresh";
                if (chapterDetailModel != null && (chapterDetailModel.getSortedBy() != null || (chapterDetailModel != null && chapterDetailModel.filterModel != null && chapterDetailModel.filterModel.getFilterSets() != null && chapterDetailModel.filterModel.getFilterSets().size() > 0))) {
                    NOTIFICATION = "ContentListFromCacheResponseFilterSort";
                }
                EventBus.getDefault().post(new EventModel(chapterDetailModel.getChapterID(), apiContentList, NOTIFICATION, null));
            } catch (RealmMigrationNeededException ex) {
                LHTLogger.error("Alex", "CachingManager", "getAllContentFilterList", "Message", ex);
            } finally {
                if (realmInstance != null && !realmInstance.isClosed())
                    realmInstance.close();
            }


        }
    }

    /**
     * In one synchronous transaction, sets isPreview to 1 when show is true and 0 otherwise on
     * each listed content of the island. It then stores the opposite of show as the
     * subscription-expired-and-content-updated preference for that island. Each listed ID must
     * exist for the island, since the found object is used without a null check. A null islandId
     * writes nothing, not even the preference.
     */
    private void updateContentModelForSubscriptionExpiry(String islandId, List<NonPreviewContentIdModel> contentList, boolean show) {
        Realm realm = Realm.getDefaultInstance();
        if (islandId != null && !realm.isClosed()) {
            realm.executeTransaction(realm1 -> {
                for (NonPreviewContentIdModel contentIdModel : contentList) {
                    WizContentModel contentModel = realm1.where(WizContentModel.class).equalTo("islandID", islandId).equalTo("contentId", contentIdModel.getContentID()).findFirst();
                    contentModel.setIsPreview(show ? 1 : 0);
                    realm1.copyToRealmOrUpdate(contentModel);
                }
            });
            SharedPreferenceManager.getInstance().setSubscriptionExpiredAndContentUpdated(islandId, !show);
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    /**
     * Wraps all held-back sets in one outer group, ORs one inner group per set, and ORs the
     * selected options inside each set. Example: "A REAL GEM" and "SOLID GOLD VALUE", each with
     * "Yes" selected, give ((contains "[A REAL GEM:true]") OR (contains "[SOLID GOLD
     * VALUE:true]")). The caller's query then ANDs that group with its other conditions. Values
     * convert as for SWITCH: "Yes" becomes true and anything else false.
     */
    private void applyRealGemOrSolidGoldQuery(RealmQuery<WizContentModel> realmQuery, ArrayList<FilterSet> realGemOrSolidGold) {
        realmQuery.beginGroup();
        boolean queryOr = false;
        for (FilterSet set : realGemOrSolidGold) {
            if (!queryOr) {
                queryOr = true;
            } else {
                realmQuery.or();
            }
            ArrayList<Options> options = set.getOptions();
            boolean containOr = false;
            realmQuery.beginGroup();
            for (int i = 1; i < options.size(); i++) {
                Options option = options.get(i);
                if (option.isSelected()) {
                    if (!containOr) {
                        containOr = true;
                    } else {
                        realmQuery.or();
                    }
                    realmQuery.contains("filterQueryString", String.format("[%s:%s]", set.getLabel().replace(":", ""), option.getValue().equals("Yes") ? String.valueOf(true) : String.valueOf(false)), Case.INSENSITIVE);
                }
            }
            realmQuery.endGroup();
        }
        realmQuery.endGroup();
    }

    /**
     * Loads a chapter's published content and sorts it. When the chapter's filter is switched on,
     * it filters the list in memory item by item. An item that fails the filter is still kept if
     * any item reachable through its related-content links passes. The kept list is posted as
     * "ContentListFromCacheResponse" and also returned. Any exception is printed and null is
     * returned with nothing posted.
     */
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    public APIContentModelList getAllActivityTypeContentFilterList(WizChapterDetailModel chapterDetailModel,Realm realmInstance) {

        try {
            if (chapterDetailModel.getChapterID() == null || chapterDetailModel.getChapterID().isEmpty())
                return null;
            RealmQuery<WizContentModel> realmQuery = realmInstance.where(WizContentModel.class)
                    .equalTo("chapterID", chapterDetailModel.getChapterID())
                    .equalTo("isDeleted", 0)
                    .equalTo("isInactive", 0)
                    .equalTo("status", "Publish to app");

            RealmResults<WizContentModel> result = null;
            if (chapterDetailModel.getSortedBy() == null) {
                result = realmQuery.findAllSorted("position", Sort.ASCENDING);
            } else {
                // With a sort model, DISTANCE sorts by distanceCalculated and every other type
                // sorts by chapterID, in the direction given by orderBy.
                result = realmQuery.findAllSorted(chapterDetailModel.getSortedBy().getType().equals("DISTANCE") ? "distanceCalculated" : "chapterID", chapterDetailModel.getSortedBy().getOrderBy().equals(SortModel.DESC) ? Sort.DESCENDING : Sort.ASCENDING);
            }

            if (result != null && result.isLoaded()) {
                List<WizContentModel> wizContentModels = realmInstance.copyFromRealm(result);
                List<WizContentModel> finalContent = new ArrayList<>();// get temp list
                // Filtering applies only when filter sets exist and getFilter is true; otherwise
                // every loaded item is kept, in sort order.
                if (chapterDetailModel != null && chapterDetailModel.filterModel != null && chapterDetailModel.filterModel.getFilterSets() != null && chapterDetailModel.filterModel.getFilterSets().size() > 0 && chapterDetailModel.filterModel.getFilter()) {
                    for (int k = 0; k < wizContentModels.size(); k++) {
                        WizContentModel contentModel = wizContentModels.get(k);
                        boolean exist = isContentExistAfterFilter(contentModel.getContentId(), chapterDetailModel.filterModel,realmInstance);
                        if (exist) {
                            finalContent.add(contentModel);
                        } else if (contentModel.getRelatedContentList() != null && contentModel.getRelatedContentList().size() > 0) {
                            // keep the content if any of its related items passes the filter
                            ArrayList<String> contentIdList = getContentArrayListOfContent(contentModel.getContentId(),realmInstance);
                            // getContentArrayListOfContent returns the item's own ID followed by
                            // every ID reachable through related links marked isRelated. The
                            // item's own ID is removed here so that only the linked items are
                            // tested.
                            contentIdList.remove(contentModel.getContentId());
                            if (contentIdList.size() > 0) {
                                String stringContentId[] = new String[contentIdList.size()];
                                stringContentId = contentIdList.toArray(stringContentId);//convert list to arr
                                // The linked items are tested with the same set groups as the item
                                // but without the status condition. A linked item whose status is
                                // not "Publish to app" can therefore still keep its parent.
                                RealmQuery<WizContentModel> realmQueryInContent = realmInstance.where(WizContentModel.class)
                                        .in("contentId", stringContentId)
                                        .equalTo("isDeleted", 0)
                                        .equalTo("isInactive", 0);

                                if (chapterDetailModel != null && chapterDetailModel.filterModel != null && chapterDetailModel.filterModel.getFilterSets() != null && chapterDetailModel.filterModel.getFilterSets().size() > 0) {
                                    Map<String, FilterSet> filterSetMap = chapterDetailModel.filterModel.getFilterSets(); // get the filterSets
                                    Set<Map.Entry<String, FilterSet>> entrySet = filterSetMap.entrySet();
                                    ArrayList<FilterSet> realGemOrSolidGold = new ArrayList<>();

                                    for (Map.Entry<String, FilterSet> filterSet : entrySet) {
                                        Map.Entry<String, FilterSet> filterSet1 = filterSet;
                                        if (filterSet1 != null && filterSet1.getValue() != null) {
                                            FilterSet set = filterSet1.getValue();
                                            if (set != null && set.getOptions().size() > 0) {
                                                if (set.getOptions().get(0).isSelected()) {
                                                    continue;
                                                }
                                                ArrayList<Options> options = set.getOptions();
                                                boolean isFirstQuery = false;
                                                realmQueryInContent.beginGroup();
                                                for (int i = 1; i < options.size(); i++) {
                                                    // Here the held-back label check sits inside the
                                                    // option loop. Such a set is added once per option
                                                    // after index 0, and its own group receives no
                                                    // condition. applyRealGemOrSolidGoldQuery ORs the
                                                    // repeated copies together, which matches the same
                                                    // items as a single copy.
                                                    if (set.getLabel().equalsIgnoreCase("A REAL GEM") || set.getLabel().equalsIgnoreCase("SOLID GOLD VALUE")) {
                                                        realGemOrSolidGold.add(set);
                                                        continue;
                                                    }
                                                    Options option = options.get(i);
                                                    if (option.isSelected()) {
                                                        if (!set.getLabel().equalsIgnoreCase("Amenities:") && !set.getLabel().equalsIgnoreCase("JUST SHOW ME...")) {
                                                            if (!isFirstQuery) {
                                                                isFirstQuery = true;
                                                            } else {
                                                                realmQueryInContent.or();
                                                            }
                                                        }
                                                        switch (set.getType()) {
                                                            case "OPEN_TIME":
                                                                realmQueryInContent.equalTo("isOpen", option.getValue().equals("Yes") ? String.valueOf(true) : String.valueOf(false));
                                                                break;
                                                            case "SWITCH":
                                                                realmQueryInContent.contains("filterQueryString", String.format("[%s:%s]", set.getLabel().replace(":", ""), option.getValue().equals("Yes") ? String.valueOf(true) : String.valueOf(false)), Case.INSENSITIVE);
                                                                break;
                                                            default:
                                                                realmQueryInContent.contains("filterQueryString", String.format("[%s:%s]", set.getLabel().replace(":", ""), option.getValue()), Case.INSENSITIVE);
                                                        }
                                                    }
                                                }
                                                realmQueryInContent.endGroup();


                                            }
                                        }
                                    }

                                    if (realGemOrSolidGold.size() > 0) {
                                        applyRealGemOrSolidGoldQuery(realmQueryInContent, realGemOrSolidGold);
                                    }
                                }


                                // One match among the linked items is enough to keep the parent
                                // item.
                                RealmResults<WizContentModel> contentModelRealmResults = realmQueryInContent.findAll();
                                if (contentModelRealmResults.size() > 0)
                                    finalContent.add(contentModel);
                            }
                        }
                    }
                } else {
                    finalContent.addAll(wizContentModels);
                }
                APIContentModelList apiContentModelList = new APIContentModelList();
                apiContentModelList.setContentList(finalContent);

                EventBus.getDefault().post(new EventModel(chapterDetailModel.getChapterID(), apiContentModelList, "ContentListFromCacheResponse", null));
                return apiContentModelList;
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;

    }

    /**
     * Tests one content ID against a filter model by adding the filter's set groups to a query on
     * that ID and checking for any match. It returns true when the model has no sets, so an empty
     * filter passes everything. The method is synchronized on this instance, so calls to it and to
     * isRelatedContentExistAfterFilter on the shared instance run one at a time.
     */
    private synchronized boolean isContentExistAfterFilter(String tempContentId, FilterModel filterModel,Realm realm) {
        if (filterModel != null && filterModel.getFilterSets() != null && filterModel.getFilterSets().size() > 0 ) {
            Map<String, FilterSet> filterSetMap = filterModel.getFilterSets();
            Set<Map.Entry<String, FilterSet>> entrySet = filterSetMap.entrySet();

            // Unlike the chapter query, this one checks only the ID and the filter conditions, not
            // the deleted, inactive or status fields.
            RealmQuery<WizContentModel> realmQueryInContent = realm.where(WizContentModel.class)
                    .equalTo("contentId", tempContentId);
            ArrayList<FilterSet> realGemOrSolidGold = new ArrayList<>();

             for (Map.Entry<String, FilterSet> filterSet : entrySet) {
                if (filterSet != null && filterSet.getValue() != null) {
                    FilterSet set = filterSet.getValue();
                    if (set != null && set.getOptions().size() > 0) {
                        if (set.getOptions().get(0).isSelected()) {
                            continue;
                        }
                        ArrayList<Options> options = set.getOptions();
                        boolean isFirstQuery = false;
                        realmQueryInContent.beginGroup();
                        for (int i = 1; i < options.size(); i++) {
                            if (set.getLabel().equalsIgnoreCase("A REAL GEM") || set.getLabel().equalsIgnoreCase("SOLID GOLD VALUE")) {
                                realGemOrSolidGold.add(set);
                                continue;
                            }
                            Options option = options.get(i);
                            if (option.isSelected()) {
                                if (!set.getLabel().equalsIgnoreCase("Amenities:") && !set.getLabel().equalsIgnoreCase("JUST SHOW ME...")) {
                                    if (!isFirstQuery) {
                                        isFirstQuery = true;
                                    } else {
                                        realmQueryInContent.or();
                                    }
                                }
                                switch (set.getType()) {
                                    case "OPEN_TIME":
                                        realmQueryInContent.equalTo("isOpen", option.getValue().equals("Yes") ? String.valueOf(true) : String.valueOf(false));
                                        break;
                                    case "SWITCH":
                                        realmQueryInContent.contains("filterQueryString", String.format("[%s:%s]", set.getLabel().replace(":", ""), option.getValue().equals("Yes") ? String.valueOf(true) : String.valueOf(false)), Case.INSENSITIVE);
                                        break;
                                    default:
                                        realmQueryInContent.contains("filterQueryString", String.format("[%s:%s]", set.getLabel().replace(":", ""), option.getValue()), Case.INSENSITIVE);
                                }
                            }
                        }
                        realmQueryInContent.endGroup();
                    }
                }
            }

            if (realGemOrSolidGold.size() > 0) {
                applyRealGemOrSolidGoldQuery(realmQueryInContent, realGemOrSolidGold);
            }

            // A match means the item with this ID satisfies every set group and the held-back
            // group.
            WizContentModel contentModel = realmQueryInContent.findFirst();
            if (contentModel != null)
                return true;
            else
                return false;
        }
        return true;
    }

    /**
     * Stores the weather data from a response under the island ID and the ID of the banner media
     * in the request. The request must be a WizBannerMediaModel. getWeatherModel later looks the
     * row up by those two keys. A null event or response writes nothing.
     */
    public void addWeatherModel(EventModel eventModel, String islandID, Realm realm) {
        if (eventModel == null || eventModel.responseObject == null)
            return;

        final ApiWeatherModel apiWeatherModel = (ApiWeatherModel) eventModel.responseObject;
        realm.executeTransactionAsync(realmInstance -> {
            // The response data is stamped inside the background transaction, before
            // copyToRealmOrUpdate, so the stored row carries both keys.
            apiWeatherModel.getResponseData().setIslandId(islandID);
            apiWeatherModel.getResponseData().setBannerMediaModelId(((WizBannerMediaModel) eventModel.requestObject).getId());
            realmInstance.copyToRealmOrUpdate(apiWeatherModel.getResponseData());
        }, () -> {
            // Posts "weatherCacheResponse" with the original request and context but no data;
            // listeners read the stored weather from the cache themselves.
            EventBus.getDefault().post(
                    new EventModel
                            (
                                    eventModel.requestObject,
                                    null,
                                    "weatherCacheResponse",
                                    eventModel.context
                            )
            );
        }, error ->
                Log.e("check", "Error Message " + error.getLocalizedMessage()));

    }

    /**
     * Live results of every weather row stored for the island, tied to the passed Realm.
     */
    public RealmResults<WeatherModel> getWeatherModels(String islandID, Realm realm) {
        return realm.where(WeatherModel.class).equalTo("islandId", islandID).findAll();
    }
    /**
     * The managed row for one island and banner pair, or null when none is stored.
     */
    public WeatherModel getWeatherModel(String islandID ,String bannerMediaModelId, Realm realm) {
        return realm.where(WeatherModel.class).equalTo("islandId", islandID).equalTo("bannerMediaModelId", bannerMediaModelId).findFirst();
    }

    /**
     * Posts detached content with the chapter ID as the request object. A null or empty list posts
     * nothing.
     */
    private void sendAllContentList(List<WizContentModel> result, String id) {
        APIContentModelList contentListModel = new APIContentModelList();
        if (result == null || result.size() == 0)
            return;
        contentListModel.setContentList(result);
        EventBus.getDefault().post(new EventModel(id, contentListModel, "ContentListFromCacheResponse", null));
    }

    // Add Island list
    public void addIslandsList(List<WizIslandDetailModel> islandModelList, Realm realmInstance) {
        // Stores the island list; once the background write commits, getAllIslandsList posts the
        // refreshed active list. A null or empty list does nothing.
        if (islandModelList == null || islandModelList.size() == 0)
            return;
        realmInstance.executeTransactionAsync(realm ->
                realm.copyToRealmOrUpdate(islandModelList), () ->
                getAllIslandsList(realmInstance), error ->
                Log.e("caching island list", "" + error.getMessage()));
    }

    /**
     * Reads islands that are not deleted or inactive, sorted by ascending position, and posts a
     * detached copy; with no islands, no event is posted. The same path serves the EventBus
     * request handled in onMessageEvent.
     */
    public void getAllIslandsList(Realm defaultInstance) {
        RealmQuery<WizIslandDetailModel> query = defaultInstance.where(WizIslandDetailModel.class);
        RealmResults<WizIslandDetailModel> result = query.equalTo("isDeleted", 0).equalTo("isInactive", 0).findAllSorted("position");
        if (result.isLoaded() && result.size() > 0) {
            sendAllIslandList(defaultInstance.copyFromRealm(result));
        }
    }

    private void sendAllIslandList(List<WizIslandDetailModel> result) {
        APIIslandModelList islandModelList = new APIIslandModelList();
        islandModelList.setIslandList(result);
        if (islandModelList.getIslandList() == null || islandModelList.getIslandList().size() == 0)
            return;
        EventBus.getDefault().post(new EventModel(null, islandModelList, "IslandListFromCacheResponse", null));
    }

    /**
     * Posts a detached copy of the stored island with the given ID as
     * "SingleIslandDetailModelCacheResponse". Nothing is posted when that island is not stored.
     */
    public void getSingleIslandModel(WizIslandDetailModel islandDetailModel, Realm realmInstance) {
        WizIslandDetailModel query = realmInstance.where(WizIslandDetailModel.class).equalTo("id", islandDetailModel.getId()).findFirst();
        if (query == null)
            return;

        sendSingleIslandDetailModel(realmInstance.copyFromRealm(query));
    }

    private void sendSingleIslandDetailModel(WizIslandDetailModel islandDetailModel) {
        if (islandDetailModel == null)
            return;
        EventBus.getDefault().post(new EventModel(null, islandDetailModel, "SingleIslandDetailModelCacheResponse", null));
    }

    /**
     * Returns a detached copy of one island, or null for an empty ID or no match. Unlike
     * getAllIslandsList, it ignores the deleted and inactive flags.
     */
    public WizIslandDetailModel getSingleIslandDetailModel(String islandID, Realm realmInstance) {
        if (islandID == null || islandID.isEmpty())
            return null;

        WizIslandDetailModel results = realmInstance.where(WizIslandDetailModel.class).equalTo("id", islandID).findFirst();
        if (results != null) {
            results = realmInstance.copyFromRealm(results);
            return results;
        }
        return null;
    }

    /**
     * Returns a detached copy of the trip with this TRIP_ID. The trip is expected to be stored,
     * because the lookup result goes straight to copyFromRealm.
     */
    public TripPlanDetailModel getTripPlannerDetailById(int id, Realm realmInstance) {
        TripPlanDetailModel planDetailModel = realmInstance.where(TripPlanDetailModel.class).equalTo(TripPlanDetailModel.TRIP_ID, id).findFirst();
        planDetailModel = realmInstance.copyFromRealm(planDetailModel);
        return planDetailModel;
    }

    // ADD NEW TRIP PLANNER
    public void addTripPlannerDetails(TripPlanDetailModel tripPlanDetailModel, Realm realmInstance) {
        // Stores a trip, assigning it an ID first when its tripID is 0. A null trip does nothing.
        if (tripPlanDetailModel == null) {
            return;
        }
        realmInstance.executeTransactionAsync(realm -> {
            // ID 0 marks a new trip: the next ID is the largest stored TRIP_ID plus 1, or 1 when
            // no trip exists. Example: stored IDs 3 and 7 give 8. Realm runs write transactions
            // one at a time, so reading the maximum and writing inside the same transaction keeps
            // two new trips from getting the same ID. The ID is set on the passed object, so the
            // caller sees it afterwards.
            if (tripPlanDetailModel.getTripID() == 0) {
                Number currentIdNum = realm.where(TripPlanDetailModel.class).max(TripPlanDetailModel.TRIP_ID);
                int nextId;
                if (currentIdNum == null) {
                    nextId = 1;
                } else {
                    nextId = currentIdNum.intValue() + 1;
                }
                tripPlanDetailModel.setTripID(nextId);
            }
            // A trip whose ID already exists replaces the stored trip. On success, getAllTrip
            // starts an asynchronous query for the island's trips.
            realm.copyToRealmOrUpdate(tripPlanDetailModel);
        }, () -> getAllTrip(realmInstance, tripPlanDetailModel.getIsLandId()), error ->
                Log.e("caching trip list", error.getMessage()));
    }

    /**
     * Returns the managed trip whose timestamp equals millis exactly, or null.
     */
    public TripPlanDetailModel checkTripPlannerSameTimeExist(Realm realmInstance, long millis) {
        return realmInstance.where(TripPlanDetailModel.class).equalTo(TripPlanDetailModel.TRIP_TIMESTAMP, millis).findFirst();
    }

    // LIST ALL THE TRIPS
    public RealmResults<TripPlanDetailModel> getAllTrip(Realm realmInstance, String isLandId) {
        // Starts an asynchronous query. The results come back empty and fill in later, so callers
        // must wait for isLoaded or a change listener, and the calling thread needs a Looper.
        // Trips are ordered by ascending timestamp.
        return realmInstance.where(TripPlanDetailModel.class).equalTo(TripPlanDetailModel.ISLAND_ID, isLandId).findAllSortedAsync(TripPlanDetailModel.TRIP_TIMESTAMP, Sort.ASCENDING);
    }

    // GET SINGLE CONTENT DETAIL
    public WizContentModel getSingleContentDetail(String contentID, Realm realmInstance) {
        // Managed content with this ID that is not deleted or inactive, without the status check;
        // null when none is found.
        return realmInstance.where(WizContentModel.class).
                equalTo("contentId", contentID).equalTo("isDeleted", 0)
                .equalTo("isInactive", 0)
                .findFirst();
    }

    //Get Content Detail
    public WizContentModel getSingleContentDetailModel(String contentID, Realm realmInstance) {

        // Reads the filter model currently held by ViewNavigationManager, so related items are
        // filtered by whatever filter the app last set there, not by one passed in.
        FilterModel filterModel = ViewNavigationManager.getInstance().getFilterModel();
        RealmQuery<WizContentModel> realmQuery = realmInstance.where(WizContentModel.class)
                .equalTo("contentId", contentID)
                .equalTo("isDeleted", 0)
                .equalTo("isInactive", 0)
                .equalTo("status", "Publish to app");

        // Returns a detached copy of published content. Its related list keeps only entries marked
        // isRelated, ordered by relatedPosition, and, when that filter is on, only the entries
        // that pass it. It returns null when no published content has this ID.
        WizContentModel contentModel = realmQuery.findFirst();
        if (contentModel != null) {
            WizContentModel wizContentModel = realmInstance.copyFromRealm(contentModel);
            // The related entries are read from the managed object and then copied, so the list
            // placed on the returned model holds detached entries.
            RealmResults<WizRelatedContent> wizRelatedContents = contentModel.getRelatedContentList().where().equalTo("isRelated", true).findAllSorted("relatedPosition");
            RealmList<WizRelatedContent> relatedContents = new RealmList<>();
            relatedContents.addAll(realmInstance.copyFromRealm(wizRelatedContents));

            // When no entry is marked related, the copy keeps the related list it received from
            // copyFromRealm unchanged.
            if (relatedContents.size() > 0) {

                if (filterModel != null && filterModel.getFilterSets() != null && filterModel.getFilterSets().size() > 0 && filterModel.getFilter()) {

                    String stringContentId[] = new String[relatedContents.size()];
                    for (int m = 0; m < relatedContents.size(); m++) {

                        stringContentId[m] = relatedContents.get(m).getContentId();
                    }


                    // This query finds which related items pass the filter directly, limited to
                    // items that are not deleted or inactive and have status "Publish to app".
                    RealmQuery<WizContentModel> realmQueryInContent = realmInstance.where(WizContentModel.class)
                            .in("contentId", stringContentId)
                            .equalTo("isDeleted", 0)
                            .equalTo("isInactive", 0)
                            .equalTo("status", "Publish to app");

                    Map<String, FilterSet> filterSetMap = filterModel.getFilterSets();
                    Set<Map.Entry<String, FilterSet>> entrySet = filterSetMap.entrySet();
                    ArrayList<FilterSet> realGemOrSolidGold = new ArrayList<>();


                    for (Map.Entry<String, FilterSet> filterSet : entrySet) {
                        if (filterSet != null && filterSet.getValue() != null) {
                            FilterSet set = filterSet.getValue();
                            if (set != null && set.getOptions().size() > 0) {
                                if (set.getOptions().get(0).isSelected()) {
                                    continue;
                                }
                                ArrayList<Options> options = set.getOptions();
                                boolean isFirstQuery = false;
                                realmQueryInContent.beginGroup();
                                for (int i = 1; i < options.size(); i++) {

                                    if (set.getLabel().equalsIgnoreCase("A REAL GEM") || set.getLabel().equalsIgnoreCase("SOLID GOLD VALUE")) {
                                        realGemOrSolidGold.add(set);
                                        continue;
                                    }

                                    Options option = options.get(i);
                                    if (option.isSelected()) {
                                        if (!set.getLabel().equalsIgnoreCase("Amenities:") && !set.getLabel().equalsIgnoreCase("JUST SHOW ME...")) {
                                            if (!isFirstQuery) {
                                                isFirstQuery = true;
                                            } else {
                                                realmQueryInContent.or();
                                            }
                                        }
                                        switch (set.getType()) {
                                            case "OPEN_TIME":
                                                realmQueryInContent.equalTo("isOpen", String.valueOf(option.getValue().equals("Yes")));
                                                break;
                                            case "SWITCH":
                                                realmQueryInContent.contains("filterQueryString", String.format("[%s:%s]", set.getLabel().replace(":", ""), option.getValue().equals("Yes") ? String.valueOf(true) : String.valueOf(false)), Case.INSENSITIVE);
                                                break;
                                            default:
                                                realmQueryInContent.contains("filterQueryString", String.format("[%s:%s]", set.getLabel().replace(":", ""), option.getValue()), Case.INSENSITIVE);
                                        }
                                    }
                                }
                                realmQueryInContent.endGroup();

                            }
                        }
                    }

                    if (realGemOrSolidGold.size() > 0) {
                        applyRealGemOrSolidGoldQuery(realmQueryInContent, realGemOrSolidGold);
                    }
                    RealmResults<WizContentModel> contentModelRealmResults = realmQueryInContent.findAll();
                    RealmList<WizRelatedContent> finalRelatedContents = new RealmList<>();
                    // Each related entry is kept if it passes the filter itself, or if some item
                    // reachable through its own related links passes, or if it appears in the
                    // query results above. The last check relies on WizContentModel equality with
                    // a model built from the ID alone.
                    for (int i = 0; i < relatedContents.size(); i++) {
                        if (relatedContents.get(i).isRelated()) {
                            String id = relatedContents.get(i).getContentId();
                            boolean exist = isContentExistAfterFilter(id, filterModel,realmInstance);
                            if (exist) {
                                finalRelatedContents.add(relatedContents.get(i));
                            } else {
                                boolean isRelated = isRelatedContentExistAfterFilter(id, filterModel,realmInstance);
                                if (isRelated) {
                                    finalRelatedContents.add(relatedContents.get(i));
                                } else {

                                    if (contentModelRealmResults.indexOf(new WizContentModel(id)) != -1) {
                                        finalRelatedContents.add(relatedContents.get(i));
                                    }
                                }
                            }
                        }
                    }

                    // When the filter removes every entry, the copy gets an empty list, so callers
                    // see no unfiltered entries while the filter is on.
                    if (finalRelatedContents.size() > 0) {
                        wizContentModel.setRelatedContentList(finalRelatedContents);
                    } else {
                        wizContentModel.setRelatedContentList(new RealmList<>());
                    }

                } else {
                    // Without an active filter, every entry marked isRelated is kept, in
                    // relatedPosition order.
                    wizContentModel.setRelatedContentList(relatedContents);
                }
            }

            return wizContentModel;
        }
        return null;
    }

    /**
     * Returns true when the filter has no sets. Otherwise it loads the content (not deleted or
     * inactive) and returns false when it is missing or has no related entries. It then collects
     * every ID reachable through related links except the content's own, and returns true when any
     * of those linked items passes the set groups. Example: A links to B and B links to C; if only
     * C passes, the check for A returns true.
     */
    private synchronized boolean isRelatedContentExistAfterFilter(String tempContentId, FilterModel filterModel,Realm realm) {
        if (filterModel != null && filterModel.getFilterSets() != null && filterModel.getFilterSets().size() > 0) {
            Map<String, FilterSet> filterSetMap = filterModel.getFilterSets();
            Set<Map.Entry<String, FilterSet>> entrySet = filterSetMap.entrySet();

            WizContentModel contentModel = getSingleContentDetail(tempContentId,realm);
            if (contentModel == null || contentModel.getRelatedContentList() == null || contentModel.getRelatedContentList().size() == 0)
                return false;

            ArrayList<String> contentIdList = getContentArrayListOfContent(contentModel.getContentId(),realm);
            contentIdList.remove(contentModel.getContentId());
            if (contentIdList.size() <= 0) {
                return false;
            }
            String stringContentId[] = new String[contentIdList.size()];
            stringContentId = contentIdList.toArray(stringContentId);//convert list to arr
            RealmQuery<WizContentModel> realmQueryInContent = realm.where(WizContentModel.class)
                    .in("contentId", stringContentId)
                    .equalTo("isDeleted", 0)
                    .equalTo("isInactive", 0);
            ArrayList<FilterSet> realGemOrSolidGold = new ArrayList<>();


            for (Map.Entry<String, FilterSet> filterSet : entrySet) {
                if (filterSet != null && filterSet.getValue() != null) {
                    FilterSet set = filterSet.getValue();
                    if (set != null && set.getOptions().size() > 0) {
                        if (set.getOptions().get(0).isSelected()) {
                            continue;
                        }
                        ArrayList<Options> options = set.getOptions();
                        boolean isFirstQuery = false;
                        realmQueryInContent.beginGroup();
                        for (int i = 1; i < options.size(); i++) {

                            if (set.getLabel().equalsIgnoreCase("A REAL GEM") || set.getLabel().equalsIgnoreCase("SOLID GOLD VALUE")) {
                                realGemOrSolidGold.add(set);
                                continue;
                            }

                            Options option = options.get(i);
                            if (option.isSelected()) {
                                if (!set.getLabel().equalsIgnoreCase("Amenities:") && !set.getLabel().equalsIgnoreCase("JUST SHOW ME...")) {
                                    if (!isFirstQuery) {
                                        isFirstQuery = true;
                                    } else {
                                        realmQueryInContent.or();
                                    }
                                }
                                switch (set.getType()) {
                                    case "OPEN_TIME":
                                        realmQueryInContent.equalTo("isOpen", option.getValue().equals("Yes") ? String.valueOf(true) : String.valueOf(false));
                                        break;
                                    case "SWITCH":
                                        realmQueryInContent.contains("filterQueryString", String.format("[%s:%s]", set.getLabel().replace(":", ""), option.getValue().equals("Yes") ? String.valueOf(true) : String.valueOf(false)), Case.INSENSITIVE);
                                        break;
                                    default:
                                        realmQueryInContent.contains("filterQueryString", String.format("[%s:%s]", set.getLabel().replace(":", ""), option.getValue()), Case.INSENSITIVE);
                                }
                            }
                        }
                        realmQueryInContent.endGroup();

                    }
                }
            }


            if (realGemOrSolidGold.size() > 0) {
                applyRealGemOrSolidGoldQuery(realmQueryInContent, realGemOrSolidGold);
            }
            RealmResults<WizContentModel> contentModelRealmResults = realmQueryInContent.findAll();
            if (contentModelRealmResults.size() > 0)
                return true;
            else
                return false;
        }
        return true;
    }

    /**
     * Writes the given content when it is not null, then re-reads the requested item through
     * getSingleContentDetailModel so the result carries the filtered related list. The request
     * must be a WizRelatedContent or a WizContentModel, and its content ID selects what is read.
     * With notifiyViewManager the view is opened directly; otherwise "singleContentDetails" is
     * posted with the written model as the request. Nothing happens when the item is not found.
     */
    public void addSingleContentModelDetails(Object requestObject, WizContentModel contentDetailModel, Context context, boolean notifiyViewManager, Realm realmInstance) {
        realmInstance.executeTransactionAsync(realm -> {
            if (contentDetailModel != null)
                realm.copyToRealmOrUpdate(contentDetailModel);
        }, () -> {
            WizContentModel returnModel = null;
            if (requestObject instanceof WizRelatedContent) {
                WizRelatedContent contentModel = (WizRelatedContent) requestObject;
                returnModel = getSingleContentDetailModel(contentModel.getContentId(),realmInstance);
            } else {
                WizContentModel contentModel = (WizContentModel) requestObject;
                returnModel = getSingleContentDetailModel(contentModel.getContentId(),realmInstance);
            }
            if (returnModel != null) {
                if (notifiyViewManager)
                    ViewNavigationManager.getInstance().relatedItemViewType(returnModel, context, null, false, false, 0);
                else
                    EventBus.getDefault().post(new EventModel(contentDetailModel, returnModel, "singleContentDetails", context));
            }

        }, error ->
                Log.e("caching content list", "" + error.getMessage()));
    }

    // GET MAP DETAILS
    public void getContentMapModel(String islandId) {
        // Posts the map points of an island's previewable content (isPreview 1, not deleted or
        // inactive) as "ContentLocationList". It opens its own Realm, posts inside the try, and
        // closes the Realm in finally. Exceptions are only logged.
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<MapModel> mapModels = realm.where(MapModel.class).equalTo("islandID", islandId).equalTo("isDeleted", 0).equalTo("isInactive", 0).equalTo("isPreview", 1).findAll();
            ArrayList<MapModel> mapModelArrayList = new ArrayList<>(mapModels);
            EventBus.getDefault().post(new EventModel(islandId, mapModelArrayList, "ContentLocationList", null));
        } catch (Exception ex) {
            Log.i("getContentMapModel", ex.getLocalizedMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
    }

    /**
     * Runs the same query as getContentMapModel but posts it as "ContentLocationList_for_filter",
     * so a different listener can receive it.
     */
    public void getContentMapModelForAllContentList(String islandId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<MapModel> mapModels = realm.where(MapModel.class).equalTo("islandID", islandId).equalTo("isDeleted", 0).equalTo("isInactive", 0).equalTo("isPreview", 1).findAll();
            ArrayList<MapModel> mapModelArrayList = new ArrayList<>(mapModels);
            EventBus.getDefault().post(new EventModel(islandId, mapModelArrayList, "ContentLocationList_for_filter", null));
        } catch (Exception ex) {
            Log.i("getContentMapModel", ex.getLocalizedMessage());
        } finally {
            if (realm != null && !realm.isClosed())
                realm.close();
        }
    }


    /**
     * Returns the chapter's previewable map points in a list; the elements are the query's managed
     * objects of realmInstance.
     */
    public ArrayList<MapModel> getContentListForMapLocation(String chapterID, Realm realmInstance) {

        RealmResults<MapModel> contentmapModel = null;
        contentmapModel = realmInstance.where(MapModel.class).equalTo("chapterID", chapterID).
                equalTo("isDeleted", 0)
                .equalTo("isInactive", 0)
                .equalTo("isPreview", 1).findAll();

        return new ArrayList<MapModel>(contentmapModel);

    }

    /**
     * Collects a chapter's previewable content IDs and widens them with every ID reachable through
     * related links. It returns the map points of those IDs that have non-zero coordinates, are
     * previewable, and have a pin icon containing the chapter's pin icon. The chapter itself must
     * be stored, because its pin icon is read from findFirst directly. Example: chapter icon
     * "pin_food" keeps a point whose icon is "pin_food_red".
     */
    public ArrayList<MapModel> getContentListWithRelatedItemsForMapLocation(String chapterID, Realm realmInstance) {
        ArrayList<String> contentIdList = new ArrayList<String>();
        RealmQuery realmQuery = realmInstance.where(WizContentModel.class).equalTo("chapterID", chapterID);

        RealmResults<WizContentModel> contentMapModel = realmQuery.
                equalTo("isDeleted", 0)
                .equalTo("isInactive", 0)
                .equalTo("isPreview", 1).findAll();

        for (int index = 0; index < contentMapModel.size(); index++) {
            contentIdList.add(contentMapModel.get(index).getContentId());
        }
        //1st arguments to keep adding the list and second is constant list for coparable
        contentIdList.addAll(getContentIds(contentIdList, realmInstance, contentIdList));

        // An empty ID list returns an empty result before the in query is built.
        if (contentIdList.size() <= 0) {
            return new ArrayList<>();
        }
        String stringContentId[] = new String[contentIdList.size()];
        stringContentId = contentIdList.toArray(stringContentId);
        RealmResults<MapModel> contentmapModel = realmInstance.where(MapModel.class).
                in("contentID", stringContentId)
                .notEqualTo("latitude", 0.00)
                .notEqualTo("longitude", 0.00)
                .findAll();
        ArrayList<MapModel> mapModelArrayList = new ArrayList<MapModel>(contentmapModel);
        ArrayList<MapModel> newMapModelArrayList = new ArrayList<MapModel>();
        String mapIcon = realmInstance.where(WizChapterDetailModel.class).equalTo("chapterID", chapterID).findFirst().getMapPinIcon();
        if (mapModelArrayList.size() > 0) {
            for (int index = 0; index < mapModelArrayList.size(); index++) {
                // contains is a substring test, so one chapter icon can match several different
                // point icons.
                if (mapModelArrayList.get(index).getIsPreview() == 1 && mapModelArrayList.get(index).getMapPinIcon().contains(mapIcon)) {
                    newMapModelArrayList.add(mapModelArrayList.get(index));
                }
            }
        }

        return newMapModelArrayList;

    }

    /**
     * Returns the chapter's previewable content IDs followed by the IDs reachable through their
     * related links. With no content, it returns the empty list without walking any links.
     */
    public ArrayList<String> getArrayListOfChapterIds(String chapterID, Realm realmInstance) {
        ArrayList<String> contentIdList = new ArrayList<String>();

        RealmResults<WizContentModel> contentMapModel = realmInstance.where(WizContentModel.class).equalTo("chapterID", chapterID).
                equalTo("isDeleted", 0)
                .equalTo("isInactive", 0)
                .equalTo("isPreview", 1).findAll();

        for (int index = 0; index < contentMapModel.size(); index++) {
            contentIdList.add(contentMapModel.get(index).getContentId());
        }
        if (contentIdList.size() == 0) {
            return contentIdList;
        }
        //1st arguments to keep adding the list and second is constant list for coparable
        contentIdList.addAll(getContentIds(contentIdList, realmInstance, contentIdList));

        return contentIdList;
    }

    /**
     * Walks related-content links level by level. contentIdList is the current level and
     * containList holds every ID seen so far. For each stored item of the level, it gathers the
     * entries marked isRelated whose IDs are not yet seen, adds them to the seen list, and
     * recurses on them. It returns every ID found below the starting level. Example: A links to B,
     * and B links to A and D; from [A] it finds [B], then [D], then nothing, returning [B, D].
     */
    private ArrayList<String> getContentIds(ArrayList<String> contentIdList, Realm realmInstance, ArrayList<String> containList) {
        ArrayList<String> mapModelStringArray = new ArrayList<String>();
        if (contentIdList.size() == 0) {
            return mapModelStringArray;
        }
        String stingContentId[] = new String[contentIdList.size()];
        stingContentId = contentIdList.toArray(stingContentId);
        // IDs of the level that are not stored contribute no links. When none of them are stored,
        // the walk stops there and returns an empty list.
        RealmResults<WizContentModel> contentList = realmInstance.where(WizContentModel.class).in("contentId", stingContentId).findAll();
        if (contentList != null && contentList.size() != 0) {

            for (int index = 0; index < contentList.size(); index++) {
                RealmList<WizRelatedContent> relatedContentRealmList = contentList.get(index).getRelatedContentList();
                for (int relatedItemIndex = 0; relatedItemIndex < relatedContentRealmList.size(); relatedItemIndex++) {
                    if (!containList.contains(relatedContentRealmList.get(relatedItemIndex).getContentId())) {
                        if (relatedContentRealmList.get(relatedItemIndex).isRelated())
                            mapModelStringArray.add(relatedContentRealmList.get(relatedItemIndex).getContentId());
                    }
                }

            }
            //here passing containlist again and again
            containList.addAll(mapModelStringArray);
            //adding temp array to the model array list
            mapModelStringArray.addAll(getContentIds(mapModelStringArray, realmInstance, containList));
            // The walk ends once a level yields no new ID, because the next call receives an empty
            // list and returns at once.
            return mapModelStringArray;
        } else {
            return mapModelStringArray;
        }

    }

    /**
     * Returns the content's own ID followed by every ID reachable through its related links. When
     * the content is missing, deleted or inactive, reading its ID throws; the exception is caught
     * and an empty list is returned.
     */
    private ArrayList<String> getContentArrayListOfContent(String contentId,Realm realmInstance) {
        WizContentModel contentDetailModel = CachingManager.getDefaultInstance().getSingleContentDetail(contentId,realmInstance);
        ArrayList<String> contentIdList = new ArrayList<String>();
        try {
            contentIdList.add(contentDetailModel.getContentId());
            if (contentIdList.size() == 0) {
                return contentIdList;
            }
            //1st arguments to keep adding the list and second is constant list for coparable
            contentIdList.addAll(getContentIds(contentIdList, realmInstance, contentIdList));

            return contentIdList;
        } catch (Exception ex) {
            return contentIdList;
        }
    }


    /**
     * Returns the map points for a content and everything linked to it, keeping only those with
     * isPreview 1. Unlike getRelatedItemMapLocation, it does not check coordinates.
     */
    public ArrayList<MapModel> getRelatedItemListForMapLocation(String contentId,Realm realmInstance) {
        ArrayList<String> contentIdList = getContentArrayListOfContent(contentId,realmInstance);
        String stringContentId[] = new String[contentIdList.size()];
        stringContentId = contentIdList.toArray(stringContentId);//convert list to arr
        RealmQuery<MapModel> realmQueryInContent = realmInstance.where(MapModel.class).in("contentID", stringContentId);

        RealmResults<MapModel> result = realmQueryInContent.findAll();
        ArrayList<MapModel> resulted = new ArrayList<>();
        ArrayList<MapModel> listArray = new ArrayList<MapModel>(result);

        if (listArray.size() > 0) {
            for (int index = 0; index < listArray.size(); index++) {
                if (listArray.get(index).getIsPreview() == 1) {
                    resulted.add(listArray.get(index));
                }
            }
        }
        return resulted;
    }

    /**
     * Returns the map points for the given IDs that have non-zero latitude and longitude, with no
     * preview check.
     */
    public ArrayList<MapModel> getRelatedItemMapLocation(ArrayList<String> contentIdList,Realm realmInstance) {
        String stringContentId[] = new String[contentIdList.size()];
        stringContentId = contentIdList.toArray(stringContentId);//convert list to arr
        RealmQuery<MapModel> realmQueryInContent = realmInstance.where(MapModel.class).in("contentID", stringContentId)
                .notEqualTo("latitude", 0.00)
                .notEqualTo("longitude", 0.00)
        ;


        RealmResults<MapModel> result = realmQueryInContent.findAll();
        ArrayList<MapModel> listArray = new ArrayList<MapModel>(result);
        return listArray;
    }

    /**
     * Live results of one content's previewable map points, tied to realmInstance.
     */
    public RealmResults<MapModel> getSingleContentDetailForMap(String contentID, Realm realmInstance) {

        return realmInstance.where(MapModel.class).
                equalTo("contentID", contentID).
                equalTo("isPreview", 1).findAll();
    }

    /**
     * Works like getRelatedItemListForMapLocation but returns live results and looks the content
     * up without deleted or inactive checks. The content must be stored, since its ID is read from
     * findFirst directly.
     */
    public RealmResults<MapModel> getSingleContentDetailForRelatedItemsForMap(String contentID, Realm realmInstance) {
        ArrayList<String> contentIdList = new ArrayList<String>();
        WizContentModel results = realmInstance.where(WizContentModel.class).equalTo("contentId", contentID).findFirst();
        contentIdList.add(results.getContentId());
        contentIdList.addAll(getContentIds(contentIdList, realmInstance, contentIdList));
        String mapIds[] = new String[contentIdList.size()];
        mapIds = contentIdList.toArray(mapIds);
        RealmResults<MapModel> contentmapModel = realmInstance.where(MapModel.class).
                in("contentID", mapIds)
                .equalTo("isPreview", 1).findAll();

        return contentmapModel;
    }

    /**
     * Deletes one trip by ID in a synchronous write on the caller's Realm; an unknown ID does
     * nothing. The Realm must not already be inside a transaction.
     */
    public void deleteTripPlanner(int tripId, Realm realmInstance) {
        TripPlanDetailModel planDetailModel = realmInstance.where(TripPlanDetailModel.class).equalTo(TripPlanDetailModel.TRIP_ID, tripId).findFirst();

        if (planDetailModel != null) {
            realmInstance.beginTransaction();
            planDetailModel.deleteFromRealm();
            realmInstance.commitTransaction();
        }
    }

    /**
     * Managed content with this ID, with no status, deleted or inactive checks.
     */
    public WizContentModel getSingleContentDetailsWOFilter(String contentID, Realm realmInstance) {
        return realmInstance.where(WizContentModel.class).
                equalTo("contentId", contentID)
                .findFirst();
    }

    /**
     * Uses the same ID scheme as addTripPlannerDetails: an ID of 0 becomes the largest stored _ID
     * plus 1, or 1 for the first favourite. On success, "addToFavoritesRealmSuccess" is posted
     * with the content ID.
     */
    public void addContentToFavouriteList(FavouriteModel favouriteModel, Realm realmInstance) {
        realmInstance.executeTransactionAsync(realm -> {
            if (favouriteModel.getId() == 0) {
                Number currentIdNum = realm.where(FavouriteModel.class).max(FavouriteModel._ID);
                int nextId;
                if (currentIdNum == null) {
                    nextId = 1;
                } else {
                    nextId = currentIdNum.intValue() + 1;
                }
                favouriteModel.setId(nextId);
            }
            realm.copyToRealmOrUpdate(favouriteModel);
        }, () -> EventBus.getDefault().post(new EventModel(null, favouriteModel.getContentId(), "addToFavoritesRealmSuccess", null)), error ->
                Log.e("caching trip list", error.getMessage()));
    }

    /**
     * Asynchronous query of an island's favourites ordered by FavouriteModel.TRIP_TIMESTAMP; the
     * results fill in later and need a Looper thread.
     */
    public RealmResults<FavouriteModel> getAllFavouriteList(Realm realmInstance, String islandId) {
        return realmInstance.where(FavouriteModel.class).equalTo(FavouriteModel.ISLAND_ID, islandId).findAllSortedAsync(FavouriteModel.TRIP_TIMESTAMP, Sort.ASCENDING);
    }

    public boolean checkIfFavouriteModelExists(String id, Realm realmInstance) {

       // True when any stored favourite has this content ID.
       boolean isExists = realmInstance.where(FavouriteModel.class).equalTo(FavouriteModel.CONTENT_ID, id).findFirst()!=null;
       return isExists;

    }

    /**
     * Deletes by favourite ID, while deleteContentFromFavouriteListBasedOnContentId deletes by
     * content ID. Both remove only the first match, do nothing when none exists, and write
     * synchronously on the caller's Realm.
     */
    public void deleteContentFromFavouriteList(int id, Realm realmInstance) {
        FavouriteModel favouriteModel = realmInstance.where(FavouriteModel.class).equalTo(FavouriteModel._ID, id).findFirst();

        if (favouriteModel != null) {
            realmInstance.beginTransaction();
            favouriteModel.deleteFromRealm();
            realmInstance.commitTransaction();
        }
    }

    public void deleteContentFromFavouriteListBasedOnContentId(String id, Realm realmInstance) {
        FavouriteModel favouriteModel = realmInstance.where(FavouriteModel.class).equalTo(FavouriteModel.CONTENT_ID, id).findFirst();

        if (favouriteModel != null) {
            realmInstance.beginTransaction();
            favouriteModel.deleteFromRealm();
            realmInstance.commitTransaction();
        }
    }

    /**
     * Deletes every stored user and writes the new one in the same synchronous transaction, so at
     * most one user is stored and the table is never committed in an empty state between the two
     * steps.
     */
    public void saveLoggedUserDetail(UserDetailsModel detailsModel, Realm realm) {
        realm.executeTransaction(realm1 -> {
            RealmResults<UserDetailsModel> users = realm1.where(UserDetailsModel.class).findAll();
            users.deleteAllFromRealm();

            realm1.copyToRealmOrUpdate(detailsModel);
        });

    }

    /**
     * Returns a detached copy of the first stored user, or null when no user is saved.
     */
    public UserDetailsModel getLoggedUserDetail(Realm realm) {
        UserDetailsModel userDetailsModel = realm.where(UserDetailsModel.class).findFirst();
        return userDetailsModel != null ? realm.copyFromRealm(userDetailsModel) : null;

    }


    /**
     * Detached copies of the download records for every island.
     */
    public List<WizChapterDownloadDetail> getChapterDownloadDetails(Realm realm) {

        RealmResults<WizChapterDownloadDetail> chapterDownloadDetails = realm.where(WizChapterDownloadDetail.class).findAll();
        return realm.copyFromRealm(chapterDownloadDetails);

    }

    public void saveFilterFieldList(FilterList filterList, Realm realm) {
        // Builds OptionModel entries from each field's raw options, then writes the list
        // asynchronously and posts "filterFieldList" with the chapter ID once it is stored. No
        // error callback is given, so a failed write posts nothing. A null list or one with no
        // fields does nothing.
        if (filterList != null && filterList.getFilterableFieldList() != null && filterList.getFilterableFieldList().size() > 0) {

            RealmList<WizFilterField> filterableFieldList = filterList.getFilterableFieldList();
            for (int i = 0; i < filterableFieldList.size(); i++) {
                WizFilterField wizFilterField = filterableFieldList.get(i);
                if (wizFilterField.options != null && wizFilterField.options.size() > 0) {
                    for (int k = 0; k < wizFilterField.options.size(); k++) {
                        // Each option gets the ID "filterfield_<field id>_<index>"; for a field
                        // "f1" with options [A, B] that gives "filterfield_f1_0" and
                        // "filterfield_f1_1". The IDs depend only on field and position, so saving
                        // the same field again produces the same IDs. The new models are appended
                        // to getOptionModels.
                        wizFilterField.getOptionModels().add(new OptionModel(wizFilterField.options.get(k), "filterfield_" + wizFilterField.get_id() + "_" + k));
                    }
                }

            }


            realm.executeTransactionAsync(realm1 ->
                    realm1.copyToRealmOrUpdate(filterList), () -> EventBus.getDefault().post(new EventModel(filterList.getChapterId(), null, "filterFieldList", null)));
        }
    }

    public void saveFilterListField(FilterList filterList, Realm realm) {
        // Builds options the same way as saveFilterFieldList but writes synchronously without
        // opening a transaction, so the caller must already be inside a write transaction on
        // realm. Nothing is posted.
        if (filterList != null && filterList.getFilterableFieldList() != null && filterList.getFilterableFieldList().size() > 0) {
            RealmList<WizFilterField> filterableFieldList = filterList.getFilterableFieldList();
            for (int i = 0; i < filterableFieldList.size(); i++) {
                WizFilterField wizFilterField = filterableFieldList.get(i);
                if (wizFilterField.options != null && wizFilterField.options.size() > 0) {
                    for (int k = 0; k < wizFilterField.options.size(); k++) {
                        wizFilterField.getOptionModels().add(new OptionModel(wizFilterField.options.get(k), "filterfield_" + wizFilterField.get_id() + "_" + k));
                    }
                }

            }

            realm.copyToRealmOrUpdate(filterList);
        }

    }

    /**
     * Detached copy of the stored filter list for a chapter, or null when none is stored.
     */
    public FilterList getFilterFieldList(Realm realm, String chapterID) {
        FilterList filterList = realm.where(FilterList.class).equalTo("chapterId", chapterID).findFirst();
        if (filterList != null) {
            return realm.copyFromRealm(filterList);
        }
        return null;
    }
}
