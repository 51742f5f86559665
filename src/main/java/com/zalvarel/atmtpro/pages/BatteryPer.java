/*
 * Texts the battery state on every broadcast it receives. onReceive reads the sticky battery
 * intent and sets the charging flag and percentage fields. startSending collects the first and
 * second numbers from SessionManager and builds the message from those fields. sendSmsGoodMethod
 * checks the SEND_SMS permission before each send.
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
import com.zalvarel.atmtpro.handler.SessionManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BatteryPer extends BroadcastReceiver {

    /**
     * Uses BatteryPercentReceiver's simple name, so log lines from this class carry that tag.
     */
    private static final String TAG = BatteryPercentReceiver.class.getSimpleName();
    private static final Object BATTERY_SERVICE = Context.BATTERY_SERVICE;

    private boolean isCharging;
    private float currentBatteryLevel;

    public BatteryPer() {
    }



    @Override
    public void onReceive(Context context, Intent intent) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
        // intent without subscribing to later ones.
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        // Are we charging / charged?
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Example: level 45 and scale 100 give 45.0. The float cast keeps fractions, so level 1 of
        // scale 3 gives 33.333332.
        currentBatteryLevel = (level * 100 ) / (float)scale;

        // Both branches call startSending, so every broadcast texts the stored numbers whatever
        // the charging state or level.
        if (isCharging && currentBatteryLevel == 39) {
            startSending(context);
        } else {
            startSending(context);
        }

    }


    private void startSending(Context context) {
        List<String> numbers = new ArrayList<>();

        String firstNumber = SessionManager.getFirstNumber(context);
        String secondNumber = SessionManager.getSeconNumber(context);

        // Null or empty numbers are taken out, so with none stored the list is empty and the
        // toast below tells so.
        Collections.addAll(numbers, firstNumber, secondNumber);
        numbers.removeAll(Arrays.asList(null, ""));

        if (numbers.isEmpty()) {
            Toast.makeText(context,"ATMT Battery Alert:\n" + "No Emergency Numbers Found",Toast.LENGTH_SHORT ).show();
        } else {
            // The level prints as a float, for example 45.0%, and the charging state prints as
            // true or false.
            String batteryString = currentBatteryLevel+"%";
            String message = batteryString + " Battery available on "+ Constants2.getValuePreString("FIRSTNAME", context)+"'s Phone. Charging Status: " + isCharging;



            for (String number : numbers) {
                if (number != null && !number.isEmpty()) {
                    sendSmsGoodMethod(context, number, message);
                }
            }
        }
    }


    /**
     * Without SEND_SMS only a toast appears and nothing is sent. With it, one text is sent per
     * call with no sent or delivery intents, and any send exception is only logged.
     */
    private void sendSmsGoodMethod(Context contextGood, String number, String message) {
        if (ActivityCompat.checkSelfPermission(contextGood, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(contextGood,"Permission ERROR !",Toast.LENGTH_SHORT ).show();
        }
        else{
            if(message!=null && !message.isEmpty()) {
                try{
                    SmsManager smsManager;
                    smsManager = SmsManager.getDefault();
                    smsManager.sendTextMessage(number, null, message, null, null);
                } catch (Exception e) {
                    Log.e(TAG, "sendSmsGoodMethod: Error sending SMS", e);
                }
            }
            else{
                Toast.makeText(contextGood,"Invalid Message",Toast.LENGTH_SHORT ).show();
            }
        }
    }
}
