// Stand-in for the offline map SDK (com.skobbler.ngx): a pin on the map, keyed by its unique id.
package com.skobbler.ngx.map;

import com.skobbler.ngx.SKCoordinate;

public class SKAnnotation {
    private final int uniqueID;
    private SKCoordinate location;
    private int minimumZoomLevel;
    private SKAnnotationView annotationView;

    public SKAnnotation(int uniqueID) {
        this.uniqueID = uniqueID;
    }

    public int getUniqueID() {
        return uniqueID;
    }

    public void setLocation(SKCoordinate location) {
        this.location = location;
    }

    public SKCoordinate getLocation() {
        return location;
    }

    /** The map shows the pin only from this zoom level on (the SDK spells it "Mininum"). */
    public void setMininumZoomLevel(int minimumZoomLevel) {
        this.minimumZoomLevel = minimumZoomLevel;
    }

    public void setAnnotationView(SKAnnotationView annotationView) {
        this.annotationView = annotationView;
    }

    public SKAnnotationView getAnnotationView() {
        return annotationView;
    }

    int getMinimumZoomLevel() {
        return minimumZoomLevel;
    }
}
