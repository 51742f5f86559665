/*
 * Shows the activity_show_bank layout only; no views are looked up and no listeners are wired.
 */
package com.zalvarel.atmtpro.dashboard.add_bank;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvarel.atmtpro.R;

public class ShowBankActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_bank);
    }
}
