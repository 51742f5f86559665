package com.zalvarel.atmtpro.dashboard.fragment;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

/** The dashboard's home tab: cards that open the anti-theft features. */
public class ImportFragment extends Fragment {
    private ConstraintLayout cl;

    public ImportFragment() {
    }

    public ImportFragment(ConstraintLayout cl) {
        this.cl = cl;
    }
}
