/*
 * Builds each request body from a shared core: getBaseParameter makes a fresh map with the three
 * fixed pairs, getUserParameter adds the stored user and device ids, and the per-call builders add
 * their own keys on top. Values come from SharedPreferenceManager, the location manager or Realm
 * when a builder runs, so a body carries whatever was stored before it was built, such as the
 * device ID saved after registration. Sign-up is the one builder that returns a typed object
 * instead of a map.
 */
package com.garlavia.constants;

import android.content.Context;

import com.google.gson.Gson;
import com.garlavia.Models.EventModel;
import com.garlavia.Models.PaymentRequestModel;
import com.garlavia.Models.account.user.SignUpRequest;
import com.garlavia.Models.account.user.UserDetailsModel;
import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.island.WizIslandDetailModel;
import com.garlavia.Models.location.LocationModel;
import com.garlavia.Models.location.WizLocationModel;
import com.garlavia.Models.weather.IslandObjectRequestModel;
import com.garlavia.Models.weather.UserObjectRequestModel;
import com.garlavia.managers.billing.SkuDetails;
import com.garlavia.managers.billing.TransactionDetails;
import com.garlavia.managers.location.UserLocationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;

import java.util.HashMap;
import java.util.Map;

import io.realm.Realm;

/**
 * Endpoint paths and request bodies of the back end. Each path is relative and is appended to the
 * configured API version (pref apiObjApiVersion, which ends with '/'), and the result resolves
 * against the configured base URL. Each body is a map that Gson writes as a JSON object.
 */
public class WebServiceConstants {

    /**
     * Paths have no leading slash because they are concatenated after the API version, which
     * already ends with '/'; adding one would double the separator.
     */
    public static final String ISLAND_LIST = "island/list";
    public static final String GET_ISLAND_MAP_VERSION = "island/mapVersion";
    public static final String CHAPTER_LIST = "chapter/list";
    public static final String CHILD_CHAPTER_LIST = "chapter/childList";
    public static final String CONTENT_LIST = "content/list";
    public static final String CONTENT_LIST_PAGINATED = "content/listPaginated";
    public static final String CONTENT_DETAIL_LIST = "content/detail";
    public static final String CONTENT_FILTER_LIST = "content/filterFields";
    public static final String NON_PREVIEW_CONTENT_ID_API = "content/nonPreviewIds";
    public static final String CONFIG_API = "config/version";
    public static final String REGISTER_DEVICE = "device/register";
    public static final String UPDATE_DEVICE_LOCATION = "device/updateLocation";
    public static final String NOTIFICATION_SETTING = "notification/setting";
    public static final String NOTIFICATION_HISTORY = "notification/history";
    public static final String LOGIN = "user/login";
    public static final String REGISTER_USER = "user/register";
    public static final String FORGOT_PASSWORD = "user/forgotPassword";
    public static final String LOGOUT = "user/logout";
    public static final String ADD_FEEDBACK = "feedback/add";
    public static final String PAYMENT_API = "subscription/payment";
    public static final String VALIDATE_ANDROID_RECEIPT = "subscription/validateAndroidReceipt";
    public static final String VALIDATE_ISLAND_ACCESS = "subscription/validateIslandAccess";
    public static final String GET_WHETHER_INFO = "weather/info";

    // Key/value pairs every body carries.
    public static final String API_KEY = "apiKey";
    public static final String API_KEY_VALUE = "com.garlavia";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String DEVICE_TYPE_VALUE = "ANDROID";
    public static final String APP_TYPE = "appType";
    public static final String APP_TYPE_VALUE = "CONSUMER";

    /**
     * Returns a new HashMap on each call, so one builder's keys never leak into another body. A
     * later put with the same key replaces a base value, and the putAll in getPaymentParameter
     * overwrites any base key that the payment JSON repeats.
     */
    private static Map<String, Object> getBaseParameter() {
        Map<String, Object> map = new HashMap<>();
        map.put(API_KEY, API_KEY_VALUE);
        map.put(DEVICE_TYPE, DEVICE_TYPE_VALUE);
        map.put(APP_TYPE, APP_TYPE_VALUE);
        return map;
    }

    /** The base pairs plus the stored user and device. */
    private static Map<String, Object> getUserParameter() {
        Map<String, Object> map = getBaseParameter();
        map.put("userID", SharedPreferenceManager.getInstance().getUserId());
        map.put("deviceID", SharedPreferenceManager.getInstance().getDeviceID());
        return map;
    }

    public static Map<String, Object> getRegisterDeviceParameters(EventModel eventModel) {
        Map<String, Object> map = getBaseParameter();
        // A null request object gives an empty token instead of the text "null"; any other object
        // is sent through its toString, so a String token goes through unchanged.
        map.put("deviceToken", eventModel.requestObject == null ? "" : eventModel.requestObject.toString());
        return map;
    }

    public static Map<String, Object> getLoginParameter(UserDetailsModel userDetailsModel) {
        Map<String, Object> map = getBaseParameter();
        map.put("emailID", userDetailsModel.getEmailID());
        map.put("password", userDetailsModel.getPassword());
        // Login starts from the base pairs, not getUserParameter, so it sends the stored device ID
        // but no userID pair.
        map.put("deviceID", SharedPreferenceManager.getInstance().getDeviceID());
        return map;
    }

    /**
     * Returns a SignUpRequest rather than a map, so this body has no apiKey, deviceType or appType
     * pairs.
     */
    public static SignUpRequest getSignUpParameter(UserDetailsModel userDetailsModel) {
        SignUpRequest signUpRequest = new SignUpRequest();
        signUpRequest.setEmailID(userDetailsModel.getEmailID());
        signUpRequest.setPassword(userDetailsModel.getPassword());
        signUpRequest.setFirstName(userDetailsModel.getFirstName());
        signUpRequest.setLastName(userDetailsModel.getLastName());
        signUpRequest.setDeviceID(SharedPreferenceManager.getInstance().getDeviceID());
        return signUpRequest;
    }

    public static Map<String, Object> getForgotPassParameter(String email) {
        Map<String, Object> map = getBaseParameter();
        map.put("emailID", email);
        return map;
    }

    /**
     * Logout and the island list send identical bodies: just the base pairs plus the stored user
     * and device.
     */
    public static Map<String, Object> getLogoutParameter() {
        return getUserParameter();
    }

    public static Map<String, Object> getIslandList() {
        return getUserParameter();
    }

    public static Map<String, Object> getIslandMapVersion() {
        Map<String, Object> map = getBaseParameter();
        // Sends the same value as deviceType, but under the key the map version call reads.
        map.put("platform", DEVICE_TYPE_VALUE);
        return map;
    }

    public static Map<String, Object> getConfigRequest(String versionCode) {
        Map<String, Object> map = getBaseParameter();
        map.put("versionCode", versionCode);
        return map;
    }

    public static Map<String, Object> getChapterList(WizIslandDetailModel islandDetailModel) {
        Map<String, Object> map = getUserParameter();
        // The model is dereferenced without a check, so a null island throws NullPointerException.
        map.put("islandID", islandDetailModel.getId());
        return map;
    }

    /** The island chosen last, as stored when it was tapped. */
    public static Map<String, Object> getChildChapters() {
        Map<String, Object> map = getUserParameter();
        // Ignores any island the caller has in hand: the id stored on the last tap must be saved
        // before this body is built.
        map.put("islandID", SharedPreferenceManager.getInstance().getClickedIslandId());
        return map;
    }

    public static Map<String, Object> getContentList(WizChapterDetailModel chapterDetailModel, String chapterID) {
        Map<String, Object> map = getUserParameter();
        // chapterID comes from the argument and only islandID from chapterDetailModel, so the two
        // need not describe the same chapter.
        map.put("chapterID", chapterID);
        map.put("islandID", chapterDetailModel.getIslandID());
        return map;
    }

    public static Map<String, Object> getContentDetails(WizContentModel contentModel) {
        Map<String, Object> map = getUserParameter();
        // All three ids come from the content model, so it must already carry its chapter and
        // island.
        map.put("contentID", contentModel.getContentId());
        map.put("chapterID", contentModel.getChapterID());
        map.put("islandID", contentModel.getIslandID());
        return map;
    }

    public static Map<String, Object> getFilterFieldList(String chapterId) {
        Map<String, Object> map = getUserParameter();
        map.put("chapterID", chapterId);
        return map;
    }

    public static Map<String, Object> getNonPreviewContentRequest(String islandID) {
        Map<String, Object> map = getUserParameter();
        map.put("islandID", islandID);
        return map;
    }

    public static Map<String, Object> getNotificationListParameter(WizIslandDetailModel islandDetailModel) {
        Map<String, Object> map = getUserParameter();
        map.put("islandID", islandDetailModel.getId());
        return map;
    }

    public static Map<String, Object> getNotificationSettingParameter() {
        Map<String, Object> map = getUserParameter();
        // The three settings are read from preferences at call time, so a changed setting must be
        // saved before this body is built to be sent.
        map.put("receiveStatus", SharedPreferenceManager.getInstance().getNotificationReceiveStatus());
        map.put("radius", SharedPreferenceManager.getInstance().getRadiusValue());
        map.put("timeInterval", SharedPreferenceManager.getInstance().getLocationUpdateTimeInterval());
        return map;
    }

    /** The current fix, or else the location stored last. */
    public static Map<String, Object> getUpdateLocationParameter() {
        Map<String, Object> map = getUserParameter();
        // currentLocation can be null, in which case the stored coordinates are used instead. For
        // a live fix at 12.5, 45.1 those numbers are sent, but the address always comes from
        // preferences, even with a fresh fix.
        LocationModel locationModel = UserLocationManager.getInstance().currentLocation();
        map.put("latitude", locationModel != null ? locationModel.getLatitude() : SharedPreferenceManager.getInstance().getLatitude());
        map.put("longitude", locationModel != null ? locationModel.getLongitude() : SharedPreferenceManager.getInstance().getLongitude());
        map.put("address", SharedPreferenceManager.getInstance().getAddress());
        return map;
    }

    public static Map<String, Object> getWeatherParameter(WizLocationModel locationModel) {
        Map<String, Object> map = getBaseParameter();
        // With a null location the body holds only the three base pairs and no coordinates.
        if (locationModel != null) {
            map.put("latitude", locationModel.getLatitude());
            map.put("longitude", locationModel.getLongitude());
        }
        return map;
    }

    /** The purchase, with the signed-in user read from Realm and the island bought. */
    public static Map<String, Object> getPaymentParameter(Context context, SkuDetails skuDetails, TransactionDetails transactionDetails, WizIslandDetailModel islandDetailModel, Realm realm) {
        PaymentRequestModel paymentRequestModel = new PaymentRequestModel();
        // Takes the first stored user; if Realm has none, both the id and the email fall back to
        // preferences. The Realm instance must belong to the calling thread.
        UserDetailsModel user = realm.where(UserDetailsModel.class).findFirst();
        paymentRequestModel.userObj = new UserObjectRequestModel();
        paymentRequestModel.userObj.userID = user != null ? user.getUserID() : SharedPreferenceManager.getInstance().getUserId();
        paymentRequestModel.userObj.emailID = user != null ? user.getEmailID() : SharedPreferenceManager.getInstance().getEmailId();
        paymentRequestModel.islandObj = new IslandObjectRequestModel();
        paymentRequestModel.islandObj.islandID = islandDetailModel.getId();
        paymentRequestModel.islandObj.name = islandDetailModel.getName();
        paymentRequestModel.subscriptionObj = skuDetails;
        paymentRequestModel.transactionObj = transactionDetails;
        paymentRequestModel.platform = DEVICE_TYPE_VALUE;
        paymentRequestModel.location = islandDetailModel.getLocation();
        paymentRequestModel.deviceID = SharedPreferenceManager.getInstance().getDeviceID();
        Gson gson = new Gson();
        Map<String, Object> map = getBaseParameter();
        // The JSON round trip turns the model into plain map entries: nested objects become maps,
        // numbers come back as Double (199 becomes 199.0), and null fields are omitted by Gson's
        // default writer, so their keys are absent.
        map.putAll(gson.fromJson(gson.toJson(paymentRequestModel), HashMap.class));
        return map;
    }

    public static Map<String, Object> getValidateSubscriptionRequest(TransactionDetails transactionDetails) {
        // Builds on the free-user body, so it also carries islandID and platform; the whole
        // TransactionDetails object is then added under "receipt" as a nested JSON object.
        Map<String, Object> map = getValidateFreeUserRequest();
        map.put("receipt", transactionDetails);
        return map;
    }

    /** The access the stored user has to the island chosen last, with no purchase data. */
    public static Map<String, Object> getValidateFreeUserRequest() {
        Map<String, Object> map = getUserParameter();
        // Uses the island stored on the last tap, the same source getChildChapters reads.
        map.put("islandID", SharedPreferenceManager.getInstance().getClickedIslandId());
        map.put("platform", DEVICE_TYPE_VALUE);
        return map;
    }
}
