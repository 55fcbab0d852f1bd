/*
 * Serves one island, whose id comes from the ISLAND_ID_KEY extra. Preview stores a flag and opens
 * DownloadChapterActivity directly. Buy goes through BillingProcessor and then the back end, and
 * restore asks the back end to validate access. Both back-end answers come back later as EventBus
 * events in onMessageEvent, and a positive answer goes to openFullDownload, which records the
 * purchase state and starts the full download. The Realm, the EventBus registration and the
 * billing processor are set up in onCreate and released in onDestroy.
 */
package com.garlavia.modules.freepreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garlavia.Models.EventModel;
import com.garlavia.Models.SubscriptionModel;
import com.garlavia.Models.island.WizIslandDetailModel;
import com.garlavia.Models.subscription.ReceiptValidationModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.billing.BillingProcessor;
import com.garlavia.managers.billing.TransactionDetails;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.home.downlaod.DownloadChapterActivity;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.realm.Realm;

/**
 * Offers an island three ways: preview its free content, buy it through the store, or restore a
 * purchase the back end already knows. Only a paid or restored island downloads in full.
 */
public class FreePreviewDialog extends BaseAppCompactActivity implements BillingProcessor.IBillingHandler {

    /**
     * Boolean extra for DownloadChapterActivity: the island was previewed before it was bought.
     */
    public static final String BUY_AFTER_PREVIEWING = "buyAfterPreviewing";

    @BindView(R.id.free_preview_title)
    TextView titleView;
    @BindView(R.id.free_preview_message)
    TextView messageView;
    @BindView(R.id.preview_button)
    TextView previewButton;
    @BindView(R.id.buy_button)
    TextView buyButton;

    private Unbinder unbinder;
    private Realm realmInstance;
    private String islandID;
    private WizIslandDetailModel islandDetailModel;
    private BillingProcessor billingProcessor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_preview_dialog);
        realmInstance = Realm.getDefaultInstance();
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        billingProcessor = new BillingProcessor(this, this);
        islandID = getIntent.getStringExtra(AppConstant.ISLAND_ID_KEY);
        islandDetailModel = CachingManager.getDefaultInstance().getSingleIslandDetailModel(islandID, realmInstance);
        if (islandDetailModel != null) {
            titleView.setText(islandDetailModel.getName());
            if (islandDetailModel.getPurchasePopupText() != null) messageView.setText(islandDetailModel.getPurchasePopupText());
            // Example: a price of 4.99 gives the buy string followed by "$ 4.99".
            buyButton.setText(String.format("%s $ %s", getString(R.string.buy), islandDetailModel.getPrice()));
        }
        // The free content can only be previewed before the island is downloaded.
        previewButton.setVisibility(SharedPreferenceManager.getInstance().isCurrentIslandDownloaded(islandID) ? View.GONE : View.VISIBLE);
        MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.FREE_PREVIEW_DIALOG_SCREEN, null);
    }

    @OnClick(R.id.preview_button)
    void onPreviewClicked() {
        // Stores 3 as the island's preview-or-buy value. openFullDownload stores 2 for an island
        // bought before any download.
        SharedPreferenceManager.getInstance().setPreviewOrBuyValue(islandID, 3);
        startActivity(new Intent(this, DownloadChapterActivity.class).putExtra(AppConstant.ISLAND_ID_KEY, islandID));
        finish();
    }

    @OnClick(R.id.buy_button)
    void onBuyClicked() {
        // Without a cached island there is no product id, so the button does nothing.
        if (islandDetailModel == null) return;
        MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.TRAVEL_PURCHASE_SCREEN, null);
        billingProcessor.purchase(this, islandDetailModel.getAndroidProductID());
    }

    @OnClick(R.id.restore_button)
    void onRestoreClicked() {
        if (!AppUtility.isNetworkAvailable(this)) {
            AppUtility.showToastAtBottom(this, getString(R.string.network_not_there));
            return;
        }
        // The answer arrives as the "islandAccessSuccess" event handled in onMessageEvent.
        APIManager.getInstance().validateIslandAccess(this, true);
    }

    @OnClick(R.id.cancel_button)
    void onCancelClicked() {
        finish();
    }

    /**
     * The store took the payment; the back end records it and answers "subscriptionResponse".
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // islandDetailModel is non-null here, because a purchase starts only after onBuyClicked's
        // null check.
        APIManager.getInstance().onPaymentSubmit(this, billingProcessor.getPurchaseListingDetails(productId), details, islandDetailModel, realmInstance);
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // Every error code shows the same toast, and the dialog stays open for another attempt.
        AppUtility.showToastAtBottom(this, getString(R.string.purchase_not_completed));
    }

    @Subscribe
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel == null) return;
        // Events with other names are ignored, since this screen shares the default bus with
        // others.
        switch (eventModel.notificationName) {
            case "subscriptionResponse":
                SubscriptionModel subscription = (SubscriptionModel) eventModel.responseObject;
                // A failed or missing subscription leaves the dialog open without a message.
                if (subscription != null && subscription.isSuccess()) openFullDownload(this, islandID);
                break;
            case "islandAccessSuccess":
                if (isAccessGranted((ReceiptValidationModel) eventModel.responseObject)) {
                    openFullDownload(this, islandID);
                } else {
                    AppUtility.showToastAtBottom(this, getString(R.string.no_purchase_found));
                }
                break;
            default:
                break;
        }
    }

    /**
     * True when the back end holds an active subscription record for the user.
     */
    public static boolean isAccessGranted(ReceiptValidationModel validation) {
        // Example: isActive 1 gives true. A value of 0, or a missing response or response data,
        // gives false.
        return validation != null && validation.getResponseData() != null && validation.getResponseData().isActive == 1;
    }

    /**
     * Marks the island bought and downloads it in full; a previewed island fetches its content again.
     */
    public static void openFullDownload(Context context, String islandID) {
        // An island that is already downloaded here is one that was previewed. Its completed flag
        // is cleared and setVersionForDownloadedContent runs so the download starts over. The
        // method opens and closes its own Realm because, being static, it has no activity Realm.
        boolean isPreviewed = SharedPreferenceManager.getInstance().isCurrentIslandDownloaded(islandID);
        if (isPreviewed) {
            SharedPreferenceManager.getInstance().setBuyAfterPreviewing(islandID, true);
            SharedPreferenceManager.getInstance().setCurrentIslandDownloadedCompleted(islandID, false);
            Realm realm = Realm.getDefaultInstance();
            CachingManager.getDefaultInstance().setVersionForDownloadedContent(islandID, realm);
            realm.close();
        } else {
            SharedPreferenceManager.getInstance().setPreviewOrBuyValue(islandID, 2);
        }
        Intent intent = new Intent(context, DownloadChapterActivity.class);
        intent.putExtra(AppConstant.ISLAND_ID_KEY, islandID);
        intent.putExtra(BUY_AFTER_PREVIEWING, isPreviewed);
        // A Context that is not an Activity can start an activity only with NEW_TASK, and this
        // static method accepts any Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Only this dialog closes itself. Other callers keep their own screen.
        if (context instanceof FreePreviewDialog) ((FreePreviewDialog) context).finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops back-end events from reaching the destroyed activity. The billing
        // processor is released before the views are unbound and the Realm is closed.
        EventBus.getDefault().unregister(this);
        billingProcessor.release();
        if (unbinder != null) unbinder.unbind();
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            realmInstance = null;
        }
    }
}
