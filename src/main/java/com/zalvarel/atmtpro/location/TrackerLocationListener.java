/*
 * Fetches one location fix and hands its address and coordinates to a MyListener. Below Android O
 * it asks LocationManager for a single update, using the network provider if it is enabled and GPS
 * otherwise. On O and later it gives up when the location setting is off. If the network provider
 * is enabled it starts fused high-accuracy updates through locationCallback; otherwise it requests
 * one GPS update on the current looper. Every path ends in onLocationChanged, which
 * reverse-geocodes the fix, calls the listener and then removes whichever request was made.
 * Without location permission nothing is requested and the listener is never called.
 */
package com.zalvarel.atmtpro.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class TrackerLocationListener implements LocationListener {
    Context context;
    /**
     * Tells onLocationChanged which source to stop: the fused callback or the LocationManager
     * listener.
     */
    private boolean isFusedLocation = true;
    private Location mLocation;
    private MyListener listener;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationManager locationManager;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;

    public TrackerLocationListener(Context context, MyListener listener) {
        this.context = context;
        this.listener = listener;

        // A null looper makes the single update arrive on the calling thread, so the constructor
        // must run on a thread that has a looper.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            isFusedLocation = false;
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, null);
                } else {
                    locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null);
                }
            }
        } else {
            // Only on O and later does a disabled location setting stop the request; the listener
            // is then never called.
            if (!isLocationEnabled(context)) {
                isFusedLocation = false;
                return;
            }
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                mLocationRequest = new LocationRequest();
                mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    isFusedLocation = true;
                    LocationSettingsRequest.Builder builder = new
                            LocationSettingsRequest.Builder();
                    builder.addLocationRequest(mLocationRequest);
                    SettingsClient client = LocationServices.getSettingsClient(context);
                    Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
                    // Fused updates repeat until onLocationChanged receives a non-null fix and
                    // removes the callback.
                    mFusedLocationClient = new FusedLocationProviderClient(context);
                    mFusedLocationClient.requestLocationUpdates
                            (mLocationRequest, locationCallback, null);
                } else {
                    isFusedLocation = false;
                    locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, Looper.myLooper());
                }
            }
        }
    }

    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * constructor passes it to requestLocationUpdates.
     */
    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            onLocationChanged(locationResult.getLastLocation());
        }
    };

    @Override
    public void onLocationChanged(final Location location) {
        // Without coarse permission the fix is ignored and updates are not removed.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            return;
        mLocation = location;
        if (mLocation != null) {
            // Geocoding runs synchronously on the callback thread before the listener is called;
            // the address is an empty string when none is found.
            listener.onLocationReceived(convertLatLongToAddress(listener, mLocation.getLatitude(), mLocation.getLongitude()), mLocation.getLatitude(), mLocation.getLongitude(), mLocation.getAccuracy());
            if (isFusedLocation) {
                // Removal is keyed by the callback object, so this separate client instance still
                // removes the request made through mFusedLocationClient.
                LocationServices.getFusedLocationProviderClient(context).
                        removeLocationUpdates(locationCallback);
            } else {
                if (locationManager != null) {
                    locationManager.removeUpdates(this);
                }
            }
        }
    }

    /**
     * Reads the secure LOCATION_MODE setting; a missing setting counts as disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
        // Any mode other than OFF, whatever its accuracy level, counts as enabled.
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Receives the address line, the latitude, the longitude and the accuracy in metres of the
     * first usable fix.
     */
    public interface MyListener {
        void onLocationReceived(String strAddress, double lat, double lng, float accuracy);
    }

    /**
     * Returns the first address line of the best match, or an empty string when there is no match
     * or the lookup throws.
     */
    public String convertLatLongToAddress(MyListener listener, Double latitude, Double longitude) {

        String currentAddress = "";
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            // Asks for at most one result; the lookup can block, and it throws IOException when
            // the geocoding service cannot be reached.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);

            // No address may be found for the given coordinates
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                currentAddress = address.getAddressLine(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d("Calltest", "Address: " + currentAddress);

        return currentAddress;
    }
}
