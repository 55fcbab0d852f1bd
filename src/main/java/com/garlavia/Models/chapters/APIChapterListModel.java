/*
 * Gson wrapper for a chapter-list response: the JSON key "responseData" fills the chapter list and
 * "data" fills the island menu and heading extras, next to whatever BaseModel carries. The
 * accessors only read and replace these two public fields.
 */
package com.garlavia.Models.chapters;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.BaseModel;

import java.util.List;

public class APIChapterListModel extends BaseModel
{
    @SerializedName("responseData")
    public List<WizChapterDetailModel> chapterList;

    @SerializedName("data")
    public WizAppMenuBannerExtrasModel data;


    public APIChapterListModel(List<WizChapterDetailModel> chapterList)
    {
        this.chapterList = chapterList;
    }

    /**
     * Leaves both fields null, so callers must check for null before use when either key is
     * missing from the JSON.
     */
    public APIChapterListModel()
    {
    }

    public List<WizChapterDetailModel> getChapterList()
    {
        return chapterList;
    }

    public void setChapterList(List<WizChapterDetailModel> chapterList)
    {
        this.chapterList = chapterList;
    }

    public WizAppMenuBannerExtrasModel getData()
    {
        return data;
    }

    public void setData(WizAppMenuBannerExtrasModel data)
    {
        this.data = data;
    }
}
