package com.garlavia.Models.content;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.BaseModel;

import java.util.List;

/**
 * A chapter's content list: the content-list response (array under "responseData") and the list
 * the cache posts to the chapter screens.
 */
public class APIContentModelList extends BaseModel {

    @SerializedName("responseData")
    private List<WizContentModel> contentList;

    public List<WizContentModel> getContentList() {
        return contentList;
    }

    public void setContentList(List<WizContentModel> contentList) {
        this.contentList = contentList;
    }
}
