/*
 * Downloads one page of a chapter's contents with a blocking API call, stores it in the default
 * Realm, and hands the next step back to DownloadManager. The same Bundle travels from page to
 * page: it carries the offset, the attempt count and the result flags, and is finally sent to the
 * Handler as message 0. Each content item is prepared before saving. Favourites of inactive or
 * deleted items are dropped, and a search title, map pin, filter string, field ids and icon list
 * are derived. Its map entries are replaced.
 */
package com.garlavia.managers.download;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garlavia.Models.DownloadAPIContentResponse;
import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.content.WizIconState;
import com.garlavia.Models.favourite.FavouriteModel;
import com.garlavia.Models.field.FieldsModel;
import com.garlavia.constants.WebServiceConstants;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.map.MapModel;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class DownloadTaskService implements Runnable {

    private Handler handler;
    /**
     * This one Bundle instance is changed and rescheduled for the next page or a retry, then sent
     * as the message data.
     */
    private Bundle bundle;
    private Context context;

    public DownloadTaskService(Handler handler, Bundle bundle, Context context) {
        this.handler = handler;
        this.bundle = bundle;
        this.context = context;
    }

    @Override
    public void run() {
        // A missing or unknown tag ends the task with no message to the handler.
        String taskTag = bundle.getString(DownloadManager.TAG);
        if (taskTag != null) {
            switch (taskTag) {
                case DownloadManager.CHAPTER_TAG:
                    fetchChapterContent(bundle);
                    break;

            }
        }
    }

    private void fetchChapterContent(Bundle bundle) {
        // Without a chapter id the task ends quietly, and the handler is not messaged.
        if (!bundle.containsKey(DownloadManager.DOWNLAOD_ID)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(WebServiceConstants.API_KEY, WebServiceConstants.API_KEY_VALUE);
        map.put(WebServiceConstants.DEVICE_TYPE, WebServiceConstants.DEVICE_TYPE_VALUE);
        map.put(WebServiceConstants.APP_TYPE, WebServiceConstants.APP_TYPE_VALUE);
        map.put("chapterID", bundle.getString(DownloadManager.DOWNLAOD_ID));
        // The offset defaults to 0 for the first page.
        map.put(DownloadManager.OFFSET, bundle.getInt(DownloadManager.OFFSET,0));
        map.put(DownloadManager.VERSION_NO, bundle.getLong(DownloadManager.VERSION_NO, 0));
        map.put(DownloadManager.LIMIT, DownloadManager.LIMIT_VAL);
        map.put(DownloadManager.USER_ID, bundle.getString(DownloadManager.USER_ID));
        map.put(DownloadManager.PLATFORM, bundle.getString(DownloadManager.PLATFORM));
        map.put(DownloadManager.ISLAND_ID, bundle.getString(DownloadManager.ISLAND_ID));
        map.put(DownloadManager.SKIP, 0);
        map.put("deviceID", SharedPreferenceManager.getInstance().getDeviceID());
        Call<DownloadAPIContentResponse> call = APIManager.getInstance().getAllContentByChapterVersion(map);
        // The Realm instance belongs to this worker thread and is closed in the finally block on
        // every path.
        Realm realm = Realm.getDefaultInstance();
        try {
            // Blocking request, run on a pool thread rather than the handler's thread.
            Response<DownloadAPIContentResponse> response = call.execute();
            // An unsuccessful HTTP response or a null body fails the page like an exception below.
            if (response != null && response.isSuccessful() && response.body() != null) {
                // A 401 code inside a successful body ends the session. The whole pool is shut
                // down, which also interrupts this running task, and the handler is told with the
                // session flag set.
                if(response.body().getCode()== 401){
                    //session expired
                    DownloadManager.getInstance().clearAllTask();
                    bundle.putBoolean(DownloadManager.SESSION_EXPIRES_KEY,true);
                    Message message = handler.obtainMessage(0);
                    message.setData(bundle);
                    message.sendToTarget();
                }else {
                    // Set explicitly so every message from this branch carries the flag as false.
                    bundle.putBoolean(DownloadManager.SESSION_EXPIRES_KEY,false);
                    // A page without a content list finishes the download, keeping what earlier
                    // pages stored.
                    if(response.body()==null || response.body().getResponseData() == null
                            || response.body().getResponseData().getContentList() == null){
                        Message message = handler.obtainMessage(0);
                        message.setData(bundle);
                        message.sendToTarget();
                        return;
                    }
                    // Every delete and copy for the page runs in one transaction, committed after
                    // the loop.
                    realm.beginTransaction();
                    List<WizContentModel> wizContentModels = response.body().getResponseData().getContentList();
                    for (WizContentModel contentModel : wizContentModels) {
                        // Items without a usable id are skipped and not saved.
                        if (contentModel == null || contentModel.getContentId() == null
                                || contentModel.getContentId().trim().length() == 0) {
                            continue;
                        }

                        // Inactive or deleted items are still saved below. Only their favourite
                        // entry is removed.
                        if (contentModel.getIsInactive() == 1 || contentModel.getIsDeleted() == 1) {
                            FavouriteModel favouriteModel = realm.where(FavouriteModel.class).equalTo(FavouriteModel.CONTENT_ID,
                                    contentModel.getContentId()).findFirst();
                            if (favouriteModel != null) {
                                favouriteModel.deleteFromRealm();
                            }
                        }

                        String regexString = regexForSearch(contentModel.getContentTitle());
                        setValueOfMapPinInContent(contentModel, realm);
                        contentModel.setRegexSearch(regexString);
                        setValueToContentModel(contentModel);
                        // Old map entries for this content are deleted before the new ones are
                        // copied, so entries the server dropped do not remain.
                        RealmResults<MapModel> mapModels = realm.where(MapModel.class).equalTo("contentID"
                                , contentModel.getContentId()).findAll();
                        if (mapModels != null && mapModels.size() > 0) {
                            mapModels.deleteAllFromRealm();
                        }
                        ArrayList<MapModel> mapModelList = MapModel.getMapModel(contentModel);
                        if (mapModelList != null) {
                            realm.copyToRealmOrUpdate(mapModelList);
                        }
                        // The icon list and derived fields are set before the copy so they are
                        // stored with the item.
                        setIconStateModel(contentModel);
                        realm.copyToRealmOrUpdate(contentModel);
                    }
                    realm.commitTransaction();
                    // Example with 75 items in total. Offset 0 returns 30, and the next offset 30
                    // is below 75, so that page is queued. Then 60 is below 75 and another page
                    // follows. At offset 60 only 15 come back, fewer than 30, so the handler is
                    // told the download is done.
                    int responseCount = response.body().getResponseData().getContentList().size();
                    int offset = bundle.getInt(DownloadManager.OFFSET,0);
                    offset = offset + DownloadManager.LIMIT_VAL;
                    if (responseCount < DownloadManager.LIMIT_VAL || response.body().getResponseData().getTotalContentCount() <= offset) {
                        Message message = handler.obtainMessage(0);
                        message.setData(bundle);
                        message.sendToTarget();
                    } else {
                        bundle.putInt(DownloadManager.OFFSET, offset);
                        // The next page starts with a fresh count of tries.
                        bundle.remove(DownloadManager.ATTEMPTS);
                        DownloadManager.getInstance().scheduleTask(bundle, handler, context);
                    }
                }
            } else {
                throw new IOException("Content page request failed with HTTP " + response.code());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PAGINATED_API_EXCEPTION", e.toString());
            // Any exception requeues the same page with the same offset, up to MAX_ATTEMPTS tries
            // in all. Then the handler gets the failure flag set to true.
            int attempts = bundle.getInt(DownloadManager.ATTEMPTS, 1);
            if (attempts < DownloadManager.MAX_ATTEMPTS) {
                bundle.putInt(DownloadManager.ATTEMPTS, attempts + 1);
                DownloadManager.getInstance().scheduleTask(bundle, handler, context);
            } else {
                bundle.putBoolean(DownloadManager.DOWNLOAD_FAILED_KEY, true);
                Message message = handler.obtainMessage(0);
                message.setData(bundle);
                message.sendToTarget();
            }
        } finally {
            // Cancels a transaction left open by an exception, so a half-saved page is rolled back
            // before the Realm closes.
            if (!realm.isClosed() && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            if (!realm.isClosed()) {
                realm.close();
            }
        }
    }

    /**
     * Keeps the first icon state in the loop and removes each later one whose value is "false".
     * Afterwards the first is removed too if it is "false" and others remain. Example: [false,
     * true, false] becomes [false, true] after the loop and [true] at the end. A lone [false] is
     * kept, so this method never empties the list.
     */
    private void setIconStateModel(WizContentModel contentModel) {
        RealmList<WizIconState> wizIconStates = contentModel.getListIcons();
        boolean isFirst = false;
        Iterator<WizIconState> iterator = wizIconStates.iterator();
        while (iterator.hasNext()) {
            WizIconState iconState = iterator.next();
            if (isFirst) {
                if (iconState.getValue().equalsIgnoreCase("false")) {
                    iterator.remove();
                }
            } else {
                isFirst = true;
            }
        }
        if (wizIconStates.size() > 1 && wizIconStates.get(0).getValue().equalsIgnoreCase("false")) {
            wizIconStates.remove(0);
        }
    }

    /**
     * Walks the fields once. It builds a filter string from choice-type fields, ties field and
     * value ids to this content, and copies chosen field values onto the content's own properties.
     */
    private void setValueToContentModel(WizContentModel contentModel) {

        // With no fields, the filter string, cuisine and region are left as they were.
        if (contentModel.getFields() == null || contentModel.getFields().size() == 0) {
            return;
        }

        StringBuilder queryString = new StringBuilder();

        for (int fieldIndex = 0; fieldIndex < contentModel.getFields().size(); fieldIndex++) {
            FieldsModel fieldsModel = contentModel.getFields().get(fieldIndex);
            if (fieldsModel == null) {
                continue;
            }
            if (fieldsModel.getType().equals("multiChoice") || fieldsModel.getType().equals("RADIO")
                    || fieldsModel.getType().equals("PRICE") || fieldsModel.getType().equals("DROPDOWN")
                    || fieldsModel.getType().equals("PRICE_RANGE") || fieldsModel.getType().equals("SWITCH")
                    || fieldsModel.getType().equals("CHECK_BOX")) {   //for filter query
                if (fieldsModel.getValueModel() != null && fieldsModel.getValueModel().getValue() != null
                        && fieldsModel.getValueModel().getValue().length() != 0) {
                    // The value "Thai||Indian" under label "Cuisine:" gives
                    // "[Cuisine:Thai][Cuisine:Indian]". Colons are removed from the label, leaving
                    // one colon between label and value.
                    String[] values = fieldsModel.getValueModel().getValue().replace("||", ",").split(",");
                    for (String value : values) {
                        queryString.append("[");
                        queryString.append(fieldsModel.getLabel() != null ? fieldsModel.getLabel().replace(":", "") : "");
                        queryString.append(":");
                        queryString.append(value);
                        queryString.append("]");
                    }
                } else {
                    // An empty or missing value still gives a bracket, such as "[Cuisine:]".
                    queryString.append("[");
                    queryString.append(fieldsModel.getLabel() != null ? fieldsModel.getLabel().replace(":", "") : "");
                    queryString.append(":");
                    queryString.append(fieldsModel.getValueModel() != null && fieldsModel.getValueModel().getValue() != null ? fieldsModel.getValueModel().getValue() : "");
                    queryString.append("]");
                }
                // The separating comma is left off only when this is the last entry of the whole
                // fields list.
                if (fieldIndex < contentModel.getFields().size() - 1) {
                    queryString.append(",");
                }
            }

            // Example: content "c1" with field "f2" and value "v3" gives field id "c1f2". Because
            // the updated field id is used, the value id becomes "c1c1f2v3".
            fieldsModel.set_id(contentModel.getContentId() + fieldsModel.get_id());
            if (fieldsModel.getValueModel() != null) {
                fieldsModel.getValueModel().setId(contentModel.getContentId() + fieldsModel.get_id() + fieldsModel.getValueModel().getId());
            }

            // Only the first matching branch applies to a field. GPX is matched by type, the
            // airport code by label, and the rest by property name. Cuisine and region are written
            // even when empty, cuisine as "" and region as a single space. The other properties
            // keep their previous value.
            if (fieldsModel.getPropertyName().equals("CUISINE_TYPE")) {
                if (fieldsModel.getValueModel() != null && fieldsModel.getValueModel().getValue() != null && fieldsModel.getValueModel().getValue().length() != 0) {
                    contentModel.setCuisine(fieldsModel.getValueModel().getValue().replace("||", ","));
                } else {
                    contentModel.setCuisine("");
                }
            } else if (fieldsModel.getPropertyName().equals("REGION")) {
                if (fieldsModel.getValueModel() != null && fieldsModel.getValueModel().getValue() != null && fieldsModel.getValueModel().getValue().length() != 0) {
                    contentModel.setRegion(fieldsModel.getValueModel().getValue());
                } else {
                    contentModel.setRegion(" ");
                }
            } else if (fieldsModel.getType().equals("GPX_UPLOAD")) {
                if (fieldsModel.getValueModel() != null && fieldsModel.getValueModel().getValue() != null && fieldsModel.getValueModel().getValue().length() != 0) {
                    contentModel.setContentGPX(fieldsModel.getValueModel().getValue());
                }
            } else if (fieldsModel.getPropertyName().equals("ORBITZ_KEYWORD")) {
                if (fieldsModel.getValueModel() != null && fieldsModel.getValueModel().getValue() != null && fieldsModel.getValueModel().getValue().length() != 0) {
                    contentModel.setOrbitKeywords(fieldsModel.getValueModel().getValue());
                }
            } else if (fieldsModel.getPropertyName().equals("OPEN_TABLE")) {
                if (fieldsModel.getValueModel() != null && fieldsModel.getValueModel().getValue() != null && fieldsModel.getValueModel().getValue().length() != 0) {
                    contentModel.setOpenTable(fieldsModel.getValueModel().getValue());
                }
            } else if ("Orbitz Airport Code".equals(fieldsModel.getLabel())) {
                if (fieldsModel.getValueModel() != null && fieldsModel.getValueModel().getValue() != null && fieldsModel.getValueModel().getValue().length() != 0) {
                    contentModel.setOrbitzAirportKeyword(fieldsModel.getValueModel().getValue());
                }
            }
        }
        contentModel.setFilterQueryString(queryString.toString());
    }

    /**
     * Removes accents, then every character that is not an ASCII letter, digit or whitespace. For
     * example, "Café Noir!" becomes "Cafe Noir".
     */
    private String regexForSearch(String name) {
        String searchString = removeDiacriticalMarks(name);
        Pattern pt = Pattern.compile("[^a-zA-Z0-9]");
        Matcher match = pt.matcher(searchString);
        // The matcher keeps scanning the accent-free string, not the updated one. So replaceAll
        // runs once per non-alphanumeric character, spaces included, with the same result as a
        // single run.
        while (match.find()) {
            searchString = searchString.replaceAll("[^a-zA-Z0-9\\s]", "");
        }
        return searchString;
    }

    /**
     * Copies the map pin icon of the item's chapter, looked up through the caller's Realm, onto
     * the item. When no chapter is found, the item keeps its own icon.
     */
    private void setValueOfMapPinInContent(WizContentModel wizContentModel, Realm realm) {
        String chapterId = wizContentModel.getChapterID();
        WizChapterDetailModel wizChapterDetailModel = CachingManager.getDefaultInstance().getChapterDetailModel(chapterId, realm);
        if (wizChapterDetailModel != null) {
            wizContentModel.setMapPinIcon(wizChapterDetailModel.getMapPinIcon());
        }
    }

    /**
     * NFD splits an accented letter into its base letter plus combining marks, for example "é"
     * into "e" and an acute accent. The regex then drops the marks.
     */
    private static String removeDiacriticalMarks(String string) {
        return Normalizer.normalize(string, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }
}
