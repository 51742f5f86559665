/*
 * Robolectric tests for the intro tips, the scan screen and the RAM booster. Fake installed
 * packages come from ShadowPackageManager, and the running services and memory figures come from
 * ShadowActivityManager. The main looper is driven by hand, with idle for simulated time and
 * waitFor for work on background threads. Static state outlives a test: the scan's runningList,
 * Utils.isBoosted and the recorded kills. setUp resets the last two, and each test runs its own
 * scan before it reads the list.
 */
package com.zalvarel.atmtpro.antivirus_model;

import static com.zalvarel.atmtpro.TestSupport.backend;
import static com.zalvarel.atmtpro.TestSupport.context;
import static com.zalvarel.atmtpro.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zalvarel.atmtpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@RunWith(RobolectricTestRunner.class)
public class ScanAndBoostTest {
    /**
     * These names are used both to install the packages and to build the running services, so the
     * two match.
     */
    private static final String NOTES = "com.example.notes";
    private static final String MUSIC = "com.example.music";
    /**
     * The shadow behind the app's own ActivityManager, so setServices and setMemoryInfo reach what
     * the screens read.
     */
    private ShadowActivityManager activityManager;

    /** Keeps every package the booster's worker thread kills, which come 100 ms apart. */
    @Implements(ActivityManager.class)
    public static class KillRecordingActivityManager extends ShadowActivityManager {
        /**
         * The test thread reads this set in waitFor while the worker adds to it, so it must be
         * concurrent; being static, it outlives a test and is cleared in setUp.
         */
        static final Set<String> killed = ConcurrentHashMap.newKeySet();

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            killed.add(packageName);
            // Delegating keeps the default shadow's own bookkeeping of the kill.
            super.killBackgroundProcesses(packageName);
        }
    }

    @Before
    public void setUp() {
        // BaseActivity loads Constants2, which reads the base address once: point it at the backend replacement first
        backend();
        // The flag is static; resetting it makes every test start unboosted, as the intro test
        // needs for its begin button to show.
        Utils.isBoosted = false;
        KillRecordingActivityManager.killed.clear();
        activityManager = shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE));
    }

    /**
     * Advances the paused main looper's clock and runs the tasks due in that span; it does not
     * wait for background threads.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** An installed package with a launcher activity, a service and an APK file of the given size. */
    private static void install(String pkg, String label, int apkBytes) throws Exception {
        File apk = File.createTempFile(label, ".apk");
        apk.deleteOnExit();
        // setLength gives the file its size with no content, and that file size is what the
        // booster lists, e.g. 5 * 1024 * 1024 = 5,242,880 bytes shows as "5 MB".
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            file.setLength(apkBytes);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // A label without resources, so the package manager can return it directly as the app's
        // title.
        info.applicationInfo.nonLocalizedLabel = label;
        // Points the package at the sized temp file.
        info.applicationInfo.publicSourceDir = apk.getPath();
        ShadowPackageManager packages = shadowOf(context().getPackageManager());
        packages.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A MAIN/LAUNCHER filter makes the package look user-launchable.
        packages.addIntentFilterForActivity(main, launcher);
        // Same component name that service() builds, process + ".Sync".
        packages.addServiceIfNotPresent(new ComponentName(pkg, pkg + ".Sync"));
    }

    /**
     * The process name also serves as the component's package.
     */
    private static ActivityManager.RunningServiceInfo service(String process, int pid, int uid) {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(process, process + ".Sync");
        info.process = process;
        info.pid = pid;
        info.uid = uid;
        return info;
    }

    /** Notes and Music installed and running; also a second Notes service, this app's own and an uninstalled one. */
    private void twoAppsRunning() throws Exception {
        install(NOTES, "Notes", 5 * 1024 * 1024);
        install(MUSIC, "Music", 200 * 1024);
        // The list tests filtering and order. Notes appears twice (pids 4101 and 4102, same uid),
        // this app and an uninstalled package appear once each, and Music has pid 0. The scan test
        // expects only Notes with its first pid, then Music.
        activityManager.setServices(Arrays.asList(service(NOTES, 4101, 10101), service(NOTES, 4102, 10101),
                service("com.zalvarel.atmtpro", 4000, 10000), service("com.example.gone", 4200, 10200),
                service(MUSIC, 0, 10123)));
    }

    /** Runs the scan screen until it reached 100% and started the next screen, which it returns. */
    private static Intent scan(LoadingActivity loading) {
        // Simulated time first moves the scan past its timed steps; waitFor then spins until the
        // label reads 100% and a screen was started.
        idle(3500);
        TextView percent = loading.findViewById(R.id.loadingPercentage);
        // peek leaves the intent in place, so the get below still returns it.
        waitFor(() -> "100%".contentEquals(percent.getText()) && shadowOf(loading).peekNextStartedActivity() != null);
        assertTrue(loading.isFinishing());
        return shadowOf(loading).getNextStartedActivity();
    }

    @Test
    public void introShowsTheFiveTipsAfterTheLogoAndItsButtonStartsTheScan() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        ViewPager pager = intro.findViewById(R.id.intro_view_pager);
        ViewGroup dots = intro.findViewById(R.id.bottom_pages);
        // The pager stays hidden while the logo shows and appears after the 3000 ms idle.
        assertFalse(pager.isShown());

        idle(3000);
        assertEquals(intro.getString(R.string.tips_title), text(intro, R.id.textDes));
        assertTrue(pager.isShown() && dots.isShown() && intro.findViewById(R.id.begin_button).isShown());
        int[] titles = {R.string.Page1Title, R.string.Page2Title, R.string.Page3Title, R.string.Page4Title, R.string.Page5Title};
        int[] messages = {R.string.Page1Message, R.string.Page2Message, R.string.Page3Message, R.string.Page4Message, R.string.Page5Message};
        assertEquals(5, pager.getAdapter().getCount());
        for (int page = 0; page < 5; page++) {
            // No smooth scroll, so the page is current at once; the short idle lets the pager lay
            // out.
            pager.setCurrentItem(page, false);
            idle(100);
            // ViewPager keeps neighbouring pages as children too, so the check is that some child
            // shows the current page's title and message, not that a given child does.
            Set<String> shown = new HashSet<>();
            for (int i = 0; i < pager.getChildCount(); i++) {
                View panel = pager.getChildAt(i);
                shown.add(((TextView) panel.findViewById(R.id.header_text)).getText()
                        + "|" + ((TextView) panel.findViewById(R.id.message_text)).getText());
            }
            assertTrue(shown.contains(intro.getString(titles[page]) + "|" + intro.getString(messages[page])));
            for (int dot = 0; dot < 5; dot++) {
                // Exactly one dot, the current page's, comes from the orange drawable;
                // getCreatedFromResId gives the resource a drawable was loaded from.
                assertEquals(dot == page ? R.drawable.orange_dots : R.drawable.white_dots,
                        shadowOf(dots.getChildAt(dot).getBackground()).getCreatedFromResId());
            }
        }

        intro.findViewById(R.id.begin_button).performClick();
        assertEquals(LoadingActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theScanListsOtherInstalledPackagesOnceCountsTo100AndOpensTheBooster() throws Exception {
        twoAppsRunning();
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent next = scan(loading);

        List<String> listed = new ArrayList<>();
        // runningList is static on LoadingActivity and filled by the scan above.
        for (App app : LoadingActivity.runningList) {
            listed.add(app.getPackageName() + " " + app.getTitle() + " " + app.pId + " " + app.isSelected());
        }
        assertEquals(Arrays.asList(NOTES + " Notes 4101 true", MUSIC + " Music 0 true"), listed);
        // The arc ends full when the label reaches 100%.
        assertEquals(100, ((ArcProgress) loading.findViewById(R.id.progress1)).getProgress());
        assertEquals(RamBooster.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void leavingTheScanStopsTheLabelLoopAndOpensNoBooster() {
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        LoadingActivity loading = controller.get();
        idle(3000);
        // Leaves the screen 3000 ms into the scan.
        controller.pause().stop().destroy();
        TextView label = loading.findViewById(R.id.loadingText);
        String shown = label.getText().toString();
        idle(300);
        // An unchanged label 300 ms later shows the label loop was stopped by the destroy.
        assertEquals(shown, label.getText().toString());
        // The scan task may still finish after the destroy; even then no booster is opened.
        waitFor(() -> loading.scan.getStatus() == AsyncTask.Status.FINISHED);
        assertNull(shadowOf(loading).getNextStartedActivity());
    }

    /**
     * A fixed screen size gives the list room to lay out its rows, and the recording shadow
     * replaces the default ActivityManager shadow.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp", shadows = KillRecordingActivityManager.class)
    public void theBoosterShowsAppsAndRamKillsTheScannedAppsAndDoneReturnsToTheTips() throws Exception {
        long totalMb;
        try (BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"))) {
            // The first line of the host's /proc/meminfo is the total in kB, e.g. 16,000,000 kB /
            // 1024 = 15625 MB; FileReader throws on a host without that file.
            totalMb = Long.parseLong(meminfo.readLine().split("\\s+")[1]) / 1024;
        }
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 256 * 1048576 bytes is 256 MB, the free figure the booster should reach.
        memory.availMem = 256 * 1048576L;
        activityManager.setMemoryInfo(memory);
        twoAppsRunning();
        Intent next = scan(Robolectric.buildActivity(LoadingActivity.class).setup().get());
        ActivityController<RamBooster> controller = Robolectric.buildActivity(RamBooster.class, next).setup();
        RamBooster booster = controller.get();

        idle(100);
        RecyclerView list = booster.findViewById(R.id.runningList);
        Set<String> rows = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.app_title)).getText() + " " + ((TextView) row.findViewById(R.id.app_size)).getText());
        }
        assertEquals(new HashSet<>(Arrays.asList("Notes 5 MB", "Music 200 KB")), rows);

        idle(900);
        // the free figure counts up to what the system has, the arc to the used share of all memory
        TextView free = booster.findViewById(R.id.ram_free);
        ArcProgress arc = booster.findViewById(R.id.ram_progress);
        // Integer maths like the screen's: with a 16,000 MB total, (16000 - 256) * 100 / 16000 =
        // 98.
        waitFor(() -> "256".contentEquals(free.getText()) && arc.getProgress() == (totalMb - 256) * 100 / totalMb);
        long used = Long.parseLong(text(booster, R.id.ram_used));
        // The used figure may still be moving, so only its bounds are checked.
        assertTrue(used > 0 && used <= totalMb - 256);
        idle(7000);
        // Two packages remain after the scan's filtering, Notes and Music.
        assertEquals("2", text(booster, R.id.running_apps_count));

        booster.findViewById(R.id.btn_boost_now).performClick();
        idle(3000);
        assertTrue(booster.findViewById(R.id.animation_lay).isShown() && booster.findViewById(R.id.killingMsg).isShown());
        Set<String> killed = KillRecordingActivityManager.killed;
        View processing = booster.findViewById(R.id.processingAppLay);
        TextView title = booster.findViewById(R.id.processTitle);
        // Music is scanned last, so its kill, its title in the processing row and that row's
        // hiding mark the end of the loop.
        waitFor(() -> killed.contains(MUSIC) && "Music".contentEquals(title.getText()) && processing.getVisibility() == View.GONE);
        assertTrue(killed.contains(NOTES));
        idle(2000);
        // After the kills, the main layout is hidden, leaving the result screen.
        assertEquals(View.INVISIBLE, booster.findViewById(R.id.mainLay).getVisibility());

        booster.findViewById(R.id.doneButton).performClick();
        Intent tips = shadowOf(booster).getNextStartedActivity();
        assertTrue(booster.isFinishing());
        // Destroying the finished booster releases it before the intro is built.
        controller.destroy();
        assertEquals(IntroActivity.class.getName(), tips.getComponent().getClassName());
        // after a boost the tips hide the button for two minutes
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, tips).setup().get();
        idle(3000);
        assertTrue(intro.findViewById(R.id.intro_view_pager).isShown());
        assertEquals(View.GONE, intro.findViewById(R.id.begin_button).getVisibility());
        // Two minutes of simulated time, the length of the hiding.
        idle(120000);
        assertTrue(intro.findViewById(R.id.begin_button).isShown());
        // The flag is cleared again once the button returns.
        assertFalse(Utils.isBoosted);
    }

    @Test
    public void withNothingScannedBoostKillsNothingAndExitOrASecondBackCloses() {
        // Without twoAppsRunning, the fresh shadows report no services, so the scan lists nothing.
        Intent next = scan(Robolectric.buildActivity(LoadingActivity.class).setup().get());
        ActivityController<RamBooster> controller = Robolectric.buildActivity(RamBooster.class, next).setup();
        RamBooster booster = controller.get();
        booster.findViewById(R.id.btn_boost_now).performClick();
        assertEquals("All apps are boosted!", ShadowToast.getTextOfLatestToast());
        idle(4000);
        // The default shadow records the last package passed to killBackgroundProcesses, so null
        // means no kill was asked for.
        assertNull(activityManager.getBackgroundPackage());

        // The first back press only warns; the second finishes.
        booster.onBackPressed();
        assertEquals("Tap back press again to exit.", ShadowToast.getTextOfLatestToast());
        assertFalse(booster.isFinishing());
        booster.onBackPressed();
        assertTrue(booster.isFinishing());
        controller.destroy();

        // A second booster from the same intent shows that the exit button closes in one tap.
        ActivityController<RamBooster> other = Robolectric.buildActivity(RamBooster.class, next).setup();
        other.get().findViewById(R.id.exitButton).performClick();
        assertTrue(other.get().isFinishing());
        other.destroy();
    }
}
