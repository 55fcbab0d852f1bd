/*
 * Persists app settings, user details and per-island download and purchase state in one private
 * SharedPreferences file named after the app_name string resource. A single shared instance is
 * built by createInstance and fetched with getInstance. Most public accessors funnel into a few
 * private typed read and write helpers; the typed writers commit synchronously. The readers fall
 * back to fixed defaults when a key is absent: "" for strings, -1 for numbers and false for
 * booleans. Many keys join a fixed prefix or suffix with an island id or name, so the matching
 * getter must get the same id; map data and the download queue are stored as Gson JSON.
 */
package com.garlavia.managers.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garlavia.R;
import com.garlavia.managers.BaseManager;
import com.garlavia.managers.download.mapCache.dataCache.DownloadResource;
import com.garlavia.utility.AppUtility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Manager class to make write or read queries to shared Preferences
 * 
 */
public class SharedPreferenceManager extends BaseManager {

	/**
	 * Shared instance; it stays null until createInstance runs, so getInstance returns null before
	 * then.
	 */
	private static SharedPreferenceManager instance;
	/**
	 * Backing store opened once in the constructor; every helper below reads and writes through
	 * it.
	 */
	private SharedPreferences sharedPreferences;
	private Context context;
	/**
	 * Key holding the JSON array of download resource codes written by
	 * saveDownloadQueuePreference.
	 */
	public static final String DOWNLOAD_QUEUE_PREF_KEY = "downloadQueue";
	/**
	 * Key for the step index written by saveDownloadStepPreference.
	 */
	public static final String DOWNLOAD_STEP_INDEX_PREF_KEY = "downloadStepIndex";
	public static final String MAP_RESOURCES_UPDATE_NEEDED = "mapResourcesUpdateNeeded";
	public static final String CURRENT_VERSION_CODE = "currentVersionCode";

	/**
	 * Opens the file named by the app_name string resource in private mode, so every instance
	 * built from a Context of this app reads the same file.
	 */
	public SharedPreferenceManager(Context c) {
		this.context = c;
		sharedPreferences = context.getSharedPreferences(
				context.getString(R.string.app_name), Context.MODE_PRIVATE);
	}

	public static SharedPreferenceManager getInstance() {
		return instance;
	}

	/**
	 * Creates the shared instance if it does not exist yet.
	 * 
	 */
	public static void createInstance(Context c) {
		// Only the first call creates the instance; later calls keep the first Context and ignore
		// their argument.
		if (instance == null) {
			instance = new SharedPreferenceManager(c);
		}
	}

	/**
	 * Writes the string in Shared Preference.
	 */
	private boolean setStringInPreferences(String
			key, String value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// Null is stored as the empty string, so a null write later reads back as "", the same as
		// a key that was never written.
		editor.putString(key, value != null ? value : "");
		// commit writes to disk synchronously and returns whether it succeeded; the public
		// wrappers that call this helper discard that result.
		return editor.commit();
	}

	/**
	 * Gives string for the key from shared preference
	 */
	public String getStringFromPreferences(String key) {
		// Absent keys read as "", so callers cannot tell a missing value from an empty one.
		return (sharedPreferences.getString(key, ""));
	}

	/**
	 * Writes a integer value in shared preference
	 */
	public boolean setIntInPreferences(String key, int value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		return editor.commit();
	}

	/**
	 * Gives int value for the key from shared preference
	 */
	public int getIntFromPreferences(String key) {
		// -1 marks an absent key; setNotificationCounter and the version getters rely on this
		// sentinel, and a stored -1 reads the same as no value.
		return sharedPreferences.getInt(key, -1);
	}

	/**
	 * Writes a double value in shared preference
	 */
	private boolean setDoubleInPreferences(String key, Double value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// SharedPreferences has no double type, so the value is kept as its IEEE 754 bit pattern
		// in a long slot; putFloat would lose precision on values such as coordinates.
		editor.putLong(key, Double.doubleToLongBits(value));
		return editor.commit();
	}

	/**
	 * Gives Double value for the key from shared preference
	 */
	private Double getDoubleFromPreferences(String key) {
		// The default is the bit pattern of -1.0, so an absent key decodes to -1.0; a plain -1L
		// default would decode to NaN, since all bits set is a NaN pattern.
		return Double.longBitsToDouble(sharedPreferences.getLong(key,
				Double.doubleToLongBits(-1.0)));
	}

	/**
	 * Writes value in the shared preferences
	 */
	public boolean setBooleanInPreferences(String key, boolean value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	/**
	 * Gives boolean value for the key from shared preference
	 */
	public boolean getBooleanFromPreferences(String key) {
		// Absent keys read as false; getters such as isFirstTimeSeen negate this, so for them a
		// flag that was never written reads as true.
		return sharedPreferences.getBoolean(key, false);
	}

	/**
	 * Writes value in the shared preferences
	 */
	private boolean setLongInPreferences(String key, long value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong(key, value);
		return editor.commit();
	}

	/**
	 * Gives long value for the key from shared preference
	 */
	private long getLongFromPreferences(String key) {
		// Absent keys read as -1; getInitialTimeForRating boxes this into a Long.
		return sharedPreferences.getLong(key, -1);
	}


	/**
	 * Writes value in the shared preferences
	 */
	private boolean setFloatInPreferences(String key, float value) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putFloat(key, value);
		return editor.commit();
	}

	/**
	 * Gives float value for the key from shared preference
	 */
	private float getFloatFromPreferences(String key) {
		// Absent keys read as -1f.
		return sharedPreferences.getFloat(key, -1);
	}

	/**
	 * Performs delete operation from Shared Preferences for given key
	 */
	private boolean deleteDataFromPreferences(String key) {
		// Removes a single key with a synchronous commit; other keys are untouched.
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.remove(key);
		return editor.commit();
	}

	/**
	 * writes push token to shared preference
	 */
	public void savePushToken(String pushToken){
		// The token goes under a fixed key; a null token is stored as "".
		setStringInPreferences("push_token", pushToken);
	}

	/**
	 * Gives push token from shared preference
	 */
	public String getPushToken(){
		return getStringFromPreferences("push_token");
	}

	/**
	 * writes radius value to shared preference
	 */
	public void saveRadiusValue(String radiusValue){
		setStringInPreferences("radius-value", radiusValue);
	}


	/**
	 * Gives radius value from shared preference
	 */
	public String getRadiusValue(){
		return getStringFromPreferences("radius-value");
	}


	/**
	 * writes time interval value to shared preference
	 */
	public void saveLocationUpdateTimeInterval(String timeIntervalValue){
		// The interval is kept as a string, so callers parse it themselves and get "" when nothing
		// was saved.
		setStringInPreferences("time-interval-value", timeIntervalValue);
	}


	/**
	 * Gives time interval value from shared preference
	 */
	public String getLocationUpdateTimeInterval(){
		return getStringFromPreferences("time-interval-value");
	}

	/**
	 * writes notification value to shared preference
	 */
	public void saveNotificationReceiveStatus(String receiveValue){
		setStringInPreferences("receive-status", receiveValue);
	}


	/**
	 * Gives notification value from shared preference
	 */
	public String getNotificationReceiveStatus(){
		return getStringFromPreferences("receive-status");
	}


	/**
	 * writes device id to shared preference
	 */
	public void saveDeviceID(String deviceID){
		setStringInPreferences("device-id", deviceID);
	}


	/**
	 * Gives device id from shared preference
	 */
	public String getDeviceID(){
		return getStringFromPreferences("device-id");
	}

	/**
	 * Key names for the session token and the app theme; like the profile keys below, they begin
	 * with an underscore.
	 */
	private String SESSION_TOKEN = "_session_token";
	private String THEME = "_theme";
	public void saveUserSessionToken(String sessionToken) {
		setStringInPreferences(SESSION_TOKEN, sessionToken);
	}

	public String getUserSessionToken() {
		return getStringFromPreferences(SESSION_TOKEN);
	}


	/**
	 * Keys for the user's profile fields, each stored as a string and read back as "" when unset.
	 */
	private String USER_ID = "_user_id";
	private String FIRST_NAME = "_first_name";
	private String LAST_NAME = "_last_name";
	private String EMAIL_ID = "_email_id";
	private String ISLAND_NAME = "_island_name";
	private String ISLAND_ID = "_island_id";

	public void saveUserId(String userId) {
		setStringInPreferences(USER_ID, userId);
	}

	public void saveFirstName(String firstName) {
		setStringInPreferences(FIRST_NAME, firstName);
	}

	public void saveLastName(String lastName) {
		setStringInPreferences(LAST_NAME, lastName);
	}

	public void saveEmailId(String emailId) {
		setStringInPreferences(EMAIL_ID, emailId);
	}

	public void saveIslandName(String IslandName) {
		setStringInPreferences(ISLAND_NAME, IslandName);
	}
	public void saveIslandId(String IslandId) {
		setStringInPreferences(ISLAND_ID, IslandId);
	}
	public String getUserId() {
		return getStringFromPreferences(USER_ID);
	}

	public String getFirstName() {
		return getStringFromPreferences(FIRST_NAME);
	}

	public String getLastName() {
		return getStringFromPreferences(LAST_NAME);
	}

	public String getEmailId() {
		return getStringFromPreferences(EMAIL_ID);
	}

	public String getIslandName() {
		return getStringFromPreferences(ISLAND_NAME);
	}
	public String getIslandId() {
		return getStringFromPreferences(ISLAND_ID);
	}


	/**
	 * Kept apart from the user's own island under ISLAND_ID, so selecting an island does not
	 * overwrite it.
	 */
	public void setClickedIslandId(String clickedIslandId){
		setStringInPreferences("selected_island_id", clickedIslandId);
	}

	public String getClickedIslandId(){
		return getStringFromPreferences("selected_island_id");
	}


	/**
	 * The name stored here prefixes the keys used by saveMapIntentData, getMapIntentData,
	 * saveMapDataForRestoration and getMapDataForRestoration, so changing it switches which
	 * island's map data those methods touch.
	 */
	public void setClickedIslandName(String clickedIslandName){
		setStringInPreferences("selected_island_name", clickedIslandName);
	}

	public String getClickedIslandName(){
		return getStringFromPreferences("selected_island_name");
	}


	/**
	 * The key is "counter_" followed by the period id; -1 means no count has been recorded.
	 */
	public int getNotificationCounter(String periodID){
		return getIntFromPreferences(NOTIFICATION_COUNTER + periodID);
	}

	/**
	 * Read-modify-write of the per-period counter: it reads the current value, then increments it
	 * or resets it.
	 */
	public void setNotificationCounter(String periodID, boolean isClear){
        int counterValue = getNotificationCounter(periodID);
          // Example: an absent counter reads -1 and becomes 1, and a stored 3 becomes 4; with
          // isClear the value is set to -1, which the getter reports the same as a counter never
          // set.
          if(!isClear)
              counterValue = (counterValue == -1) ? 1 : counterValue + 1;
          else
              counterValue = -1;
		setIntInPreferences(NOTIFICATION_COUNTER + periodID, counterValue);
	}

	/**
	 * Prefix shared with clearNotificationLogoutPreference, which removes every key containing it;
	 * as a static final String constant it can be used above its declaration.
	 */
	private static final String NOTIFICATION_COUNTER = "counter_";





	public void setAppTheme(String theme) {
		setStringInPreferences(THEME, theme);
	}

	public String getAppTheme() {
		return getStringFromPreferences(THEME);
	}

	/**
	 * Save download step index preference to shared preferences.
	 * @param downloadStepIndex index of the download step
	 */
	public void saveDownloadStepPreference(int downloadStepIndex) {
		// This class has no matching getter; reading it back through getIntFromPreferences with
		// DOWNLOAD_STEP_INDEX_PREF_KEY gives -1 if nothing was saved.
		setIntInPreferences(DOWNLOAD_STEP_INDEX_PREF_KEY, downloadStepIndex);
	}
	/**
	 * The key is the island id plus "Current"; setAvailableMapVersion uses the same id with
	 * "Available", and both getters give -1 when unset.
	 */
	public void setCurrentVersionCode(String islandId, int versionCode){
		setIntInPreferences(islandId+"Current", versionCode);
	}

	public int getCurrentVersionCode(String islandId){
		return getIntFromPreferences(islandId+"Current");
	}

	public void setAvailableMapVersion(String islandId, int versionCode){
		setIntInPreferences(islandId+"Available", versionCode);
	}

	public int getAvailableMapVersion(String islandId){
		return getIntFromPreferences(islandId+"Available");
	}
    /**
     * Save the list of DownloadResource codes to the download queue shared preference.
     * @param downloads DownloadResources for the Preferences
     */
    public void saveDownloadQueuePreference(List<DownloadResource> downloads) {
		// Only each resource's code is kept and the rest of the DownloadResource is dropped, so
		// reading the key back yields strings, not resource objects.
		String[] dllist = new String[downloads.size()];
		for (int i = 0; i < downloads.size(); i++) {
			DownloadResource val = downloads.get(i);
			dllist[i] = val.getCode();
		}

		// Gson writes the String array as a JSON array: codes "a" and "b" become ["a","b"], and an
		// empty list becomes [].
		setStringInPreferences(DOWNLOAD_QUEUE_PREF_KEY, new Gson().toJson(dllist));
    }

	/**
	 * Generic writers take a caller-supplied key, which shares the key space with every fixed key
	 * in this class.
	 */
	public void saveStringPreference(String field, String value){
		setStringInPreferences(field, value);
	}

	public void saveBooleanPreference(String field, boolean value){
		setBooleanInPreferences(field, value);
	}

	/**
	 * Each filter flag is keyed directly by filterKey and reads false until set.
	 */
	public void saveRestrictFilterValue(String filterKey, boolean value){
		setBooleanInPreferences(filterKey, value);
	}

	public boolean getRestrictFilterValue(String filterKey){
		return getBooleanFromPreferences(filterKey);
	}

	/**
	 * The key is "download_" plus the island id; the completion and after-buy flags use the longer
	 * prefixes "download_complete" and "download_buy".
	 */
	public boolean isCurrentIslandDownloaded(String islandId){
		return getBooleanFromPreferences("download_"+islandId);
	}

	public boolean isCurrentIslandDownloadedCompleted(String islandId){
		return getBooleanFromPreferences("download_complete"+islandId);
	}

	/**
	 * The restore flag is keyed as "restore" plus the island id and reads false until set.
	 */
	public void setForRestoring(String islandId, boolean status){
		 setBooleanInPreferences("restore"+islandId, status);
	}

	public boolean isForRestoring(String islandId){
		return getBooleanFromPreferences("restore"+islandId);
	}

	public void setCurrentIslandDownloaded(String islandId, boolean isDownloaded){
		setBooleanInPreferences("download_"+islandId, isDownloaded);
	}
	public void setIslandDownloadedAfterBuy(String islandId, boolean isDownloaded){
		setBooleanInPreferences("download_buy"+islandId, isDownloaded);
	}
	public boolean istIslandDownloadedAfterBuy(String islandId){
		return getBooleanFromPreferences("download_buy"+islandId);
	}

	/**
	 * Stored as an int under "buy_preview" plus the island id; it reads -1 when never set.
	 */
	public void setPreviewOrBuyValue(String islandId, int value){
		setIntInPreferences("buy_preview"+islandId, value);
	}

	public int getPreviewOrBuyValue(String islandId){
		return getIntFromPreferences("buy_preview"+islandId);
	}


	public void setCurrentIslandDownloadedCompleted(String islandId, boolean isDownloaded){
		setBooleanInPreferences("download_complete"+islandId, isDownloaded);
	}

	public void setBuyAfterPreviewing(String islandId, boolean isAfterDownload){
		setBooleanInPreferences("buy_after_preview"+islandId, isAfterDownload);
	}

	public void setTutorialReviewed(boolean isReviewed){
		setBooleanInPreferences("setTutorialReviewed", isReviewed);
	}

	public boolean getTutorialReviewed(){
		return getBooleanFromPreferences("setTutorialReviewed");
	}

	public boolean isBuyAfterPreviewing(String islandId){
		return getBooleanFromPreferences("buy_after_preview"+islandId);
	}

	/**
	 * Stored under "origami_seen"; isFirstTimeSeen returns the negation, so passing true here
	 * makes isFirstTimeSeen return false.
	 */
	public void setFirstTimeSeen(boolean isFirstTime){
		setBooleanInPreferences("origami_seen",isFirstTime);
	}

	public void setCancelButtonForPreview(String islandId, String cancelThis){
		setStringInPreferences("cancel_for_preview"+islandId, cancelThis);
	}

	/**
	 * Returns the string saved by setCancelButtonForPreview for that island, or "" when unset.
	 */
	public String isCancelButtonForPreview(String islandId){
		return getStringFromPreferences("cancel_for_preview"+islandId);
	}

	/**
	 * The authorization fields are stored as plain strings, one key each, and read back as "" when
	 * unset.
	 */
	public void setAuthorizationObjAccessKey(String authorizationObjAccessKey) {
		setStringInPreferences("authorizationObjAccessKey", authorizationObjAccessKey);
	}

	public String getAuthorizationObjAccessKey() {
		return getStringFromPreferences("authorizationObjAccessKey");
	}

	public void setAuthorizationObjServiceName(String authorizationObjServiceName) {
		setStringInPreferences("authorizationObjServiceName", authorizationObjServiceName);
	}

	public String getAuthorizationObjServiceName() {
		return getStringFromPreferences("authorizationObjServiceName");
	}

	public void setAuthorizationObjRegion(String authorizationObjRegion) {
		setStringInPreferences("authorizationObjRegion", authorizationObjRegion);
	}

	public String getAuthorizationObjRegion() {
		return getStringFromPreferences("authorizationObjRegion");
	}



	//BucketObj Preference Starts



	public void setBucketObjAccessKey(String bucketObjAccessKey) {
		// The bucket fields follow the same one-key-per-field string scheme as the authorization
		// fields.
		setStringInPreferences("bucketObjAccessKey", bucketObjAccessKey);
	}

	public String getBucketObjAccessKey() {
		return getStringFromPreferences("bucketObjAccessKey");
	}

	public void setBucketObjSecretKey(String bucketObjSecretKey) {
		setStringInPreferences("bucketObjSecretKey", bucketObjSecretKey);
	}

	public String getBucketObjSecretKey() {
		return getStringFromPreferences("bucketObjSecretKey");
	}

	public void setBucketObjRegion(String bucketObjRegion) {
		setStringInPreferences("bucketObjRegion", bucketObjRegion);
	}

	public String getBucketObjRegion() {
		return getStringFromPreferences("bucketObjRegion");
	}

	public void setBucketObjBucketName(String bucketObjBucketName) {
		setStringInPreferences("bucketObjBucketName", bucketObjBucketName);
	}

	public String getBucketObjBucketName() {
		return getStringFromPreferences("bucketObjBucketName");
	}

	//ApiUrlObj Preference Starts
	public void setApiObjApiBaseURL(String apiObjApiBaseURL) {
		setStringInPreferences("apiObjApiBaseURL", apiObjApiBaseURL);
	}

	public String getApiObjApiBaseURL() {
		return getStringFromPreferences("apiObjApiBaseURL");
	}


	/**
	 * Writes key "xApiKey", the same key that getXApiKeyBaseURL reads.
	 */
	public void setXApiBaseURL(String apiObjApiBaseURL) {
		setStringInPreferences("xApiKey", apiObjApiBaseURL);
	}

	public String getXApiKeyBaseURL() {
		return getStringFromPreferences("xApiKey");
	}



	public void setApiObjApiVersion(String apiObjApiVersion) {
		setStringInPreferences("apiObjApiVersion", apiObjApiVersion);
	}

	public String getApiObjApiVersion() {
		return getStringFromPreferences("apiObjApiVersion");
	}



	//Android Upgrade object save starts from here
	public void setAndroidObjVersion(String androidObjVersion) {
		// The version is kept as a string, so callers compare it themselves.
		setStringInPreferences("androidObjVersion", androidObjVersion);
	}

	public String getAndroidObjVersion() {
		return getStringFromPreferences("androidObjVersion");
	}



	/**
	 * Stored as an int, so -1 distinguishes a value never received from a stored 0.
	 */
	public void setAndroidObjIsUpdateAvailable(int androidObjIsUpdateAvailable) {
		setIntInPreferences("androidObjIsUpdateAvailable", androidObjIsUpdateAvailable);
	}

	public int getAndroidObjIsUpdateAvailable() {
		return getIntFromPreferences("androidObjIsUpdateAvailable");
	}



	public void setAndroidObjForceUpdate(int androidObjForceUpdate) {
		setIntInPreferences("androidObjForceUpdate", androidObjForceUpdate);
	}

	public int getAndroidObjForceUpdate() {
		return getIntFromPreferences("androidObjForceUpdate");
	}

	public void setOrbitzURL(String orbitzURL) {
		setStringInPreferences("orbitzURL", orbitzURL);
	}

	public String getOrbitzURL() {
		return getStringFromPreferences("orbitzURL");
	}


	//Menu Url SharedPreferences method starts
	public void setPrivacyPolicyURL(String privacyPolicyURL) {
		// The menu URLs each use a fixed key and read back as "" when unset.
		setStringInPreferences("privacyPolicyURL", privacyPolicyURL);
	}

	public String getPrivacyPolicyURL() {
		return getStringFromPreferences("privacyPolicyURL");
	}

	public void setTermsAndConditionsURL(String termsAndConditionsURL) {
		setStringInPreferences("termsAndConditionsURL", termsAndConditionsURL);
	}

	public String getTermsAndConditionsURL() {
		return getStringFromPreferences("termsAndConditionsURL");
	}

	public void setSurfReportURL(String surfReportURL) {
		setStringInPreferences("surfReportURL", surfReportURL);
	}

	public String getSurfReportURL() {
		return getStringFromPreferences("surfReportURL");
	}


	public void setFAQUrl(String faqURL) {
		setStringInPreferences("FAQ", faqURL);
	}

	public String getFAQUrl() {
		// Returns a fixed fallback URL when the stored value is absent, was written as null, or is
		// only whitespace, so "  " trims to empty and gives the fallback; otherwise the stored
		// value is returned untrimmed.
		return getStringFromPreferences("FAQ").trim().length() > 0 ? getStringFromPreferences("FAQ") : "https://support.example/";
	}

	/**
	 * Each event URL has its own fixed key, one per island.
	 */
	public void setEventForKauaiURL(String eventForKauaiURL) {
		setStringInPreferences("eventForKauaiURL", eventForKauaiURL);
	}

	public String getEventForKauaiURL() {
		return getStringFromPreferences("eventForKauaiURL");
	}

	public void setEventForOahuURL(String eventForOahuURL) {
		setStringInPreferences("eventForOahuURL", eventForOahuURL);
	}

	public String getEventForOahuURL() {
		return getStringFromPreferences("eventForOahuURL");
	}

	public void setEventForMauiURL(String eventForMauiURL) {
		setStringInPreferences("eventForMauiURL", eventForMauiURL);
	}

	public String getEventForMauiURL() {
		return getStringFromPreferences("eventForMauiURL");
	}

	public void setEventForBigIslandURL(String eventForBigIslandURL) {
		setStringInPreferences("eventForBigIslandURL", eventForBigIslandURL);
	}

	public String getEventForBigIslandURL() {
		return getStringFromPreferences("eventForBigIslandURL");
	}

	public void setWeatherIconBaseURL(String weatherIconBaseURL) {
		setStringInPreferences("weatherIconBaseURL", weatherIconBaseURL);
	}

	public String getWeatherIconBaseURL() {
		return getStringFromPreferences("weatherIconBaseURL");
	}

	/**
	 * One key per map name, "mapZipURL_" plus mapName, so each map's zip URL is kept separately.
	 */
	public void setMapZipURL(String mapName, String mapZipURL) {
		setStringInPreferences("mapZipURL_" + mapName, mapZipURL);
	}

	public String getMapZipURL(String mapName) {
		return getStringFromPreferences("mapZipURL_" + mapName);
	}

	public void setAllIslandProductID(String allIslandProductID){
		// Values that AppUtility.isEmpty reports non-empty are lowercased with the default locale
		// before saving; empty input passes through, and null is then stored as "".
		setStringInPreferences("allProductID", !AppUtility.isEmpty(allIslandProductID) ? allIslandProductID.toLowerCase(): allIslandProductID);
	}

	public String getAllIslandProductID(){
		return getStringFromPreferences("allProductID");
	}

	/**
	 * Negates the stored flag, so before setFirstTimeSeen is ever called this returns true.
	 */
	public boolean isFirstTimeSeen(){
		return !getBooleanFromPreferences("origami_seen");
	}

	/**
	 * Same inverted pattern under "map_overlay_seen": after setFirstTimeSeenMapOverlay(true) this
	 * returns false.
	 */
	public boolean isFirstTimeSeenMapOverlay() {
		return !getBooleanFromPreferences("map_overlay_seen");
	}

	public void setFirstTimeSeenMapOverlay(boolean isFirstTime){
		setBooleanInPreferences("map_overlay_seen",isFirstTime);
	}
	/**
	 * Removes the per-period counters written by setNotificationCounter and leaves other
	 * preferences in place.
	 */
	public void clearNotificationLogoutPreference(){
		// getAll gives a snapshot of the entries, and removals are queued on one editor, so
		// iterating the snapshot is not disturbed by them.
		Map<String,?> allEntries = sharedPreferences.getAll();
		SharedPreferences.Editor editor = sharedPreferences.edit();
		for(Map.Entry<String,?> entry : allEntries.entrySet()){
			String key = entry.getKey();
			// contains matches "counter_" anywhere in a key, not only at its start, so any key
			// with that text is removed.
			if(key.contains(NOTIFICATION_COUNTER))
				editor.remove(key);
		}


		// apply updates memory at once and writes to disk asynchronously, unlike the commit-based
		// helpers, and reports no success result.
		editor.apply();
	}

	/**
	 * The key is the island id followed by "downloading_started".
	 */
	public void setDownloadStarted(String islandId, boolean setDownloadingStarted){
		setBooleanInPreferences(islandId+"downloading_started", setDownloadingStarted);
	}

	public boolean isDownloadStarted(String islandId){
		return getBooleanFromPreferences(islandId+"downloading_started");
	}

	/**
	 * Stored through the double bit-pattern helper; getLatitude and getLongitude return -1.0 when
	 * unset.
	 */
	public void setLatitude(double lat){
		setDoubleInPreferences("lat", lat);
	}

	public double getLatitude(){
		return getDoubleFromPreferences("lat");
	}

	public void setLongitude(double lat){
		setDoubleInPreferences("lng", lat);
	}

	public double getLongitude(){
		return getDoubleFromPreferences("lng");
	}


	public void setAddress(String address){
		setStringInPreferences("address", address);
	}

	public String getAddress(){
		return getStringFromPreferences("address");
	}

	public void setMigrateRequired(boolean needed){
		setBooleanInPreferences("MIGRATE", needed);
	}

	public boolean isMigarteRequired(){
		return getBooleanFromPreferences("MIGRATE");
	}


	/**
	 * Stored as a primitive long; getInitialTimeForRating returns -1 when nothing was saved.
	 */
	public void saveInitialTimeForRating(Long currentTime){
		setLongInPreferences("current-time-For-rating1", currentTime);
	}

	public Long getInitialTimeForRating(){
		return getLongFromPreferences("current-time-For-rating1");
	}


	public void saveIsUserStayMoreThanFourDays(Boolean isStayed){
		setBooleanInPreferences("is-User-StayMore-Than-Four-days1", isStayed);
	}

	public Boolean getIsUserStayMoreThanFourDays(){
		return getBooleanFromPreferences("is-User-StayMore-Than-Four-days1");
	}

	/**
	 * The day count reads -1 when never saved.
	 */
	public void saveNoOfdaysUserSpentWithApp(int dayCount){
		setIntInPreferences("noOfDaysusingApp",dayCount);
	}


	public int getNoOfdaysUserSpentWithApp(){
		return getIntFromPreferences("noOfDaysusingApp");
	}

	public void saveIsRatingPopupShownToUser(Boolean hasPopupShown){
		setBooleanInPreferences("is-rating-popup-shown-to-user1",hasPopupShown);
	}

	public Boolean getIsRatingPopupShownToUser(){
		return getBooleanFromPreferences("is-rating-popup-shown-to-user1");
	}



	/**
	 * Serializes the map to JSON with Gson and stores it under the clicked island name followed by
	 * "map-intent-data". getMapIntentData returns the raw JSON for the caller to parse, so both
	 * calls must see the same clicked island name.
	 */
	public void saveMapIntentData(HashMap intentHashmap) {
		Gson gson=new Gson();
		String hashMap=gson.toJson(intentHashmap);
		String islndName = getClickedIslandName();
		setStringInPreferences(islndName+"map-intent-data",hashMap);
	}

	public String getMapIntentData() {
		String islndName = getClickedIslandName();
		return getStringFromPreferences(islndName+"map-intent-data");
	}


	/**
	 * Same scheme as saveMapIntentData, but with the "mapRestore-data" suffix, so restoration data
	 * has its own slot per island name.
	 */
	public void saveMapDataForRestoration(HashMap intentHashmap) {
		Gson gson=new Gson();
		String hashMap=gson.toJson(intentHashmap);
		String islndName = getClickedIslandName();
		setStringInPreferences(islndName+"mapRestore-data",hashMap);
	}

	public String getMapDataForRestoration() {
		String islndName = getClickedIslandName();
		return getStringFromPreferences(islndName+"mapRestore-data");
	}



	/**
	 * Not keyed by island: each call overwrites the single "child-chapter-data" entry.
	 */
	public void saveChildChapterData(HashMap intentHashmap) {
		Gson gson=new Gson();
		String hashMap=gson.toJson(intentHashmap);
		setStringInPreferences("child-chapter-data",hashMap);
	}

	public String getChildChapterData() {
		return getStringFromPreferences("child-chapter-data");
	}




	/**
	 * The caller supplies the whole key; the download id is stored under it and reads -1 when
	 * unset.
	 */
	public void setDownloadIDForMapWithIslandName(int downloadID, String mapIDKey){
		setIntInPreferences(mapIDKey,downloadID);
	}

	public int getDownloadIDForMapWithIslandName(String mapIDKey){
		return getIntFromPreferences(mapIDKey);
	}


	/**
	 * Only ever writes true, and no parameter can clear it; the key is the island name plus
	 * "unzipMapData".
	 */
	public void saveUnzipCompleteStatus(String ileandName){
		setBooleanInPreferences(ileandName + "unzipMapData",true);
	}

	public boolean getUnzipCompleteStatus(String ileandName){
		return getBooleanFromPreferences(ileandName + "unzipMapData");
	}

	/**
	 * Writes true under the island name plus "zipFile"; it has the same write-only-true pattern as
	 * the unzip flag.
	 */
	public void saveStatusOfZipDownload(String ileandName){
		setBooleanInPreferences(ileandName + "zipFile",true);
	}

	public boolean getStatusOfZipDownload(String ileandName){
		return getBooleanFromPreferences(ileandName + "zipFile");
	}


	/**
	 * Writes true under the island name plus "restoredOnce".
	 */
	public void saveMapRestoredStatus(String ileandName){
		setBooleanInPreferences(ileandName + "restoredOnce",true);
	}

	public boolean getMapRestoredStatus(String ileandName){
		return getBooleanFromPreferences(ileandName + "restoredOnce");
	}



	/**
	 * Keyed as "contentUpdated_" plus the island id; it reads false until set.
	 */
	public void setSubscriptionExpiredAndContentUpdated(String islandId,  boolean value){
		setBooleanInPreferences("contentUpdated_" + islandId, value);
	}

	public boolean getSubscriptionExpiredAndContentUpdated(String islandId){
		return getBooleanFromPreferences("contentUpdated_" + islandId);
	}

	/**
	 * Keyed as "aboutToExpireAlert_" plus the island id; it reads false until set.
	 */
	public void setSubscriptionAboutToExpireAlertShown(String islandId,  boolean value){
		setBooleanInPreferences("aboutToExpireAlert_" + islandId, value);
	}

	public boolean getSubscriptionAboutToExpireAlertShown(String islandId){
		return getBooleanFromPreferences("aboutToExpireAlert_" + islandId);
	}


	/**
	 * Stores an opaque string per island under "menu_banner_data_" plus the id.
	 */
	public void setAppMenuBannerExtraData(String islandId, String dataString){
		setStringInPreferences("menu_banner_data_"+ islandId, dataString);
	}

	public String getAppMenuBannerExtraData(String islandId){
		return getStringFromPreferences("menu_banner_data_"+ islandId);
	}



	/**
	 * The URL and title of the last clicked menu item share single fixed slots, so each call
	 * replaces the previous one.
	 */
	public void setClickedMenuUrl(String menuUrl){
		setStringInPreferences("clicked_menu_url", menuUrl);
	}

	public String getClickedMenuUrl(){
		return getStringFromPreferences("clicked_menu_url");
	}

	public void setClickedMenuTitle(String menuTitle){
		setStringInPreferences("clicked_menu_title", menuTitle);
	}

	public String getClickedMenuTitle(){
		return getStringFromPreferences("clicked_menu_title");
	}


	/**
	 * A single app-wide flag, false until set.
	 */
	public void setAllIslandPurchased(boolean isPurchased){
		setBooleanInPreferences("allIslandsPurchased",isPurchased);
	}

	public boolean getAllIslandPurchased(){
		return getBooleanFromPreferences("allIslandsPurchased");
	}
}
