/*
 * Wraps the app's backend requests behind one Retrofit service, which is built once from the
 * stored base URL. Each request method reads the API version, key, device id and session token
 * from SharedPreferenceManager and enqueues the call. In the callback it then logs the user out on
 * a 401, stores the result through CachingManager, or posts an EventModel on the default EventBus
 * for screens to pick up. Some requests start from events this object receives on the bus rather
 * than from direct calls. Many callbacks share the mCalledEventModel field: after a successful
 * reply, a held event is re-dispatched and cleared instead of caching the result.
 */
package com.garlavia.managers.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garlavia.Models.BaseModel;
import com.garlavia.Models.ChildChapterDetail;
import com.garlavia.Models.DownloadAPIContentResponse;
import com.garlavia.Models.EventModel;
import com.garlavia.Models.ResponseBaseModel;
import com.garlavia.Models.SubscriptionModel;
import com.garlavia.Models.account.user.UserApiResponseModel;
import com.garlavia.Models.account.user.UserDetailsModel;
import com.garlavia.Models.account.user.forgotpassword.ForgotPasswordResponse;
import com.garlavia.Models.banner.WizBannerMediaModel;
import com.garlavia.Models.chapters.APIChapterListModel;
import com.garlavia.Models.chapters.FilterList;
import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.Models.chapters.WizChapterFilterList;
import com.garlavia.Models.config.ConfigResponseModel;
import com.garlavia.Models.content.APIContentModelList;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.Models.content.WizNonPreviewContentModel;
import com.garlavia.Models.content.WizSingleContentModelList;
import com.garlavia.Models.feedback.FeedbackModel;
import com.garlavia.Models.island.APIIslandModelList;
import com.garlavia.Models.island.WizIslandDetailModel;
import com.garlavia.Models.map.MapVersionResponseModel;
import com.garlavia.Models.notification.NotificationListModel;
import com.garlavia.Models.notification.NotificationSettingModel;
import com.garlavia.Models.registerdevice.DeviceRegisterModel;
import com.garlavia.Models.subscription.ReceiptValidationModel;
import com.garlavia.Models.weather.ApiWeatherModel;
import com.garlavia.R;
import com.garlavia.constants.WebServiceConstants;
import com.garlavia.managers.BaseManager;
import com.garlavia.managers.billing.SkuDetails;
import com.garlavia.managers.billing.TransactionDetails;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.gcm.GcmTokenRegistrationService;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.utility.AppUtility;

import io.realm.Realm;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIManager extends BaseManager
{


    /**
     * Created once in the constructor from the Retrofit instance. Every request method builds its
     * Call from it, so the base URL and client settings fixed there apply to all of them.
     */
    private APIService mAPIService;
    /**
     * Event held for replay. A callback that checks it passes it back through onMessageEvent after
     * a successful reply and then sets it to null. While it is set, the list callbacks skip their
     * caching step.
     */
    private EventModel mCalledEventModel;


    /**
     * Lazily created shared instance returned by getInstance.
     */
    private static APIManager instance = null;

    /**
     * Creates the instance on the first call and returns the same one afterwards. The constructor
     * registers with the EventBus, so the bus-driven requests in onMessageEvent only start once
     * the first instance exists.
     */
    public static APIManager getInstance()
    {
        if(instance == null)
            instance = new APIManager();

        return instance;
    }


    /**
     * Builds the HTTP stack once: a dispatcher, a lenient Gson converter, an OkHttp client with
     * timeouts disabled, and a Retrofit service bound to the base URL stored at that moment. The
     * base URL is read only here, so a later change to the stored value does not reach this
     * instance. Retrofit requires that URL to end in a slash, or build() throws
     * IllegalArgumentException.
     */
    public APIManager()
    {
        Dispatcher dispatcher= new Dispatcher();
        // OkHttp's default is five concurrent requests per host. Raising it to twenty lets the
        // many list and content requests this class enqueues run in parallel instead of waiting
        // behind each other.
        dispatcher.setMaxRequestsPerHost(20);//increase concurrent connection


        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings, so slightly malformed replies still map onto the models.
        Gson gson = new GsonBuilder()
                .setLenient()
                .create();


        // With every duration at zero, OkHttp applies no connect, read or write timeout. A request
        // that stalls stays pending until the connection errors or the call is cancelled.
        OkHttpClient okHttpClient = new OkHttpClient()
                .newBuilder()
                .readTimeout(0, TimeUnit.HOURS)//0 means no timeout
                .connectTimeout(0, TimeUnit.HOURS) //0 means no timeout
                .writeTimeout(0, TimeUnit.HOURS)
                .retryOnConnectionFailure(false) //whether to retry if failure
                .dispatcher(dispatcher)
                .build();


        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(SharedPreferenceManager.getInstance().getApiObjApiBaseURL())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // Retrofit generates the APIService implementation here. Its methods return Call objects
        // that do nothing until enqueue() or execute() is called.
        mAPIService = mRetrofit.create(APIService.class);

        // Registering makes onMessageEvent receive EventModel posts from the default bus. Nothing
        // here unregisters it, so it stays subscribed for as long as the instance lives.
        EventBus.getDefault().register(this);
    }



    /**
     * Dispatches bus events to the request that matches notificationName; names not listed are
     * ignored. Without an explicit threadMode, EventBus runs this on the posting thread, so
     * requests start from whichever thread posted. A switch on a String throws
     * NullPointerException when the value is null, so posters must set notificationName. Response
     * callbacks also call this method directly to replay mCalledEventModel.
     */
    @Subscribe
    public void onMessageEvent(EventModel eventModel)
    {
        if(eventModel == null)
            return;

        switch (eventModel.notificationName)
        {
            case "RegisterDeviceRequest":
                onRegisterDeviceRequest(eventModel);
                break;

            // The first location fix and later updates both send the same location-update request.
            case "userLocationAvailable":
                onCurrentLocationUpdate(eventModel);
                break;

            case "UpdateCurrentLocation":
                onCurrentLocationUpdate(eventModel);
                break;

            case "NotificationSettingRequest":
                onNotificationSettingRequest(eventModel);
                break;

        }

    }


    /**
     * Fetches the notification setting using the device id and session token. The HTTP status
     * decides the branch: 401 logs out through the event's context, other 2xx statuses only replay
     * a held event, and any other status shows its error body as a toast.
     */
    private void onNotificationSettingRequest(EventModel eventModel)
    {
        // The API key, content type, device id and session token go as separate arguments next to
        // the version-prefixed path, a pattern most requests below repeat.
        Call<NotificationSettingModel> call = mAPIService.getNotificationSetting(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.NOTIFICATION_SETTING,SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json", SharedPreferenceManager.getInstance().getDeviceID(), SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getNotificationSettingParameter());

        call.enqueue(new Callback<NotificationSettingModel>() {
            @Override
            public void onResponse(Call<NotificationSettingModel> call, Response<NotificationSettingModel> response) {
                // A 401 is let into this block alongside 2xx so it reaches the logout branch below
                // instead of the error-toast path.
                if(response.isSuccessful() || response.code() == 401)
                {
                    if (response.code() != 401){
                        NotificationSettingModel notificationSettingModel = response.body();

                        // After a successful fetch, a held event is dispatched again and then
                        // cleared. Dispatching it can start another request before this callback
                        // returns.
                        if(mCalledEventModel != null)
                        {
                            onMessageEvent(mCalledEventModel);
                            mCalledEventModel = null;
                        }


                    }else {

                        AppUtility.logoutSessionExpired(eventModel.context);
                    }

                }else {
                    // Only statuses that are neither 2xx nor 401 reach here, and the text of their
                    // error body is shown to the user.
                    onAPIErrorResponse(response, eventModel);
                }

            }

            @Override
            public void onFailure(Call<NotificationSettingModel> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the notification history for one island and, unless an event is held, stores the
     * list in Realm under that island. Unlike the setting request, an expired session is detected
     * from the code field of the parsed body, not from the HTTP status.
     */
    public void onNotificationListRequest(WizIslandDetailModel islandDetailModel, Context context, Realm realmInstance)
    {
        Call<NotificationListModel> call = mAPIService.getNotificationList(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.NOTIFICATION_HISTORY,SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json", SharedPreferenceManager.getInstance().getDeviceID(), SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getNotificationListParameter(islandDetailModel));

        call.enqueue(new Callback<NotificationListModel>() {
            @Override
            public void onResponse(Call<NotificationListModel> call, Response<NotificationListModel> response) {


                // Retrofit fills body() only for 2xx replies and leaves it null for empty ones
                // such as 204. Anything failing these checks takes the else branch.
                if(response!=null && response.isSuccessful() && response.body() != null){
                    NotificationListModel notificationListModel = response.body();

                    // The server can report an expired session as HTTP 200 with 401 in the body
                    // code. Returning here stops both the replay and the caching.
                    if (notificationListModel != null && notificationListModel.getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                        return;
                    }

                    // A held event takes priority. When it is set, the fresh list is not cached,
                    // and the event is re-dispatched instead.
                    if(mCalledEventModel != null)
                    {
                        onMessageEvent(mCalledEventModel);
                        mCalledEventModel = null;
                    }
                    else if (notificationListModel != null) {
                        // The Realm instance belongs to the caller and is used on the callback
                        // thread, which for Retrofit on Android is the main thread. Realm
                        // instances are confined to one thread, and the caller must keep this one
                        // open until the reply arrives.
                        CachingManager.getDefaultInstance().addNotificationList(islandDetailModel, notificationListModel.getNotificationDetailModelRealmList(), realmInstance);
                    }
                }else {
                    onAPIErrorResponseWithOutEventModel(response,context);
                }

            }

            @Override
            public void onFailure(Call<NotificationListModel> call, Throwable t) {
                // Unlike the other list requests, the failure toast here is a fixed English string
                // rather than a localized resource.
                AppUtility.showErrorToast(context,"Notification list response failed");

            }
        });

    }

    /**
     * Sends the device's current location with the device id and session token. Only the HTTP
     * status is checked: 401 logs out through the event's context, and other 2xx statuses replay
     * any held event.
     */
    private void onCurrentLocationUpdate(EventModel eventModel)
    {
        Call<ResponseBaseModel> call = mAPIService.getDeviceLocationUpdated(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.UPDATE_DEVICE_LOCATION, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json", SharedPreferenceManager.getInstance().getDeviceID() , SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getUpdateLocationParameter());

        call.enqueue(new Callback<ResponseBaseModel>() {
            @Override
            public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                if(response.isSuccessful() || response.code() == 401)
                {
                    if (response.code() != 401){
                        ResponseBaseModel responseBaseModel = response.body();

                        if(mCalledEventModel != null)
                        {
                            onMessageEvent(mCalledEventModel);
                            mCalledEventModel = null;
                        }


                    }else {

                        AppUtility.logoutSessionExpired(eventModel.context);
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBaseModel> call, Throwable t) {

            }
        });
    }


    /**
     * Registers the device with only the API key and parameters built from the event, since no
     * device id is sent. A successful body stores the returned id, which the authenticated
     * requests in this class then send via getDeviceID(), and posts RegisterDeviceResponse.
     */
    private void onRegisterDeviceRequest(EventModel eventModel)
    {
        Call<DeviceRegisterModel> call = mAPIService.getDeviceRegistered(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.REGISTER_DEVICE, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json", WebServiceConstants.getRegisterDeviceParameters(eventModel));

        call.enqueue(new Callback<DeviceRegisterModel>() {
            @Override
            public void onResponse(Call<DeviceRegisterModel> call, Response<DeviceRegisterModel> response) {


                // A 401 is admitted so it can reach the logout branch. Other non-2xx statuses get
                // no handling in this callback.
                if(response!=null && (response.isSuccessful() || response.code() == 401)){

                    if (response.code() != 401){
                        DeviceRegisterModel registerDeviceModel = response.body();
                        // Success needs all three: a parsed body, its success flag, and response
                        // data carrying the id. A 2xx reply with success false, or with no data,
                        // goes to onErrorResponse instead.
                        if(registerDeviceModel!=null && registerDeviceModel.isSuccess() && registerDeviceModel.getResponseData()!=null){
                            SharedPreferenceManager.getInstance().saveDeviceID(registerDeviceModel.getResponseData().getId());
                            // Posted only after the id is saved, so a subscriber that reads
                            // getDeviceID() in response already sees the new value.
                            EventBus.getDefault().post(new EventModel(null, response.body(), "RegisterDeviceResponse", null));

                        }else {
                            // onErrorResponse may start the token registration service and then
                            // toasts the server message, both through the original event's
                            // context.
                            onErrorResponse(registerDeviceModel, eventModel);
                        }
                    }else {

                        AppUtility.logoutSessionExpired(eventModel.context);
                    }

                }
            }

            @Override
            public void onFailure(Call<DeviceRegisterModel> call, Throwable t) {
                // On a network-level failure the stack trace is logged and a fixed message is
                // shown. The stored device id stays as it was.
                t.printStackTrace();
                AppUtility.showErrorToast(eventModel.context, "Register Device API failed");
            }
        });
    }

    /**
     * Synchronous twin of onRegisterDeviceRequest, with the same request and the same handling of
     * the reply. It runs with execute(), so the calling thread blocks until the server answers.
     * Android forbids network I/O on the main thread, so this must be called from a background
     * thread.
     */
    public void onRegisterDeviceRequestWithoutEnqueue(EventModel eventModel)
    {
        Call<DeviceRegisterModel> call = mAPIService.getDeviceRegistered(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.REGISTER_DEVICE, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json", WebServiceConstants.getRegisterDeviceParameters(eventModel));


        try {
            Response<DeviceRegisterModel> response = call.execute();

            if(response!=null && (response.isSuccessful() || response.code() == 401)){

                if (response.code() != 401){
                    DeviceRegisterModel registerDeviceModel = response.body();
                    if(registerDeviceModel!=null && registerDeviceModel.isSuccess() && registerDeviceModel.getResponseData()!=null){
                        SharedPreferenceManager.getInstance().saveDeviceID(registerDeviceModel.getResponseData().getId());
                        EventBus.getDefault().post(new EventModel(null, response.body(), "RegisterDeviceResponse", null));

                    }else {
                        onErrorResponse(registerDeviceModel, eventModel);
                    }
                }else {

                    AppUtility.logoutSessionExpired(eventModel.context);
                }

            }

        } catch (IOException e) {
            // I/O failures end here after logging, with no toast or event. The caller learns of
            // success only through the RegisterDeviceResponse post or the stored device id.
            e.printStackTrace();
        }


    }

    /**
     * Fetches the content list for one chapter and caches it in Realm under the chapter model;
     * chapterID is passed into the request builder together with the model. Unlike the island and
     * chapter requests, the body code is not checked for 401. Only the HTTP status decides between
     * caching and the error branch.
     */
    public void onContentListRequest(WizChapterDetailModel chapterDetailModel, Context context, String chapterID, Realm realmInstance)
    {
        Call<APIContentModelList> call = mAPIService.getContentList(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.CONTENT_LIST, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json", SharedPreferenceManager.getInstance().getDeviceID() , SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getContentList(chapterDetailModel, chapterID));

        call.enqueue(new Callback<APIContentModelList>() {
            @Override
            public void onResponse(Call<APIContentModelList> call, Response<APIContentModelList> response) {
                if(response.isSuccessful())
                {
                    APIContentModelList apiContentModelList = response.body();

                    if(mCalledEventModel != null)
                    {
                        onMessageEvent(mCalledEventModel);
                        mCalledEventModel = null;
                    }
                    else if(apiContentModelList != null)
                    {
                        CachingManager.getDefaultInstance().addContentList(chapterDetailModel, apiContentModelList.getContentList(), realmInstance);
                    }
                }
                else
                {
                    onAPIErrorResponseWithOutEventModel(response, context);
                }

            }

            @Override
            public void onFailure(Call<APIContentModelList> call, Throwable t) {

                // A network failure shows the localized poor-connection message through the
                // caller's context.
                AppUtility.showErrorToast(context, context.getString(R.string.poor_network_connection_error_message));
            }
        });
    }

    /**
     * Fetches the chapters of one island and caches them under that island. It also stores the
     * reply's extra data as JSON in shared preferences, keyed by the island id. Unlike most
     * requests here, it passes no content-type argument.
     */
    public void onChapterListRequest(WizIslandDetailModel islandDetailModel, Context context, Realm realmInstance)
    {
        Call<APIChapterListModel> call = mAPIService.getChapterList(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.CHAPTER_LIST, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), SharedPreferenceManager.getInstance().getDeviceID() , SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getChapterList(islandDetailModel));
        call.enqueue(new Callback<APIChapterListModel>() {
            @Override
            public void onResponse(Call<APIChapterListModel> call, Response<APIChapterListModel> response) {

                if(response.isSuccessful() && response.body()!=null){

                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                    } else {
                        APIChapterListModel chapterList = response.body();

                        if (mCalledEventModel != null) {
                            onMessageEvent(mCalledEventModel);
                            mCalledEventModel = null;
                        } else if (chapterList != null) {
                            CachingManager.getDefaultInstance().addChapterList(islandDetailModel, chapterList.getChapterList(), realmInstance);
                            // The extra data is serialized with a new default Gson, not the
                            // lenient parsing instance. It is saved only when present, so a reply
                            // without it leaves any earlier stored value in place.
                            if (chapterList.getData() != null) {
                                SharedPreferenceManager.getInstance().setAppMenuBannerExtraData(islandDetailModel.getId(), new Gson().toJson(chapterList.getData()));
                            }
                        }
                    }
                }else {
                    onAPIErrorResponseWithOutEventModel(response,context);
                }
            }

            @Override
            public void onFailure(Call<APIChapterListModel> call, Throwable t) {
            }
        });
    }

    /**
     * Sends the same request as onChapterListRequest, but the caller supplies the callback. The
     * caller therefore owns all handling of the reply, including 401 and caching, and the held
     * event is not consulted.
     */
    public void getChapterListRequest(WizIslandDetailModel islandDetailModel, Callback<APIChapterListModel> callback) {
        Call<APIChapterListModel> call = mAPIService.getChapterList(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.CHAPTER_LIST, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), SharedPreferenceManager.getInstance().getDeviceID(), SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getChapterList(islandDetailModel));
        call.enqueue(callback);
    }

    /**
     * Requests the app configuration for the given version code using only the API key and content
     * type, and the caller handles the reply. No device id or session token is sent.
     */
    public void onConfigApiRequest(String versionCode, Callback<ConfigResponseModel> callback) {
        Call<ConfigResponseModel> call = mAPIService.getConfigResponse(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.CONFIG_API, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(),
                "application/json", WebServiceConstants.getConfigRequest(versionCode));
        call.enqueue(callback);
    }

    /**
     * Fetches the full island list and, when no event is held, passes it to CachingManager with
     * the caller's Realm. A body code of 401 logs out instead.
     */
    public void onIslandListRequest(Context context, Realm realmInstance)
    {

        Call<APIIslandModelList> call = mAPIService.getIslandList(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.ISLAND_LIST, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json", SharedPreferenceManager.getInstance().getDeviceID(), SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getIslandList());

        call.enqueue(new Callback<APIIslandModelList>() {
            @Override
            public void onResponse(Call<APIIslandModelList> call, Response<APIIslandModelList> response)
            {
                if(response !=null && response.isSuccessful() && response.body() != null)
                {
                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                    } else {
                        APIIslandModelList islandModelListObject = response.body();

                        if (mCalledEventModel != null) {
                            onMessageEvent(mCalledEventModel);
                            mCalledEventModel = null;
                        } else if (islandModelListObject != null) {
                            CachingManager.getDefaultInstance().addIslandsList(islandModelListObject.getIslandList(), realmInstance);
                        }
                    }
                }else {
                    onAPIErrorResponseWithOutEventModel(response,context);
                }

            }

            @Override
            public void onFailure(Call<APIIslandModelList> call, Throwable t) {

                // The toast uses the application context, which lives as long as the process, so
                // it does not depend on the calling screen still existing.
                AppUtility.showErrorToast(context.getApplicationContext(), context.getString(R.string.poor_network_connection_error_message));

            }
        });
    }

    /**
     * Asks for the island map version. Unlike the other requests, the URL here starts with the
     * stored base URL, and no API key, device id or session token is passed. Only a body code of
     * 200 posts mapVersionResponseSuccess; other codes besides 401 post nothing.
     */
    public void getIslandMapVersion(Context context) {
        Call<MapVersionResponseModel> call = mAPIService.getIslandMapVersion(SharedPreferenceManager.getInstance().getApiObjApiBaseURL() + SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.GET_ISLAND_MAP_VERSION, "application/json", WebServiceConstants.getIslandMapVersion());
        call.enqueue(new Callback<MapVersionResponseModel>() {
            @Override
            public void onResponse(Call<MapVersionResponseModel> call, Response<MapVersionResponseModel> response) {
                if (response != null && response.isSuccessful() && response.body() != null) {
                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                    } else if (response.body().getCode() == 200) {
                        MapVersionResponseModel responseModel = response.body();
                        EventBus.getDefault().post(new EventModel(null, responseModel, "mapVersionResponseSuccess", null));
                    }
                } else {
                    onAPIErrorResponseWithOutEventModel(response, context);
                }
            }

            @Override
            public void onFailure(Call<MapVersionResponseModel> call, Throwable t) {
                AppUtility.showErrorToast(context.getApplicationContext(), context.getString(R.string.poor_network_connection_error_message));
            }
        });
    }

    /**
     * Fetches child chapter data and saves its responseData to shared preferences before checking
     * for a held event. The data is therefore saved whether or not an event is replayed.
     */
    public void onChildChapterRequest(Context context)
    {
        Call<ChildChapterDetail> call = mAPIService.getchildChapter(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.CHILD_CHAPTER_LIST, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json", SharedPreferenceManager.getInstance().getDeviceID(), SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getChildChapters());

        call.enqueue(new Callback<ChildChapterDetail>() {
            @Override
            public void onResponse(Call<ChildChapterDetail> call, Response<ChildChapterDetail> response) {

                if(response!=null && response.isSuccessful() && response.body() != null){
                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                    } else {
                        ChildChapterDetail childChapters = response.body();

                        SharedPreferenceManager.getInstance().saveChildChapterData(childChapters.responseData);
                        if (mCalledEventModel != null) {
                            onMessageEvent(mCalledEventModel);
                            mCalledEventModel = null;
                        }
                    }
                }
                else {
                    onAPIErrorResponseWithOutEventModel(response, context);
                }

            }

            @Override
            public void onFailure(Call<ChildChapterDetail> call, Throwable t) {

                AppUtility.showErrorToast(context.getApplicationContext(), context.getString(R.string.poor_network_connection_error_message));

            }
        });
    }


    /**
     * Shows the raw text of the HTTP error body as a toast through the event's context.
     * ResponseBody.string() reads and closes the body, so it can be consumed only once. A missing
     * error body shows nothing, and a read failure is only logged.
     */
    private void onAPIErrorResponse(Response<?> response, EventModel eventModel)
    {
        ResponseBody responseBody = response.errorBody();

        if(responseBody != null)
        {
            try
            {
                AppUtility.showErrorToast(eventModel.context, responseBody.string());
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the EventModel overload, but it takes the context directly, for requests started by
     * a method call rather than a bus event.
     */
    private void onAPIErrorResponse(Response<?> response, Context context)
    {
        ResponseBody responseBody = response.errorBody();

        if(responseBody != null)
        {
            try
            {
                AppUtility.showErrorToast(context, responseBody.string());
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles a reply that parsed but reported failure. If no push token is stored, or it is
     * empty, it first starts GcmTokenRegistrationService, then toasts the model's message field.
     */
    private void onErrorResponse(BaseModel baseModel, EventModel eventModel)
    {
        String pushToken = SharedPreferenceManager.getInstance().getPushToken();

        if(pushToken == null || pushToken.isEmpty())
        {
            Intent intent = new Intent(eventModel.context, GcmTokenRegistrationService.class);

            // From Android 8.0 (API 26) a background app may not start a plain service, so
            // startForegroundService is used there. The started service must then call
            // startForeground within a few seconds, or the system stops the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                eventModel.context.startForegroundService(intent);
            }
            else
            {
                eventModel.context.startService(intent);
            }
        }

        AppUtility.showErrorToast(eventModel.context, baseModel.message);
    }

    /**
     * Makes the same token check and service start as the BaseModel overload. The toast text is
     * the first entry of the model's message list; a null model, null list or empty list shows
     * "Internal Server Error" instead.
     */
    private void onErrorResponse(ResponseBaseModel baseModel, EventModel eventModel)
    {
        String pushToken = SharedPreferenceManager.getInstance().getPushToken();

        if(pushToken == null || pushToken.isEmpty())
        {
            Intent intent = new Intent(eventModel.context, GcmTokenRegistrationService.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                eventModel.context.startForegroundService(intent);
            }
            else
            {
                eventModel.context.startService(intent);
            }
        }

        AppUtility.showErrorToast(eventModel.context,  (baseModel != null && baseModel.getMessage() != null && baseModel.getMessage().size() > 0) ?baseModel.getMessage().get(0).getMsg() : "Internal Server Error");
    }

    private void onAPIErrorResponseWithOutEventModel(Response<?> response, Context context)
    {
    }

    /**
     * Loads the details of one content item. When notifiyViewManager is true, it shows a progress
     * dialog and passes the flag on to the cache call. With the flag set, every path hides the
     * dialog except the branch that replays a held event.
     */
    public void contentDetailModelRequest(WizContentModel contentModel, Context context, boolean notifiyViewManager, Realm realmInstance)
    {
        if(notifiyViewManager)
            AppUtility.showProgressDialog(context.getApplicationContext());

        // This request sends no API key or content-type argument, only the device id, the session
        // token and the content parameters.
        Call<WizSingleContentModelList> call = mAPIService.getContentDetailList(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.CONTENT_DETAIL_LIST, SharedPreferenceManager.getInstance().getDeviceID(), SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getContentDetails(contentModel));

        call.enqueue(new Callback<WizSingleContentModelList>() {
            @Override
            public void onResponse(Call<WizSingleContentModelList> call, Response<WizSingleContentModelList> response)
            {
                if(response.isSuccessful() && response.body() != null)
                {
                    if (response.body().getCode() == 401) {
                        if (notifiyViewManager)
                            AppUtility.hideProgressDialog();
                        AppUtility.logoutSessionExpired(context);
                    } else {
                        WizSingleContentModelList contentDetailModelList = response.body();
                        if (mCalledEventModel != null) {
                            onMessageEvent(mCalledEventModel);
                            mCalledEventModel = null;
                        } else {
                            if (notifiyViewManager)
                                AppUtility.hideProgressDialog();

                            if (contentDetailModelList != null && contentDetailModelList.getWizContentModel() != null) {
                                CachingManager.getDefaultInstance().addSingleContentModelDetails(contentModel, contentDetailModelList.getWizContentModel(), context, notifiyViewManager, realmInstance);
                            }
                        }

                    }
                }
                else
                {
                    if (notifiyViewManager)
                        AppUtility.hideProgressDialog();
                    onAPIErrorResponseWithOutEventModel(response, context);
                }

            }

            @Override
            public void onFailure(Call<WizSingleContentModelList> call, Throwable t)
            {
                if(notifiyViewManager)
                    AppUtility.hideProgressDialog();

                // On a network failure, if the model has a non-empty content id, the cached copy
                // of that content is read from Realm and opened through ViewNavigationManager. The
                // user still reaches the stored version of the item.
                if(contentModel != null && contentModel.getContentId() != null && !contentModel.getContentId().isEmpty())
                {

                    // The caller's Realm instance is used here from the failure callback, so it
                    // must still be open when the request fails.
                    WizContentModel contentDetail = CachingManager.getDefaultInstance().getSingleContentDetailModel(contentModel.getContentId(), realmInstance);
                    ViewNavigationManager.getInstance().relatedItemViewType(contentDetail, context, null, false, false, 0);

                }



            }
        });
    }


    /********************************************************************************************************************************************************************************************************************************/
    /**********************************************************************************    Authentications API     **********************************************************************************/
    /********************************************************************************************************************************************************************************************************************************/

    public void onForgotPasswordApiRequest(Context context, String email) {
        // Sends the forgot-password request for the email with only the API key, behind a progress
        // dialog that every callback path hides first. A 2xx body whose code is not 401 is posted
        // as ForgotPasswordResponseFromApi. Other HTTP statuses get no toast or event.
        AppUtility.showProgressDialog(context);

        Call<ForgotPasswordResponse> call = mAPIService.requestForgotPasswordApi(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.FORGOT_PASSWORD, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json",WebServiceConstants.getForgotPassParameter(email));

        call.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(Call<ForgotPasswordResponse> call, Response<ForgotPasswordResponse> response) {
                AppUtility.hideProgressDialog();
                if (response.isSuccessful() && response.body()!=null) {
                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                    } else if (response.body() != null) {
                        EventBus.getDefault().post(new EventModel(null, response.body(), "ForgotPasswordResponseFromApi", null));
                    }
                }

            }

            @Override
            public void onFailure(Call<ForgotPasswordResponse> call, Throwable t) {
                AppUtility.hideProgressDialog();
                AppUtility.showErrorToast(context,context.getString(R.string.poor_network_connection_error_message));
            }
        });

    }

    /**
     * Submits a completed purchase, with parameters built from the SKU, the transaction, the
     * island and data read through the given Realm. The dialog is hidden as soon as any reply
     * arrives. A 2xx body with a code other than 401 is posted as subscriptionResponse.
     */
    public void onPaymentSubmit(Context context, SkuDetails skuDetails, TransactionDetails transactionDetails, WizIslandDetailModel islandDetailModel, Realm realm) {

        AppUtility.showProgressDialog(context);
        Call<SubscriptionModel> call = mAPIService.sendPaymentDetails(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.PAYMENT_API,
                SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json",
                WebServiceConstants.getPaymentParameter(context, skuDetails, transactionDetails, islandDetailModel,realm));

        call.enqueue(new Callback<SubscriptionModel>() {
            @Override
            public void onResponse(Call<SubscriptionModel> call, Response<SubscriptionModel> response) {
                AppUtility.hideProgressDialog();
                if (response.isSuccessful() && response.body()!=null) {
                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                    } else if (response.body() != null) {
                        EventBus.getDefault().post(new EventModel(null, response.body(), "subscriptionResponse", null));
                    }
                }

            }

            @Override
            public void onFailure(Call<SubscriptionModel> call, Throwable t) {
                AppUtility.hideProgressDialog();
                AppUtility.showErrorToast(context, context.getString(R.string.poor_network_connection_error_message));
            }
        });

    }

    /**
     * Registers a new user from the given details using only the API key. A 2xx body is posted as
     * SignUpResponseFromApi unless its code is 401, in which case the app logs out.
     */
    public void onSignUpApiRequest(Context context, UserDetailsModel userDetailsModel) {
        AppUtility.showProgressDialog(context);

        Call<UserApiResponseModel> call = mAPIService.requestSignUpApi(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.REGISTER_USER, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json",WebServiceConstants.getSignUpParameter(userDetailsModel));

        call.enqueue(new Callback<UserApiResponseModel>() {
            @Override
            public void onResponse(Call<UserApiResponseModel> call, Response<UserApiResponseModel> response) {
                AppUtility.hideProgressDialog();
                if (response.isSuccessful() && response.body()!=null) {
                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                    } else {
                        EventBus.getDefault().post(new EventModel(null, response.body(), "SignUpResponseFromApi", null));
                    }
                }

            }

            @Override
            public void onFailure(Call<UserApiResponseModel> call, Throwable t) {
                AppUtility.hideProgressDialog();
                AppUtility.showErrorToast(context,context.getString(R.string.poor_network_connection_error_message));
            }
        });

    }

    /**
     * Logs in with the given details. Unlike sign-up, neither the HTTP status nor the body code is
     * checked here: any reply with a parsed body is posted as LoginResponseFromApi. Retrofit
     * parses bodies only for 2xx replies, so listeners must read the outcome from the model
     * itself.
     */
    public void onSignInApiRequest(Context context, UserDetailsModel userDetailsModel) {
        AppUtility.showProgressDialog(context);

        Call<UserApiResponseModel> call = mAPIService.requestSignInApi(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.LOGIN, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json",WebServiceConstants.getLoginParameter(userDetailsModel));

        call.enqueue(new Callback<UserApiResponseModel>() {
            @Override
            public void onResponse(Call<UserApiResponseModel> call, Response<UserApiResponseModel> response) {
                AppUtility.hideProgressDialog();
                if (response!=null && response.body()!=null) {
                    EventBus.getDefault().post(new EventModel(null, response.body(), "LoginResponseFromApi", null));
                }

            }

            @Override
            public void onFailure(Call<UserApiResponseModel> call, Throwable t) {
                AppUtility.hideProgressDialog();
                AppUtility.showErrorToast(context,context.getString(R.string.poor_network_connection_error_message));
            }
        });

    }

    /**
     * Logs out on the server with the current device id and session token. As with login, any
     * parsed body is posted as LogoutResponseFromApi without checking its code.
     */
    public void onLogoutApiRequest(Context context) {
        AppUtility.showProgressDialog(context);

        Call<ResponseBaseModel> call = mAPIService.requestLogoutApi(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.LOGOUT, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json", SharedPreferenceManager.getInstance().getDeviceID(), SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getLogoutParameter());

        call.enqueue(new Callback<ResponseBaseModel>() {
            @Override
            public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                AppUtility.hideProgressDialog();
                if (response!=null && response.body()!=null) {
                    EventBus.getDefault().post(new EventModel(null, response.body(), "LogoutResponseFromApi", null));
                }

            }

            @Override
            public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                AppUtility.hideProgressDialog();
                AppUtility.showErrorToast(context,context.getString(R.string.poor_network_connection_error_message));
            }
        });
    }

    /**
     * Sends the feedback model as the request body. The posted feedbackResponse event carries the
     * submitted model, the reply and the context. The dialog is hidden only after the reply is
     * handled, and a non-2xx status shows its error body.
     */
    public void addFeedbackApiRequest(Context context, FeedbackModel feedbackModel) {
        AppUtility.showProgressDialog(context);
        Call<ResponseBaseModel> call = mAPIService.addFeedbackApi(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.ADD_FEEDBACK, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json",
                SharedPreferenceManager.getInstance().getDeviceID(), SharedPreferenceManager.getInstance().getUserSessionToken(), feedbackModel);

        call.enqueue(new Callback<ResponseBaseModel>() {
            @Override
            public void onResponse(Call<ResponseBaseModel> call, Response<ResponseBaseModel> response) {
                if (response.isSuccessful() && response.body()!=null) {
                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                    } else {
                        ResponseBaseModel model = response.body();
                        EventBus.getDefault().post(new EventModel(feedbackModel, model, "feedbackResponse", context));
                    }
                }else {
                    onAPIErrorResponse(response, context);
                }
                AppUtility.hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBaseModel> call, Throwable t) {
                AppUtility.hideProgressDialog();
                AppUtility.showErrorToast(context, context.getString(R.string.poor_network_connection_error_message));
            }
        });

    }

    /**
     * Fetches the non-preview content of an island behind a progress dialog. The body is logged as
     * JSON at error level before any check, and Gson prints "null" when there is no body. The flag
     * picks the event name: with isSubscriptionExpired true the reply is posted as
     * lockNonPreviewContents, otherwise as showNonPreviewContents, with the island id attached.
     */
    public void getNonPreviewContent(Context context, String islandID, boolean isSubscriptionExpired) {
        AppUtility.showProgressDialog(context);
        Call<WizNonPreviewContentModel> call = mAPIService.getNonPreviewContent(SharedPreferenceManager.getInstance().getApiObjApiVersion()+WebServiceConstants.NON_PREVIEW_CONTENT_ID_API, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json", SharedPreferenceManager.getInstance().getDeviceID(), SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getNonPreviewContentRequest(islandID));

        call.enqueue(new Callback<WizNonPreviewContentModel>() {
            @Override
            public void onResponse(Call<WizNonPreviewContentModel> call, Response<WizNonPreviewContentModel> response) {
                Log.e("Resp",new Gson().toJson(response.body()));

                if(response.isSuccessful() && response.body()!=null){
                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                    } else {
                        WizNonPreviewContentModel responseBody = response.body();
                        EventBus.getDefault().post(new EventModel(islandID, responseBody, isSubscriptionExpired ? "lockNonPreviewContents" : "showNonPreviewContents", context));

                    }
                } else {
                    onAPIErrorResponse(response, context);
                }
                AppUtility.hideProgressDialog();
            }

            @Override
            public void onFailure(Call<WizNonPreviewContentModel> call, Throwable t) {
                AppUtility.hideProgressDialog();
                AppUtility.showErrorToast(context, context.getString(R.string.poor_network_connection_error_message));
            }
        });
    }

    /**
     * Sends a Google Play transaction for server-side validation. The reply is posted as
     * subscriptionValidationResponse only when its body code is not 401 and it carries response
     * data. A non-2xx status shows its error body.
     */
    public void validateAndroidReceipt(Context context, TransactionDetails transactionDetails) {

        Call<ReceiptValidationModel> call = mAPIService.validateSubscription(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.VALIDATE_ANDROID_RECEIPT, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json",
                SharedPreferenceManager.getInstance().getDeviceID(), SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getValidateSubscriptionRequest(transactionDetails));

        call.enqueue(new Callback<ReceiptValidationModel>() {
            @Override
            public void onResponse(Call<ReceiptValidationModel> call, Response<ReceiptValidationModel> response) {
                Log.e("Resp",new Gson().toJson(response.body()));
                if(response.isSuccessful() && response.body()!=null){
                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                    } else {
                        ReceiptValidationModel responseBody = response.body();
                        if (responseBody != null && responseBody.getResponseData() != null) {
                            EventBus.getDefault().post(new EventModel(null, responseBody, "subscriptionValidationResponse", context));
                        }
                    }
                } else {
                    onAPIErrorResponse(response, context);
                }
                AppUtility.hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ReceiptValidationModel> call, Throwable t) {
                AppUtility.hideProgressDialog();
                AppUtility.showErrorToast(context, context.getString(R.string.poor_network_connection_error_message));
            }
        });
    }

    /**
     * Checks with the server whether the user may access islands. It uses the same service method
     * and reply model as receipt validation but different parameters, with no transaction. The
     * dialog is shown only when called from the free-preview dialog, while every callback path
     * hides it regardless of the flag.
     */
    public void validateIslandAccess(Context context, boolean isFromFreePreviewDialog){
        if(isFromFreePreviewDialog)
            AppUtility.showProgressDialog(context);

        Call<ReceiptValidationModel> call = mAPIService.validateSubscription(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.VALIDATE_ISLAND_ACCESS, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json",
                SharedPreferenceManager.getInstance().getDeviceID(), SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getValidateFreeUserRequest());

        call.enqueue(new Callback<ReceiptValidationModel>() {
            @Override
            public void onResponse(Call<ReceiptValidationModel> call, Response<ReceiptValidationModel> response) {
                if(response.isSuccessful() && response.body()!=null){
                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                    } else {
                        ReceiptValidationModel responseBody = response.body();
                        EventBus.getDefault().post(new EventModel(null, responseBody, "islandAccessSuccess", context));
                    }
                } else {
                    onAPIErrorResponse(response, context);
                }
                AppUtility.hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ReceiptValidationModel> call, Throwable t) {
                AppUtility.hideProgressDialog();
                AppUtility.showErrorToast(context, context.getString(R.string.poor_network_connection_error_message));
            }
        });
    }

    /**
     * Fetches weather for a banner's location and tracks progress on the banner's weatherStatus
     * field. The reply is cached for the island through an EventModel that bundles the banner, the
     * reply and the context.
     */
    public void getWeatherApiRequest(Context context, WizBannerMediaModel bannerMediaModel, String islandID, Realm realm) {
        // Set before enqueueing, so any read of the banner while the request runs sees
        // IN_PROGRESS.
        bannerMediaModel.weatherStatus = WizBannerMediaModel.WEATHER_STATUS.IN_PROGRESS;
        Call<ApiWeatherModel> call = mAPIService.requestWeatherApi(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.GET_WHETHER_INFO, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json",WebServiceConstants.getWeatherParameter(bannerMediaModel.getLocation()));

        call.enqueue(new Callback<ApiWeatherModel>() {
            @Override
            public void onResponse(Call<ApiWeatherModel> call, Response<ApiWeatherModel> response) {
                if (response.isSuccessful() && response.body()!=null) {
                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context);
                    } else {
                        ApiWeatherModel model = response.body();
                        // A 2xx reply can still report failure through isSuccess. That case marks
                        // the banner FAILURE and posts weatherFailureResponse. For example, a 500
                        // status or a network error only sets FAILURE, with no event.
                        if (model != null && model.isSuccess()) {
                            bannerMediaModel.weatherStatus = WizBannerMediaModel.WEATHER_STATUS.SUCCESS;
                            CachingManager.getDefaultInstance().addWeatherModel(new EventModel(bannerMediaModel, model, "weatherResponse", context), islandID, realm);

                        }else{
                            bannerMediaModel.weatherStatus = WizBannerMediaModel.WEATHER_STATUS.FAILURE;
                            EventBus.getDefault().post(new EventModel(bannerMediaModel, null, "weatherFailureResponse", context));
                        }
                    }
                } else {
                    bannerMediaModel.weatherStatus = WizBannerMediaModel.WEATHER_STATUS.FAILURE;
                }
            }

            @Override
            public void onFailure(Call<ApiWeatherModel> call, Throwable t) {
                bannerMediaModel.weatherStatus = WizBannerMediaModel.WEATHER_STATUS.FAILURE;
            }
        });

    }

    /**
     * Fetches the filter fields for one chapter and saves them to Realm. The chapter id is written
     * onto the returned list before saving, tying the stored filters to the requesting chapter.
     * Non-2xx replies and failures leave the stored filters unchanged.
     */
    public void getFilterFieldList(Context context, String chapterId, Realm realm) {
        Call<WizChapterFilterList> call = mAPIService.getFilterList(SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.CONTENT_FILTER_LIST, SharedPreferenceManager.getInstance().getXApiKeyBaseURL(), "application/json", SharedPreferenceManager.getInstance().getDeviceID(), SharedPreferenceManager.getInstance().getUserSessionToken(), WebServiceConstants.getFilterFieldList(chapterId));
        call.enqueue(new Callback<WizChapterFilterList>() {
            @Override
            public void onResponse(Call<WizChapterFilterList> call, Response<WizChapterFilterList> response) {
                if(response.isSuccessful() && response.body()!=null){
                    if (response.body().getCode() == 401) {
                        AppUtility.logoutSessionExpired(context );
                    } else {
                        WizChapterFilterList wizChapterFilterList = response.body();
                        if (wizChapterFilterList != null && wizChapterFilterList.getResponseData() != null) {
                            FilterList filterList = wizChapterFilterList.getResponseData();
                            filterList.setChapterId(chapterId);
                            CachingManager.getDefaultInstance().saveFilterFieldList(filterList, realm);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<WizChapterFilterList> call, Throwable t) {

            }
        });
    }

    /**
     * Returns the paginated content-list Call without starting it, with the caller's map sent as
     * the request parameters. The caller chooses execute() or enqueue(). A Retrofit Call can run
     * only once, so each page needs a fresh call from this method.
     */
    public Call<DownloadAPIContentResponse> getAllContentByChapterVersion(Map<String, Object> map) {
        return mAPIService.getAllContentList(
                SharedPreferenceManager.getInstance().getApiObjApiVersion() + WebServiceConstants.CONTENT_LIST_PAGINATED,
                SharedPreferenceManager.getInstance().getXApiKeyBaseURL(),
                "application/json",
                SharedPreferenceManager.getInstance().getDeviceID(),
                SharedPreferenceManager.getInstance().getUserSessionToken(),
                map);
    }
}
