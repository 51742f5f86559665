/*
 * Tests the conversion-rate charts on the standalone rate screen and inside the
 * wallets-and-conversion fragment, using rates served by the test backend. Each test waits until
 * the line chart, and the candle chart where needed, has data. It then advances the main looper by
 * two seconds before reading the high and low text views, so those views are only checked after
 * that delay has run. The last test holds back the backend's reply to today's rates until after
 * those two seconds, to show that the figures still appear when the data arrives late.
 */
package com.zalvarel.atmtpro.dashboard.conversion_rate;

import static com.zalvarel.atmtpro.TestSupport.backend;
import static com.zalvarel.atmtpro.TestSupport.waitFor;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.dashboardWith;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.shown;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.signedIn;
import static com.zalvarel.atmtpro.dashboard.WalletScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.TestSupport;
import com.zalvarel.atmtpro.dashboard.fragment.wallets_conversion.WalletsNConversionFragment;
import com.zalvarel.atmtpro.handler.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.Backend;

/** Rates from the backend's conversion-rates.csv: today 1.04 to 1.12, the week's highs 0.92 to 1.12. */
@RunWith(RobolectricTestRunner.class)
public class ConversionTest {
    /**
     * A day-month label such as 05-03 for the fifth of March, made once when the class loads; the
     * tests expect the last weekly candle, at x index 6, to carry it.
     */
    private static final String TODAY = new SimpleDateFormat("dd-MM").format(new Date());

    /**
     * Moves the Robolectric main looper's clock forward two seconds and runs every task posted
     * with a delay up to that point.
     */
    private static void afterTwoSeconds() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theRateScreenChartsTodaysRatesAndTheWeeksHighsAndLows() throws Exception {
        signedIn(0);
        View screen = Robolectric.buildActivity(ComGraphActivity.class).setup().get().getWindow().getDecorView();
        LineChart daily = screen.findViewById(R.id.chart_daily);
        CandleStickChart weekly = screen.findViewById(R.id.chart_candle);
        // The charts fill only once the backend has answered, so both are awaited before any value
        // is read.
        waitFor(() -> daily.getData() != null && weekly.getData() != null);
        List<Entry> rates = ((LineDataSet) daily.getData().getDataSetByIndex(0)).getValues();
        assertEquals(5, rates.size());
        // Index 2 is the third of the five daily points, the day's peak of 1.12, and its x label
        // is 13:00.
        assertEquals(1.12f, rates.get(2).getY(), 0f);
        assertEquals("13:00", daily.getXAxis().label(2));
        afterTwoSeconds();
        assertEquals("1.12", text(screen, R.id.tv_high));
        assertEquals("1.04", text(screen, R.id.tv_low));

        // Tapping the weekly tab shows the candle chart, and the same high and low views switch to
        // weekly figures.
        screen.findViewById(R.id.cl_weekly).performClick();
        assertTrue(weekly.isShown());
        afterTwoSeconds();
        List<CandleEntry> days = weekly.getData().getDataSet().getValues();
        assertEquals(7, days.size());
        assertEquals(0.92f, days.get(0).getHigh(), 0f);
        assertEquals(0.88f, days.get(0).getLow(), 0f);
        assertEquals(TODAY, weekly.getXAxis().label(6));
        // The low view shows 0.92, the smallest of the seven daily highs, not day 0's low of 0.88;
        // the weekly pair is the largest and smallest high.
        assertEquals("1.12", text(screen, R.id.tv_high));
        assertEquals("0.92", text(screen, R.id.tv_low));
    }

    @Test
    public void theWalletsRatePartShowsThePointsAndLoadsTheWeekOnItsTab() throws Exception {
        signedIn(250);
        // The rate part is the child fragment in conversion_frame, and its points view shows the
        // 250 passed to signedIn.
        View rates = shown(dashboardWith(new WalletsNConversionFragment()))
                .getChildFragmentManager().findFragmentById(R.id.conversion_frame).requireView();
        assertEquals("250 /-", text(rates, R.id.tv_amount));
        LineChart daily = rates.findViewById(R.id.chart_daily);
        waitFor(() -> daily.getData() != null);
        rates.findViewById(R.id.cl_weekly).performClick();
        CandleStickChart weekly = rates.findViewById(R.id.chart_candle);
        // The wait is for all seven days rather than any data, since the week is loaded only after
        // its tab is tapped.
        waitFor(() -> weekly.getData() != null && weekly.getData().getDataSet().getValues().size() == 7);
        assertEquals(1.12f, weekly.getData().getDataSet().getValues().get(6).getHigh(), 0f);
        assertEquals(TODAY, weekly.getXAxis().label(6));
        afterTwoSeconds();
        assertEquals("1.12", text(rates, R.id.tv_high));
        assertEquals("0.92", text(rates, R.id.tv_low));
    }

    @Test
    public void theChartRequestsKeepTheTokenOutOfTheLog() throws Exception {
        signedIn(0);
        // Clearing the log first limits the check to entries written while this screen loads both
        // charts.
        ShadowLog.clear();
        View rates = shown(dashboardWith(new WalletsNConversionFragment()))
                .getChildFragmentManager().findFragmentById(R.id.conversion_frame).requireView();
        LineChart daily = rates.findViewById(R.id.chart_daily);
        waitFor(() -> daily.getData() != null);
        rates.findViewById(R.id.cl_weekly).performClick();
        CandleStickChart weekly = rates.findViewById(R.id.chart_candle);
        waitFor(() -> weekly.getData() != null);
        String token = SessionManager.getToken(TestSupport.context());
        // The loop below only means something with a real token, so the test first asserts that
        // one is present.
        assertFalse(token.isEmpty());
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains(token));
        }
    }

    @Test
    public void highAndLowShowWhenTodaysRatesArriveAfterTheTwoSeconds() throws Exception {
        signedIn(0);
        // The latch holds back the handler for today's rates until the test releases it, or for at
        // most 20 seconds.
        CountDownLatch answer = new CountDownLatch(1);
        // A one-element array lets the lambda call the handler that route returns, which is the
        // one it replaces, after the hold ends.
        Backend.Endpoint[] today = new Backend.Endpoint[1];
        today[0] = backend().route("GET", "conversion-rate/today", call -> {
            answer.await(20, TimeUnit.SECONDS);
            return today[0].handle(call);
        });
        try {
            View screen = Robolectric.buildActivity(ComGraphActivity.class).setup().get().getWindow().getDecorView();
            afterTwoSeconds();
            // Two seconds have passed with no data, so the high view is still empty.
            assertEquals("", text(screen, R.id.tv_high));
            answer.countDown();
            LineChart daily = screen.findViewById(R.id.chart_daily);
            waitFor(() -> daily.getData() != null);
            // After the late reply, the high and low values still appear, even though the
            // two-second delay has already run.
            assertEquals("1.12", text(screen, R.id.tv_high));
            assertEquals("1.04", text(screen, R.id.tv_low));
        } finally {
            // Releasing the latch again lets a held request finish if an assertion failed first;
            // counting down an open latch has no effect.
            answer.countDown();
            // Putting the original handler back gives later tests normal replies.
            backend().route("GET", "conversion-rate/today", today[0]);
        }
    }
}
