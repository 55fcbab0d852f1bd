package com.garlavia.managers.billing;

/**
 * A store product as the store describes it. It is sent, as JSON, inside the payment request.
 */
public class SkuDetails {
    public String productId;
    public String title;
    public String currency;
    public Double priceValue;
}
