/*
 * Declares Realm get/set pairs for a filter field definition. It holds string ids, label, type and
 * property name, boolean behaviour flags, and long dates and timestamps. It also links a
 * visibility record, a list of options, one value record and a style. Every getter has a matching
 * setter of the same type.
 */
package io.realm;

import com.garlavia.Models.content.VisibilityModel;
import com.garlavia.Models.field.OptionModel;
import com.garlavia.Models.field.ValueModel;
import com.garlavia.Models.style.StyleModel;

public interface WizFilterFieldRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$label();
    public void realmSet$label(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$appPrimaryKey();
    public void realmSet$appPrimaryKey(String value);
    public boolean realmGet$isExportable();
    public void realmSet$isExportable(boolean value);
    public boolean realmGet$isFilterable();
    public void realmSet$isFilterable(boolean value);
    public boolean realmGet$isSupersede();
    public void realmSet$isSupersede(boolean value);
    public int realmGet$position();
    public void realmSet$position(int value);
    public boolean realmGet$isLabelHide();
    public void realmSet$isLabelHide(boolean value);
    /**
     * _id sits beside id and appPrimaryKey, so this record carries three separate string
     * identifiers.
     */
    public String realmGet$_id();
    public void realmSet$_id(String value);
    public long realmGet$expiryDate();
    public void realmSet$expiryDate(long value);
    public String realmGet$propertyName();
    public void realmSet$propertyName(String value);
    public String realmGet$linkedWith();
    public void realmSet$linkedWith(String value);
    public long realmGet$modifiedOn();
    public void realmSet$modifiedOn(long value);
    public VisibilityModel realmGet$visibility();
    public void realmSet$visibility(VisibilityModel value);
    public long realmGet$addedOn();
    public void realmSet$addedOn(long value);
    public boolean realmGet$isForContent();
    public void realmSet$isForContent(boolean value);
    /**
     * optionModels is a RealmList of OptionModel links, while valueModel links a single ValueModel
     * with its value, defaultValue and modifyValue strings.
     */
    public RealmList<OptionModel> realmGet$optionModels();
    public void realmSet$optionModels(RealmList<OptionModel> value);
    public ValueModel realmGet$valueModel();
    public void realmSet$valueModel(ValueModel value);
    public StyleModel realmGet$style();
    public void realmSet$style(StyleModel value);
    /**
     * versionNo is an int here, narrower than the long version fields on chapters and islands.
     */
    public int realmGet$versionNo();
    public void realmSet$versionNo(int value);
    /**
     * fieldTextValue and parsedValue are both plain strings; the types impose no rule tying one to
     * the other.
     */
    public String realmGet$fieldTextValue();
    public void realmSet$fieldTextValue(String value);
    public boolean realmGet$isMultipleType();
    public void realmSet$isMultipleType(boolean value);
    /**
     * startDate and endDate are longs, like expiryDate, addedOn and modifiedOn above.
     */
    public long realmGet$startDate();
    public void realmSet$startDate(long value);
    public long realmGet$endDate();
    public void realmSet$endDate(long value);
    public String realmGet$parsedValue();
    public void realmSet$parsedValue(String value);
    public String realmGet$placeholder();
    public void realmSet$placeholder(String value);
    /**
     * isInactive and isDeleted are ints while the other flags on this record are booleans, so the
     * two kinds are tested differently.
     */
    public int realmGet$isInactive();
    public void realmSet$isInactive(int value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public boolean realmGet$isPredefined();
    public void realmSet$isPredefined(boolean value);
}
