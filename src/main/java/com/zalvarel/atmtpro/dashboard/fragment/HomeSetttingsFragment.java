package com.zalvarel.atmtpro.dashboard.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

/** The dashboard's settings tab. */
public class HomeSetttingsFragment extends Fragment {
    private ConstraintLayout cl;

    public HomeSetttingsFragment() {
    }

    public HomeSetttingsFragment(ConstraintLayout cl) {
        this.cl = cl;
    }
}
