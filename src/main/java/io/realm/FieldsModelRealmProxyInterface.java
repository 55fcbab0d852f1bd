/*
 * Declares a realmGet$ and realmSet$ accessor for each persisted field of a form field record. It
 * holds String text, an int position, an int versionNo, a long expiryDate and a boolean
 * isPredefined. It also holds a list of OptionModel objects and single links to a style, a
 * visibility and a value object.
 */
package io.realm;

import com.garlavia.Models.content.VisibilityModel;
import com.garlavia.Models.field.OptionModel;
import com.garlavia.Models.field.ValueModel;
import com.garlavia.Models.style.StyleModel;

public interface FieldsModelRealmProxyInterface {
    public String realmGet$_id();
    public void realmSet$_id(String value);
    /**
     * To-many link: a RealmList of OptionModel objects, each holding an id and an option String.
     */
    public RealmList<OptionModel> realmGet$optionModels();
    public void realmSet$optionModels(RealmList<OptionModel> value);
    public long realmGet$expiryDate();
    public void realmSet$expiryDate(long value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$propertyName();
    public void realmSet$propertyName(String value);
    public String realmGet$placeholder();
    public void realmSet$placeholder(String value);
    public String realmGet$parsedValue();
    public void realmSet$parsedValue(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public boolean realmGet$isPredefined();
    public void realmSet$isPredefined(boolean value);
    /**
     * Single link to one StyleModel, which holds a single color String.
     */
    public StyleModel realmGet$style();
    public void realmSet$style(StyleModel value);
    public int realmGet$versionNo();
    public void realmSet$versionNo(int value);
    public VisibilityModel realmGet$visibility();
    public void realmSet$visibility(VisibilityModel value);
    /**
     * Single links to one VisibilityModel and one ValueModel object.
     */
    public ValueModel realmGet$valueModel();
    public void realmSet$valueModel(ValueModel value);
}
