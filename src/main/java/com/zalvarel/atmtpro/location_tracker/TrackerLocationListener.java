/*
 * Obtains one location fix, reverse-geocodes it and hands the address, coordinates and accuracy to
 * a MyListener. The constructor picks the source. Below Android O it asks LocationManager for one
 * update, from the network provider or else GPS. On O and later, with location on and permission
 * held, it uses fused updates when the network provider is enabled, otherwise a single GPS update.
 * Fused results pass through LocationResultCallback into the same onLocationChanged that
 * LocationManager calls, which reports the fix and then stops the source used. Without permission,
 * or with location off on O and later, nothing is requested.
 */
package com.zalvarel.atmtpro.location_tracker;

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

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class TrackerLocationListener implements LocationListener {
    private LocationManager locationManager;

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    Context context;
    private MyListener listener;
    /**
     * Records which source the constructor subscribed to, so onLocationChanged knows whether to
     * remove the fused callback or the LocationManager listener.
     */
    private boolean isFusedLocation = true;
    private Location mLocation;

    /**
     * Creating an instance starts the request; callers make no further call to receive the fix.
     */
    public TrackerLocationListener(Context context, MyListener listener) {


        this.context = context;
        this.listener = listener;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            isFusedLocation = false;
            // Either coarse or fine permission allows the request; with neither, nothing is
            // requested on this path.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    // A null Looper makes the callback arrive on the calling thread.
                    locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this, null);
                } else {
                    locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, null);

                }
            }
        } else if (!isLocationEnabled(context)) {
            // With location mode off, no request is made and the listener is never called.
            isFusedLocation=false;
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocationRequest = new LocationRequest();
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                //fused location
                isFusedLocation = true;

                LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
                builder.addLocationRequest(mLocationRequest);
                LocationServices.getSettingsClient(context).checkLocationSettings(builder.build());

                mFusedLocationClient = new FusedLocationProviderClient(context);
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, locationCallback, null /* Looper */);
            } else {
                isFusedLocation = false;
                // Looper.myLooper() is the constructor thread's looper, so this single GPS fix is
                // delivered on that thread.
                locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this, Looper.myLooper());
            }
        }


    }

    /**
     * Field initializers run before the constructor body, so the fused request made in the
     * constructor already gets this non-null callback; onLocationChanged later removes this same
     * object.
     */
    LocationCallback locationCallback = new LocationResultCallback();

    class LocationResultCallback extends LocationCallback {

        @Override
        public void onLocationResult(LocationResult locationResult) {
            // Only the newest location of a batch is forwarded.
            onLocationChanged(locationResult.getLastLocation());
        }
    }


    @Override
    public void onLocationChanged(Location location) {
        // Reports only while coarse permission is granted; a null location is ignored and leaves
        // updates running.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mLocation = location;
            if (mLocation != null) {
                Log.d("TAG", "onLocationChanged: " + mLocation.getLatitude() + " " + mLocation.getLongitude());
                // Geocoding runs synchronously on the delivering thread, before the listener is
                // called and before updates are removed.
                listener.onLocationReceived(convertLatLongToAddress(listener, mLocation.getLatitude(), mLocation.getLongitude()), mLocation.getLatitude(), mLocation.getLongitude(), mLocation.getAccuracy());
                // Removing updates after the first non-null fix makes each instance deliver one
                // result. The fused removal uses a client fetched from LocationServices, matched
                // by the same callback object.
                if (isFusedLocation) {
                    FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

                    mFusedLocationClient.removeLocationUpdates(locationCallback);
                } else if (locationManager != null) {
                    locationManager.removeUpdates(this);
                }

            }

        }
    }


    /**
     * Returns false when LOCATION_MODE cannot be read. Otherwise it returns true for any mode
     * except LOCATION_MODE_OFF, for example high accuracy or battery saving.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode;

        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }

        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }


    /**
     * Provider callbacks are left empty; only onLocationChanged acts.
     */
    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    public interface MyListener {
        /**
         * address comes from convertLatLongToAddress and is empty when none was found; accuracy is
         * Location.getAccuracy in meters.
         */
        public void onLocationReceived(String address, double latitude, double longitude, float accuracy);
    }

    /**
     * Joins the first geocoder match as address line, locality, sub-admin area, postal code, admin
     * area and country, separated by ", ". StringBuilder writes any null part as the text null.
     * Returns an empty string when there is no match or an IOException occurs.
     */
    public String convertLatLongToAddress(MyListener loc, Double latiti, Double longiti) {
        String myResult = "";
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());

            List<Address> addresses = geocoder.getFromLocation(latiti, longiti, 1);

            if (addresses != null && !addresses.isEmpty()) {

                Address fetchedAddress = addresses.get(0);
                StringBuilder strAddress = new StringBuilder();
                strAddress.append(fetchedAddress.getAddressLine(0)).append(", ");
                strAddress.append(fetchedAddress.getLocality()).append(", ");
                strAddress.append(fetchedAddress.getSubAdminArea()).append(", ");
                strAddress.append(fetchedAddress.getPostalCode()).append(", ");
                strAddress.append(fetchedAddress.getAdminArea()).append(", ");
                strAddress.append(fetchedAddress.getCountryName());


                myResult = strAddress.toString();
            }
        } catch (IOException e) {
            myResult = "";
            e.printStackTrace();
        }
        Log.d("Calltest", "Address: " + myResult);
        return myResult;
    }


}
