/*
 * Keeps one shared record of the device's last known location and of which location providers are
 * on. initiateLocationPreferences checks permission, reads the GPS and network provider states,
 * and registers the given context for updates if it is a LocationListener. It also seeds the
 * stored location from each provider's last known fix. setUserLocation keeps the newest non-null
 * fix, which currentLocation, getLocationStatus and both distance methods then read. Until one of
 * those seeding paths has stored a fix, the readers return null, false or 0.
 * destroyLocationListener unregisters the listener so that a later call can register again.
 */
package com.garlavia.managers.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.garlavia.Models.location.LocationModel;
import com.garlavia.Models.location.WizLocationModel;
import com.garlavia.R;
import com.garlavia.constants.AppConstant;
import com.garlavia.managers.BaseManager;
import com.garlavia.utility.AppUtility;

public class UserLocationManager extends BaseManager {
    /**
     * The single instance, created lazily by the first getInstance call.
     */
    private static UserLocationManager userLocationManager;
    private android.location.LocationManager locationManager;
    /**
     * The newest non-null fix; once set, it is only ever replaced, never cleared.
     */
    private Location userLocation;
    /**
     * The context currently registered as the listener; null means no registration, which allows
     * the next initiate call to register.
     */
    private Context mRegisterContext;
    private boolean isGPSEnabled = false;
    private boolean isNetworkLocationEnabled = false;

    private UserLocationManager() {
        // ensures a singleton.
    }

    public static UserLocationManager getInstance() {
        if (userLocationManager == null) {
            userLocationManager = new UserLocationManager();
        }
        return userLocationManager;
    }

    public void initiateLocationPreferences(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Returns only when both fine and coarse permission are denied; either one alone is
            // enough to go on.
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        locationManager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A failing provider check is ignored, and the flag keeps its previous value, false on the
        // first call.
        try {
            isGPSEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }
        try {
            isNetworkLocationEnabled = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        // With both providers off nothing is registered, and mRegisterContext stays null, so a
        // later call can try again.
        if (!isGPSEnabled && !isNetworkLocationEnabled) {
            return;
        }
        // Register only once, with the first listener context handed in.
        if (mRegisterContext == null && context instanceof android.location.LocationListener) {
            mRegisterContext = context;
            if (isNetworkLocationEnabled && context instanceof android.location.LocationListener) {
                // A minimum distance of 0 means updates are limited only by the LOCATION_SECONDS
                // interval.
                locationManager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, AppConstant.LOCATION_SECONDS, Float.valueOf(0),
                        (android.location.LocationListener) context);
                // The last known fix gives a location right away, before the first update arrives.
                Location location = locationManager
                        .getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
                if (location != null) {
                    setUserLocation(location, context);
                }
            }
            // GPS is handled after network, so when both have a last known fix the GPS fix is
            // stored last and wins.
            if (isGPSEnabled && context instanceof android.location.LocationListener) {
                locationManager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, AppConstant.LOCATION_SECONDS, Float.valueOf(0),
                        (android.location.LocationListener) context);
                Location location = locationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
                if (location != null) {
                    setUserLocation(location, context);
                }
            }
        }
    }

    public void setUserLocation(Location location, Context context) {
        if (location != null) {
            userLocation = location;
        }
    }

    /**
     * True only when a fix has been stored and at least one provider was on at the last check.
     */
    public boolean getLocationStatus() {
        if (userLocation != null && (isGPSEnabled || isNetworkLocationEnabled))
            return true;
        return false;
    }

    public void showingToastToOnGpsSetting(Context context) {
        if (!isGPSEnabled && !isNetworkLocationEnabled) {
            AppUtility.showErrorToast(context, context.getString(R.string.turn_on_gps_settings));
        }
    }


    /**
     * Returns the distance in meters. With no fix yet it returns 0, the same value as being at the
     * destination. The stored fix is copied into a new Location, so the shared one is never
     * changed.
     */
    public Float getDistanceBetweenLocation(LocationModel destinationModel) {
        if (userLocation == null)
            return 0f;
        Location userLocation = new Location("");
        userLocation.setLatitude(this.userLocation.getLatitude());
        userLocation.setLongitude(this.userLocation.getLongitude());

        Location destinationLocation = new Location("");
        destinationLocation.setLatitude(destinationModel.getLatitude());
        destinationLocation.setLongitude(destinationModel.getLongitude());
        return (userLocation.distanceTo(destinationLocation));
    }

    // To check if the device location service is Enabled or not
    public boolean isDeviceLocationEnable() {
        if (locationManager == null) {
            return false;
        }
        // Reads the providers again and updates the shared flags that getLocationStatus and
        // showingToastToOnGpsSetting use.
        isGPSEnabled = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        isNetworkLocationEnabled = locationManager
                .isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        return isGPSEnabled || isNetworkLocationEnabled;
    }


    /**
     * Works the same as the LocationModel overload, but reads its coordinates from a
     * WizLocationModel.
     */
    public Float getDistanceBetweenLocation(WizLocationModel destinationModel) {
        if (userLocation == null)
            return 0f;
        Location userLocation = new Location("");
        userLocation.setLatitude(this.userLocation.getLatitude());
        userLocation.setLongitude(this.userLocation.getLongitude());

        Location destinationLocation = new Location("");
        destinationLocation.setLatitude(destinationModel.getLatitude());
        destinationLocation.setLongitude(destinationModel.getLongitude());
        return (userLocation.distanceTo(destinationLocation));
    }

    private double distance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        return (dist);
    }

    private double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }

    public void destroyLocationListener(Context context) {
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // Removes updates only for this context. The registration slot is freed only if this
        // context is the one registered, so another context cannot clear it.
        if (context != null && context instanceof android.location.LocationListener) {
            locationManager.removeUpdates((android.location.LocationListener) context);
            if (context == mRegisterContext) {
                mRegisterContext = null;
            }
        }
    }

    public LocationModel currentLocation() {
        if (userLocation != null) {
            LocationModel locationModel = new LocationModel();
            locationModel.setLatitude(userLocation.getLatitude());
            locationModel.setLongitude(userLocation.getLongitude());
            return locationModel;
        }
        return null;
    }

    public void setLocation(Context context) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Uses the application context, which starts updates only if it is itself a
        // LocationListener; otherwise only locationManager and the flags are set.
        if (locationManager == null) {
            initiateLocationPreferences(context.getApplicationContext());
        }
        // Fills a missing fix with the network last known fix first; GPS is asked only if that
        // still leaves no fix, the opposite order from initiateLocationPreferences.
        if (currentLocation() == null && isNetworkLocationEnabled) {
            setUserLocation(locationManager.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER), context);
        }
        if (currentLocation() == null && isGPSEnabled) {
            setUserLocation(locationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER), context);
        }
    }
}
