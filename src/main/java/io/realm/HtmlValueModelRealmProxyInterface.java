/*
 * Declares accessor pairs for three String fields: an id and two text values.
 */
package io.realm;

public interface HtmlValueModelRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$inReview();
    public void realmSet$inReview(String value);
    public String realmGet$inInfo();
    public void realmSet$inInfo(String value);
}
