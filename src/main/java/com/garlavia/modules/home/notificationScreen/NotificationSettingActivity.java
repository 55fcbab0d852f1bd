/*
 * Shows and edits two stored preferences: the location-update interval and the notification
 * receive status. On creation it binds views, registers with EventBus, sets up the toolbar, writes
 * default strings into SharedPreferenceManager when either preference is null or empty, then shows
 * them in the interval text and the three tick icons. Tapping an option row stores the matching
 * status, redraws the ticks, tracks the tap in Mixpanel and posts a "NotificationSettingRequest"
 * event. Tapping the interval row opens NotificationSettingOptionsActivity with request code 300
 * and stores the string it returns. The view binding and EventBus registration made in onCreate
 * are released in onDestroy.
 */
package com.garlavia.modules.home.notificationScreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garlavia.Models.EventModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.constants.MixPanelEventNameConstant;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.sharepreference.SharedPreferenceManager;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.BaseAppCompactActivity;
import com.garlavia.utility.customtextview.UbuntuMedium;
import com.garlavia.utility.customtextview.UbuntuRegular;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationSettingActivity extends BaseAppCompactActivity {
    @BindView(R.id.toolbar_title)
    UbuntuMedium toolbarTitle;

    /**
     * Shows the stored interval string; only setSelectionValue writes it.
     */
    @BindView(R.id.track_location_time)
    UbuntuRegular trackLocationTime;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    /**
     * With inHawaiiTick and neverTick, one of three tick icons; each branch of
     * notificationTickShow leaves exactly one of them visible.
     */
    @BindView(R.id.always_tick)
    ImageView alwaysTick;

    @BindView(R.id.in_hawaii_tick)
    ImageView inHawaiiTick;

    @BindView(R.id.never_tick)
    ImageView neverTick;


    /**
     * Handle returned by ButterKnife.bind; onDestroy unbinds it to drop the view references.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_setting);
        unbinder = ButterKnife.bind(this);
        // Must be matched by the unregister in onDestroy; onMessageEvent is this activity's
        // subscriber method.
        EventBus.getDefault().register(this);
        setToolbar();
        setDefaultValue();
    }

    /**
     * Receives each posted EventModel; past the null check the switch has only a default branch,
     * so no event causes any work.
     */
    @Subscribe
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel == null) {
            return;
        }
        switch (eventModel.notificationName) {
            default:
                break;
        }
    }


    /**
     * Defaults are written only when the stored value is null or empty, so an earlier choice is
     * kept. Saving comes before each read: setSelectionValue reads the interval back from
     * preferences, and notificationTickShow calls equals on the stored status.
     */
    private void setDefaultValue() {


        String timeInterval = SharedPreferenceManager.getInstance().getLocationUpdateTimeInterval();
        if(timeInterval==null||timeInterval.length()==0){
            SharedPreferenceManager.getInstance().saveLocationUpdateTimeInterval(getString(R.string.default_time_interval));
        }
        setSelectionValue();
        String notificationStatus = SharedPreferenceManager.getInstance().getNotificationReceiveStatus();

        if(notificationStatus==null||notificationStatus.length()==0){
            SharedPreferenceManager.getInstance().saveNotificationReceiveStatus(getString(R.string.always_notification_status));
        }
        notificationTickShow();
    }
    /**
     * Takes no argument and rereads preferences, so callers must save the interval first, as
     * setDefaultValue and onActivityResult do.
     */
    private void setSelectionValue(){

        String timeInterval = SharedPreferenceManager.getInstance().getLocationUpdateTimeInterval();
        trackLocationTime.setText(timeInterval);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the screen; any other item shows the under-development alert and
        // then falls through to the default handling.
        if(item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            NotificationSettingActivity.this.finish();
            return true;
        }
        else{
            AppUtility.showUnderDevelopmentAlert(NotificationSettingActivity.this);
            return super.onOptionsItemSelected(item);
        }

    }

    private void setToolbar() {
        setSupportActionBar(mToolbar);
        toolbarTitle.setText(R.string.notification_setting);
        toolbarTitle.setVisibility(View.VISIBLE);
        // The custom title text is set before this guard, so it still shows when no action bar is
        // attached.
        if (getSupportActionBar() == null) return;
        // Enable the Up button
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Hides the action bar's own title so only toolbarTitle's text appears.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The three row handlers do identical work; the tapped view's id decides the status inside
     * notificationStatusSettingChanger.
     */
    public void onAlwaysOptionClicked(View view) {
        notificationStatusSettingChanger(view);
        EventBus.getDefault().post(new EventModel(null,null, "NotificationSettingRequest",this));
    }

    public void onOnlyWhenInHawaiiOptionClicked(View view) {
        notificationStatusSettingChanger(view);
        EventBus.getDefault().post(new EventModel(null,null, "NotificationSettingRequest",this));
    }

    public void onNeverOptionClicked(View view) {
        notificationStatusSettingChanger(view);
        EventBus.getDefault().post(new EventModel(null,null, "NotificationSettingRequest",this));
    }

    /**
     * Compares the stored status with the always and in-Hawaii strings; any other value, including
     * the never string, shows the never tick. Example: with the in-Hawaii string stored, only
     * inHawaiiTick is visible. Each call, at start and after every option tap, also posts
     * "UpdateCurrentLocation".
     */
    public void notificationTickShow() {

        String tickStatus = SharedPreferenceManager.getInstance().getNotificationReceiveStatus();
        if (tickStatus.equals(getString(R.string.always_notification_status))) {
            alwaysTick.setVisibility(View.VISIBLE);
            inHawaiiTick.setVisibility(View.INVISIBLE);
            neverTick.setVisibility(View.INVISIBLE);
        } else if (tickStatus.equals(getString(R.string.in_hawaii_notification_status))) {
            alwaysTick.setVisibility(View.INVISIBLE);
            inHawaiiTick.setVisibility(View.VISIBLE);
            neverTick.setVisibility(View.INVISIBLE);

        } else {
            alwaysTick.setVisibility(View.INVISIBLE);
            inHawaiiTick.setVisibility(View.INVISIBLE);
            neverTick.setVisibility(View.VISIBLE);

        }
        EventBus.getDefault().post(new EventModel(null,null, "UpdateCurrentLocation",this));
    }

    /**
     * Maps the row id to a status string, saves it, redraws the ticks and records the same string
     * under "notificationReceiveStatus". An id outside the three rows saves nothing, but the
     * tracking event is still sent with an empty map.
     */
    public void notificationStatusSettingChanger(View view) {
        if (view == null) return;

        int id = view.getId();
        HashMap<String, Object> hashMap = new HashMap<>();

        switch (id) {
            case R.id.always_layout:
                hashMap.put("notificationReceiveStatus", getString(R.string.always_notification_status));
                SharedPreferenceManager.getInstance().saveNotificationReceiveStatus(getString(R.string.always_notification_status));
                notificationTickShow();


                break;
            case R.id.inHawaii_layout:
                SharedPreferenceManager.getInstance().saveNotificationReceiveStatus(getString(R.string.in_hawaii_notification_status));
                hashMap.put("notificationReceiveStatus", getString(R.string.in_hawaii_notification_status));
                notificationTickShow();
                break;
            case R.id.never_layout:
                SharedPreferenceManager.getInstance().saveNotificationReceiveStatus(getString(R.string.never_notification_status));
                hashMap.put("notificationReceiveStatus", getString(R.string.never_notification_status));
                notificationTickShow();
                break;

        }
        MixPanelManager.getInstance(NotificationSettingActivity.this).track("Notification Receive Settings - Tap", hashMap);
    }

    /**
     * Passes the heading that the options screen shows; request code 300 must match the check in
     * onActivityResult.
     */
    public void onTrackLocationClicked(View view) {
        Intent intent=new Intent(NotificationSettingActivity.this,NotificationSettingOptionsActivity.class);
        intent.putExtra(NotificationSettingOptionsActivity.KEY,getResources().getString(R.string.track_location));

        MixPanelManager.getInstance(NotificationSettingActivity.this).track(MixPanelEventNameConstant.NOTIFICATION_SETTING_OPTIONS_SCREEN,
                null);
        this.startActivityForResult(intent,300);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful result for request 300 that carries data. Backing out of the
        // options screen gives no RESULT_OK, so the stored interval and text stay as they were.
        if(requestCode==300&&resultCode==RESULT_OK){
            if(data==null){
                return;
            }
            String dataString=data.getStringExtra(AppConstant.LOCTION_UPDATE);
            SharedPreferenceManager.getInstance().saveLocationUpdateTimeInterval(dataString);
            setSelectionValue();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(unbinder!=null) {
            unbinder.unbind();
        }
        // Without this, EventBus would keep a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
