package com.garlavia.Models.weather;

/**
 * The island bought, inside a payment request body.
 */
public class IslandObjectRequestModel {
    public String islandID;
    public String name;
}
