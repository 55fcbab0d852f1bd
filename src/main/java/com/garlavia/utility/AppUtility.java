/*
 * Static helpers shared across the app's screens: transient messages and dialogs, text and size
 * formatting, day labels for timestamps, asset copying, device, network and orientation checks,
 * grid column values, and logout. Some methods keep state in static fields: one Toast reused by
 * every toast call, one progress dialog that a show call leaves alone until hideProgressDialog
 * clears it, the last update dialog, and an atomic counter for notification ids. The date helpers
 * compare formatted strings in the default locale, and getTimeFromEpoch builds on the TODAY result
 * of compareAndGetDateTime. Several methods read or reset values in the SharedPreferenceManager
 * singleton, such as the theme that isIslandContain reads and logoutSessionExpired clears.
 */
package com.garlavia.utility;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.garlavia.Models.chapters.APIChapterListModel;
import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.Models.content.WizContentMediaModel;
import com.garlavia.Models.content.WizIconState;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.AppDelegate;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.account.AccountDashActivity;
import com.garlavia.modules.map.MapActivity;

import io.realm.RealmList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtility {
    /**
     * Binary multiples: KILO is 1024, MEGA 1,048,576, GIGA 2^30 and TERRA 2^40 bytes, listed
     * largest first in convertBytesToStringRepresentation.
     */
    private static final long KILO = 1024L;
    private static final long MEGA = (KILO * KILO);
    private static final long GIGA = (MEGA * KILO);
    private static final long TERRA = (GIGA * KILO);

    /**
     * Shared by the three toast methods, so at most one Toast is held at a time; it keeps the
     * context and duration it was first built with.
     */
    private static Toast toast;

    /**
     * While toast is still null, the first line of the try throws NullPointerException and the
     * catch builds a new short toast. Once one exists, later calls only swap its text, so quick
     * messages replace each other instead of queueing.
     */
    public static void showErrorToast(Context context, String errMsg) {
        try {
            toast.getView().isShown();     // true if visible
            toast.setText(errMsg);
        } catch (Exception e) {         // invisible if exception
            toast = Toast.makeText(context, errMsg, Toast.LENGTH_SHORT);
        }
        toast.show();  //finally display it
    }

    /**
     * Same flow as showErrorToast; it sets no gravity, so placement is the Toast default.
     */
    public static void showToastAtBottom(Context context, String errMsg) {
        try {
            toast.getView().isShown();     // true if visible
            toast.setText(errMsg);
        } catch (Exception e) {         // invisible if exception
            toast = Toast.makeText(context, errMsg, Toast.LENGTH_SHORT);
        }
        toast.show();  //finally display it
    }

    /**
     * Only a newly built toast gets LENGTH_LONG; if the shared toast already exists it keeps the
     * duration it was made with and just takes the new text.
     */
    public static void showLongToastAtBottom(Context context, String errMsg) {
        try {
            toast.getView().isShown();     // true if visible
            toast.setText(errMsg);
        } catch (Exception e) {         // invisible if exception
            toast = Toast.makeText(context, errMsg, Toast.LENGTH_LONG);
        }
        toast.show();  //finally display it
    }

    /**
     * Example: "mary-ann o'BRIEN" gives "Mary-Ann O'Brien", since every letter not right after a
     * delimiter is lowercased. A null input gives an empty string, and an empty one gives "" too.
     */
    public static String toDisplayCase(String s) {
        if(s == null)
            return "";

        final String ACTIONABLE_DELIMITERS = " '-/"; // these cause the character following to be capitalized
        StringBuilder sb = new StringBuilder();
        boolean capNext = true;

        for (char c : s.toCharArray()) {
            c = (capNext) ? Character.toUpperCase(c) : Character.toLowerCase(c);
            sb.append(c);
            // The check runs on the already converted char; delimiters have no case, so this gives
            // the same result as checking the input char.
            capNext = (ACTIONABLE_DELIMITERS.indexOf((int) c) >= 0); // explicit cast not needed
        }
        return sb.toString();
    }

    /**
     * Fills the spinner with the current chapter at position 0, followed by the other chapters
     * from the list, then reacts to picks. A null chapterListModel or spinner makes the call do
     * nothing, while currentChapterDetail and getChapterList() must be non-null.
     */
    public static void initNavSpinner(final Activity activity, final Spinner spinner, APIChapterListModel chapterListModel,
                                      WizChapterDetailModel currentChapterDetail, final boolean isForMapView, final OnNavSpinnerItemSelect onNavSpinnerItemSelect) {
        if (chapterListModel == null) {
            return;
        }

        if (spinner == null) {
            return;
        }

        ArrayList<WizChapterDetailModel> updatedList = new ArrayList<>();
        updatedList.add(currentChapterDetail);

        // Chapters whose name matches the current one, ignoring case, are dropped so it appears
        // once; a chapter is also left out when either name is null, so a current chapter with a
        // null name yields a one-item list.
        for (int i = 0; i < chapterListModel.getChapterList().size(); i++) {
            if (currentChapterDetail.getChapterName() != null && chapterListModel.getChapterList().get(i).getChapterName() != null) {
                if (!currentChapterDetail.getChapterName().equalsIgnoreCase(chapterListModel.getChapterList().get(i).getChapterName())) {
                    updatedList.add(chapterListModel.getChapterList().get(i));
                }
            }
        }

        final CustomSpinnerAdapter customSpinnerAdapter = new CustomSpinnerAdapter(spinner.getContext(), updatedList);
        spinner.setAdapter(customSpinnerAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Stays false until the first onItemSelected call ends. That first call only records
            // the chapter id and resets the filter; from the second call on it also navigates and
            // notifies the callback.
            boolean flag = false;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                WizChapterDetailModel itemSelected = (WizChapterDetailModel) parent.getAdapter().getItem(i);

                if (itemSelected == null) {
                    return;
                }
                // This shared id and the filter reset happen on every selection, including the
                // first.
                AppConstant.selectedChapterId = itemSelected.getChapterID();
                if (ViewNavigationManager.getInstance().getFilterModel() != null) {
                    ViewNavigationManager.getInstance().getFilterModel().clearFilter();
                    ViewNavigationManager.getInstance().getFilterModel().setFilter(false);
                    ViewNavigationManager.getInstance().getFilterModel().setClear(true);
                }
                if (flag) {
                    // In map view the screen is not changed here; only the callback reports the
                    // pick, with i as the index in updatedList.
                    if (!isForMapView) {
                        ViewNavigationManager.getInstance().NavigateToActivity(itemSelected.getChapterID(), itemSelected.getType(), itemSelected.getIslandID(), activity);
                    }
                    if (onNavSpinnerItemSelect != null) {
                        onNavSpinnerItemSelect.onNavSelected(itemSelected.getChapterID(), i);
                    }
                }
                flag = true;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Returns the media name of the first entry whose value is "true" in any case, or null when
     * none matches or the list is empty. Each entry's getValue() must be non-null.
     */
    public static String getOnoImage(RealmList<WizIconState> contentMediaList) {
        for (WizIconState contentMedia : contentMediaList) {
            if (contentMedia.getValue().equalsIgnoreCase("true"))
                return contentMedia.getMediaName();
        }
        return null;
    }

    /**
     * Copies into a new RealmList, in the same order, only entries with isDeleted and isInactive
     * both 0 and a non-null media that has a non-null name; the input list is left unchanged.
     */
    public static RealmList<WizContentMediaModel> getImagesNotDeleted(RealmList<WizContentMediaModel> contentMediaList) {
        RealmList<WizContentMediaModel> newContentListWithoutDeletedItems = new RealmList<>();
        for (int i = 0; i < contentMediaList.size(); i++) {
            if ((contentMediaList.get(i).getIsDeleted() == 0 && contentMediaList.get(i).getIsInactive() == 0) &&
                    contentMediaList.get(i).getMedia() != null && contentMediaList.get(i).getMedia().getMediaName() != null) {
                newContentListWithoutDeletedItems.add(contentMediaList.get(i));
            }
        }
        return newContentListWithoutDeletedItems;
    }

    /**
     * Each call builds and shows a new cancelable dialog; its OK button only dismisses it.
     */
    public static void showUnderDevelopmentAlert(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Alert");
        builder.setMessage("Under Development");
        builder.setCancelable(true);
        builder.setPositiveButton(context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * This will copy file from android Asset to SD card.
     *
     * @param assetManager   AssetManager object
     * @param appServerPath  Source path in Asset
     * @param destinationSDCardPath Destination path to SDCARD
     * @throws IOException : In case file is not found.
     */
    public static void copyAssetsToFolder(AssetManager assetManager,
                                          String appServerPath, String destinationSDCardPath) throws IOException {
        String[] files = assetManager.list(appServerPath);
        File destFolderFile = new File(destinationSDCardPath);
        // mkdirs also creates missing parent folders; if the folder still does not exist, the
        // FileOutputStream in copyAsset throws FileNotFoundException.
        if (!destFolderFile.exists()) {
            destFolderFile.mkdirs();
        }
        // Resolves to the public four-argument copyAsset: the two paths fill its String parameters
        // and the array fills the varargs.
        copyAsset(assetManager, appServerPath, destinationSDCardPath, files);
    }

    /**
     * This will copy file
     * @param assetManager
     *            AssetManager object
     * @param appPath
     *            Source path in Asset
     * @param destinationSDCardPath
     *            Destination path to SDCARD
     * @param files
     *            Names of the assets to copy
     * @throws IOException
     */
    public static void copyAsset(AssetManager assetManager,
                                 String appPath, String destinationSDCardPath, String... files) throws IOException {

        for (String filename : files) {
            OutputStream destinationStream = null;
            InputStream assetInputSteam = null;

            // A non-empty listing means filename is a subfolder; subfolders are skipped, not
            // copied recursively, so only plain files at this one level reach the destination.
            String[] subfiles = assetManager.list(appPath + "/" + filename);
            if (subfiles == null || subfiles.length == 0) {
                // The input is opened before the try, so if open throws there is nothing to close;
                // once it is open, the finally closes it.
                assetInputSteam = assetManager.open(appPath + "/" +
                        filename);
                try {
                    // An existing file with the same name is overwritten.
                    destinationStream = new FileOutputStream(new File(destinationSDCardPath + "/" + filename));
                    // read data from asset folder
                    byte[] buf = new byte[4096];
                    int inputStreamReadLength;
                    // Copies in 4096-byte chunks; read returns -1 at the end of the asset, and
                    // only the bytes actually read are written, so the last partial chunk is not
                    // padded.
                    while ((inputStreamReadLength = assetInputSteam.read(buf)) != -1) {
                        destinationStream.write(buf, 0, inputStreamReadLength);
                    }
                } finally {
                    assetInputSteam.close();
                    // destinationStream is still null when the FileOutputStream constructor threw.
                    if (destinationStream != null)
                        destinationStream.close();
                }
            }
        }
    }



    /**
     * Both states use white text; only the message differs. The bar lasts LENGTH_LONG.
     */
    public static void showSnack(View view,boolean isConnected) {
        String message;
        int color;
        if (isConnected) {
            message = "Connected to Internet";
            color = Color.WHITE;
        } else {
            message = "Oops! No internet connection";
            color = Color.WHITE;
        }
        Snackbar snackbar = Snackbar
                .make(view, message, Snackbar.LENGTH_LONG);

        View sbView = snackbar.getView();
        // R.id.snackbar_text is the message TextView inside the Snackbar layout of the design
        // support library.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(color);
        snackbar.show();
    }


    /**
     * Short bar for any message, with white text on a dark gray background.
     */
    public static void showMessageSnack(View view,String message){
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        sbView.setBackgroundColor(Color.parseColor("#323232")); // hex color
        snackbar.show();
    }
    /**
     * True only when an active network exists and reports itself connected. A null context, a
     * missing ConnectivityManager or any exception while asking gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean netOn = false;
        if (context == null)
            return false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            if (connectivityManager != null) {
                if (connectivityManager.getActiveNetworkInfo() != null) {
                 netOn = connectivityManager.getActiveNetworkInfo().isConnected();
                }
            }
        } catch (Exception e) {
            return false;
        }
        return netOn;
    }

    /**
     * Get unique device ID.
     *
     * @return : Unique Device id
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceUniqueId(Context context) {
        // context must be non-null; the value comes from secure settings, not from hardware.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }



    /**
     * @param receivedString a string which contains a space.
     * @return the integer formed by the characters before the first space.
     */
    public static int getIntegerFromTrimStringAtSpace(String receivedString) {

        String trimmedString = null;


        // A space is required: without one trimmedString stays null and Integer.parseInt throws
        // NumberFormatException. Example: "12 km" gives 12, while " 12" yields an empty prefix and
        // also throws.
        if (receivedString.contains(" "))
            trimmedString = receivedString.substring(0, receivedString.indexOf(" "));


        return Integer.parseInt(trimmedString);
    }


    /**
     * For an epoch falling on today this returns a clock time such as "03:05 PM"; otherwise it
     * passes on what compareAndGetDateTime gave, the YESTERDAY constant or a formatted date. The
     * epoch is in milliseconds, as Date expects.
     */
    public static String getTimeFromEpoch(long epoch) {
        String dateTime = AppUtility.compareAndGetDateTime(epoch);

        if (dateTime.equals(AppConstant.TODAY)) {

            Date date = new Date(epoch);
            // hh is the 12-hour clock with a leading zero and aa the AM/PM marker, both in the
            // default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
            dateTime = sdf.format(date);

        }

        return dateTime;
    }


    private static Date getDateFromEpoch(long epoch) {
        return new Date(epoch);
    }

    /**
     * Decides by comparing formatted strings, not timestamps: the epoch and the current time are
     * both formatted in the default date style of the default locale and time zone, so equal
     * strings mean the same calendar day. Returns AppConstant.TODAY, AppConstant.YESTERDAY or the
     * formatted date itself.
     */
    public static String compareAndGetDateTime(long epoch) {
        Date date = getDateFromEpoch(epoch);

        Date currentDate = Calendar.getInstance().getTime();

        String defaultDate = DateFormat.getDateInstance().format(date);
        String currentDateString = DateFormat.getDateInstance().format(currentDate);

        // compareTo gives 0 only for identical strings; the time of day plays no part.
        if (defaultDate.compareTo(currentDateString) == 0) return AppConstant.TODAY;

        if (defaultDate.compareTo(getYesterdayDate()) == 0) return AppConstant.YESTERDAY;

        return defaultDate;

    }

    private static String getYesterdayDate() {
        // 24 * 60 * 60 * 1000 is 86,400,000 ms, computed as an int that fits, then subtracted from
        // the long current time.
        Date yesterday = new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000);
        return DateFormat.getDateInstance().format(yesterday);
    }


    /**
     * Process-wide counter starting at 0, so the first id handed out is 1; as a static field it
     * starts over when the process restarts.
     */
    private static final AtomicInteger notificationIdCounter = new AtomicInteger(0);

    /**
     * incrementAndGet is atomic, so concurrent callers in one process get distinct ids.
     */
    public static int getUniqueNotificationID() {
        return notificationIdCounter.incrementAndGet();
    }


    /**
     * Callback from initNavSpinner with the picked chapter id and its index in the spinner list,
     * where index 0 is the current chapter.
     */
    public interface OnNavSpinnerItemSelect {

        void onNavSelected(String chapterId, int position);

    }


    /**
     * Builds "$$$$" with the first 1 to 4 characters colored rgb(91,154,52) by numeric value: up
     * to 100 gives 1, 101 to 200 gives 2, 201 to 299 gives 3, 300 or more gives 4. Example: "150"
     * colors "$$". An empty string returns null.
     */
    public static SpannableStringBuilder setRatingTextColor(String inputString) {
        if(inputString!=null&&inputString.length()==0)
            return null;
        int normalStringLength=0;
        int value=0;
        // A null or non-numeric string fails to parse and leaves value at 0, so one $ is colored;
        // negative values also land in the first bucket.
        try {
      value = Integer.parseInt(inputString);

        }catch (Exception e){
            Log.i("SpannableStringBuilder", e.getLocalizedMessage());
        }
        if (value<=100)
            normalStringLength=1;
        else if(value <= 200&&value>100)
            normalStringLength=2;
        else if(value <300&&value>200)
            normalStringLength=3;
        else
            normalStringLength=4;

        String s = "$$$$";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.rgb(91,154,52));
        // SPAN_INCLUSIVE_INCLUSIVE makes text later inserted at either edge of the span take the
        // color too.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, normalStringLength, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }



    /**
     * Toggles the web view between its full height and a collapsed height of 85dp,
     * and switches the label between read more and read less.
     *
     * @param textMore
     * @param webView
     * @param context
     */
    public static void setMoreStatus(final TextView textMore,final WebView webView, final Context context) {

        // The label sets the direction: if it contains READ_MORE the web view expands to
        // WRAP_CONTENT, any other label collapses it. The test is contains, so extra text around
        // READ_MORE still counts.
        if (textMore.getText().toString().contains(AppConstant.READ_MORE)) {
            AppUtility.collapseTextView(webView,ViewGroup.LayoutParams.WRAP_CONTENT);
            textMore.setText(AppConstant.READ_LESS);
        } else {

            int pixel = 85;
            // Converts 85dp to pixels for this screen, truncating the float. Example: at density
            // 2.0 this gives 170 px; at 2.625 it gives 223 from 223.125.
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel, context.getResources().getDisplayMetrics());
            // collapse the web view to 85dp so only part of the text is shown
            AppUtility.collapseTextView(webView,px);
            textMore.setText(AppConstant.READ_MORE);
        }

    }

    /**
     * @param px
     * @description - sets the height of the web view, which shows part of the text and clips off the rest,
     * and animates the change for read more and read less
     */
    private static void collapseTextView(WebView webView, int px) {
        // The new height goes straight into the layout params on the next line; the animator
        // targets a property named layout_height on the WebView, running 400 ms with linear
        // timing.
        ObjectAnimator animation = ObjectAnimator.ofInt(webView, "layout_height", px);
        webView.getLayoutParams().height = px;
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(400).start();
    }

    /**
     * Holds the one progress dialog in use; non-null means a dialog was shown and
     * hideProgressDialog has not yet cleared it.
     */
    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {

        if (context == null)
            return;

        // Shows are not counted: a second show while the reference is set does nothing, and one
        // hide closes the dialog however many shows came before.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.createProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
            if (progressDialog.getWindow() != null) {
                // A transparent window background and dim amount 0 leave the screen behind
                // undimmed, so only the dialog's own content is drawn.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.getWindow().setDimAmount(0f);
            }
            progressDialog.show();
        }


    }

    public static void hideProgressDialog() {
        try {
            if (progressDialog == null)
                return;

            if (progressDialog.isShowing())
                progressDialog.dismiss();

            // Clearing the reference lets the next show build a fresh dialog for its context; if
            // dismiss throws, the catch skips this line and the old reference stays.
            progressDialog = null;

        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
    }

    /**
     * 0 to 4 map to the five listed constants in order; any other value, negative ones included,
     * gives NONE.
     */
    public static AppConstant.MAP_VIEW_TYPE getMapViewTypeFromOrdinal(int ordinal) {

        switch (ordinal) {

            case 0:
                return AppConstant.MAP_VIEW_TYPE.CONTENT_WITH_BUBBLE;

            case 1:
                return AppConstant.MAP_VIEW_TYPE.CONTENT_ARRAY_WITH_BUBBLE;

            case 2:
                return AppConstant.MAP_VIEW_TYPE.GPX_TRACK;

            case 3:
                return AppConstant.MAP_VIEW_TYPE.LOCATION_ARRAY;

            case 4:
                return AppConstant.MAP_VIEW_TYPE.SIGHT_OVER_RELATED_ITEM;

            default:
                return AppConstant.MAP_VIEW_TYPE.NONE;
        }

    }

    /**
     * 0 gives SINGLE_LINE_TYPE, 1 gives CONTENT_DETAIL_TYPE, and anything else NONE.
     */
    public static AppConstant.MAP_POPUP_BUBBLE_TYPE getMapPopupType(int ordinal) {

        switch (ordinal) {

            case 0:
                return AppConstant.MAP_POPUP_BUBBLE_TYPE.SINGLE_LINE_TYPE;

            case 1:
                return AppConstant.MAP_POPUP_BUBBLE_TYPE.CONTENT_DETAIL_TYPE;

            default:
                return AppConstant.MAP_POPUP_BUBBLE_TYPE.NONE;
        }

    }

    /**
     * Matches densityDpi exactly against the standard buckets; in-between densities such as 213 or
     * 400 dpi match no case and get the default 7. XXHIGH and XXXHIGH both give 10.
     */
    public static int getCircleRadius(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        switch (density) {

            case DisplayMetrics.DENSITY_LOW://120
                return 2;

            case DisplayMetrics.DENSITY_MEDIUM://160
                return 4;

            case DisplayMetrics.DENSITY_HIGH://240
                return 5;

            case DisplayMetrics.DENSITY_XHIGH://320
                return 7;

            case DisplayMetrics.DENSITY_XXHIGH://480
                return 10;

            case DisplayMetrics.DENSITY_XXXHIGH://640
                return 10;

            default:
                return 7;

        }
    }

    public static String getDirectoryPath() {
        // AppConstant.DIRECTORY_PATH is appended to the cache folder as plain text, so it needs
        // its own leading separator to name a subfolder. The folder is created on each call if
        // missing.
        File direct = new File(AppDelegate.getApplication().getCacheDir() + AppConstant.DIRECTORY_PATH);
        if (!direct.exists()) {
            direct.mkdirs();
        }
        return direct.getAbsolutePath();
    }

    public static boolean isFileExist(String name) {

        // A null or empty name gives false without touching the disk; otherwise the check also
        // creates the cache folder through getDirectoryPath.
        if (name == null || name.isEmpty())
            return false;

        File f = new File(AppUtility.getDirectoryPath() + "/" + name);
        return f.exists();
    }

    /**
     * Returns one of four ActivityInfo orientations, reverse ones included, by combining the
     * display rotation with the current pixel width and height.
     */
    public static int getExactScreenOrientation(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();

        int rotation = display.getRotation();
        int height;
        int width;
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        int orientation;
        // if the device's natural orientation is portrait:
        if ((rotation == Surface.ROTATION_0
                || rotation == Surface.ROTATION_180) && height > width ||
                (rotation == Surface.ROTATION_90
                        || rotation == Surface.ROTATION_270) && width > height) {
            // Example: a phone at ROTATION_90 reporting 1920x1080 passes the test with width >
            // height and gets LANDSCAPE; at ROTATION_180 reporting 1080x1920 it gets
            // REVERSE_PORTRAIT.
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
            }
        }
        // if the device's natural orientation is landscape or if the device
        // is square:
        else {
            // Example: a tablet at ROTATION_0 reporting 1280x800 fails the first test and gets
            // LANDSCAPE here; at ROTATION_90 reporting 800x1280 it gets PORTRAIT.
            switch (rotation) {
                case Surface.ROTATION_0:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
                case Surface.ROTATION_90:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;
                case Surface.ROTATION_180:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
                case Surface.ROTATION_270:
                    orientation =
                            ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
                default:
                    orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;
            }
        }
        return orientation;
    }

    /**
     * Hides the keyboard for whichever view has focus; context must be an Activity, because with
     * no view given toggleSoftKeyboard casts it to call getCurrentFocus.
     */
    public static void hideSoftKeyboard(Context context) {
        toggleSoftKeyboard(context, null, false);
    }

    /**
     * Returns without doing anything for a null context, when no view is given or focused, or when
     * the view has no window token. When hiding, focus is cleared only after the keyboard request.
     */
    private static void toggleSoftKeyboard(Context context, View view, boolean pShowKeyboard) {

        if (context == null)
            return;

        if (view == null)
            view = ((Activity) context).getCurrentFocus();

        if (view == null)
            return;

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null)
            return;
        if (pShowKeyboard) {
            view.requestFocus();
            inputMethodManager.showSoftInput(view, InputMethodManager.RESULT_SHOWN);
        } else {
            IBinder windowToken = view.getWindowToken();
            if (windowToken == null)
                return;
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
            view.clearFocus();
        }
    }

    /**
     * Gives each item a value from the item count and its 0-based position: phones get 1 or 2,
     * tablets in landscape 12, 6, 4 or 3, tablets in portrait 6, 3 or 2. In the examples below,
     * consecutive values add up in groups to 2, 12 and 6 respectively.
     */
    public static int getColumnType(int size, int position, boolean isTab, boolean isLandscape) {

        if (!isTab) {
            if (size == 1)
                return 2;

            if (size == 2)
                return 1;

            // Phone with 3 or more items: groups of three where one item gets 2 and two get 1.
            // When size % 3 == 1 the 2 leads each group (size 4: 2,1,1,2); otherwise it ends it
            // (size 5: 1,1,2,1,1).
            if (size % 3 == 1) {
                if (position % 3 == 0) {
                    return 2;
                } else {
                    return 1;
                }
            } else {
                if (position % 3 == 2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        } else {
            if (isTab && isLandscape) {

                // mPosition is 1-based. Past four items the cycle is seven: four 3s then three 4s.
                // Example size 8 (remainder 1): 3,3,3,3,4,4,4 and the last item 12. Size 9: the
                // same seven, then 6,6.
                int mPosition = position + 1;

                if (size == 1)
                    return 12;

                if (size == 2)
                    return 6;

                if (size == 3)
                    return 4;

                if (size == 4)
                    return 3;

                // With remainder 3 the cycle flips to three 4s then four 3s, so the final three
                // fill a group. Example size 10: 4,4,4,3,3,3,3,4,4,4.
                if (size % 7 == 3) {

                    if (mPosition % 7 > 0 && mPosition % 7 < 4)
                        return 4;
                    else
                        return 3;
                } else {

                    // Remainder 5 or 1: the last item alone gets 12. Example size 12:
                    // 3,3,3,3,4,4,4,3,3,3,3,12.
                    if (size % 7 == 5 || size % 7 == 1) {
                        if (mPosition > size - 1)
                            return 12;
                    }

                    if (size % 7 == 6 || size % 7 == 2) {
                        // mPosition > size - 2 is true for exactly the last two items, which get 6
                        // each.
                        if (mPosition > size - 2)
                            return 6;
                        else if (mPosition % 7 > 0 && mPosition % 7 < 5)
                            return 3;
                        else
                            return 4;

                    } else {
                        if (mPosition % 7 > 0 && mPosition % 7 < 5)
                            return 3;
                        else
                            return 4;
                    }
                }
            } else {
                // Tablet portrait, 1-based mPosition, cycle of five: three 2s then two 3s. Example
                // size 5: 2,2,2,3,3.
                int mPosition = position + 1;

                if (size == 1)
                    return 6;

                if (size == 2)
                    return 3;

                if (size == 3)
                    return 2;

                // Remainder 2: the two 3s come first. Example size 7: 3,3,2,2,2,3,3.
                if (size % 5 == 2) {

                    if (mPosition % 5 == 1 || mPosition % 5 == 2)
                        return 3;
                    else
                        return 2;
                } else {

                    // Remainder 4 or 1: the last item gets 6. Example size 4: 2,2,2,6; size 6:
                    // 2,2,2,3,3,6.
                    if (size % 5 == 4 || size % 5 == 1) {
                        if (mPosition == size)
                            return 6;
                    }

                    if (mPosition % 5 == 4 || mPosition % 5 == 0)
                        return 3;
                    else
                        return 2;
                }
            }
        }

    }

    /**
     * Picks the largest unit whose divider is not above bytes. Examples: 500 gives "500 B", 1536
     * gives "1.5 KB", and 1,048,575 gives "1,024 KB" because 1023.999 rounds up while MEGA is not
     * yet reached. Zero or negative input matches no divider and gives "0 B".
     */
    public static String convertBytesToStringRepresentation(long bytes) {

        final long[] dividers = new long[]{AppUtility.TERRA, AppUtility.GIGA, AppUtility.MEGA, AppUtility.KILO, 1};
        final String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};

        String result = null;

        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            if (bytes >= divider) {
                result = AppUtility.formatDecimals(bytes, divider, units[i]);
                break;
            }
        }

        if (result != null) {
            return result;
        }

        return "0 B";

    }

    private static String formatDecimals(final long value, final long divider, final String unitName) {

        // Divider 1 means bytes, shown without dividing. DecimalFormat uses the default locale's
        // separators and rounds half-even, so 1280 bytes, exactly 1.25 KB, shows as "1.2 KB".
        final double result = divider > 1 ? (double) value / (double) divider : (double) value;
        return new DecimalFormat("#,##0.#").format(result) + " " + unitName;
    }

    /**
     * Log out user of this application when either session get expired from server or user logout from it's account.
     *
     * @param context : APplication activity or service context.
     */
    public static void logoutSessionExpired(Context context, boolean execute) {
        if (execute) {


            // User id, session token and theme are set to empty strings and notification
            // preferences cleared before the account screen starts. Any exception is printed and
            // swallowed, which can leave the state partly cleared with no screen started.
            try {
                // set user session token or userid to empty.
                SharedPreferenceManager.getInstance().saveUserId("");
                SharedPreferenceManager.getInstance().saveUserSessionToken("");

                SharedPreferenceManager.getInstance().clearNotificationLogoutPreference();
                SharedPreferenceManager.getInstance().setAppTheme("");

                Intent accountActivity = new Intent(context, AccountDashActivity.class);
                MixPanelManager.getInstance(context).track(MixPanelEventNameConstant.ACCOUNT_DASH_SCREEN, null);
                // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK removes
                // the activities of the old task, so back does not return to them. The extra marks
                // the start as caused by an expired session.
                accountActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                accountActivity.putExtra(AccountDashActivity.COMING_FOR_SESSION_EXPIRED, true);
                context.startActivity(accountActivity);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Always logs out, by passing execute as true.
     */
    public static void logoutSessionExpired(Context context) {

        logoutSessionExpired(context, true);
    }


    /**
     * True only when param is one of the codes listed for the theme stored in preferences; an
     * empty or unlisted theme, such as the "" set by logoutSessionExpired, gives false. A null
     * theme makes the String switch throw NullPointerException, and param must be non-null when
     * the theme matches a case.
     */
    public static boolean isIslandContain(String param) {
        boolean isIslandContain = false;
        String selectIslandName = SharedPreferenceManager.getInstance().getAppTheme();
     switch(selectIslandName){

         case "OAHU":
             if(param.equals("USHICITY05")||param.equals("USHICITY04"))
                 isIslandContain=true;
             else
                 isIslandContain=false;
             break;
       case "BIGISLAND":
         if(param.equals("USHICITY01")||param.equals("USHICITY07")||param.equals("USHICITY06"))
             isIslandContain=true;
         else
             isIslandContain=false;
         break;
         case "KAUAI":
             if(param.equals("USHICITY02"))
                 isIslandContain=true;
             else
                 isIslandContain=false;
             break;
         case "MAUI":
             if(param.equals("USHICITY03")||param.equals("USHICITY08"))
                 isIslandContain=true;
             else
                 isIslandContain=false;
             break;
         default:
             break;

     }
        return isIslandContain;
    }

    /**
     * Only the first letter of each word changes; the rest keeps its case. Empty pieces left by
     * adjacent spaces are skipped.
     */
    public static String convertTextInSentence(String charSequence) {
        // Example: " hello  wORLD" splits into "", "hello", "", "wORLD" and gives "Hello WORLD";
        // the final trim drops the trailing space.
        String[] arr = charSequence.split(" ");
        StringBuilder stringBuffer = new StringBuilder();
        for (String anArr : arr) {
            if (anArr.isEmpty())
                continue;
            stringBuffer.append(Character.toUpperCase(anArr.charAt(0)))
                    .append(anArr.substring(1)).append(" ");
        }
        return stringBuffer.toString().trim();
    }

    /**
     * Returns this app's versionCode, or 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context){
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        int version = 0;
        if(pInfo!=null) {
            version = pInfo.versionCode;
        }
        return version;
    }


    /**
     * Method to remove an extension from a file name, leaving only the base name.
     *
     * @param fileName The file name.
     * @return The file name without an extension.
     */
    public static String stripExtension(String fileName) {
        // Cuts at the last dot only: "map.tar.gz" gives "map.tar", "notes" comes back unchanged,
        // and ".nomedia" gives an empty string since its dot is at index 0.
        if (fileName == null)
            return null;

        int pos = fileName.lastIndexOf(".");
        if (pos == -1)
            return fileName;

        return fileName.substring(0, pos);
    }

    /**
     *  To check whether user is connected by WiFi or not
     * @param context
     * @return
     */
    public static boolean isWiFiConnected(Context context) {

        if (context == null)
            return false;
        // WifiManager comes from the application context. A network id of -1 means the adapter is
        // on but not associated with a network, so only an actual association counts.
        WifiManager wifiMgr = (WifiManager)  context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiMgr != null && wifiMgr.isWifiEnabled()) { // Wi-Fi adapter is ON
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            return wifiInfo.getNetworkId() != -1;
        }
        else {
            return false; // Wi-Fi adapter is OFF
        }
    }

    /**
     *  To check whether device has gps module available or not
     * @param context
     * @return
     */
    public static boolean hasGpsModule(Context context) {

        // getAllProviders lists providers whether or not they are enabled, so this tells whether a
        // GPS provider exists, not whether location is switched on. context must be non-null.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if(locationManager==null)
            return false;
        List<String> allProviders = locationManager.getAllProviders();
        // check if a location provider exists with the name "gps"
        // return true or false
        for (String s : allProviders) {
            if (s.equals(LocationManager.GPS_PROVIDER)) {
                return true;
            }
        }
        return false;
    }
    public static boolean hasNetworkModule(Context context) {

        // Same check as hasGpsModule, for the network provider.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if(locationManager==null)
            return false;
        List<String> allProviders = locationManager.getAllProviders();
        // check if a location provider exists with the name "network"
        // return true or false
        for (String s : allProviders) {
            if (s.equals(LocationManager.NETWORK_PROVIDER)) {
                return true;
            }
        }
        return false;
    }


    /**
     * This will copy the GPX track files from android Asset to SD card.
     *
     * @param assetManager   AssetManager object
     * @param destinationSDCardPath : Destination path to SDCARD
     * @throws IOException : In case file is not found.
     */
    public static void copyAssetsToFolder(AssetManager assetManager,
                                          String destinationSDCardPath) throws IOException {
        // Lists the fixed GPXTracks asset folder instead of a caller-given path.
        String[] files = assetManager.list("GPXTracks");
        File destFolderFile = new File(destinationSDCardPath);
        if (!destFolderFile.exists()) {
            destFolderFile.mkdirs();
        }
        // The array cannot fill the public overload's third String parameter, so this resolves to
        // the private overload below, which reads from GPXTracks.
        copyAsset(assetManager, destinationSDCardPath, files);
    }

    /**
     * This will copy file
     * @param assetManager
     *            AssetManager object
     * @param destinationSDCardPath
     *            Destination path to SDCARD
     * @param files
     *            Names of the GPX track assets to copy
     * @throws IOException
     */
    private static void copyAsset(AssetManager assetManager,
                                 String destinationSDCardPath, String... files) throws IOException {

        for (String filename : files) {
            // As in the public copyAsset, subfolders are skipped; each plain file is copied under
            // its own name into destinationSDCardPath, overwriting any existing file.
            String[] subfiles = assetManager.list("GPXTracks/" + filename);
            if (subfiles == null || subfiles.length == 0) {
                InputStream  assetInputSteam = assetManager.open("GPXTracks/" +
                        filename);
                OutputStream destinationStream = null;
                try {
                    destinationStream = new FileOutputStream(new File(destinationSDCardPath + "/" + filename));
                    // read data from asset folder
                    byte[] buf = new byte[4096];
                    int inputStreamReadLength;
                    while ((inputStreamReadLength = assetInputSteam.read(buf)) != -1) {
                        destinationStream.write(buf, 0, inputStreamReadLength);
                    }
                } finally {
                    assetInputSteam.close();
                    if (destinationStream != null)
                        destinationStream.close();
                }
            }
        }
    }


    /***
     * Removes "REVEALED", capitalizes the first letter of each word and joins the words without spaces.
     *
     * @param inputString text to convert
     * @return String the converted text
     */
    public static String  toTitleCase(String inputString){
        String caseConvertedString="";
         // Example: "REVEALED north SHORE" becomes " north SHORE", then "north shore" after
         // lowercasing, then "North Shore " and finally "NorthShore". The replace is
         // case-sensitive and also removes REVEALED inside a word; input must be non-null.
         inputString=inputString.replace("REVEALED","");
        inputString=inputString.trim();
       String words[]=inputString.toLowerCase().split(" ");
        StringBuilder stringBuffer=new StringBuilder();
        for(String s:words){
            if (s.isEmpty())
                continue;
            stringBuffer.append(Character.toUpperCase(s.charAt(0)))
                    .append(s.substring(1))
                    .append(" ");
        }

        caseConvertedString=stringBuffer.toString();
        // \s removes every whitespace character, so the trim after it finds nothing left to strip.
        caseConvertedString=caseConvertedString.replaceAll("\\s","");
        caseConvertedString=caseConvertedString.trim();
        return caseConvertedString;
    }

    /**
     * Builds a MapActivity intent for the island last clicked, read from shared preferences; a
     * null context gives null. The popup type is always SINGLE_LINE_TYPE, passed as its ordinal
     * int.
     */
    public static Intent getRestorableMap(Context context){

        if(context==null) return null;

        String onlineRestoreIslandId = SharedPreferenceManager.getInstance().getClickedIslandId();

        Intent mapIntent = new Intent(context, MapActivity.class);
        mapIntent.putExtra("spinnerDropDown",false);
        mapIntent.putExtra(MapActivity.MAP_POPUP_TYPE,AppConstant.MAP_POPUP_BUBBLE_TYPE.SINGLE_LINE_TYPE.ordinal());
        mapIntent.putExtra("intentMapTitle", SharedPreferenceManager.getInstance().getClickedIslandName());

        // If a restored map is recorded for this island id, the intent carries the restore flag
        // and id; otherwise it carries the plain island id and the CONTENT_ARRAY_WITH_BUBBLE view
        // type ordinal, under different extra keys.
        if(SharedPreferenceManager.getInstance().getMapRestoredStatus(onlineRestoreIslandId)){
            mapIntent.putExtra("isItRestoredMap",true);
            mapIntent.putExtra("islandIDForRestoredMap", onlineRestoreIslandId);
        }else {
            mapIntent.putExtra("islandID", onlineRestoreIslandId);
            mapIntent.putExtra(MapActivity.INTENT_MAP_VIEW_TYPE, AppConstant.MAP_VIEW_TYPE.CONTENT_ARRAY_WITH_BUBBLE.ordinal());
        }

        return mapIntent;
    }

    public static String getUserType(String alertName) {
        // Returns "C" when the restrict filter stored for alertName is on, otherwise "A".
        return  SharedPreferenceManager.getInstance().getRestrictFilterValue(alertName) ?"C":"A";
    }

    public static boolean isEmpty(String value){
        // True for null, empty or whitespace-only text such as " \t"; trim drops every char up to
        // the space character, tabs and newlines included.
        if(value == null || value.trim().length() == 0)
            return true;
        return false;

    }
    /**
     * Last dialog built by showUpdateDialog, kept so dialogReturn can hand it out; null until the
     * first call.
     */
    private static AlertDialog updateDialog=null;
    /**
     * Not cancelable, so back and outside touches do not close it; only the Update button does,
     * after starting a view intent for this app's store listing. Each call builds a new dialog and
     * overwrites updateDialog without dismissing an earlier one.
     */
    public static void showUpdateDialog(final Context context){
         AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("A New Update is Available");
        builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+context.getApplicationContext().getPackageName()+"&hl=en"));
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setCancelable(false);
        updateDialog = builder.create();
        updateDialog.show();
    }

    /**
     * Returns the last dialog from showUpdateDialog, or null if none was built yet; both branches
     * give the field's value.
     */
    public static AlertDialog dialogReturn(){
        if (updateDialog==null){
            return null;
        }else
           return updateDialog;
    }

    /**
     * Returns the app-specific external folder named .contentImage, placing a .nomedia file inside
     * so media scanners skip its images. A null context falls back to the application, and if that
     * is null too the result is null.
     */
    public static File saveImagesInInternalStorage(Context context) {

        if(context==null)
            context = AppDelegate.getApplication();

        if(context==null)
            return null;

        File cw = context.getExternalFilesDir(".contentImage");

        File noMediaFile = new File(cw,".nomedia");
        if(!(noMediaFile.exists())){
            try {
                // A failure to create the marker file is only printed; the folder is still
                // returned.
                noMediaFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return cw;

    }

    /**
     * Removes each character that is not a letter, digit or whitespace, so "Café du-Sol!" gives
     * "Caf duSol". The matcher scans the original string, so replaceAll runs once per match and
     * later runs change nothing; whitespace counts as a match yet survives. name must be non-null.
     */
    public static String regexForSearch(String name) {

            Pattern p = Pattern.compile("[^a-zA-Z0-9]");

            Matcher m = p.matcher(name);
            while (m.find()) {
                name = name.replaceAll("[^a-zA-Z0-9\\s]", "");
            }
        return name;
    }
}
