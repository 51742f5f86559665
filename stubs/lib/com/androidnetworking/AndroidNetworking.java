/*
 * Stand-in for Fast Android Networking (com.androidnetworking), which no registry serves: only
 * what ScratchMainActivity calls. post(url) collects form fields; getAsJSONObject sends them as a
 * form POST on a background thread, parses the answer as a JSON object and hands it, or an ANError
 * when the request fails, the status is not 2xx or the body is no JSON object, to the listener on
 * the main thread.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AndroidNetworking {
    private static final ExecutorService NETWORK = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "android-networking");
        thread.setDaemon(true);
        return thread;
    });

    private AndroidNetworking() {
    }

    /**
     * Unlike Fast Android Networking, this stub needs no AndroidNetworking.initialize(context)
     * call before the first request.
     */
    public static Request post(String url) {
        return new Request(url);
    }

    /** One form POST: built by the calls below, sent by getAsJSONObject. */
    public static final class Request {
        private final String url;
        private final StringBuilder form = new StringBuilder();
        private Priority priority;
        private Object tag;

        Request(String url) {
            this.url = url;
        }

        public Request addBodyParameter(String key, String value) {
            if (form.length() > 0) {
                form.append('&');
            }
            try {
                form.append(URLEncoder.encode(key, "UTF-8")).append('=')
                        .append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            return this;
        }

        /**
         * The priority is stored but never read. The library queues requests by priority, while
         * this stub starts each one at once on a pooled thread.
         */
        public Request setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        /**
         * The tag is also never read, so AndroidNetworking.cancel(tag) cannot reach this request
         * as it would in the library.
         */
        public Request setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public Request build() {
            return this;
        }

        public void getAsJSONObject(JSONObjectRequestListener listener) {
            Handler main = new Handler(Looper.getMainLooper());
            NETWORK.execute(() -> {
                try {
                    JSONObject answer = send();
                    main.post(() -> listener.onResponse(answer));
                } catch (ANError error) {
                    main.post(() -> listener.onError(error));
                }
            });
        }

        private JSONObject send() throws ANError {
            int status = 0;
            String body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                body = in == null ? "" : read(in);
                connection.disconnect();
                if (status / 100 != 2) {
                    // The status and body end up only in the message text. The library's ANError
                    // exposes them through getErrorCode and getErrorBody.
                    throw new ANError("HTTP " + status + " from " + url + ": " + body, null);
                }
                return new JSONObject(body);
            } catch (IOException | JSONException e) {
                throw new ANError((status == 0 ? "no answer" : "bad answer " + body) + " from " + url, e);
            }
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        }
    }
}
