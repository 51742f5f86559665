/*
 * Runs the login screen: it checks the mobile number and password the user typed, then posts them
 * to the login endpoint through Volley along with a device identifier and the Firebase messaging
 * token. onCreate fetches that token in the background and stores it under FCM_TOKEN, and
 * getParams reads it back from the same store when the request body is built. On a successful
 * reply, sendLoginApi copies the profile fields into preferences and the session, then opens
 * either the permission screen or the payment screen depending on the subscription expiry date.
 * Two static helpers are included: one reports whether the app's accessibility service is switched
 * on, and one picks a device identifier suited to the Android version.
 */
package com.zalvarel.atmtpro.auth_model;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.toolbox.StringRequest;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.constant_model.DeviceUuidFactory;
import com.zalvarel.atmtpro.constant_model.PhoneInfo;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.dashboard.PaymentActivity;
import com.zalvarel.atmtpro.dashboard.VolleySingleton;
import com.zalvarel.atmtpro.handler.SessionManager;
import com.zalvarel.atmtpro.pages.BaseActivity;
import com.zalvarel.atmtpro.power_model.AntitheftAccessibilityService;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import maes.tech.intentanim.CustomIntent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its buttons lead to sign-up, password recovery, WhatsApp or login; only the login path talks to
 * the server.
 */
public class ActivitySignIn extends BaseActivity {
    public static final String TAG = "ActivitySignIn";
    Vibrator vibe;
    ImageView button;
    private ImageView buttonWhatsApp;
    TextView signin;
    EditText edt_username, edt_password;
    /**
     * Set once in onCreate; getParams calls getDeviceId again rather than reading this field.
     */
    String device_id = "";
    public static List<SubscriptionInfo> subInfoListMain;
    public static ArrayList<String> numbersMain;
    private SubscriptionManager subscriptionManagermain;
    public static boolean isMultiSimEnabled = false;
    private AnimationDrawable whatsappAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_login);
        ButterKnife.bind(this);
        button = findViewById(R.id.button);

        buttonWhatsApp = findViewById(R.id.buttonwhatsapp);

        // Set up the animation
        buttonWhatsApp.setBackgroundResource(R.drawable.whatsapp_animation);
        // The cast only succeeds if whatsapp_animation is a frame-animation drawable; any other
        // drawable type throws ClassCastException here and onCreate fails.
        whatsappAnimation = (AnimationDrawable) buttonWhatsApp.getBackground();

        // The token arrives asynchronously. If the user logs in before this succeeds, getParams
        // sends whatever FCM_TOKEN held beforehand.
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> {
                    if (!TextUtils.isEmpty(token)) {
                        Log.d("TAG", "retrieve token successful : " + token);
                        Constants2.setValuePreString("FCM_TOKEN", token, getApplicationContext());
                    } else {
                        Log.w("TAG", "token should not be null...");
                    }
                })
                .addOnFailureListener(e -> {
                }).addOnCanceledListener(() -> {
                })
                .addOnCompleteListener(task -> Log.v("TAG", "This is the token : " + (task.isSuccessful() ? task.getResult() : null)));
        // Used only for the 50 ms tick on the sign-up and forgot-password links.
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        signin = findViewById(R.id.textView4);
        edt_password = findViewById(R.id.edt_password);
        edt_username = findViewById(R.id.edt_username);

        findViewById(R.id.tv_regi).setOnClickListener(v -> {
            vibe.vibrate(50);
            startActivity(new Intent(this, ActivitySignUp.class));
            // The transition is applied right after startActivity so that it affects this
            // particular screen change.
            CustomIntent.customType(this, "bottom-to-up");
        });
        findViewById(R.id.tv_forgot_pass).setOnClickListener(v -> {
            vibe.vibrate(50);
            startActivity(new Intent(this, ActivtyForgot.class));
            CustomIntent.customType(this, "bottom-to-up");
        });
        // Taken from the application context so that a long-lived helper such as DeviceUuidFactory
        // never keeps a reference to this activity.
        device_id = getDeviceId(getApplicationContext());
        // The image button and the sign-in text both run the same validation, so either one can
        // start a login.
        button.setOnClickListener(view -> {
            checkValidation();
        });
        signin.setOnClickListener(view -> {
            checkValidation();
        });
    }

    /**
     * Chains a fade-in and then a fade-out on the WhatsApp button, and opens the chat link right
     * away without waiting for the animation to finish.
     */
    public void openWhatsApp(View view) {
        // Start the animation
        Animation fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        Animation fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);

// Start the fade-in animation
        buttonWhatsApp.startAnimation(fadeIn);

// Listen for the end of the fade-in animation
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // After fade-in, start the fade-out animation
                buttonWhatsApp.startAnimation(fadeOut);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

// Open WhatsApp with the predefined number
        String phoneNumber = "+910000000000"; // Replace with the desired number
        // ACTION_VIEW on this link is handled by whichever app claims it, such as WhatsApp or a
        // browser. If nothing can handle it, startActivity throws ActivityNotFoundException.
        String url = "https://api.whatsapp.com/send?phone=" + phoneNumber;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }


    /**
     * Builds the component string "package/canonical class name" for
     * AntitheftAccessibilityService. It returns true only when the global accessibility switch
     * equals 1 and one colon-separated entry of the enabled-services list matches that string,
     * ignoring case.
     */
    public static boolean isAccessibilitySettingsOn(Context mContext) {
        // Starts at 0 so that a missing setting is treated as disabled rather than causing a
        // failure.
        int accessibilityEnabled = 0;
        final String service = mContext.getPackageName() + "/" + AntitheftAccessibilityService.class.getCanonicalName();
        try {
            accessibilityEnabled = Settings.Secure.getInt(
                    mContext.getApplicationContext().getContentResolver(),
                    Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.v("UtilTest", "accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("UtilTest", "Error finding setting, default accessibility to not found: " + e.getMessage());
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            Log.v("UtilTest", "***ACCESSIBILITY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(
                    mContext.getApplicationContext().getContentResolver(),
                    Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            // The list is null when no service has ever been enabled, and the method then returns
            // false.
            if (settingValue != null) {
                mStringColonSplitter.setString(settingValue);
                // For example, the list
                // "a/x.A:com.zalvarel.atmtpro/com.zalvarel.atmtpro.power_model.AntitheftAccessibilityService"
                // splits into two entries, and the second one matches.
                while (mStringColonSplitter.hasNext()) {
                    String accessibilityService = mStringColonSplitter.next();

                    Log.v("UtilTest",
                            "-------------- > accessibilityService :: " + accessibilityService + " " + service);
                    if (accessibilityService.equalsIgnoreCase(service)) {
                        Log.v("UtilTest", "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
        } else {
            Log.v("UtilTest", "***ACCESSIBILITY IS DISABLED***");
        }

        return false;
    }


    /**
     * Checks run in order and stop at the first failure, which gets an inline error and focus:
     * empty mobile, then mobile shorter than 9 characters, then empty password. Only length is
     * checked, so "12345678" (8 characters) is rejected while "abcdefghi" is accepted.
     */
    public void checkValidation() {
        if (edt_username.getText().toString().trim().isEmpty()) {
            edt_username.setError("Please Enter Mobile No.");
            edt_username.requestFocus();
        } else if (edt_username.getText().toString().trim().length() < 9) {
            edt_username.setError("Invalid Mobile No");
            edt_username.requestFocus();
        } else if (edt_password.getText().toString().trim().isEmpty()) {
            edt_password.setError("Please Enter Password");
            edt_password.requestFocus();
        } else {
            sendLoginApi();
        }
    }


    public void sendLoginApi() {
        // This system property turns off connection reuse for HttpURLConnection across the whole
        // process, not only for this request.
        System.setProperty("http.keepAlive", "false");
        // The dialog cannot be cancelled by the user, so it closes only through the dismiss calls
        // in the response and error callbacks.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.i(TAG, "sendLoginApi: " + Constants2.LOGIN_URL);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants2.LOGIN_URL,
                response -> {
                    progressDialog.dismiss();
                    try {
                        JSONObject jsonObject1 = new JSONObject(response);
                        Log.d(TAG, "onResponse: " + response.length() + " chars");
                        // The field is compared as text, so a JSON boolean true (which getString
                        // renders as "true") and the string "true" both count as success. Anything
                        // else shows the server's message.
                        if (!"true".equals(jsonObject1.getString("success").trim())) {
                            Toast.makeText(getApplicationContext(), jsonObject1.getString("message").trim(), Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                Toast.makeText(getApplicationContext(), "Login Successfully", Toast.LENGTH_SHORT).show();
                                // optJSONObject returns null when "data" is missing. The next
                                // getString then throws a NullPointerException, which the inner
                                // catch swallows, so nothing is stored and no screen opens.
                                JSONObject jsonObject = jsonObject1.optJSONObject("data");
                                Constants2.setValuePreString("token", jsonObject.getString("token").trim(), getApplicationContext());
                                Constants2.setValuePreString("points", jsonObject.getString("points").trim(), getApplicationContext());
                                Constants2.setValuePreString("FIRSTNAME", jsonObject.getString("name").trim(), getApplicationContext());
                                Constants2.setValuePreString("E_Contact_No_first", jsonObject.getString("emergency_contact_1").trim(), getApplicationContext());
                                Constants2.setValuePreString("E_Contact_Name_first", jsonObject.getString("emergency_contact_name_1").trim(), getApplicationContext());
                                Constants2.setValuePreString("E_Contact_Name_second", jsonObject.getString("emergency_contact_name_2").trim(), getApplicationContext());
                                Constants2.setValuePreString("E_Contact_No_second", jsonObject.getString("emergency_contact_2").trim(), getApplicationContext());
                                Constants2.setValuePreString("MOBILE", jsonObject.getString("mobile").trim(), getApplicationContext());
                                Constants2.setValuePreString("EMAIL", jsonObject.getString("email").trim(), getApplicationContext());
                                // getString turns a JSON null into the text "null", and that case
                                // is stored as an empty string.
                                Constants2.setValuePreString("Active_Subscription_Id", jsonObject.getString("active_subscription_id").trim().equals("null") ? "" : jsonObject.getString("active_subscription_id").toString().trim(), getApplicationContext());
                                Constants2.setValuePreString("REFERRAL", jsonObject.getString("referral_code").trim(), getApplicationContext());
                                Constants2.setValuePreString("GENDER", jsonObject.getString("gender").trim(), getApplicationContext());
                                Constants2.setValuePreString("DOB", jsonObject.getString("dob").trim(), getApplicationContext());
                                Constants2.setValuePreString("false", "false", getApplicationContext());
                                // A fresh login clears the stored PIN and marks the PIN lock as
                                // off.
                                Constants2.setValuePreString("pin_lock", "", getApplicationContext());
                                Constants2.setValuePreString("pin_lock_status", "false", getApplicationContext());
                                // The session is saved and a next screen is opened only when the
                                // message matches this exact text, ignoring case. Any other
                                // success message stores the preferences above but leaves the user
                                // on this screen.
                                if (jsonObject1.getString("message").equalsIgnoreCase("User login successfully.")) {
                                    SessionManager.saveUserSession(this, jsonObject.getString("name"), jsonObject.getString("token"),
                                            jsonObject.getString("mobile"), jsonObject.getString("email"),
                                            jsonObject.getString("emergency_contact_1"),
                                            jsonObject.getString("emergency_contact_2"), jsonObject.getString("subscription_expiry_date"),
                                            jsonObject.getString("avatar"), jsonObject.getString("referred_by_code"), jsonObject.getString("points"));
                                    SessionManager.setToken(jsonObject.getString("token"), ActivitySignIn.this);
                                    Constants2.setValuePreString("token", jsonObject.getString("token"), getApplicationContext());
                                    // The literal text "null" means there is no subscription, so
                                    // the user goes to the payment screen. An empty string skips
                                    // both branches, and no screen opens.
                                    Boolean ans = jsonObject.optString("subscription_expiry_date").equals("null");
                                    if (!ans) {
                                        Log.d(TAG, "onResponse: ");
                                        if (!jsonObject.optString("subscription_expiry_date").isEmpty()) {
                                            // The parse only checks the dd-MM-yyyy format, for
                                            // example "31-12-2030". The active-or-expired decision
                                            // comes from Constants2.checkE on the trimmed string:
                                            // true opens PermissionActivity and false opens
                                            // PaymentActivity.
                                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                                            try {
                                                Date strdate = sdf.parse(jsonObject.optString("subscription_expiry_date"));
                                                Log.d(TAG, "onResponse: strdate" + strdate);
                                                String date1 = jsonObject.optString("subscription_expiry_date").trim();
                                                boolean Dcheck = Constants2.checkE(getApplicationContext(), date1);
                                                if (Dcheck) {
                                                    Log.d(TAG, "Subscription is active: ");
                                                    Constants2.setValuePreString("", "true", getApplicationContext());
                                                    Constants2.setValuePreString("", "true", getApplicationContext());
                                                    startActivity(new Intent(this, PermissionActivity.class));
                                                } else {
                                                    Log.d(TAG, "Subscription is expired: ");
                                                    Constants2.setValuePreString("", "false", getApplicationContext());
                                                    Constants2.setValuePreString("", "false", getApplicationContext());
                                                    startActivity(new Intent(this, PaymentActivity.class));
                                                }
                                            } catch (ParseException e) {
                                                // The wrapped exception is caught by the catch
                                                // (Exception) block below, so a badly formatted date
                                                // only prints a stack trace and no screen opens.
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    } else {
                                        Constants2.setValuePreString("", "false", getApplicationContext());
                                        Constants2.setValuePreString("", "false", getApplicationContext());
                                        startActivity(new Intent(this, PaymentActivity.class));
                                    }
                                } else if (jsonObject1.getString("success").equals(false)) {
                                    if (jsonObject.getString("active_subscription_id").trim().equals("null")) {
                                        Log.d(TAG, "onResponse: active_subscription_id  no data");
                                    } else {
                                        Log.d(TAG, "onResponse: active_subscription_id  data");
                                        if (jsonObject.getString("subscription_expiry_date").trim().equals("null")) {
                                            Log.d(TAG, "onResponse: subscription_expiry_date  no data");
                                        } else {
                                            if (jsonObject.getString("subscription_expiry_date").trim().equals("null")) {
                                                Log.d(TAG, "onResponse: subscription_expiry_date  data");

                                            } else {
                                                Log.d(TAG, "onResponse: Exprie date  data");
                                            }
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after every response, whether it succeeded, failed or could not be
                    // parsed.
                    Log.d(TAG, "onResponse: " + response.length() + " chars");
                }, error -> {
            // First tries to show the server's own "message" from the error body. A timeout or
            // connection failure has no networkResponse, so the NullPointerException is caught and
            // only the type check below applies.
            progressDialog.dismiss();
            Log.d(TAG, "onErrorResponse: " + error.getMessage());
            try {
                String responseBody = new String(error.networkResponse.data, "utf-8");
                JSONObject jsonObject = new JSONObject(responseBody);
                String message = jsonObject.getString("message");
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (JSONException | UnsupportedEncodingException errorr) {
                //Handle a malformed json response
            }
            // TimeoutError and NoConnectionError are tested before NetworkError because
            // NoConnectionError is a subclass of NetworkError in Volley and would otherwise fall
            // into that broader branch. Only this branch shows a toast; the other branches just
            // look up a string.
            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                String reason = getResources().getString(R.string.NoConnectionError);
                Toast.makeText(getApplicationContext(), reason, Toast.LENGTH_LONG).show();

            } else if (error instanceof AuthFailureError) {
                String reason = getResources().getString(R.string.AuthFailureError);

            } else if (error instanceof ServerError) {
                String reason = getResources().getString(R.string.ServerError);

            } else if (error instanceof NetworkError) {
                String reason = getResources().getString(R.string.NoConnectionError);

            } else if (error instanceof ParseError) {
                String reason = getResources().getString(R.string.ParseError);

            } else {
                String reason = getResources().getString(R.string.NoConnectionError);


            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> mapParams = new HashMap<String, String>();
                mapParams.put("mobile", edt_username.getText().toString().trim() + "");
                mapParams.put("password", edt_password.getText().toString().trim() + "");
                // Computed again here rather than reused from device_id; both values come from the
                // same getDeviceId logic.
                mapParams.put("imei", getDeviceId(getApplicationContext()));
                mapParams.put("fcm_token", Constants2.getValuePreString("FCM_TOKEN", getApplicationContext()));
                Log.i(TAG, "getParams: " + mapParams.keySet());
                return mapParams;
            }
        };
        // Uses a 40-second timeout and 0 retries, so a slow login POST is never sent twice. The
        // backoff multiplier has no effect when there are zero retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                40000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The request is added to the app-wide queue shared through VolleySingleton. Both
        // callbacks run on the main thread, which allows them to show toasts and start activities.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId(Context context) {
        String imie = "";
        try {
            String deviceId;
            // From Android 10, ordinary apps can no longer read the telephony device ID, so
            // ANDROID_ID is used directly there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                final TelephonyManager mTelephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // getDeviceId can return null, for example on devices without telephony, and
                    // in that case ANDROID_ID is used instead.
                    if (mTelephony.getDeviceId() != null) {
                        deviceId = mTelephony.getDeviceId();
                    } else {
                        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    }
                } else {
                    deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                    Log.d(TAG, "getDeviceId: Device Id not ");
                }
            }
            imie = deviceId;
        } catch (Exception e) {
            // SDK level 28 is Android 9, so this test picks the UUID fallback on exactly the
            // versions where the main path used ANDROID_ID.
            if (Build.VERSION.SDK_INT > 28) {
                DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(context.getApplicationContext());
                imie = deviceUuidFactory.getDeviceUuid().toString();
            } else {
                imie = new PhoneInfo(context.getApplicationContext()).getImeiNumber();
            }
            e.printStackTrace();
        }
        Log.d("TAG", "getDeviceId: signin " + imie);

        // Trimming removes any stray whitespace around the identifier before it is used as the
        // "imei" parameter.
        return imie.trim();
    }
}
