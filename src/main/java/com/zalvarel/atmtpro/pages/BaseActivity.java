/*
 * Gives every activity extending it a base context taken from LocalHelper.onAttach. An exception
 * there is only printed.
 */
package com.zalvarel.atmtpro.pages;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvarel.atmtpro.handler.LocalHelper;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            super.attachBaseContext(LocalHelper.onAttach(newBase));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
