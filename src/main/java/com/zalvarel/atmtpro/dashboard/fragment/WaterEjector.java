/*
 * Drives a water-eject switch: turning it on stores a "Water_Ejector" flag, starts a repeating
 * vibration and turns on the camera torch; turning it off cancels the vibration and turns the
 * torch off. The stored flag restores the switch position each time the view is built. onResume
 * calls SystemDailog.showOnce only on API 27 devices whose manufacturer matches the checked name.
 */
package com.zalvarel.atmtpro.dashboard.fragment;

import static android.content.pm.PackageManager.FEATURE_CAMERA_ANY;

import android.Manifest;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.handler.SessionManager;
import com.zalvarel.atmtpro.receiver_model.SystemDailog;
import com.github.angads25.toggle.widget.LabeledSwitch;

public class WaterEjector extends Fragment {
    Vibrator vibe;
    LabeledSwitch tb_setting, waterEjectSwitch, usbConnection;
    TextView statusText;
    String[] allReqPermissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    private DevicePolicyManager policyManager;
    private ComponentName componentName;
    private static final String TAG = "Sensor Service";
    ConstraintLayout cl;
    TextView fstop, heightText;

    public WaterEjector() {
    }

    /**
     * The passed layout is made visible; unlike PowerLockActivity1, there is no null check and no
     * hide on destroy.
     */
    public WaterEjector(ConstraintLayout navigationView) {
        this.cl = navigationView;
        cl.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.water_ejector, container, false);
        waterEjectSwitch = view.findViewById(R.id.tb_water_eject);

        CameraManager mCameraManager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        // The switch is enabled only when the device reports both a camera and a flash; otherwise
        // it keeps whatever enabled state the layout gives it.
        if (getActivity().getPackageManager().hasSystemFeature(FEATURE_CAMERA_ANY) && getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            waterEjectSwitch.setEnabled(true);
        }

        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);


        // Restored before the listener is attached, so restoring does not start the vibration or
        // the torch.
        waterEjectSwitch.setOn(SessionManager.isBooleanSet(getActivity(), "Water_Ejector"));

        waterEjectSwitch.setOnToggledListener((toggleableView, isOn) -> {
            // The flag is written before touching the hardware, so the stored state follows the
            // switch even if the torch call throws.
            SessionManager.setABoolean(getActivity(), "Water_Ejector", isOn);
            if (isOn) {
                // Starts a vibration
                long[] pattern = {0, 1000, 100};
                // Durations are in milliseconds, alternating off and on: wait 0, vibrate 1000,
                // pause 100. A repeat index of 0 loops from the start until vibrator.cancel() is
                // called.
                vibrator.vibrate(pattern, 0);
                try {
                    // A CameraAccessException is only printed, and the switch and stored flag stay
                    // on.
                    mCameraManager.setTorchMode("0", true);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            } else {
                if (SessionManager.isBooleanSet(getContext(), "Water_Ejector")) return;
                vibrator.cancel();
                try {
                    mCameraManager.setTorchMode("0", false);
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires an exact API level match, 27, not that level and above.
        if (Build.VERSION.SDK_INT == (Build.VERSION_CODES.O_MR1)) {
            if (Build.MANUFACTURER.toLowerCase().equalsIgnoreCase("oppo")) {
                SystemDailog.showOnce((Activity) getContext());
            }
        }
    }
}
