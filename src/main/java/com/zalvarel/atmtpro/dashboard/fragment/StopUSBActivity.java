/*
 * Shows one switch that stores the USB choice as the string "USB_ON" or "USB_OFF" under the key
 * "USB_NO" through Constants2. The stored value sets the switch position each time the view is
 * created, and each toggle overwrites it. The fragment takes no other action on the choice.
 */
package com.zalvarel.atmtpro.dashboard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.github.angads25.toggle.widget.LabeledSwitch;

public class StopUSBActivity extends Fragment {
    LabeledSwitch usbConnection;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_usb_lock,container,false);
       usbConnection=view.findViewById(R.id.usbConnection);
        // Any stored value other than exactly "USB_ON" shows the switch as off.
        if (Constants2.getValuePreString("USB_NO",getContext()).equals("USB_ON")){
            usbConnection.setOn(true);
        }else {
            usbConnection.setOn(false);
        }
        // Attached after the initial setOn, so restoring the stored value does not rewrite it.
        usbConnection.setOnToggledListener((toggleableView, isOn) -> {
                if (isOn){
                    Constants2.setValuePreString("USB_NO","USB_ON",getContext());
                }else{
                    Constants2.setValuePreString("USB_NO","USB_OFF",getContext());
                }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

    }
}
