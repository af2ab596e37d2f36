/*
 * Robolectric tests of OAuth sign-in through AppAuth against a local OAuthServer started for each
 * test. Before each test the server starts, the default HTTPS socket factory is switched to one
 * that trusts the server, and a browser package is registered. After each test the factory is
 * restored and the server stopped. signInAtThePartner walks the flow: the login button, AppAuth's
 * management activity, an HTTPS request to the authorize page that does not follow redirects, then
 * the redirect handed through RedirectUriReceiverActivity and back to the login as a result. The
 * tests then check the signed-in Firebase user, the backend and the stored user data, or the
 * refusal toast.
 */
package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.welritec.anybuddy.ui.fragments.login.AccountCreationFragment;
import com.welritec.anybuddy.ui.fragments.login.ConnectionFragment;

import net.openid.appauth.AuthorizationManagementActivity;
import net.openid.appauth.RedirectUriReceiverActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.function.UnaryOperator;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import oauth.OAuthServer;

/**
 * Sign-in with the partner's account through its OAuth server (its stand-in), the test playing the
 * browser: it opens the authorize page and hands the redirect back to the app as Android does.
 */
public class PartnerSignInTest extends AppTest {

    private OAuthServer partner;
    /**
     * Holds the socket factory that was in place before the test, so it can be put back after.
     */
    private SSLSocketFactory deviceTrust;

    @Before
    public void startPartner() throws Exception {
        partner = new OAuthServer().start(OAuthServer.PORT);
        // the device trusts the partner's certificate
        deviceTrust = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(OAuthServer.trust().getSocketFactory());
        installBrowser();
    }

    @After
    public void stopPartner() {
        HttpsURLConnection.setDefaultSSLSocketFactory(deviceTrust);
        partner.stop();
    }

    /** A browser on the device, as AppAuth looks for one: an activity that views http and https links. */
    private static void installBrowser() {
        ShadowPackageManager packages = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager());
        PackageInfo browser = new PackageInfo();
        browser.packageName = "org.example.browser";
        browser.signatures = new Signature[] {new Signature("00")};
        packages.installPackage(browser);
        ComponentName activity = new ComponentName(browser.packageName, "org.example.browser.Browser");
        packages.addActivityIfNotPresent(activity);
        // The filter matches VIEW links with the DEFAULT and BROWSABLE categories for both
        // schemes, which is the shape of a browser's link handling.
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        packages.addIntentFilterForActivity(activity, filter);
    }

    /**
     * Taps the partner's button on the login, opens in the browser the page that the app opens,
     * and brings the partner's redirect (as the browser got it, then through the given change)
     * back to the app as Android does.
     */
    private static Activity signInAtThePartner(UnaryOperator<String> redirectSeen) throws Exception {
        // The login screen comes from SignInTest, and its partner button starts AppAuth for a
        // result.
        Activity screen = SignInTest.openLogin();
        tap(screen.findViewById(R.id.decathlon_signin_ll));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // setup runs the management activity through resume, where it starts the browser intent
        // for the authorize page.
        ActivityController<AuthorizationManagementActivity> management =
                Robolectric.buildActivity(AuthorizationManagementActivity.class, started.intent).setup();
        Intent page = shadowOf(management.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());

        HttpsURLConnection browser = (HttpsURLConnection) new URL(page.getDataString()).openConnection();
        // Redirects are not followed, so the 302's Location header, which carries the code, can be
        // handed to the app instead of being fetched.
        browser.setInstanceFollowRedirects(false);
        assertEquals(302, browser.getResponseCode());
        // redirectSeen lets a test change the redirect before the app gets it, as the refused-code
        // test does.
        String redirect = redirectSeen.apply(browser.getHeaderField("Location"));

        // The management activity is paused as it would be while the browser is in front. The
        // receiver forwards the redirect to it as a new intent, and resuming it lets it finish
        // with a result.
        management.pause();
        Activity receiver = Robolectric.buildActivity(RedirectUriReceiverActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).setup().get();
        management.newIntent(shadowOf(receiver).getNextStartedActivity()).resume();
        assertTrue(management.get().isFinishing());
        // The management activity's result code and intent are delivered to the login by hand,
        // where the sign-in continues.
        shadowOf(screen).receiveResult(started.intent, shadowOf(management.get()).getResultCode(),
                shadowOf(management.get()).getResultIntent());
        return screen;
    }

    @Test
    public void thePartnersAccountSignsInAndAsksForTheNewAccount() throws Exception {
        Activity screen = signInAtThePartner(redirect -> redirect);

        // The account creation step shows once sign-in completes, and the user must then exist in
        // Firebase, in the backend and in the stored userData preference.
        waitFor(() -> SignInTest.shown(screen, AccountCreationFragment.class));
        FirebaseUser signedIn = FirebaseAuth.getInstance().getCurrentUser();
        assertNotNull(signedIn);
        assertNotNull(backend.user(signedIn.getUid()));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(screen).getString("userData", "").contains(signedIn.getUid()));
    }

    @Test
    public void aCodeThePartnerDidNotGiveIsRefused() throws Exception {
        // The code parameter in the redirect is swapped for one the server never issued.
        Activity screen = signInAtThePartner(redirect -> redirect.replaceFirst("code=[^&]+", "code=forged"));

        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast shows the refusal message, and the user stays signed out on the connection
        // step with the loader hidden.
        assertEquals("The authorization code is invalid or expired.", ShadowToast.getTextOfLatestToast());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(SignInTest.shown(screen, ConnectionFragment.class));
        assertFalse(screen.findViewById(R.id.connection_loading_rl).isShown());
    }
}
