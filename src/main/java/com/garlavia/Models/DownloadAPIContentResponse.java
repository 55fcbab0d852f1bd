/*
 * Describes the JSON reply to a content download, parsed with Gson: a numeric code plus a nested
 * payload that holds a total count and a list of WizContentModel items. Callers read getCode, then
 * reach the items through getResponseData().getContentList(). Nothing here checks that the list
 * length matches totalContentCount.
 */
package com.garlavia.Models;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.content.WizContentModel;

import java.util.List;

public class DownloadAPIContentResponse {

    /**
     * Gson leaves this null when the reply has no responseData member, so callers must check it
     * before reading the list.
     */
    private ResponseDataModel responseData;
    @SerializedName("code")
    public int code;

    public DownloadAPIContentResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResponseDataModel getResponseData() {
        return responseData;
    }

    public void setResponseData(ResponseDataModel responseData) {
        this.responseData = responseData;
    }

    public static class ResponseDataModel {
        private int totalContentCount;
        private List<WizContentModel> contentList;

        public ResponseDataModel() {
        }

        public List<WizContentModel> getContentList() {
            return contentList;
        }

        public void setContentList(List<WizContentModel> contentList) {
            this.contentList = contentList;
        }

        public int getTotalContentCount() {
            return totalContentCount;
        }

        public void setTotalContentCount(int totalContentCount) {
            this.totalContentCount = totalContentCount;
        }
    }
}
