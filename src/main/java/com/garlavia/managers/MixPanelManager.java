package com.garlavia.managers;

import android.content.Context;
import android.text.TextUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;

import java.util.Map;

/**
 * Manager to hold the mixpanel instance and track events into Mixpanel
 */
public class MixPanelManager {

    /**
     * The token is passed to MixpanelAPI.getInstance, which keeps one Mixpanel instance per token.
     */
    public static final String MIX_PANEL_TOKEN = "YOUR_MIXPANEL_TOKEN";
    private static MixPanelManager instance;
    private MixpanelAPI mixpanelAPI;
    /**
     * isAliasSet stays false until alias() runs and is cleared by reset(); isPushTokenSent stops
     * the push token from being sent twice.
     */
    private boolean isAliasSet = false, isPushTokenSent;
    private String userID;

    /**
     * Constructor for mix panel manager
     *
     * @param context required to get Mixpanel instance
     */
    private MixPanelManager(Context context) {
        mixpanelAPI = MixpanelAPI.getInstance(context, MIX_PANEL_TOKEN);
    }

    /**
     * Singleton method to provide MixPanelManager instance
     *
     * @param context required to get initial mixPanel instance
     * @return Mixpanel instance to track events
     */
    public static MixPanelManager getInstance(Context context) {
        // Built on the first call only; later calls ignore their context argument.
        if (instance == null) {
            instance = new MixPanelManager(context);
        }
        return instance;
    }

    /**
     * Track event for the given event name and map of properties
     *
     * @param eventName name of the event to track
     * @param map       map of properties for the event
     */
    public void track(String eventName, Map<String, Object> map) {
        // Profile fields are written into the caller's map, so the map must be mutable and is
        // changed in place.
        if (SharedPreferenceManager.getInstance() != null && map != null) {
            map.put(MixPanelEventNameConstant.USER_LOGIN_EMAIL_KEY, SharedPreferenceManager.getInstance().getEmailId());
            map.put(MixPanelEventNameConstant.USER_FIRST_NAME_KEY, SharedPreferenceManager.getInstance().getFirstName());
            map.put(MixPanelEventNameConstant.USER_LAST_NAME_KEY, SharedPreferenceManager.getInstance().getLastName());
            map.put(MixPanelEventNameConstant.ISLAND_ID_KEY, SharedPreferenceManager.getInstance().getClickedIslandId());
            map.put(MixPanelEventNameConstant.ISLAND_NAME_KEY, SharedPreferenceManager.getInstance().getClickedIslandName());
        }
        // Once aliased, every event re-identifies the user and retries the push token if an
        // earlier attempt found none.
        if (isAliasSet) {
            mixpanelAPI.identify(userID); //identify the user with his id
            if (!isPushTokenSent) {
                sendPushRegistrationToken();
            }
        }
        // A null map tracks the bare event. A non-null map stays empty only when
        // SharedPreferenceManager has no instance, and then the event is not sent.
        if (map == null) {
            mixpanelAPI.track(eventName);
        } else {
            if (map.size() > 0) {
                mixpanelAPI.trackMap(eventName, map); //Track the event with the given name and properties
            }
        }
    }

    /**
     * Map of super properties to track with every event
     *
     * @param map properties to pass with every event
     */
    public void registerSuperProperties(Map<String, Object> map) {

        mixpanelAPI.registerSuperPropertiesMap(map);//set super properties

    }

    /**
     * Setter method for the aliasID
     *
     * @param id unique key
     */
    public void alias(String id) {

        //This prevents setting of alias method two times;
        if (isAliasSet) {
            return;
        }

        // The flag is set first, so a repeated call returns early even while this call is still
        // running.
        isAliasSet = true;

        userID = id;
        // A null original links the id to the current distinct id.
        mixpanelAPI.alias(id, null);
        // Must identify the user both on event and on people
        mixpanelAPI.getPeople().identify(mixpanelAPI.getDistinctId());

        // Runs after the people profile is identified, so the token attaches to that profile.
        sendPushRegistrationToken();
    }

    /**
     * On User logged into the device we need to save the push token in mixpanel.
     */
    private void sendPushRegistrationToken() {

        if (isPushTokenSent) {
            return;
        }

        // Sent only when non-empty; otherwise the flag stays false and track() tries again.
        if (SharedPreferenceManager.getInstance().getPushToken() != null && !TextUtils.isEmpty(SharedPreferenceManager.getInstance().getPushToken())) {
            mixpanelAPI.getPeople().setPushRegistrationId(SharedPreferenceManager.getInstance().getPushToken());
            isPushTokenSent = true;
        }
    }

    /**
     * Reset method to reset the mixpanel instance
     */
    public void reset() {
        // Lets alias() run again for the next user; userID keeps its old value until then.
        isAliasSet = false;
        isPushTokenSent = false;
        mixpanelAPI.reset();
    }

    /**
     * Set properties for the user profile
     *
     * @param peopleProperties to be set for user profile
     */
    public void setPeopleProperties(Map<String, Object> peopleProperties) {
        mixpanelAPI.getPeople().setMap(peopleProperties);
    }
}
