package com.garlavia.Models.weather;

/**
 * The buyer inside a payment request body.
 */
public class UserObjectRequestModel {
    public String userID;
    public String emailID;
}
