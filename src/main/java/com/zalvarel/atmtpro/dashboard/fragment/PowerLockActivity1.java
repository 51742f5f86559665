/*
 * Runs an on/off switch for a "Power_Lock" flag that SessionManager persists. Turning it on starts
 * a permission chain: grants are checked in a fixed order (accessibility service, device admin,
 * overlay), and one dialog is shown for the first missing grant. Each settings trip sets
 * shouldCheckPermissionsOnResume, so onResume re-runs the chain until all three hold and
 * permissionFlowComplete starts the service, or a cancel rolls the switch and stored flag back to
 * off. On any other resume, the stored flag is checked against the current grants.
 */
package com.zalvarel.atmtpro.dashboard.fragment;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.controller.AntiTheftDeviceAdmin;
import com.zalvarel.atmtpro.handler.SessionManager;
import com.zalvarel.atmtpro.power_model.AntitheftAccessibilityService;
import com.zalvarel.atmtpro.receiver_model.SystemDailog;
import com.github.angads25.toggle.widget.LabeledSwitch;

import java.util.List;

public class PowerLockActivity1 extends Fragment {

    private static final String TAG = "PowerLock";

    /**
     * Each settings screen has its own request code, passed to startActivityForResult; the chain
     * actually advances through onResume.
     */
    private static final int REQUEST_ACCESSIBILITY = 101;
    private static final int REQUEST_DEVICE_ADMIN = 102;
    private static final int REQUEST_OVERLAY = 103;

    private LabeledSwitch tb_setting;
    private ComponentName deviceComponent;
    private DevicePolicyManager policyManager;
    private AccessibilityManager accessibilityManager;
    private ConstraintLayout cl;

    /**
     * Set true by enablePowerLock and cleared only by permissionFlowComplete or
     * cancelPermissionRequest; onActivityResult is its only reader.
     */
    private boolean isProcessingPermission = false;
    /**
     * Set just before leaving for a settings screen. While it is true, every resume re-runs the
     * chain instead of the normal reconciliation. So returning without granting shows the same
     * dialog again.
     */
    private boolean shouldCheckPermissionsOnResume = false;

    public PowerLockActivity1() {
    }

    /**
     * The layout is shown for the fragment's lifetime and hidden in onDestroy. The no-arg
     * constructor leaves cl null, which is why both places null-check it.
     */
    public PowerLockActivity1(ConstraintLayout navigationView) {
        this.cl = navigationView;
        if (cl != null) {
            cl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate so it is ready before onResume reaches
        // isAccessibilityServiceEnabled.
        accessibilityManager = (AccessibilityManager)
                requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_powe_lock1, container, false);

        // Initialize policy manager
        policyManager = (DevicePolicyManager) requireContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
        // The same component is used to query isAdminActive and as EXTRA_DEVICE_ADMIN in the
        // activation request.
        deviceComponent = new ComponentName(requireContext(), AntiTheftDeviceAdmin.class);

        tb_setting = view.findViewById(R.id.tb_ShutDownSetting);

        boolean isPowerLockEnabled = SessionManager.isBooleanSet(requireContext(), "Power_Lock");
        // The stored state is applied before the listener is attached at the next statement, so
        // restoring it cannot trigger enablePowerLock or disablePowerLock.
        tb_setting.setOn(isPowerLockEnabled);

        tb_setting.setOnToggledListener((toggleableView, isOn) -> {
            if (isOn) {
                enablePowerLock();
            } else {
                disablePowerLock();
            }
        });

        return view;
    }

    private void enablePowerLock() {
        // The flag is stored as true before any grant is checked and stays true while the user is
        // in settings. Only cancelPermissionRequest, a revoked grant in onResume, or a
        // SecurityException on start writes it back to false.
        SessionManager.setABoolean(requireContext(), "Power_Lock", true);
        Log.d(TAG, "Enabling Power Lock");

        // Check if we need to request permissions
        isProcessingPermission = true;
        checkPermissionsSequentially();
    }

    private void disablePowerLock() {
        SessionManager.setABoolean(requireContext(), "Power_Lock", false);
        Log.d(TAG, "Disabling Power Lock");
        stopPowerButtonServices();
        Toast.makeText(requireContext(), "Power Lock Disabled", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows at most one dialog per call, for the first missing grant. Example: accessibility is on
     * and admin is off, so the admin dialog appears. After the user returns, onResume calls this
     * again: it shows the overlay dialog if that grant is missing, otherwise it completes.
     */
    private void checkPermissionsSequentially() {
        if (!isAccessibilityServiceEnabled()) {
            Log.d(TAG, "Requesting Accessibility permission");
            showAccessibilityPermissionDialog();
        } else if (!isDeviceAdminActive()) {
            Log.d(TAG, "Requesting Device Admin permission");
            showDeviceAdminPermissionDialog();
        } else if (!checkDrawOverlayPermission()) {
            Log.d(TAG, "Requesting Overlay permission");
            showOverlayPermissionDialog();
        } else {
            Log.d(TAG, "All permissions granted");
            permissionFlowComplete();
        }
    }

    private void showAccessibilityPermissionDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Enable Accessibility Service")
                .setMessage("This feature requires Accessibility permission to monitor the power button.")
                .setPositiveButton("Open Settings", (dialog, which) -> {
                    // Set before launching so that the onResume on return continues the chain.
                    shouldCheckPermissionsOnResume = true;
                    try {
                        startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), REQUEST_ACCESSIBILITY);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "Failed to open accessibility settings", e);
                        showSettingsErrorDialog();
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> cancelPermissionRequest())
                .setOnCancelListener(dialog -> cancelPermissionRequest())
                .show();
    }

    private void showDeviceAdminPermissionDialog() {
        // The intent is built before the dialog so the positive-button lambda can capture it. The
        // explanation extra is text for the system's admin activation screen.
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceComponent);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "Required to prevent device shutdown.");

        new AlertDialog.Builder(requireContext())
                .setTitle("Enable Device Admin")
                .setMessage("Device Admin is needed to lock and protect your phone.")
                .setPositiveButton("Enable", (dialog, which) -> {
                    shouldCheckPermissionsOnResume = true;
                    try {
                        startActivityForResult(intent, REQUEST_DEVICE_ADMIN);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "Failed to open device admin settings", e);
                        showSettingsErrorDialog();
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> cancelPermissionRequest())
                .setOnCancelListener(dialog -> cancelPermissionRequest())
                .show();
    }

    private void showOverlayPermissionDialog() {
        // The package: URI opens the overlay settings entry for this app rather than the full
        // list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + requireContext().getPackageName()));

        new AlertDialog.Builder(requireContext())
                .setTitle("Enable Overlay Permission")
                .setMessage("Overlay permission is needed to block shutdown UI.")
                .setPositiveButton("Enable", (dialog, which) -> {
                    shouldCheckPermissionsOnResume = true;
                    try {
                        startActivityForResult(intent, REQUEST_OVERLAY);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "Failed to open overlay settings", e);
                        showSettingsErrorDialog();
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> cancelPermissionRequest())
                .setOnCancelListener(dialog -> cancelPermissionRequest())
                .show();
    }

    private void showSettingsErrorDialog() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Error")
                .setMessage("Could not open settings. Please try manually through system settings.")
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * Clearing both flags stops onResume from re-running the chain. The next resume then takes the
     * normal path, sees the stored flag as false, and does nothing more.
     */
    private void cancelPermissionRequest() {
        // User cancelled permission request
        isProcessingPermission = false;
        shouldCheckPermissionsOnResume = false;
        tb_setting.setOn(false);
        SessionManager.setABoolean(requireContext(), "Power_Lock", false);
        Toast.makeText(requireContext(), "Power Lock setup cancelled", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (!isProcessingPermission) {
            return;
        }
    }

    /**
     * Both flags are cleared first, so later resumes take the normal path. All three grants are
     * re-checked before starting, and handleMissingPermissions covers the case where the check
     * fails.
     */
    private void permissionFlowComplete() {
        isProcessingPermission = false;
        shouldCheckPermissionsOnResume = false;

        if (hasAllPermissions()) {
            startPowerButtonService();
            Toast.makeText(requireContext(), "Power Lock Enabled", Toast.LENGTH_SHORT).show();
        } else {
            // Some permissions still missing
            handleMissingPermissions();
        }
    }

    private void handleMissingPermissions() {
        new AlertDialog.Builder(requireContext())
                .setTitle("Permissions Required")
                .setMessage("Some permissions are still missing. Please grant all permissions to enable Power Lock.")
                .setPositiveButton("Try Again", (dialog, which) -> {
                    // Re-enters the chain at the first missing grant. The resume flag is set again
                    // only if the user presses that dialog's positive button.
                    checkPermissionsSequentially();
                })
                .setNegativeButton("Cancel", (dialog, which) -> cancelPermissionRequest())
                .setOnCancelListener(dialog -> cancelPermissionRequest())
                .show();
    }

    private boolean hasAllPermissions() {
        // Short-circuits in the same order the chain asks for grants.
        return isAccessibilityServiceEnabled() &&
                isDeviceAdminActive() &&
                checkDrawOverlayPermission();
    }

    private boolean isAccessibilityServiceEnabled() {
        List<AccessibilityServiceInfo> enabledServices =
                accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);

        // A null list is treated the same as no matching service: not enabled.
        if (enabledServices != null) {
            // Compared against the short component form that AccessibilityServiceInfo.getId
            // returns. For example, package com.zalvarel.atmtpro gives
            // "com.zalvarel.atmtpro/.power_model.AntitheftAccessibilityService".
            String expectedServiceId = requireContext().getPackageName() + "/.power_model.AntitheftAccessibilityService";
            for (AccessibilityServiceInfo service : enabledServices) {
                // Uses a substring match on the id rather than equality.
                if (service.getId().contains(expectedServiceId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isDeviceAdminActive() {
        // A missing DevicePolicyManager counts as inactive, so the chain keeps asking for the
        // admin grant.
        return policyManager != null && policyManager.isAdminActive(deviceComponent);
    }

    private boolean checkDrawOverlayPermission() {
        // Settings.canDrawOverlays reports the draw-over-other-apps grant and exists from API 23.
        return Settings.canDrawOverlays(requireContext());
    }

    private void stopPowerButtonServices() {
        try {
            Intent serviceIntent = new Intent(requireContext(), AntitheftAccessibilityService.class);
            // Any exception is only logged, so disablePowerLock still shows its toast.
            requireContext().stopService(serviceIntent);
        } catch (Exception e) {
            Log.e(TAG, "Error stopping service", e);
        }
    }

    private void startPowerButtonService() {
        // Verify service requirements are met before starting
        if (!hasAllPermissions()) {
            Log.w(TAG, "Attempted to start service without permissions");
            return;
        }

        try {
            Intent serviceIntent = new Intent(requireActivity().getApplicationContext(),
                    AntitheftAccessibilityService.class);

            // Use startForegroundService on Android 8.0+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireActivity().startForegroundService(serviceIntent);
            }
        } catch (SecurityException e) {
            // Rolls back the switch and the stored flag so the next resume does not retry the
            // start.
            Log.e(TAG, "SecurityException when starting service", e);
            // Disable the toggle since we can't start the service
            tb_setting.setOn(false);
            SessionManager.setABoolean(requireContext(), "Power_Lock", false);
            Toast.makeText(requireContext(), "Failed to start service", Toast.LENGTH_SHORT).show();
        }
    }


        @Override
        public void onResume() {
            super.onResume();

            // While a settings trip is pending, the resume only continues the chain and returns.
            // That skips reconciliation and the SystemDailog call.
            if (shouldCheckPermissionsOnResume) {
                // User likely returned from settings, check permissions again
                checkPermissionsSequentially();
                return;
            }

            // The stored flag, not the switch, decides the state here; the switch is re-synced on
            // every normal resume.
            boolean isToggleOn = SessionManager.isBooleanSet(requireContext(), "Power_Lock");
            tb_setting.setOn(isToggleOn);

            // If the toggle is on, verify service state matches it
            if (isToggleOn) {
                // If a grant was revoked while away, the switch goes off, disablePowerLock clears
                // the flag and stops the service, and the dialog tells the user why.
                if (hasAllPermissions()) {
                    // Permissions check out, make sure service is running
                    startPowerButtonService();
                } else {
                    // Permissions missing but toggle on - turn off toggle
                    tb_setting.setOn(false);
                    disablePowerLock();
                    new AlertDialog.Builder(requireContext())
                            .setTitle("Permissions Revoked")
                            .setMessage("Required permissions were revoked. Power Lock has been disabled.")
                            .setPositiveButton("OK", null)
                            .show();
                }
            }

            // Casts requireContext() to Activity, so the host context must be the activity. This
            // is reached on every resume that is not continuing a permission chain.
            SystemDailog.showOnce((Activity) requireContext());
        }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the layout that the constructor made visible.
        if (cl != null)
            cl.setVisibility(View.GONE);
    }
}
