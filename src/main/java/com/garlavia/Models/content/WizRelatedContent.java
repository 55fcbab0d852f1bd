/*
 * Realm-persisted link from one content item to another. Gson maps JSON "contentObj" to contentId,
 * "position" to relatedPosition and "contentMediaObj" to contentMedia. Identity rests on contentId
 * alone: equals, hashCode and toString ignore the primary key and every other field.
 */
package com.garlavia.Models.content;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.WizMediaModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import java.util.Objects;

/**
 * Model for related content
 */

public class WizRelatedContent extends RealmObject {

    @PrimaryKey
    @SerializedName("_id")
    private String id;
    @SerializedName("contentObj")
    private String contentId;
    @SerializedName("isRelated")
    public boolean isRelated;
    @SerializedName("position")
    private int relatedPosition;
    private String contentTitle;
    private int isPreview;
    private String templateType;
    @SerializedName("contentMediaObj")
    private WizMediaModel contentMedia;

    /**
     * getRelatedPosition/setRelatedPosition and getPosition/setPosition both read and write the
     * same relatedPosition field.
     */
    public int getRelatedPosition() {
        return relatedPosition;
    }

    public void setRelatedPosition(int relatedPosition) {
        this.relatedPosition = relatedPosition;
    }

    public WizRelatedContent() {
    }

    public int getIsPreview() {
        return isPreview;
    }

    public void setIsPreview(int preview) {
        isPreview = preview;
    }

    /**
     * Sets only contentId; because equals compares nothing else, such an instance equals any
     * stored entry with the same contentId.
     */
    public WizRelatedContent(String contentId) {
        this.contentId = contentId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public boolean isRelated() {
        return isRelated;
    }

    public void setRelated(boolean related) {
        isRelated = related;
    }

    public int getPosition() {
        return relatedPosition;
    }

    public void setPosition(int position) {
        this.relatedPosition = position;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public WizMediaModel getContentMedia() {
        return contentMedia;
    }

    public void setContentMedia(WizMediaModel contentMedia) {
        this.contentMedia = contentMedia;
    }

    /**
     * Uses instanceof, so Realm proxy subclasses and unmanaged instances still compare equal; two
     * entries whose contentId is null both count as equal, since Objects.equals(null, null) is
     * true.
     */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof WizRelatedContent &&
                Objects.equals(((WizRelatedContent) obj).getContentId(), this.contentId);
    }

    @Override
    public int hashCode() {
        // Hashes only contentId to stay consistent with equals; a null contentId hashes to 0.
        return Objects.hashCode(this.contentId);
    }

    @Override
    public String toString() {
        // Prints only contentId, giving "null" when it is unset.
        return String.valueOf(this.contentId);
    }
}
