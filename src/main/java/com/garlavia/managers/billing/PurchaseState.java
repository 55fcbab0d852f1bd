/*
 * Lists the four outcomes a purchase can end in, with no data attached.
 */
package com.garlavia.managers.billing;

public enum PurchaseState {
    PurchasedSuccessfully,
    Canceled,
    Refunded,
    SubscriptionExpired
}
