/*
 * Lists the islands as tappable cells and routes each tap to the dashboard, a free preview or a
 * download. onCreate binds views, opens Realm, registers on EventBus, handles any push intent,
 * starts HourOfAccessService and may show a rating popup. Each onResume runs an update check and
 * networkCheck, which loads cached data and requests the list from the API. List results come back
 * as EventBus events in onMessageEvent, which rebuilds the cells and then requests map versions,
 * stored in preferences when they arrive. Taps store the chosen island in preferences before
 * choosing the next screen, and onDestroy releases the dialog, Realm, bindings and EventBus
 * registration.
 */
package com.garlavia.modules.islands;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.Models.EventModel;
import com.garlavia.Models.config.ConfigResponseModel;
import com.garlavia.Models.island.APIIslandModelList;
import com.garlavia.Models.island.WizIslandDetailModel;
import com.garlavia.Models.map.MapVersionResponseModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.api.APIManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.modules.freepreview.FreePreviewDialog;
import com.garlavia.modules.home.DashboardActivity;
import com.garlavia.modules.home.downlaod.DownloadChapterActivity;
import com.garlavia.modules.home.service.HourOfAccessService;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.LHTLogger;
import com.garlavia.utility.LhtAlertDialog;
import com.garlavia.utility.UtilMethod;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class IslandsListActivity extends BaseAppCompactActivity implements View.OnClickListener, retrofit2.Callback<ConfigResponseModel> {

    private boolean isClicked = false;

    //UI Elements
    @BindView(R.id.island_container)
    LinearLayout islandContainer;

    private int versionCode = 0;
    /**
     * Static, so it is shared by every instance of this activity; onDestroy only clears it when
     * this instance owns it.
     */
    static AlertDialog dialog ;
    //member variables
    private Unbinder unbinder;
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setThemeEnable(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_islands_list);
        unbinder = ButterKnife.bind(this);
        // Must be open before redirectToNotification, which queries it.
        realm = Realm.getDefaultInstance();
        // Required to receive onMessageEvent; paired with unregister in onDestroy.
        EventBus.getDefault().register(this);


        onActivityLaunched();
        redirectToNotification(getIntent);
        Intent intent = new Intent("android.intent.action.SYNC", null, this, HourOfAccessService.class);
        // From API 26 a background app must start the service with startForegroundService, which
        // requires the service to call startForeground soon after it starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }

        SharedPreferenceManager sp = SharedPreferenceManager.getInstance();
        // Shown only if the popup was never answered, the user is flagged as staying more than
        // four days, and has spent at least 3 days with the app.
        if(!sp.getIsRatingPopupShownToUser() && sp.getIsUserStayMoreThanFourDays() && (sp.getNoOfdaysUserSpentWithApp()>=3)){
            showRating();
        }

    }





    /**
     * Not cancelable, so the user has to use one of the popup's buttons. The three handlers below
     * take a View, the form Android uses for methods named by android:onClick in a layout.
     */
    public void showRating(){
        View alertLayout = getLayoutInflater().inflate(R.layout.ratingpopup, null);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setView(alertLayout);
        alert.setCancelable(false);
        dialog = alert.create();
        // The owner is recorded so that onDestroy can tell whether this instance created the
        // shared dialog.
        dialog.setOwnerActivity(this);
        dialog.show();
    }
    /**
     * "No thanks" and "rate now" save the shown flag, so the popup never returns; "remind me
     * later" only dismisses it, so the check in onCreate can show it again.
     */
    public void noThanksButtonClicked(View v){
        dialog.dismiss();
        SharedPreferenceManager.getInstance().saveIsRatingPopupShownToUser(true);
    }
    public void rateNowButtonClicked(View v){
        dialog.dismiss();
        launchMarket();
        SharedPreferenceManager.getInstance().saveIsRatingPopupShownToUser(true);
    }
    public void remindMeLaterButtonClicked(View v){
        dialog.dismiss();
    }
    private void launchMarket() {
        // The market scheme opens the store listing for this package; if no app handles it, the
        // catch shows a toast instead of crashing.
        final Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        final Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        redirectToNotification(intent);
    }

    /**
     * Needs both the island id and URL extras. A blank id, or an id not found in Realm, returns
     * before any preference changes. Otherwise the island's theme, id and name are saved, and the
     * dashboard opens only if the island is already downloaded.
     */
    private void redirectToNotification(Intent getIntent) {
        if (getIntent != null && getIntent.hasExtra(AppConstant.ISLAND_ID_KEY) && getIntent.hasExtra(AppConstant.GCM_URL)) {

            String islandId = getIntent.getStringExtra(AppConstant.ISLAND_ID_KEY);
            if (islandId == null || islandId.trim().length() <= 0) {
                return;
            }
            WizIslandDetailModel model = realm.where(WizIslandDetailModel.class)
                    .equalTo("id", islandId)
                    .findFirst();


            if (model == null) {
                return;
            }
            //change the application theme
            SharedPreferenceManager.getInstance().setAppTheme(model.getIslandTheme());
            SharedPreferenceManager.getInstance().saveIslandId(model.getId());
            SharedPreferenceManager.getInstance().saveIslandName(model.getName());

            SharedPreferenceManager.getInstance().setClickedIslandId(model.getId());
            SharedPreferenceManager.getInstance().setClickedIslandName(model.getName());
            if (SharedPreferenceManager.getInstance().isCurrentIslandDownloaded(model.getId())) {
                String gcmTitle = getIntent.getStringExtra(AppConstant.GCM_URL);
                MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.DASHBOARD_SCREEN, null);
                Intent intent = new Intent(this, DashboardActivity.class);

                intent.putExtra(AppConstant.ISLAND_ID_KEY, islandId);
                intent.putExtra(AppConstant.GCM_URL, gcmTitle);
                intent.putExtra(AppConstant.PUSH_KEY, true);
                // Removing the URL extra makes the hasExtra check fail next time, so the same
                // intent does not redirect twice.
                getIntent.removeExtra(AppConstant.GCM_URL);
                getIntent.removeExtra(AppConstant.PUSH_KEY);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onResume() {

        super.onResume();
        // An empty stored version skips the check; otherwise it must be a decimal integer. For
        // example, installed code 41 and stored "42" shows the update dialog, unless one is
        // already showing.
        if (!SharedPreferenceManager.getInstance().getAndroidObjVersion().equals("")) {
            versionCode = AppUtility.getVersionCode(this);
            if (versionCode < Integer.parseInt(SharedPreferenceManager.getInstance().getAndroidObjVersion()) && (AppUtility.dialogReturn() == null || !AppUtility.dialogReturn().isShowing())) {
                AppUtility.showUpdateDialog(this);
            }
        }
        // Runs on every resume, so the list is requested again whenever the user returns to this
        // screen.
        networkCheck();
        isClicked = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The owner check stops this instance from dismissing a dialog that belongs to another
        // instance.
        if (dialog != null && dialog.getOwnerActivity() == this) {
            dialog.dismiss();
            dialog = null;
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
        }
        getIntent = null;
        islandContainer = null;
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    //Any Methods which should be call after activity launch
    private void onActivityLaunched() {

    }


    //Methods for Network check and Api hit for getting Island List
    private void networkCheck() {
        // The cache lookup runs whatever the connectivity; the API request runs only when a
        // network is available, and otherwise a snackbar is shown.
        CachingManager.getDefaultInstance().getAllIslandsList(realm);//Fetch all data from local
        if(AppUtility.isNetworkAvailable(this)) {
            MixPanelManager.getInstance(this).track("island-list-request - API Start", null);
            APIManager.getInstance().onIslandListRequest(this,realm);

        } else {
            AppUtility.showSnack(islandContainer, false);
        }
    }


    @Subscribe
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        // Cached and network list events share one handler, which clears the cells first. Names
        // not listed here are ignored.
        switch (eventModel.notificationName) {
            case "IslandListResponse":
                onIslandListResponse(eventModel);
                break;
            case "IslandListFromCacheResponse":
                onIslandListResponse(eventModel);
                break;
            case "mapVersionResponseSuccess":
                onMapVersionResponse(eventModel);
                break;


        }
    }

    /**
     * Each key and version pair in the response is saved to preferences one by one.
     */
    private void onMapVersionResponse(EventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        MapVersionResponseModel mapVersionResponseModel = (MapVersionResponseModel) eventModel.responseObject;
        HashMap<String, Integer> availableMapVersionData = mapVersionResponseModel.responseData;
        for (Map.Entry<String, Integer> entry : availableMapVersionData.entrySet()) {
            SharedPreferenceManager.getInstance().setAvailableMapVersion(entry.getKey(), entry.getValue());
        }

    }


    /**
     * The flag is cleared before the loop, so marking runs at most once each time the flag is set.
     * Every island id in the list is marked for migration of downloaded content.
     */
    private void checkForMigrate(APIIslandModelList islandModelList) {
        if (SharedPreferenceManager.getInstance().isMigarteRequired()) {
            SharedPreferenceManager.getInstance().setMigrateRequired(false);
            for (int index = 0; index < islandModelList.getIslandList().size(); index++) {
                CachingManager.getDefaultInstance().setMigrateForDownloadedContent(islandModelList.getIslandList().get(index).getId(), realm);
            }
        }
    }

    private void onIslandListResponse(EventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        APIIslandModelList islandModelList = (APIIslandModelList) eventModel.responseObject;
        if (islandModelList == null) {
            return;
        }
       // Runs before the cells are built, on both cached and network lists.
       checkForMigrate(islandModelList);
        int index = 0;
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        //check for land scape mode and do the logic accordingly
       if (isLandScapeMode()) {
            LinearLayout subContainer1 = (LinearLayout) islandContainer.findViewById(R.id.sub_container1);
            LinearLayout subContainer2 = (LinearLayout) islandContainer.findViewById(R.id.sub_container2);
            subContainer1.removeAllViews();
            subContainer2.removeAllViews();
            while (index < islandModelList.getIslandList().size()) {
                // Inflated without attaching, so it gets islandContainer's layout params but is
                // added only by the explicit addView.
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.island_list_cell_view, islandContainer, false);
                if (view == null) { // Safe Check
                    return;
                }
                view.setOnClickListener(this);
                LinearLayout addedView = setDataInIslandCell(view, islandModelList.getIslandList().get(index));
                if (index < 2) { //Add two items on first row
                    subContainer1.addView(addedView);
                } else {
                    subContainer2.addView(addedView);
                }
                index++;
            }
        } else {
            // Portrait clears the whole container and stacks every cell in order.
            islandContainer.removeAllViews();
            while (index < islandModelList.getIslandList().size()) {
                LinearLayout view = (LinearLayout) inflater.inflate(R.layout.island_list_cell_view, islandContainer, false);
                if (view == null) { // Safe Check
                    return;
                }
                view.setOnClickListener(this);
                LinearLayout addedView = setDataInIslandCell(view, islandModelList.getIslandList().get(index));
                islandContainer.addView(addedView);
                index++;
            }
        }
        // Requested after each rebuild; the reply arrives as a mapVersionResponseSuccess event.
        APIManager.getInstance().getIslandMapVersion(this);
    }

    //passing only one cell and setting its values and tag
    private LinearLayout setDataInIslandCell(LinearLayout cellItem, WizIslandDetailModel islandDetailModel) {
        if (cellItem == null) { //Safe check
            return null;
        }
        TextView titleLabel = (TextView) cellItem.findViewById(R.id.island_title);
        TextView templateDescription = (TextView) cellItem.findViewById(R.id.island_description);
        final ImageView imageBackGround = (ImageView) cellItem.findViewById(R.id.island_background);

        if (islandDetailModel == null) { // Safe Check
            return null;
        }
        titleLabel.setText(islandDetailModel.getName());
        templateDescription.setText(islandDetailModel.getTagLine());

        if (islandDetailModel.getIslandBackground() != null &&
                islandDetailModel.getIslandBackground().getMediaName() != null &&
                islandDetailModel.getIslandBackground().getMediaName().length() != 0) {
            UtilMethod.getInstance().setImageUsingGlide(this, islandDetailModel.getIslandBackground().getMediaName(), imageBackGround);
        }
        cellItem.setTag(islandDetailModel);
        return cellItem;
    }


    @Override
    public void onClick(View v) {
        // The tag set by setDataInIslandCell; views without one return early.
        WizIslandDetailModel model = (WizIslandDetailModel) v.getTag();
        if (model == null) { //safe check
            return;
        }
        SharedPreferenceManager.getInstance().setAppTheme(model.getIslandTheme());

        SharedPreferenceManager.getInstance().setClickedIslandId(model.getId());
        SharedPreferenceManager.getInstance().setClickedIslandName(model.getName());

        // For an island not yet downloaded, the free preview opens only when no preview-cancel
        // value is stored and not all islands are purchased. Otherwise the download screen opens
        // after a confirm dialog.
        if (!SharedPreferenceManager.getInstance().isCurrentIslandDownloaded(model.getId())) { //If island not downloaded
            if (SharedPreferenceManager.getInstance().isCancelButtonForPreview(model.getId()).equals("") &&
                    !SharedPreferenceManager.getInstance().getAllIslandPurchased()) {
                Intent intent = new Intent(this, FreePreviewDialog.class);
                intent.putExtra(AppConstant.ISLAND_ID_KEY, model.getId());
                startActivity(intent);

            } else {
                Intent intent = new Intent(this, DownloadChapterActivity.class);
                intent.putExtra(AppConstant.ISLAND_ID_KEY, model.getId());
                onMapDownloadRequestPopup(intent);

                // These writes happen right away, before the user answers the confirm dialog.
                if(SharedPreferenceManager.getInstance().getAllIslandPurchased()) {
                    SharedPreferenceManager.getInstance().setPreviewOrBuyValue(model.getId(), 2);
                    SharedPreferenceManager.getInstance().saveRestrictFilterValue(model.getId(), true);
                }

            }
            MixPanelManager.getInstance(this).track("Select Island - Tap", registeredIslandTapMixPanel(model));
        }else{ //if island already downloaded
            Intent intent = new Intent(v.getContext(), DashboardActivity.class);
            MixPanelManager.getInstance(this).track(MixPanelEventNameConstant.DASHBOARD_SCREEN, null);
            intent.putExtra(AppConstant.ISLAND_ID_KEY, model.getId());
            v.getContext().startActivity(intent);
            MixPanelManager.getInstance(this).track("Select Island - Tap",registeredIslandTapMixPanel(model));
        }

    }


    /**
     * OK dismisses the dialog and starts the given intent; cancel does nothing, so no download
     * screen opens.
     */
    private void onMapDownloadRequestPopup(final Intent intent){
        LhtAlertDialog onMapDownloadRequestDialog = new LhtAlertDialog(new LhtAlertDialog.LhtAlertDialogClickListener() {
            @Override
            public void dialogOkClicked(DialogInterface dialog) {
                dialog.dismiss();
                startActivity(intent);
            }

            @Override
            public void dialogCancelClicked(DialogInterface dialog) {
            }
        });
        onMapDownloadRequestDialog.showLhtDialog(this, "Alert", AppConstant.ON_MAP_DOWNLOAD_REQUEST, "Ok");
    }


    //MIX PANEL
    private Map<String, Object> registeredIslandTapMixPanel(WizIslandDetailModel model) {
        // If building the map throws, the error is logged and null is returned, so the event is
        // tracked without properties.
        try {
            Map<String, Object> properties = new HashMap<String, Object>();
            properties.put(MixPanelEventNameConstant.ISLAND_ID_KEY,model.getId());
            properties.put(MixPanelEventNameConstant.ISLAND_NAME_KEY,model.getName());
            return properties;
        } catch (Exception e) {
            LHTLogger.error("Jordan", "IslandsListActivity", "registeredIslandTapMixPanel", "Unable to add properties to Map", null);
        }

        return null;
    }

    @Override
    public void onResponse(Call<ConfigResponseModel> call, Response<ConfigResponseModel> response) {


    }

    @Override
    public void onFailure(Call<ConfigResponseModel> call, Throwable t) {

    }
}
