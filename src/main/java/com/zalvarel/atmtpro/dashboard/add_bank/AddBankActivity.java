/*
 * Lets the user register a payout account, either a single payment address or full bank details,
 * and lists the accounts the server already holds. `onCreate` wires two header views that switch
 * between the two forms, then starts the first list load. `createAccount` posts the form and asks
 * for confirmation. It then either reloads the list or removes the new account through `delete`,
 * which reloads the list in turn. Every request carries a bearer token read from stored
 * preferences and goes through the shared Volley queue. `myBankModels` is refilled by each load
 * and handed to `MyBankAdapter`, whose delete action comes back through `deleteBank`.
 */
package com.zalvarel.atmtpro.dashboard.add_bank;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements `MyBankAdapter.MyBankAction` so that list rows can route a delete request back to
 * this screen.
 */
public class AddBankActivity extends AppCompatActivity implements MyBankAdapter.MyBankAction {
    RecyclerView rv_bank_list;
    LinearLayout ll1, ll2;
    LinearLayoutCompat ll_rv;
    EditText et_holder_name, et_bank_name, et_account_num, et_bank_branch, et_ifsc_code;
    EditText et_upi;
    ConstraintLayout cl_all, cl_w;
    /**
     * One list instance is reused across loads. Each new `MyBankAdapter` wraps this same list.
     */
    List<MyBankModel> myBankModels = new ArrayList<>();
    Vibrator vibe;
    Button btn_upi, btn_bank;
    View line1, line2;
    TextView tv_no_data, upi;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_bank_menu, menu);
        // Returning true is what makes the inflated menu appear.
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll_rv = findViewById(R.id.ll_rv);
        cl_all = findViewById(R.id.cl_all);
        cl_w = findViewById(R.id.cl_w);
        btn_upi = findViewById(R.id.btn_upi);
        btn_bank = findViewById(R.id.btn_bank);
        et_upi = findViewById(R.id.et_upi);
        et_holder_name = findViewById(R.id.et_holder_name);
        et_bank_name = findViewById(R.id.et_bank_name);
        et_account_num = findViewById(R.id.et_account_num);
        et_bank_branch = findViewById(R.id.et_bank_branch);
        et_ifsc_code = findViewById(R.id.et_ifsc_code);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        tv_no_data = findViewById(R.id.tv_no_data);
        upi = findViewById(R.id.upi);
        rv_bank_list = findViewById(R.id.rv_bank_list);
        // A vertical list. Turning off nested scrolling lets the enclosing layout scroll the rows
        // together with the forms.
        rv_bank_list.setLayoutManager(new LinearLayoutManager(AddBankActivity.this, LinearLayoutManager.VERTICAL, false));
        rv_bank_list.setNestedScrollingEnabled(false);

        vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The label defaults to "payment app" and is replaced for two prefix values only. For
        // example, a prefix of "977" gives the heading "Add eSewa".
        String paymentApp = "payment app";

        if (Constants2.MOBILE_PREFIX.equals("91")) {
            paymentApp = "UPI";
        } else if (Constants2.MOBILE_PREFIX.equals("977")) {
            paymentApp = "eSewa";
        }

        upi.setText("Add " + paymentApp);
        // Initial state: the address form `ll1` is shown, the bank form `ll2` is hidden, `line2`
        // is visible and `line1` is hidden. The account list stays hidden until the menu item or a
        // confirmed save reveals it.
        ll1.setVisibility(View.VISIBLE);
        ll2.setVisibility(View.GONE);
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.VISIBLE);
        ll_rv.setVisibility(View.GONE);

        // Returns to the initial address-form state, with a 50 ms vibration as feedback.
        cl_w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibe.vibrate(50);
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
            }
        });

        // Shows the bank form instead, the mirror image of the `cl_w` handler, including which of
        // the two lines is visible.
        cl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vibe.vibrate(50);
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.GONE);
            }
        });

        btn_upi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(et_upi.getText().toString())) {
                    // The single address fills both the holder-name slot and the account-number
                    // slot. Bank name, branch and IFSC go as empty strings, with the account type
                    // "upi".
                    createAccount("upi", et_upi.getText().toString(), "", "", et_upi.getText().toString(), "");
                } else {
                    Toast.makeText(AddBankActivity.this, "Please Enter UPI / Esewa Address", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btn_bank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holder name, bank name, account number and IFSC must all be non-empty. The
                // branch is optional and is sent even when empty. `isEmpty` only checks length, so
                // a field holding just a space counts as filled.
                if (!TextUtils.isEmpty(et_holder_name.getText().toString()) && !TextUtils.isEmpty(et_bank_name.getText().toString()) && !TextUtils.isEmpty(et_account_num.getText().toString()) && !TextUtils.isEmpty(et_ifsc_code.getText().toString())) {
                    // The arguments follow `createAccount`'s order: holder, bank, branch, account
                    // number, IFSC.
                    createAccount("bank-transfer", et_holder_name.getText().toString(), et_bank_name.getText().toString(), et_bank_branch.getText().toString(), et_account_num.getText().toString(), et_ifsc_code.getText().toString());
                } else {
                    Toast.makeText(AddBankActivity.this, "Please Enter Bank Details Properly", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The list starts loading right away, even though `ll_rv` stays hidden until the user asks
        // for it.
        getMyBankList();
    }

    /**
     * Fetches the user's accounts with a GET request. A success reply rebuilds `myBankModels` and
     * attaches a fresh adapter. Any Volley error shows the empty-state text instead. A reply whose
     * success flag is not "true" leaves the list empty and shows no message.
     */
    private void getMyBankList() {
        tv_no_data.setVisibility(View.GONE);

        Log.i("my_bank_account", "my_bank_account: " + Constants2.my_bank_account);
        try {
            // Detaching the adapter before clearing means the RecyclerView never draws from a list
            // that shrank without a notify call. The old rows disappear while the request runs.
            myBankModels.clear();
            rv_bank_list.setAdapter(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constants2.my_bank_account, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("my_bank_account", "onResponse: " + response);
                // The list is cleared again on arrival. If two loads overlap, the last response
                // replaces the rows instead of adding a second copy of them.
                myBankModels.clear();
                try {
                    JSONObject object = new JSONObject(response);
                    // The flag is compared as text. `optString` turns a JSON boolean true into
                    // "true", so either form of the value passes.
                    if (object.optString("success").equals("true")) {
                        JSONArray jsonArray = object.optJSONArray("data");
                        // If the "data" array is missing, `jsonArray` is null. The call on it
                        // throws inside the try, the generic catch takes it, and the list stays
                        // empty.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.optJSONObject(i);
                            MyBankModel model = new MyBankModel();
                            // `optString` gives an empty string for any missing key, so a partial
                            // account still becomes a row.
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
                        // A new adapter is built on every successful load, over the same shared
                        // list.
                        rv_bank_list.setAdapter(new MyBankAdapter(myBankModels, AddBankActivity.this));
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
                // The empty-state text is shown for every error type. The chain below only selects
                // a message string.
                tv_no_data.setVisibility(View.VISIBLE);
                String errormsg;
                Log.d("my_bank_account", "onErrorResponse: " + error.getMessage());
                // Timeout, no connection, NetworkError and any unlisted error type all map to the
                // same no-connection text. Only auth, server and parse failures get their own
                // messages.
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
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getApplicationContext()));

                // Only header names are logged, never the token value.
                Log.i("referral", "getHeaders: " + params.keySet());
                return params;
            }
        };
        // Volley hands the response back on the main thread, which is why the listeners can touch
        // views directly.
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Removes one account through a POST carrying `account_id`. A non-cancelable progress dialog
     * blocks the screen until a reply or error arrives. Both paths reload the list, so it ends up
     * matching whatever the server still holds.
     */
    public void delete(String account_id) {
        ProgressDialog progressDialog = new ProgressDialog(AddBankActivity.this);
        try {
            progressDialog.setMessage("Please Wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } catch (Exception e) {
        }
        Log.i("delete", "sendLoginApi: " + Constants2.bank_account_delete);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants2.bank_account_delete, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("delete", "onResponse: " + response);
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // A reply whose flag is not "true" skips only the toast. The reload below
                    // still runs.
                    if (object.optString("success").equals("true")) {
                        Toast.makeText(AddBankActivity.this, "" + object.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                    // The list is reloaded even when the server refused the delete.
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
            public void onErrorResponse(VolleyError error) {
                String errormsg;
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d("delete", "onErrorResponse: " + error.getMessage());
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
                // The mapped message is shown, then the list is reloaded, so a failed delete
                // leaves the row in place.
                Toast.makeText(AddBankActivity.this, errormsg, Toast.LENGTH_SHORT).show();
                getMyBankList();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getApplicationContext()));
                Log.i("delete", "getHeaders: " + params.keySet());
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> mapParams = new HashMap<String, String>();
                // `account_id` is captured from the method argument and sent as a form field in
                // the POST body.
                mapParams.put("account_id", account_id);
                Log.i("delete", "getParams: " + mapParams);
                return mapParams;
            }
        };
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    /**
     * Posts a new UPI/wallet or bank account. The blocking dialog stays up until the server
     * answers and, on success, until the user answers or dismisses the confirmation.
     */
    public void createAccount(String type, String holder_name, String bank_name, String bank_branch, String account_num, String ifsc_code) {
        // The non-cancelable dialog stays up on every path until one of these ends it: a network
        // error, a non-success reply, a parse failure, or a choice in the confirmation dialog.
        ProgressDialog progressDialog = new ProgressDialog(AddBankActivity.this);
        progressDialog.setMessage("Please Wait..");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.i("createAccount", "sendLoginApi: " + Constants2.create_bank_account);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants2.create_bank_account, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("createAccount", "onResponse: " + response);
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optString("success").equals("true")) {
                        // The confirmation appears after the server has already answered success.
                        // "Yes" clears every field, reloads and shows the list. "Cancel", back or a
                        // tap outside deletes the account just created and keeps the typed values.
                        String account_id = object.optJSONObject("data").optString("account_id");
                        // `account_id` is read before the dialog is built, so both the Cancel path
                        // and the dismiss-by-back path can remove the same record.
                        new AlertDialog.Builder(AddBankActivity.this)
                                .setTitle("Are you sure?")
                                .setMessage("Do you want to save Bank details !")
                                .setPositiveButton("Yes, save it", (dialog, which) -> {
                                    // The progress dialog has been waiting behind the confirmation
                                    // and is closed only now.
                                    progressDialog.dismiss();
                                    et_holder_name.setText("");
                                    et_bank_name.setText("");
                                    et_bank_branch.setText("");
                                    et_account_num.setText("");
                                    et_ifsc_code.setText("");
                                    et_upi.setText("");
                                    // The reload is asynchronous, so `ll_rv` becomes visible at
                                    // once and its rows fill in when the response arrives.
                                    getMyBankList();
                                    ll_rv.setVisibility(View.VISIBLE);
                                    dialog.dismiss();
                                })
                                .setNegativeButton("Cancel", (dialog, which) -> {
                                    progressDialog.dismiss();
                                    // `delete` opens its own progress dialog and reloads the list.
                                    // The form keeps its values, so the user can correct them and
                                    // submit again.
                                    delete(account_id);
                                    dialog.dismiss();
                                })
                                .setOnCancelListener(dialog -> {
                                    progressDialog.dismiss();
                                    delete(account_id);
                                }).show();


                    } else {
                        // When the server does not report success, the dialog closes with no
                        // message and the form stays as typed.
                        progressDialog.dismiss();
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                } catch (Exception e) {
                    // A success reply without a "data" object lands here, because the null from
                    // `optJSONObject` throws on `optString`.
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
                Log.d("TAG", "onResponse: " + response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                String errormsg;
                try {
                    // The progress dialog is closed first. Then the mapped message is shown. The
                    // form is left as typed and the list is not reloaded.
                    progressDialog.dismiss();
                } catch (Exception e) {
                }
                Log.d("createAccount", "onErrorResponse: " + error.getMessage());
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
                Toast.makeText(AddBankActivity.this, errormsg, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getApplicationContext()));
                Log.i("createAccount", "getHeaders: " + params.keySet());
                return params;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The holder name is sent twice, as `account_holder_name` and as `username`.
                // `wallet_service_name` is always the literal field name. The token goes in the
                // body as well as in the header. For an address "a1", `account_holder_name`,
                // `username` and `account_number` are all "a1", and the bank fields are empty.
                Map<String, String> mapParams = new HashMap<String, String>();
                mapParams.put("account_type", type);
                mapParams.put("account_holder_name", holder_name);
                mapParams.put("username", holder_name);
                mapParams.put("bank_name", bank_name);
                mapParams.put("branch_name", bank_branch);
                mapParams.put("ifsc_code", ifsc_code);
                mapParams.put("wallet_service_name", "wallet_service_name");
                mapParams.put("account_number", account_num);
                mapParams.put("token", Constants2.getValuePreString("token", getApplicationContext()));
                // Only the field names are logged, never the values typed.
                Log.i("createAccount", "getParams: " + mapParams.keySet());
                return mapParams;
            }
        };
        VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(stringRequest);
    }

    @Override
    public void deleteBank(String account_id) {
        delete(account_id);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The history item reveals the account list. Every item, matched or not, is reported
            // as handled.
            case R.id.account_history:
                ll_rv.setVisibility(View.VISIBLE);
                return true;
            default:
                return true;
        }
    }
}
