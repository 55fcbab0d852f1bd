/*
 * Turns the island name saved as the app theme in SharedPreferenceManager into per-island Android
 * style, color and drawable resource ids, a GPX asset path, an SKBoundingBox for the map, or the
 * text of a JSON asset. Each method reads the theme afresh from the singleton on every call and
 * caches nothing, so a newly saved theme applies on the next call. The switches match "OAHU",
 * "BIGISLAND", "KAUAI" and "MAUI" exactly and case-sensitively. A missing singleton, a null or
 * blank theme, or any other value falls back to the Maui resources. AssetJSONFile is the
 * exception: it returns text only for "KAUAI REVEALED" and null otherwise.
 */
package com.garlavia.constants;

import android.content.Context;
import android.content.res.AssetManager;

import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.SKBoundingBox;
import com.garlavia.R;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holds only static lookup methods and no fields, so there is no instance state to set up before
 * calling them.
 */
public class WizThemeConstant {

    /**
     * Returns an R.style id suitable for applying as a theme. For example, a stored "KAUAI" yields
     * R.style.KauaiTheme, while "kauai" or "LANAI" reach the default branch and yield
     * R.style.MauiTheme, because a String switch compares with equals.
     */
    public static int getThemeResource() {

        // getInstance() is checked before getAppTheme() is called on it, so a missing singleton is
        // treated the same as having no saved theme instead of throwing.
        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        // A theme of "   " trims to length 0 and takes the else branch. The switch below still
        // compares the untrimmed value, so " OAHU" with a leading space falls to the default.
        if (appTheme != null && appTheme.trim().length() > 0) {

            // A switch on a null String throws NullPointerException, which is why the null test
            // above must stay in front of it.
            switch (appTheme) {
                case "OAHU":
                    return R.style.OahuTheme;

                case "BIGISLAND":
                    return R.style.BigIslandTheme;

                case "KAUAI":
                    return R.style.KauaiTheme;

                // Sharing the MAUI label with default means any unrecognised island name resolves
                // to the Maui style rather than failing.
                case "MAUI":
                default:
                    return R.style.MauiTheme;
            }
        } else {
            // Covers a null or blank theme and returns the same style as the default branch, so
            // every path returns a valid style id.
            return R.style.MauiTheme;
        }
    }

    /**
     * Dialog counterpart of getThemeResource with the same branching and fallback. A new island
     * must be added to both methods to keep activity and dialog styling consistent.
     */
    public static int getDailogThemeResource() {

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    return R.style.oahuDialogTheme;

                case "BIGISLAND":
                    return R.style.bigislandDialogTheme;

                case "KAUAI":
                    return R.style.kauaiDialogTheme;

                case "MAUI":
                default:
                    return R.style.mauiDialogTheme;

            }
        } else {
            return R.style.mauiDialogTheme;
        }
    }

    /**
     * Returns a relative path under the "GPXTracks/" folder whose file name contains spaces, for
     * example "GPXTracks/Big Island Trails.GPX" for BIGISLAND. Only the string is built here; the
     * file's existence is not checked.
     */
    public static String getGPXFileNameForSelectedIsland() {

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    return "GPXTracks/Oahu Trails.GPX";

                case "BIGISLAND":
                    return "GPXTracks/Big Island Trails.GPX";

                case "KAUAI":
                    return "GPXTracks/Kauai Trails.GPX";

                case "MAUI":
                default:
                    return "GPXTracks/Maui Trails.GPX";

            }
        } else {
            return "GPXTracks/Maui Trails.GPX";
        }
    }

    /**
     * Starts from the Maui value and overwrites it only inside the switch, so a null or blank
     * theme keeps R.color.Maui_primarydark. The result is a color resource id, not an ARGB value,
     * and callers must resolve it through Resources before drawing.
     */
    public static int getThemeColor() {
        int color=R.color.Maui_primarydark;

        String appTheme =(SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if(appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    color = R.color.oahu_primarydark;
                    break;

                case "BIGISLAND":
                    color = R.color.BigIsland_primarydark;
                    break;

                case "KAUAI":
                    color = R.color.kauai_primarydark;
                    break;

                case "MAUI":
                default:
                    color = R.color.Maui_primarydark;
                    break;
            }
        }
        return color;
    }

    /**
     * Same pattern as getThemeColor but returns the primary (non-dark) color resource id, again
     * defaulting to Maui_primary.
     */
    public static int getThemePrimaryColor() {
        int color=R.color.Maui_primary;

        String appTheme =(SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if(appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    color = R.color.oahu_primary;
                    break;

                case "BIGISLAND":
                    color = R.color.BigIsland_primary;
                    break;

                case "KAUAI":
                    color = R.color.kauai_primary;
                    break;

                case "MAUI":
                default:
                    color = R.color.Maui_primary;
                    break;
            }
        }
        return color;
    }

    /**
     * Drawable id for the state where content is hidden by active filters. It defaults to the Maui
     * image when the theme is missing, blank or unknown.
     */
    public static int getFilterDrawable() {
        int drawable = R.drawable.maui_filtered_content_not_available;

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    drawable = R.drawable.oahu_filtered_content_not_available;
                    break;

                case "BIGISLAND":
                    drawable = R.drawable.bigisland_filtered_content_not_available;
                    break;

                case "KAUAI":
                    drawable = R.drawable.kauai_filtered_content_not_available;
                    break;

                case "MAUI":
                default:
                    drawable = R.drawable.maui_filtered_content_not_available;
                    break;
            }
        }
        return drawable;
    }

    /**
     * Drawable id for the state where no content exists at all, as distinct from
     * getFilterDrawable's filtered-out state. It uses the same Maui fallback.
     */
    public static int getContentNotFoundDrawable() {
        int drawable = R.drawable.maui_content_not_available;

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    drawable = R.drawable.oahu_content_not_available;
                    break;

                case "BIGISLAND":
                    drawable = R.drawable.bigisland_content_not_available;
                    break;

                case "KAUAI":
                    drawable = R.drawable.kauai_content_not_available;
                    break;

                case "MAUI":
                default:
                    drawable = R.drawable.maui_content_not_available;
                    break;
            }
        }
        return drawable;
    }

    /**
     * Per-island map image id. BIGISLAND maps to bigisland_map, and any other unmatched value
     * keeps maui_map.
     */
    public static int getIslandDownloadMapDrawable(){
        int drawable = R.drawable.maui_map;

        String appTheme =(SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if(appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    drawable = R.drawable.oahu_map;
                    break;

                case "BIGISLAND":
                    drawable = R.drawable.bigisland_map;
                    break;

                case "KAUAI":
                    drawable = R.drawable.kauai_map;
                    break;

                case "MAUI":
                default:
                    drawable = R.drawable.maui_map;
                    break;
            }
        }
        return drawable;
    }

    /**
     * Placeholder id for small content icons, chosen with the same switch and Maui default as the
     * other drawable lookups.
     */
    public static int getContentSmallIconDrawable() {
        int drawable = R.drawable.maui_icon_placeholder;

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    drawable = R.drawable.oahu_icon_placeholder;
                    break;

                case "BIGISLAND":
                    drawable = R.drawable.bigisland_icon_placeholder;
                    break;

                case "KAUAI":
                    drawable = R.drawable.kauai_icon_placeholder;
                    break;

                case "MAUI":
                default:
                    drawable = R.drawable.maui_icon_placeholder;
                    break;
            }
        }
        return drawable;
    }

    /**
     * Returns only the inactive sort icon for the island. Nothing here selects an active variant.
     */
    public static int getSortIconDrawable() {
        int drawable = R.drawable.maui_sort_inactive;

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    drawable = R.drawable.oahu_sort_inactive;
                    break;

                case "BIGISLAND":
                    drawable = R.drawable.bigisland_sort_inactive;
                    break;

                case "KAUAI":
                    drawable = R.drawable.kauai_sort_inactive;
                    break;

                case "MAUI":
                default:
                    drawable = R.drawable.maui_sort_inactive;
                    break;
            }
        }
        return drawable;
    }

    /**
     * Returns only the inactive filter icon for the island, with the same fallback rules as
     * getSortIconDrawable.
     */
    public static int getFilterIconDrawable() {
        int drawable = R.drawable.maui_filter_inactive;

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    drawable = R.drawable.oahu_filter_inactive;
                    break;

                case "BIGISLAND":
                    drawable = R.drawable.bigisland_filter_inactive;
                    break;

                case "KAUAI":
                    drawable = R.drawable.kauai_filter_inactive;
                    break;

                case "MAUI":
                default:
                    drawable = R.drawable.maui_filter_inactive;
                    break;
            }
        }
        return drawable;
    }

    /**
     * Placeholder drawable id for chapter images, resolved per island with the Maui fallback.
     */
    public static int getChapterPlaceholderDrawable() {
        int drawable = R.drawable.maui_chapter_placeholder;

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    drawable = R.drawable.oahu_chapter_placeholder;
                    break;

                case "BIGISLAND":
                    drawable = R.drawable.bigisland_chapter_placeholder;
                    break;

                case "KAUAI":
                    drawable = R.drawable.kauai_chapter_placeholder;
                    break;

                case "MAUI":
                default:
                    drawable = R.drawable.maui_chapter_placeholder;
                    break;
            }
        }
        return drawable;
    }


    /**
     * Placeholder drawable id shown for images. The Maui default is assigned at declaration and
     * again in the default branch, so both paths give the same id.
     */
    public static int getImagePlaceholderDrawable() {
        int drawable = R.drawable.maui_image_placeholder;

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    drawable = R.drawable.oahu_image_placeholder;
                    break;

                case "BIGISLAND":
                    drawable = R.drawable.bigisland_image_placeholder;
                    break;

                case "KAUAI":
                    drawable = R.drawable.kauai_image_placeholder;
                    break;

                case "MAUI":
                default:
                    drawable = R.drawable.maui_image_placeholder;
                    break;
            }
        }
        return drawable;
    }


    /**
     * Returns the no-image banner drawable id for the island. For example, "OAHU" gives
     * oahu_no_image_banner.
     */
    public static int getNoImagePlaceholderDrawable() {
        int drawable = R.drawable.maui_no_image_banner;

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    drawable = R.drawable.oahu_no_image_banner;
                    break;

                case "BIGISLAND":
                    drawable = R.drawable.bigisland_no_image_banner;
                    break;

                case "KAUAI":
                    drawable = R.drawable.kauai_no_image_banner;
                    break;

                case "MAUI":
                default:
                    drawable = R.drawable.maui_no_image_banner;
                    break;
            }
        }
        return drawable;
    }

    /**
     * Drawable id for an empty search result, chosen per island with the Maui fallback.
     */
    public static int getNoSearchResultDrawable() {
        int drawable = R.drawable.maui_no_search_result;

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    drawable = R.drawable.oahu_no_search_result;
                    break;

                case "BIGISLAND":
                    drawable = R.drawable.bigisland_no_search_result;
                    break;

                case "KAUAI":
                    drawable = R.drawable.kauai_no_search_result;
                    break;

                case "MAUI":
                default:
                    drawable = R.drawable.maui_no_search_result;
                    break;
            }
        }
        return drawable;
    }

    /**
     * Each call allocates new SKBoundingBox and SKCoordinate objects, so callers get their own
     * instance. The initial Maui box is rebuilt identically in the MAUI/default branch, so all
     * fallbacks return equal corners.
     */
    public static SKBoundingBox getBoundingBox() {
        // In every box the first corner has the larger first value and the smaller second value.
        // For Maui that is 21.031413 against 20.574579, and -156.696923 against -155.979042. New
        // boxes should keep that corner order.
        SKBoundingBox boundingBox = new SKBoundingBox(new SKCoordinate(21.031413, -156.696923), new SKCoordinate(20.574579, -155.979042));

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    boundingBox = new SKBoundingBox(new SKCoordinate(21.712671, -158.281754), new SKCoordinate(21.254838, -157.648703));
                    break;

                case "BIGISLAND":
                    // This is the widest box of the four: the first values span about 1.36
                    // (20.268482 to 18.910668), against about 0.37 to 0.46 for the other islands.
                    boundingBox = new SKBoundingBox(new SKCoordinate(20.268482, -156.061760),new SKCoordinate(18.910668, -154.806600));
                    break;

                case "KAUAI":
                    boundingBox = new SKBoundingBox(new SKCoordinate(22.235436, -159.788030), new SKCoordinate(21.868240, -159.292253));
                    break;

                case "MAUI":
                default:
                    boundingBox = new SKBoundingBox(new SKCoordinate(21.031413, -156.696923), new SKCoordinate(20.574579, -155.979042));
                    break;
            }
        }
        return boundingBox;
    }

    /**
     * Accepts any Context, since only getAssets() is used. It checks for "KAUAI REVEALED", a value
     * none of the switch-based methods recognise, so a stored "KAUAI" makes this method return
     * null.
     */
    public static String AssetJSONFile(Context activity) {

        String appTheme = (SharedPreferenceManager.getInstance() == null) ? null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            // Exact, case-sensitive equals, so only this full string with its single space loads
            // the trails JSON.
            if(appTheme.equals("KAUAI REVEALED")) {

                String jsonFile = "kauai_trails.json";
                AssetManager manager = activity.getAssets();

                try {
                    // The asset path becomes "trails/kauai_trails.json", relative to the APK's
                    // assets folder.
                    InputStream file = manager.open("trails/" + jsonFile);
                    // The buffer is sized from the byte count the stream reports through
                    // available(), and is then filled by one read call.
                    byte[] formArray = new byte[file.available()];
                    file.read(formArray);
                    file.close();

                    // new String(byte[]) decodes with the platform default charset, so the asset
                    // must be in an encoding that charset reads correctly.
                    return new String(formArray);
                } catch (IOException e) {
                    // After the stack trace is printed, control leaves the if block and reaches
                    // the final return, so an IOException ends as null rather than as a thrown
                    // exception.
                    e.printStackTrace();
                }
            }else{
                // Any non-blank theme other than "KAUAI REVEALED" returns null here. A null or
                // blank theme returns null at the end of the method.
                return null;
            }
        }
        return null;
    }

    /**
     * Gradient drawable id for the refer-a-friend header, chosen with the same four-way switch. An
     * unmatched or missing theme keeps refer_friend_header_gradiant_maui.
     */
    public static int getReferFriendHeaderGradient() {
        int drawable = R.drawable.refer_friend_header_gradiant_maui;

        String appTheme = (SharedPreferenceManager.getInstance() == null) ?
                null : SharedPreferenceManager.getInstance().getAppTheme();

        if (appTheme != null && appTheme.trim().length() > 0) {

            switch (appTheme) {
                case "OAHU":
                    drawable = R.drawable.refer_friend_header_gradiant_oahu;
                    break;

                case "BIGISLAND":
                    drawable = R.drawable.refer_friend_header_gradiant_big_island;
                    break;

                case "KAUAI":
                    drawable = R.drawable.refer_friend_header_gradiant_kauai;
                    break;

                case "MAUI":
                default:
                    drawable = R.drawable.refer_friend_header_gradiant_maui;
                    break;
            }
        }
        return drawable;
    }
}
