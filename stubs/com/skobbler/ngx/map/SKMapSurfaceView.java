// Stand-in for the offline map SDK (com.skobbler.ngx): the map surface. It draws no map tiles; it keeps
// the camera (centre, zoom), heading, orientation and annotations set on it, places each annotation's
// view at its coordinate (Web Mercator projection around the centre), reports taps on those views
// and drags of the map to its SKMapSurfaceListener.
package com.skobbler.ngx.map;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.positioner.SKPosition;
import com.skobbler.ngx.positioner.SKPositionerManager;
import com.skobbler.ngx.routing.SKRouteManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's OpenGL map surface, this is a plain FrameLayout that draws no map, so the
 * preserveGLContext flag is never read here.
 */
public class SKMapSurfaceView extends FrameLayout {
    public enum SKOrientationType { PORTRAIT, PORTRAIT_UPSIDEDOWN, LANDSCAPE_LEFT, LANDSCAPE_RIGHT }

    public static boolean preserveGLContext = true;

    SKMapSurfaceListener listener;
    private final SKMapSettings mapSettings = new SKMapSettings();
    private final Map<Integer, SKAnnotation> annotations = new LinkedHashMap<>();
    private SKCoordinate center = new SKCoordinate(0, 0);
    private float zoom = 5;
    private float heading;
    private SKOrientationType orientation = SKOrientationType.PORTRAIT;
    private boolean showCurrentPositionIcon = true;
    private View currentPositionIcon;
    private float lastX, lastY;

    public SKMapSurfaceView(Context context) {
        super(context);
        SKRouteManager.getInstance().setMapView(this);
    }

    public SKMapSettings getMapSettings() {
        return mapSettings;
    }

    /**
     * durationMs is ignored: the centre moves at once, where the SDK animates the camera.
     */
    public void animateToLocation(SKCoordinate location, int durationMs) {
        center = location;
        requestLayout();
    }

    /** Centres on the last position reported to SKPositionerManager, if any. */
    public void centerOnCurrentPosition(float zoomLevel, boolean animated, int durationMs) {
        // The animated flag and durationMs are ignored here; the zoom changes at once.
        SKPosition position = SKPositionerManager.getInstance().getCurrentGPSPosition();
        if (position != null) {
            center = position.getCoordinate();
        }
        zoom = zoomLevel;
        requestLayout();
    }

    /** Shows the whole box, with the zoom as deep as the surface's size allows. */
    public void fitBoundingBox(SKBoundingBox box, int paddingX, int paddingY) {
        center = new SKCoordinate((box.topLeft.getLatitude() + box.bottomRight.getLatitude()) / 2,
                (box.topLeft.getLongitude() + box.bottomRight.getLongitude()) / 2);
        double w = Math.max(getWidth() - 2 * paddingX, 1), h = Math.max(getHeight() - 2 * paddingY, 1);
        double dx = Math.abs(worldX(box.bottomRight, 0) - worldX(box.topLeft, 0));
        double dy = Math.abs(worldY(box.bottomRight, 0) - worldY(box.topLeft, 0));
        zoom = (float) Math.max(0, Math.min(19, Math.log(Math.min(w / Math.max(dx, 1e-9), h / Math.max(dy, 1e-9))) / Math.log(2)));
        requestLayout();
    }

    public void setZoom(float zoomLevel) {
        zoom = zoomLevel;
        requestLayout();
    }

    public SKCoordinate getMapCenter() {
        return center;
    }

    public float getZoomLevel() {
        return zoom;
    }

    /** Adds the annotation, or replaces the one with the same unique id. */
    public void addAnnotation(final SKAnnotation annotation, SKAnimationSettings animation) {
        deleteAnnotation(annotation.getUniqueID());
        annotations.put(annotation.getUniqueID(), annotation);
        View view = annotation.getAnnotationView() == null ? null : annotation.getAnnotationView().getView();
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAnnotationSelected(annotation);
                    }
                }
            });
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void deleteAnnotation(int uniqueID) {
        SKAnnotation old = annotations.remove(uniqueID);
        if (old != null && old.getAnnotationView() != null && old.getAnnotationView().getView() != null) {
            removeView(old.getAnnotationView().getView());
        }
    }

    public void deleteAllAnnotationsAndCustomPOIs() {
        for (Integer id : new ArrayList<>(annotations.keySet())) {
            deleteAnnotation(id);
        }
    }

    public List<SKAnnotation> getAnnotations() {
        return new ArrayList<>(annotations.values());
    }

    public void showCurrentPositionIconForCcp(boolean show) {
        showCurrentPositionIcon = show;
    }

    public void setCurrentPositionIconFromView(View view) {
        currentPositionIcon = view;
    }

    /**
     * Only stored: neither the orientation nor the heading is read, so the map never rotates here.
     */
    public void reportNewDeviceOrientation(SKOrientationType orientationType) {
        orientation = orientationType;
    }

    public void reportNewHeading(float newHeading) {
        heading = newHeading;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (SKAnnotation annotation : annotations.values()) {
            View view = annotation.getAnnotationView() == null ? null : annotation.getAnnotationView().getView();
            if (view == null || annotation.getLocation() == null) {
                continue;
            }
            int x = (int) (worldX(annotation.getLocation(), zoom) - worldX(center, zoom)) + getWidth() / 2;
            int y = (int) (worldY(annotation.getLocation(), zoom) - worldY(center, zoom)) + getHeight() / 2;
            int w = view.getMeasuredWidth(), h = view.getMeasuredHeight();
            view.layout(x - w / 2, y - h, x - w / 2 + w, y);
            view.setVisibility(zoom >= annotation.getMinimumZoomLevel() ? VISIBLE : INVISIBLE);
        }
    }

    /** A drag moves the centre with the finger and is reported as a pan. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            double x = worldX(center, zoom) - (event.getX() - lastX);
            double y = worldY(center, zoom) - (event.getY() - lastY);
            double size = 256 * Math.pow(2, zoom);
            double lon = x / size * 360 - 180;
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
            center = new SKCoordinate(lat, lon);
            requestLayout();
            if (listener != null) {
                listener.onActionPan();
            }
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    private static double worldX(SKCoordinate c, float zoom) {
        return (c.getLongitude() + 180) / 360 * 256 * Math.pow(2, zoom);
    }

    private static double worldY(SKCoordinate c, float zoom) {
        double lat = Math.toRadians(c.getLatitude());
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * 256 * Math.pow(2, zoom);
    }
}
