/*
 * Retrofit call that POSTs a TokenRequest as JSON to verify-integrity and hands back the raw,
 * unparsed response body.
 */
package com.zalvarel.atmtpro.dashboard.welcome_screen;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {
    @Headers("Content-Type: application/json")
    @POST("verify-integrity")
    Call<ResponseBody> verifyToken(@Body TokenRequest tokenRequest);
}
