/*
 * Shows a code in a text view and, when the win button is tapped, posts that code with the session
 * user id to a scratch-card endpoint. On a response whose status and message both match the
 * expected values, it shows a toast, opens the home screen and closes itself. A network error only
 * shows a toast and leaves the screen open.
 */
package com.zalvarel.atmtpro.scrachcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.zalvarel.atmtpro.R;
import com.zalvarel.atmtpro.handler.SessionManager;
import com.zalvarel.atmtpro.pages.AtmtHome;

import org.json.JSONException;
import org.json.JSONObject;

public class ScratchMainActivity extends AppCompatActivity {

    /**
     * Holds the text view's initial layout text, read before the generated code replaces it.
     */
    String number;
    @BindView(R.id.codeTxt)
    TextView codeTxt;
    @BindView(R.id.btnwin)
    Button btnwin;
    /**
     * Keeps the activity as a context so the anonymous response listener can build the home-screen
     * intent.
     */
    private Context mContext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_scratch);
        mContext = this;
        codeTxt = findViewById(R.id.codeTxt);
        number = codeTxt.getText().toString();
        codeTxt.setText(number);
        // The text shown here is what gets posted as scratchcard_amount, read again at tap time
        // rather than stored.
        codeTxt.setText(Utils.generateNewCode());
        System.out.println("scratchcard_amount = " + codeTxt.getText().toString());
        System.out.println("client_id = " + SessionManager.getUserSessionUserId(this));

        findViewById(R.id.btnwin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The endpoint comes from the atmtpro.scratch_url system property, with the
                // built-in address used when that property is unset.
                AndroidNetworking.post(System.getProperty("atmtpro.scratch_url", "https://scratch-service.example/api/getscratchcard_amount"))
                        .addBodyParameter("client_id", SessionManager.getUserSessionUserId(ScratchMainActivity.this))
                        .addBodyParameter("scratchcard_amount", codeTxt.getText().toString())
                        .setPriority(Priority.MEDIUM)
                        .setTag("WINING AMOUNT")
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                System.out.println(response.toString());
                                try {
                                    System.out.println(response.toString());
                                    // Both keys must be present; if either is missing, nothing
                                    // happens and the user gets no feedback.
                                    if (response.has("status") && response.has("message")) {
                                        String status = response.getString("status");
                                        String message = response.getString("message");
                                        // Status is matched case-sensitively and message
                                        // case-insensitively, so "200OK" fails while "scratchcard
                                        // amount ADDED" passes; any mismatch leaves the screen
                                        // unchanged without a toast.
                                        if (status.equals("200Ok") && message.equalsIgnoreCase("Scratchcard Amount added")) {
                                            Toast.makeText(ScratchMainActivity.this, "Scratchcard Amount Added Successfully", Toast.LENGTH_SHORT).show();
                                            startActivity(new Intent(mContext, AtmtHome.class));
                                            // Closing this activity removes it from the back
                                            // stack, so Back from the home screen does not return
                                            // to the already-claimed card.
                                            finish();
                                        }
                                    }
                                } catch (JSONException e) {
                                    // JSON read failures are only logged, and the user sees no
                                    // message.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                System.out.println(anError.toString());
                                // The activity stays open after the error toast, so the same code
                                // can be posted again with another tap.
                                Toast.makeText(ScratchMainActivity.this, "Scratchcard Amount not added", Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });
    }

    private void handleListeners() {
    }

    private void scratch(boolean showCode) {
    }

}
