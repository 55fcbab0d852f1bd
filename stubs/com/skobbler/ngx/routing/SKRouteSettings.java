// Stand-in for the offline map SDK (com.skobbler.ngx): what a route calculation is asked for.
package com.skobbler.ngx.routing;

import com.skobbler.ngx.SKCoordinate;

/**
 * Holds what a route calculation is asked for: start, destination, mode (CAR_FASTEST unless set)
 * and the number of routes to return (1 unless set); each mode carries an average speed in km/h.
 */
public class SKRouteSettings {
    /** Each mode with the average speed (km/h) the stand-in router uses for it. */
    public enum SKRouteMode {
        CAR_SHORTEST(50), CAR_FASTEST(50), EFFICIENT(50), PEDESTRIAN(5),
        BICYCLE_FASTEST(15), BICYCLE_SHORTEST(15), BICYCLE_QUIETEST(15);

        final double speedKmh;

        SKRouteMode(double speedKmh) {
            this.speedKmh = speedKmh;
        }
    }

    private SKCoordinate startCoordinate;
    private SKCoordinate destinationCoordinate;
    private int maximumReturnedRoutes = 1;
    private SKRouteMode routeMode = SKRouteMode.CAR_FASTEST;
    boolean routeExposed, destinationIsPoint, useRoadSlopes;

    public void setStartCoordinate(SKCoordinate startCoordinate) {
        this.startCoordinate = startCoordinate;
    }

    public SKCoordinate getStartCoordinate() {
        return startCoordinate;
    }

    public void setDestinationCoordinate(SKCoordinate destinationCoordinate) {
        this.destinationCoordinate = destinationCoordinate;
    }

    SKCoordinate getDestinationCoordinate() {
        return destinationCoordinate;
    }

    public void setMaximumReturnedRoutes(int maximumReturnedRoutes) {
        this.maximumReturnedRoutes = maximumReturnedRoutes;
    }

    int getMaximumReturnedRoutes() {
        return maximumReturnedRoutes;
    }

    public void setRouteMode(SKRouteMode routeMode) {
        this.routeMode = routeMode;
    }

    SKRouteMode getRouteMode() {
        return routeMode;
    }

    public void setRouteExposed(boolean routeExposed) {
        this.routeExposed = routeExposed;
    }

    public void setDestinationIsPoint(boolean destinationIsPoint) {
        this.destinationIsPoint = destinationIsPoint;
    }

    public void setUseRoadSlopes(boolean useRoadSlopes) {
        this.useRoadSlopes = useRoadSlopes;
    }
}
