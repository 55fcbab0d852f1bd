// Stand-in for the store's in-app billing service (the billing library's BillingProcessor that the app
// vendored into this package): no store runs here, so every purchase ends unpaid and the handler hears
// a billing error. Only a test may make purchases paid.
package com.garlavia.managers.billing;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class BillingProcessor {

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onBillingError(int errorCode, Throwable error);
    }

    /** The store's answer for a purchase that was not paid. */
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    /** Always false here; only a test may set it, by reflection. */
    private static boolean isPaid;
    private IBillingHandler handler;

    public BillingProcessor(Context context, IBillingHandler handler) {
        this.handler = handler;
    }

    /** Answers at once: a paid purchase with its store receipt, otherwise a billing error. */
    public boolean purchase(Activity activity, String productId) {
        if (handler == null) return false;
        if (!isPaid) {
            handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
            return false;
        }
        TransactionDetails details = new TransactionDetails();
        details.productId = productId;
        details.orderId = "GPA." + UUID.randomUUID();
        details.purchaseToken = UUID.randomUUID().toString();
        details.purchaseTime = System.currentTimeMillis();
        handler.onProductPurchased(productId, details);
        return true;
    }

    /** The store's listing of a product; the stand-in knows only its id. */
    public SkuDetails getPurchaseListingDetails(String productId) {
        SkuDetails skuDetails = new SkuDetails();
        skuDetails.productId = productId;
        return skuDetails;
    }

    public void release() {
        handler = null;
    }
}
