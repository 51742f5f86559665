/*
 * Shares one Volley request queue across the process. Callers pass any context to getInstance and
 * then queue requests on the returned object.
 */
package com.zalvarel.atmtpro.dashboard;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** One request queue for the application. */
public class VolleySingleton {
    private static VolleySingleton instance;
    private final Context context;
    private final RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        this.context = context;
        requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Synchronization ensures that concurrent first calls build only one queue.
     */
    public static synchronized VolleySingleton getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Keeping the application context means the queue never holds an activity. A new queue is
        // built only when that context differs from the stored one.
        if (instance == null || instance.context != app) {
            instance = new VolleySingleton(app);
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        requestQueue.add(request);
    }
}
