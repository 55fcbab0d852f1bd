/*
 * Gson holder for the extra data in a chapter-list response: the island menu entries from the JSON
 * key "islandMenu" and the chapter headings from "islandChapterHeading".
 */
package com.garlavia.Models.chapters;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WizAppMenuBannerExtrasModel
{

    /**
     * Null when the key is absent from the JSON, since no default list is assigned.
     */
    @SerializedName("islandMenu")
    public List<WizIslandMenuModel> islandMenuList;

    @SerializedName("islandChapterHeading")
    public List<WizIslandChapterHeadingModel> islandChapterHeadingList;

    public List<WizIslandMenuModel> getIslandMenuList()
    {
        return islandMenuList;
    }

    public void setIslandMenuList(List<WizIslandMenuModel> islandMenuList)
    {
        this.islandMenuList = islandMenuList;
    }

    public List<WizIslandChapterHeadingModel> getIslandChapterHeadingList()
    {
        return islandChapterHeadingList;
    }

    public void setIslandChapterHeadingList(List<WizIslandChapterHeadingModel> islandChapterHeadingList)
    {
        this.islandChapterHeadingList = islandChapterHeadingList;
    }
}
