/*
 * Finds the device's coordinates for screens such as QiblaDirection. The constructor runs
 * getLocation at once. With fine location granted, getLocation registers this listener on the GPS
 * provider and then the network provider, and hands the first last-known fix it meets to
 * onLocationChanged. That method sets latitude, longitude and canGetLocation, both for that fix
 * and for each later update from the framework. Callers check canGetLocation right after
 * construction and, when it is false, can call showSettingsAlert.
 */
package com.example.umar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

/**
 * The device's location from the GPS or the network provider, whichever is enabled and has a fix,
 * kept current while the tracker lives.
 */
public class GPSTracker implements LocationListener {
    /**
     * At most one update a minute (60000 ms), and only after a move of 10 metres or more.
     */
    private static final long MIN_TIME_MS = 60000;
    private static final float MIN_DISTANCE_M = 10;

    private final Context context;
    private final Activity activity;
    /**
     * False, with both coordinates at 0.0, until the first fix reaches onLocationChanged.
     */
    public boolean canGetLocation = false;
    private double latitude;
    private double longitude;

    public GPSTracker(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        getLocation();
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            // Registering before the cache lookup lets a provider with no cached fix still deliver
            // later ones, so with no GPS fix both providers end up registered. The calling thread
            // needs a Looper, as the main thread has.
            locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                // The first cached fix ends the search, so the network provider is neither read
                // nor registered when GPS has one.
                onLocationChanged(location);
                return;
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        canGetLocation = true;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Offers to open the location settings, or to cancel.
     */
    public void showSettingsAlert() {
        // Built on the activity because a dialog needs a window; Settings opens the system
        // location-source screen.
        new AlertDialog.Builder(activity)
                .setTitle("Location settings")
                .setMessage("Location is not enabled. Do you want to open the settings?")
                .setPositiveButton("Settings", (dialog, which) ->
                        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .show();
    }
}
