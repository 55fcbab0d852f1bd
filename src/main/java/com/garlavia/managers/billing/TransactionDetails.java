package com.garlavia.managers.billing;

/**
 * A purchase as the store reports it. It is sent, as JSON, with the payment request and with the
 * receipt check, where the back end verifies it by order id and token.
 */
public class TransactionDetails {
    public String productId;
    public String orderId;
    public String purchaseToken;
    /**
     * Epoch milliseconds.
     */
    public long purchaseTime;
}
