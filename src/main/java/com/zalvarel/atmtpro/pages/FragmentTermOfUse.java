/*
 * A static terms-of-use page: onCreateView inflates fragment_term_of_use without attaching it and
 * leaves the container to the fragment manager; there is no state or logic.
 */
package com.zalvarel.atmtpro.pages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalvarel.atmtpro.R;

/** The terms of use, shown in AtmtHome's container. */
public class FragmentTermOfUse extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_term_of_use, container, false);
    }
}
