/*
 * Declares the backend endpoints as a Retrofit interface: every method sends a POST to the URL
 * passed in by the caller and returns an unexecuted Call, so nothing goes out until the caller
 * runs execute or enqueue, and the body is converted to the declared model type. Requests fall
 * into tiers by header: bootstrap and account calls carry only the x-api-key, while per-user calls
 * also send device-id and session-token. Retrofit leaves out any @Header whose argument is null,
 * so a missing session token drops that header rather than failing the call.
 */
package com.garlavia.managers.api;

import com.garlavia.Models.ChildChapterDetail;
import com.garlavia.Models.DownloadAPIContentResponse;
import com.garlavia.Models.ResponseBaseModel;
import com.garlavia.Models.SubscriptionModel;
import com.garlavia.Models.account.user.SignUpRequest;
import com.garlavia.Models.account.user.UserApiResponseModel;
import com.garlavia.Models.account.user.forgotpassword.ForgotPasswordResponse;
import com.garlavia.Models.chapters.APIChapterListModel;
import com.garlavia.Models.chapters.WizChapterFilterList;
import com.garlavia.Models.config.ConfigResponseModel;
import com.garlavia.Models.content.APIContentModelList;
import com.garlavia.Models.content.WizNonPreviewContentModel;
import com.garlavia.Models.content.WizSingleContentModelList;
import com.garlavia.Models.feedback.FeedbackModel;
import com.garlavia.Models.island.APIIslandModelList;
import com.garlavia.Models.map.MapVersionResponseModel;
import com.garlavia.Models.notification.NotificationListModel;
import com.garlavia.Models.notification.NotificationSettingModel;
import com.garlavia.Models.registerdevice.DeviceRegisterModel;
import com.garlavia.Models.subscription.ReceiptValidationModel;
import com.garlavia.Models.weather.ApiWeatherModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Methods to make API calls using retrofit by pass in the argument to return the instance of {@link Call} response
 */
public interface APIService {

    @POST
    Call<MapVersionResponseModel> getIslandMapVersion(@Url String url, @Header("Content-Type") String content, @Body Map<String, Object> params);

    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<DeviceRegisterModel> getDeviceRegistered(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Body Map<String, Object> params);

    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<ConfigResponseModel> getConfigResponse(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Body Map<String, Object> params);

    /**
     * Session-bound calls like this one pass device-id and session-token as method arguments, so
     * the caller must read the current session before building the Call.
     */
    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<APIContentModelList> getContentList(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> params);

    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<DownloadAPIContentResponse> getAllContentList(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> params);

    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<ResponseBaseModel> getDeviceLocationUpdated(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> params);

    /**
     * Unlike its neighbours, sends no x-api-key and takes no Content-Type argument, so only the
     * static headers plus device-id and session-token accompany the body.
     */
    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<WizSingleContentModelList> getContentDetailList(@Url String url, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> params);

    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<APIIslandModelList> getIslandList(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> params);

    /**
     * Takes no device or session headers, so the payment details are sent with only the API key
     * and the content type.
     */
    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<SubscriptionModel> sendPaymentDetails(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Body Map<String, Object> params);

    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<WizNonPreviewContentModel> getNonPreviewContent(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> body);

    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<ReceiptValidationModel> validateSubscription(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> body);

    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<ApiWeatherModel> requestWeatherApi(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Body Map<String, Object> params);

    /**
     * Sign-in precedes any session, so it sends no device-id or session-token; the response model
     * is shared with sign-up.
     */
    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<UserApiResponseModel> requestSignInApi(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Body Map<String, Object> params);

    /**
     * The body is a typed SignUpRequest rather than a Map, so its JSON field names come from that
     * class and the converter, not from map keys chosen by the caller.
     */
    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<UserApiResponseModel> requestSignUpApi(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Body SignUpRequest params);

    /**
     * Logout must still carry the current session-token and device-id, so it has to be issued
     * before the stored session is cleared.
     */
    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<ResponseBaseModel> requestLogoutApi(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> params);

    /**
     * Posts a FeedbackModel object as the body; like sign-up, its serialized form is fixed by the
     * model class.
     */
    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<ResponseBaseModel> addFeedbackApi(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body FeedbackModel feedbackModel);

    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<ForgotPasswordResponse> requestForgotPasswordApi(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Body Map<String, Object> params);

    /**
     * Has no Content-Type argument, so only the static application/json value is sent, alongside
     * the key and session headers.
     */
    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<APIChapterListModel> getChapterList(@Url String url, @Header("x-api-key") String xApiKey, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> params);

    /**
     * The mHeaderValue argument fills the Content-Type header, playing the same role the content
     * argument plays elsewhere.
     */
    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<ChildChapterDetail> getchildChapter(@Url String url,@Header("x-api-key") String xApiKey, @Header("Content-Type") String mHeaderValue, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> params);

    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<NotificationSettingModel> getNotificationSetting(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> params);

    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<NotificationListModel> getNotificationList(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> params);

    /**
     * Follows the full session pattern: static headers, key, content type, device-id and
     * session-token, with the filter criteria carried in the map body.
     */
    @Headers({"User-Agent: Mobile-Android", "Content-Type:application/json"})
    @POST
    Call<WizChapterFilterList> getFilterList(@Url String url, @Header("x-api-key") String xApiKey, @Header("Content-Type") String content, @Header("device-id") String deviceId, @Header("session-token") String sessionToken, @Body Map<String, Object> params);
}
