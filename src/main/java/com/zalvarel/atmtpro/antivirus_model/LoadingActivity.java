/*
 * Runs a timed loading screen that scans running services and then opens RamBooster. onCreate
 * queues every step on one Handler: the label slides in at 500 ms, a silent counter thread starts
 * at 800 ms, the scan AsyncTask at 2000 ms, the alternating label loop at 2500 ms, the visible
 * percentage wheel and ripple at 3000 ms, and the per-app area at 3500 ms. LongOperation turns
 * each running service of another installed package into an App entry in the static runningList,
 * flashes each one on screen, fills in memory sizes through process_memory, then waits and
 * switches to RamBooster. The on-screen percentage comes only from the sleeps in coloredRunnable,
 * not from scan progress. onDestroy clears the queued posts and cancels the scan.
 */
package com.zalvarel.atmtpro.antivirus_model;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.application.AppController;
import com.zalvarel.atmtpro.pages.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LoadingActivity extends BaseActivity {
    /**
     * Sum of total PSS, in kilobytes, over the entries in runningList; it is reset and refilled on
     * each process_memory call and, being static, outlives this activity.
     */
    public static float ramUsedByApps = 0;
    private SharedPreferences pref;
    SharedPreferences.Editor editor;
    private Context context;
    private Handler handler;
    ActivityManager manager;
    RelativeLayout scanAppLay;
    PackageManager mPackManager;
    private ActivityManager.RunningServiceInfo serviceInfo;
    private ImageView appIcon, mScanner,rippleEffect,barImage;
    private TextView processTitle, loadingPercentage,loadingText;
    private int noOfApplications;
    private TranslateAnimation mAnimation;
    private ActivityManager localActivityManager;
    /**
     * Static list, cleared in onPreExecute on the UI thread, filled by doInBackground on the
     * worker thread, and given sizes by process_memory.
     */
    public static ArrayList<App> runningList = new ArrayList<>();
    Animation rotationAnim,pulse;
    List<ActivityManager.RunningAppProcessInfo> running;


    /**
     * These two runnables repost each other every 300 ms to alternate the label. Once started they
     * keep going until onDestroy removes them.
     */
    public Runnable loadingRunnableOne = new Runnable() {
        @Override
        public void run() {
            loadingText.setText("Corrupted Data Loading");
            handler.postDelayed(loadingRunnableTwo,300);
        }
    };
    public Runnable loadingRunnableTwo = new Runnable() {
        @Override
        public void run() {
            loadingText.setText("App Risk Loading");
            handler.postDelayed(loadingRunnableOne,300);
        }
    };

    ArcProgress cprv;
    /**
     * wheelProgress is stepped only by dummyRunnable; percentage is written by coloredRunnable on
     * its worker thread and read back on the UI thread.
     */
    int wheelProgress,percentage;
    /**
     * Held so onDestroy can cancel it; it stays null if the activity is destroyed before the 2000
     * ms post runs.
     */
    AsyncTask<String, App, String> scan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_loading);
        try {
            handler = new Handler();
            context=this;

            pref = PreferenceManager.getDefaultSharedPreferences(context);
            editor = pref.edit();
            scanAppLay=findViewById(R.id.scanAppLay);

            appIcon=findViewById(R.id.appIcon);

            processTitle=findViewById(R.id.processTitle);
            processTitle.setTypeface(AppController.RobotoRegular);

            pulse = AnimationUtils.loadAnimation(this, R.anim.pulse);

            rippleEffect=findViewById(R.id.rippleEffect);
            cprv=findViewById(R.id.progress1);

            loadingPercentage=findViewById(R.id.loadingPercentage);
            loadingPercentage.setTypeface(AppController.RobotoRegular);

            loadingText=findViewById(R.id.loadingText);
            loadingText.setTypeface(AppController.RobotoRegular);

            // The posts are written out of order, but the Handler runs them by due time: 500,
            // 2000, 2500 and 3500 ms here, plus 800 and 3000 ms below.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation pos_to_up_anim = AnimationUtils.loadAnimation(context, R.anim.postoup);
                    loadingText.setVisibility(View.VISIBLE);
                    loadingText.startAnimation(pos_to_up_anim);
                }
            },500);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handler.post(loadingRunnableOne);
                }
            },2500);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scanAppLay.setVisibility(View.VISIBLE);
                }
            },3500);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A plain execute() runs doInBackground on AsyncTask's default serial
                    // executor.
                    scan = new LongOperation().execute();
                }
            },2000);

        } catch (Exception e) {
            Log.e("HomeScreen", "Exception: " + e.getMessage());
        }

        // Outside the try, so the two worker threads are still scheduled if the view setup above
        // threw.
        this.handler.postDelayed(new Runnable() {
            public void run() {
                // Once started, this thread runs until its counter reaches 360;
                // removeCallbacksAndMessages in onDestroy only clears posts that have not yet run.
                new Thread(dummyRunnable).start();
            }
        }, 800L);

        this.handler.postDelayed(new Runnable() {
            public void run() {
                cprv.setVisibility(View.VISIBLE);
                new Thread(coloredRunnable).start();
                rippleEffect.startAnimation(pulse);
                rippleEffect.setVisibility(View.VISIBLE);
            }
        }, 3000L);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the label loop and every post still queued, and cancels a running scan, so it
        // does not open RamBooster after the user has left.
        handler.removeCallbacksAndMessages(null);
        // Cancelling makes AsyncTask skip onPostExecute, so RamBooster is not opened after the
        // user leaves.
        if (scan != null) {
            scan.cancel(true);
        }
    }

    /**
     * Builds a pid array in runningList order, asks ActivityManager for one MemoryInfo per pid,
     * adds each total PSS to ramUsedByApps and stores it on the matching entry; e.g. two entries
     * at 30000 and 12000 kB give 42000. The result is delivered only through these fields; every
     * path returns 0.
     */
    public int process_memory()
    {
        // Reset first so repeated scans do not add onto the previous total; a Throwable part-way
        // through leaves a partial sum.
        ramUsedByApps = 0;
        try
        {

            localActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

            // Collect the pids of the listed running apps

            int[] pids = new int[runningList.size()];

            for (int i = 0; i < runningList.size(); i++) {
                pids[i] = runningList.get(i).pId;
            }
            Debug.MemoryInfo[] procsMemInfo = localActivityManager.getProcessMemoryInfo(pids);

            for (int idx = 0; idx < procsMemInfo.length; idx++) {
                // Get total used ram
                ramUsedByApps += procsMemInfo[idx].getTotalPss();

                // Index idx lines up with runningList because the pids were taken from the list in
                // the same order.
                runningList.get(idx).setSize(procsMemInfo[idx].getTotalPss());
            }

        } catch (Throwable t) {
            return 0;
        }
        return 0;
    }
    public class LongOperation extends AsyncTask<String, App, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try{
                // Runs on the UI thread before doInBackground starts, so each scan fills the list
                // from empty.
                runningList.clear();
            } catch (Exception e) {
                Log.e("HomeScreen", "LongOperation onPreExecute() Exception: " + e.getMessage());
            }
        }

        @Override
        protected String doInBackground(String... params) {
            int k;
            manager = (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);

            manager = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
            mPackManager = context.getPackageManager();
            // Integer.MAX_VALUE asks for every running service, with no cap on the count.
            List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = manager.getRunningAppProcesses();

            // With no service list, the scan skips straight to the final 30 ms wait loop and
            // returns.
            if (runningServices != null) {


                for (k = 0; k < runningServices.size(); k++) {
                    serviceInfo = runningServices.get(k);
                    App model = new App();
                    PackageInfo packageInfo=null;
                    try {
                        // Looks up the process name as a package name; a process named like
                        // "pkg:remote" is not a package, so the lookup throws, packageInfo stays
                        // null and the service is skipped.
                        packageInfo = getPackageManager().getPackageInfo(serviceInfo.process, 0);
                    }catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    // The app's own package is left out, compared without regard to case.
                    if(packageInfo!=null && !serviceInfo.process.equalsIgnoreCase("com.zalvarel.atmtpro")) {

                        model.setPackageName(serviceInfo.process);

                        // A pid of 0 means the service has no process, so pId stays 0 and the
                        // memory query gives it no size.
                        if (serviceInfo.pid != 0) {
                            model.pId = serviceInfo.pid;
                        }
                        CharSequence appName_string = null;
                        try {
                            appName_string = mPackManager.getApplicationLabel(mPackManager.getApplicationInfo(runningServices.get(k).process, PackageManager.GET_META_DATA));
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // If the label lookup failed, String.valueOf turns the null into the text
                        // "null" as the title.
                        model.setTitle(String.valueOf(appName_string));
                        try {
                            model.setIcon(mPackManager.getApplicationIcon(mPackManager.getApplicationInfo(runningServices.get(k).process, PackageManager.GET_META_DATA)));
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Only a check result of 1 adds and publishes the entry.
                        if (Utils.duplicateCheck(runningList, serviceInfo.process) == 1)//hiding the existing app in the list to avoide duplication
                        {

                            model.setSelected(true);
                            runningList.add(model);
                            try {
                                // The 100 ms pause per added entry paces the on-screen flashes;
                                // ten entries take about one second. publishProgress hands each
                                // entry to onProgressUpdate on the UI thread.
                                Thread.sleep(100);
                                publishProgress(model);
                            } catch (Exception e) {
                                Log.i("makemachine", e.getMessage());
                            }
                        }
                    }
                }
                // Runs on the worker thread once the list is complete; its return value is not
                // used.
                process_memory();
                try
                {
                    Thread.sleep(1500);
                }
                catch (InterruptedException e)
                {
                    e.printStackTrace();
                }

            }

            // With noOfApplications at its default of 0, this waits 101 × 30 ms, about 3 s, before
            // returning; a larger value shortens the wait.
            for (k = noOfApplications; k <= 100; k++) {
                try {
                    Thread.sleep(30);
                } catch (Exception e) {
                    Log.i("makemachine", e.getMessage());
                }
            }

            return "COMPLETE!";
        }


        @Override
        protected void onProgressUpdate(App... values) {
            super.onProgressUpdate(values);
            try {
                App apInfo = values[0];
                processTitle.setText("" + apInfo.getTitle());
                appIcon.setBackgroundDrawable(apInfo.getIcon());
                // Entries arrive about 100 ms apart, so the clear posted for one entry lands about
                // 100 ms into the next entry's display.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        processTitle.setText("");
                        appIcon.setBackgroundDrawable(null);
                    }
                },200);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // Reached only when the scan was not cancelled, so RamBooster opens just once per
                // completed scan.
                startActivity(new Intent(context, RamBooster.class));
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                finish();
            } catch (Exception e) {
                Log.e("HomeScreen", "LongOperation onPostExecute Exception: " + e.getMessage());
            }
        }
    }

    /**
     * Counts 0 to 360 for the visible wheel and is never reset, so the wheel runs once per
     * activity instance.
     */
    int wheelProgress2=0;

    final Runnable coloredRunnable = new Runnable() {

        public void run() {
            // Steps 1–69 and 291–359 sleep 30 ms and steps 70–290 sleep 2 ms, so the wheel takes
            // about 138 × 30 + 221 × 2 ≈ 4.6 s, slow at both ends and fast in the middle.
            while (wheelProgress2 < 361) {

                ++wheelProgress2;

                // Maps 360 steps onto 0–100: step 2 gives round(0.56) = 1, step 180 gives 50 and
                // step 360 gives 100.
                percentage = (int) Math.round(wheelProgress2 / 3.6);
                try {
                    // UI changes go through runOnUiThread. The lambda reads the shared field percentage,
                    // which may already have moved on by the time it runs.
                    runOnUiThread(() -> {
                        loadingPercentage.setText(percentage +"%");
                        cprv.setProgress(percentage);
                    });
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                // Step 360 has already queued its 100% update, so the loop ends without a final
                // sleep.
                if (wheelProgress2 >= 360) {
                    break;
                }
                if (wheelProgress2 < 70)
                {
                    try
                    {
                        Thread.sleep(30);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                else if(wheelProgress2 > 290){

                    try
                    {
                        Thread.sleep(30);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                else
                {
                    try
                    {
                        Thread.sleep(2);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            } // while
        }
    };


    /**
     * Same stepping on wheelProgress, but nothing is shown on screen, and its own percentage hides the
     * activity field. With 20 ms and 1 ms sleeps it runs about 138 × 20 + 221 ≈ 3 s.
     */
    final Runnable dummyRunnable = new Runnable()
    {

        private int percentage;

        public void run() {
            while (wheelProgress < 361) {

                ++wheelProgress;


                percentage = (int) Math.round(wheelProgress / 3.6);
                // The loop always ends here at 360, so the while condition of 361 is never the
                // exit.
                if (wheelProgress == 360) {
                    break;
                }
                if (wheelProgress < 70)
                {
                    try
                    {
                        Thread.sleep(20);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                else if(wheelProgress > 290) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                else
                {
                    try
                    {
                        Thread.sleep(1);
                    }
                    catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            } // while

        }
    };

}
