/*
 * Wraps a response whose payload is a FilterList, adding only responseData to what BaseModel
 * carries.
 */
package com.garlavia.Models.chapters;

import com.garlavia.Models.BaseModel;

public class WizChapterFilterList extends BaseModel {

    private FilterList responseData;

    public FilterList getResponseData() {
        return responseData;
    }

    public void setResponseData(FilterList responseData) {
        this.responseData = responseData;
    }
}
