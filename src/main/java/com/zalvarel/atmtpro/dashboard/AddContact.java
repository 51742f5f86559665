/*
 * Opens the emergency-contact screen by placing FragmentAddContact1 in the layout's frame and
 * handing it the root layout.
 */
package com.zalvarel.atmtpro.dashboard;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.pages.BaseActivity;
import com.zalvarel.atmtpro.pages.FragmentAddContact1;

/** Hosts the emergency-contact screen. */
public class AddContact extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_contact);
        ConstraintLayout cl = findViewById(R.id.cl);
        // The transaction is not added to the back stack, so back leaves the activity. replace
        // also drops any fragment already in the frame.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.empty_frame, new FragmentAddContact1(cl))
                .commit();
    }
}
