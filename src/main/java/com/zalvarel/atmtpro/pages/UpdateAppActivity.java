/*
 * Sends the user to this app's Play Store listing, built from getPackageName, then finishes at
 * once whether or not a store app opened.
 */
package com.zalvarel.atmtpro.pages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/** Opens the app's store page, where an update is installed, and closes. */
public class UpdateAppActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The package name points the link at this build's own listing, so the link follows a
        // renamed package.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
        // Finishes in both cases, so Back never returns to this empty screen.
        finish();
    }
}
