/*
 * Shows a memory screen that counts RAM figures up on timers and, on request, kills the background
 * processes of the entries in LoadingActivity.runningList. onCreate reads the views, lists
 * launcher apps into a RecyclerView and, after one second, calls progressWheelAnimation. That
 * method reads /proc/meminfo and ActivityManager, then starts three Timers whose tasks post the
 * counter runnables to the UI thread. Pressing boost fades in the animation layout and, three
 * seconds later, starts boostingRunnable on a new thread, which walks mSelectedPositions through
 * boostingInnerProcess. The fields total_memory, availableMegs and ramused are filled by that read
 * and are the targets the counter runnables step toward.
 */
package com.zalvarel.atmtpro.antivirus_model;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.application.AppController;
import com.zalvarel.atmtpro.pages.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RamBooster extends BaseActivity implements OnClickListener {
    /**
     * Counts back presses inside the current two-second window; onBackPressed exits on the second
     * press, and a helper thread resets the count to 0.
     */
    public int checkBack;
    /**
     * Sum of getSize over the selected entries, stored by boostingRunnable after a boost has run.
     */
    float cleanedMemory;
    Context context;
    App app;
    /**
     * Started on a plain Thread, so it blocks only that thread. The wait flag lets the boost run
     * at most once per activity instance, because nothing in this class sets it back to false. Any
     * exception, such as an index mismatch between runningList and mSelectedPositions, is logged
     * and ends the run.
     */
    Runnable boostingRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                float cleanedMemory = getMemorySize();
                if (!wait) {
                    wait = true;
                    boostingInnerProcess(cleanedMemory);
                    RamBooster.this.cleanedMemory = cleanedMemory;
                }
            } catch (Exception e) {
                Log.e("Log", "boostingRunnable Exception: " + e.getMessage());
            }
        }
    };
    private RecyclerView runningRecycler;
    private ImageView appImg1, appImg2, appImg3, appImg4, appIcon;
    boolean wait;
    private RamBoosterAdapter rAdaptor;
    private RelativeLayout MainLay, bottomHeader, processingAppLay, appLay, animationLay;
    private Button boostNow, doneButton, exitButton;
    TextView noItemTxt, processTitle, tvRunningAppsCount, tvRamUsedByApps, ramUsed, pleaseWaitText, killingMsg, memoryCleanedMsg, ramFree;
    private ArcProgress ram_progress;
    private Handler handler;
    private LayoutInflater mInflater;
    private Timer timer, ramFreeTimer, ramUsedTimer;
    private Runnable runner, usedRunner;
    private int total_memory;
    private int forCheckSize = 0;
    private int freeProgress = 0;
    /**
     * Indexes into LoadingActivity.runningList, filled in onCreate with 0 to size-1, so by default
     * every running entry is selected.
     */
    ArrayList<Integer> mSelectedPositions = new ArrayList<Integer>();
    /**
     * Last value the free-RAM counter settled on. While it is 0, upRamFree counts from 1.
     */
    private int ramFreeFigure;
    private int progress = 0;
    public int ramPercentage = 0;
    /**
     * Runs on the UI thread at every tick of ramFreeTimer. While ramFreeFigure is 0 it adds 1 per
     * tick, so with availableMegs 1500 the label shows 1, 2, ... 1500. On the tick that reaches
     * 1501 it cancels the timer and records 1500 in ramFreeFigure.
     */
    public Runnable upRamFree = new Runnable() {
        public void run() {
            if (ramFreeFigure == 0)
                freeProgress = freeProgress + 1;
            else
                freeProgress = ramFreeFigure + 1;

            if (freeProgress <= availableMegs) {
                ramFree.setText("" + freeProgress);
            } else {
                ramFreeTimer.cancel();
                ramFreeFigure = (int) availableMegs;
            }
        }
    };
    /**
     * Shows ramFreeFigure minus 1 while that value is still at least availableMegs; once it falls
     * below, it cancels ramFreeTimer and stores availableMegs as the new figure.
     */
    public Runnable downRamFree = new Runnable() {
        public void run() {
            freeProgress = ramFreeFigure - 1;
            if (freeProgress >= availableMegs) {
                ramFree.setText("" + freeProgress);
            } else {
                ramFreeTimer.cancel();
                ramFreeFigure = (int) availableMegs;
            }

        }
    };
    /**
     * Lowers the arc by one step per timer tick, reading the current value from the view each
     * time, and cancels timer once the next step would go below ramPercentage.
     */
    final Runnable downRamPercentage = new Runnable() {
        public void run() {
            progress = ram_progress.getProgress() - 1;
            if (progress >= ramPercentage) {
                ram_progress.setProgress(progress);
            } else {
                timer.cancel();
            }

        }
    };
    /**
     * Last settled used-RAM figure; progressWheelAnimation compares it with ramused to choose
     * upRamUsed or downRamUsed.
     */
    private int ramUsedFigure;
    private int usedProgress = 0;
    /**
     * Same counting scheme as upRamFree, but for the used-RAM label, driven by ramUsedTimer and
     * stopping once it passes ramused.
     */
    public Runnable upRamUsed = new Runnable() {
        public void run() {

            if (ramUsedFigure == 0)
                usedProgress = usedProgress + 1;
            else
                usedProgress = ramUsedFigure + 1;

            if (usedProgress <= ramused) {
                ramUsed.setText("" + usedProgress);
            } else {
                ramUsedTimer.cancel();
                ramUsedFigure = (int) ramused;
            }
        }
    };
    /**
     * Same pattern as downRamFree, but against ramused and ramUsedTimer.
     */
    public Runnable downRamUsed = new Runnable() {
        public void run() {
            usedProgress = ramUsedFigure - 1;
            if (usedProgress >= ramused) {
                ramUsed.setText("" + usedProgress);
            } else {
                ramUsedTimer.cancel();
                ramUsedFigure = (int) ramused;
            }

        }
    };
    /**
     * Raises the arc by 1 per tick until the next value would exceed ramPercentage. Example: with
     * the arc at 0 and ramPercentage 60, it takes 60 ticks of 50 ms, roughly three seconds, before
     * the timer is cancelled.
     */
    final Runnable uperRamPercentage = new Runnable() {
        public void run() {
            progress = ram_progress.getProgress() + 1;
            if (progress <= ramPercentage) {
                ram_progress.setProgress(progress);
            } else {
                timer.cancel();
            }
        }
    };
    /**
     * Used memory in MB (total minus available), set in progressWheelAnimation.
     */
    private long ramused;
    /**
     * Available memory in MB, cached by available() and read by the free-RAM runnables.
     */
    private long availableMegs;
    private Animation fadeIn, heatbeatAnim, bottomTopAnimation, bottomToUp, fadeOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ram_booster);

        context = this;
        mInflater = LayoutInflater.from(this);
        handler = new Handler();

        ramUsed = findViewById(R.id.ram_used);

        noItemTxt = findViewById(R.id.noItemTxt);
        noItemTxt.setVisibility(View.GONE);
        processTitle = findViewById(R.id.processTitle);

        bottomHeader = findViewById(R.id.bottomHeader);

        ram_progress = findViewById(R.id.ram_progress);
        ramFree = findViewById(R.id.ram_free);
        appIcon = findViewById(R.id.appIcon);


        tvRunningAppsCount = findViewById(R.id.running_apps_count);
        tvRamUsedByApps = findViewById(R.id.ram_used_by_apps);


        appLay = findViewById(R.id.appLay);
        MainLay = findViewById(R.id.mainLay);
        animationLay = findViewById(R.id.animation_lay);
        processingAppLay = findViewById(R.id.processingAppLay);
        pleaseWaitText = findViewById(R.id.pleaseWaitText);
        killingMsg = findViewById(R.id.killingMsg);
        memoryCleanedMsg = findViewById(R.id.memoryCleanedMsg);

        // runningList may hold fewer than four entries. The get that runs past its end throws, the
        // catch logs it, and the images already set stay.
        try {
            appImg1 = findViewById(R.id.appImg1);
            appImg2 = findViewById(R.id.appImg2);
            appImg3 = findViewById(R.id.appImg3);
            appImg4 = findViewById(R.id.appImg4);


            appImg1.setImageDrawable(LoadingActivity.runningList.get(0).getIcon());
            appImg2.setImageDrawable(LoadingActivity.runningList.get(1).getIcon());
            appImg3.setImageDrawable(LoadingActivity.runningList.get(2).getIcon());
            appImg4.setImageDrawable(LoadingActivity.runningList.get(3).getIcon());

        } catch (Exception e) {
            Log.d("RamBooster", "Set AppLay Images Exception: " + e.getMessage());
        }


        doneButton = findViewById(R.id.doneButton);
        exitButton = findViewById(R.id.exitButton);
        boostNow = findViewById(R.id.btn_boost_now);
        boostNow.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);


        runningRecycler = findViewById(R.id.runningList);
        runningRecycler.setLayoutManager(new LinearLayoutManager(context));


        // Lists every activity that appears in the launcher and builds an App for each, with its
        // label, icon and APK file size in KB. This app's own package is left out. This list feeds
        // only the adapter, not the boost.
        PackageManager pm = getPackageManager();
        ArrayList<App> appArrayList = new ArrayList<App>();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(mainIntent, 0);
        for (ResolveInfo packageInfo : pkgAppsList) {
            App app = new App();
            app.setPackageName(packageInfo.resolvePackageName);
            app.setIcon(packageInfo.loadIcon(getPackageManager()));
            app.pId = packageInfo.specificIndex;
            app.setSelected(false);
            try {
                ApplicationInfo applicationInfo = pm.getApplicationInfo(packageInfo.activityInfo.packageName, 0);
                File file = new File(applicationInfo.publicSourceDir);
                long size = file.length();
                // file.length() is in bytes, so dividing by 1024 gives KB, the unit formatSize
                // expects.
                app.setSize(size / 1024f);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            app.setTitle("" + packageInfo.loadLabel(getPackageManager()));
            if (!packageInfo.activityInfo.packageName.equalsIgnoreCase("com.zalvarel.atmtpro")) {
                appArrayList.add(app);
            }
        }

        rAdaptor = new RamBoosterAdapter(context, appArrayList);
        runningRecycler.setAdapter(rAdaptor);

        bottomHeader.setElevation(10);


        final Random rand = new Random();
        // After eight seconds, the running-apps label shows the size of runningList, or a random
        // value from 0 to 29 when the list is empty. The second label always gets a random value
        // from 0 to 49 followed by fixed text.
        new Handler().postDelayed(() -> {
            if (LoadingActivity.runningList.size() == 0) {

                int rand_int1 = rand.nextInt(30);
                tvRunningAppsCount.setText(String.valueOf(rand_int1));

            } else {
                tvRunningAppsCount.setText("" + LoadingActivity.runningList.size());
            }
            int rand_int1 = rand.nextInt(50);
            tvRamUsedByApps.setText(rand_int1 + " removes spyware, malware");
        }, 8000);

        for (int i = 0; i < LoadingActivity.runningList.size(); i++) {
            mSelectedPositions.add(i);
        }
        // forCheckSize keeps this count so boostingInnerProcess can tell when it has reached the
        // last selected index.
        forCheckSize = mSelectedPositions.size();


        // progressWheelAnimation runs once, on the main thread through handler, one second after
        // onCreate.
        handler.postDelayed(() -> progressWheelAnimation(), 1000);

        bottomTopAnimation = AnimationUtils.loadAnimation(this, R.anim.bottomtop);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);


        heatbeatAnim = AnimationUtils.loadAnimation(this, R.anim.heart_beat);

    }

    /**
     * getTotalMemory must run before the percentage is computed because it sets total_memory;
     * available() likewise refreshes availableMegs. The labels get the final figures at once, then
     * the timers replay them counting up from 1. Example: 3800 MB total and 1500 MB available give
     * ramused 2300, and ramPercentage is 230000 / 3800 = 60 after integer division.
     */
    void progressWheelAnimation() {

        ramused = getTotalMemory() - available();
        ramUsed.setText("" + ramused);
        ramFree.setText("" + availableMegs);


        ramPercentage = Math.round((ramused * 100) / total_memory);

        // ramUsedFigure starts at 0, so on the first run the used counter counts up.
        if (ramUsedFigure < ramused) {
            usedRunner = upRamUsed;
        } else {
            usedRunner = downRamUsed;
        }

        if (ramPercentage > ram_progress.getProgress()) {
            runner = uperRamPercentage;
        } else {
            runner = downRamPercentage;
        }


        // TimerTask runs on the Timer's own thread, so each tick hands the runnable to the UI
        // thread. The arc ticks every 50 ms after a 100 ms delay; the two counters tick every 5 ms
        // after 10 ms.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(runner);
            }
        }, 100, 50);


        ramUsedTimer = new Timer();
        ramUsedTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(usedRunner);
            }
        }, 10, 5);

        // The free counter always uses upRamFree, whichever way availableMegs moved.
        ramFreeTimer = new Timer();
        ramFreeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(upRamFree);
            }
        }, 10, 5);


    }

    /**
     * Takes a size in KB and steps up to MB and then GB, dropping the fraction. Example: 5120 KB
     * becomes 5 MB, while 1023 KB stays 1023 KB.
     */
    private String formatSize(float size) {
        String suffix = "KB";

        if (size >= 1024) {
            suffix = "MB";
            size /= 1024;

            if (size >= 1024) {
                suffix = "GB";
                size /= 1024;
            }
        }

        return String.format(Locale.US, "%d %s", (int) size, suffix);
    }

    public long available() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // availMem is in bytes; dividing by 1048576 gives whole MB, also kept in availableMegs for
        // the counter runnables.
        availableMegs = mi.availMem / 1048576L;
        return availableMegs;
    }


    /**
     * Reads only the first line of /proc/meminfo, which Linux fills with MemTotal in kB, for
     * example MemTotal: 3891212 kB. Splitting on whitespace puts the number at index 1, and
     * dividing by 1024 gives 3800 MB, which is also stored in total_memory. On IOException it
     * returns -1, and total_memory keeps its old value.
     */
    public long getTotalMemory() {
        try {
            BufferedReader localBufferedReader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            String[] arrayOfString = localBufferedReader.readLine().split("\\s+");
            for (String str : arrayOfString) {
            }
            total_memory = Integer.valueOf(arrayOfString[1]) / 1024;
            localBufferedReader.close();
            return total_memory;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // The three visibility posts run whether or not a boost starts: the animation layout
            // at 0.5 s, the kill message at 2 s, and the main layout hidden at 5 s after the tap.
            case R.id.btn_boost_now:
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animationLay.setVisibility(View.VISIBLE);
                    }
                }, 500);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MainLay.setVisibility(View.INVISIBLE);
                    }
                }, 5000);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        killingMsg.setVisibility(View.VISIBLE);
                    }
                }, 2000);

                // mSelectedPositions is empty only when runningList was empty during onCreate;
                // otherwise the worker thread starts 3 s after the tap.
                if (mSelectedPositions.size() > 0) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new Thread(boostingRunnable).start();
                        }
                    }, 3000);

                } else {
                    if (LoadingActivity.runningList.size() == 0) {
                        Toast.makeText(context, "All apps are boosted!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "Must Select atleast one app!", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case R.id.exitButton:
                finish();
                break;

            case R.id.doneButton:
                Log.d("RamBooster", "Go to Tips Screen");
                // Records in the static Utils.isBoosted flag that a boost was done, then replaces
                // this screen with IntroActivity using a left-push transition.
                Utils.isBoosted = true;
                startActivity(new Intent(context, IntroActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
                break;
        }
    }

    /**
     * A first press only shows a toast; a second press within two seconds calls the default back
     * handling. Every press starts a thread that sleeps two seconds and then sets checkBack to 0,
     * so a later press counts as a first press again.
     */
    @Override
    public void onBackPressed() {
        checkBack++;
        if (checkBack == 1) {
            Toast.makeText(getApplicationContext(), "Tap back press again to exit.",
                    Toast.LENGTH_SHORT).show();
        }
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2000);
                    checkBack = 0;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        if (checkBack == 2) {
            checkBack = 0;
            super.onBackPressed();
        }
    }

    /**
     * Runs on the worker thread; views change only through runOnUiThread or the handler. Killing a
     * process needs the KILL_BACKGROUND_PROCESSES permission. The cleanedMemory argument is not read here.
     */
    public void boostingInnerProcess(float cleanedMemory) {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (int i = 0; i < LoadingActivity.runningList.size(); i++) {
            // mSelectedPositions must hold at least as many entries as runningList has now;
            // otherwise this get throws and boostingRunnable logs it.
            app = LoadingActivity.runningList.get(mSelectedPositions.get(i));
            // The loop moves app on before the posted runnable runs, so it shows its own copy.
            final App shown = app;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    processTitle.setText("" + shown.getTitle());
                    appIcon.setBackgroundDrawable(shown.getIcon());
                    appIcon.setAnimation(heatbeatAnim);
                    processingAppLay.setVisibility(View.VISIBLE);
                }
            });
            // Runs right after the UI update is posted, without waiting for it; the 100 ms sleep
            // that follows spaces the kills so each entry stays on screen briefly.
            activityManager.killBackgroundProcesses(app.getPackageName());
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // forCheckSize is the runningList size seen in onCreate, so when the list has not
            // changed this is the last pass. The icon animation and processing layout are cleared
            // on the main thread, and the loop ends.
            if ((forCheckSize - 1) == i) {
                handler.post(() -> {
                    appIcon.clearAnimation();
                    processingAppLay.setVisibility(View.GONE);
                });
                return;
            }
        }
    }

    /**
     * Sums getSize of each selected runningList entry; an entry whose lookup throws is logged and
     * left out of the total.
     */
    public float getMemorySize() {

        float size = 0;
        for (int i = 0; i < mSelectedPositions.size(); i++) {
            try {
                size += LoadingActivity.runningList.get(mSelectedPositions.get(i)).getSize();
            } catch (Exception e) {
                Log.e("", "" + e.getMessage());
            }

        }
        return size;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timers are only created once the delayed progress animation has started
        if (timer != null) {
            timer.cancel();
        }
        if (ramUsedTimer != null) {
            ramUsedTimer.cancel();
        }
        if (ramFreeTimer != null) {
            ramFreeTimer.cancel();
        }
    }

    /**
     * Callback pair that RecyclerTouchListener calls with the touched row view and its adapter
     * position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    // Adapter for the launcher apps list
    public class RamBoosterAdapter extends RecyclerView.Adapter<RamBoosterAdapter.MyViewHolder> {
        Context context;
        LayoutInflater mInflator;
        /**
         * Holds the launcher App list built in onCreate, separate from
         * LoadingActivity.runningList.
         */
        public ArrayList<App> runningList;

        public RamBoosterAdapter(Context context, ArrayList<App> runningList) {
            this.context = context;
            mInflator = LayoutInflater.from(context);
            this.runningList = runningList;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int Position) {
            View itemView = mInflator.inflate(R.layout.ramitem, null);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            App app = runningList.get(position);
            holder.title.setText(app.getTitle());
            holder.appSize.setText(formatSize(app.getSize()));
            holder.icon.setBackgroundDrawable(app.icon);
            // The box is set in both branches because a recycled holder keeps the checked state of
            // the row it showed before.
            if (app.isSelected()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        }

        @Override
        public int getItemCount() {
            return runningList.size();
        }

        /**
         * Looks up the row views once per holder and applies the shared
         * AppController.RobotoRegular typeface.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {
            private final TextView title;
            private final ImageView icon;
            private final TextView appSize;
            private final CheckBox checkBox;

            MyViewHolder(View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.app_title);
                icon = itemView.findViewById(R.id.app_icon);
                appSize = itemView.findViewById(R.id.app_size);
                checkBox = itemView.findViewById(R.id.check_box);

                title.setTypeface(AppController.RobotoRegular);
                appSize.setTypeface(AppController.RobotoRegular);
            }
        }
    }

    //Click Listener
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        /**
         * A tap counts as a click only on the up event, because onSingleTapUp returns true only
         * there. Long presses go to onLongClick for the row under the finger.
         */
        public RecyclerTouchListener(final Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }

            });
        }

        /**
         * Always returns false, so the touch still reaches the RecyclerView and its rows for
         * scrolling. Exceptions from the listener are logged instead of thrown.
         */
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            try {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                    clickListener.onClick(child, rv.getChildPosition(child));
                }
            } catch (Exception ex) {
                Log.e("", "RamBoosterActivity onInterceptTouchEvent Exception: " + ex.getMessage());
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }


}
