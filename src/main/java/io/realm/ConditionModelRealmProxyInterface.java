/*
 * Declares a get and set accessor for each of four String fields. The date and temp fields are
 * kept as text too.
 */
package io.realm;

public interface ConditionModelRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$temp();
    public void realmSet$temp(String value);
}
