/*
 * Sets a new password in two steps. The screen checks the mobile, email and new password in order,
 * then posts all three via AuthForm, which closes the screen when the server reports success.
 */
package com.zalvarel.atmtpro.auth_model;

import android.os.Bundle;
import android.widget.EditText;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.pages.BaseActivity;

import java.util.HashMap;
import java.util.Map;

import static com.zalvarel.atmtpro.auth_model.ActivitySignUp.text;

/** Sets a new password for the account whose mobile and email both match. */
public class ActivtyForgot extends BaseActivity {
    private EditText mobile, email, password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot);
        mobile = findViewById(R.id.edt_mobile);
        email = findViewById(R.id.edt_email);
        password = findViewById(R.id.edt_password);
        findViewById(R.id.btn_reset).setOnClickListener(v -> reset());
    }

    /**
     * Unlike sign-up, the email is only checked for being non-empty, not for its format. The first
     * failing check sets that field's error and stops.
     */
    private void reset() {
        if (text(mobile).length() < 9) {
            mobile.setError("Invalid Mobile No");
        } else if (text(email).isEmpty()) {
            email.setError("Please Enter Email");
        } else if (text(password).length() < 6) {
            password.setError("At least 6 characters");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("mobile", text(mobile));
            params.put("email", text(email));
            params.put("password", text(password));
            AuthForm.post(this, Constants2.FORGOT_PASSWORD_URL, params);
        }
    }
}
