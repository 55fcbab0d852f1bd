/*
 * Describes one field of a form, mapped from JSON by Gson and stored by Realm under its _id. Its
 * value lives in a separate ValueModel, its choices in OptionModel rows, and its style and
 * visibility in their own Realm objects. The plain options list is kept out of Realm, so only
 * optionModels is persisted.
 */
package com.garlavia.Models.field;

import com.google.gson.annotations.SerializedName;
import com.garlavia.Models.content.VisibilityModel;
import com.garlavia.Models.style.StyleModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

/**
 * Fields responsible to hold form data.
 */
public class FieldsModel extends RealmObject {
    /**
     * The JSON key _id maps here and doubles as the Realm primary key, so it must be unique among
     * stored fields.
     */
    @SerializedName("_id")
    @PrimaryKey
    public String _id;

    public int versionNo;

    public int position;

    public String type;

    public VisibilityModel visibility;

    public String propertyName;

    public String placeholder;

    @Ignore
    @SerializedName("options")
    public ArrayList<String> options;


    /**
     * The persisted list of choices, started empty by the constructor.
     */
    public RealmList<OptionModel> optionModels;

    /**
     * The JSON key value maps to this nested object, not to a string; parsedValue is a separate
     * plain string.
     */
    @SerializedName("value")
    public ValueModel valueModel;

    public String parsedValue;

    public StyleModel style;

    public String label;

    public long expiryDate;

    public boolean isPredefined;

    /**
     * Both lists start empty so callers can add to them without null checks; a setter can still
     * replace them with null.
     */
    public FieldsModel() {
        options = new ArrayList<>();
        optionModels = new RealmList<>();
    }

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

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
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

    public ArrayList<String> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<String> options) {
        this.options = options;
    }
}
