/*
 * Robolectric tests for two location listeners and two tracking services that run without Play
 * services, with the Geocoder shadowed to return one fixed address. setUp grants both location
 * permissions and leaves only the GPS provider enabled. fix() then pushes a GPS location through
 * the shadow LocationManager and drains the main looper, so listener callbacks have run before any
 * assertion. The listener tests call fix() twice and compare the whole received list, so a second
 * delivery would show up as an extra entry. The service tests check the foreground notification,
 * the notification's tap target, that nothing is stored, and the toast shown on destroy.
 */
package com.zalvarel.atmtpro.location;

import static com.zalvarel.atmtpro.TestSupport.context;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.zalvarel.atmtpro.auth_model.ActivitySignIn;
import com.zalvarel.atmtpro.handler.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The location lookups without Google Play services (as on this host): with the network
 * provider off they take a GPS fix from LocationManager; the tracking services run in the
 * foreground and their Play-services connection fails.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TrackerLocationTest.Places.class)
public class TrackerLocationTest {
    /** The geocoding service: one known street at any point. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Ignores its arguments and returns a list holding one address with six parts set, so
         * every fix geocodes to the same street.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Durbar Marg");
            address.setLocality("Kathmandu");
            address.setSubAdminArea("Bagmati");
            address.setPostalCode("44600");
            address.setAdminArea("Province 3");
            address.setCountryName("Nepal");
            return List.of(address);
        }
    }

    /**
     * Each listener callback appends one formatted line here; a fresh list per test keeps the two
     * listener tests apart.
     */
    private final List<String> received = new ArrayList<>();
    private LocationManager locationManager;

    @Before
    public void setUp() {
        // Both permissions are granted up front so the listeners and services find location access
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = context().getSystemService(LocationManager.class);
        shadowOf(locationManager).setLocationEnabled(true);
        // With the network provider off and GPS on, the lookup is left with the GPS provider only.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Simulates one GPS reading, then idles the main looper so the callbacks it posts run before
     * the caller asserts.
     */
    private void fix() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        // Double.toString drops the trailing zero, so this latitude appears as 27.712 in the
        // expected strings.
        location.setLatitude(27.7120);
        location.setLongitude(85.3182);
        location.setAccuracy(8f);
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGpsFixIsDeliveredOnceWithItsAddress() {
        new TrackerLocationListener(context(), (address, lat, lng, accuracy) ->
                received.add(address + " @ " + lat + "," + lng + " ±" + accuracy));
        // Two identical fixes; a received list holding a single line shows the second one was not
        // delivered.
        fix();
        fix();
        // Only the first address line is used here, and an accuracy of 8f prints as 8.0.
        assertEquals(List.of("Durbar Marg @ 27.712,85.3182 ±8.0"), received);
    }

    @Test
    public void theTrackerVersionJoinsTheWholeAddress() {
        new com.zalvarel.atmtpro.location_tracker.TrackerLocationListener(context(), (address, lat, lng, accuracy) ->
                received.add(address + " @ " + lat + "," + lng));
        fix();
        fix();
        // The tracker listener joins all six address parts with ", " in the order line, locality,
        // sub-admin area, postal code, admin area, country.
        assertEquals(List.of("Durbar Marg, Kathmandu, Bagmati, 44600, Province 3, Nepal @ 27.712,85.3182"), received);
    }

    @Test
    public void theTrackingServicesRunInTheForegroundAndStoreNothingWithoutPlayServices() {
        // Both service classes go through the same checks.
        for (Class<? extends Service> type : List.of(LocationTrackingService.class,
                com.zalvarel.atmtpro.location_tracker.LocationTrackingService.class)) {
            // startCommand(0, 1) passes no flags and start id 1.
            Service service = Robolectric.buildService(type).create().startCommand(0, 1).get();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(shadowOf(service).getLastForegroundNotification());
            // The last latitude stays empty because the Play-services connection fails, so no
            // location is ever saved.
            assertEquals("", SessionManager.getLastLat(context()));
        }
    }

    @Test
    public void theTrackerNotificationHasAChannelAndOpensTheApp() {
        Service service = Robolectric.buildService(
                com.zalvarel.atmtpro.location_tracker.LocationTrackingService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("111", notification.getChannelId());
        assertNotNull(notification.getSmallIcon());
        ShadowPendingIntent tap = shadowOf(notification.contentIntent);
        // The tap target must launch an activity and be immutable.
        assertTrue(tap.isActivity() && tap.isImmutable());
        assertEquals(ActivitySignIn.class.getName(), tap.getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theServiceStopsWhileItsClientIsNotConnected() {
        // Destroying the service straight after start, before any client connects, still shows the
        // stop toast.
        Robolectric.buildService(LocationTrackingService.class).create().startCommand(0, 1).destroy();
        assertEquals("Location tracking stopped", ShadowToast.getTextOfLatestToast());
    }
}
