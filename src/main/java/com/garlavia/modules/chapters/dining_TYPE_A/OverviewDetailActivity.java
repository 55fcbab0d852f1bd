/*
 * Shows a chapter's or a content item's HTML text in a web view. onCreate reads an id from the
 * intent, checking chapterID before contentID, and loads the matching model from the cache through
 * this activity's Realm instance. It then hands the text to setWebViewData, which wraps it in a
 * styled HTML page before the web view builds it. onDestroy closes that same Realm, which the web
 * view also receives, and releases the view bindings.
 */
package com.garlavia.modules.chapters.dining_TYPE_A;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.Models.chapters.WizChapterDetailModel;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.R;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.WizardWebView;

import io.realm.Realm;

public class OverviewDetailActivity extends BaseAppCompactActivity {

    private WizContentModel wizContentModel;
    private WizChapterDetailModel chapterDetailModel;
    /**
     * Opened in onCreate and shared by the cache lookups and the web view. It is closed in
     * onDestroy.
     */
    private Realm realmInstance;
    @BindView(R.id.webview)
    WizardWebView webview;
    private Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setThemeEnable(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overview);
        // Must follow setContentView, since the bound views are looked up in the layout just set.
        unbinder = ButterKnife.bind(this);
        realmInstance = Realm.getDefaultInstance();

        // If the intent carries both extras, only chapterID is used.
        if (getIntent() != null && getIntent().hasExtra("chapterID")) {
            // first case of chapter
            String chapterId = getIntent().getStringExtra("chapterID");
            if (chapterId != null) {
                chapterDetailModel = CachingManager.getDefaultInstance().getChapterDetailModel(chapterId, realmInstance);
            }
            // A missing or empty overview skips setWebViewData, so the web view gets no page at
            // all.
            if (chapterDetailModel != null && chapterDetailModel.getOverview() != null && chapterDetailModel.getOverview().length() != 0) {
                setWebViewData(chapterDetailModel.getOverview());
            }
        } else if (getIntent() != null && getIntent().hasExtra("contentID")) {
            //second case of content
            String contentId = getIntent().getStringExtra("contentID");
            if (contentId != null) {
                wizContentModel = CachingManager.getDefaultInstance().getSingleContentDetailModel(contentId, realmInstance);
            }
            // Only non-empty info text is loaded. For example, an empty string of length 0 leaves
            // the web view untouched.
            if (wizContentModel != null && wizContentModel.getHtmlValue() != null &&
                    wizContentModel.getHtmlValue().getInInfo().length() != 0) {
                setWebViewData(wizContentModel.getHtmlValue().getInInfo());
            }
        }
    }

    @OnClick(R.id.back)
    public void onClicked() {
        onBackPressed();
    }

    private void setWebViewData(String htmlString) {
        // The text goes inside a label within a container div. The inline color and font size on
        // the label override the label rule in the style block below.
        String html = "<div class=\"container\"><label style=\"color:#000000;" + "font-size:14px\">" + htmlString + "</label></div></div>";

        String editedHTML = "<html><head><meta name='viewport' /><style>\n" +
                ".title .head\n" +
                "{\n" +
                "    padding:2px 2px 2px 2px;\n" +
                "    font-weight: 700;\n" +
                "    font-size: 12px;\n" +
                "    font-family: Ubuntu;\n" +
                "}\n" +
                "label{\n" +
                "color:#707070;\n" +
                "font-size: 12px;\n" +
                "font-family: Ubuntu;\n" +
                "}\n" +
                ".container\n" +
                "     {\n" +
                "     padding:2px 2px 2px 2px;\n" +
                "     }\n" +
                " .ono\n" +
                "     {\n" +
                "     float:right;\n" +
                "     background-color: #EEB800;\n" +
                "     color:white !important;\n" +
                "     width:40px;\n" +
                "     height:20px;\n" +
                "     padding:2px 0px 1px 10px;\n" +
                "     }" +
                "</style>\n" +
                "<head>" +
                "<body>" + html + "</body></html>";

        if (htmlString != null)
            loadDataInWebView(editedHTML);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadDataInWebView(String urlForInfo) {
        // The finished page is the first argument and the activity's Realm the third, so the web
        // view uses the same Realm that onDestroy closes.
        webview.build(urlForInfo, null, realmInstance, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate. Setting the field to null afterwards stops it from
        // being used after close.
        if (realmInstance != null) {
            realmInstance.close();
        }
        realmInstance = null;
        // Clears the webview field and the back-button click binding made by ButterKnife.bind.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
