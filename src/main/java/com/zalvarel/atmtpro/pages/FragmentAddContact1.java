/*
 * Lets the user pick one or two emergency contacts from the device's contacts and saves them to
 * the server. onCreateView shows the second contact's fields only when Constants2.MOBILE_PREFIX is
 * empty or "91", and it fills the number fields from stored preferences. The pick buttons launch a
 * contact picker with request codes 989 and 1432, and onActivityResult hands the result to
 * addNumber, which writes the picked name and a shortened number into the matching fields. Saving
 * checks the visible fields, then updateEmergencyNo posts all six fields with a bearer token. On
 * success it stores the contacts in the session and preferences and replaces this fragment with
 * ImportFragment.
 */
package com.zalvarel.atmtpro.pages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
import com.zalvarel.atmtpro.constant_model.Constants;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.dashboard.VolleySingleton;
import com.zalvarel.atmtpro.dashboard.fragment.ImportFragment;
import com.zalvarel.atmtpro.databinding.FragmentAddNumberBinding;
import com.zalvarel.atmtpro.handler.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentAddContact1 extends Fragment {

    public static final String TAG = "FragmentAddContact";


    private Vibrator vibe;
    /**
     * Layout supplied by the caller. It is made visible on construction and is handed to
     * ImportFragment after a successful save.
     */
    private ConstraintLayout cl;
    /**
     * Set in onCreateView and cleared in onDestroyView, so the views can only be reached between
     * those two callbacks.
     */
    private FragmentAddNumberBinding binding;

    public FragmentAddContact1() {
    }

    /**
     * Makes cl visible as soon as the fragment is constructed, before it is attached or shows any
     * view.
     */
    public FragmentAddContact1(ConstraintLayout cl) {
        this.cl = cl;
        cl.setVisibility(View.VISIBLE);
    }




    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentAddNumberBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        // An empty prefix and "91" both show the second contact's number, name and add button. Any
        // other prefix hides them, and onBtnSaveContactClicked then requires only the first
        // number.
        if (Constants2.MOBILE_PREFIX.isEmpty()) {
            binding.txtSecondNo.setVisibility(View.VISIBLE);
            binding.nameSecond.setVisibility(View.VISIBLE);
            binding.btnAddSecond.setVisibility(View.VISIBLE);
        } else if (Constants2.MOBILE_PREFIX.equals("91")) {
            binding.txtSecondNo.setVisibility(View.VISIBLE);
            binding.nameSecond.setVisibility(View.VISIBLE);
            binding.btnAddSecond.setVisibility(View.VISIBLE);
        } else {
            binding.txtSecondNo.setVisibility(View.GONE);
            binding.nameSecond.setVisibility(View.GONE);
            binding.btnAddSecond.setVisibility(View.GONE);
        }

        // The stored value must be non-null and must not be the literal text "null" before it
        // replaces the field's text. Otherwise the field keeps its layout default.
        if (Constants2.getValuePreString("E_Contact_No_first", getContext()) != null &&
                !Constants2.getValuePreString("E_Contact_No_first", getContext()).equals("null")) {
            binding.txtFirstNo.setText(Constants2.getValuePreString("E_Contact_No_first", getContext()));
        }

        if (Constants2.getValuePreString("E_Contact_No_second", getContext()) != null &&
                !Constants2.getValuePreString("E_Contact_No_second", getContext()).equals("null")) {
            binding.txtSecondNo.setText(Constants2.getValuePreString("E_Contact_No_second", getContext()));
        }


        binding.btnAddFirst.setOnClickListener(v -> onBtnAddFirstClicked());

        binding.btnAddSecond.setOnClickListener(v -> onBtnAddSecondClicked());

        binding.button.setOnClickListener(v -> onBtnSaveContactClicked());

        return view;
    }

    public void onBtnAddFirstClicked() {
        Intent receiveNumber = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // 989 marks the first contact. addNumber compares against this code, and any other code
        // fills the second contact.
        startActivityForResult(receiveNumber, 989);


    }

    public void onBtnAddSecondClicked() {
        Intent receiveNumber = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(receiveNumber, 1432);
    }

    public void onBtnSaveContactClicked() {
        // Validation follows the visibility chosen in onCreateView. When the second contact is
        // shown, both numbers must be non-empty and the first is checked first. Otherwise only the
        // first number is checked.
        if (Constants2.MOBILE_PREFIX.isEmpty()) {
            if (binding.txtFirstNo.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Emergency contact no one is Empty!", Toast.LENGTH_SHORT).show();
            } else if (binding.txtSecondNo.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Emergency contact no Two is Empty", Toast.LENGTH_SHORT).show();
            } else {
                updateEmergencyNo();
            }
        } else if (Constants2.MOBILE_PREFIX.equals("91")) {
            if (binding.txtFirstNo.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Emergency contact no one is Empty!", Toast.LENGTH_SHORT).show();
            } else if (binding.txtSecondNo.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Emergency contact no Two is Empty", Toast.LENGTH_SHORT).show();
            } else {
                updateEmergencyNo();
            }
        } else {
            if (binding.txtFirstNo.getText().toString().equals("")) {
                Toast.makeText(getContext(), "Emergency contact no is Empty!", Toast.LENGTH_SHORT).show();
            } else {
                updateEmergencyNo();
            }
        }

    }

    public void updateEmergencyNo() {

        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage("Please Wait..");
        // Cancelable, so the user can close the dialog while the request keeps running. Both
        // callbacks still call dismiss on it.
        progressDialog.setCancelable(true);
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, Constants2.update_emergency_contacts_URL
                , new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                progressDialog.dismiss();
                // The response can arrive after the fragment has been detached. Returning here
                // avoids using the context, resources or binding without a host.
                if (!isAdded()) {
                    return;
                }

                // The dialog is dismissed before parsing. A body that fails to parse shows the
                // ParseError text.
                try {
                    JSONObject resobj = new JSONObject(response);
                    Log.d(TAG, "onResponse: " + resobj.getString("message"));
                    // The string form of success, trimmed, must equal "true". A missing success or
                    // message key throws JSONException, which leads to the parse-error toast.
                    if (resobj.getString("success").trim().equals("true")) {
                        Log.d(TAG, "onResponse: updateEmergencyNo ");
                        // Both numbers pass through Constants.getNumber before they are stored in
                        // the session. The names go into preferences as trimmed field text.
                        SessionManager.userContacts(getContext(), Constants.getNumber(binding.txtFirstNo.getText().toString()), Constants.getNumber(binding.txtSecondNo.getText().toString()));
                        Constants2.setValuePreString("E_Contact_Name_first", binding.nameFirst.getText().toString().trim(), getContext());
                        Constants2.setValuePreString("E_Contact_Name_second", binding.nameSecond.getText().toString().trim(), getContext());
                        Toast.makeText(getContext(), resobj.getString("message"), Toast.LENGTH_SHORT).show();

                        // Hands cl on, so the next screen works with the same layout this fragment
                        // was given.
                        switchToFragment(new ImportFragment(cl));

                    } else {
                        Toast.makeText(getContext(), resobj.getString("message").trim(), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), getResources().getString(R.string.ParseError), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                Log.d(TAG, "onResponse: " + response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                progressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                Log.d(TAG, "onErrorResponse: " + error.getMessage());
                String errormsg = "";
                // Timeouts, missing connections, other network errors and any unlisted error type
                // all show the NoConnectionError text. Authentication, server and parse errors
                // each get their own message.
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
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> MapParams = new HashMap<>();

                // Both contacts are sent with the same country code. When the second contact is
                // hidden, its fields are still sent with whatever text they hold, which may be
                // empty.
                MapParams.put("emergency_contact_1_country_code", Constants2.MOBILE_PREFIX);
                MapParams.put("emergency_contact_name_1", binding.nameFirst.getText().toString());
                MapParams.put("emergency_contact_1", binding.txtFirstNo.getText().toString());
                MapParams.put("emergency_contact_2_country_code", Constants2.MOBILE_PREFIX);
                MapParams.put("emergency_contact_name_2", binding.nameSecond.getText().toString());
                MapParams.put("emergency_contact_2", binding.txtSecondNo.getText().toString());
                return MapParams;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                // The token is read from preferences when Volley builds the headers, not when the
                // request is created.
                params.put("Authorization", "Bearer " + Constants2.getValuePreString("token", getContext()));
                return params;
            }
        };

        // The app's one request queue sends it. Callbacks are delivered later on the main thread.
        VolleySingleton.getInstance(getContext()).addToRequestQueue(stringRequest);


    }


    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        // addNumber runs for every request code before the superclass call.
        addNumber(reqCode, resultCode, data);
        super.onActivityResult(reqCode, resultCode, data);

    }

    void addNumber(int reqCode, int resultCode, Intent dataNumber) {
        // Only RESULT_OK is handled, so a cancelled picker leaves the fields untouched.
        if (resultCode == Activity.RESULT_OK) {

            Uri uri = dataNumber.getData();

            // The first query reads the picked contact's own row for its display name, its ID and
            // its HAS_PHONE_NUMBER flag.
            Cursor cursor1 = getActivity().getContentResolver().query(uri, null, null, null, null);

            if (cursor1.moveToFirst()) {

                String TempNameHolder = cursor1.getString(cursor1.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                String TempContactID = cursor1.getString(cursor1.getColumnIndex(ContactsContract.Contacts._ID));

                Integer IDresults = Integer.valueOf(cursor1.getString(cursor1.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));

                // When the contact has a phone number, the cursor is closed and replaced by a
                // query for every phone row with that contact ID.
                if (IDresults == 1) {
                    cursor1.close();
                    cursor1 = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{TempContactID}, null);

                    // Each phone row writes to the same fields in turn, so a contact with several
                    // numbers ends up showing the last usable row. A later number that is too
                    // short shows its toast but leaves the number from an earlier row in place.
                    while (cursor1.moveToNext()) {
                        String TempNumberHolder = cursor1.getString(cursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Keep only the last 8 digits of the picked number
                        if (reqCode == 989) {
                            binding.nameFirst.setText(TempNameHolder.trim());
                            String number = TempNumberHolder.trim().replaceAll("\\s", "");
                            // Whitespace is removed before measuring. For example, "+65 9123 4567"
                            // becomes "+6591234567" (11 chars), and its last 8 characters are
                            // "91234567". Other characters such as dashes are counted and kept. A
                            // number shorter than 8 leaves the number field as it is and is told
                            // in a toast.
                            if (number.length() == 8) {
                                number = TempNumberHolder.trim().replaceAll("\\s", "");
                                binding.txtFirstNo.setText(number);
                            } else if (number.length() > 8) {
                                number = number.substring(number.length() - 8);
                                binding.txtFirstNo.setText(number);
                            } else {
                                Toast.makeText(getContext(), "Emergency contact no is too short!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Any request code other than 989, including 1432, fills the second
                            // contact's name and number, using the same 8-character rule.
                            binding.nameSecond.setText(TempNameHolder.trim());
                            String number = TempNumberHolder.trim().replaceAll("\\s", "");

                            if (number.length() == 8) {
                                number = TempNumberHolder.trim().replaceAll("\\s", "");
                                binding.txtSecondNo.setText(number);
                            } else if (number.length() > 8) {
                                number = number.substring(number.length() - 8);
                                binding.txtSecondNo.setText(number);
                            } else {
                                Toast.makeText(getContext(), "Emergency contact no is too short!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }


            }
            // Closes whichever cursor is current: the contact's own row, or the phone query when
            // one was made.
            cursor1.close();
        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }


    /**
     * Replaces whatever fills empty_frame and adds the transaction to the back stack, so pressing
     * Back returns to this fragment.
     */
    public void switchToFragment(Fragment fragment) {
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.empty_frame, fragment)
                .addToBackStack("TAG")
                .commit();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view tree be freed, while the fragment itself may live on
        // in the back stack.
        binding = null;
        Log.i(TAG, "onDestroyView: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }
}
