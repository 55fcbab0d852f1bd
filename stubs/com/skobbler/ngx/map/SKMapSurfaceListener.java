// Stand-in for the offline map SDK (com.skobbler.ngx): events of the map surface, posted by
// SKMapViewHolder/SKMapSurfaceView.
package com.skobbler.ngx.map;

public interface SKMapSurfaceListener {
    /** The user dragged the map. */
    void onActionPan();

    /** The holder is on screen and its surface can be used. */
    void onSurfaceCreated(SKMapViewHolder mapHolder);

    /** The user tapped an annotation's view. */
    void onAnnotationSelected(SKAnnotation annotation);
}
