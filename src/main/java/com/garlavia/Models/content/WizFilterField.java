/*
 * Realm-persisted description of one filter or form field, filled by Gson from JSON and stored as
 * a database row keyed by _id. Besides display text (label, type, placeholder), it carries style,
 * visibility, value, option lists, timestamps and a set of boolean and int flags, all reached
 * through plain getters and setters. Options exist twice: a plain string list that only lives in
 * memory, and a persisted list of OptionModel objects. The constructor starts both lists empty.
 */
package com.garlavia.Models.content;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.field.OptionModel;
import com.garlavia.Models.field.ValueModel;
import com.garlavia.Models.style.StyleModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class WizFilterField extends RealmObject {

    public String label, type, placeholder;


    @SerializedName("options")
    @Ignore
    public ArrayList<String> options;
    public long expiryDate;



    /**
     * Realm primary key, read from the JSON "_id" key; it must be unique among stored rows and is
     * separate from the id field below, which maps JSON "id".
     */
    @SerializedName("_id")
    @PrimaryKey
    public String _id;
    /**
     * Kept as int rather than boolean, so callers compare numbers instead of testing true or
     * false.
     */
    public int isDeleted;
    public int isInactive;
    public long modifiedOn;
    public long addedOn;
    public String appPrimaryKey;
    @SerializedName("id")
    public String id;
    public long startDate;
    public long endDate;
    public StyleModel style;
    public boolean isForContent, isFilterable, isExportable, isLabelHide, isMultipleType, isSupersede;
    @SerializedName("value")
    public ValueModel valueModel;
    public String parsedValue, fieldTextValue;
    /**
     * Persisted option list; on an object managed by Realm, changing it must happen inside a write
     * transaction.
     */
    public RealmList<OptionModel> optionModels;
    public int versionNo;
    public VisibilityModel visibility;
    public String propertyName;
    public int position;
    public String linkedWith;
    public boolean isPredefined;


    /**
     * Realm and Gson both build instances through this no-argument constructor; starting both
     * lists empty lets callers add to them without a null check, unless a setter later replaces
     * them with null.
     */
    public WizFilterField() {
        options = new ArrayList<>();
        optionModels = new RealmList<>();
    }

    /**
     * Returns the list itself, so adding to or removing from the result changes this field.
     */
    public RealmList<OptionModel> getOptionModels() {
        return optionModels;
    }

    public void setOptionModels(RealmList<OptionModel> optionModels) {
        this.optionModels = optionModels;
    }

    public ValueModel getValueModel() {
        return valueModel;
    }

    public void setValueModel(ValueModel valueModel) {
        this.valueModel = valueModel;
    }

    public String getParsedValue() {
        return parsedValue;
    }

    public void setParsedValue(String parsedValue) {
        this.parsedValue = parsedValue;
    }

    /**
     * Returns the JSON "id" value, not the primary key; use get_id for the key.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    /**
     * Returns the Realm primary key taken from JSON "_id".
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getFieldTextValue() {
        return fieldTextValue;
    }

    public void setFieldTextValue(String fieldTextValue) {
        this.fieldTextValue = fieldTextValue;
    }

    /**
     * Boolean accessors drop the "is" prefix in setter names, so isLabelHide pairs with
     * setLabelHide.
     */
    public boolean isLabelHide() {
        return isLabelHide;
    }

    public void setLabelHide(boolean labelHide) {
        isLabelHide = labelHide;
    }

    public String getAppPrimaryKey() {
        return appPrimaryKey;
    }

    public void setAppPrimaryKey(String appPrimaryKey) {
        this.appPrimaryKey = appPrimaryKey;
    }

    public boolean isMultipleType() {
        return isMultipleType;
    }

    public void setMultipleType(boolean multipleType) {
        isMultipleType = multipleType;
    }

    public boolean isSupersede() {
        return isSupersede;
    }

    public void setSupersede(boolean supersede) {
        isSupersede = supersede;
    }

    public String getLinkedWith() {
        return linkedWith;
    }

    public void setLinkedWith(String linkedWith) {
        this.linkedWith = linkedWith;
    }

    /**
     * Returns the raw int flag; this class gives its values no named meaning.
     */
    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsInactive() {
        return isInactive;
    }

    public void setIsInactive(int isInactive) {
        this.isInactive = isInactive;
    }

    public long getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(long modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    public long getAddedOn() {
        return addedOn;
    }

    public void setAddedOn(long addedOn) {
        this.addedOn = addedOn;
    }

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public VisibilityModel getVisibility() {
        return visibility;
    }

    public void setVisibility(VisibilityModel visibility) {
        this.visibility = visibility;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public StyleModel getStyle() {
        return style;
    }

    public void setStyle(StyleModel style) {
        this.style = style;
    }

    public boolean isForContent() {
        return isForContent;
    }

    public void setForContent(boolean forContent) {
        isForContent = forContent;
    }

    public boolean isFilterable() {
        return isFilterable;
    }

    public void setFilterable(boolean filterable) {
        isFilterable = filterable;
    }

    public boolean isExportable() {
        return isExportable;
    }

    public void setExportable(boolean exportable) {
        isExportable = exportable;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    public boolean isPredefined() {
        return isPredefined;
    }

    public void setPredefined(boolean predefined) {
        isPredefined = predefined;
    }

    /**
     * Returns the live in-memory list rather than a copy; because the field is ignored by Realm,
     * edits here are never saved to the database.
     */
    public ArrayList<String> getOptions() {
        return options;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here too.
     */
    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }
}
