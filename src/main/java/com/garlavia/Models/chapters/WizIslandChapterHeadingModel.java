/*
 * Holds a heading block made of HTML content, a navigation URL and a visibility flag, filled from
 * JSON by Gson.
 */
package com.garlavia.Models.chapters;

import com.google.gson.annotations.SerializedName;

public class WizIslandChapterHeadingModel {

    @SerializedName("htmlContent")
    public  String htmlContent;
    @SerializedName("navigationUrl")
    public String navigationUrl;
    @SerializedName("isVisible")
    public boolean isVisible;

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public String getNavigationUrl() {
        return navigationUrl;
    }

    public void setNavigationUrl(String navigationUrl) {
        this.navigationUrl = navigationUrl;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }
}
