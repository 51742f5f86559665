/*
 * Main dashboard screen of the anti-theft app. In onCreate it starts the screen-lock and
 * power-button services, empties the app cache, either sets lock-task packages or asks the user to
 * enable device admin, stores SIM card IDs and shows ImportFragment. It also fetches user details
 * and posts any saved crash log through the shared Volley queue, sending a bearer token read from
 * preferences. Bottom navigation swaps fragments through replaceFragment, which reuses an existing
 * back-stack entry. A local logout broadcast, registered in onCreate and unregistered in
 * onDestroy, ends the session. Back presses pop fragments first and then show a rate-us prompt
 * until four link opens are recorded in preferences.
 */
package com.zalvarel.atmtpro.dashboard;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.application.AppController;
import com.zalvarel.atmtpro.chatbot.ChatbotActivity;
import com.zalvarel.atmtpro.controller.AntiTheftDeviceAdmin;
import com.zalvarel.atmtpro.dashboard.fragment.HomeSetttingsFragment;
import com.zalvarel.atmtpro.dashboard.fragment.ImportFragment;
import com.zalvarel.atmtpro.dualsimcard.TelInfo;
import com.zalvarel.atmtpro.handler.SessionManager;
import com.zalvarel.atmtpro.pages.FragmentProfile;
import com.zalvarel.atmtpro.service_model.PowerUpdateService;
import com.zalvarel.atmtpro.service_model.ScreenLockService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityDashBoard extends AppCompatActivity {
    private ConstraintLayout cl;
    private SharePreferenceUtils sharePreferenceUtils;
    private DevicePolicyManager policyManager;
    private ComponentName deviceComponent;
    private ImageView profile_image;
    private BottomNavigationView navigation;
    private SubscriptionManager sm = null;
    private Vibrator vibe;
    private static final String KIOSK_PACKAGE = "com.zalvarel.atmtpro";
    /**
     * Once setLockTaskPackages applies this list, only these packages may run while the device is
     * in lock task mode.
     */
    private static final String[] APP_PACKAGES = {"com.zalvarel.atmtpro"};
    /**
     * Built once at class load under shared external storage. The folders are created only by
     * createDir, and on Android 11 and later only after all-files access is granted.
     */
    private static final File dir = new File(new File(Environment.getExternalStorageDirectory(), "atmt"), "atmt");
    /**
     * Holds the same system service as policyManager. onResume null-checks it because lock-task
     * entry depends on it.
     */
    private DevicePolicyManager dpm;

    /**
     * Points to the most recently created dashboard; onCreate reassigns it each time.
     */
    private static MainActivityDashBoard instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dash_board);
        instance = this;
        cl = findViewById(R.id.cl);
        profile_image = findViewById(R.id.profile_image);
        policyManager = (DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE);
        deviceComponent = new ComponentName(this, AntiTheftDeviceAdmin.class);
        // Registered before the services and the network calls start, so a logout broadcast sent
        // during setup still finishes this activity.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("LOGOUT_SCHEMA_UPDATE"));
        // Must be created before the "HomeWin" write further down.
        sharePreferenceUtils = new SharePreferenceUtils(getApplicationContext());
        startScreenLockService();
        startPowerButtonService();
        // Deletes everything under the app cache directory on every creation of the dashboard.
        clearCache(getApplicationContext());
        dpm = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName adminName = deviceComponent;
        // An active admin gets lock-task packages set. Otherwise the system admin prompt opens
        // without blocking, and the rest of onCreate still runs.
        boolean active = dpm.isAdminActive(adminName);
        if (active) {
            setLockTaskPackages(adminName);
        } else {
            requestAdminPermission(adminName);
        }
        saveSimInfo();
        navigation = findViewById(R.id.bottom_navi);
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // Added untagged and without a back-stack entry, so a back press on this first screen goes
        // straight to the rate-us logic.
        switchToFragment(new ImportFragment(cl));
        handleProfileImageClick();
        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        sharePreferenceUtils.putString("HomeWin", "Ok");
// Asynchronous: the response may open PaymentActivity after this method has returned.
getUserDetails();
        //ADD Contact Page
        SharedPreferences infoPreference = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag defaults to true on a fresh install, so AddContact opens once. The flag is
        // cleared right away, so leaving AddContact early does not bring it back.
        boolean isFirstRun = infoPreference.getBoolean("FIRSTRUN", true);
        SharedPreferences.Editor editor = infoPreference.edit();

        if (isFirstRun) {
            startActivity(new Intent(this, AddContact.class));
            editor.putBoolean("FIRSTRUN", false);
            editor.apply();
        }

        // Check if old version of the app is already installed
        PackageManager packageManager = getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the older package is absent, which
            // lands in the catch below. When it is present, the dialog can only be closed through
            // Yes, because it is non-cancelable and has no other button.
            packageManager.getPackageInfo("com.zalvarel.atmtproapp", PackageManager.GET_ACTIVITIES);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Uninstall Previous Version")
                    .setMessage("Update New App?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", (dialog, id) -> {
                        // Hands the removal to the system uninstall screen; the user still
                        // confirms it there.
                        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                        intent.setData(Uri.parse("package:com.zalvarel.atmtproapp"));
                        startActivity(intent);
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (PackageManager.NameNotFoundException e) {
            // Old version of the app is not installed
            Log.d("TAG", "onCreate: The App is updated");
        }

        // -------------------------------- fcm token -----------------------------------------
        retrieveFCMToken();
        // --------------------------------- show error  -----------------------------------------
        handleCrashError();

    }

    /**
     * From Android 8.0 a service started from the app must go through startForegroundService, and
     * that service has to promote itself to the foreground soon after.
     */
    private void startScreenLockService() {
        Intent screenLockServiceIntent = new Intent(this, ScreenLockService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(screenLockServiceIntent);
        } else {
            startService(screenLockServiceIntent);
        }
    }

    /**
     * Static, so it is shared by every instance. It decides whether startPowerButtonService starts
     * the service or, below Android 8.0, stops it.
     */
    private static boolean isPowerButtonServiceRunning = false;

    /**
     * On Android 8.0 and later it only starts the service while the flag is false. On older
     * versions it toggles: it stops the service when the flag is true and starts it otherwise.
     */
    private void startPowerButtonService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // For Android 8.0 and higher, start foreground service
            if (!isPowerButtonServiceRunning) {
                Intent serviceIntent = new Intent(this, PowerUpdateService.class);
                startForegroundService(serviceIntent);
            }
        } else {
            // For lower Android versions, stop the service if running, otherwise start it
            if (isPowerButtonServiceRunning) {
                Intent serviceIntent = new Intent(this, PowerUpdateService.class);
                stopService(serviceIntent);
            } else {
                Intent serviceIntent = new Intent(this, PowerUpdateService.class);
                startService(serviceIntent);
            }
        }
    }


    private void setLockTaskPackages(ComponentName adminName) {
        try {
            dpm.setLockTaskPackages(adminName, APP_PACKAGES);
        } catch (SecurityException e) {
            // An active admin that is not the owner may not set them; the dashboard goes on.
            e.printStackTrace();
        }
        ActivityOptions options = ActivityOptions.makeBasic();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            options.setLockTaskEnabled(true);
        }
    }

    private void requestAdminPermission(ComponentName adminName) {
        // Opens the system screen that asks the user to activate AntiTheftDeviceAdmin, showing the
        // admin_help string as the reason.
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminName);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.admin_help));
        startActivity(intent);
    }

    //Sim Info
    private void saveSimInfo() {
        // requestPermissions only shows a prompt and returns, so on a first run the slot queries
        // below may still lack READ_PHONE_STATE. Any exception raised here is caught and printed.
        try {
            TelInfo telephonyInfo = TelInfo.getInstance(getApplicationContext());
            sm = SubscriptionManager.from(this);
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
            }
            if (sm != null && telephonyInfo != null) {
                // Slots 0 and 1 are queried separately. An empty slot returns null, and nothing is
                // stored for it.
                final SubscriptionInfo infoSim1 = sm.getActiveSubscriptionInfoForSimSlotIndex(0);
                final SubscriptionInfo infoSim2 = sm.getActiveSubscriptionInfoForSimSlotIndex(1);
                if (infoSim1 != null) {
                    SessionManager.setSIMActionOne(getApplicationContext(), infoSim1.getIccId());
                }
                if (infoSim2 != null) {
                    SessionManager.setSIMActionTwo(getApplicationContext(), infoSim2.getIccId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after every call, even when the SIM lookup threw, so the block-SIM flag is always
        // reset to false here.
        SessionManager.setBlockSim(AppController.getInstance(), false);
    }

    /**
     * Uses the fragment class name as both tag and back-stack name. popBackStackImmediate with
     * flag 0 pops every entry above the named one and leaves that entry on top. Example: after
     * Settings then Profile, choosing Settings pops Profile and shows the earlier Settings
     * instance, and the new one passed in is discarded. A fresh transaction runs only when the
     * name is neither in the back stack nor present as a tag.
     */
    private void replaceFragment(Fragment fragment) {
        String backStateName = fragment.getClass().getName();
        FragmentManager manager = getSupportFragmentManager();
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);
        if (!fragmentPopped && manager.findFragmentByTag(backStateName) == null) {
            //fragment not in back stack, create it.
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.empty_frame, fragment, backStateName);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            ft.addToBackStack(backStateName);
            ft.commit();
        }
    }

    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            // Each handled item vibrates for 50 ms first. Returning true for every id lets the bar
            // mark the tapped item as selected.
            switch (item.getItemId()) {
                case R.id.action_settings:
                    vibe.vibrate(50);
                    replaceFragment(new HomeSetttingsFragment(cl));
                    break;
                case R.id.home:
                    vibe.vibrate(50);
                    // The first ImportFragment was added untagged by switchToFragment, so the
                    // first Home tap creates a new tagged back-stack entry rather than reusing it.
                    replaceFragment(new ImportFragment(cl));
                    break;
                case R.id.plan:
                    vibe.vibrate(50);
                    // The chatbot opens as a separate activity, so it never enters this fragment
                    // back stack.
                    startActivity(new Intent(MainActivityDashBoard.this, ChatbotActivity.class));
                    break;
                case R.id.profile:
                    vibe.vibrate(50);
                    replaceFragment(new FragmentProfile(cl));
                    break;
            }
            return true;
        }

    };

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Logs out through the application singleton before closing the dashboard. Any intent
            // on the registered action triggers this; its extras are ignored.
            AppController.getInstance().logout();
            finish();
        }
    };

    /**
     * Plain replace with no tag and no back-stack entry, so this fragment cannot be reached again
     * with the back button.
     */
    public void switchToFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.empty_frame, fragment).commit();
    }

    /**
     * Depends on navigation being assigned earlier in onCreate. performClick on the menu item view
     * runs the same selection listener as a real tap.
     */
    private void handleProfileImageClick() {
        if (profile_image != null) {
            profile_image.setOnClickListener(v -> {
                // R.id.profile is the Profile menu item in the BottomNavigationView menu
                View profileMenuItem = navigation.findViewById(R.id.profile);

                // Perform click on the Profile menu item
                profileMenuItem.performClick();
            });
        } else {
            Log.e("ImageView", "ImageView is null");
        }
    }

    private void getUserDetails() {
        Log.i("TAG", "sendLoginApi: " + Constants2.User_Details);
        // Volley delivers both listeners on the main thread, so the activity can start screens and
        // write preferences directly inside them.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constants2.User_Details, response -> {
            try {
                Log.i("TAG", "onResponse: " + response);
                // A missing "message" or "success" key makes getString throw JSONException. The
                // catch below then skips every write.
                JSONObject object = new JSONObject(response.toString());
                JSONObject object_data = object.optJSONObject("data");
                Log.d("TAG", "onResponse: " + object.getString("message"));
                if ("true".equals(object.getString("success").trim())) {

                    // optString turns a JSON null into the text "null", so null fields are
                    // skipped. An absent key yields an empty string, which is still stored.
                    if (!"null".equals(object_data.optString("emergency_contact_1"))) {
                        Constants2.setValuePreString("E_Contact_No_first", object_data.optString("emergency_contact_1"), getApplicationContext());
                    }
                    if (!"null".equals(object_data.optString("emergency_contact_2"))) {
                        Constants2.setValuePreString("E_Contact_No_second", object_data.optString("emergency_contact_2"), getApplicationContext());
                    }

                    if (!"null".equals(object_data.optString("mobile"))) {
                        Constants2.setValuePreString("MOBILE", object_data.optString("mobile"), getApplicationContext());
                    }
                    // The date must be neither the text "null" nor empty. The pattern reads
                    // two-digit day, two-digit month and four-digit year, separated by hyphens.
                    if (!"null".equals(object_data.optString("subscription_expiry_date")) && !object_data.optString("subscription_expiry_date").isEmpty()) {
                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                        try {
                            // Parsing only validates the value. The raw string, not the parsed
                            // Date, is what gets stored and passed to checkE.
                            Date strDate = sdf.parse(object_data.optString("subscription_expiry_date"));
                            Log.d("TAG", "onResponse: " + strDate);
                            Constants2.setValuePreString("PlanDate_expriyDate", object_data.optString("subscription_expiry_date").toString(), getApplicationContext());
                            // When checkE returns false for the trimmed expiry string,
                            // PaymentActivity is opened.
                            if (Constants2.checkE(getApplicationContext(), object_data.optString("subscription_expiry_date").trim())) {
                                Constants2.setValuePreString("", "true", getApplicationContext());
                                Constants2.setValuePreString("", "true", getApplicationContext());
                            } else {
                                Constants2.setValuePreString("", "false", getApplicationContext());
                                Constants2.setValuePreString("", "false", getApplicationContext());
                                startActivity(new Intent(this, PaymentActivity.class));
                            }
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }

                    } else {
                        Constants2.setValuePreString("", "false", getApplicationContext());
                        Constants2.setValuePreString("", "false", getApplicationContext());
                        // A null or empty expiry date is handled like a failed check and also
                        // opens PaymentActivity.
                        startActivity(new Intent(this, PaymentActivity.class));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("TAG", "onResponse: " + response);
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                String networkError = "Server No Response, Try Again!";
                Log.d("TAG", "onErrorResponse: " + error.getMessage());
                // Timeout and no-connection are tested before the general NetworkError because
                // NoConnectionError is a subclass of NetworkError. Any type not listed falls back
                // to the no-connection text.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    networkError = getResources().getString(R.string.NoConnectionError);
                } else if (error instanceof AuthFailureError) {
                    networkError = getResources().getString(R.string.AuthFailureError);
                } else if (error instanceof ServerError) {
                    networkError = getResources().getString(R.string.ServerError);
                } else if (error instanceof NetworkError) {
                    networkError = getResources().getString(R.string.NoConnectionError);
                } else if (error instanceof ParseError) {
                    networkError = getResources().getString(R.string.ParseError);
                } else {
                    networkError = getResources().getString(R.string.NoConnectionError);
                }



            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Accept", "application/json");
                // Volley calls getHeaders when it sends the request, so the token is read at send
                // time. A missing token gives the text "Bearer null".
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getApplicationContext()));
                Log.i("TAG", "getHeaders: " + params.keySet());
                return params;
            }
        };
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }


    private void retrieveFCMToken() {
        try {
            // The token is stored under FCM_TOKEN only when it is non-empty. The failure and
            // cancel listeners do nothing, so a failed fetch leaves any earlier token in place.
            FirebaseMessaging.getInstance().getToken().addOnSuccessListener(s -> {
                if (!TextUtils.isEmpty(s)) {
                    Log.d("TAG", "retrieve token successful : " + s);
                    Constants2.setValuePreString("FCM_TOKEN", s, getApplicationContext());
                } else Log.w("TAG", "token should not be null...");
            }).addOnFailureListener(e -> {
            }).addOnCanceledListener(() -> {
            }).addOnCompleteListener(task -> Log.v("TAG", "This is the token : " + (task.isSuccessful() ? task.getResult() : null)));
            // getToken returns a Task, so this logs the task object rather than the token value.
            Log.i("TAG", "onCreate:Token " + FirebaseMessaging.getInstance().getToken());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts only when CRASH_ERROR holds non-empty text. Success clears the stored log, so it is
     * sent once. Any failure keeps it, so the next onCreate sends it again.
     */
    private void handleCrashError() {
        if (Constants2.getValuePreString("CRASH_ERROR", getApplicationContext()) != null && !Constants2.getValuePreString("CRASH_ERROR", getApplicationContext()).isEmpty()) {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants2.crash_file, response -> {
                Constants2.setValuePreString("CRASH_ERROR", "", getApplicationContext());
            }, error -> {
                // No response body when the request failed without reaching the server
                if (error.networkResponse == null) {
                    return;
                }
                try {
                    // Expects a JSON error body whose "data" field holds a message to show. A
                    // non-JSON body or a missing field is only printed.
                    String responseBody = new String(error.networkResponse.data, "utf-8");
                    JSONObject jsonObject = new JSONObject(responseBody);
                    String message = jsonObject.getString("data");
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> mapParams = new HashMap<>();
                    // Appending an empty string turns a null preference into the text "null"
                    // instead of a null map value.
                    mapParams.put("error-log", Constants2.getValuePreString("CRASH_ERROR", getApplicationContext()) + "");
                    Log.i("TAG", "getParams: " + mapParams);
                    return mapParams;
                }

                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> params = new HashMap<>();
                    params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getApplicationContext()));
                    Log.i("TAG", "getHeaders: " + params.keySet());
                    return params;
                }
            };
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
        }
    }


    /**
     * On Android 11 and later, without all-files access it opens the system settings screen, and
     * the folder is then created by onResume on return. With access it creates the folder
     * directly. Older versions do nothing here.
     */
    private void handleStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
            } else {
                createDir();
            }
        }
    }

    public void createDir() {
        // If no file  exist in the directory then create
        if (!dir.exists()) {
            // mkdirs creates both nested folders in one call; its boolean result is not checked.
            dir.mkdirs();
        }
    }


    /**
     * Any exception is caught here, so a failed cleanup never interrupts onCreate.
     */
    public static void clearCache(final Context context) {
        try {
            Log.d("TAG", "clearCache: ");
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                deleteRecursive(cacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Children are removed first because File.delete fails on a non-empty directory. listFiles
     * returns null on an I/O error, and requireNonNull then throws, which clearCache catches.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.isDirectory()) {
            for (File child : Objects.requireNonNull(fileOrDirectory.listFiles())) {
                deleteRecursive(child);
            }
        }
        fileOrDirectory.delete();
    }


    @Override
    public void onBackPressed() {
        // Pops one fragment entry and marks the first menu item checked, whichever fragment is
        // shown afterwards. With an empty stack, the rate-us prompt shows until its flag is saved,
        // and then the default back action runs.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            navigation.getMenu().getItem(0).setChecked(true);
        } else {
            if (!isRateUsDialogShown()) {
                showRateUsDialog();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Opened one per Rate Now tap, in rotation through linkIndex.
     */
    private String[] rateUsLinks = {
            "https://g.page/r/EXAMPLEPAGE/review",
            "https://www.facebook.com/example-app-page",
            "https://www.instagram.com/example_app_page",
            "https://youtube.com/@exampleappchannel"
    };


    /**
     * Once this many Rate Now taps are made within one activity instance, the prompt is switched
     * off for good.
     */
    private int maxDialogCount = 4;
    /**
     * Counts Rate Now taps. It lives only in this instance and restarts at zero when the activity
     * is recreated; only the flag it sets is persisted.
     */
    private int dialogCounter = 0;
    private int linkIndex = 0;

    private void showRateUsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Rate Us");
        builder.setMessage("If you enjoy using this app, would you mind taking a moment to rate it? It won’t take more than a minute. Thanks for your support!");

        // Rate Now does not dismiss explicitly; the positive button closes the dialog itself after
        // openLink runs.
        builder.setPositiveButton("Rate Now", (dialog, which) -> {
            vibe.vibrate(50);
            openLink();
        });

        builder.setNegativeButton("Not Now", (dialog, which) -> {
            dialog.dismiss();
            // Not Now only exits when the counter has already reached the maximum. Below that it
            // just closes, so the next back press shows the prompt again.
            if (dialogCounter >= maxDialogCount) {
                finish();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void openLink() {
        // linkIndex cycles 0, 1, 2, 3, 0. With four links and a maximum of four, each link opens
        // once before the flag is saved.
        Uri uri = Uri.parse(rateUsLinks[linkIndex]);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A tap with no app to open the link still advances the index and the counter.
            Toast.makeText(getApplicationContext(), "Unable to open link", Toast.LENGTH_LONG).show();
        }
        linkIndex = (linkIndex + 1) % rateUsLinks.length;
        dialogCounter++;
        if (dialogCounter >= maxDialogCount) {
            setRateUsDialogShown(true);
        }
    }


    private boolean isRateUsDialogShown() {
        // Kept in its own "AppPrefs" file, so the choice survives restarts; false means the prompt
        // has not been completed yet.
        SharedPreferences preferences = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        return preferences.getBoolean("RateUsDialogShown", false);
    }

    private void setRateUsDialogShown(boolean isShown) {
        SharedPreferences preferences = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("RateUsDialogShown", isShown);
        // apply writes in the background, but reads from the same preferences object see the new
        // value at once.
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Pairs with the registration in onCreate. Exceptions are caught and printed, so
            // teardown still completes.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Saves the flag again on resume, in case the count was reached just before the activity
        // left the foreground.
        if (dialogCounter >= maxDialogCount) {
            setRateUsDialogShown(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Picks up all-files access granted on the settings screen opened earlier, creating
            // the folder on return.
            if (Environment.isExternalStorageManager()) {
                createDir();
            }
        }
        try {
            // isLockTaskPermitted is true only for packages whitelisted by a device owner, so this
            // pins the app to the screen only after setLockTaskPackages succeeded.
            if (dpm != null && dpm.isLockTaskPermitted(getPackageName())) {
                startLockTask();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Behaves the same as handleStoragePermission: settings screen without access, folder creation
     * with it, nothing below Android 11.
     */
    private void askForPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                startActivity(intent);
            } else {
                createDir();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


}
