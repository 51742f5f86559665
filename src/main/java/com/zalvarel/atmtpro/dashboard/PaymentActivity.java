/*
 * Lets a user unlock the app either by paying for a subscription package or by redeeming an
 * activation code. On creation it fetches the package list, which fills both a spinner and a
 * recycler list; the list's checkbox callback moves the spinner, and the spinner listener copies
 * the chosen package's id, price and title into shared fields. The online button hands those
 * fields to one of two payment SDKs, picked by the stored mobile prefix. A reported payment
 * success leads to activationByPayment, which posts the chosen id. The code button posts the typed
 * code instead, and a successful reply on either path opens PermissionActivity and closes this
 * screen.
 */
package com.zalvarel.atmtpro.dashboard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.auth_model.PermissionActivity;
import com.zalvarel.atmtpro.dashboard.fragment.model.SubscriptionList;
import com.f1soft.esewasdk.ESewaConfiguration;
import com.f1soft.esewasdk.ESewaPayment;
import com.f1soft.esewasdk.ui.ESewaPaymentActivity;
import com.razorpay.Checkout;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentActivity extends AppCompatActivity implements SubscriptionPackagesAdapter.CheckBoxSelect {
    public static final String TAG = "PaymentActivity";
    ConstraintLayout cl_all, cl_w;
    Vibrator vibe;
    LinearLayout ll1, ll2, ll_subcription;
    Button btn_online, btn_bank;
    EditText et_online_pay, et_holder_name, et_coupon, et_account_num, et_ifsc_code;
    View line1, line2;
    /**
     * Id of the chosen package that activationByPayment sends. It is set only by the spinner
     * listener and by checkBoxSelect, so it stays empty until the user picks a package.
     */
    String onlineId = "";
    Spinner sp_subscription;
    /**
     * Request code passed to startActivityForResult for the eSewa screen; onActivityResult acts
     * only on results carrying this same value.
     */
    int REQUEST_CODE_PAYMENT = 101;
    RecyclerView rv;
    /**
     * Price of the chosen package as text, later parsed to a float for the payment amount. The
     * default "0" gives an amount of 0 if nothing has been chosen yet.
     */
    String payvalue = "0";
    String productNamevalue = "";
    String productIdvalue = "";
    /**
     * Packages in the order returned by the server. Spinner positions and list rows index into
     * this list, so it must be filled before any selection callback reads it.
     */
    List<SubcriptionListModel.Datum> data;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_2);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll_subcription = findViewById(R.id.ll_subcription);
        cl_all = findViewById(R.id.cl_all);
        cl_w = findViewById(R.id.cl_w);
        btn_online = findViewById(R.id.btn_online);
        btn_bank = findViewById(R.id.btn_bank);
        et_online_pay = findViewById(R.id.et_online_pay);
        et_holder_name = findViewById(R.id.et_holder_name);
        et_coupon = findViewById(R.id.et_coupon);
        et_account_num = findViewById(R.id.et_account_num);
        et_ifsc_code = findViewById(R.id.et_ifsc_code);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        sp_subscription = findViewById(R.id.sp_subscription);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Starts with the same visibility state that a tap on cl_all restores: ll2 and line1
        // shown, ll1 and line2 hidden.
        ll1.setVisibility(View.GONE);
        ll2.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);

        // cl_w and cl_all act as two tabs that switch the visible section and its underline, with
        // a 50 ms vibration as touch feedback.
        cl_w.setOnClickListener(v -> {
            vibe.vibrate(50);
            ll1.setVisibility(View.VISIBLE);
            ll2.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        });
        cl_all.setOnClickListener(v -> {
            vibe.vibrate(50);
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.GONE);
        });
        btn_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibe.vibrate(50);
                // An empty prefix or the prefix "91" goes to the Razorpay checkout in INR. Any
                // other prefix goes to the eSewa flow, whose result comes back through
                // onActivityResult.
                if (Constants2.MOBILE_PREFIX.isEmpty()) {
                    startPayment();
                } else if (Constants2.MOBILE_PREFIX.equals("91")) {
                    startPayment();
                } else {
                    // create a payment request and start a ESewaPaymentActivity for results
                    setNepalPayment();
                }
            }

            // Opens Razorpay checkout for the current payvalue. The SDK reports the outcome
            // through onPaymentSuccess or onPaymentError.
            public void startPayment() {
                /*
                 *  You need to pass current activity in order to let Razorpay create CheckoutActivity
                 * */
                final Activity activity = PaymentActivity.this;

                final Checkout co = new Checkout();
                co.setKeyID(Constants2.PAYMENT_KEY);

                try {
                    JSONObject options = new JSONObject();
                    options.put("name", "Atmt Pro");
                    options.put("description", "Activation Key");
                    options.put("send_sms_hash", true);
                    options.put("allow_rotation", true);
                    options.put("image", "https://www.app-host.example/assets/images/logo.png");
                    options.put("currency", "INR");
                    // Converts the price to the smallest currency unit and rounds it, so "499"
                    // becomes 49900. A non-numeric price throws here and is shown by the toast in
                    // the catch block below.
                    options.put("amount", (int) Math.round(Float.parseFloat(payvalue.trim()) * 100));//pass amount in currency subunits

                    JSONObject preFill = new JSONObject();
                    preFill.put("country", "91");
                    options.put("prefill", preFill);
                    co.open(activity, options);
                } catch (Exception e) {
                    Toast.makeText(activity, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                    e.printStackTrace();
                }
            }


        });
        btn_bank.setOnClickListener(v -> {
            vibe.vibrate(50);
            // A code has to be typed before anything is sent; the check uses the untrimmed text,
            // while subcripe sends the trimmed text.
            if (!TextUtils.isEmpty(et_coupon.getText().toString())) {
                subcripe();
            } else {
                Toast.makeText(getApplicationContext(), "Please enter code", Toast.LENGTH_SHORT).show();
            }
        });

        // Runs once per onCreate. Until its response arrives, data is null and the spinner has no
        // adapter.
        getSubscriptionPackages();

        sp_subscription.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // onlineId and productIdvalue receive the same package id. The first goes to
                    // the activation request and the second to the eSewa payment.
                    onlineId = data.get(position).getId();
                    payvalue = data.get(position).getPrice();
                    productNamevalue = data.get(position).getTitle();
                    productIdvalue = data.get(position).getId();
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Tells the server that the package in onlineId has been paid for, after the payment SDK has
     * reported success. The dialog cannot be cancelled, so the user waits for one of the two
     * listeners, and both of them dismiss it.
     */
    public void activationByPayment() {

        SharePreferenceUtils sharePreferenceUtils = new SharePreferenceUtils(getApplicationContext());
        ProgressDialog progressDialog = new ProgressDialog(PaymentActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants2.ActiviationByPayment, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();

                try {
                    JSONObject object = new JSONObject(response.toString());
                    // Only a "success" value of "true" moves on. Any other value dismisses the
                    // dialog and does nothing else, and the user stays on this screen.
                    if (object.getString("success").equals("true")) {
                        Toast.makeText(getApplicationContext(), "" + object.getString("data"), Toast.LENGTH_SHORT).show();
                        // Stores the HomeWin flag before leaving. finish() removes this screen, so
                        // going back from PermissionActivity does not return to the payment form.
                        sharePreferenceUtils.putString("HomeWin", "OK");
                        Constants2.setValuePreString("", "true", getApplicationContext());
                        Constants2.setValuePreString("", "true", getApplicationContext());
                        startActivity(new Intent(PaymentActivity.this, PermissionActivity.class));
                        finish();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                String errormsg;
                try {
                    // When the server sent a JSON body, its "data" text is shown first. The
                    // type-based message below is always shown as well, so a failed call can
                    // produce two toasts.
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        String responseBody = new String(error.networkResponse.data, "utf-8");
                        JSONObject jsonObject = new JSONObject(responseBody);
                        errormsg = jsonObject.getString("data");
                        Toast.makeText(getApplicationContext(), errormsg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                } catch (UnsupportedEncodingException e) {
                }
                // TimeoutError and NoConnectionError are tested before NetworkError because they
                // extend it in Volley, although all three show the same text here.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                } else if (error instanceof AuthFailureError) {
                    errormsg = getResources().getString(R.string.AuthFailureError);
                } else if (error instanceof ServerError) {
                    errormsg = getResources().getString(R.string.ServerError);
                } else if (error instanceof NetworkError) {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                } else if (error instanceof ParseError) {
                    errormsg = getResources().getString(R.string.ParseError);
                } else {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                }

                Toast.makeText(getApplicationContext(), errormsg, Toast.LENGTH_SHORT).show();
            }

        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> mapParams = new HashMap<>();
                // Volley reads these parameters when it builds the request body, so the onlineId
                // current at that moment is the one that gets sent.
                mapParams.put("customer_subscription_id", onlineId);
                Log.i("TAG", "getParams: " + mapParams);
                return mapParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // Every request in this class authenticates with the token saved under the "token"
                // key, sent as a Bearer header.
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getApplicationContext()));
                return params;
            }

        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Redeems the typed activation code. Any successful HTTP reply counts as activation, and the
     * response body is only logged.
     */
    public void subcripe() {
        System.setProperty("http.keepAlive", "false");
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Log.i("TAG", "subscribe: " + Constants2.Subcriped);
        StringRequest request = new StringRequest(Request.Method.POST, Constants2.Subcriped, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Constants2.setValuePreString("", "true", getApplicationContext());
                Constants2.setValuePreString("", "true", getApplicationContext());
                startActivity(new Intent(PaymentActivity.this, PermissionActivity.class));
                finish();
                Log.d("TAG", "onResponse: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // The connection message is the fallback. A JSON error body with a "message" field
                // replaces it, and the type checks below may replace it again.
                String errormsg = getResources().getString(R.string.NoConnectionError);
                try {
                    if (error.networkResponse != null && error.networkResponse.data != null) {
                        String responseBody = new String(error.networkResponse.data, "utf-8");
                        JSONObject jsonObject = new JSONObject(responseBody);
                        errormsg = jsonObject.optString("message", errormsg);
                    }
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                } else if (error instanceof AuthFailureError) {
                    errormsg = getResources().getString(R.string.AuthFailureError);
                } else if (error instanceof ServerError && !(error instanceof com.android.volley.ClientError)) {
                    errormsg = getResources().getString(R.string.ServerError);
                } else if (error instanceof ParseError) {
                    errormsg = getResources().getString(R.string.ParseError);
                }
                Toast.makeText(getApplicationContext(), errormsg, Toast.LENGTH_LONG).show();
                Log.e("TAG", "onErrorResponse: " + errormsg);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("activation_code", et_coupon.getText().toString().trim());
                Log.i("TAG", "getParams: " + params);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getApplicationContext()));
                return headers;
            }
        };

        // Set retry policy (optional)
        request.setRetryPolicy(new DefaultRetryPolicy(
                50000, // Timeout in milliseconds (50 seconds)
                0, // Number of retries (0 to disable retry mechanism)
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Add request to queue
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(request);
    }

    /**
     * Loads the packages and fills data, the spinner labels and the recycler adapter from one
     * response, so spinner positions and list rows both match indexes in data. The body is
     * expected to have "success" and a "data" object that holds a "data" array of packages.
     */
    public void getSubscriptionPackages() {

        Log.i("TAG", "subcripe: " + Constants2.subscription_packages);
        ProgressDialog progressDialog = new ProgressDialog(PaymentActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, Constants2.subscription_packages, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d(TAG, "onResponse: " + response);
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response != null && !response.isEmpty()) {
                    try {
                        JSONObject object = new JSONObject(response);
                        if (object.getString("success").equals("true")) {
                            JSONObject jsonObject = object.optJSONObject("data");
                            if (jsonObject != null && !jsonObject.toString().isEmpty()) {
                                List<SubscriptionList> list_data = new ArrayList<>();
                                JSONArray jsonArray = jsonObject.optJSONArray("data");
                                if (jsonArray != null && !jsonArray.toString().isEmpty()) {
                                    data = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        SubcriptionListModel.Datum datum = new SubcriptionListModel.Datum();
                                        JSONObject jObjRequest = (JSONObject) jsonArray.get(i);
                                        datum.setId(jObjRequest.optString("id"));
                                        datum.setTitle(jObjRequest.optString("title"));
                                        datum.setPrice(jObjRequest.optString("price"));
                                        datum.setPeriod(jObjRequest.optString("period"));
                                        datum.setPeriodType(jObjRequest.optString("period_type"));
                                        datum.setStatus(jObjRequest.optString("status"));
                                        data.add(datum);
                                        String name = "";
                                        // Only a period of "12" gets a unit. A package with title
                                        // "Gold", price "999" and period "12" is shown as "Gold
                                        // 999 / year", and any other period leaves the text ending
                                        // in "/ ".
                                        if (jObjRequest.optString("period").equals("12")) {
                                            name = "year";
                                        }
                                        list_data.add(new SubscriptionList(jObjRequest.optString("title") + " " + jObjRequest.optString("price") + " / " + name));
                                    }
                                    // Uses the first package as the default price, title and id
                                    // for eSewa. onlineId is not set here, so it still depends on
                                    // a selection event.
                                    payvalue = data.get(0).getPrice();
                                    productNamevalue = data.get(0).getTitle();
                                    productIdvalue = data.get(0).getId();
                                    ArrayAdapter aa = new ArrayAdapter(getApplicationContext(), R.layout.spinner_item, list_data);
                                    aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    sp_subscription.setAdapter(aa);
                                    if (!data.isEmpty()) {
                                        // The adapter that calls checkBoxSelect is created only
                                        // here, after data is filled, so that callback can index
                                        // data.
                                        rv.setAdapter(new SubscriptionPackagesAdapter(data, PaymentActivity.this));
                                    }

                                }
                            }
                        }
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }, error -> {
            // Failures are only logged here and no toast is shown, so the spinner and list stay
            // empty.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            String errormsg;

            Log.i("TAG", "onErrorResponse: " + error.toString());

            if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                errormsg = getResources().getString(R.string.NoConnectionError);
            } else if (error instanceof AuthFailureError) {
                errormsg = getResources().getString(R.string.AuthFailureError);
            } else if (error instanceof ServerError) {
                errormsg = getResources().getString(R.string.ServerError);
            } else if (error instanceof NetworkError) {
                errormsg = getResources().getString(R.string.NoConnectionError);
            } else if (error instanceof ParseError) {
                errormsg = getResources().getString(R.string.ParseError);
            } else {
                errormsg = getResources().getString(R.string.NoConnectionError);
            }

            Log.i(TAG, "onErrorResponse: " + errormsg);
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getApplicationContext()));
                params.put("Accept", "application/json");
                return params;
            }

        };
        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        queue.add(stringRequest);
    }

    @Override
    public void checkBoxSelect(String id) {
        this.onlineId = id;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId().equals(id)) sp_subscription.setSelection(i);
        }
        Log.i(TAG, "checkBoxSelect: " + onlineId);
        btn_online.setVisibility(View.VISIBLE);
    }

    // this razorpay payment integrated here
    public void setRezorpay() {
        // Builds a Razorpay order much like startPayment, but also prefills the stored mobile
        // number and uses the drawable logo. Its amount is scaled the same way, so "250" becomes
        // 25000.
        String samount = payvalue.trim();
        float amount = Float.parseFloat(samount);
        amount = amount * 100;
        final Checkout checkout = new Checkout();
        checkout.setKeyID(Constants2.PAYMENT_KEY);
        checkout.setImage(R.drawable.logo_atmt_pro);
        JSONObject object = new JSONObject();
        try {
            object.put("name", "ATMT Pro");
            object.put("description", "Package");
            object.put("theme.color", "");
            object.put("currency", "INR");
            object.put("amount", (int) (Math.round(amount)));
            object.put("prefill.contact", "" + Constants2.getValuePreString("MOBILE", getApplicationContext()));
            object.put("prefill.email", "support@example.com");
            checkout.open(this, object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPaymentSuccess(String s) {
        Log.d(TAG, "onPaymentSuccess: " + s);
        Toast.makeText(this, "Payment is successful : " + s, Toast.LENGTH_SHORT).show();
        activationByPayment();

    }

    @Override
    public void onPaymentError(int i, String s) {
        Log.d(TAG, "onPaymentSuccess error : " + s);
        Toast.makeText(this, "Payment Failed due to error : " + s, Toast.LENGTH_SHORT).show();

    }

    /**
     * Sends price, title and id of the chosen package to eSewa in the live environment. The SDK
     * reads the configuration and payment objects from the two intent extras.
     */
    public void setNepalPayment() {
        ESewaConfiguration eSewaConfiguration = new ESewaConfiguration().
                clientId(Constants2.CLIENT_ID)
                .secretKey(Constants2.SECRET_KEY)        //Client Secret Key Provided by eSewa
                .environment("live");     //live for Live Environment and test for Testing Environment

        ESewaPayment eSewaPayment = new ESewaPayment(payvalue, productNamevalue, productIdvalue, "");
        Intent intent = new Intent(getApplicationContext(), ESewaPaymentActivity.class);
        intent.putExtra("com.esewa.android.sdk.config", eSewaConfiguration);
        intent.putExtra("com.esewa.android.sdk.payment", eSewaPayment);
        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == RESULT_OK) {
                String s = "";
                // A result without an intent has no confirmation to read, so nothing further
                // happens.
                if (data == null) return;
                s = data.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
                Log.i("TAG", "Proof of Payment " + s);
                JSONObject jsonObject = null;
                try {
                    // The confirmation is a JSON string. Its transactionDetails.referenceId is
                    // read and passed on to trigger activation, and a missing key throws into the
                    // catch block and skips activation.
                    jsonObject = new JSONObject(s);
                    Log.i("TAG", "Proof of Payment ESEWA_PAYMENT " + jsonObject.toString());
                    Log.i("TAG", "Proof of Payment ESEWA_PAYMENT " + jsonObject.getJSONObject("message").get("successMessage").toString());
                    Log.i("TAG", "Proof of Payment ESEWA_PAYMENT " + jsonObject.getJSONObject("transactionDetails").get("referenceId").toString());
                    sendReferId(jsonObject.getJSONObject("transactionDetails").get("referenceId").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.i("TAG", "Proof of Payment CREATOR " + data);
                Log.i("TAG", "Proof of Payment " + data.getStringExtra("productName"));
                Toast.makeText(this, "SUCCESSFUL PAYMENT", Toast.LENGTH_SHORT).show();

            } else if (resultCode == RESULT_CANCELED)
                Toast.makeText(this, "Canceled By User", Toast.LENGTH_SHORT).show();
            else if (resultCode == 2) {
                if (data == null) return;
                String str = data.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
                Log.i("TAG", "Proof of Payment " + str);
            }
        }

    }

    /**
     * Starts activation for the package in onlineId. The reference id passed in is not forwarded
     * to the server.
     */
    private void sendReferId(String str) {
        activationByPayment();
    }
}
