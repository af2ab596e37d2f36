/*
 * Robolectric tests of the profile step shown after a first phone sign-in. Each test signs in with
 * the SMS code captured by AuthTestHooks, fills first name, last name and email, and taps create.
 * One checks that the names reach the backend and that opening the email link adds the email to
 * the user and leads to ChooseCityActivity. The other checks that a blank first name is refused on
 * screen and leaves the backend without a last name.
 */
package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.firebase.auth.AuthTestHooks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welritec.anybuddy.ui.activity.ChooseCityActivity;
import com.welritec.anybuddy.ui.fragments.login.AccountCreationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** A first sign-in without a profile asks for the names and an email to verify. */
public class AccountCreationTest extends AppTest {

    /**
     * Goes through the login screen with the last SMS code and returns once
     * AccountCreationFragment is shown.
     */
    private static Activity signInByPhone() {
        Activity screen = SignInTest.openLogin();
        SignInTest.requestCode(screen);
        SignInTest.enterCode(screen, AuthTestHooks.lastSmsCode());
        waitFor(() -> SignInTest.shown(screen, AccountCreationFragment.class));
        return screen;
    }

    /**
     * Sets the three fields, then taps the create-account button.
     */
    private static void fill(Activity screen, String firstName, String lastName, String email) {
        ((EditText) screen.findViewById(R.id.first_name_et)).setText(firstName);
        ((EditText) screen.findViewById(R.id.last_name_et)).setText(lastName);
        ((EditText) screen.findViewById(R.id.account_email_et)).setText(email);
        tap(screen.findViewById(R.id.create_your_account_tv));
    }

    /** The user as the backend holds it, asked with the signed-in user's ID token. */
    private static JsonObject backendUser() {
        return JsonParser.parseString(backendGet("v1/users/me")).getAsJsonObject();
    }

    @Test
    public void theNamesAreSavedAndTheEmailLinkCompletesTheAccount() throws Exception {
        Activity screen = signInByPhone();

        fill(screen, "Léa", "Martin", "lea@example.com");
        waitFor(() -> screen.findViewById(R.id.check_your_mails_ll).isShown());
        // The check-your-mails view alone does not prove the save, so the test also waits until
        // lastName is stored; a failed read is rethrown unchecked with its cause.
        waitFor(() -> {
            try {
                return backendUser().has("lastName");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("Léa", backendUser().get("firstName").getAsString());

        // The link for this address, taken from AuthTestHooks, finishes the sign-in and opens the
        // next screen.
        Activity next = SignInTest.openLink(AuthTestHooks.emailLink("lea@example.com"));

        assertEquals(ChooseCityActivity.class, next.getClass());
        assertEquals("lea@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void anEmptyRequiredFieldIsRefused() throws Exception {
        Activity screen = signInByPhone();

        fill(screen, "", "Martin", "lea@example.com");

        assertEquals(screen.getString(R.string.FillAllFields), ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.required_first_name_tv).isShown());
        assertTrue(screen.findViewById(R.id.create_your_account_tv).isShown());
        // No lastName on the backend shows that the refused form sent nothing.
        assertFalse(backendUser().has("lastName"));
    }
}
