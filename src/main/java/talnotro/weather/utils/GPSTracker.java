/*
 * Takes one location at construction from the providers' cached fixes and never asks for updates.
 * Callers must check canGetLocation before the getters, which read the stored location directly.
 */
package talnotro.weather.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Takes the last known location of the GPS provider, else of the network one.
 */
public class GPSTracker {
    private Location mLocation;

    public GPSTracker(Context context, Activity activity) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either location permission is enough; only with both missing does it leave the location
        // null.
        if (!Utils.hasSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                && !Utils.hasSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return;
        }
        // GPS is tried first and the null check keeps its fix, so the network provider is asked
        // only when GPS is off or has none cached.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (mLocation == null && locationManager.isProviderEnabled(provider)) {
                mLocation = locationManager.getLastKnownLocation(provider);
            }
        }
    }

    /**
     * False when no provider is on, the location permissions are missing or no location is known.
     */
    public boolean canGetLocation() {
        return mLocation != null;
    }

    /**
     * Throws NullPointerException when canGetLocation is false.
     */
    public double getLatitude() {
        return mLocation.getLatitude();
    }

    public double getLongitude() {
        return mLocation.getLongitude();
    }
}
