// Stand-in for the offline map SDK (com.skobbler.ngx): turns the device's location fixes
// (LocationManager) into SKPositions for its listener, on the main thread.
package com.skobbler.ngx.positioner;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.skobbler.ngx.SKCoordinate;

public class SKCurrentPositionProvider {
    private final LocationManager locationManager;
    private SKCurrentPositionListener listener;
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (listener != null && location != null) {
                listener.onCurrentPositionUpdate(new SKPosition(new SKCoordinate(location.getLatitude(), location.getLongitude())));
            }
        }
    };

    public SKCurrentPositionProvider(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setCurrentPositionListener(SKCurrentPositionListener listener) {
        this.listener = listener;
    }

    /** Listens to the GPS and/or network providers; the sensor flag has no counterpart here. */
    public void requestLocationUpdates(boolean useGps, boolean useNetwork, boolean useSensor) {
        if (useGps) {
            request(LocationManager.GPS_PROVIDER);
        }
        if (useNetwork) {
            request(LocationManager.NETWORK_PROVIDER);
        }
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates(locationListener);
    }

    private void request(String provider) {
        try {
            locationManager.requestLocationUpdates(provider, 1000, 0, locationListener, Looper.getMainLooper());
            locationListener.onLocationChanged(locationManager.getLastKnownLocation(provider));
        } catch (SecurityException | IllegalArgumentException e) {
            // no permission or no such provider: no fixes from it
        }
    }
}
