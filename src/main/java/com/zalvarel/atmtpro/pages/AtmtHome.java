/*
 * Runs the app's main screen. onCreate registers a local LOGOUT_SCHEMA_UPDATE receiver, wires the
 * toolbar and drawer, starts the two services and shows the start fragment. It then saves SIM
 * details through SessionManager, shows a one-time info dialog, and either hands this package to
 * lock task or asks the user to activate AntiTheftDeviceAdmin. onResume later reads the dpm field
 * set there. Drawer picks swap fragments through replaceFragment or open other screens. The back
 * stack listener and replaceFragment both call updateTitleAndDrawer, so the title follows the
 * fragment shown.
 */
package com.zalvarel.atmtpro.pages;

import android.Manifest;
import android.app.ActivityOptions;
import android.app.Dialog;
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
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.application.AppController;
import com.zalvarel.atmtpro.common_model.FragmentHome;
import com.zalvarel.atmtpro.controller.AntiTheftDeviceAdmin;
import com.zalvarel.atmtpro.dashboard.AddContact;
import com.zalvarel.atmtpro.dualsimcard.TelInfo;
import com.zalvarel.atmtpro.handler.SessionManager;
import com.zalvarel.atmtpro.service_model.PowerUpdateService;
import com.zalvarel.atmtpro.service_model.ScreenLockService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;

/**
 * Main screen. It hosts the navigation drawer and the fragment container, starts the background
 * services, stores SIM details, asks to make AntiTheftDeviceAdmin an active device admin, and puts
 * its own package on the lock task list when that admin is the device owner.
 */
public class AtmtHome extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener{
    /**
     * Set to the latest created AtmtHome in onCreate and used as the context of the logout sheet.
     * Nothing in this class clears it.
     */
    public static AtmtHome instance;
    /**
     * Read but never written in this class. It decides whether onCreate starts PowerUpdateService
     * or, below Android O, stops it.
     */
    public static boolean isPowerButtonServiceRunning = false;
    private static final String KIOSK_PACKAGE = "com.zalvarel.atmtpro";
    /**
     * Allow-list passed to setLockTaskPackages. It holds only this app's own package.
     */
    private static final String[] APP_PACKAGES = {
            KIOSK_PACKAGE,
    };
    /**
     * Shared by exitDialog() and InfoAlertDialog(). Each call replaces it with a new Dialog.
     */
    Dialog exitDialog;
    SubscriptionManager sm = null;



    String payMethod = "Paytm";
    /**
     * On a LOGOUT_SCHEMA_UPDATE local broadcast it logs out through AppController and closes this
     * screen. It is registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppController.getInstance().logout();
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atmt_home);
        instance = this;
        // LocalBroadcastManager only delivers broadcasts sent from inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("LOGOUT_SCHEMA_UPDATE"));


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        enableMobileData();
        enableAccessibilityService();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.getHeaderView(0);
        navigationView.setNavigationItemSelectedListener(this);

        // From API 26 a service started from here goes through startForegroundService, which
        // expects the service to call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, ScreenLockService.class));
        } else {
            startService(new Intent(this, ScreenLockService.class));
        }

        // On O and up a set flag only skips the start. Below O the same flag makes this call stop
        // the service instead of starting it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!isPowerButtonServiceRunning) {
                startForegroundService(new Intent(this, PowerUpdateService.class));
            }
        } else {
            if (isPowerButtonServiceRunning) {
                stopService(new Intent(this, PowerUpdateService.class));
            } else {
                startService(new Intent(this, PowerUpdateService.class));
            }
        }

        // Back stack changes can change the fragment in empty_frame, so the title is recomputed
        // from whatever fragment is there now.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.empty_frame);
            if (f != null)
                updateTitleAndDrawer(f);
        });

        // After recreation the fragment manager restores the previous fragment, so a fresh
        // FragmentHome is added only on the first create.
        if (savedInstanceState == null)
            replaceFragment(new FragmentHome());


        try {
            TelInfo telephonyInfo = TelInfo.getInstance(this);
            sm = SubscriptionManager.from(this);
            // Without READ_PHONE_STATE the SIM details are skipped. The first-run dialog and the
            // device admin setup below still run.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager
                    .PERMISSION_GRANTED && (sm != null) && (telephonyInfo != null)) {

                // Each slot is queried twice with the same index. A null result means no active
                // SIM in that slot, and nothing is saved for it.
                SubscriptionInfo infoSim1 = sm.getActiveSubscriptionInfoForSimSlotIndex(0);
                SubscriptionInfo info1 = sm.getActiveSubscriptionInfoForSimSlotIndex(0);
                SubscriptionInfo infoSim2 = sm.getActiveSubscriptionInfoForSimSlotIndex(1);
                SubscriptionInfo info2 = sm.getActiveSubscriptionInfoForSimSlotIndex(1);

                if (infoSim1 != null) {
                    //saving sim action
                    SessionManager.setSIMActionOne(AppController.getInstance(), infoSim1.getIccId());

                }

                if (info1 != null) {
                    SessionManager.setUserSIM1Number(AppController.getInstance(), infoSim1.getNumber());
                }

                if (infoSim2 != null) {
                    //saving sim action
                    SessionManager.setSIMActionTwo(AppController.getInstance(), infoSim2.getIccId());
                }

                if (info2 != null) {
                    SessionManager.setUserSIM2Number(AppController.getInstance(), infoSim2.getNumber());
                }

                System.out.println("Saving IMSI SIM1 " + SessionManager.getUserSessionSIM1(this));
                System.out.println("Saving IMSI SIM2 " + SessionManager.getUserSessionSIM2(this));
                System.out.println("Saving NUMBER SIM1 " + SessionManager.getUserSIM1Number(this));
                System.out.println("Saving NUMBER SIM2 " + SessionManager.getUserSIM2Number(this));


            }

        } catch (Exception e) {
            // Any exception from the SIM lookups is only printed, so the first-run dialog and the
            // admin setup still run.
            e.printStackTrace();
        }



        SharedPreferences infoPreference = PreferenceManager.getDefaultSharedPreferences(this);
        // Defaults to true, so the dialog shows on a fresh install. The false written below keeps
        // it from showing on later starts.
        boolean isFirstRun = infoPreference.getBoolean("FIRSTRUN", true);
        SharedPreferences.Editor editor1 = infoPreference.edit();if (isFirstRun)
        {
            //code run once
            InfoAlertDialog();
            editor1.putBoolean("FIRSTRUN", false);
            editor1.apply();
        }
        // This is the only assignment of dpm. onResume checks it for null before use.
        dpm = (DevicePolicyManager)getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName adminName = new ComponentName(this, AntiTheftDeviceAdmin.class);

        // Only an active admin component gets the lock task package list. Only an owner admin
        // may set it; an ordinary active admin gets a SecurityException and the screen goes on.
        boolean active = dpm.isAdminActive(adminName);
        if(active){
            try {
                dpm.setLockTaskPackages(adminName, APP_PACKAGES);
            } catch (SecurityException e) {
                e.printStackTrace();
            }
            ActivityOptions options = ActivityOptions.makeBasic();
            options.setLockTaskEnabled(true);
        }
        else{
            // Opens the system screen that activates the admin, with the admin_help text as
            // explanation. It opens again on every onCreate while the admin stays inactive.
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminName);
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.admin_help));
            startActivity(intent);
        }
    }

    /**
     * Back never pops the fragment stack; it always opens the exit dialog.
     */
    @Override
    public void onBackPressed() {
        exitDialog();
    }

    AlertDialog al;
    DevicePolicyManager dpm;
    /**
     * Builds a fresh untitled dialog, sized to its content and centered. No cancels it. OK
     * dismisses it and calls finishAffinity, which finishes this activity and those below it in
     * the task with the same affinity.
     */
    public void exitDialog(){
        exitDialog=new Dialog(AtmtHome.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.exit_dialogue_falcontech);
        Window window=exitDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        TextView textVieew=exitDialog.findViewById(R.id.textView);
        View cancelButton=exitDialog.findViewById(R.id.no_btn);
        cancelButton.setOnClickListener(view -> exitDialog.cancel());
        View oKeyButton=exitDialog.findViewById(R.id.ok_btn);
        oKeyButton.setOnClickListener(view -> {
            exitDialog.dismiss();
            finishAffinity();
        });
        exitDialog.show();
    }
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Home, profile and terms swap fragments. Contact, lock, help and update start activities.
        // Logout opens a slide-to-confirm sheet. Every path closes the drawer and returns true.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            replaceFragment(new FragmentHome());
        } else if (id == R.id.nav_profile) {
            replaceFragment(new FragmentProfile());
        } else if (id == R.id.nav_contact) {
            startActivity(new Intent(this, AddContact.class));
        } else if (id == R.id.nav_lock) {
            startActivity(new Intent(this, FragmentAppLock.class));
        } else if (id == R.id.nav_terms) {
            replaceFragment(new FragmentTermOfUse());
        } else if (id == R.id.nav_help) {
            startActivity(new Intent(this, FragmentHelpMe.class));
        } else if (id == R.id.nav_update){
            startActivity(new Intent(this, UpdateAppActivity.class));
        }else if (id == R.id.nav_logout){
            // AtmtHome.this.instance reads the static field, which is the latest created AtmtHome.
            BottomSheetDialog sheetDialog=new BottomSheetDialog(AtmtHome.this.instance);
            sheetDialog.setTitle("Logout?");
            sheetDialog.setContentView(R.layout.dlg_logout);
            SeekBar seekBar=sheetDialog.findViewById(R.id.seekBar1);
            ProgressBar circle=sheetDialog.findViewById(R.id.progress);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                    // Only progress of exactly 100 triggers logout. The slider is hidden and a
                    // spinner shows for 3000 ms, then the sheet closes, AppController logs out and
                    // this screen finishes.
                    if(progress==100){
                        seekBar.setVisibility(View.GONE);
                        circle.setVisibility(View.VISIBLE);
                        // new Handler() binds to the looper of the calling thread, the UI thread
                        // for this listener, so run() executes there and can change views.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                circle.setVisibility(View.GONE);
                                sheetDialog.dismiss();
                                AppController.getInstance().logout();
                                finish();
                            }
                        }, 3000);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Releasing the slider short of 100 snaps it back to 0, so a partial slide
                    // never logs out.
                    if(seekBar.getProgress()<100){
                        seekBar.setProgress(0);
                    }
                }
            });
            sheetDialog.show();
        }

        DrawerLayout drawer =  findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Called from onCreate only on the first run. The submit button just cancels the dialog.
     */
    public void InfoAlertDialog(){
        exitDialog=new Dialog(AtmtHome.this);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        exitDialog.setContentView(R.layout.activity_infoalert);
        Window window=exitDialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        TextView textVieew=exitDialog.findViewById(R.id.textView);
        View cancelButton=exitDialog.findViewById(R.id.submitButton);
        cancelButton.setOnClickListener(view -> exitDialog.cancel());
        exitDialog.show();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // dpm is assigned at the end of onCreate. startLockTask runs only when this package is
        // permitted for lock task.
        if (dpm != null && dpm.isLockTaskPermitted(this.getPackageName())) {
            startLockTask();
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate, so the receiver does not outlive this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Uses the class name as both tag and back stack name, and first tries to pop back to an
     * existing entry with that name. Example: Home, then Profile, then Home again pops the Profile
     * entry and shows the first Home; the new FragmentHome is used only for the title.
     */
    private void replaceFragment(Fragment fragment) {
        String backStateName = fragment.getClass().getName();

        FragmentManager manager = getSupportFragmentManager();
        boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);

        // A transaction runs only when nothing was popped and no fragment has that tag, so
        // choosing the screen already shown adds no duplicate entry.
        if (!fragmentPopped && manager.findFragmentByTag(backStateName) == null) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.empty_frame, fragment, backStateName);
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // The entry name is the class name that popBackStackImmediate looks up on the next
            // call.
            ft.addToBackStack(backStateName);
            ft.commit();
        }

        // Runs even when no transaction was committed, because the title depends only on the
        // fragment's class.
        updateTitleAndDrawer(fragment);
    }

    /**
     * Only three fragment classes set a title; any other class leaves the current title unchanged.
     */
    private void updateTitleAndDrawer(Fragment fragment) {
        String fragClassName = fragment.getClass().getName();
        if (fragClassName.equals(FragmentHome.class.getName())) {
            setTitle("ATMT PRO");
        } else if (fragClassName.equals(FragmentProfile.class.getName())) {
            setTitle("PROFILE");
        } else if (fragClassName.equals(FragmentTermOfUse.class.getName())) {
            setTitle("ATMT Terms");
        }
    }

    private void enableMobileData() {
    }

    private void enableAccessibilityService() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.atmt_home, menu);
        return true;
    }

    /**
     * Each handled item returns false after starting its intent; any other item goes to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            case R.id.action_share:
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Insert Subject here");
                String app_url = "https://www.apphub.example/app.apk";
                shareIntent.putExtra(Intent.EXTRA_TEXT, app_url);
                // The chooser shows an app picker for the plain-text share on every tap.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
                return false;
            case R.id.action_feed:
                Uri url = Uri.parse("https://docs.google.com/forms/d/YOUR_FORM_ID/edit");
                Intent i = new Intent(Intent.ACTION_VIEW, url);
                // With no app able to view the link, ActivityNotFoundException is caught and shown
                // as a toast.
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(AtmtHome.this, " unable to open link", Toast.LENGTH_LONG).show();
                }
                return false;
            case R.id.action_rate:
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.antitheftpro&launch=true");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try
                {
                    startActivity(myAppLinkToMarket);
                }
                catch (ActivityNotFoundException e)
                {
                    Toast.makeText(AtmtHome.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
                return false;
            case R.id.action_settings:
                // Opens this app's page in system settings. Any failure to start it is ignored.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + this.getPackageName()));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
                return false;
        }

        return super.onOptionsItemSelected(item);
    }
}
