// Stand-in for the offline map SDK (com.skobbler.ngx): the map surface's settings.
package com.skobbler.ngx.map;

public class SKMapSettings {
    public enum SKHeadingMode { NONE, ROTATING_HEADING }

    private SKHeadingMode headingMode = SKHeadingMode.NONE;

    public void setHeadingMode(SKHeadingMode headingMode) {
        this.headingMode = headingMode;
    }

    public SKHeadingMode getHeadingMode() {
        return headingMode;
    }
}
