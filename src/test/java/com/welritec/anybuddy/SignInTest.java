/*
 * Signs a new user in through the login screens and checks that each path ends on the account
 * creation fragment with the expected Firebase user. The static helpers are shared steps.
 * openLogin launches the app without a user and opens the login, and requestCode and enterCode go
 * through the phone path. shown tells whether a fragment is really on screen. openLink, idToken
 * and googleAccountChosen produce what would come from outside the app: an opened link and the
 * account picker's result. AuthTestHooks supplies the SMS codes and email links the auth layer
 * sent.
 */
package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcel;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.AuthTestHooks;
import com.google.firebase.auth.FirebaseAuth;
import com.welritec.anybuddy.ui.activity.SplashScreenActivity;
import com.welritec.anybuddy.ui.activity.WelcomeActivity;
import com.welritec.anybuddy.ui.activity.booking.ReservationDetailsActivity;
import com.welritec.anybuddy.ui.fragments.login.AccountCreationFragment;
import com.welritec.anybuddy.ui.fragments.login.ValidateCodeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Sign-in from the login of the welcome screen and of the splash screen: phone and SMS code, email
 * link, Google. A first sign-in leads to the account creation (AccountCreationTest).
 */
public class SignInTest extends AppTest {

    /** The app's start without a user, with the login open on its choice of sign-in. */
    static Activity openLogin() {
        // Without a signed-in user, the app's launch lands on the welcome screen.
        Activity welcome = StartApp.launch();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        tap(welcome.findViewById(R.id.loginButton));
        // The view does not exist until the login fragment is attached, so null is checked before
        // isShown.
        waitFor(() -> welcome.findViewById(R.id.phone_signin_ll) != null && welcome.findViewById(R.id.phone_signin_ll).isShown());
        return welcome;
    }

    /** Asks for a code for 06 12 34 56 78 and waits for the code screen. */
    static void requestCode(Activity screen) {
        tap(screen.findViewById(R.id.phone_signin_ll));
        // As above, the phone field exists only once its fragment is shown.
        waitFor(() -> screen.findViewById(R.id.phone_edit_text) != null && screen.findViewById(R.id.phone_edit_text).isShown());
        ((EditText) screen.findViewById(R.id.phone_edit_text)).setText("06 12 34 56 78");
        tap(screen.findViewById(R.id.continue_with_phone_tv));
        // Waits until the code fragment is resumed and visible, which means the code was sent.
        waitFor(() -> shown(screen, ValidateCodeFragment.class));
    }

    static void enterCode(Activity screen, String code) {
        ((EditText) screen.findViewById(R.id.validate_code_edit_text)).setText(code);
        tap(screen.findViewById(R.id.validate_code_tv));
    }

    static boolean shown(Activity screen, Class<?> fragment) {
        // A fragment counts only if it is of the class, resumed and its view shown, so one left
        // attached under another screen, or being removed, does not match.
        return ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> fragment.isInstance(f) && f.isResumed() && f.getView() != null && f.getView().isShown());
    }

    @Test
    public void phoneNumberWithTheSmsCodeSignsInAndAsksForTheNewAccount() {
        Activity screen = openLogin();
        requestCode(screen);

        // The hook gives the code sent to the number in international form: 06 12 34 56 78 with
        // the leading 0 dropped behind +33 is +33612345678.
        enterCode(screen, AuthTestHooks.smsCode("+33612345678"));

        waitFor(() -> shown(screen, AccountCreationFragment.class));
        assertEquals("+33612345678", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
    }

    @Test
    public void backClosesTheLogin() {
        Activity screen = openLogin();

        tap(screen.findViewById(R.id.connection_back_iv));

        waitFor(() -> !screen.findViewById(R.id.welcome_login_fragment_container).isShown());
        assertTrue(screen.findViewById(R.id.loginButton).isShown());
    }

    @Test
    public void aWrongSmsCodeIsRefusedThenTheRightOneSignsIn() {
        Activity screen = openLogin();
        requestCode(screen);
        String code = AuthTestHooks.lastSmsCode();

        // Any value other than the real code is wrong; if the code is 000000, 111111 is entered
        // instead.
        enterCode(screen, code.equals("000000") ? "111111" : "000000");

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("verification code"));
        // A refused code signs no one in and leaves the code screen in place.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(shown(screen, ValidateCodeFragment.class));

        // The right code still signs in after a refusal.
        enterCode(screen, code);

        waitFor(() -> shown(screen, AccountCreationFragment.class));
        assertEquals("+33612345678", FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
    }

    /** Opens a link from outside the app (a mail), at the screen that the package manager resolves it to. */
    static Activity openLink(String link) {
        // BROWSABLE is the category a browser or mail app adds; MATCH_DEFAULT_ONLY further limits
        // the match to activities that declare the default category.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo screen = ApplicationProvider.getApplicationContext().getPackageManager()
                .resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        // Fails with the link in the message when no activity's intent filter matches it.
        assertNotNull("no screen opens " + link, screen);
        // The intent is made explicit so that follow starts exactly the resolved activity.
        view.setClassName(screen.activityInfo.packageName, screen.activityInfo.name);
        return StartApp.follow(view);
    }

    @Test
    public void theEmailLinkSignsInWhenOpened() {
        Activity screen = openLogin();
        tap(screen.findViewById(R.id.mail_signin_ll));
        waitFor(() -> screen.findViewById(R.id.email_link_edit_text) != null && screen.findViewById(R.id.email_link_edit_text).isShown());
        ((EditText) screen.findViewById(R.id.email_link_edit_text)).setText("lea@example.com");
        tap(screen.findViewById(R.id.continue_with_email_tv));
        waitFor(() -> screen.findViewById(R.id.email_link_check_your_mails_ll).isShown());

        // The hook gives the sign-in link sent to that address; opening it must finish the sign-in
        // started above.
        Activity opened = openLink(AuthTestHooks.emailLink("lea@example.com"));

        waitFor(() -> shown(opened, AccountCreationFragment.class));
        assertEquals("lea@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    /** A token shaped as the ID tokens that Google's sign-in gives (unsigned here). */
    static String idToken(String claims) {
        // URL-safe Base64 without padding is how each segment of a JWT is encoded.
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        // Joins the header with alg none and the claims, then adds an empty signature after the
        // last dot.
        return encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /**
     * The answer of the account picker of Play services (a device service, absent here): the
     * chosen account with its ID token, in the parcel form in which it crosses processes.
     */
    static Intent googleAccountChosen(String idToken, String email) {
        Parcel parcel = Parcel.obtain();
        // The object header opened here is closed by finishObjectHeader, which writes the object's
        // length.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.writeString(parcel, 2, "google-sub-1", false);
        SafeParcelWriter.writeString(parcel, 3, idToken, false);
        SafeParcelWriter.writeString(parcel, 4, email, false);
        // A time in seconds, one hour after now.
        SafeParcelWriter.writeLong(parcel, 8, System.currentTimeMillis() / 1000 + 3600);
        SafeParcelWriter.writeString(parcel, 9, "obfuscated-1", false);
        SafeParcelWriter.writeTypedList(parcel, 10, new ArrayList<Scope>(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinds the parcel so that CREATOR reads the fields from the start.
        parcel.setDataPosition(0);
        GoogleSignInAccount account = GoogleSignInAccount.CREATOR.createFromParcel(parcel);
        // The account is already built, so the parcel is returned to the pool.
        parcel.recycle();
        // The result intent carries the account under this extra key.
        return new Intent().putExtra("googleSignInAccount", account);
    }

    @Test
    public void googleSignsInWithTheChosenAccount() {
        Activity screen = openLogin();
        tap(screen.findViewById(R.id.google_signin_ll));
        // Tapping Google starts the picker for a result; the request recorded here is answered
        // below.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();

        // Delivers RESULT_OK with the chosen account to the screen, as the picker's own return
        // would.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, googleAccountChosen(
                idToken("{\"sub\":\"google-sub-1\",\"email\":\"lea@example.com\",\"email_verified\":true,\"name\":\"Léa Martin\"}"),
                "lea@example.com"));

        waitFor(() -> shown(screen, AccountCreationFragment.class));
        assertEquals("lea@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // Google vouches for the email: the new account asks only for the names
        assertFalse(screen.findViewById(R.id.account_email_ll).isShown());
    }

    @Test
    public void aReservationLinkWithoutAUserSignsInOnTheSplashThenOpensTheReservation() throws Exception {
        String reservation = "https://anybuddy.local/reservation/center-1?token=invite-1";
        // The reservation link travels URL-encoded in the link query parameter of the app's root
        // address.
        Activity splash = openLink("https://anybuddy.local/?link=" + URLEncoder.encode(reservation, "UTF-8"));
        assertEquals(SplashScreenActivity.class, splash.getClass());
        // Without a user, the splash screen shows its own login instead of moving on.
        assertTrue(splash.findViewById(R.id.splash_screen_login_fragment_container).isShown());

        requestCode(splash);
        // lastSmsCode is the code just sent for the request above.
        enterCode(splash, AuthTestHooks.lastSmsCode());

        // The splash screen finishes after sign-in, having started the following screens.
        waitFor(splash::isFinishing);
        List<String> started = new ArrayList<>();
        Application app = ApplicationProvider.getApplicationContext();
        // Drains every intent started on the application, in order, until none is left.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            started.add(next.getComponent().getClassName());
        }
        // The list of class names serves as the failure message.
        assertTrue(started.toString(), started.contains(ReservationDetailsActivity.class.getName()));
    }
}
