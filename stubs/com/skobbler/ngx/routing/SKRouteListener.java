// Stand-in for the offline map SDK (com.skobbler.ngx): route calculation results from SKRouteManager.
package com.skobbler.ngx.routing;

public interface SKRouteListener {
    enum SKRoutingErrorCode { INVALID_START, INVALID_DESTINATION, SAME_START_AND_DESTINATION }

    /** Once per route found. */
    void onRouteCalculationCompleted(SKRouteInfo routeInfo);

    void onRouteCalculationFailed(SKRoutingErrorCode errorCode);

    /** After the last route of a calculation. */
    void onAllRoutesCompleted();
}
