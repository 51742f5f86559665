/*
 * Payment screen that only inflates its layout on creation. Its fields hold fixed transaction
 * values as strings, such as an amount, a phone number, a product name and merchant credentials.
 */
package com.zalvarel.atmtpro.dashboard;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvarel.atmtpro.R;

public class PayUActivity extends AppCompatActivity {
        //Pay U money --------------------------------------------------------------
        String TAG = "mainActivity";
        String txnid = "txt12346";

        /**
         * The amount is kept as decimal text rather than a number.
         */
        String amount = "20";
        String phone = "5550100000";
        String prodname = "BlueApp Course";
        String firstname = "jordan";
        String email = "jordan@mail.example";
        String merchantId = "YOUR_MERCHANT_ID";
        String merchantkey = "YOUR_MERCHANT_KEY";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.activity_pay_uactivity);
        }
}
