// Stand-in for the offline map SDK (com.skobbler.ngx): the settings SKMaps was initialised with.
package com.skobbler.ngx;

public class SKMapsInitSettings {
    private final String mapResourcesPath;

    SKMapsInitSettings(String mapResourcesPath) {
        this.mapResourcesPath = mapResourcesPath;
    }

    /** The folder of the map resources, ending in a separator. */
    public String getMapResourcesPath() {
        return mapResourcesPath;
    }
}
