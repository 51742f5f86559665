/*
 * Shows two forms, one for a UPI or Esewa address and one for bank details, above a list of the
 * user's saved accounts. The form buttons check their fields and call createAccount, which posts
 * the account to the server and, on success, asks for confirmation in a dialog; cancelling that
 * dialog calls delete for the account the server just created. getMyBankList fetches the accounts
 * and sets a new adapter on the RecyclerView. It runs when the view is created, after each delete
 * reply or error, and after the final OK of a save. All three requests carry a bearer token read
 * through Constants2 and go through the shared VolleySingleton queue, and the adapter calls back
 * into deleteBank, which routes to delete.
 */
package com.zalvarel.atmtpro.dashboard.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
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
import com.zalvarel.atmtpro.dashboard.fragment.adapter.MyBankAdapter;
import com.zalvarel.atmtpro.dashboard.fragment.model.MyBankModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the MyBankAction listener handed to each MyBankAdapter it builds, so a delete chosen
 * in a list row ends up in delete here.
 */
public class AddBankFragment extends Fragment implements MyBankAdapter.MyBankAction {
    /**
     * Only one of ll1 and ll2 is visible at a time; the click handlers on cl_w and cl_all swap
     * them, and line1 and line2 always take the opposite visibility to the panel they go with.
     */
    LinearLayout ll1, ll2;
    ConstraintLayout cl_all, cl_w;
    Button btn_upi, btn_bank;
    EditText et_upi, et_holder_name, et_bank_name, et_account_num, et_bank_branch, et_ifsc_code;
    View line1, line2;
    Vibrator vibe;
    RecyclerView rv_bank_list;
    TextView tv_no_data;
    /**
     * Filled by getMyBankList and handed to each new MyBankAdapter; it is cleared before each
     * fetch and again when a reply arrives.
     */
    List<MyBankModel> myBankModels = new ArrayList<>();
    MyBankAdapter myBankAdapter;
    /**
     * Set only by the one-argument constructor, which hides it; nothing else in this class reads
     * it.
     */
    ConstraintLayout cl;

    /**
     * Used when the framework recreates the fragment; cl stays null on this path.
     */
    public AddBankFragment() {
    }
    /**
     * Hides the given layout as soon as the fragment is built, before this fragment has any view
     * of its own.
     */
    public AddBankFragment(ConstraintLayout cl) {
        this.cl = cl;
        this.cl.setVisibility(View.GONE);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Wires up both forms before the fetch at the end, which needs rv_bank_list to have its
        // layout manager already.
        View view = inflater.inflate(R.layout.fragment_app_payment, container, false);

        ll1 = view.findViewById(R.id.ll1);
        ll2 = view.findViewById(R.id.ll2);
        cl_all = view.findViewById(R.id.cl_all);
        cl_w = view.findViewById(R.id.cl_w);
        btn_upi = view.findViewById(R.id.btn_upi);
        btn_bank = view.findViewById(R.id.btn_bank);
        et_upi = view.findViewById(R.id.et_upi);
        et_holder_name = view.findViewById(R.id.et_holder_name);
        et_bank_name = view.findViewById(R.id.et_bank_name);
        et_account_num = view.findViewById(R.id.et_account_num);
        et_bank_branch = view.findViewById(R.id.et_bank_branch);
        et_ifsc_code = view.findViewById(R.id.et_ifsc_code);
        line1 = view.findViewById(R.id.line1);
        line2 = view.findViewById(R.id.line2);
        rv_bank_list = view.findViewById(R.id.rv_bank_list);
        rv_bank_list = view.findViewById(R.id.rv_bank_list);
        rv_bank_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rv_bank_list.setNestedScrollingEnabled(false);

        // Gives a 100 ms buzz on each tab switch and in switchToFragment.
        vibe = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);

        // Starts in the same state a tap on cl_w gives: ll1 and line2 shown, ll2 and line1 hidden.
        ll1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.VISIBLE);

        cl_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibe.vibrate(100);
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
            }
        });
        // Mirror of the cl_w handler: shows ll2 and line1, hides ll1 and line2.
        cl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vibe.vibrate(100);
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }
        });

        btn_upi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For UPI the address is passed as both holder name and account number. Bank
                // name, branch and IFSC go as empty strings.
                if (!TextUtils.isEmpty(et_upi.getText().toString())) {
                    // Because getParams also copies holder_name into username, the address is sent
                    // as account_holder_name, username and account_number alike.
                    createAccount("upi", et_upi.getText().toString(), "", "", et_upi.getText().toString(), "");
                } else {
                    Toast.makeText(getContext(), "Please Enter UPI / Esewa Address", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branch is the one bank field not checked, so it may be sent empty;
                // whitespace-only text passes, since TextUtils.isEmpty only tests for zero length.
                if (!TextUtils.isEmpty(et_holder_name.getText().toString())
                        && !TextUtils.isEmpty(et_bank_name.getText().toString())
                        && !TextUtils.isEmpty(et_account_num.getText().toString())
                        && !TextUtils.isEmpty(et_ifsc_code.getText().toString())) {
                    // Sent with type "bank-transfer", in the same argument order as the UPI call,
                    // with the entered branch and IFSC filled in.
                    createAccount("bank-transfer", et_holder_name.getText().toString(), et_bank_name.getText().toString(), et_bank_branch.getText().toString(), et_account_num.getText().toString(), et_ifsc_code.getText().toString());
                } else {
                    Toast.makeText(getContext(), "Please Enter Bank Details Properly", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Loads the saved accounts each time the view is created.
        getMyBankList();
        return view;
    }

    /**
     * GETs Constants2.my_bank_account and, when the JSON has success "true", builds one
     * MyBankModel per entry of "data" and sets a fresh adapter. Any other reply, or a parse
     * failure, leaves the list empty because it was cleared first.
     */
    private void getMyBankList() {
        Log.i("my_bank_account", "my_bank_account: " + Constants2.my_bank_account);
        // Emptied before each load: the answer for no accounts is an error, which sets no list.
        myBankModels.clear();
        // Detaching the adapter blanks the list at once, so old rows are not shown while the
        // request is in flight.
        rv_bank_list.setAdapter(null);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constants2.my_bank_account, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("my_bank_account", "onResponse: " + response);
                // Each reply starts from an empty list, even if another fetch filled it after this
                // request was sent.
                myBankModels.clear();
                try {
                    JSONObject object = new JSONObject(response);
                    // optString gives "" for a missing key, so only "true" counts; a JSON boolean
                    // true also becomes the string "true" this way.
                    if (object.optString("success").equals("true")) {
                        JSONArray jsonArray = object.optJSONArray("data");
                        // If "data" is missing or not an array, jsonArray is null and the loop
                        // throws; the generic catch takes it and the list stays empty.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Keys absent from an entry become empty strings in the model through
                            // optString.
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
                        // A new adapter on each load, with this fragment as its MyBankAction
                        // callback.
                        rv_bank_list.setAdapter(new MyBankAdapter(myBankModels, AddBankFragment.this));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // The screen was left before the answer came: there is nothing to show it on.
                if (!isAdded()) return;
                // A server message is shown only when a response body exists; a timeout or no
                // connection has none and shows errormsg. A body that is not JSON or lacks
                // "message" is ignored.
                try {
                    // no response body when there is no connection
                    if (volleyError.networkResponse != null) {
                        // Volley keeps the raw body bytes; they are decoded as UTF-8 before
                        // parsing.
                        String responseBody = new String(volleyError.networkResponse.data, "utf-8");
                        JSONObject data = new JSONObject(responseBody);
                        Log.i("my_bank_account", "onErrorResponse: " + data);
                        String message = data.getString("message");
                        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                } catch (UnsupportedEncodingException errorr) {
                }
                String errormsg = null;
                String msg = volleyError.getMessage();
                Log.d("my_bank_account", "onErrorResponse: " + msg);
                // Maps the Volley error class to a string resource. Timeout, no connection, a
                // plain network error and any unlisted type all share NoConnectionError. In
                // Volley, NoConnectionError is a subclass of NetworkError, so the first branch
                // catches it before the NetworkError test.
                if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                } else if (volleyError instanceof AuthFailureError) {
                    errormsg = getResources().getString(R.string.AuthFailureError);
                } else if (volleyError instanceof ServerError) {
                    errormsg = getResources().getString(R.string.ServerError);
                } else if (volleyError instanceof NetworkError) {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                } else if (volleyError instanceof ParseError) {
                    errormsg = getResources().getString(R.string.ParseError);
                } else {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                }
                // Keeps it to one toast: when a body exists, the server message was shown above,
                // so errormsg is shown only when there is no response at all.
                if (volleyError.networkResponse == null) {
                    Toast.makeText(getContext(), errormsg, Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Built on each send, so the token is read when the request goes out; the log
                // prints only the header names.
                Map<String, String> params = new HashMap<>();

                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getContext()));

                Log.i("referral", "getHeaders: " + params.keySet());
                return params;
            }
        };
        // Volley delivers the reply on the main thread, where the listeners touch views.
        VolleySingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * POSTs account_id as a form field to Constants2.bank_account_delete behind a progress dialog.
     * The dialog is always dismissed. The list is reloaded after any reply, except when that reply
     * is not valid JSON, and after an error unless the fragment has left the screen.
     */
    public void delete(String account_id) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait..");
        // Not cancelable, so it stays up until a reply or an error dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.i("delete", "sendLoginApi: " + Constants2.bank_account_delete);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants2.bank_account_delete, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("delete", "onResponse: " + response);
                try {
                    progressDialog.dismiss();
                    JSONObject object = new JSONObject(response);
                    // The server message is shown only on success; any other parsed reply is
                    // silent but still leads to the reload below.
                    if (object.optString("success").equals("true")) {
                        Toast.makeText(getContext(), "" + object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                    getMyBankList();
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                } catch (Exception e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Dismissed before the isAdded check, so the dialog comes down even when the
                // screen has been left.
                progressDialog.dismiss();
                if (!isAdded()) return;
                String errormsg = null;
                String msg = volleyError.getMessage();
                Log.d("delete", "onErrorResponse: " + msg);
                if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                } else if (volleyError instanceof AuthFailureError) {
                    errormsg = getResources().getString(R.string.AuthFailureError);
                } else if (volleyError instanceof ServerError) {
                    errormsg = getResources().getString(R.string.ServerError);
                } else if (volleyError instanceof NetworkError) {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                } else if (volleyError instanceof ParseError) {
                    errormsg = getResources().getString(R.string.ParseError);
                } else {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                }
                Toast.makeText(getContext(), errormsg, Toast.LENGTH_SHORT).show();
                // Reloaded after a failed delete too, so the list shows what the server still
                // holds.
                getMyBankList();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getContext()));

                Log.i("delete", "getHeaders: " + params.keySet());
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> mapParams = new HashMap<>();

                mapParams.put("account_id", account_id);

                Log.i("delete", "getParams: " + mapParams);
                return mapParams;
            }
        };

        VolleySingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Sends all six values straight into the form in getParams, empty strings included, with
     * holder_name also used as username. The reply decides whether the confirmation dialogs below
     * appear.
     */
    public void createAccount(String type, String holder_name, String bank_name, String bank_branch, String account_num, String ifsc_code) {
        Log.i("createAccount", "sendLoginApi: " + Constants2.create_bank_account);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants2.create_bank_account, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("createAccount", "onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    // Any other reply shows nothing. If "data" is missing, the null access lands
                    // in the generic catch and no dialog opens.
                    if (object.optString("success").equals("true")) {
                        // These dialogs open only after the server has already returned success.
                        // The form is cleared and the list reloaded only when OK is tapped on the
                        // second dialog. Back or a tap outside the first deletes the new account.
                        String account_id = object.optJSONObject("data").optString("account_id");
                        new AlertDialog.Builder(getContext())
                                .setTitle("Are you sure?")
                                .setMessage("Do you want to save Bank details!")
                                .setPositiveButton("Yes, save it!", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // This second dialog has no cancel listener, so closing it
                                        // with back keeps the form filled and skips the reload.
                                        new AlertDialog.Builder(getContext())
                                                .setTitle("Success!")
                                                .setMessage("Details added successfully!")
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        et_holder_name.setText("");
                                                        et_bank_name.setText("");
                                                        et_bank_branch.setText("");
                                                        et_account_num.setText("");
                                                        et_ifsc_code.setText("");
                                                        et_upi.setText("");
                                                        getMyBankList();
                                                    }
                                                })
                                                .show();
                                    }
                                })
                                .setOnCancelListener(dialog -> delete(account_id)).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("TAG", "onResponse: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Unlike getMyBankList, any response body is ignored here and only the message for
                // the error class is shown.
                if (!isAdded()) return;
                String errormsg = null;
                String msg = volleyError.getMessage();
                Log.d("createAccount", "onErrorResponse: " + msg);
                if (volleyError instanceof TimeoutError || volleyError instanceof NoConnectionError) {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                } else if (volleyError instanceof AuthFailureError) {
                    errormsg = getResources().getString(R.string.AuthFailureError);
                } else if (volleyError instanceof ServerError) {
                    errormsg = getResources().getString(R.string.ServerError);
                } else if (volleyError instanceof NetworkError) {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                } else if (volleyError instanceof ParseError) {
                    errormsg = getResources().getString(R.string.ParseError);
                } else {
                    errormsg = getResources().getString(R.string.NoConnectionError);
                }
                Toast.makeText(getContext(), errormsg, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getContext()));

                Log.i("createAccount", "getHeaders: " + params.keySet());
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> mapParams = new HashMap<>();

                mapParams.put("account_type", type);
                mapParams.put("account_holder_name", holder_name);
                mapParams.put("username", holder_name);
                mapParams.put("bank_name", bank_name);
                mapParams.put("branch_name", bank_branch);
                mapParams.put("ifsc_code", ifsc_code);
                // A fixed literal, not taken from any input.
                mapParams.put("wallet_service_name", "wallet_service_name");
                mapParams.put("account_number", account_num);

                Log.i("createAccount", "getParams: " + mapParams);
                return mapParams;
            }
        };
        VolleySingleton.getInstance(getContext()).addToRequestQueue(stringRequest);
    }


    /**
     * Puts the given fragment in R.id.empty_frame of the host activity and adds the change to the
     * back stack, so back returns here. requireActivity throws if this fragment is not attached.
     */
    public void switchToFragment(Fragment fragment) {
        vibe.vibrate(100);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.empty_frame, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Forwards straight to delete, which shows the progress dialog and reloads the list
     * afterwards.
     */
    @Override
    public void deleteBank(String account_id) {
        delete(account_id);
    }
}
