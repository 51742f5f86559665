/*
 * Sends a form POST through the shared Volley queue and turns any reply into a toast. The two auth
 * screens build the parameter map and call post. Only a JSON body whose success is true finishes
 * the calling activity.
 */
package com.zalvarel.atmtpro.auth_model;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Posts a sign-up or password form and shows the server's message; on success the screen closes. */
final class AuthForm {
    private AuthForm() {
    }

    /**
     * Volley reads the map through getParams when it builds the request body, which happens after
     * this method has returned.
     */
    static void post(Activity activity, String url, Map<String, String> params) {
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject object = new JSONObject(response);
                Toast.makeText(activity, object.optString("message"), Toast.LENGTH_LONG).show();
                // A missing "success" key counts as false, so the screen stays open. A missing
                // "message" shows an empty toast.
                if (object.optBoolean("success")) {
                    activity.finish();
                }
            } catch (JSONException e) {
                // The reply body was not JSON.
                Toast.makeText(activity, R.string.ParseError, Toast.LENGTH_LONG).show();
            }
        }, error -> {
            // The message defaults to the no-connection text. Only when the server answered with a
            // body does that body's "message" replace it. An unparseable body shows the
            // server-error text instead.
            String message = activity.getString(R.string.NoConnectionError);
            if (error.networkResponse != null && error.networkResponse.data != null) {
                try {
                    message = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8))
                            .optString("message", message);
                } catch (JSONException e) {
                    message = activity.getString(R.string.ServerError);
                }
            }
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }
        };
        VolleySingleton.getInstance(activity).addToRequestQueue(request);
    }
}
