/*
 * Runs a sticky foreground service that follows the device location through a GoogleApiClient with
 * the fused provider. onCreate puts the service in the foreground with a persistent notification.
 * Each onStartCommand releases the previous client, builds a new one, sets the shared request to
 * high accuracy and connects. onConnected then checks permission and starts updates. Each update
 * is rounded to five decimals; the first fix is stored through SessionManager as the reference
 * point, and later fixes only have their distance from it logged. Removing the task schedules a
 * restart, and onDestroy releases the client and the timer.
 */
package com.zalvarel.atmtpro.location;

import android.Manifest;
import android.annotation.SuppressLint;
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

import androidx.core.content.ContextCompat;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.auth_model.ActivitySignIn;
import com.zalvarel.atmtpro.handler.SessionManager;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.Timer;

public class LocationTrackingService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    /**
     * Null until the first onStartCommand; replaced by a fresh client on every start command.
     */
    GoogleApiClient mLocationClient;
    /**
     * One request object is shared across clients; onStartCommand sets its values before
     * connecting, and onConnected passes it to requestLocationUpdates.
     */
    LocationRequest mLocationRequest = new LocationRequest();
    Timer timer;

    public LocationTrackingService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startInForeground(getApplicationContext());
    }

    private void startInForeground(Context context) {
        // Below Android O no channel is created and startForeground is not called, so the service
        // stays in the background there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the persistent notification
            Notification notification = new Notification.Builder(context, "111").setSmallIcon(R.drawable.logo64)
                    .setContentTitle(getResources().getString(R.string.app_name)).setContentText("App is running")
                    .setContentIntent(PendingIntent.getActivity(context, 0,
                            new Intent(context, ActivitySignIn.class), PendingIntent.FLAG_IMMUTABLE)).build();

            // Must equal the "111" passed to the Notification.Builder above, or the notification
            // has no channel on O and later.
            String channelId = "111";
            CharSequence channelName = "AntiTheft";
            String channelDescription = "A channel for AntiTheft";

            // Running this on every create is harmless, because creating a channel whose id
            // already exists keeps its importance and only updates the name and description.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);

            startForeground(1112, notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, including sticky restarts where intent is null; the intent
        // is not read, so null is fine. The client of the start before is released first.
        if (mLocationClient != null && mLocationClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
        if (mLocationClient != null)
            mLocationClient.disconnect();
        mLocationClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        // Updates aim for every 10 s but may arrive as often as every 5 s when other requests
        // produce fixes sooner.
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Connecting is asynchronous; onConnected or onConnectionFailed runs later on the main
        // thread.
        mLocationClient.connect();

        if (timer == null)
            timer = new Timer();

        // If the system kills the service it recreates it and calls this method again with a null
        // intent, which rebuilds and reconnects the client.
        return START_STICKY;
    }

    /**
     * When the app is swiped from recents, a wakeup alarm delivers a start intent 1000 ms later in
     * elapsed realtime; FLAG_CANCEL_CURRENT replaces any pending restart with request code 1.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        //Restart service in 1 s
        ((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 1000, PendingIntent
                .getService(getApplicationContext(), 1, new Intent(getApplicationContext(), this.getClass()), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        super.onTaskRemoved(rootIntent);
    }

    private static final String TAG = "LocationService";

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "Failed to connect to Google API");
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(Bundle bundle) {

        // Stops only when neither fine nor coarse is granted, in which case no updates are
        // requested and the client stays connected but idle.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            Log.d(TAG, "== Error On onConnected() Permission not granted");
            return;
        }
        // The result is discarded, so the first value handled comes through onLocationChanged.
        LocationServices.FusedLocationApi.getLastLocation(mLocationClient);
        LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, mLocationRequest,
                this);
        Log.d(TAG, "Connected to Google API");

    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d(TAG, "Connection suspended");
    }

    /**
     * Raw coordinates of the latest fix, overwritten on each update.
     */
    double lat, lon;

    @Override
    public void onLocationChanged(Location location) {
        Log.d(TAG, "Location changed");

        lat = location.getLatitude();
        lon = location.getLongitude();

        // Rounded to five decimals, for example 12.3456789 becomes 1234567.89, rounds to 1234568,
        // and gives 12.34568.
        Double currentLat = changeLatLongFormat(lat);
        Double currentLong = changeLatLongFormat(lon);

        String strLastSavedLat = SessionManager.getLastLat(getApplicationContext());
        String strLastSavedLong = SessionManager.getLastLong(getApplicationContext());

        // Empty saved strings mean there is no reference point yet; once one is stored, later
        // fixes never replace it.
        if (strLastSavedLat.equalsIgnoreCase("") || strLastSavedLong.equalsIgnoreCase("")) {
            Log.d(TAG, "New Location Set - " + currentLat + " & " + currentLong);
            SessionManager.setLocation(getApplicationContext(), String.valueOf(currentLat), String.valueOf(currentLong));
        } else {
            float[] distance = new float[1];
            // Writes the distance in metres into distance[0], measured from the saved reference to
            // the current fix.
            Location.distanceBetween(Double.parseDouble(strLastSavedLat), Double.parseDouble(strLastSavedLong),
                    currentLat, currentLong, distance);
            Log.d(TAG, "Dist - " + distance[0]);
        }
    }

    private Double changeLatLongFormat(Double locationDigit) {

        return Math.round(locationDigit * 100000d) / 100000d;
    }

    private Double roundUpLatLongDec3(Double locationDigit) {

        return Math.round(locationDigit * 100000d) / 100000d;
    }

    @Override
    public void onDestroy() {
        // The Toast is shown on the main thread, where onDestroy runs.
        Toast.makeText(getApplicationContext(), "Location tracking stopped", Toast.LENGTH_LONG).show();
        // mLocationClient is null if the service is destroyed before onStartCommand runs, and not
        // connected while it is still connecting or when its connection failed.
        if (mLocationClient != null && mLocationClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(mLocationClient, this);
        if (mLocationClient != null)
            mLocationClient.disconnect();
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
