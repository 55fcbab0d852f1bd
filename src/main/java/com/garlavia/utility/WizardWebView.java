/*
 * Shows either a remote page or stored HTML content, and decides what happens to link taps and
 * image loads. build(url) sets isUrl and loads the page with caching on. The HTML overloads inject
 * font and sizing CSS, load the content without cache and remember the content id, Realm and title
 * for later taps. CustomWebClient branches on isUrl: in HTML mode taps go through
 * handleUrlFunction, in URL mode they load in place. In both modes images are served from the
 * local cache or streamed from S3, and each finished page has its self-links turned into bold
 * text.
 */
package com.garlavia.utility;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garlavia.Models.content.WizContentModel;
import com.garlavia.R;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.amazonS3.AmazonS3Manager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.gcm.GcmPushMessageReceiver;
import com.garlavia.managers.navigation.ViewNavigationManager;
import com.garlavia.modules.home.notificationScreen.NotificationDetailWebView;

import io.realm.Realm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class WizardWebView extends WebView {
    private OnWebPageLoadListener onWebPageLoadListener;
    private String contentTitle;
    private WebViewLoaded listener;
    /**
     * Id of the content shown; links to it are not followed, and its at-<id> anchors are turned
     * into bold text.
     */
    private String uniqueId;
    /**
     * isImage does a case-sensitive suffix check, so both cases are listed; a mixed form such as
     * "Jpg" is not treated as an image.
     */
    private static String[] imageExtensions = new String[]{"jpg", "jpeg", "png", "gif", "JPG", "JPEG", "PNG", "GIF"};
    /**
     * Set only by build(url). It picks the cache mode in initWebViewSetting and the branch taken
     * in each CustomWebClient callback, so it must be set before initWebViewSetting runs.
     */
    private boolean isUrl;
    /**
     * Passed to CachingManager when a tapped deep link is resolved to content.
     */
    private Realm realmInstance;


    public WizardWebView(Context context) {
        super(context);
    }

    public WizardWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WizardWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public WizardWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public WizardWebView(Context context, AttributeSet attrs, int defStyleAttr, boolean privateBrowsing) {
        super(context, attrs, defStyleAttr, privateBrowsing);
    }

    public WizardWebView build(String url) {
        // Must come before initWebViewSetting, which reads it to choose LOAD_DEFAULT caching.
        isUrl = true;
        initWebViewSetting();
        if (null != url && url.trim().length() > 0 && !url.contains("http")) {
            url = "http://" + url;
        }
        loadUrl(url);
        return this;
    }

    public WizardWebView build(String htmlContent, String uniqueId, Realm realmInstance, String contentTitle) {
        // Blank content returns without configuring settings or loading anything, so the view
        // stays as it was.
        if (htmlContent.trim().length() == 0) {
            return this;
        }
        init(htmlContent, uniqueId, realmInstance, null, contentTitle);
        return this;
    }

    public WizardWebView build(String htmlContent, String uniqueId, Realm realmInstance, String color, String contentTitle) {
        if (htmlContent.trim().length() == 0) {
            return this;
        }
        init(htmlContent, uniqueId, realmInstance, color, contentTitle);
        return this;
    }

    /**
     * Stores the context fields first, since the link and page callbacks read them, then
     * configures settings and loads the content.
     */
    private void init(String htmlContent, String uniqueId, Realm realmInstance, String color, String contentTitle) {
        this.realmInstance = realmInstance;
        this.uniqueId = uniqueId;
        this.contentTitle = contentTitle;
        initWebViewSetting();
        setVerticalScrollBarEnabled(false);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("@font-face {\n    font-family: \"Ubuntu\";\n    src: url(\"Ubuntu-Regular.ttf\") format('truetype');\n}img{\n   max-width:100% !important; height:auto !important\n}\n\niframe{\n   max-width:100% !important; height:auto !important\n}\n")
                .append(color != null ? String.format(getContext().getString(R.string.background_style_color), color) : "");
        // Inject the font and sizing rules right after the content's opening <style> tag
        int style = htmlContent.indexOf("<style>");
        // Content without "<style>" gets its own style block in front. Only the first occurrence
        // receives the rules.
        htmlContent = style < 0 ? "<style>" + stringBuilder.toString() + "</style>" + htmlContent
                : htmlContent.substring(0, style) + "<style>" + stringBuilder.toString() + htmlContent.substring(style + "<style>".length());
        // replaceAll takes a regex here; only the exact double-quoted form target="_blank" is
        // removed.
        htmlContent = htmlContent.replaceAll("target=\"_blank\"", "");
        this.loadDataWithBaseURL("file:///android_asset/fonts/", htmlContent, "text/html; charset=utf-8", "UTF-8", null);
    }

    /**
     * Returns the display width divided by 420, as a percentage; a 1080-pixel-wide display gives
     * 1080 / 420.0 = 2.571, so 257.
     */
    private int getInitScale() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        final int width;
        width = display.getWidth();
        final Double aDouble = width / 420.0;
        return (int) (aDouble * 100);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSetting() {
        setPadding(0, 0, 0, 0);
        boolean isTab = getResources().getBoolean(R.bool.isTab);
        // Tablets get a fixed 120 percent; phones get the width-based value.
        setInitialScale(isTab ? 120 : getInitScale());
        setLongClickable(false);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // Remote pages may use the HTTP cache; injected HTML is always loaded without it.
        webSettings.setCacheMode(this.isUrl ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSaveFormData(false);
        webSettings.setDomStorageEnabled(true);
        // Both clients are installed only here, so a build overload must run before this class's
        // link and image handling takes effect.
        WebViewClient customWebClient = new CustomWebClient();
        setWebViewClient(customWebClient);
        setWebChromeClient(new MyWebChromeClient());
    }

    /**
     * Handles a tapped link in HTML mode; any URL containing HASH_TAG is ignored entirely. The
     * analytics map is shared with the call dialog, so after a confirmed call it holds both
     * contentPhoneNumber and restaurantInfoPhoneNumber.
     */
    private void handleUrlFunction(String url) {
        HashMap<String, Object> map = new HashMap<>();
        if (!url.contains("HASH_TAG")) {
            if (url.startsWith("tel:")) {
                showAlertDialog(getContext(), map, url);
                map.put("contentPhoneNumber", url);
                MixPanelManager.getInstance(getContext()).track("Content Phone Number - Tap", map);
            } else if (url.startsWith("mailto:")) {
                if (null != getContext()) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setType("message/rfc822");
                    intent.setData(Uri.parse("mailto:"));
                    String email = url.substring(7, ((url.lastIndexOf("?") != -1) ? url.lastIndexOf("?") : url.length()));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    getContext().startActivity(Intent.createChooser(intent, "Email "));
                }
            } else if (url.startsWith("hawaiirevealed://")) {
                // The content id is the second-to-last path segment of the deep link
                int lastLoc = url.lastIndexOf("/");
                // For a link ending in "/content/abc123/detail", p ends in "/content/abc123" and
                // the id becomes "abc123".
                String p = url.substring(0, lastLoc);
                lastLoc = p.lastIndexOf("/");
                String uniqueId = url.substring(lastLoc + 1, p.length());
                // A link to the content already on screen does nothing.
                if (null != this.uniqueId && this.uniqueId.equals(uniqueId)) {
                } else {
                    map.put("contentLink", uniqueId);
                    MixPanelManager.getInstance(getContext()).track("Content link - Tap", map);
                    final Context context = getContext();
                    WizContentModel contentDetailsModel = CachingManager.getDefaultInstance().getSingleContentDetail(uniqueId, realmInstance);
                    // A non-zero getIsPreview opens the content after clearing any active filter;
                    // zero leads to the subscription purchase for its island; an id with no cached
                    // content does nothing.
                    if (null != contentDetailsModel && contentDetailsModel.getIsPreview() != 0) {
                        if (null != ViewNavigationManager.getInstance().getFilterModel()) {
                            ViewNavigationManager.getInstance().getFilterModel().clearFilter();
                            ViewNavigationManager.getInstance().getFilterModel().setFilter(false);
                            ViewNavigationManager.getInstance().getFilterModel().setClear(true);
                        }
                        ViewNavigationManager.getInstance().relatedItemViewType(contentDetailsModel, context, null, true, true, 0);
                    } else if (null != contentDetailsModel) {
                        ViewNavigationManager.getInstance().buySubscribtion(contentDetailsModel.getIslandID(), context);
                    }

                }
            } else if (!url.isEmpty() && !url.equalsIgnoreCase(getContext().getString(R.string.about_blank))) {
                // Any other non-empty address except about:blank opens in
                // NotificationDetailWebView, with the URL stored under GcmPushMessageReceiver's
                // simple class name as extra key and the content title alongside.
                Intent notificationDetailWebView = new Intent(getContext(), NotificationDetailWebView.class);
                notificationDetailWebView.putExtra(GcmPushMessageReceiver.class.getSimpleName(), url);
                map.put("externalURLlink", url);
                MixPanelManager.getInstance(getContext()).track("Content External link - Tap", map);
                notificationDetailWebView.putExtra("CONTENT_TITLE", contentTitle);
                getContext().startActivity(notificationDetailWebView);
            }
        }
    }

    public void setOnWebPageLoadListener(OnWebPageLoadListener onWebPageLoadListener) {
        this.onWebPageLoadListener = onWebPageLoadListener;
    }

    /**
     * Asks for confirmation before calling; the dialog cannot be cancelled with back or an outside
     * tap, and only Yes opens the dialer and logs the tap.
     */
    private void showAlertDialog(Context context, HashMap<String, Object> map, final String url) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.do_you_want_to_call);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.yes,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != getContext()) {
                            // ACTION_DIAL only fills in the number in the dialer; the user still
                            // places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse(url));
                            getContext().startActivity(intent);
                            map.put("restaurantInfoPhoneNumber", Uri.parse(url));
                            MixPanelManager.getInstance(getContext()).track("Restaurant Info Phone Number - Tap", map);
                        }
                    }
                });

        builder.setNegativeButton(R.string.no,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Suffix test against imageExtensions; ".../beach.png" matches but ".../beach.png?v=2" does
     * not.
     */
    private boolean isImage(String fileName) {
        for (String extension : imageExtensions) {
            if (fileName.endsWith(extension)) return true;
        }
        return false;
    }

    class MyWebChromeClient extends WebChromeClient {
        /**
         * Logs each console message with its line and source under the "check" tag; returning true
         * marks it handled.
         */
        public boolean onConsoleMessage(ConsoleMessage cm) {
            Log.e("check", String.format("%s @ %d: %s",
                    cm.message(), cm.lineNumber(), cm.sourceId()));
            return true;
        }
    }

    /**
     * Every callback here serves both modes and branches on isUrl.
     */
    private class CustomWebClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs on every finished page, including remote ones, where uniqueId is null and the
            // script looks for class "at-null".
            removeDeadLinks(uniqueId);
            // In HTML mode a load of about:blank is undone by going back to the content.
            if (!isUrl && url.equals(getContext().getString(R.string.about_blank))) {
                view.goBack();
            } else if (isUrl && null != onWebPageLoadListener) {
                onWebPageLoadListener.onPageLoad();
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 1000);
        }

        @Override
        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
            // Returning true keeps key events from the WebView, so the page never receives them.
            return true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // In HTML mode every real link goes to handleUrlFunction and the view never navigates;
            // in URL mode, and for empty or about:blank targets, the URL loads in place. Returning
            // true in both cases leaves no default navigation to WebView.
            if (!isUrl && null != url && url.length() > 0 && !url.equals(getContext().getString(R.string.about_blank))) {
                handleUrlFunction(url);
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        /**
         * Runs off the UI thread, which allows the blocking network open below. An image URL is
         * reduced to a file name, so ".../img/700_beach.jpg" gives "700_beach.jpg", which is
         * served from disk when getLocalImageFile finds it and otherwise streamed from the
         * pre-signed URL without saving. Every image is labelled image/jpeg, and on any failure
         * default loading is used.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

            if (isImage(request.getUrl().toString())) {
                InputStream inputStream = null;
                String fileName = URLUtil.guessFileName(request.getUrl().toString(), null, null);
                File file = UtilMethod.getInstance().getLocalImageFile(fileName);
                if (file.exists()) {
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        return new WebResourceResponse("image/jpeg", "utf-8", fis);
                    } catch (FileNotFoundException e) {
                    }
                } else {
                    String url = AmazonS3Manager.getInstance().getPreSignedUrl(fileName);
                    try {
                        URL purl = new URL(url);
                        inputStream = purl.openConnection().getInputStream();
                        return new WebResourceResponse("image/jpeg", "utf-8", inputStream);
                    } catch (Exception e) {

                    }
                }
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Pre-Lollipop form of the same interception; the two bodies match and must change
         * together.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (isImage(url)) {
                InputStream inputStream = null;
                String fileName = URLUtil.guessFileName(url, null, null);
                File file = UtilMethod.getInstance().getLocalImageFile(fileName);
                if (file.exists()) {
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        return new WebResourceResponse("image/jpeg", "utf-8", fis);
                    } catch (FileNotFoundException e) {
                    }
                } else {
                    String pUrl = AmazonS3Manager.getInstance().getPreSignedUrl(fileName);
                    try {
                        URL purl = new URL(pUrl);
                        inputStream = purl.openConnection().getInputStream();
                        return new WebResourceResponse("image/jpeg", "utf-8", inputStream);
                    } catch (Exception e) {

                    }
                }
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // WebViewClient's default handling cancels the load on an SSL error.
            super.onReceivedSslError(view, handler, error);
        }
    }

    public interface WebViewLoaded {
        public void webViewLoaded();
    }

    public void setOnEventListener(WebViewLoaded listener) {
        this.listener = listener;
    }

    // Replaces links carrying the "at-<contentId>" class with bold text
    private void removeDeadLinks(String contentId) {
        // KitKat and later use evaluateJavascript, whose result is only logged; older versions run
        // the same script through a javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The script reads index 0 on each pass because getElementsByClassName returns a live
            // list: replacing an anchor removes it, so with three matches the loop runs three
            // times, each time on the new first one. aTagLength is read before the loop so the
            // shrinking list does not end it early.
            this.evaluateJavascript("var aTagElement = document.getElementsByClassName(\"at-" + contentId + "\");" +
                    "var aTagLength = aTagElement.length;" +
                    "if(aTagLength > 0){" +
                    "for (var i=0;i<aTagLength;i++){" +
                    "var pTag = document.createElement('b'); " +
                    "pTag.innerText = aTagElement[0].innerText; " +
                    "aTagElement[0].parentNode.replaceChild(pTag, aTagElement[0]);  } }", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {
                    Log.e("check", (s != null) + "   " + s);
                }
            });
        } else {
            this.loadUrl("javascript:var aTagElement = document.getElementsByClassName(\"at-" + contentId + "\");var aTagLength = aTagElement.length;if(aTagLength > 0){for (var i=0;i<aTagLength;i++){var pTag = document.createElement('b'); pTag.innerText = aTagElement[0].innerText; aTagElement[0].parentNode.replaceChild(pTag, aTagElement[0]);  } }");
        }
    }

    /**
     * Called after a page finishes loading, only in URL mode and only when a listener is set.
     */
    public interface OnWebPageLoadListener {
        public void onPageLoad();
    }
}
