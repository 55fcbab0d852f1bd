package com.garlavia.constants;

/**
 * App-wide keys and fixed texts.
 */
public class AppConstant {

    // Intent extra and argument keys
    public static final String ISLAND_ID_KEY = "island_id";
    public static final String CHAPTER_ID_KEY = "chapter_id";
    public static final String CHAPTER_TYPE_KEY = "chapter_type";
    public static final String PUSH_KEY = "from_push";
    public static final String LOCTION_UPDATE = "location_update";

    // Keys of a push message's data; GCM_URL also carries its title on to the notifications screen
    public static final String MESSAGE = "message";
    public static final String ISLANDID_PUSH_KEY = "islandID";
    public static final String GCM_URL = "url";
    public static final String PUSH_TYPE = "type";

    /**
     * Day name, the key of a day in a content's opening hours (e.g. "Monday").
     */
    public static final String CURRENT_DAY_FORMAT = "EEEE";
    /**
     * Clock time as opening hours give it (e.g. "9:00 AM").
     */
    public static final String CURRENT_TIME_FORMAT = "h:mm a";

    public static final String OPEN_NOW = "Open Now";
    public static final String CLOSED_NOW = "Closed Now";
    public static final String TODAY = "Today";
    public static final String YESTERDAY = "Yesterday";
    public static final String READ_MORE = "Read More";
    public static final String READ_LESS = "Read Less";

    /**
     * Folder under the cache directory that holds downloaded GPX tracks.
     */
    public static final String DIRECTORY_PATH = "/GPX";

    /**
     * Minimum time between location updates, in milliseconds.
     */
    public static final long LOCATION_SECONDS = 60 * 1000;

    public static final String ON_MAP_DOWNLOAD_REQUEST = "The island's content and its offline map will now be downloaded. Please stay connected until the download is complete.";

    /**
     * Chapter picked last in a chapter spinner; a favourite made next records this chapter.
     */
    public static String selectedChapterId;

    /**
     * What a map screen shows. Intents carry the ordinal, so the order must not change.
     */
    public enum MAP_VIEW_TYPE {
        CONTENT_WITH_BUBBLE,
        CONTENT_ARRAY_WITH_BUBBLE,
        GPX_TRACK,
        LOCATION_ARRAY,
        SIGHT_OVER_RELATED_ITEM,
        NONE
    }

    /**
     * The bubble a map pin opens. Intents carry the ordinal, so the order must not change.
     */
    public enum MAP_POPUP_BUBBLE_TYPE {
        SINGLE_LINE_TYPE,
        CONTENT_DETAIL_TYPE,
        NONE
    }
}
