package com.zalvarel.atmtpro.pages;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.dashboard.Constants2;
import com.zalvarel.atmtpro.databinding.FragmentAppLockBinding;

/**
 * App lock: sets a 4-digit PIN that has to be typed twice alike, and switches the lock on or off.
 * The PIN and the switch are stored under "pin_lock" and "pin_lock_status" ("true"/"false"),
 * which sign-in resets to "" and "false".
 */
public class FragmentAppLock extends AppCompatActivity {
    private FragmentAppLockBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentAppLockBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.lock_title);
        binding.lockStatus.setOn("true".equals(Constants2.getValuePreString("pin_lock_status", this)));
        binding.btnSetPin.setOnClickListener(v -> setPin());
        binding.lockStatus.setOnToggledListener((toggleableView, isOn) -> {
            // The lock needs a PIN to unlock with.
            if (isOn && Constants2.getValuePreString("pin_lock", this).isEmpty()) {
                toggleableView.setOn(false);
                Toast.makeText(this, R.string.lock_set_pin_first, Toast.LENGTH_SHORT).show();
                return;
            }
            Constants2.setValuePreString("pin_lock_status", String.valueOf(isOn), this);
        });
    }

    private void setPin() {
        String pin = binding.txtSetPass.getText().toString().trim();
        String confirm = binding.txtSetConfirmPass.getText().toString().trim();
        if (!pin.matches("\\d{4}")) {
            binding.txtSetPass.setError(getString(R.string.lock_pin_invalid));
            binding.txtSetPass.requestFocus();
        } else if (!pin.equals(confirm)) {
            binding.txtSetConfirmPass.setError(getString(R.string.lock_pin_mismatch));
            binding.txtSetConfirmPass.requestFocus();
        } else {
            Constants2.setValuePreString("pin_lock", pin, this);
            Constants2.setValuePreString("pin_lock_status", "true", this);
            binding.lockStatus.setOn(true);
            binding.txtSetPass.setText("");
            binding.txtSetConfirmPass.setText("");
            Toast.makeText(this, R.string.lock_pin_saved, Toast.LENGTH_SHORT).show();
        }
    }
}
