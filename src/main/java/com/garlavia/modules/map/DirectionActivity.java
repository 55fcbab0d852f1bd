/*
 * Shows driving and walking routes from the user's current location to the location of a cached
 * content item, on a map with a bottom-sheet list of route alternatives. onCreate binds the views,
 * sets up the sheet, loads the content by the intent's id and clears the routing cache. When the
 * map surface is ready, it centres on the user, starts a car route calculation and starts the
 * orientation sensor. Each computed route is stored in a per-mode list, and after all alternatives
 * arrive the list for the selected tab is copied into the adapter's list. Tab taps reuse a
 * non-empty per-mode list or launch a new calculation, and sensor readings drive the map heading
 * and device orientation.
 */
package com.garlavia.modules.map;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.skobbler.ngx.SKCoordinate;
import com.skobbler.ngx.map.SKAnimationSettings;
import com.skobbler.ngx.map.SKAnnotation;
import com.skobbler.ngx.map.SKAnnotationView;
import com.skobbler.ngx.map.SKMapSettings;
import com.skobbler.ngx.map.SKMapSurfaceView;
import com.skobbler.ngx.map.SKMapViewHolder;
import com.skobbler.ngx.positioner.SKCurrentPositionProvider;
import com.skobbler.ngx.positioner.SKPosition;
import com.skobbler.ngx.positioner.SKPositionerManager;
import com.skobbler.ngx.routing.SKRouteInfo;
import com.skobbler.ngx.routing.SKRouteListener;
import com.skobbler.ngx.routing.SKRouteManager;
import com.skobbler.ngx.routing.SKRouteSettings;
import com.wang.avi.AVLoadingIndicatorView;
import com.garlavia.Models.location.LocationModel;
import com.garlavia.Models.location.WizLocationModel;
import com.garlavia.Models.map.RouteDetailModel;
import com.garlavia.R;
import com.garlavia.managers.MixPanelManager;
import com.garlavia.managers.caching.CachingManager;
import com.garlavia.managers.location.UserLocationManager;
import com.garlavia.utility.AppUtility;
import com.garlavia.utility.CustomTabViewMapRoute;
import com.garlavia.utility.UtilMethod;
import com.garlavia.utility.cordinatorLayoutEffect.BottomSheetBehaviorGoogleMapsLike;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class DirectionActivity extends BaseMapActivity implements RouteAdapter.RouteAdapterListener,
        CustomTabViewMapRoute.OnTabClick, LocationListener {
    public final String CAR_ROUTE_TYPE = "carType";
    public final String PEDESTRAIN_ROUTE_TYPE = "pedestrainType";

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.loader)
    AVLoadingIndicatorView loader;

    @BindView(R.id.error_msg)
    TextView errorMessage;

    @BindView(R.id.tabs)
    CustomTabViewMapRoute tabViewMapRoute;

    @BindView(R.id.route_via_info)
    TextView routeViaInfo;

    @BindView(R.id.location_icon)
    Button gpsIcon;

    @BindView(R.id.loader_relative_layout)
    RelativeLayout loaderLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Time in milliseconds of the last heading sent to the map; onSensorChanged uses it to
     * throttle map updates.
     */
    private long lastTimeWhenReceivedGpsSignal;
    /**
     * Milliseconds, because it is compared with a difference of System.currentTimeMillis values;
     * heading updates closer together than this are dropped.
     */
    private final static int MINIMUM_TIME_UNTILL_MAP_CAN_BE_UPDATED = 30;
    /**
     * Weight of each new compass reading: the smoothed value moves 10% of the way toward it.
     */
    private final static float SMOOTH_FACTOR_COMPASS = 0.1f;
    /**
     * Smoothed heading in degrees, updated only by applySmoothAlgorithm.
     */
    private float currentCompassValue;
    /**
     * Created by startOrientationSensor, so sensor events that arrive before that are ignored.
     */
    private float[] orientationValues;
    private RouteAdapter routeAdapter;
    /**
     * Backing list of the route adapter; initRoutesRecyclerView clears and refills this same
     * object from the per-mode lists.
     */
    private ArrayList<RouteDetailModel> routeDetailModelArrayList = new ArrayList<>();
    private ArrayList<RouteDetailModel> menuDetailModelList = new ArrayList<>();
    /**
     * Car and pedestrian results are kept apart and act as a cache: selectedView shows a non-empty
     * list instead of recalculating.
     */
    private ArrayList<RouteDetailModel> carDetailModelArrayList = new ArrayList<>();
    private ArrayList<RouteDetailModel> pedestrainModelArrayList = new ArrayList<>();
    /**
     * View id of the selected tab; 0 until defaultRouteCalculation sets it, and 0 is handled like
     * the combined tab.
     */
    private int tabValue = 0;
    private BottomSheetBehaviorGoogleMapsLike behavior;
    protected SKPosition currentPosition;
    protected SKCurrentPositionProvider currentPositionProvider;
    /**
     * Start point of every route calculation. It is first read from UserLocationManager and later
     * replaced by each onLocationChanged fix.
     */
    private LocationModel locationModel;
    /**
     * Opened in onCreate for the content lookup and closed in onDestroy.
     */
    private Realm realmInstance;
    /**
     * Starts at -1 so that the first reading that differs from it is forwarded to the map.
     */
    private int lastExactScreenOrientation = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direction);
        // The Realm instance must exist before onActivityLaunched, which passes it to the content
        // lookup.
        realmInstance = Realm.getDefaultInstance();
        // Binding must follow setContentView, because the bound views are found in the inflated
        // layout.
        ButterKnife.bind(this);
        viewAnimationEffect();
        onActivityLaunched();
    }

    /*
    Bottom Sheet Like Google Map
     */
    private void viewAnimationEffect() {
        // The sheet is looked up inside the coordinator layout, so its behavior can be taken from
        // its layout params.
        View bottomSheet = ((CoordinatorLayout) findViewById(R.id.coordinatorlayout)).findViewById(R.id.bottom_sheet);
        behavior = BottomSheetBehaviorGoogleMapsLike.from(bottomSheet);
        behavior.addBottomSheetCallback(new BottomSheetBehaviorGoogleMapsLike.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Whenever the sheet enters state 6, it is pushed straight to state 5, so it never
                // rests in state 6.
                switch (newState) {
                    case 6:
                        behavior.setState(5);
                        break;
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
        // The sheet starts in state 5; selectedView later moves it to state 4.
        behavior.setState(5);
    }

    private void onActivityLaunched() {
        // contentModel is loaded only when the extra is present. If it stays null, route
        // calculation stops with a "no destination" toast.
        if (this.getIntent().hasExtra("contentID")) {   // check the incoming intent.
            contentModel = CachingManager.getDefaultInstance().getSingleContentDetail(this.getIntent().getStringExtra("contentID"), realmInstance);
        }
        // Clearing here keeps routes from an earlier visit off this map before new ones are
        // calculated.
        clearRouteFromCache();
        tabViewMapRoute.registerClickListener(this);
        // The listener is registered on RouteAdapter itself rather than on an instance, so
        // onDestroy sets it back to null.
        RouteAdapter.registerListener(this);
        initializeToolbar();
    }


    @Override
    public void clearRouteFromCache() {
        SKRouteManager.getInstance().clearAllRoutesFromCache();
        SKRouteManager.getInstance().clearRouteAlternatives();
        SKRouteManager.getInstance().clearCurrentRoute();

    }


    private void focusCurrentLocation() {
        locationModel = UserLocationManager.getInstance().currentLocation();
        // A latitude or longitude of exactly 0 counts as no fix. In that case the position
        // provider is not started and the camera is not moved.
        if (locationModel != null && locationModel.getLatitude() != 0 && locationModel.getLongitude() != 0) {
            setCurrentLocation();
            mapView.animateToLocation(new SKCoordinate(locationModel.getLatitude(), locationModel.getLongitude()), 300);
        }
    }

    private void initializeToolbar() {
        setSupportActionBar(toolbar);
        setToolBarParent();
        toolbarTitle.setVisibility(View.VISIBLE);
        // getTitleFromIntent falls back to "Not Available", so the toolbar always shows some text.
        String title = getTitleFromIntent();
        if (title != null && !title.isEmpty()) {
            toolbarTitle.setText(title.trim());
            toolbarTitle.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        } else {
            return;
        }
        // actionBar is not set in this class. When it is absent, the home button and title
        // settings below are skipped.
        if (actionBar == null) {
            return;
        }

        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // The action bar's own title and subtitle are blanked so only toolbarTitle shows text.
        actionBar.setTitle("");
        actionBar.setSubtitle("");
    }

    private String getTitleFromIntent() {
        String title = this.getIntent().getStringExtra("intentMapTitle");
        if (title != null && !title.equalsIgnoreCase("")) {
            return title;
        } else {
            return "Not Available";
        }

    }

    /**
     * Builds one routing request from locationModel to the content's first non-zero location. When
     * either end is missing, it shows a toast and the no-route message and returns before the SDK
     * is called, so no route callback follows. An unknown routeType matches no case, and the
     * request keeps SKRouteSettings' default mode.
     */
    private void launchAlternativeRouteCalculation(String routeType) {
        SKRouteSettings route = new SKRouteSettings();
        if (locationModel == null || locationModel.getLatitude() == 0 || locationModel.getLongitude() == 0) {
            AppUtility.showToastAtBottom(DirectionActivity.this, "Oops No Current Location Available Right Now.0!0");
            showNoRouteMessage();
            return;
        }
        route.setStartCoordinate(new SKCoordinate(locationModel.getLatitude(), locationModel.getLongitude()));
        if (contentModel == null || contentModel.getFirstNonZeroLocation() == null) {
            AppUtility.showToastAtBottom(DirectionActivity.this, "Oops No Destination Found !");
            showNoRouteMessage();
            return;
        }
        // The destination pin is added before the request is sent, so it shows even if routing
        // fails.
        setSingleMapBubble(contentModel.getFirstNonZeroLocation(), 300);
        route.setDestinationCoordinate(new SKCoordinate(contentModel.getFirstNonZeroLocation().getLatitude(), contentModel.getFirstNonZeroLocation().getLongitude()));
        // Up to three alternatives are requested; each one becomes a separate row in the list.
        route.setMaximumReturnedRoutes(3);

        switch (routeType) {
            case CAR_ROUTE_TYPE:
                route.setRouteMode(SKRouteSettings.SKRouteMode.CAR_FASTEST);
                break;
            case PEDESTRAIN_ROUTE_TYPE:
                route.setRouteMode(SKRouteSettings.SKRouteMode.PEDESTRIAN);
        }

        route.setRouteExposed(true);
        route.setDestinationIsPoint(true); // this param is must to avoid any snapping to the nearest road
        route.setUseRoadSlopes(true);
        // The camera centres on the current position at zoom 16, then animates to the start
        // coordinate of the request.
        mapView.centerOnCurrentPosition((float) 16, true, 300);
        mapView.animateToLocation(new SKCoordinate(route.getStartCoordinate().getLatitude(), route.getStartCoordinate().getLongitude()), 300);
        // The listener must be set before calculateRoute so that the completion and failure
        // callbacks reach this activity.
        SKRouteManager.getInstance().setRouteListener(this);
        SKRouteManager.getInstance().calculateRoute(route);
    }

    /**
     * Centres the map on the current position and disables the button until a pan or a new
     * position enables it again. The analytics event is sent in every case, with an empty property
     * map when there is no position yet.
     */
    @OnClick(R.id.location_icon)
    public void myLocationButtonClicked() {
        HashMap<String, Object> props = new HashMap<>();
        if (mapView != null && currentPosition != null) {
            if (currentPosition.getCoordinate() != null) {
                props.put("locationLatitude", currentPosition.getCoordinate().getLatitude());
                props.put("locationLongitude", currentPosition.getCoordinate().getLongitude());
                props.put("currentLocation", currentPosition);
            }
            mapView.centerOnCurrentPosition((float) 16, true, 300);
            if (gpsIcon != null) {
                gpsIcon.setEnabled(false);
            }
        }
        MixPanelManager.getInstance(this).track("Direction Screen My Location Icon - Tap",
                props);
    }

    /**
     * Skips the pin when the map is not ready or either coordinate is exactly 0. It uses
     * contentModel's pin icon from local storage when that file exists, and otherwise the default
     * drawable.
     */
    private void setSingleMapBubble(WizLocationModel wizLocationModel, int annotationId) {
        if (mapView == null || wizLocationModel.getLatitude() == 0 || wizLocationModel.getLongitude() == 0) {
            return;
        }

        SKAnnotation annotation = new SKAnnotation(annotationId);
        annotation.setLocation(new SKCoordinate(wizLocationModel.getLatitude(), wizLocationModel.getLongitude()));
        annotation.setMininumZoomLevel(2);
        // create an annotation view object
        SKAnnotationView annotationView = new SKAnnotationView();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup layout is inflated only to get its ImageView, which becomes the annotation's
        // view.
        View view = inflater.inflate(R.layout.map_popup, null, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.map_pin);
        if (UtilMethod.getInstance().getLocalImageFile(contentModel.getMapPinIcon()) != null && UtilMethod.getInstance().getLocalImageFile(contentModel.getMapPinIcon()).exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(UtilMethod.getInstance().getLocalImageFile(contentModel.getMapPinIcon()).getAbsolutePath());
            imageView.setImageBitmap(myBitmap);
        } else {
            imageView.setImageResource(R.drawable.default_map_pin);        // set bitmap to the image view.
        }

        annotationView.setView(imageView);
        annotation.setAnnotationView(annotationView);  // set it to the annotation view
        mapView.addAnnotation(annotation, SKAnimationSettings.ANIMATION_NONE);
    }

    /**
     * Switches the map to rotating heading and replaces the built-in position icon with a custom
     * layout. It then starts the SDK position provider, which delivers fixes to
     * onCurrentPositionUpdate.
     */
    private void setCurrentLocation() {
        mapView.getMapSettings().setHeadingMode(SKMapSettings.SKHeadingMode.ROTATING_HEADING);
        gpsIcon.setVisibility(View.VISIBLE);

        //current Location initialized.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View customView = inflater.inflate(R.layout.current_location_layout, null);
        // Measuring with UNSPECIFIED gives the detached view its natural size before the map draws
        // it as the position icon.
        customView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mapView.showCurrentPositionIconForCcp(false);
        mapView.setCurrentPositionIconFromView(customView);

        currentPositionProvider = new SKCurrentPositionProvider(this);
        currentPositionProvider.setCurrentPositionListener(this);
        currentPositionProvider.requestLocationUpdates(true, true, false);
    }

    /**
     * Fills the shown list according to tabValue. The car tab shows only car routes and the
     * pedestrian tab only pedestrian routes. Any other value, including the combined tab and 0,
     * shows car routes followed by pedestrian ones; for example, 3 car and 2 pedestrian results
     * give 5 rows. A new adapter is built over the same list each time.
     */
    private void initRoutesRecyclerView() {
        if (tabValue == R.id.linear_layout2) {
            routeDetailModelArrayList.clear();
            routeDetailModelArrayList.addAll(carDetailModelArrayList);
        } else if (tabValue == R.id.linear_layout3) {
            routeDetailModelArrayList.clear();
            routeDetailModelArrayList.addAll(pedestrainModelArrayList);
        } else {
            routeDetailModelArrayList.clear();
            routeDetailModelArrayList.addAll(carDetailModelArrayList);
            routeDetailModelArrayList.addAll(pedestrainModelArrayList);
        }
        if (mRecyclerView != null) {


            routeAdapter = (RouteAdapter) mRecyclerView.getAdapter();
            RecyclerView.LayoutManager mLayoutManager;
            if (isTab()) {
                // On tablets, a grid is used with 3 columns in landscape and 2 in portrait; phones
                // get a single vertical list.
                mLayoutManager = new GridLayoutManager(this, isLandScapeMode() ? 3 : 2, LinearLayoutManager.VERTICAL, false);
            } else {
                mLayoutManager = new LinearLayoutManager(this);
                ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            }
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setHasFixedSize(true);

            mRecyclerView.setNestedScrollingEnabled(false);
            routeAdapter = new RouteAdapter(routeDetailModelArrayList);
            routeAdapter.setHasStableIds(false);
            mRecyclerView.setAdapter(routeAdapter);
            // Loading ends here: the loader hides, the list shows and any earlier error text is
            // hidden.
            loader.hide();
            mRecyclerView.setVisibility(View.VISIBLE);
            errorMessage.setVisibility(View.GONE);

        }
    }

    //initialize first the car route.
    private void defaultRouteCalculation() {
        tabViewMapRoute.setDefaultSelection(R.id.linear_layout2);
        // tabValue picks the list shown once the car routes arrive.
        tabValue = R.id.linear_layout2;
        // Used only for the analytics event below; its value depends on which case the switch
        // takes.
        HashMap<String, Object> props = new HashMap<>();
        loader.show();
        mRecyclerView.setVisibility(View.GONE);
        // The branch follows whatever tab the view reports. Only the car and pedestrian cases
        // start a calculation; the combined case only changes the text.
        switch (tabViewMapRoute.getDefaultSelected()) {
            case R.id.linear_layout1:
                routeViaInfo.setText(String.format("Via %s", "Car/Taxi/Pedestrian"));
                props.put("directionScreenTabsValue", String.format("Via %s", "Car/Taxi/Bicycle"));
                break;
            case R.id.linear_layout2:
                routeDetailModelArrayList.clear();
                routeViaInfo.setText(String.format("Via %s", "Car/Taxi"));
                launchAlternativeRouteCalculation(CAR_ROUTE_TYPE);
                props.put("directionScreenTabsValue", String.format("Via %s", "Car/Taxi"));
                break;
            case R.id.linear_layout3:
                routeDetailModelArrayList.clear();
                routeViaInfo.setText(String.format("Via %s", "Pedestrian"));
                launchAlternativeRouteCalculation(PEDESTRAIN_ROUTE_TYPE);
                props.put("directionScreenTabsValue", String.format("Via %s", "Bicycle"));
                break;
        }

        MixPanelManager.getInstance(this).track("Direction Screen Tabs - Tap",
                props);

    }

    /**
     * Home closes the screen and logs the tap. Any other item shows the under-development alert
     * and then goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                MixPanelManager.getInstance(this).track("Direction Screen Back Icon - Tap",
                        null);
                return true;
            default:
                AppUtility.showUnderDevelopmentAlert(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A manual pan moves the map away from the user, so the re-centre button becomes usable again.
     */
    @Override
    public void onActionPan() {
        if (gpsIcon != null) {
            gpsIcon.setEnabled(true);
        }
    }

    /**
     * Order matters. focusCurrentLocation fills locationModel before defaultRouteCalculation uses
     * it as the route start, and startOrientationSensor sets up the sensor fields that
     * onSensorChanged and onDestroy use.
     */
    @Override
    public void onSurfaceCreated(SKMapViewHolder skMapViewHolder) {
        focusCurrentLocation();
        defaultRouteCalculation();
        startOrientationSensor();
    }

    /**
     * Every fix is passed to the positioner manager. The stored position and the button state
     * change only when a different SKPosition object arrives, which is a reference comparison.
     */
    @Override
    public void onCurrentPositionUpdate(SKPosition skPosition) {
        SKPositionerManager.getInstance().reportNewGPSPosition(skPosition);
        if (currentPosition != skPosition) {
            currentPosition = skPosition;
            if (gpsIcon != null) {
                gpsIcon.setEnabled(true);
            }
        }
    }

    /**
     * Turns one computed route into a list row. For example, 3725 s of estimated time gives "1h 2m
     * ", and a distance of 12345 becomes 12.345 after division by 1000. The row is not shown until
     * onAllRoutesCompleted rebuilds the list.
     */
    @Override
    public void onRouteCalculationCompleted(SKRouteInfo skRouteInfo) {
        RouteDetailModel routeDetailModel = new RouteDetailModel();
        if (skRouteInfo != null) {
            routeDetailModel.estimatedTime = formatTime(skRouteInfo.getEstimatedTime());
            Calendar cal = Calendar.getInstance();
            // The estimated time is in seconds, so it is multiplied by 1000 before being added to
            // the current epoch milliseconds; 600 s adds 600000 ms.
            long dateTimeReached = (cal.getTimeInMillis() + (skRouteInfo.getEstimatedTime() * 1000));
            routeDetailModel.reachableTime = dateTimeReached;
            routeDetailModel.distanceCalculated = (float) skRouteInfo.getDistance() / 1000;
            routeDetailModel.routeId = skRouteInfo.getRouteID();
            routeDetailModel.estimateTimeWithOutTraffic = formatTime(skRouteInfo.getEstimatedTimeWithoutTraffic());
            if (skRouteInfo.getMode() != null) {
                routeDetailModel.skRouteMode = skRouteInfo.getMode();
            }
            if (skRouteInfo.getRouteSummary() != null) {
                routeDetailModel.RouteSummary = skRouteInfo.getRouteSummary();
            }

            // Each result goes into the list for its route mode; tabValue at the moment it arrives
            // is used only when the mode is unknown. Results while the combined tab
            // (linear_layout1) is selected land in the pedestrian list. A null result adds
            // nothing.
            if (skRouteInfo.getMode() == SKRouteSettings.SKRouteMode.PEDESTRIAN) {
                pedestrainModelArrayList.add(routeDetailModel);
            } else if (skRouteInfo.getMode() != null) {
                carDetailModelArrayList.add(routeDetailModel);
            } else if (tabValue == R.id.linear_layout3) {
                pedestrainModelArrayList.add(routeDetailModel);
            } else if (tabValue == R.id.linear_layout2) {
                carDetailModelArrayList.add(routeDetailModel);
            } else if (tabValue == R.id.linear_layout1) {
                pedestrainModelArrayList.add(routeDetailModel);
            }

        }

    }

    /**
     * Formats a duration in seconds as hours and minutes, dropping leftover seconds. For example,
     * 3725 gives hours 1 and minutes (3725-3600)/60 = 2, so "1h 2m ". 7200 gives "2h 0m ", and any
     * value under 60, including 0, gives an empty string. The trailing space is kept.
     */
    public String formatTime(int i) {
        int hours, minutes;
        StringBuilder formattedTime = new StringBuilder();
        hours = i / 3600;
        minutes = (i - hours * 3600) / 60;

        if (minutes > 0 || hours > 0) {
            formattedTime.insert(0, minutes + "m ");
        }
        if (hours > 0) {
            formattedTime.insert(0, hours + "h ");
        }
        return formattedTime.toString();
    }

    /**
     * A failed calculation hides the list and shows the no-route text and a toast. The per-mode
     * lists are left as they are.
     */
    @Override
    public void onRouteCalculationFailed(SKRouteListener.SKRoutingErrorCode skRoutingErrorCode) {
        mRecyclerView.setVisibility(View.GONE);
        showNoRouteMessage();
        AppUtility.showToastAtBottom(this,"Direction to Destination is not possible from Your Location !");
    }

    /**
     * Runs after the SDK has delivered every alternative, so the list is rebuilt once with all of
     * them rather than once per route.
     */
    @Override
    public void onAllRoutesCompleted() {
        initRoutesRecyclerView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The loader overlay is shown while paused, and location updates from UserLocationManager
        // stop until onResume starts them again.
        loaderLayout.setVisibility(View.VISIBLE);
        UserLocationManager.getInstance().destroyLocationListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Permission is checked on every resume, because it can be revoked while the screen is in
        // the background.
        if (!checkPermission()) {
            requestForPermission(true);
        }
        UserLocationManager.getInstance().initiateLocationPreferences(this);
    }

    @Override
    protected void onDestroy() {
        // Callbacks to this activity are detached first: sensor, routing listener, the static
        // adapter listener and the adapter. The Realm is closed and the position provider stopped
        // after super.onDestroy.
        sensorManager.unregisterListener(this);
        SKRouteManager.getInstance().setRouteListener(null);
        RouteAdapter.registerListener(null);
        mRecyclerView.setAdapter(null);
        super.onDestroy();
        if (realmInstance != null && !realmInstance.isClosed()) {
            realmInstance.close();
            realmInstance = null;
        }
        behavior = null;
        locationModel = null;
        currentPosition = null;
        if (currentPositionProvider != null) {
            currentPositionProvider.stopLocationUpdates();
        }
        currentPositionProvider = null;
        routeDetailModelArrayList = null;

    }

    /**
     * Zooms the map to the route and makes the tapped route current by the id stored in
     * onRouteCalculationCompleted, then moves the sheet to state 5.
     */
    @Override
    public void routeCellClicked(RouteDetailModel routeDetailModel) {
        SKRouteManager.getInstance().zoomToRoute(1.0F, 1.0F, 110, 8, 8, 8, 0);
        SKRouteManager.getInstance().setCurrentRouteByUniqueId(routeDetailModel.routeId);
        behavior.setState(5);
    }

    /**
     * Handles a tab tap. A non-empty cached list is shown at once; otherwise the loader shows and
     * a calculation starts. The combined tab checks and calculates only pedestrian routes, but
     * initRoutesRecyclerView then shows car and pedestrian results together.
     */
    @Override
    public void selectedView(int id) {
        HashMap<String, Object> props = new HashMap<>();

        if (behavior != null) {
            behavior.setState(4);
        }
        // tabValue is assigned before any calculation is launched, because
        // initRoutesRecyclerView reads it to decide which list is shown.
        tabValue = id;
        switch (id) {
            case R.id.linear_layout1:
                routeViaInfo.setText(String.format("Via %s", "Car/Taxi/Pedestrian"));
                props.put("directionScreenTabsValue", String.format("Via %s", "Car/Taxi/Pedestrian"));
                if (pedestrainModelArrayList.size() > 0) {
                    initRoutesRecyclerView();
                } else {
                    showLoader();
                    launchAlternativeRouteCalculation(PEDESTRAIN_ROUTE_TYPE);
                }
                break;
            case R.id.linear_layout2:
                props.put("directionScreenTabsValue", String.format("Via %s", "Car/Taxi"));
                routeViaInfo.setText(String.format("Via %s", "Car/Taxi"));
                if (carDetailModelArrayList.size() > 0) {
                    initRoutesRecyclerView();
                } else {
                    showLoader();
                    launchAlternativeRouteCalculation(CAR_ROUTE_TYPE);
                }

                break;
            case R.id.linear_layout3:
                routeViaInfo.setText(String.format("Via %s", "Pedestrian"));
                props.put("directionScreenTabsValue", String.format("Via %s", "Bicycle"));
                if (pedestrainModelArrayList.size() > 0) {
                    initRoutesRecyclerView();
                } else {
                    showLoader();
                    launchAlternativeRouteCalculation(PEDESTRAIN_ROUTE_TYPE);
                }

                break;
        }

        MixPanelManager.getInstance(this).track("Direction Screen Tabs - Tap",
                props);

    }

    /**
     * Hides both the list and the error text so that only the spinner shows during a calculation.
     */
    private void showLoader() {
        loader.show();
        mRecyclerView.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);
    }

    /**
     * Hides the spinner and shows the error text. The list's visibility is left unchanged here.
     */
    private void showNoRouteMessage() {
        loader.hide();
        errorMessage.setText("No Routes Available !");
        errorMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the smoothed heading 10% toward the new reading along the shorter way round the
     * circle. For example, from 90 to 100 gives 90 + 0.1*10 = 91. From 350 to 10 the gap is 340
     * (at least 180), so it wraps: (360 + 350 + 0.1*((360+10-350)%360)) % 360 = 712 % 360 = 352.
     */
    private void applySmoothAlgorithm(float rotationValue) {
        if (Math.abs(rotationValue - currentCompassValue) < 180) {
            currentCompassValue = currentCompassValue + SMOOTH_FACTOR_COMPASS * (rotationValue - currentCompassValue);
        } else {
            if (currentCompassValue > rotationValue) {
                currentCompassValue = (360.0f + currentCompassValue + SMOOTH_FACTOR_COMPASS * (((360.0f + rotationValue - currentCompassValue) % 360.0f))) % 360.0f;
            } else {
                currentCompassValue = (360.0f + currentCompassValue - SMOOTH_FACTOR_COMPASS * (((360.0f - rotationValue + currentCompassValue) % 360.0f))) % 360.0f;
            }
        }
    }

    /**
     * Registers this activity for orientation events at the UI delay rate. orientationValues is
     * created here, and onSensorChanged needs it to be non-null.
     */
    private void startOrientationSensor() {
        orientationValues = new float[3];
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor orientationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        sensorManager.registerListener(this, orientationSensor, SensorManager.SENSOR_DELAY_UI);
    }

    /**
     * Copies the three orientation values and acts only when the azimuth is non-zero and at least
     * 30 ms have passed since the last report. It forwards the screen rotation to the map only
     * when it changes. It reports the azimuth as the heading, turning a negative value positive,
     * and then stamps the time used for the throttle.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        super.onSensorChanged(event);
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            if (orientationValues != null) {
                for (int i = 0; i < orientationValues.length; i++) {
                    orientationValues[i] = event.values[i];
                }
                if (orientationValues[0] != 0 && (System.currentTimeMillis() - lastTimeWhenReceivedGpsSignal > MINIMUM_TIME_UNTILL_MAP_CAN_BE_UPDATED)) {
                    // apply the smooth algorithm
                    applySmoothAlgorithm(orientationValues[0]);
                    int currentExactScreenOrientation = AppUtility.getExactScreenOrientation(this);

                    if (lastExactScreenOrientation != currentExactScreenOrientation) {
                        lastExactScreenOrientation = currentExactScreenOrientation;
                        // Screen orientations other than these four are stored but not reported to
                        // the map.
                        switch (lastExactScreenOrientation) {
                            case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                                mapView.reportNewDeviceOrientation(SKMapSurfaceView.SKOrientationType.LANDSCAPE_RIGHT);
                                break;
                            case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                                mapView.reportNewDeviceOrientation(SKMapSurfaceView.SKOrientationType.PORTRAIT);
                                break;
                            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                                mapView.reportNewDeviceOrientation(SKMapSurfaceView.SKOrientationType.LANDSCAPE_LEFT);
                                break;
                            case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                                mapView.reportNewDeviceOrientation(SKMapSurfaceView.SKOrientationType.PORTRAIT_UPSIDEDOWN);
                                break;
                        }
                    }

                    if (orientationValues[0] < 0) {
                        mapView.reportNewHeading(-orientationValues[0]);
                    } else {
                        mapView.reportNewHeading(orientationValues[0]);
                    }
                    lastTimeWhenReceivedGpsSignal = System.currentTimeMillis();

                }
            }
        }
    }


    /**
     * Each platform fix replaces locationModel, so later route calculations start from the newest
     * location. A null location is ignored.
     */
    @Override
    public void onLocationChanged(Location location) {
        if (location != null) {
            locationModel = new LocationModel();
            locationModel.setLatitude(location.getLatitude());
            locationModel.setLongitude(location.getLongitude());
        }
    }

    /**
     * Provider status changes need no handling; only onLocationChanged updates the start point.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
