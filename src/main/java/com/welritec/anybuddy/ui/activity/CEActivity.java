/*
 * Screen where the user views and submits a professional e-mail address and an employee number.
 * onCreate injects the services, inflates the layout, then asks employeeService for the stored
 * details to fill both fields and the title. Tapping apply validates the e-mail, sends both fields
 * as JSON through WrapperAPI and shows a spinner on the button. On success it restores the button,
 * sets the confirmation title and closes the screen; on failure it shows a toast and restores the
 * button. Request errors are reported to eventLogger.
 */
package com.welritec.anybuddy.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.welritec.anybuddy.MyApp;
import com.welritec.anybuddy.R;
import com.welritec.anybuddy.databinding.ActivityCeBinding;
import com.welritec.anybuddy.network.models.EmployeeDetails;
import com.welritec.anybuddy.network.services.EmployeeService;
import com.welritec.anybuddy.network.services.WrapperAPI;
import com.welritec.anybuddy.services.EventLogger;
import com.welritec.anybuddy.services.Log;
import com.welritec.anybuddy.tools.Utils;
import com.google.gson.JsonObject;

import org.json.JSONException;

/**
 * Screen where the user enters a professional e-mail address and an employee number.
 */

public class CEActivity extends AppCompatActivity {

    /**
     * Set by CEActivity_MembersInjector during the inject call in onCreate; they are
     * package-private so that class can assign them.
     */
    EventLogger eventLogger;
    EmployeeService employeeService;

    private ActivityCeBinding binding;

    /**
     * Null or empty text is rejected before the pattern is applied.
     */
    private static boolean isEmailValid(CharSequence email) {
        return (!TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches());
    }

    //-----------
    //  Listeners
    //----------

    private void onSaveClicked(View view) {
        this.saveEmail();
    }

    private void onBackClicked(View view) {
        this.onBackPressed();
    }

    private void showError() {
        Toast.makeText(
                this,
                this.getString(R.string.ceError),
                Toast.LENGTH_SHORT
        ).show();
        Utils.restoreButton(binding.ceApplyButton, R.string.validate);
    }

    private void saveEmail() {
        String email = binding.ceEmailMytext.getText().toString();
        // An invalid address shows an info dialog and sends nothing.
        if (isEmailValid(email)) {
            JsonObject json = new JsonObject();
            json.addProperty("email", email);
            // The employee number is sent as typed, without any check.
            json.addProperty("employeeNumber", binding.ceEmployeeNumberMytext.getText().toString());

            // Passes the focused view; if nothing has focus, the helper does nothing.
            Utils.showKeyboard(this, getCurrentFocus());
            Utils.showLoadingButton(binding.ceApplyButton);

            new WrapperAPI()
                    .performRequest(
                            employeeService.saveEmailPro(json),
                            (responseObject, error) -> {
                        // Runs when the request completes, and a non-null error means failure. The
                        // callback returns null in both branches.
                        if (error != null) {
                            try {
                                this.showError();
                                eventLogger.logAppError("CEActivity->sendDetails", error);
                            } catch (JSONException e) {
                                // A JSONException from logging is rethrown as an unchecked
                                // exception.
                                throw new RuntimeException(e);
                            }
                        } else {
                            Log.debug("CEActivity", "saveEmailPro ok");
                            Utils.restoreButton(binding.ceApplyButton, R.string.validate);
                            binding.titleTextView.setText(this.getString(R.string.ceOK));
                            this.finish();
                        }
                        return null;
                    });
        } else {
            Utils.showInfoResource(this, R.string.missing_invalid_info);
        }
    }

    //------
    //Service
    //------

    private void loadEmployeeDetails() {
        new WrapperAPI()
                .performRequest(
                        employeeService.getEmployeeDetails(),
                        (responseObject, error) -> {
                    // On failure the fields keep their layout defaults and only the error is
                    // logged.
                    if (error != null) {
                        try {
                            eventLogger.logAppError("CEActivity->updateDetails", error);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    } else {
                        EmployeeDetails details = (EmployeeDetails) responseObject;

                        // A null response picks the prompt title instead of the confirmation title
                        // and leaves the fields as they are.
                        if (details != null) {
                            binding.ceEmailMytext.setText(details.getEmail());
                            binding.ceEmployeeNumberMytext.setText(details.getEmployeeNumber());
                            binding.titleTextView.setText(this.getString(R.string.ceOK));
                        } else {
                            binding.titleTextView.setText(this.getString(R.string.ce));
                        }
                    }
                    return null;
                });
    }

    //-----------
    // Lifecycle
    //-----------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadEmployeeDetails, which uses employeeService.
        MyApp.getAppComponent().inject(this);
        binding = ActivityCeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        loadEmployeeDetails();

        binding.ceApplyButton.setOnClickListener(
                view -> {
                    this.onSaveClicked(view);
                }
        );
        binding.closeCe.setOnClickListener(
                view -> {
                    this.onBackClicked(view);
                }
        );
    }
}
