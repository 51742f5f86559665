package com.zalvarel.atmtpro.pages;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

/** The signed-in user's profile. */
public class FragmentProfile extends Fragment {
    private ConstraintLayout cl;

    public FragmentProfile() {
    }

    public FragmentProfile(ConstraintLayout cl) {
        this.cl = cl;
    }
}
