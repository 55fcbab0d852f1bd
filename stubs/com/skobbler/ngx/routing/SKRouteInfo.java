// Stand-in for the offline map SDK (com.skobbler.ngx): one calculated route.
package com.skobbler.ngx.routing;

import com.skobbler.ngx.SKCoordinate;

public class SKRouteInfo {
    private final int routeID;
    private final SKRouteSettings.SKRouteMode mode;
    private final int distance;
    private final int estimatedTime;
    final SKCoordinate start, destination;

    SKRouteInfo(int routeID, SKRouteSettings.SKRouteMode mode, int distance, int estimatedTime, SKCoordinate start, SKCoordinate destination) {
        this.routeID = routeID;
        this.mode = mode;
        this.distance = distance;
        this.estimatedTime = estimatedTime;
        this.start = start;
        this.destination = destination;
    }

    public int getRouteID() {
        return routeID;
    }

    public SKRouteSettings.SKRouteMode getMode() {
        return mode;
    }

    /** In metres. */
    public int getDistance() {
        return distance;
    }

    /** In seconds. */
    public int getEstimatedTime() {
        return estimatedTime;
    }

    /** The stand-in router has no traffic data, so this equals getEstimatedTime(). */
    public int getEstimatedTimeWithoutTraffic() {
        return estimatedTime;
    }

    /** A one-line description of the route, e.g. "CAR_FASTEST, 2.5 km". */
    public String getRouteSummary() {
        return String.format(java.util.Locale.US, "%s, %.1f km", mode, distance / 1000f);
    }
}
