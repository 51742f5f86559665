/*
 * Shows a wallet screen with the stored point balance, a referral list and a withdrawal list on
 * two switchable tabs, and a button that starts a withdrawal. onCreateView binds the views, reads
 * the balance, sends the referral and withdraw GET requests, and wires the tab and button clicks.
 * onResume reloads the balance and the saved bank accounts each time the screen comes back. The
 * requests go through the app's shared Volley queue with a bearer token from preferences, and
 * their answers fill the fragment's lists that the tabs, the button and the adapters read. The
 * fragment is also the callback for the withdraw-list adapter (deleting a request) and the
 * bank-list dialog (choosing an account and opening the withdraw screen).
 */
package com.zalvarel.atmtpro.dashboard.fragment.wallets_conversion.wallets;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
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
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.dashboard.VolleySingleton;
import com.zalvarel.atmtpro.dashboard.add_bank.AddBankActivity;
import com.zalvarel.atmtpro.dashboard.fragment.WithdrawScreenFragment;
import com.zalvarel.atmtpro.dashboard.fragment.adapter.ReferralAdapter;
import com.zalvarel.atmtpro.dashboard.fragment.adapter.ShowBankListAdapter;
import com.zalvarel.atmtpro.dashboard.fragment.adapter.WithdrawListAdapter;
import com.zalvarel.atmtpro.dashboard.fragment.model.MyBankModel;
import com.zalvarel.atmtpro.dashboard.fragment.model.ReferralRecord;
import com.zalvarel.atmtpro.dashboard.fragment.model.WithdrawList;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class newwallet extends Fragment implements WithdrawListAdapter.WithdrawInterface, ShowBankListAdapter.MyBankAction {
    FloatingActionButton floating;
    /**
     * cl_all and cl_w are the tabs that switch between the referral list and the withdraw list.
     */
    ConstraintLayout cl_all, cl_w, cl_r;
    /**
     * Underline markers for the tabs: the click listeners show line1 for referrals and line2 for
     * withdrawals, and hide the others.
     */
    View line1, line2, line3;
    TextView title, tv_amount, no_data_text;
    /**
     * Saved bank accounts, refilled by getMyBankList on each resume. The floating button checks
     * whether it is empty, and showDailog hands it to the dialog adapter.
     */
    List<MyBankModel> myBankModels = new ArrayList<>();
    /**
     * Balance text copied from preferences by updatePointsUI. It starts empty, which the floating
     * button treats as an insufficient amount.
     */
    String points="";
    public static final String TAG = "TestingActivity";
    RequestQueue queue;
    Vibrator vibe;
    RecyclerView rv, rv_withdraw;
    CardView cv_rv;
    /**
     * Filled by getReferralList and read by the referral tab to choose between the list and the
     * no-data text.
     */
    List<ReferralRecord> referralRecords = new ArrayList<>();
    /**
     * Filled by getWithdrawList. Each refresh clears it and builds a new adapter over the same
     * list object.
     */
    List<WithdrawList> withdrawLists = new ArrayList<>();
    /**
     * Layout handed in by the one-argument constructor; it stays null when the no-argument
     * constructor is used.
     */
    ConstraintLayout cl;

    /**
     * Hides the given layout as soon as the fragment is made, before any view of the fragment
     * exists.
     */
    public newwallet(ConstraintLayout cl) {
        this.cl = cl;
        this.cl.setVisibility(View.GONE);
    }

    /**
     * Empty constructor, which the Android fragment manager needs to recreate the fragment after a
     * configuration change or process restart.
     */
    public newwallet() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View rootView = inflater.inflate(R.layout.fragment_wallets, container, false);

        floating = rootView.findViewById(R.id.floating);

        title = rootView.findViewById(R.id.title);
        no_data_text = rootView.findViewById(R.id.no_data_text);
        cl_all = rootView.findViewById(R.id.cl_all);
        cl_w = rootView.findViewById(R.id.cl_w);
        cl_r = rootView.findViewById(R.id.cl_r);
        line1 = rootView.findViewById(R.id.line1);
        line2 = rootView.findViewById(R.id.line2);
        line3 = rootView.findViewById(R.id.line3);
        tv_amount = rootView.findViewById(R.id.tv_amount);
        cv_rv = rootView.findViewById(R.id.cv_rv);
        // getContext is non-null here because onCreateView runs while the fragment is attached.
        vibe = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // The card starts visible; the tab listeners hide it again when the chosen list has no
        // rows.
        cv_rv.setVisibility(View.VISIBLE);

        rv = rootView.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setNestedScrollingEnabled(false);
        rv_withdraw = rootView.findViewById(R.id.rv_withdraw);
        rv_withdraw.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The referral tab is the starting tab, so only its underline is shown.
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);



        // Read before the requests so the amount shows at once; onResume reads it again later.
        updatePointsUI();

        // Both lists are loaded once per created view; unlike the bank list, they are not
        // refreshed on resume. Their answers arrive later on the main thread and fill the lists.
        getReferralList();

        getWithdrawList();

        title.setText("All Referral");
        rv.setVisibility(View.VISIBLE);
        rv_withdraw.setVisibility(View.GONE);
        // Referral tab: shows the referral list instead of the withdraw list, then uses
        // referralRecords to choose between the card and the no-data text. When the list is empty
        // the title keeps its previous text, because it is only set in the non-empty branch.
        cl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibe.vibrate(50);

                rv.setVisibility(View.VISIBLE);
                rv_withdraw.setVisibility(View.GONE);
                // The card is made visible first and hidden again below if there is nothing to
                // show, so the state from the previous tab does not carry over.
                cv_rv.setVisibility(View.VISIBLE);

                if (referralRecords == null || referralRecords.isEmpty()) {
                    cv_rv.setVisibility(View.GONE);
                    no_data_text.setVisibility(View.VISIBLE);
                } else {
                    title.setText("All Referral");
                    no_data_text.setVisibility(View.GONE);
                    cv_rv.setVisibility(View.VISIBLE);
                }

                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
            }
        });


        // Withdraw tab, the mirror of the referral tab: it reads withdrawLists and underlines with
        // line2. An empty withdraw list also leaves the title unchanged.
        cl_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibe.vibrate(50);

                rv.setVisibility(View.GONE);
                rv_withdraw.setVisibility(View.VISIBLE);
                cv_rv.setVisibility(View.VISIBLE);

                if (withdrawLists == null || withdrawLists.isEmpty()) {
                    cv_rv.setVisibility(View.GONE);
                    no_data_text.setVisibility(View.VISIBLE);
                } else {
                    title.setText("All Withdraw");
                    no_data_text.setVisibility(View.GONE);
                    cv_rv.setVisibility(View.VISIBLE);
                }
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
            }
        });


        // Starts a withdrawal. The balance text must pass three checks, then the user either adds
        // a bank account or picks a saved one.
        floating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibe.vibrate(50);

                // Validate points before proceeding
                if (points == null) {
                    Toast.makeText(getContext(), "Wallet amount is unavailable", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The literal text "null" is handled like an empty value and stops with the
                // insufficient-amount toast.
                if (points.equals("null") || points.isEmpty()) {
                    Toast.makeText(getContext(), "Wallet amount is insufficient", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Try to parse the amount to ensure it's valid
                try {
                    // Only the number format is checked. "12.50" parses and continues, while "abc"
                    // throws and stops with a toast; a value such as "0" still passes.
                    Double.parseDouble(points);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Invalid wallet amount", Toast.LENGTH_SHORT).show();
                    return;
                }

                // With no saved account the user is sent to add one. When the screen returns,
                // onResume reloads the bank list, so the next tap can open the account dialog.
                if (myBankModels.isEmpty()) {
                    startActivity(new Intent(getActivity(), AddBankActivity.class));
                } else {
                    showDailog();
                }
            }
        });

        // The field queue is built here and stopped with the view, while the request methods
        // use the app's one queue.
        queue = Volley.newRequestQueue(getContext());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the fragment's own queue each time the view goes away; onCreateView builds a new
        // one when the view is recreated.
        queue.stop();
    }

    @Override
    public void onResume() {
        // Runs after onCreateView, so the views updatePointsUI writes to exist. Reloading the bank
        // list here picks up accounts added in AddBankActivity.
        super.onResume();

        getMyBankList();
        updatePointsUI();
    }

    /**
     * Copies the balance string from preferences into points and shows it with a " /-" suffix.
     * Null, empty or "null" display as "0.00 /-". Any other value is shown exactly as stored, so
     * "250" displays as "250 /-" with no number formatting.
     */
    private void updatePointsUI() {
        points = Constants2.getValuePreString("points", getContext());
        Log.d("TAG", "updatePointsUI: Retrieved points = " + points);

        if (points == null || points.isEmpty() || points.equals("null")) {
            tv_amount.setText("0.00 /-");
        } else {
            tv_amount.setText(points + " /-");
        }
    }

    /**
     * Loads withdraw requests and rebuilds the withdraw adapter. The expected answer shape is
     * {"success":..,"data":{"data":[rows]}}, with the rows nested one level inside data.
     */
    private void getWithdrawList() {
        Log.i("referral", "getAccountList: " + Constants2.withdraw_list);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Constants2.withdraw_list,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("referral", "onResponse: " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            // optString turns a boolean true into "true", so this matches both
                            // success:true and success:"true". Any other value skips the update
                            // and leaves the old rows in place.
                            if (object.optString("success").equals("true")) {
                                // getJSONObject and getJSONArray throw JSONException when the key
                                // is missing or has another type; the catch below then leaves
                                // withdrawLists as it was.
                                JSONObject data_json = object.getJSONObject("data");

                                if (data_json != null) {
                                    JSONArray data_array = data_json.getJSONArray("data");

                                    if (data_array != null) {
                                        // An empty JSON array still prints as "[]", so this test
                                        // passes for it: the list is cleared and an adapter with
                                        // no rows is set.
                                        if (!data_array.toString().isEmpty()) {
                                            withdrawLists.clear();

                                            for (int i = 0; i < data_array.length(); i++) {
                                                // optJSONObject gives null for an entry that is not
                                                // an object. The next call then throws, and the
                                                // catch ends the loop with the rows read so far in
                                                // the list and no new adapter set.
                                                JSONObject obj = data_array.optJSONObject(i);
                                                WithdrawList withdrawList = new WithdrawList();
                                                // Missing fields become empty strings through
                                                // optString.
                                                withdrawList.setStatus(obj.optString("status"));
                                                withdrawList.setAccount(obj.optString("account"));
                                                withdrawList.setWithdrawRequestId(obj.optString("withdraw_request_id"));
                                                withdrawList.setAmount(obj.optString("amount"));
                                                withdrawList.setPaymentDetails(obj.optString("payment_details"));
                                                withdrawList.setRejectionReason(obj.optString("rejection_reason"));
                                                withdrawLists.add(withdrawList);
                                            }

                                            // Passing this fragment as the adapter's
                                            // WithdrawInterface routes delete actions back to
                                            // deleteWithdraw.
                                            rv_withdraw.setAdapter(new WithdrawListAdapter(withdrawLists,newwallet.this));
                                        }
                                    }

                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The screen was left before the answer came: there is nothing to show it on.
                        if (!isAdded()) return;
                        Log.d("referral", "onErrorResponse: " + error.getMessage());
                        // Timeouts, lost connections, other network errors and unknown error types
                        // all share the NoConnectionError text; only auth, server and parse errors
                        // get their own message.
                        String errormsg;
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
                        Toast.makeText(getContext(), errormsg, Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Read from preferences when Volley builds the request, so the latest saved token
                // is sent. Only the header names are logged, not the token.
                Map<String, String> params = new HashMap<>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getContext()));
                Log.i("referral", "getHeaders: " + params.keySet());
                return params;
            }
        };
        // All calls share the app's one request queue.
        VolleySingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Loads referral records using the same answer shape and success test as getWithdrawList. The
     * list is cleared before parsing, so an unparsable or unsuccessful answer leaves it empty.
     */
    private void getReferralList() {
        Log.i("referral", "getAccountList: " + Constants2.referal);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Constants2.referal,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("referral", "onResponse: " + response);
                        referralRecords.clear();

                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optString("success").equals("true")) {
                                JSONObject data_json = object.getJSONObject("data");

                                if (data_json != null) {
                                    JSONArray data_array = data_json.getJSONArray("data");

                                    if (data_array != null) {
                                        if (!data_array.toString().isEmpty()) {
                                            // Only a non-empty array builds rows and a new
                                            // ReferralAdapter; an empty "[]" goes to the no-data
                                            // branch.
                                            if (!data_array.toString().equals("[]")) {
                                                for (int i = 0; i < data_array.length(); i++) {
                                                    JSONObject obj = data_array.optJSONObject(i);
                                                    ReferralRecord referralRecord = new ReferralRecord();
                                                    referralRecord.setStatus(obj.optString("status"));
                                                    referralRecord.setPoints(obj.optString("points"));
                                                    referralRecord.setReferredBy(obj.optString("referred_by"));
                                                    referralRecord.setPointsCurrencyValue(obj.optString("points_currency_value"));
                                                    referralRecords.add(referralRecord);
                                                }

                                                rv.setAdapter(new ReferralAdapter(referralRecords));
                                            } else {
                                                // referralRecords was cleared above and nothing was
                                                // added, so the empty check hides the card and shows
                                                // the no-data text. This branch also switches the
                                                // view back to the referral list, whichever tab is
                                                // open.
                                                rv.setVisibility(View.VISIBLE);
                                                rv_withdraw.setVisibility(View.GONE);
                                                cv_rv.setVisibility(View.VISIBLE);

                                                if (referralRecords.isEmpty()) {
                                                    cv_rv.setVisibility(View.GONE);
                                                    no_data_text.setVisibility(View.VISIBLE);
                                                } else {
                                                    title.setText("All Referral");
                                                    no_data_text.setVisibility(View.GONE);
                                                    cv_rv.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    }

                                }
                            } else {
                                // An answer whose success is not "true" gets the same no-data
                                // display, again over the list cleared at the start.
                                rv.setVisibility(View.VISIBLE);
                                rv_withdraw.setVisibility(View.GONE);
                                cv_rv.setVisibility(View.VISIBLE);

                                if (referralRecords.isEmpty()) {
                                    cv_rv.setVisibility(View.GONE);
                                    no_data_text.setVisibility(View.VISIBLE);
                                } else {
                                    title.setText("All Referral");
                                    no_data_text.setVisibility(View.GONE);
                                    cv_rv.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Skips the toast when the fragment is detached, because getResources
                        // would throw an IllegalStateException then.
                        if (!isAdded()) return;
                        Log.d("referral", "onErrorResponse: " + error.getMessage());
                        String errormsg;
                        // Same error-to-message mapping as in getWithdrawList.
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
                        Toast.makeText(getContext(), errormsg, Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getContext()));
                Log.i("referral", "getHeaders: " + params.keySet());
                return params;
            }
        };
        VolleySingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    @Override
    public void deleteWithdraw(String id) {
        // A modal progress dialog covers the screen until the answer comes; setCancelable(false)
        // means Back cannot close it either.
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        try {
            progressDialog.setMessage("Please Wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
            Log.i("deleteWithdraw", "getAccountList: " + Constants2.delete_withdraw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                Constants2.delete_withdraw,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("deleteWithdraw", "onResponse: " + response);
                        try {
                            // Dismissed before parsing, so the dialog closes whatever the answer
                            // holds.
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.optString("success").equals("true")) {
                                // The server's data field is shown as the toast text. An
                                // unsuccessful answer closes the dialog without any message.
                                Toast.makeText(getContext(), "" + object.optString("data"), Toast.LENGTH_SHORT).show();

                                // A fresh GET replaces the rows, so the deleted request disappears
                                // from the list.
                                getWithdrawList();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // Closed before the isAdded check, so it goes away even when the
                            // fragment has been detached.
                            progressDialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!isAdded()) return;
                        Log.d("deleteWithdraw", "onErrorResponse: " + error.getMessage());
                        String errormsg;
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
                        Toast.makeText(getContext(), errormsg, Toast.LENGTH_SHORT).show();
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getContext()));
                Log.i("referral", "getHeaders: " + params.keySet());
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley form-encodes this map as the POST body, giving withdraw_request_id=<id>.
                Map<String, String> mapParams = new HashMap<>();
                mapParams.put("withdraw_request_id", id);
                Log.i("deleteWithdraw", "getParams: " + mapParams);
                return mapParams;
            }
        };
        VolleySingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Vibrates, then replaces whatever is in empty_frame with the given fragment and records the
     * change on the back stack, so Back returns to this screen.
     */
    public void switchToFragment(Fragment newFragment) {
        vibe.vibrate(50);
        // requireActivity throws IllegalStateException if the fragment is no longer attached to an
        // activity.
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();

        // Start a FragmentTransaction
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.empty_frame, newFragment); // Replace the container view with the new fragment
        fragmentTransaction.addToBackStack(null); // Add the transaction to the back stack

        // Commit the transaction
        fragmentTransaction.commit();
    }

    /**
     * Loads the saved bank accounts into myBankModels. Unlike the two other lists, data here is
     * the array itself: {"success":..,"data":[accounts]}.
     */
    private void getMyBankList() {
        Log.i("my_bank_account", "my_bank_account: " + Constants2.my_bank_account);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Constants2.my_bank_account,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("my_bank_account", "onResponse: " + response);
                        // Cleared before parsing, so an unparsable or unsuccessful answer leaves
                        // no accounts, and the floating button then sends the user to
                        // AddBankActivity.
                        myBankModels.clear();
                        try {

                            JSONObject object = new JSONObject(response);

                            if (object.optString("success").equals("true")) {

                                // optJSONArray returns null when data is absent or not an array;
                                // the calls that follow then throw, and the catch leaves the list
                                // empty.
                                JSONArray jsonArray = object.optJSONArray("data");

                                // With an empty array, optJSONObject(0) is null and this line
                                // throws. The catch ends parsing with the list still empty, the
                                // same result an empty loop would give.
                                Log.i("my_bank_account", "onResponse: " + jsonArray.optJSONObject(0).optString("account_type"));

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject obj = jsonArray.optJSONObject(i);

                                    MyBankModel model = new MyBankModel();
                                    model.setAccountId(obj.optString("account_id"));
                                    model.setAccountNumber(obj.optString("account_number"));
                                    model.setAccountHolderName(obj.optString("account_holder_name"));
                                    model.setAccountType(obj.optString("account_type"));
                                    model.setBankName(obj.optString("bank_name"));
                                    model.setBranchName(obj.optString("branch_name"));
                                    model.setIfscCode(obj.optString("ifsc_code"));
                                    model.setUsername(obj.optString("username"));
                                    model.setWalletServiceName(obj.optString("wallet_service_name"));

                                    myBankModels.add(model);
                                }

                                Log.i("myBankModels", "onResponse: " + myBankModels);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Returns before getResources, which throws while the fragment is
                        // detached.
                        if (!isAdded()) return;

                        try {
                            if (error.networkResponse != null) {
                                // The error body is decoded as UTF-8 and only its message field is
                                // logged. A body that is not JSON lands in the JSONException
                                // catch.
                                String responseBody = new String(error.networkResponse.data, "utf-8");
                                JSONObject jsonObject = new JSONObject(responseBody);
                                String errorMessage = jsonObject.getString("message");
                                Log.i("sdssffffff", "onErrorResponse: " + errorMessage);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (UnsupportedEncodingException errorr) {
                            errorr.printStackTrace();
                        }

                        Log.d("my_bank_account", "onErrorResponse: " + error.getMessage());
                        String errormsg;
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
                        // Shown when no answer came; an answer (no account is one) is only logged.
                        if (error.networkResponse == null) {
                            Toast.makeText(getContext(), errormsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getContext()));
                Log.i("referral", "getHeaders: " + params.keySet());
                return params;
            }
        };
        VolleySingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Shows the saved accounts in a dialog. The floating button only calls it when myBankModels
     * has at least one entry.
     */
    public void showDailog() {

        final AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
        // Inflated with a null parent because the dialog, not a container, hosts the view.
        View dialoglayout = getLayoutInflater().inflate(R.layout.bank_list_for_w, null);
        dialog.setView(dialoglayout);
        // A transparent window background means only the inflated layout's own background is
        // visible, not the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        final RecyclerView rv_bank_list = dialoglayout.findViewById(R.id.rv_bank_list);
        final TextView title = dialoglayout.findViewById(R.id.title);
        rv_bank_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv_bank_list.setNestedScrollingEnabled(false);

        // The adapter is given the dialog as well; select receives a dialog and closes it before
        // moving on.
        rv_bank_list.setAdapter(new ShowBankListAdapter(myBankModels, newwallet.this, dialog));

    }

    @Override
    public void select(String account_id, AlertDialog dialog) {
        dialog.dismiss();
        switchToFragment(new WithdrawScreenFragment(account_id));
    }
}
