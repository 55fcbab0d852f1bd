/*
 * Base for map screens. It gets the sensor manager in onCreate. After creation it finds the map
 * holder in the subclass's layout, takes its map surface and registers itself for surface events,
 * and it detaches from the holder on destroy. No sensor listener is registered here; subclasses
 * that want sensor events must register themselves. Routes held by the routing manager can be
 * cleared through one helper.
 */
package com.garlavia.modules.map;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.skobbler.ngx.map.SKAnnotation;
import com.skobbler.ngx.map.SKMapSurfaceListener;
import com.skobbler.ngx.map.SKMapSurfaceView;
import com.skobbler.ngx.map.SKMapViewHolder;
import com.skobbler.ngx.positioner.SKCurrentPositionListener;
import com.skobbler.ngx.positioner.SKPosition;
import com.skobbler.ngx.routing.SKRouteInfo;
import com.skobbler.ngx.routing.SKRouteListener;
import com.skobbler.ngx.routing.SKRouteManager;
import com.garlavia.Models.content.WizContentModel;
import com.garlavia.R;
import com.garlavia.utility.BaseAppCompactActivity;

/**
 * Hosts the map surface (R.id.view_group_map in the subclass's layout) and receives its surface,
 * route, position and sensor events; the callbacks do nothing here, for subclasses to override.
 */
public abstract class BaseMapActivity extends BaseAppCompactActivity implements SKMapSurfaceListener,
        SKRouteListener, SKCurrentPositionListener, SensorEventListener {

    /**
     * Null until onPostCreate finds the holder, and it stays null if the layout has no
     * R.id.view_group_map, so subclasses must check it before use.
     */
    protected SKMapSurfaceView mapView;
    protected WizContentModel contentModel;
    protected SensorManager sensorManager;
    private SKMapViewHolder mapHolder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    /**
     * Subclasses set their content view after super.onCreate, so the holder is looked up here.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mapHolder = findViewById(R.id.view_group_map);
        if (mapHolder != null) {
            mapView = mapHolder.getMapSurfaceView();
            mapHolder.setMapSurfaceListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops the holder from calling back into an activity that is being
        // destroyed.
        if (mapHolder != null) mapHolder.setMapSurfaceListener(null);
        super.onDestroy();
    }

    /**
     * Drops every route the routing manager holds: cached routes, alternatives and the current
     * route.
     */
    public void clearRouteFromCache() {
        SKRouteManager.getInstance().clearAllRoutesFromCache();
        SKRouteManager.getInstance().clearRouteAlternatives();
        SKRouteManager.getInstance().clearCurrentRoute();
    }

    @Override
    public void onActionPan() {
    }

    /**
     * MapActivity overrides this to load and place its pins once the surface exists.
     */
    @Override
    public void onSurfaceCreated(SKMapViewHolder skMapViewHolder) {
    }

    @Override
    public void onAnnotationSelected(SKAnnotation annotation) {
    }

    @Override
    public void onCurrentPositionUpdate(SKPosition skPosition) {
    }

    @Override
    public void onRouteCalculationCompleted(SKRouteInfo skRouteInfo) {
    }

    @Override
    public void onRouteCalculationFailed(SKRouteListener.SKRoutingErrorCode skRoutingErrorCode) {
    }

    @Override
    public void onAllRoutesCompleted() {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
