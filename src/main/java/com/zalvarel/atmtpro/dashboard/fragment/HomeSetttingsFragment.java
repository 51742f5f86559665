/*
 * Builds the settings tab from a view binding and gives each card one of three kinds of action.
 * open swaps a fragment into the host's frame on the back stack, start launches an activity class,
 * and view opens a link. The refer, language and logout cards build dialogs instead. The referral
 * dialog reads stored preference values, and the logout slider ends by calling AppController's
 * logout and finishing the host activity.
 */
package com.zalvarel.atmtpro.dashboard.fragment;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.application.AppController;
import com.zalvarel.atmtpro.auth_model.PermissionActivity;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.dashboard.PaymentActivity;
import com.zalvarel.atmtpro.dashboard.conversion_rate.ComGraphActivity;
import com.zalvarel.atmtpro.dashboard.fragment.wallets_conversion.WalletsNConversionFragment;
import com.zalvarel.atmtpro.databinding.FragmentHomeSetttingsBinding;
import com.zalvarel.atmtpro.databinding.FragmentReferEarnBinding;
import com.zalvarel.atmtpro.databinding.LanguageDialogBinding;
import com.zalvarel.atmtpro.handler.LocalHelper;
import com.zalvarel.atmtpro.pages.FragmentAppLock;

/** The dashboard's settings tab: a card for each setting, screen or link. */
public class HomeSetttingsFragment extends Fragment {
    /**
     * Text used both by the share card and by the referral dialog's share message.
     */
    private static final String APP_URL = "https://www.apphub.example/app.apk";
    private static final String FEEDBACK_URL = "https://docs.google.com/forms/d/YOUR_FORM_ID/edit";
    private static final String RATE_URL = "https://play.google.com/store/apps/details?id=com.example.antitheftpro&launch=true";
    private static final String PRIVACY_URL = "https://www.app-host.example/privacy-policy";
    /**
     * The host layout given by whoever created the fragment. It is made visible each time the view
     * is built and passed on to AddBankFragment. It is null after the framework recreates the
     * fragment.
     */
    private ConstraintLayout cl;

    /**
     * The framework recreates fragments through this public no-argument constructor; cl then stays
     * null.
     */
    public HomeSetttingsFragment() {
    }

    public HomeSetttingsFragment(ConstraintLayout cl) {
        this.cl = cl;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null check covers the recreated case, where no layout was given.
        if (cl != null) {
            cl.setVisibility(View.VISIBLE);
        }
        FragmentHomeSetttingsBinding binding = FragmentHomeSetttingsBinding.inflate(inflater, container, false);
        binding.addBak.setOnClickListener(v -> open(new AddBankFragment(cl)));
        binding.plan.setOnClickListener(v -> open(new WalletsNConversionFragment()));
        binding.appConversion.setOnClickListener(v -> start(ComGraphActivity.class));
        binding.appLock.setOnClickListener(v -> start(FragmentAppLock.class));
        binding.appPlan.setOnClickListener(v -> start(PaymentActivity.class));
        binding.cvPermission.setOnClickListener(v -> start(PermissionActivity.class));
        binding.cvRefer.setOnClickListener(v -> showReferAndEarn());
        binding.cvLang.setOnClickListener(v -> showLanguages());
        binding.cvLogout.setOnClickListener(v -> showLogout());
        binding.cvShare.setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, APP_URL), "Share via")));
        binding.cvRating.setOnClickListener(v -> view(RATE_URL));
        binding.cvFeedback.setOnClickListener(v -> view(FEEDBACK_URL));
        binding.cvPp.setOnClickListener(v -> view(PRIVACY_URL));
        return binding.getRoot();
    }

    private void open(Fragment fragment) {
        // The fragment is added to the back stack under its class name, so back returns to this
        // settings tab.
        requireActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.empty_frame, fragment)
                .addToBackStack(fragment.getClass().getName())
                .commit();
    }

    /**
     * Every target, including FragmentAppLock, is launched here as an activity class.
     */
    private void start(Class<?> screen) {
        startActivity(new Intent(requireContext(), screen));
    }

    private void view(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), " unable to open link", Toast.LENGTH_LONG).show();
        }
    }

    private void showReferAndEarn() {
        Context context = requireContext();
        // The code and the points are read from preferences and show as empty strings if they were
        // never stored.
        String code = Constants2.getValuePreString("REFERRAL", context);
        FragmentReferEarnBinding refer = FragmentReferEarnBinding.inflate(getLayoutInflater());
        refer.tvCode.setText(code);
        refer.tvPoints.setText(getString(R.string.refer_points, Constants2.getValuePreString("points", context)));
        refer.tvCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("referral code", code));
            Toast.makeText(context, R.string.refer_copied, Toast.LENGTH_SHORT).show();
        });
        // refer_message is filled with the referral code and the app link, in that order.
        refer.tvShare.setOnClickListener(v -> startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(R.string.refer_message, code, APP_URL)), "Share via")));
        new AlertDialog.Builder(context).setView(refer.getRoot()).show();
    }

    private void showLanguages() {
        LanguageDialogBinding languages = LanguageDialogBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(requireContext()).setView(languages.getRoot()).show();
        // buttons and codes are parallel arrays: index i pairs a button with its language code, so
        // both must keep the same order and length.
        View[] buttons = {languages.btnEnglish, languages.btnGujrati, languages.btnHindi, languages.btnKannada, languages.btnTelugu};
        String[] codes = {"en", "gu", "hi", "kn", "te"};
        for (int i = 0; i < buttons.length; i++) {
            // Copying into a per-iteration local lets each listener keep its own language code.
            String code = codes[i];
            buttons[i].setOnClickListener(v -> {
                LocalHelper.setLanguage(requireContext(), code);
                dialog.dismiss();
            });
        }
    }

    /** The logout slider, as the drawer's logout shows it: dragged to 100 it logs out. */
    private void showLogout() {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(requireContext());
        sheetDialog.setContentView(R.layout.dlg_logout);
        SeekBar seekBar = sheetDialog.findViewById(R.id.seekBar1);
        ProgressBar circle = sheetDialog.findViewById(R.id.progress);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only exactly 100 starts logout. The slider gives way to a spinner, and after
                // 3000 ms the sheet closes, AppController clears the store and opens sign-in as a
                // new task, and the host activity finishes.
                if (progress == 100) {
                    seekBar.setVisibility(View.GONE);
                    circle.setVisibility(View.VISIBLE);
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        sheetDialog.dismiss();
                        AppController.getInstance().logout();
                        requireActivity().finish();
                    }, 3000);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() < 100) {
                    // A slider released short of the end snaps back to 0, so a partial drag never
                    // sticks. The reset triggers onProgressChanged with 0, which does nothing.
                    seekBar.setProgress(0);
                }
            }
        });
        sheetDialog.show();
    }
}
