package com.zalvarel.atmtpro.pages;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.zalvarel.atmtpro.R;

/**
 * Sends a USSD code on the SIM in a given slot and shows the network's answer, or the failure.
 */
public class CallForwardingManager {
    private final Context context;

    public CallForwardingManager(Context context) {
        this.context = context;
    }

    public void executeUSSDCode(String ussd, int slot) {
        try {
            TelephonyManager manager = context.getSystemService(TelephonyManager.class);
            // The slot's own subscription; without a SIM there, the default one.
            SubscriptionInfo info = context.getSystemService(SubscriptionManager.class)
                    .getActiveSubscriptionInfoForSimSlotIndex(slot);
            if (info != null) {
                manager = manager.createForSubscriptionId(info.getSubscriptionId());
            }
            manager.sendUssdRequest(ussd, new TelephonyManager.UssdResponseCallback() {
                @Override
                public void onReceiveUssdResponse(TelephonyManager telephonyManager, String request, CharSequence response) {
                    Toast.makeText(context, response, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onReceiveUssdResponseFailed(TelephonyManager telephonyManager, String request, int failureCode) {
                    Toast.makeText(context, context.getString(R.string.ussd_failed, failureCode), Toast.LENGTH_LONG).show();
                }
            }, new Handler(Looper.getMainLooper()));
        } catch (SecurityException e) {
            // CALL_PHONE (for the request) or READ_PHONE_STATE (for the slot) is missing.
            Toast.makeText(context, R.string.nopermission, Toast.LENGTH_LONG).show();
        }
    }
}
