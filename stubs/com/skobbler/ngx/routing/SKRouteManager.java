// Stand-in for the offline map SDK (com.skobbler.ngx): the router. It has no road data: each route is
// the straight (great-circle) line from start to destination, timed at the route mode's average speed.
// Results go to the route listener on the main thread, one onRouteCalculationCompleted per route and
// then onAllRoutesCompleted, as the SDK reports them.
package com.skobbler.ngx.routing;

import android.os.Handler;
import android.os.Looper;

import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.SKBoundingBox;
import com.skobbler.ngx.map.SKMapSurfaceView;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the SDK's router, this one draws no route on the map; its routes live only in the map of
 * kept routes, which the clear methods prune and zoomToRoute reads.
 */
public class SKRouteManager {
    private static final SKRouteManager INSTANCE = new SKRouteManager();
    private static final double EARTH_RADIUS_M = 6371000;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, SKRouteInfo> routes = new LinkedHashMap<>();
    private SKRouteListener routeListener;
    private WeakReference<SKMapSurfaceView> mapView = new WeakReference<>(null);
    private int lastRouteID;
    private int currentRouteID = -1;

    public static SKRouteManager getInstance() {
        return INSTANCE;
    }

    /** The surface that zoomToRoute moves; every new surface registers itself here. */
    public void setMapView(SKMapSurfaceView view) {
        mapView = new WeakReference<>(view);
    }

    public void setRouteListener(SKRouteListener listener) {
        routeListener = listener;
    }

    public void calculateRoute(SKRouteSettings settings) {
        final SKCoordinate start = settings.getStartCoordinate();
        final SKCoordinate destination = settings.getDestinationCoordinate();
        SKRouteListener.SKRoutingErrorCode error = null;
        SKRouteInfo info = null;
        if (start == null) {
            error = SKRouteListener.SKRoutingErrorCode.INVALID_START;
        } else if (destination == null) {
            error = SKRouteListener.SKRoutingErrorCode.INVALID_DESTINATION;
        } else {
            int distance = (int) Math.round(haversine(start, destination));
            if (distance == 0) {
                error = SKRouteListener.SKRoutingErrorCode.SAME_START_AND_DESTINATION;
            } else {
                int seconds = (int) Math.round(distance / (settings.getRouteMode().speedKmh / 3.6));
                info = new SKRouteInfo(++lastRouteID, settings.getRouteMode(), distance, seconds, start, destination);
                routes.put(info.getRouteID(), info);
                currentRouteID = info.getRouteID();
            }
        }
        final SKRouteListener.SKRoutingErrorCode failure = error;
        final SKRouteInfo route = info;
        // a straight line is the only route, however many were allowed
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (routeListener == null) {
                    return;
                }
                if (failure != null) {
                    routeListener.onRouteCalculationFailed(failure);
                } else {
                    routeListener.onRouteCalculationCompleted(route);
                    routeListener.onAllRoutesCompleted();
                }
            }
        });
    }

    /** Moves the map so that every kept route shows. */
    public void zoomToRoute(float zoomX, float zoomY, int paddingTop, int paddingBottom, int paddingRight, int paddingLeft, int durationMs) {
        // zoomX, zoomY and durationMs are ignored here, and each axis gets the larger of its two
        // paddings, because fitBoundingBox takes one padding per axis.
        SKMapSurfaceView view = mapView.get();
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (SKRouteInfo route : routes.values()) {
            for (SKCoordinate c : new SKCoordinate[]{route.start, route.destination}) {
                minLat = Math.min(minLat, c.getLatitude());
                maxLat = Math.max(maxLat, c.getLatitude());
                minLon = Math.min(minLon, c.getLongitude());
                maxLon = Math.max(maxLon, c.getLongitude());
            }
        }
        if (view != null && minLat <= maxLat) {
            view.fitBoundingBox(new SKBoundingBox(new SKCoordinate(maxLat, minLon), new SKCoordinate(minLat, maxLon)),
                    Math.max(paddingLeft, paddingRight), Math.max(paddingTop, paddingBottom));
        }
    }

    public void setCurrentRouteByUniqueId(int routeID) {
        if (routes.containsKey(routeID)) {
            currentRouteID = routeID;
        }
    }

    public void clearCurrentRoute() {
        routes.remove(currentRouteID);
        currentRouteID = -1;
    }

    /** Drops every kept route except the current one. */
    public void clearRouteAlternatives() {
        routes.keySet().retainAll(java.util.Collections.singleton(currentRouteID));
    }

    public void clearAllRoutesFromCache() {
        routes.clear();
        currentRouteID = -1;
    }

    private static double haversine(SKCoordinate a, SKCoordinate b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }
}
