/*
 * Texts the battery state only when the percentage lands exactly on a critical level. onReceive
 * computes the percentage from the sticky battery intent, and isCriticalLevel compares it with
 * CRITICAL_LEVELS. On a match, startSending texts the numbers stored under E_Contact_No_first and
 * E_Contact_No_second in Constants2, pausing after each one. Every other level is only logged.
 */
package com.zalvarel.atmtpro.pages;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.zalvarel.atmtpro.dashboard.Constants2;

import java.util.ArrayList;
import java.util.List;

public class BatteryPercentReceiver extends BroadcastReceiver {

    private static final String TAG = BatteryPercentReceiver.class.getSimpleName();
    private static final Object BATTERY_SERVICE = Context.BATTERY_SERVICE;
    /**
     * Compared with == against the float percentage, so only exact values count. Example: level 10
     * of scale 100 gives 10.0 and matches; 11 gives 11.0 and does not.
     */
    private static final double[] CRITICAL_LEVELS = {5.0,10.0,20.0};

    private boolean isCharging;
    private float currentBatteryLevel;

    public BatteryPercentReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        // Are we charging / charged?
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Example: level 20 and scale 100 give 20.0, which isCriticalLevel accepts.
        currentBatteryLevel = (level * 100 ) / (float)scale;

        if (isCriticalLevel()) {
            startSending(context);
        } else {
            Log.d(TAG, "onReceive: Not Critical level");
        }

    }

    /**
     * Returns true on the first match. The float is widened to double for the compare, which is
     * exact for whole-number percentages.
     */
    private boolean isCriticalLevel() {
        for (double criticalLevel : CRITICAL_LEVELS) {
            if (currentBatteryLevel == criticalLevel) {
                return true;
            }
        }
        return false;
    }

    private void startSending(Context context) {
        List<String> numbers = new ArrayList<>();
        String em1=Constants2.getValuePreString("E_Contact_No_first", context);
        String em2=Constants2.getValuePreString("E_Contact_No_second", context);
        // A number is added only when it is non-null and non-empty, so zero, one or two sends
        // follow.
        if(em1!=null && !em1.isEmpty())
            numbers.add(em1);
        if(em2!=null && !em2.isEmpty())
            numbers.add(em2);

        if (numbers.size() == 0) {
            Toast.makeText(context,"ATMT Battery Alert:\n" + "No Emergency Numbers Found",Toast.LENGTH_SHORT ).show();
        } else {
            for (String number : numbers) {
                if (number != null && !number.isEmpty()) {
                    // The message reads, for example, "10.0% Battery available on" followed by the
                    // stored FIRSTNAME, two spaces, and "Phone and Charging Status = false".
                    sendSmsGoodMethod(context, number, currentBatteryLevel+"% Battery available on "+ Constants2.getValuePreString("FIRSTNAME", context)+" " +" Phone and Charging Status = " + isCharging);
                    try {
                        // Sleeps 500 ms after each send on the thread running onReceive, which by
                        // default is the main thread, so two numbers hold it for about a second.
                        Thread.sleep(500);
                    }
                    catch (Exception ez){
                        Log.d(TAG, "startSending: "+ez.getLocalizedMessage());
                    }
                }
            }
        }
    }

    public static void getBatteryPercentage(Context context) {
    }


    /**
     * Shows a toast when SEND_SMS is not granted or the message is empty. Send exceptions are only
     * printed.
     */
    private void sendSmsGoodMethod(Context contextGood, String numbergood, String messagegood) {
        if (ActivityCompat.checkSelfPermission(contextGood, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(contextGood,"Permission ERROR !",Toast.LENGTH_SHORT ).show();
        }
        else{
            if(messagegood!=null && !messagegood.isEmpty()) {
                try{
                    SmsManager smsManager;
                    smsManager = SmsManager.getDefault();
                    smsManager.sendTextMessage(numbergood, null, messagegood, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else{
                Toast.makeText(contextGood,"Invalid Message",Toast.LENGTH_SHORT ).show();
            }
        }
    }
}
