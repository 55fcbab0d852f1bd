package com.garlavia.Models.chapters;

import com.google.gson.annotations.SerializedName;

/**
 * A drawer entry the server defines for an island: its title, icon and the page it opens.
 */
public class WizIslandMenuModel {

    @SerializedName("name")
    public String name;
    @SerializedName("iconName")
    public String iconName;
    @SerializedName("navigationUrl")
    public String navigationUrl;
    @SerializedName("isVisible")
    public boolean isVisible;

    public String getName() {
        return name;
    }

    public String getIconName() {
        return iconName;
    }

    public String getNavigationUrl() {
        return navigationUrl;
    }

    public boolean isVisible() {
        return isVisible;
    }
}
