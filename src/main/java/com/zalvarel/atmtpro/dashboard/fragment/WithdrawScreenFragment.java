/*
 * Shows a withdrawal form that loads the user's bank accounts into a list, checks the typed amount
 * against the stored "points" balance, and posts the withdrawal for the chosen account. The bank
 * field only shows or hides that list. account_id is the state that links the steps: the id
 * constructor or onBankSelect sets it, the button click checks it, and getParams reads it when the
 * request body is built. Both network calls send the stored token as a bearer header through
 * VolleySingleton's queue. After a successful withdrawal, pressing OK replaces this screen with
 * WalletsNConversionFragment.
 */
package com.zalvarel.atmtpro.dashboard.fragment;

import static com.zalvarel.atmtpro.dashboard.Constants2.getValuePreString;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zalvarel.atmtpro.dashboard.fragment.adapter.MyListInWithdrow;
import com.zalvarel.atmtpro.dashboard.fragment.model.MyBankModel;
import com.zalvarel.atmtpro.dashboard.fragment.wallets_conversion.WalletsNConversionFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements MyListInWithdrow.OnBankSelect so the adapter built in getMyBankList can report a
 * tapped row back through onBankSelect.
 */
public class WithdrawScreenFragment extends Fragment implements MyListInWithdrow.OnBankSelect{

    TextView sp_bank;
    EditText et_amount;
    TextView with_amount;
    RecyclerView rv_withdraw;
    /**
     * Parsed accounts in the order the server sends them, handed to the adapter; cleared and
     * refilled on each bank-list response.
     */
    List<MyBankModel> myBankModels =new ArrayList<>();
    /**
     * Bank names kept at the same index as the matching entry in myBankModels.
     */
    List<String> bank_name =new ArrayList<>();
    String[] stringArray;
    /**
     * Balance kept as text from the stored "points" value; each button click parses it again.
     */
    String balance_amt="";
    String account_id="";
    ImageView button;
    String id;
    /**
     * Leaves account_id empty, so the user must pick a bank row before the submit check passes.
     */
    public WithdrawScreenFragment(){}
    /**
     * Preselects an account: account_id starts as the given id, so a withdrawal can be sent
     * without touching the list.
     */
    public WithdrawScreenFragment(String id) {
        this.id = id;
        account_id = id;
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.zalvarel.atmtpro.R.layout.fragment_withdraw_screen, container, false);
        et_amount=view.findViewById(R.id.et_amount);
        with_amount = view.findViewById(R.id.textView2);
        sp_bank=view.findViewById(R.id.sp_bank);
        rv_withdraw=view.findViewById(R.id.rv_withdraw);

        // Read once per view creation; a later change to the stored points is not seen until the
        // view is built again.
        balance_amt=getValuePreString("points", getContext());
        with_amount.setText("Available to withdraw : "+getValuePreString("points", getContext())+" /-");

        // Checks run in a fixed order: empty text, then a parseable amount above zero, then enough
        // balance, then a chosen account; only when all pass is withdrawSubmit called.
        view.findViewById(R.id.button).setOnClickListener(v -> {
            Log.d("TAG", "onClick: Button Click");
            String amountText = et_amount.getText().toString();
            Log.d("TAG", "onCreateView: amount"+amountText);
            Log.d("TAG", "onCreateView: balance amount"+balance_amt);
            if (!TextUtils.isEmpty(amountText)) {
                try {
                    double amount = Double.parseDouble(amountText);

                    if (amount <= 0) {
                        Toast.makeText(getContext(), "Invalid amount", Toast.LENGTH_SHORT).show();
                    } else if (Double.parseDouble(balance_amt)<amount) {
                        Log.d("TAG", "balance_amt: "+balance_amt);
                        Toast.makeText(getContext(), "Fund not sufficient", Toast.LENGTH_SHORT).show();
                    } else {
                        // account_id is the account chosen in the wallet's dialog or, later, a
                        // row picked from the list; it stays empty until one is chosen.
                        if (account_id.isEmpty()) {
                            Toast.makeText(getContext(), "Please select bank option", Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("TAG", "onClick: Withdraw Submit");
                            withdrawSubmit();
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace(); // Handle the NumberFormatException if thrown
                    Toast.makeText(getContext(), "Invalid amount", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(), "Please enter an amount to withdraw", Toast.LENGTH_SHORT).show();
            }
        });

        // The fetch only queues a request; its response arrives later, after the layout manager
        // below is set.
        getMyBankList();
        rv_withdraw.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv_withdraw.setNestedScrollingEnabled(false);

        // Each tap flips the account list between shown and gone; picking a row also hides it
        // through onBankSelect.
        sp_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rv_withdraw.getVisibility()==View.VISIBLE){
                    rv_withdraw.setVisibility(View.GONE);
                }else {
                    rv_withdraw.setVisibility(View.VISIBLE);
                }

            }
        });
        return view;
    }
    /**
     * Replaces whatever is in the activity's empty_frame container; the hosting activity must hold
     * a view with that id.
     */
    public void switchToFragment(Fragment fragment) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(com.zalvarel.atmtpro.R.id.empty_frame, fragment);
        transaction.commit();
    }
    /**
     * Sends the withdrawal for account_id and the amount field; a non-cancelable progress dialog
     * blocks input until one of the two listeners dismisses it.
     */
    public void withdrawSubmit() {

        Log.i("withdraw_sumbit", "getAccountList: " + Constants2.withdraw_sumbit);
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // POST, so Volley sends the map from getParams as a form body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants2.withdraw_sumbit,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("withdraw_sumbit", "onResponse: " + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only a "success" value that reads as "true" shows the dialog. Any
                            // other value, or a missing key, shows the server's message instead.
                            if (object.optString("success").equals("true")) {
                                new AlertDialog.Builder(getContext())
                                        .setTitle("Success!")
                                        .setMessage("You Withdraw request send successfully")

                                        // Specifying a listener allows you to take an action before dismissing the dialog.
                                        // The dialog is automatically dismissed when a dialog button is clicked.
                                        .setPositiveButton("Ok", (dialog, which) -> {
                                            Toast.makeText(getContext(), "You Withdraw request send successfully", Toast.LENGTH_SHORT).show();
                                            switchToFragment(new WalletsNConversionFragment());
                                            }
                                        )
                                        .show();


                            } else {
                                // A missing "message" key gives an empty string from optString, so
                                // the toast is blank.
                                Toast.makeText(getContext(), object.optString("message"), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), R.string.ParseError, Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // The screen was left before the answer came: there is nothing to show it on.
                if (!isAdded()) return;
                Log.d("withdraw_sumbit", "onErrorResponse: " + error.getMessage());
                String errormsg = null;
                // Volley's NoConnectionError is a subclass of NetworkError, so it is tested first;
                // both map to the same message, as does any error type not listed.
                if ((error instanceof TimeoutError) || (error instanceof NoConnectionError)) {
                    errormsg = getResources().getString(com.zalvarel.atmtpro.R.string.NoConnectionError);
                } else if (error instanceof AuthFailureError) {
                    errormsg = getResources().getString(com.zalvarel.atmtpro.R.string.AuthFailureError);
                } else if (error instanceof ServerError) {
                    errormsg = getResources().getString(com.zalvarel.atmtpro.R.string.ServerError);
                } else if (error instanceof NetworkError) {
                    errormsg = getResources().getString(com.zalvarel.atmtpro.R.string.NoConnectionError);
                } else if (error instanceof ParseError) {
                    errormsg = getResources().getString(com.zalvarel.atmtpro.R.string.ParseError);
                } else {
                    errormsg = getResources().getString(com.zalvarel.atmtpro.R.string.NoConnectionError);
                }
                Toast.makeText(getContext(), errormsg, Toast.LENGTH_SHORT).show();

            }
        })
        {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + getValuePreString("token", getContext()));

                return params;


            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> mapParams = new HashMap<>();

                mapParams.put("account_id", account_id);
                // Sent exactly as typed; for example "250.50" goes out as "250.50", not as a
                // parsed double.
                mapParams.put("amount", et_amount.getText().toString());

                Log.i("withdraw_sumbit", "getParams: " + mapParams);
                return mapParams;
            }

        };
        // The app's one request queue sends it.
        VolleySingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }


    /**
     * Fetches the user's bank accounts with a GET and fills the list used to pick account_id.
     */
    private void getMyBankList() {

        Log.i("my_bank_account", "my_bank_account: " + Constants2.my_bank_account);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constants2.my_bank_account,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("my_bank_account", "onResponse: " + response);

                        // Clearing first means a repeated response replaces the rows instead of
                        // appending duplicates.
                        myBankModels.clear();
                        bank_name.clear();
                        try {
                            JSONObject object = new JSONObject(response);
                            // A response without a "true" success leaves both lists empty and
                            // keeps any adapter set earlier.
                            if (object.optString("success").equals("true")) {
                                JSONArray jsonArray = object.optJSONArray("data");
                                // Logs the first entry's account_type.
                                Log.i("my_bank_account", "onResponse: " + jsonArray.optJSONObject(0).optString("account_type"));

                                // Each array entry becomes one MyBankModel; optString gives an
                                // empty string for any key the entry lacks.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.optJSONObject(i);
                                    MyBankModel myBankModel = new MyBankModel();
                                    myBankModel.setAccountId(obj.optString("account_id"));
                                    myBankModel.setAccountNumber(obj.optString("account_number"));
                                    myBankModel.setAccountHolderName(obj.optString("account_holder_name"));
                                    myBankModel.setAccountType(obj.optString("account_type"));
                                    myBankModel.setBankName(obj.optString("bank_name"));
                                    myBankModel.setBranchName(obj.optString("branch_name"));
                                    myBankModel.setIfscCode(obj.optString("ifsc_code"));
                                    myBankModel.setUsername(obj.optString("username"));
                                    myBankModel.setWalletServiceName(obj.optString("wallet_service_name"));
                                    myBankModels.add(myBankModel);
                                    bank_name.add(obj.optString("bank_name"));
                                    stringArray = bank_name.toArray(new String[i]);

                                }
                                // A new adapter is set on every successful response, with this
                                // fragment as the row-select callback.
                                rv_withdraw.setAdapter(new MyListInWithdrow(myBankModels, WithdrawScreenFragment.this));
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
                // Stops before getResources and getActivity, which need the fragment to still be
                // attached.
                if (!isAdded()) return;
                Log.d("my_bank_account", "onErrorResponse: " + error.getMessage());
                String errormsg = null;
                if ((error instanceof TimeoutError) || (error instanceof NoConnectionError)) {
                    errormsg = getResources().getString(com.zalvarel.atmtpro.R.string.NoConnectionError);
                } else if (error instanceof AuthFailureError) {
                    errormsg = getResources().getString(com.zalvarel.atmtpro.R.string.AuthFailureError);
                } else if (error instanceof ServerError) {
                    errormsg = getResources().getString(com.zalvarel.atmtpro.R.string.ServerError);
                } else if (error instanceof NetworkError) {
                    errormsg = getResources().getString(com.zalvarel.atmtpro.R.string.NoConnectionError);
                } else if (error instanceof ParseError) {
                    errormsg = getResources().getString(com.zalvarel.atmtpro.R.string.ParseError);
                } else {
                    errormsg = getResources().getString(com.zalvarel.atmtpro.R.string.NoConnectionError);
                }
                // Uses the application context, so the toast does not depend on this fragment's
                // context.
                Toast.makeText(getActivity().getApplicationContext(), errormsg, Toast.LENGTH_SHORT).show();
            }
        }) {
            // Same headers as the withdrawal request: JSON accept and the stored token as bearer.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + getValuePreString("token", getContext()));
                return params;

            }
        };
        VolleySingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    @Override
    public void onBankSelect(MyBankModel myBankModel) {
        account_id=myBankModel.getAccountId();
        sp_bank.setText(myBankModel.getAccountNumber());
        rv_withdraw.setVisibility(View.GONE);
    }
}
