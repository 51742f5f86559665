/*
 * Reads the current battery state whenever a broadcast arrives, shows a toast saying whether the
 * device is plugged in, and texts the battery percent and charging flag to up to two stored
 * emergency numbers. onReceive fills the charging and batteryPercent fields before it calls
 * notifyEmergencyContacts, which reads them when it builds each message. Each message then goes
 * through sendSms.
 */
package com.zalvarel.atmtpro.receiver_model.sms;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zalvarel.atmtpro.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class BatteryPercentReceiver extends BroadcastReceiver {

    private static final Object batteryServiceName = Context.BATTERY_SERVICE;
    private static final String TAG = BatteryPercentReceiver.class.getSimpleName();

    /**
     * True when the status extra is charging or full; a missing status (-1) counts as not
     * charging.
     */
    private boolean charging;
    /**
     * Level scaled to a 0–100 percent, e.g. level 45 on scale 100 gives 45.0.
     */
    private float batteryPercent;

    @Override
    public void onReceive(Context context, Intent intent) {


        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Passing a null receiver registers nothing and returns the sticky battery-changed intent,
        // which holds the latest battery extras.
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;

        int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // Only AC and USB plug values count as charging here; any other value, including -1 when
        // the extra is missing, takes the else branch.
        if (chargePlug == BatteryManager.BATTERY_PLUGGED_AC ||
                chargePlug == BatteryManager.BATTERY_PLUGGED_USB){
            //charge
            Toast.makeText(context.getApplicationContext(), "Device is Charging", Toast.LENGTH_SHORT).show();
        } else {
            //don't charge
            Toast.makeText(context.getApplicationContext(), "Device not charging", Toast.LENGTH_SHORT).show();
        }

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        // Casting scale to float keeps the fraction: level 37 on scale 50 gives 3700 / 50.0 =
        // 74.0.
        batteryPercent = level * 100 / (float)scale;

        if (level <= 100F){
            notifyEmergencyContacts(context);
        }

    }

    /**
     * Sends the battery status by SMS to the emergency contacts.
     * */
    private void notifyEmergencyContacts(Context context) {

        // Only non-null, non-empty numbers are kept, so there are at most two recipients; a number
        // stored twice is texted twice.
        List<String> receivers = new ArrayList<>();
        String emergency1 = AppPrefs.getEmergencyNumber1(context);
        String emergency2 = AppPrefs.getEmergencyNumber2(context);

        if (emergency1 != null && !emergency1.isEmpty()){
            receivers.add(emergency1);
        }
        if (emergency2 != null && !emergency2.isEmpty()){
            receivers.add(emergency2);
        }

        // An empty list means neither emergency number is set, so a toast is shown and nothing is
        // sent.
        if (receivers.size() == 0){
            Toast.makeText(context, "Sentry Battery Alert:\nNo Emergency Numbers Found", Toast.LENGTH_SHORT).show();
        } else {
            for (String number : receivers){
                if (number != null && !number.isEmpty()){
                    // With 74.0 percent and charging true, the text reads "74.0% Battery available
                    // on <owner>  Phone and Charging Status = true".
                    sendSms(context, number, Float.toString(batteryPercent)
                            +"% Battery available on "+ AppPrefs.getOwnerName(context) + "  Phone and Charging Status = " + String.valueOf(charging));

                    try {
                        // Pauses half a second after each send on the calling thread; an interrupt
                        // is only logged.
                        Thread.sleep(500);
                    } catch (Exception e){
                        Log.d(TAG, "startSending: "+e.getLocalizedMessage());
                    }
                }
            }
        }

    }

    private void sendSms(Context context, String number, String message) {

        // Without the SEND_SMS permission, a toast is shown and nothing is sent.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED){
            Toast.makeText(context, "Permission ERROR !", Toast.LENGTH_SHORT).show();
        } else {
            if (message == null || message.isEmpty()){
                Toast.makeText(context, "Invalid Message", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    android.telephony.SmsManager smsManager = android.telephony.SmsManager.getDefault();
                    // Null sent and delivery intents mean no delivery result comes back; a thrown
                    // exception is only printed.
                    smsManager.sendTextMessage(number, null, message, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }


}
