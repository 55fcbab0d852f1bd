/*
 * Holds the fixed strings the app uses as analytics event names and as property keys attached to
 * those events. Screen-view names come first. Next come a start, success and fail name for each
 * server call, then tap events grouped by screen, and last the keys for event properties. The
 * class keeps no state and has no methods: callers read the static fields directly. Any report or
 * filter built on these events must therefore match each string exactly, including case, dashes
 * and spaces.
 */
package com.garlavia.constants;

/**
 * Only static fields are declared, so callers never need an instance; the implicit public
 * constructor still allows one, but that instance would carry nothing of its own.
 */
public class MixPanelEventNameConstant {

    /**
     * From here down to LEVEL_TWO_RELATED_ITEMS the fields are static but not final, so they are
     * not compile-time constants. Callers read them at run time rather than having the text
     * inlined, they cannot serve as switch case labels, and any assignment made elsewhere would
     * change the name every later event is sent under.
     */
    public static String ACCOUNT_DASH_SCREEN = "Account Dash Screen";
    public static String SIGN_IN_SCREEN = "Sign In Screen";
    public static String SIGN_UP_SCREEN = "Sign Up Screen";
    public static String FORGOT_PASSWORD_SCREEN = "Forgot Password Screen";
    /**
     * Screen names are title-case phrases that end in Screen. Changing the text changes the name
     * sent for every later view of that screen, so new events no longer match ones sent under the
     * old text.
     */
    public static String ISLAND_LIST_SCREEN = "Island List Screen";
    public static String DASHBOARD_SCREEN = "Dashboard Screen";
    public static String SEARCH_SCREEN = "Search Screen";
    public static String MAP_SCREEN = "Map Screen";
    public static String FEEDBACK_SCREEN = "Feedback Screen";
    public static String NOTIFICATION_SETTING_SCREEN = "Notification Setting Screen";
    public static String NOTIFICATION_SETTING_OPTIONS_SCREEN = "Notification Setting Options Screen";
    public static String NOTIFICATION_DETAIL_WEB_VIEW_SCREEN = "Notification Detail WebView Screen";
    public static String SINGLE_NOTIFICATION_DETAIL_SCREEN = "Single Notification Detail Screen";
    public static String FAVORITES_SCREEN = "Favorites Screen";
    public static String SETTINGS_SCREEN = "Settings Screen";
    public static String SURF_REPORTS_SCREEN = "Surfs Reports Screen";
    public static String TRIP_PLANNER_SCREEN = "Trip Planner Screen";
    public static String TRAVEL_PURCHASE_SCREEN = "Travel Purchase Screen";
    public static String EVENTS_SCREEN = "Events Screen";
    public static String DOWNLOAD_MAP_SCREEN = "Download Map Screen";
    public static String LOGOUT_SCREEN = "Logout Screen";
    public static String DINING_SCREEN = "Dining Screen";
    /**
     * The text differs from SIGHTS_SCREEN below only by the missing trailing s, and that one
     * letter is what keeps the two events separate; keep both spellings apart when editing either.
     */
    public static String SIGHTS_TYPE_SCREEN = "Sight Screen";
    public static String RESTAURANT_DETAIL_SCREEN = "Restaurant Detail Screen";
    public static String SIGHTS_SCREEN = "Sights Screen";
    public static String RELATED_ITEMS_LIST_SCREEN = "Related Item List Screen";
    public static String RELATED_ITEM_SCREEN = "Related Item Screen";
    public static String FREE_PREVIEW_DIALOG_SCREEN = "Free Preview Dialog Screen";
    public static String SORT_SCREEN = "Sort Screen";
    public static String ACTIVITY_TYPE_LIST_SCREEN = "Activity Type list Screen";
    public static String SIGHT_OVER_VIEW_RELATED_ITEM_SCREEN = "Sight Over View Related Item Screen";
    public static String CONTENT_INFO_PAPER_FOLD_SCREEN = "Content Info Paper Fold Screen";
    public static String DIRECTION_SCREEN = "Direction Screen";
    public static String ADD_TRIP_SCREEN = "Add Trip Screen";
    public static String IMAGE_ZOOM_SCREEN = "Image Zoom Screen";
    public static String RESERVATION_SCREEN = "Reservation Screen";
    public static String ADD_TO_FAVORITES_SCREEN = "Add to Favorites Screen";
    public static String ADD_TO_PLANNER_SCREEN = "Add To planner Screen";
    public static String TRACKS_SCREEN = "Tracks Screen";
    /**
     * This is the only name in this block that does not end in Screen; it is sent exactly as
     * written.
     */
    public static String LEVEL_TWO_RELATED_ITEMS = "Level 2 Related Items";
    /************************************************************************************************/
    //Api Events
    public static final String SIGN_IN_API_START = "sign-in - API Start";
    /**
     * Each server call gets three names built from its lower-case hyphenated label, a dash, and
     * then API Start, API Success or API Fail. For example, the sign-in call logs sign-in - API
     * Start when it begins and then one of the other two, so all three share the sign-in prefix
     * for grouping.
     */
    public static final String SIGN_IN_API_SUCCESS = "sign-in - API Success";
    public static final String SIGN_IN_API_FAIL = "sign-in - API Fail";
    public static final String FORGOT_PASSWORD_API_START = "forgot-password - API Start";
    public static final String FORGOT_PASSWORD_API_SUCCESS = "forgot-password - API Success";
    public static final String FORGOT_PASSWORD_API_FAIL = "forgot-password - API Fail";
    public static final String SIGN_UP_API_START = "sign-up - API Start";
    public static final String SIGN_UP_API_SUCCESS = "sign-up - API Success";
    public static final String SIGN_UP_API_FAIL = "sign-up - API Fail";
    /**
     * All thirteen operations in this block follow the same three-name pattern, so a new call
     * should add all three names under one shared label to keep the set complete.
     */
    public static final String ISLAND_LIST_REQUEST_API_START = "island-list-request - API Start";
    public static final String ISLAND_LIST_REQUEST_API_SUCCESS = "island-list-request - API Success";
    public static final String ISLAND_LIST_REQUEST_API_FAIL = "island-list-request - API Fail";
    public static final String DEVICE_REGISTERED_API_START = "device-registered - API Start";
    public static final String DEVICE_REGISTERED_API_SUCCESS = "device-registered - API Success";
    public static final String DEVICE_REGISTERED_API_FAIL = "device-registered - API Fail";
    public static final String WEATHER_API_START = "weather - API Start";
    public static final String WEATHER_API_SUCCESS = "weather - API Success";
    public static final String WEATHER_API_FAIL = "weather - API Fail";
    public static final String NOTIFICATION_HISTORY_API_START = "notification-history - API Start";
    public static final String NOTIFICATION_HISTORY_API_SUCCESS = "notification-history - API Success";
    public static final String NOTIFICATION_HISTORY_API_FAIL = "notification-history - API Fail";
    public static final String UPDATE_DEVICE_LOCATION_API_START = "update-device-location - API Start";
    public static final String UPDATE_DEVICE_LOCATION_API_SUCCESS = "update-device-location - API Success";
    public static final String UPDATE_DEVICE_LOCATION_API_FAIL = "update-device-location - API Fail";
    public static final String CHAPTER_LIST_REQUEST_API_START = "chapter-list-request - API Start";
    public static final String CHAPTER_LIST_REQUEST_API_SUCCESS = "chapter-list-request - API Success";
    public static final String CHAPTER_LIST_REQUEST_API_FAIL = "chapter-list-request - API Fail";
    public static final String CONTENT_LIST_REQUEST_API_START = "content-list-request - API Start";
    public static final String CONTENT_LIST_REQUEST_API_SUCCESS = "content-list-request - API Success";
    public static final String CONTENT_LIST_REQUEST_API_FAIL = "content-list-request - API Fail";
    public static final String CONTENT_FILTER_LIST_API_START = "content-filter-list - API Start";
    public static final String CONTENT_FILTER_LIST_API_SUCCESS = "content-filter-list - API Success";
    public static final String CONTENT_FILTER_LIST_API_FAIL = "content-filter-list - API Fail";
    public static final String LOGOUT_API_START = "logout - API Start";
    public static final String LOGOUT_API_SUCCESS = "logout - API Success";
    public static final String LOGOUT_API_FAIL = "logout - API Fail";
    public static final String FEEDBACK_REQUEST_API_START = "feedback-request - API Start";
    public static final String FEEDBACK_REQUEST_API_SUCCESS = "feedback-request - API Success";
    public static final String FEEDBACK_REQUEST_API_FAIL = "feedback-request - API Fail";
    /**********************************************************************************************/
    //Login/SignUp Sign In Screen Event Name
    public static final String FORGOT_PASSWORD_TAP = "Forgot Password - Tap";
    /**
     * Tap events here and in most later sections end with - Tap, which keeps them apart from the
     * screen-view names above that end in Screen.
     */
    public static final String SIGN_IN_TAP = "Sign In - Tap";
    public static final String SIGN_UP_TAP = "Sign Up - Tap";
    /**********************************************************************************************/
    //Navigation Drawer Event Name
    public static final String NAVIGATION_DRAWER_DOWNLOAD_MAP_TAP = "Navigation Drawer Download Map - Tap";
    public static final String NAVIGATION_DRAWER_EVENTS_TAP = "Navigation Drawer Events - Tap";
    public static final String NAVIGATION_DRAWER_FAVORITES_TAP = "Navigation Drawer Favorites - Tap";
    /**
     * Its text names no drawer entry, so it stays distinct from every item-specific drawer tap
     * around it.
     */
    public static final String NAVIGATION_DRAWER_TAP = "Navigation Drawer - Tap";
    public static final String NAVIGATION_DRAWER_ISLAND_TITLE_TAP = "Navigation Drawer Island Title - Tap";
    public static final String NAVIGATION_DRAWER_FEEDBACK_TAP = "Navigation Drawer Feedback - Tap";
    public static final String NAVIGATION_DRAWER_NOTIFICATION_TAP = "Navigation Drawer Notification - Tap";
    public static final String NAVIGATION_DRAWER_SETTINGS_TAP = "Navigation Drawer Settings - Tap";
    public static final String NAVIGATION_DRAWER_SURF_REPORT_TAP = "Navigation Drawer Surf Report - Tap";
    public static final String NAVIGATION_DRAWER_TRIP_PLANNER_TAP = "Navigation Drawer Trip Planner - Tap";
    public static final String NAVIGATION_DRAWER_TRAVEL_PURCHASE_TAP = "Navigation Drawer Travel Purchase - Tap";
    public static final String NAVIGATION_DRAWER_LOGOUT_TAP = "Navigation Drawer Logout - Tap";
    /**
     * The text reads Select Island - Tap and does not echo the constant name, so a search of sent
     * events for Island Tap will not find it.
     */
    public static final String ISLAND_TAP = "Select Island - Tap";
    /**
     * The yes and no answers of the logout dialog get separate names, so the chosen answer is
     * carried by the event name itself rather than by a property.
     */
    public static final String LOGOUT_DIALOG_YES_TAP = "Logout Dialog Yes - Tap";
    public static final String LOGOUT_DIALOG_NO_TAP = "Logout Dialog No - Tap";
    public static final String DOWNLOAD_MAPS_TAP = "Download Maps - Taps";
    /**********************************************************************************************/
    //Island Home Event Name
    public static final String ISLAND_HOME_SCREEN = "Island Home Screen";
    /**
     * ISLAND_HOME_SCREEN above is final, unlike the screen block at the top, so its text is
     * inlined into callers at compile time; changing it needs those callers rebuilt before they
     * send the new text.
     */
    public static final String HOME_SCREEN_MAP_TAP = "Home Screen Map Icon - Tap";
    public static final String HOME_SCREEN_SEARCH_TAP = "Home Screen Search - Tap";
    public static final String NAVIGATION_HOME_TAP = "Navigation Home Icon - Tap";
    public static final String HOME_SCREEN_CHAPTER_TAP = "Home screen Chapter - Tap";
    public static final String FEEDBACK_CATEGORY_SELECTION_TAP = "Feedback Category Selection - Tap";
    /**********************************************************************************************/
    //Chapter Screen Event Name
    public static final String CHAPTER_SCREEN_MAP_ICON_TAP = "Chapter Screen Map Icon - Tap";
    public static final String CHAPTER_SCREEN_SEARCH_TAP = "Chapter Screen Search Icon - Tap";
    public static final String CHAPTER_SCREEN_SORT_TAP = "Chapter Screen Sort - Tap";
    public static final String CHAPTER_SCREEN_FILTER_TAP = "Chapter Screen Filter - Tap";
    public static final String CHAPTER_SCREEN_BACK_ICON_TAP = "Chapter Screen Back Icon - Tap";
    /**
     * This and the next constant use lower-case snake_case text instead of the spaced - Tap form
     * of their neighbours; the text goes out as written, so anything matching on it must use that
     * form.
     */
    public static final String CHAPTER_SCREEN_BANNER_TAP = "chapter_screen_banner_tap";
    public static final String CHAPTER_SCREEN_DROP_DOWN_TAP = "chapter_screen_drop_down_tap";
    /**********************************************************************************************/
    //Island Chapter Content Event Name
    public static final String ISLAND_CONTENT_SCREEN = "Island Content Screen";
    /**
     * Some content taps in this section end in Tap with no dash before it, so a match on the - Tap
     * suffix alone misses them.
     */
    public static final String ISLAND_CHAPTER_SCREEN_CONTENT_TAP = "Island Chapter Screen Content Tap";
    public static final String ISLAND_CHAPTER_SCREEN_READ_MORE_TAP = "Island Chapter Screen - Read More Tap";
    public static final String ISLAND_CONTENT_SCREEN_READ_MORE_TAP = "Island Content Screen Read More Tap";
    public static final String RELATED_ITEMS_SELECTION_TAP = "Island Content Screen Related Items Tap";
    /**********************************************************************************************/
    //Content Info screen Event Name
    public static final String CONTENT_INFO_MAIL_TAP = "Content Mail - Tap";
    public static final String CONTENT_PHONE_NUMBER_TAP = "Content Phone Number - Tap";
    public static final String CONTENT_LINK_TAP = "Content link - Tap";
    public static final String CONTENT_EXTERNAL_LINK_TAP = "Content External link - Tap";
    /**
     * Each content menu entry has its own name starting with Content Menu, so the entry chosen can
     * be read from the event name alone.
     */
    public static final String CONTENT_MENU_TAP = "Content Menu - Tap";
    public static final String CONTENT_MENU_FEEDBACK_TAP = "Content Menu Feedback - Tap";
    public static final String CONTENT_MENU_MAP_TAP = "Content Menu Map - Tap";
    public static final String CONTENT_MENU_TRACKS_TAP = "Content Menu Tracks - Tap";
    public static final String CONTENT_MENU_ADD_TO_FAVORITES_TAP = "Content Menu Add to Favorites - Tap";
    public static final String CONTENT_MENU_REMOVE_FROM_FAVORITES_TAP = "Content Menu Remove From Favorites - Tap";
    public static final String CONTENT_MENU_ADD_TO_PLANNER_TAP = "Content Menu Add to Planner - Tap";
    public static final String CONTENT_MENU_RESERVATION_TAP = "Content Menu Reservation - Tap";
    public static final String CONTENT_MENU_DIRECTIONS_TAP = "Content Menu Directions - Tap";
    public static final String CONTENT_MENU_HOME_TAP = "Content Menu - Tap";
    public static final String CONTENT_MAP_ICON_TAP = "Content Map Icon - Tap";
    public static final String CONTENT_BANNER_TAP = "Content Banner - Tap";
    /**********************************************************************************************/
    //Content Info Related Items Tap
    public static final String SIGHTS_CONTENT_BANNER_TAP = "Sights Content Banner - Tap";
    /**
     * Sights and restaurant taps use their own prefixes rather than the generic Content prefix
     * above, so similar actions such as banner or link taps on these screens produce separate
     * event names.
     */
    public static final String SIGHTS_CONTENT_READ_MORE_TAP = "Sights Content Read More - Tap";
    public static final String SIGHTS_CONTENT_RELATED_ITEMS_TAP = "Sights Content Related Items - Tap";
    public static final String RESTAURANT_INFO_LINK_TAP = "Restaurant Info Link - Tap";
    public static final String RESTAURANT_INFO_PHONE_NUMBER_TAP = "Restaurant Info Phone Number - Tap";
    public static final String RESTAURANT_BACK_ICON_TAP = "Restaurant Back Icon - Tap";
    public static final String RESTAURANT_REVIEW_TAP = "Restaurant Review - Tap";
    /**********************************************************************************************/
    //Favorites Filter Dialog Screen
    public static final String FAVORITES_FILTER_TAP = "Favorites Filter - Tap";
    /**
     * Favorites filter actions carry the Favorites prefix, which keeps them apart from the chapter
     * filter's Filter Apply and Filter Clear names below.
     */
    public static final String FAVORITES_FILTER_CLEAR_TAP = "Favorites Filter Clear - Tap";
    public static final String FAVORITES_FILTER_APPLY_TAP = "Favorites Filter Apply - Tap";
    public static final String FAVORITES_ROW_TAP = "Favorites Row - Tap";

    //Chapter Filter Dialog Screen Tap
    public static final String FILTER_APPLY_TAP = "Filter Apply - Tap";
    public static final String FILTER_CLEAR_TAP = "Filter Clear - Tap";
    /**********************************************************************************************/
    //Trip Planner Event Name
    public static final String TRIP_PLANNER_SCREEN_ROW_SELECTION_TAP = "Trip Planner Screen Row Selection - Tap";
    /**
     * Row, delete and create taps on the trip planner list each have their own name sharing the
     * Trip Planner Screen prefix, so they group together.
     */
    public static final String TRIP_PLANNER_SCREEN_DELETE_ICON_TAP = "Trip Planner Screen Delete Icon - Tap";
    public static final String TRIP_PLANNER_SCREEN_CREATE_ICON_TAP = "Trip Planner Screen Create Icon - Tap";

    //Filter Screen
    public static final String FILTER_SCREEN_BACK_ICON_TAP = "filter_screen_back_icon_tap";

    //island list banner and price amount tap
    public static final String ISLAND_BANNER_IMAGE_TAP = "island_banner_image_tap";
    /**
     * The island banner and price taps use snake_case text like the chapter banner and drop-down
     * taps, not the - Tap form.
     */
    public static final String ISLAND_PRICE_TAP = "island_price_tap";

    //Map Event name
    public static final String MAP_SCREEN_BACK_ICON_TAP = "map_screen_back_icon_tap";
    /**
     * Both map taps here are snake_case too, while the map pop-up tap further down uses the spaced
     * - Tap form, so map events appear in two formats.
     */
    public static final String MAP_SCREEN_LOCATION_TAP = "map_screen_location_tap";

    //Add Trip Date or Time
    public static final String TRIP_PLANNER_ADD_DATE_TAP = "Trip Planner Add Date - Tap";
    /**
     * The date, time, add and cancel taps for adding a trip each have their own name under the
     * Trip Planner prefix, so every step is a separate event.
     */
    public static final String TRIP_PLANNER_ADD_TIME_TAP = "Trip Planner Add Time - Tap";
    public static final String TRIP_PLANNER_ADD_TAP = "Trip Planner Add - Tap";
    public static final String TRIP_PLANNER_CANCEL_TAP = "Trip Planner Cancel - Tap";

    //Feedback
    public static final String FEEDBACK_SUBMIT_TAP = "Feedback Submit - Tap";

    //Setting notification
    public static final String NOTIFICATION_RECEIVE_SETTINGS_TAP = "Notification Receive Settings - Tap";
    /**
     * Notification settings, row, title and ok taps share the Notification prefix; the ok text
     * uses a lower-case ok.
     */
    public static final String NOTIFICATION_ROW_TAP = "Notification Row - Tap";
    public static final String NOTIFICATION_TITLE_TAP = "Notification Title - Tap";
    public static final String NOTIFICATION_OK_TAP = "Notification ok - Tap";

    //Sort
    public static final String SORT_BY_COST_TAP = "Sort by Cost - Tap";
    /**
     * Each sort order has its own event name, so the chosen order is carried by the name; COST_KEY
     * and ALPHABETIC_KEY below hold matching words.
     */
    public static final String SORT_BY_DISTANCE_TAP = "Sort by Distance - Tap";
    public static final String SORT_BY_ALPHABETIC_TAP = "Sort by Alphabetically - Tap";

    /**
     * These direction-screen taps and the map pop-up tap sit outside any labelled section but
     * follow the same - Tap form.
     */
    public static final String DIRECTION_SCREEN_TABS_TAP = "Direction Screen Tabs - Tap";
    public static final String DIRECTION_SCREEN_BACK_ICON_TAP = "Direction Screen Back Icon - Tap";
    public static final String DIRECTION_SCREEN_MY_LOCATION_ICON_TAP = "Direction Screen My Location Icon - Tap";
    public static final String MAP_SCREEN_POP_WINDOW_TAP = "Map Screen Pop Window - Tap";

    //Content Info Parameters key
    public static final String CONTENT_MAIL_KEY = "restaurantMail";
    /**
     * From here on the strings are property keys, not event names: they name values attached to an
     * event. Most of them use camelCase, so any consumer has to read them with exactly the same
     * spelling.
     */
    public static final String CONTENT_PHONE_NUMBER_KEY = "contentPhoneNumber";
    public static final String CONTENT_EXTERNAL_LINK_KEY = "externalURLlink";
    public static final String CONTENT_LINK_KEY = "contentLink";
    /**
     * Location and distance coordinates each take separate latitude and longitude keys, so a point
     * is sent as two properties rather than one combined value.
     */
    public static final String LOCATION_LATITUDE_KEY = "locationLatitude";
    public static final String LOCATION_LONGITUDE_KEY = "locationLongitude";
    public static final String CURRENT_LOCATION_KEY = "currentLocation";
    public static final String DISTANCE_LATITUDE_KEY = "distanceLatitude";
    public static final String DISTANCE_LONGITUDE_KEY = "distanceLongitude";
    public static final String RESTAURANT_INFO_PHONE_NUMBER_KEY = "restaurantInfoPhoneNumber";
    public static final String RESTAURANT_INFO_KEY = "restaurantInfo";
    public static final String RESTAURANT_REVIEW_KEY = "restaurantReview";
    /**
     * The track file name and the download region each get their own key, sent as plain camelCase
     * words.
     */
    public static final String GPX_FILE_NAME_KEY = "gpxFileName";
    public static final String DOWNLOAD_REGION_KEY = "downloadRegion";
    public static final String CATEGORY_KEY = "category";
    /**
     * ALPHABETIC_KEY and COST_KEY hold capitalised single words instead of camelCase names; they
     * are used exactly as written.
     */
    public static final String ALPHABETIC_KEY = "Alphabetic";
    public static final String COST_KEY = "Cost";
    public static final String LOCATION_KEY = "location";
    public static final String TRIP_PLANNER_ID_KEY = "tripPlannerID";
    /**
     * The notification id, receive status and title keys share the notification prefix, so the
     * properties sent with notification taps group together.
     */
    public static final String NOTIFICATION_ID_KEY = "notificationID";
    public static final String NOTIFICATION_RECEIVE_STATUS_KEY = "notificationReceiveStatus";
    public static final String NOTIFICATION_TITLE_KEY = "notificationTitle";
    public static final String DIRECTION_SCREEN_TABS_VALUE_KEY = "directionScreenTabsValue";

    //Content Template Parameters key
    public static String ISLAND_NAME_KEY = "islandName";
    /**
     * This block mixes static keys with static final ones. Only the final ones, such as
     * USER_TYPE_KEY and TOKEN_KEY, are compile-time constants inlined by callers; the rest are
     * read at run time.
     */
    public static String ISLAND_ID_KEY = "islandID";
    public static String USER_LOGIN_EMAIL_KEY = "emailID";
    public static String USER_FIRST_NAME_KEY = "firstName";
    public static String USER_LAST_NAME_KEY = "lastName";
    public static final String USER_TYPE_KEY = "userType";
    public static final String TOKEN_KEY = "token";
    public static String USER_ID_KEY = "userID";
    public static String ISLAND_DETAIL_ID_KEY = "islandDetailID";
    public static String ISLAND_DETAIL_NAME_KEY = "islandDetailName";
    public static String TRIP_ID_KEY = "tripID";
    public static String IMAGE_URL_KEY = "imageUrl";
    public static String FEEDBACK_TITILE_KEY = "feedback_title";
    /**
     * Chapter id, type and name are three separate keys, so a chapter is described by up to three
     * properties rather than one.
     */
    public static String CHAPTER_ID_KEY = "chapterID";
    public static String CHAPTER_TYPE_KEY = "chapterType";
    public static String CHAPTER_NAME_KEY = "chapterName";
    public static String CONTENT_ID_KEY = "contentID";
    public static String CONTENT_TITLE = "contentTitle";
    /**
     * The parent content id key sits beside CONTENT_ID_KEY, letting an event name both an item and
     * the content it belongs to through two separate properties.
     */
    public static String PARENT_CONTENT_ID_KEY = "parentContentID";
    public static String CONTENT_NAME_KEY = "contentName";
    public static String DEVICE_ID_KEY = "deviceID";
    public static String CONTENT_TITLE_KEY = "chapterName";
    public static String APPLIED_KEY_COST_KEY = "appliedKeyCost";
    public static String APPLIED_KEY_DISTANCE_KEY = "appliedKeyDistance";
    /**
     * The related item id goes under its own key, separate from the content id keys above.
     */
    public static String RELATED_ITEM_ID_KEY = "relatedItemID";
    public static String CONTENT_DATE_KEY = "contentDate";
    public static String TRIP_PLANNER_TEXT_KEY = "tripPlannerText";
    public static String CHAPTER_TIME_KEY = "contentTime";
    public static String SELECTED_OPTION_VALUE_KEY = " selected option value";
    public static String SELECTED_OPTION_COMMENT_KEY = "selected_option_comment";
    public static String TRACK_LOCATION_VALUE_KEY = "track_location_value";
    /**
     * Keys near the end switch between snake_case and text containing spaces; each is sent as
     * written, so matching must include any spaces and underscores.
     */
    public static String NOTIFICATION_URL_KEY = "notification url";
    public static String NOTIFICATION_DESCRIPTION = "notification description";
    /**
     * Subject keys use two styles, snake_case for the value and camelCase for the comment, so each
     * has to be read under its own exact spelling.
     */
    public static String SUBJECT_VALUE_KEY = "subject_value";
    public static String SUBJECT_COMMENT_KEY = "subjectComment";
}
