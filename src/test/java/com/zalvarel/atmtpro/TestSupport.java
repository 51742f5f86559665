package com.zalvarel.atmtpro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import com.zalvarel.atmtpro.controller.AntiTheftDeviceAdmin;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import stubserver.Backend;
import stubserver.Store;

/** What the tests share: the backend replacement, the device's id, waiting for answers. */
public final class TestSupport {
    private static final AtomicInteger NEXT_MOBILE = new AtomicInteger((int) (System.nanoTime() % 1000) * 1000);

    private TestSupport() {
    }

    /**
     * Starts the backend (once) and gives the device what a real one has: an ANDROID_ID and an
     * external storage (the dashboard asks about all-files access).
     */
    public static Backend backend() {
        Backend backend = Backend.start();
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4e60");
        ShadowEnvironment.addExternalDir("sdcard");
        return backend;
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** A mobile number no other test uses. */
    public static String newMobile() {
        return String.valueOf(9800000000L + NEXT_MOBILE.incrementAndGet());
    }

    /** An account made on the backend replacement. */
    public static Store.User newUser(String password) {
        return backend().store.add("Asha Rai", newMobile(), "asha@example.com", password, "");
    }

    /** Runs the main looper until the condition holds, for at most 20 seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next screen the activity starts. */
    public static Intent nextStarted(Activity activity) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits for a toast and returns its text. */
    public static String nextToast() {
        int before = ShadowToast.shownToastCount();
        waitFor(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Signs in on the start screen as a user would (types the mobile and password, taps sign in)
     * and returns the sign-in screen; nextStarted(it) is where sign-in went. The phone has made
     * the app a device admin before, as a user who granted the dashboard's request.
     */
    public static Activity signIn(String mobile, String password) throws ClassNotFoundException {
        shadowOf((DevicePolicyManager) context().getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(new ComponentName(context(), AntiTheftDeviceAdmin.class));
        Activity signIn = launch();
        ((EditText) signIn.findViewById(R.id.edt_username)).setText(mobile);
        ((EditText) signIn.findViewById(R.id.edt_password)).setText(password);
        signIn.findViewById(R.id.textView4).performClick();
        return signIn;
    }

    /** The screen the launcher intent of the manifest opens (screens started before are forgotten). */
    public static Activity launch() throws ClassNotFoundException {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop them, so that nextStarted sees only what this screen starts
        }
        Intent launch = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }
}
