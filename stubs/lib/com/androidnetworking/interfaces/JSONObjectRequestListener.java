/* Part of the Fast Android Networking stand-in (see AndroidNetworking): told the answer on the main thread. */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;
import org.json.JSONObject;

public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError anError);
}
