/*
 * A support screen whose buttons each hand off to another app or screen. The phone text opens the
 * dialer, each address opens a mail composer with a preset subject, the FAQ shows a dialog, and
 * the store button starts UpdateAppActivity. Dial and mail intents go through open, which shows a
 * toast when no app can handle them.
 */
package com.zalvarel.atmtpro.pages;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.databinding.ActivityHelpMeBinding;

/** Help: call or mail the support team, read the FAQ, open the app's store page. */
public class FragmentHelpMe extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelpMeBinding binding = ActivityHelpMeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.help_title);
        // The number is read from the view at click time, so the dialer gets whatever the layout
        // shows. ACTION_DIAL only fills in the dialer and needs no call permission.
        binding.callPhone1.setOnClickListener(v ->
                open(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + binding.callPhone1.getText()))));
        binding.firstEmail.setOnClickListener(v -> mail(binding.firstEmail.getText().toString()));
        binding.secondEmail.setOnClickListener(v -> mail(binding.secondEmail.getText().toString()));
        binding.faq.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setTitle(R.string.help_faq)
                .setMessage(R.string.help_faq_text)
                .setPositiveButton(android.R.string.ok, null)
                .show());
        // Started directly rather than through open, because UpdateAppActivity handles a missing
        // store app itself.
        binding.ourapp.setOnClickListener(v -> startActivity(new Intent(this, UpdateAppActivity.class)));
    }

    private void mail(String address) {
        // ACTION_SENDTO with a mailto URI narrows the handlers to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.help_mail_subject));
        open(intent);
    }

    private void open(Intent intent) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app can handle the intent, for example when there is no
            // mail app.
            Toast.makeText(this, " unable to open link", Toast.LENGTH_LONG).show();
        }
    }
}
