/*
 * Collects the sign-up fields and checks them in a fixed order. Once all of them pass, it posts
 * them through AuthForm, which toasts the server's answer and closes the screen on success.
 */
package com.zalvarel.atmtpro.auth_model;

import android.os.Bundle;
import android.widget.EditText;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.pages.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/** Creates an account: name, mobile, email, password and an optional referral code. */
public class ActivitySignUp extends BaseActivity {
    private EditText name, mobile, email, password, referral;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        name = findViewById(R.id.edt_name);
        mobile = findViewById(R.id.edt_mobile);
        email = findViewById(R.id.edt_email);
        password = findViewById(R.id.edt_password);
        referral = findViewById(R.id.edt_referral);
        findViewById(R.id.btn_sign_up).setOnClickListener(v -> signUp());
    }

    /**
     * The checks stop at the first failing field, so each tap shows at most one error. The
     * referral code is never checked and is sent as an empty string when left blank.
     */
    private void signUp() {
        if (text(name).isEmpty()) {
            name.setError("Please Enter Name");
        } else if (text(mobile).length() < 9) {
            mobile.setError("Invalid Mobile No");
        } else if (!android.util.Patterns.EMAIL_ADDRESS.matcher(text(email)).matches()) {
            email.setError("Invalid Email");
        } else if (text(password).length() < 6) {
            password.setError("At least 6 characters");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("name", text(name));
            params.put("mobile", text(mobile));
            params.put("email", text(email));
            params.put("password", text(password));
            params.put("referral_code", text(referral));
            AuthForm.post(this, Constants2.SIGNUP_URL, params);
        }
    }

    /**
     * The password-reset screen uses this through a static import. Trimming makes a field of only
     * spaces count as empty.
     */
    static String text(EditText field) {
        return field.getText().toString().trim();
    }
}
