package com.garlavia.Models.map;

import com.skobbler.ngx.routing.SKRouteSettings;

/**
 * One calculated route as the directions list shows it.
 */
public class RouteDetailModel {

    public String estimatedTime;
    /**
     * Arrival time, epoch milliseconds.
     */
    public long reachableTime;
    /**
     * Kilometres.
     */
    public float distanceCalculated;
    public int routeId;
    public String estimateTimeWithOutTraffic;
    public SKRouteSettings.SKRouteMode skRouteMode;
    public String RouteSummary;
}
