/*
 * Builds the dashboard's home tab and wires each card to a feature screen. A tap builds a new
 * fragment and hands it the host's top bar where that fragment's constructor takes one. open then
 * swaps the fragment into R.id.empty_frame with a back-stack entry, so Back returns to this tab.
 * The multi-function card starts IntroActivity as a separate activity instead.
 */
package com.zalvarel.atmtpro.dashboard.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.antivirus_model.IntroActivity;
import com.zalvarel.atmtpro.databinding.FragmentImportBinding;
import com.zalvarel.atmtpro.pages.FragmentAddContact1;

/** The dashboard's home tab: cards that open the anti-theft features. */
public class ImportFragment extends Fragment {
    /**
     * The host's top bar, made visible again whenever this tab's view is built. It is null when
     * the no-argument constructor was used, as when the system recreates the fragment, and is then
     * left alone.
     */
    private ConstraintLayout cl;

    public ImportFragment() {
    }

    public ImportFragment(ConstraintLayout cl) {
        this.cl = cl;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (cl != null) {
            cl.setVisibility(View.VISIBLE);
        }
        FragmentImportBinding binding = FragmentImportBinding.inflate(inflater, container, false);
        // PowerLock, WaterEjector, CallForwarding and the contact screen get the top bar;
        // StopUSBActivity is built without it.
        binding.cardItem.setOnClickListener(v -> open(new PowerLockActivity1(cl)));
        binding.cardItem1.setOnClickListener(v -> open(new StopUSBActivity()));
        binding.cardItem3.setOnClickListener(v -> open(new WaterEjector(cl)));
        binding.cardItem5.setOnClickListener(v -> open(new CallForwarding(cl)));
        binding.cardItem6.setOnClickListener(v -> open(new FragmentAddContact1(cl)));
        // IntroActivity is an activity, so it is started rather than put into empty_frame and is
        // not on this fragment back stack.
        binding.cardMultiFun.setOnClickListener(v -> startActivity(new Intent(requireContext(), IntroActivity.class)));
        return binding.getRoot();
    }

    private void open(Fragment fragment) {
        // replace, not add, keeps one feature screen in empty_frame at a time; the class name tags
        // the back-stack entry.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.empty_frame, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }
}
