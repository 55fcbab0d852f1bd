/*
 * Holds the details attached to one feedback entry: a category, optionally the island and content
 * it concerns, and fixed markers for its type and source. The constructors fill category alone or
 * category with island id and name; content id and name are set afterwards through setters.
 */
package com.garlavia.Models.feedback;

public class FeedbackMetaData {

    /**
     * These four fields have no accessors in this class, so here they keep the defaults FEEDBACK,
     * APP, false and false.
     */
    private String type = "FEEDBACK";
    private String category;
    private String islandID;
    private String islandName;
    private String contentID;
    private String contentName;
    private String addedBy = "APP";
    private boolean isFavourite = false;
    private boolean isProcessed = false;

    public FeedbackMetaData() {
    }

    public FeedbackMetaData(String category) {
        this.category = category;
    }

    public FeedbackMetaData(String category, String islandID, String islandName) {
        this.category = category;
        this.islandID = islandID;
        this.islandName = islandName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIslandID() {
        return islandID;
    }

    public void setIslandID(String islandID) {
        this.islandID = islandID;
    }

    public String getIslandName() {
        return islandName;
    }

    public void setIslandName(String islandName) {
        this.islandName = islandName;
    }

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getContentName() {
        return this.contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }
}
