package com.zalvarel.atmtpro.dashboard.fragment.wallets_conversion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.fragment.wallets_conversion.conversion.ConversionFragment;
import com.zalvarel.atmtpro.dashboard.fragment.wallets_conversion.wallets.newwallet;

/**
 * The wallet and the conversion rate on one screen: newwallet above, ConversionFragment below.
 * Both are handed the host's top bar (R.id.cl), which they hide, as the dashboard's fragments do.
 */
public class WalletsNConversionFragment extends Fragment {

    public WalletsNConversionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallets_n_conversion, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            ConstraintLayout cl = requireActivity().findViewById(R.id.cl);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.wallet_frame, new newwallet(cl))
                    .replace(R.id.conversion_frame, new ConversionFragment(cl))
                    .commit();
        }
    }
}
