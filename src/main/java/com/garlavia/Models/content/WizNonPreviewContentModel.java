package com.garlavia.Models.content;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.BaseModel;

import java.util.List;

/**
 * Response of the non-preview content call: the ids of an island's content that only a
 * subscription opens.
 */
public class WizNonPreviewContentModel extends BaseModel {

    @SerializedName("responseData")
    public List<NonPreviewContentIdModel> responseData;
}
