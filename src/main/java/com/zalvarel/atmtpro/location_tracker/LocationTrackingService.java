/*
 * Runs a foreground service that keeps receiving fused location updates through a Play services
 * client and compares each fix with the last location saved by SessionManager. onCreate posts the
 * ongoing notification before any other work. Each start command rebuilds and connects the client.
 * Once the connection succeeds, onConnected subscribes this service as the listener, using the
 * shared request. Each fix is rounded to five decimals: the first is stored, and later ones only
 * have their distance from the stored point logged. Removing the app's task schedules a restart,
 * and onDestroy unsubscribes and disconnects.
 */
package com.zalvarel.atmtpro.location_tracker;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.auth_model.ActivitySignIn;
import com.zalvarel.atmtpro.handler.SessionManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.Timer;

public class LocationTrackingService extends Service implements
        com.google.android.gms.location.LocationListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "LocationService";
    Timer timer;
    GoogleApiClient mLocationClient;
    /**
     * Shared by onStartCommand, which sets its intervals and priority, and onConnected, which
     * hands it to requestLocationUpdates; the same object is reused across start commands.
     */
    LocationRequest mLocationRequest = new LocationRequest();
    /**
     * Raw coordinates of the latest fix, overwritten on each onLocationChanged before rounding.
     */
    double lat, lon;

    @Override
    public void onCreate() {
        super.onCreate();
        // On Android O and later a service started with startForegroundService must call
        // startForeground soon after, so doing it in onCreate covers every start.
        startInForeground(getApplicationContext());
    }

    /**
     * The channel id given to the builder must match the channel created below, or the
     * notification is not shown on Android O and later.
     */
    private void startInForeground(Context context) {
        // On notification click
        Notification notification = new NotificationCompat.Builder(context, "111")
                .setSmallIcon(R.drawable.logo64)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText("App is running")
                .setContentIntent(PendingIntent.getActivity(
                        context, 0, new Intent(context, ActivitySignIn.class), PendingIntent.FLAG_IMMUTABLE))
                .build();

        // Notification channels exist only from Android O; on older versions NotificationCompat
        // ignores the builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "AntiTheft";
            String description = "A channel for AntiTheft";
            int importance;
            importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("111", name, importance);
            mChannel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The channel must exist before startForeground posts the notification. Creating a
            // channel whose id already exists does not add a second one, so each new instance of
            // the service can run this again.
            notificationManager.createNotificationChannel(mChannel);
        }

        // Start foreground service.
        startForeground(1112, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Every start command releases the client of the start before and builds and connects a
        // new one. The request below is configured before connect() so that onConnected finds it
        // ready.
        if (mLocationClient != null) {
            if (mLocationClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
            }
            mLocationClient.disconnect();
        }
        mLocationClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        // Updates are requested every 10,000 ms, but may arrive as often as every 5,000 ms when
        // other clients get fixes sooner.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationClient.connect();
        if (timer == null) {
            timer = new Timer();
        }

        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent; this method never reads the intent.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Builds an intent for this same service class and fires it once through a one-shot alarm
        // one second later. ELAPSED_REALTIME does not wake the device, so a sleeping device runs
        // the restart at its next wake.
        Intent restartService = new Intent(getApplicationContext(),
                this.getClass());
        PendingIntent restartServicePI = PendingIntent.getService(
                getApplicationContext(), 1, restartService,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        AlarmManager alarmService = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 1000,
                restartServicePI);
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, not bind to it.
        return null;
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "Failed to connect to Google API");
    }

    @Override
    public void onConnected(Bundle bundle) {

        // Bails out only when both fine and coarse permission are denied; either one is enough to
        // subscribe.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "== Error On onConnected() Permission not granted");
            return;
        }

        LocationServices.FusedLocationApi.getLastLocation(mLocationClient);
        // Registers this service as the LocationListener, so fixes arrive in onLocationChanged
        // until removeLocationUpdates runs in onStartCommand or onDestroy.
        LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient,mLocationRequest,this);
        Log.d(TAG, "Connected to Google API");
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d(TAG, "Connection suspended");
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.d(TAG, "Location changed");

        lat = location.getLatitude();
        lon = location.getLongitude();

        double currentLat = changeLatLongFormat(lat);
        double currentLong = changeLatLongFormat(lon);

        String strLastSavedLat = SessionManager.getLastLat(getApplicationContext());
        String strLastSavedLong = SessionManager.getLastLong(getApplicationContext());

        // If new user
        if (strLastSavedLat.equalsIgnoreCase("") || strLastSavedLong.equalsIgnoreCase("")) {
            // The saved strings are tested with equalsIgnoreCase, so SessionManager must return
            // non-null values. An empty string in either means nothing is saved yet, and this fix
            // becomes the reference point.
            Log.d(TAG, "New Location Set - " + currentLat + " & " + currentLong);
            // Stored as String.valueOf of the rounded doubles, which parseDouble below reads back.
            SessionManager.setLocation(getApplicationContext(), String.valueOf(currentLat), String.valueOf(currentLong));
        }
        // If user already with us
        else {

            // To check distance from last location
            float[] results = new float[1];
            // Writes the distance in meters from the saved point into results[0]. This method
            // never updates the saved point, so each later fix is measured from the one first
            // stored here.
            Location.distanceBetween(Double.parseDouble(strLastSavedLat), Double.parseDouble(strLastSavedLong),
                    currentLat, currentLong, results);
            Log.d(TAG, "Dist - " + results[0]);

        }
    }

    /**
     * Rounds to five decimal places by scaling up, rounding to the nearest long and scaling back
     * down. For example, 12.3456789 becomes 1234567.89, then 1234568, then 12.34568. Math.round
     * sends exact halves toward positive infinity.
     */
    private Double changeLatLongFormat(Double absValue) {
        double shiftedValue = absValue * 100000;
        double afterDecDigitMore = Math.round(shiftedValue);
        return (afterDecDigitMore)/100000;
    }

    private Double roundUpLatLongDec3(Double absValue) {
        double shiftedValue = absValue * 100000;
        double afterDecDigitMore = Math.round(shiftedValue);
        return (afterDecDigitMore)/100000;
    }

    @Override
    public void onDestroy() {
        Toast.makeText(getApplicationContext(), "Location tracking stopped",
                Toast.LENGTH_SHORT).show();

        // The client is null if onStartCommand never ran, and not connected while it is still
        // connecting or when its connection failed.
        if (mLocationClient != null) {
            if (mLocationClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(
                        mLocationClient, this);
            }
            mLocationClient.disconnect();
        }
        // timer is only created in onStartCommand, so it is null when no start command arrived.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
