/*
 * Shows the user's wallet: a balance read from stored preferences, plus two tabs that list
 * referral records and withdraw requests fetched from the server with the stored bearer token.
 * Both lists are requested when the view is built, while the bank accounts are requested again on
 * every resume. Each response fills a list kept in a field, and the tab clicks and the floating
 * button read those lists later. The floating button checks the balance, then either opens
 * AddBankActivity when no bank account is loaded or shows a dialog of accounts. Picking an account
 * calls back into select, which opens WithdrawScreenFragment, and the withdraw adapter calls back
 * into deleteWithdraw, which reloads the withdraw list on success.
 */
package com.zalvarel.atmtpro.dashboard.fragment.wallets;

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
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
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

/**
 * Acts as the callback target for both adapters: WithdrawListAdapter reaches deleteWithdraw, and
 * ShowBankListAdapter reaches select.
 */
public class    WalletFragment extends Fragment implements WithdrawListAdapter.WithdrawInterface, ShowBankListAdapter.MyBankAction {
    /**
     * cl_all and cl_w are the tabs the user taps; cl is only the layout handed to the one-argument
     * constructor.
     */
    ConstraintLayout cl_all, cl_w, cl_r, cl;
    FloatingActionButton floating;
    /**
     * line1 and line2 mark which tab is selected, and the click handlers show one of them and hide
     * the others.
     */
    View line1, line2, line3;
    TextView title, tv_amount, no_data_text;
    CardView cv_rv;
    RecyclerView rv, rv_withdraw;
    Vibrator vibe;
    /**
     * Filled by getMyBankList on each resume and read by the floating button; it stays empty until
     * the first response arrives or when that response fails.
     */
    List<MyBankModel> myBankModels = new ArrayList<>();
    /**
     * Balance text as stored; an empty value or the literal text "null" counts as no balance.
     */
    String points = "";
    /**
     * The same list objects are cleared and refilled on each load, and the adapters are built on
     * them, so the tab clicks and the adapters see the latest response.
     */
    List<ReferralRecord> referralRecords = new ArrayList<>();
    List<WithdrawList> withdrawLists = new ArrayList<>();

    /**
     * Hides the given layout as soon as the fragment is created and keeps a reference to it.
     */
    public WalletFragment(ConstraintLayout cl) {
        this.cl = cl;
        cl.setVisibility(View.GONE);

    }

    /**
     * Android needs a public no-argument constructor to recreate a fragment; a fragment made this
     * way has no cl and hides nothing.
     */
    public WalletFragment() {
    }

    /**
     * Binds the views, shows the stored balance, starts both list requests and sets the referral
     * tab as the first one shown. The requests answer later, so the lists are still empty when
     * this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wallets, container, false);
        floating = view.findViewById(R.id.floating);
        title = view.findViewById(R.id.title);
        no_data_text = view.findViewById(R.id.no_data_text);
        cl_all = view.findViewById(R.id.cl_all);
        cl_w = view.findViewById(R.id.cl_w);
        cl_r = view.findViewById(R.id.cl_r);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        line3 = view.findViewById(R.id.line3);
        tv_amount = view.findViewById(R.id.tv_amount);
        cv_rv = view.findViewById(R.id.cv_rv);
        // The fragment is attached while its view is being created, so getContext is available
        // here.
        vibe = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        cv_rv.setVisibility(View.VISIBLE);
        rv = view.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setNestedScrollingEnabled(false);
        rv_withdraw = view.findViewById(R.id.rv_withdraw);
        rv_withdraw.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        line3.setVisibility(View.GONE);
        // For example, a stored "250" is shown as "250 /-", and an empty value or "null" is shown
        // as "0.00 /-".
        points = Constants2.getValuePreString("points", getContext());
        if (!points.isEmpty() && !points.equals("null") && points != null) {
            tv_amount.setText(points + " /-");
        } else {
            tv_amount.setText("0.00 /-");

        }

        // These requests run asynchronously and fill referralRecords and withdrawLists when they
        // answer, so the visibility set below is only the starting state.
        getReferralList();
        getWithdrawList();
        title.setText("All Referral");
        rv.setVisibility(View.VISIBLE);
        rv_withdraw.setVisibility(View.GONE);

        cl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A 100 ms vibration as touch feedback, used by every tap handler here.
                vibe.vibrate(100);
                rv.setVisibility(View.VISIBLE);
                rv_withdraw.setVisibility(View.GONE);
                cv_rv.setVisibility(View.VISIBLE);
                // The choice rests on the list as it is at tap time, so a tap made before the
                // response arrives shows the no-data text.
                if (referralRecords != null && !referralRecords.isEmpty()) {
                    title.setText("All Referral");
                    no_data_text.setVisibility(View.GONE);
                    cv_rv.setVisibility(View.VISIBLE);
                } else
                {
                    cv_rv.setVisibility(View.GONE);
                    no_data_text.setVisibility(View.VISIBLE);
                }
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
                line3.setVisibility(View.GONE);
            }
        });
        cl_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibe.vibrate(100);
                rv.setVisibility(View.GONE);
                rv_withdraw.setVisibility(View.VISIBLE);
                cv_rv.setVisibility(View.VISIBLE);
                // Same switch as the referral tab, but it shows rv_withdraw and rests on
                // withdrawLists.
                if (withdrawLists != null && !withdrawLists.isEmpty()) {
                    title.setText("All Withdraw");
                    no_data_text.setVisibility(View.GONE);
                    cv_rv.setVisibility(View.VISIBLE);
                } else {
                    cv_rv.setVisibility(View.GONE);
                    no_data_text.setVisibility(View.VISIBLE);

                }

                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.GONE);
            }
        });


        floating.setOnClickListener(view1 -> {
            vibe.vibrate(100);
            Log.d("TAG", "onClick: point " + points);
            // A missing balance stops the flow with a toast before any bank check.
            if (points == null || points.equals("null") || points.isEmpty()) {
                Toast.makeText(getContext(), "Wallet amount is insufficient", Toast.LENGTH_SHORT).show();
            } else {
                try {
                    // The parsed value is discarded; this only rejects text that is not a number,
                    // so "12.5" passes and "abc" shows the invalid-amount toast.
                    Double.parseDouble(points);
                } catch (NumberFormatException e) {
                    Toast.makeText(getContext(), "Invalid wallet amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no loaded bank account, the user is sent to add one; otherwise they choose
                // from the loaded accounts.
                if (myBankModels.isEmpty()) {
                    startActivity(new Intent(getActivity(), AddBankActivity.class));
                }else
                {
                    showDailog();
                }

            }

        });
        return view;
    }

    /**
     * Reloads the bank accounts each time the fragment resumes, so an account added in
     * AddBankActivity is in myBankModels when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        getMyBankList();
    }

    /**
     * Loads withdraw requests into rv_withdraw, through the app's one request queue.
     */
    private void getWithdrawList() {

        // Expects a body shaped as {"success": true, "data": {"data": [ ... ]}}; optString turns a
        // JSON boolean true into "true", so either form passes the check.
        Log.i("referral", "getAccountList: " + Constants2.withdraw_list);
        StringRequest sr = new StringRequest(Request.Method.GET, Constants2.withdraw_list, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("referral", "onResponse: " + response);

                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optString("success").equals("true")) {
                        JSONObject data_json = object.getJSONObject("data");
                        if (data_json != null) {
                            // getJSONArray throws when the inner array is missing, and the catch
                            // below then leaves withdrawLists as it was.
                            JSONArray data_array = data_json.getJSONArray("data");
                            if (data_array != null && !data_array.toString().isEmpty()) {
                                // Clearing before refilling means a reload after a delete replaces
                                // the rows instead of adding duplicates.
                                withdrawLists.clear();
                                for (int i = 0; i < data_array.length(); i++) {
                                    JSONObject obj = data_array.optJSONObject(i);
                                    WithdrawList withdrawList = new WithdrawList();
                                    withdrawList.setStatus(obj.optString("status"));
                                    withdrawList.setAccount(obj.optString("account"));
                                    withdrawList.setWithdrawRequestId(obj.optString("withdraw_request_id"));
                                    withdrawList.setAmount(obj.optString("amount"));
                                    withdrawList.setPaymentDetails(obj.optString("payment_details"));
                                    withdrawList.setRejectionReason(obj.optString("rejection_reason"));
                                    withdrawLists.add(withdrawList);
                                }

                                // Passing this fragment as the WithdrawInterface is what routes a
                                // row's delete action to deleteWithdraw.
                                rv_withdraw.setAdapter(new WithdrawListAdapter(withdrawLists, WalletFragment.this));
                            }
                        }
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
                // The screen was left before the answer came: there is nothing to show it on.
                if (!isAdded()) return;
                Log.d("referral", "onErrorResponse: " + error.getMessage());
                String errormsg = "";
                // In Volley, NoConnectionError is a subclass of NetworkError, and both map to the
                // same message, so their order in this chain does not change the text shown.
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    // This runs on the main thread after the response, and getResources needs the
                    // fragment still attached to its activity, as checked above.
                    errormsg = getResources().getString(R.string.NoConnectionError); //Time out or no connection error
                } else if (error instanceof AuthFailureError) {
                    errormsg = getResources().getString(R.string.AuthFailureError); //Authentication error
                } else if (error instanceof ServerError) {
                    errormsg = getResources().getString(R.string.ServerError); //Error indicating that there was a server error
                } else if (error instanceof NetworkError) {
                    errormsg = getResources().getString(R.string.NoConnectionError); //Error indicating that there was a network error
                } else if (error instanceof ParseError) {
                    errormsg = getResources().getString(R.string.ParseError); //Indicates that the server response could not be parsed
                } else {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                }
                Toast.makeText(getContext(), "" + errormsg, Toast.LENGTH_SHORT).show();
            }
        }) {

            // Volley asks for headers when it sends the request, so the token is read from
            // preferences at send time, not when the request is built.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer "+ Constants2.getValuePreString("token",getActivity()));
                // Only the header names are logged, not the token value.
                Log.i("referral", "getHeaders: " + params.keySet());
                return params;
            }
        };
        // Queuing here returns at once; the listeners above run later on the main thread.
        VolleySingleton.getInstance(getContext()).addToRequestQueue(sr);
    }

    /**
     * Loads referral records into rv; unlike the withdraw list, it also handles an empty or
     * unsuccessful answer by switching to the referral tab and showing the no-data text.
     */
    private void getReferralList() {

        Log.i("referral", "getAccountList: " + Constants2.referal);
        StringRequest sr = new StringRequest(Request.Method.GET, Constants2.referal, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("referral", "onResponse: " + response);
                // Cleared before parsing, so an unsuccessful or unparsable answer leaves the list
                // empty, and a later tap on the referral tab shows the no-data text.
                referralRecords.clear();
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optString("success").equals("true")) {
                        JSONObject data_json = object.getJSONObject("data");
                        if (data_json != null) {
                            JSONArray data_array = data_json.getJSONArray("data");
                            // An empty array, serialized as "[]", goes to the else branch instead
                            // of building an adapter with no rows.
                            if (data_array != null && !data_array.toString().isEmpty() && !data_array.toString().equals("[]")) {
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
                                // The list was just cleared and nothing was added on this path, so
                                // this block ends by hiding the card and showing the no-data text,
                                // and it switches the screen to the referral tab whichever tab was
                                // open.
                                rv.setVisibility(View.VISIBLE);
                                rv_withdraw.setVisibility(View.GONE);
                                cv_rv.setVisibility(View.VISIBLE);
                                    if (!referralRecords.isEmpty()) {
                                        title.setText("All Referral");
                                        no_data_text.setVisibility(View.GONE);
                                        cv_rv.setVisibility(View.VISIBLE);
                                    } else {
                                        cv_rv.setVisibility(View.GONE);
                                        no_data_text.setVisibility(View.VISIBLE);

                                    }
                            }
                        }
                    } else {
                        // Same handling when the server reports that the call did not succeed.
                        rv.setVisibility(View.VISIBLE);
                        rv_withdraw.setVisibility(View.GONE);
                        cv_rv.setVisibility(View.VISIBLE);
                        if (!referralRecords.isEmpty()) {
                            title.setText("All Referral");
                            no_data_text.setVisibility(View.GONE);
                            cv_rv.setVisibility(View.VISIBLE);
                        } else {
                            cv_rv.setVisibility(View.GONE);
                            no_data_text.setVisibility(View.VISIBLE);

                        }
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
                if (!isAdded()) return;
                Log.d("referral", "onErrorResponse: " + error.getMessage());
                String errormsg = "";
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    errormsg = getResources().getString(R.string.NoConnectionError); //Time out or no connection error
                } else if (error instanceof AuthFailureError) {
                    errormsg = getResources().getString(R.string.AuthFailureError); //Authentication error
                } else if (error instanceof ServerError) {
                    errormsg = getResources().getString(R.string.ServerError); //Error indicating that there was a server error
                } else if (error instanceof NetworkError) {
                    errormsg = getResources().getString(R.string.NoConnectionError); //Error indicating that there was a network error
                } else if (error instanceof ParseError) {
                    errormsg = getResources().getString(R.string.ParseError); //Indicates that the server response could not be parsed
                } else {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                }
                Toast.makeText(getContext(), "" + errormsg, Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer "+Constants2.getValuePreString("token",getActivity()));
                Log.i("referral", "getHeaders: " + params.keySet());
                return params;
            }
        };
        VolleySingleton.getInstance(getContext()).addToRequestQueue(sr);
    }

    /**
     * Called by WithdrawListAdapter with the request id of the row to remove; it POSTs that id
     * and, when the server answers with success, reloads the withdraw list.
     */
    @Override
    public void deleteWithdraw(String id) {

        ProgressDialog progressDialog = new ProgressDialog(getContext());
        try {
            progressDialog.setMessage("Please Wait..");
            // Not cancelable, so the user cannot touch the list while the delete is in flight;
            // each listener below dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();

            Log.i("deleteWithdraw", "getAccountList: " + Constants2.delete_withdraw);
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringRequest sr = new StringRequest(Request.Method.POST, Constants2.delete_withdraw, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("deleteWithdraw", "onResponse: " + response);
                try {
                    // Dismissal comes first and is guarded on its own, so a failure here does not
                    // stop the JSON handling below.
                    progressDialog.dismiss();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optString("success").equals("true")) {
                        // The server's "data" text is shown as the confirmation; when success is
                        // not true, nothing is shown and the list is not reloaded.
                        Toast.makeText(getContext(), "" + object.optString("data"), Toast.LENGTH_SHORT).show();
                        getWithdrawList();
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
                // The dialog is dismissed before the isAdded check, so it is closed even when the
                // fragment has left the screen.
                try {
                    progressDialog.dismiss();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                if (!isAdded()) return;
                Log.d("deleteWithdraw", "onErrorResponse: " + error.getMessage());
                String errormsg = "";
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    errormsg = getResources().getString(R.string.NoConnectionError); //Time out or no connection error
                } else if (error instanceof AuthFailureError) {
                    errormsg = getResources().getString(R.string.AuthFailureError); //Authentication error
                } else if (error instanceof ServerError) {
                    errormsg = getResources().getString(R.string.ServerError); //Error indicating that there was a server error
                } else if (error instanceof NetworkError) {
                    errormsg = getResources().getString(R.string.NoConnectionError); //Error indicating that there was a network error
                } else if (error instanceof ParseError) {
                    errormsg = getResources().getString(R.string.ParseError); //Indicates that the server response could not be parsed
                } else {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                }
                Toast.makeText(getContext(), "" + errormsg, Toast.LENGTH_SHORT).show();

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer "+ Constants2.getValuePreString("token",getActivity()));
                Log.i("referral", "getHeaders: " + params.keySet());
                return params;
            }

            // Volley sends these params as a form-encoded POST body, carrying the id of the
            // request to delete.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> mapParams = new HashMap<String, String>();
                mapParams.put("withdraw_request_id", id);
                Log.i("deleteWithdraw", "getParams: " + mapParams);
                return mapParams;
            }
        };
        VolleySingleton.getInstance(getContext()).addToRequestQueue(sr);
    }


    /**
     * Replaces whatever is shown in the host activity's empty_frame container and adds the change
     * to the back stack, so Back returns to this wallet screen.
     */
    public void switchToFragment(Fragment fragment) {
        vibe.vibrate(100);
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.empty_frame, fragment).addToBackStack(null).commit();
    }

    /**
     * Unlike the two list loaders, it reads the accounts from an array placed directly under
     * "data", with no inner "data" object.
     */
    private void getMyBankList() {

        Log.i("my_bank_account", "my_bank_account: " + Constants2.my_bank_account);
        StringRequest sr = new StringRequest(Request.Method.GET, Constants2.my_bank_account, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("my_bank_account", "onResponse: " + response);
                // Cleared before parsing, so a failed or unsuccessful answer leaves no accounts,
                // and the floating button then opens AddBankActivity.
                myBankModels.clear();

                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optString("success").equals("true")) {
                        JSONArray jsonArray = object.optJSONArray("data");
                        Log.i("my_bank_account", "onResponse: " + jsonArray.optJSONObject(0).optString("account_type"));
                        // Each account keeps every field as text; a missing key becomes an empty
                        // string through optString.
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
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!isAdded()) return;
                // When the server sent a body, its "message" field is decoded as UTF-8 JSON and
                // only logged; a body that is not JSON is ignored.
                if (error.networkResponse != null) {
                    String result = null;
                    try {
                        result = new String(error.networkResponse.data, "utf-8");
                        JSONObject response = new JSONObject(result);
                        String message = response.getString("message");
                        Log.i("sdssffffff", "onErrorResponse: " + message);
                    } catch (JSONException e) {
                    } catch (UnsupportedEncodingException error1) {
                    }
                }

                Log.d("my_bank_account", "onErrorResponse: " + error.getMessage());
                String errormsg = "";
                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                    errormsg = getResources().getString(R.string.NoConnectionError); //Time out or no connection error
                } else if (error instanceof AuthFailureError) {
                    errormsg = getResources().getString(R.string.AuthFailureError); //Authentication error
                } else if (error instanceof ServerError) {
                    // server errors get no message here
                } else if (error instanceof NetworkError) {
                    errormsg = getResources().getString(R.string.NoConnectionError); //Error indicating that there was a network error
                } else if (error instanceof ParseError) {
                    errormsg = getResources().getString(R.string.ParseError); //Indicates that the server response could not be parsed
                } else {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer "+Constants2.getValuePreString("token",getActivity()));
                Log.i("referral", "getHeaders: " + params.keySet());
                return params;
            }
        };
        VolleySingleton.getInstance(getContext()).addToRequestQueue(sr);
    }

    /**
     * Lists the loaded bank accounts in a dialog; the adapter gets both this fragment and the
     * dialog, so a chosen row can close the dialog and start the withdrawal.
     */
    public void showDailog() {

        AlertDialog show_alert = new AlertDialog.Builder(getContext()).create();
        View dialoglayout = getLayoutInflater().inflate(R.layout.bank_list_for_w, null);
        show_alert.setView(dialoglayout);
        // A transparent window background lets the inflated layout's own background show at the
        // dialog edges.
        show_alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        show_alert.show();

        RecyclerView rv_bank_list = dialoglayout.findViewById(R.id.rv_bank_list);
        // This local title is the dialog's own view, not the fragment's title field.
        TextView title = dialoglayout.findViewById(R.id.title);
        rv_bank_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv_bank_list.setNestedScrollingEnabled(false);
        // The adapter is built on myBankModels as it stands when the dialog opens.
        rv_bank_list.setAdapter(new ShowBankListAdapter(myBankModels, this, show_alert));

    }

    /**
     * Called by ShowBankListAdapter when an account row is chosen; it closes the dialog, then
     * opens the withdraw screen for that account id through switchToFragment.
     */
    @Override
    public void select(String account_id, AlertDialog dialog) {
        dialog.dismiss();
        switchToFragment(new WithdrawScreenFragment(account_id));

    }
}
