/*
 * Checks a fixed list of runtime permissions and requests only those not yet granted. Whatever the
 * user answers, the result callback opens the dashboard and this screen closes itself. When
 * everything is already granted, no dialog appears and the dashboard opens straight from onCreate.
 */
package com.zalvarel.atmtpro.auth_model;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.MainActivityDashBoard;
import com.zalvarel.atmtpro.pages.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions the app's features use (SIM and call forwarding, alert SMS, emergency
 * contacts, location, notifications), then opens the dashboard whatever the answers.
 */
public class PermissionActivity extends BaseActivity {
    /**
     * This request code ties onRequestPermissionsResult to the request made in onCreate.
     */
    private static final int REQUEST_PERMISSIONS = 301;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        List<String> wanted = new ArrayList<>();
        wanted.add(Manifest.permission.READ_PHONE_STATE);
        wanted.add(Manifest.permission.READ_PHONE_NUMBERS);
        wanted.add(Manifest.permission.CALL_PHONE);
        wanted.add(Manifest.permission.SEND_SMS);
        wanted.add(Manifest.permission.READ_CONTACTS);
        wanted.add(Manifest.permission.ACCESS_FINE_LOCATION);
        wanted.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The notification permission exists only from API 33, so it is requested only on those
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            wanted.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        // Only permissions that are still missing go into the request. An empty list skips the
        // system dialog entirely.
        List<String> missing = new ArrayList<>();
        for (String permission : wanted) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            openDashboard();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not read, so the dashboard opens whether the permissions were
        // denied or granted.
        if (requestCode == REQUEST_PERMISSIONS) {
            openDashboard();
        }
    }

    private void openDashboard() {
        startActivity(new Intent(this, MainActivityDashBoard.class));
        // Finishing removes this screen, so pressing back on the dashboard does not return here.
        finish();
    }
}
