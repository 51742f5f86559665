/*
 * A read-only profile tab that fills its text views once, when the view is built, from values in
 * Constants2's store. Edits made elsewhere show only after the view is rebuilt. Most fields read
 * keys that SessionManager.saveUserSession writes. The emergency contacts come from contact, the
 * second SIM number comes through SessionManager, and the app-lock line is derived from the
 * pin_lock_status flag.
 */
package com.zalvarel.atmtpro.pages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.databinding.FragmentProfileBinding;
import com.zalvarel.atmtpro.handler.SessionManager;

/** The signed-in user's profile, as sign-in and the user details stored it. */
public class FragmentProfile extends Fragment {
    private ConstraintLayout cl;

    public FragmentProfile() {
    }

    public FragmentProfile(ConstraintLayout cl) {
        this.cl = cl;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Makes the host's top bar visible again; when cl is null (no-argument constructor), the
        // bar is left as it is.
        if (cl != null) {
            cl.setVisibility(View.VISIBLE);
        }
        FragmentProfileBinding binding = FragmentProfileBinding.inflate(inflater, container, false);
        Context context = requireContext();
        binding.txtxName.setText(Constants2.getValuePreString("FIRSTNAME", context));
        binding.phone.setText(Constants2.getValuePreString("MOBILE", context));
        binding.txtEmail.setText(Constants2.getValuePreString("EMAIL", context));
        binding.txtDOB.setText(Constants2.getValuePreString("DOB", context));
        binding.txtGender.setText(Constants2.getValuePreString("GENDER", context));
        // The key keeps the spelling PlanDate_expriyDate that SessionManager writes; correcting it
        // here alone would show an empty date.
        binding.txtExpiryDate.setText(Constants2.getValuePreString("PlanDate_expriyDate", context));
        binding.txtFriend1.setText(contact(context, "first"));
        binding.txtFriend2.setText(contact(context, "second"));
        binding.secondNo.setText(SessionManager.getUserSIM2Number(context));
        // Only the exact string "true" counts as on; "" or "false" shows the off text.
        binding.txtPinCode.setText("true".equals(Constants2.getValuePreString("pin_lock_status", context))
                ? R.string.app_lock_on : R.string.app_lock_off);
        return binding.getRoot();
    }

    /** "Name number" of the emergency contact stored under E_Contact_Name_x / E_Contact_No_x. */
    private static String contact(Context context, String which) {
        // Joins name and number with a space and trims the result. A missing name gives just the
        // number, e.g. "" and "98765" give "98765"; when both are missing the result is an empty
        // string.
        return (Constants2.getValuePreString("E_Contact_Name_" + which, context) + " "
                + Constants2.getValuePreString("E_Contact_No_" + which, context)).trim();
    }
}
