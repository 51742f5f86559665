/*
 * Shows a call-forwarding screen that asks for the CALL_PHONE and READ_PHONE_STATE permissions
 * when its view is created and, if the first is granted, runs a fixed status code through
 * CallForwardingManager. Tapping the status text runs the same check again, and a refusal shows a
 * toast.
 */
package com.zalvarel.atmtpro.dashboard.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.pages.CallForwardingManager;

public class CallForwarding extends Fragment {
   /**
    * Matched in onRequestPermissionsResult to pick out this fragment's own request.
    */
   private static final int PERMISSION_REQUEST_CODE = 1;
   private TextView forwardStatus;

    /**
     * The framework recreates the fragment through this constructor.
     */
    public CallForwarding() {
    }

    /**
     * Ignores its argument and leaves the fragment as the empty constructor does.
     */
    public CallForwarding(ConstraintLayout cl_frame){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_call_forward, container, false);

        forwardStatus = view.findViewById(R.id.forward_status);
        // If both permissions are already held, nothing is asked and no check runs until the
        // status text is tapped.
        requestPermissionsIfNeeded();

        forwardStatus.setOnClickListener(v -> checkCallForwardingStatus());
        return view;
    }

    private void requestPermissionsIfNeeded() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Asked through the fragment, so the answer comes back to onRequestPermissionsResult.
            requestPermissions(
                    new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE},
                    PERMISSION_REQUEST_CODE
            );
        }
    }

    private void checkCallForwardingStatus(){

        CallForwardingManager callForwardingManager = new CallForwardingManager(getContext());
        // A new manager is built for each check; the code string and 0 go to executeUSSDCode
        // unchanged.
        callForwardingManager.executeUSSDCode("*#21#", 0);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only the first result, for CALL_PHONE, is checked, so the check can run with
            // READ_PHONE_STATE refused. An empty result array, as when the request is interrupted,
            // counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                checkCallForwardingStatus();

            } else {
                Toast.makeText(getActivity(),R.string.nopermission, Toast.LENGTH_LONG).show();
            }
        }
    }

}
