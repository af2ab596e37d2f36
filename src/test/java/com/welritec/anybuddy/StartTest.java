/*
 * Checks where start-up lands. StartApp.launch runs the launcher activity and then each activity
 * it starts; StartApp.follow does the same from a given intent. Each test then asserts on the last
 * screen reached and on what it was handed or left stored.
 */
package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.ui.activity.Main2Activity;
import com.welritec.anybuddy.ui.activity.SplashScreenActivity;
import com.welritec.anybuddy.ui.activity.WelcomeActivity;
import com.welritec.anybuddy.ui.activity.booking.CenterActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void withoutAUserTheLoginShows() {
        Activity screen = StartApp.launch();

        assertEquals(WelcomeActivity.class, screen.getClass());
        assertTrue(screen.findViewById(R.id.loginButton).isShown());
    }

    @Test
    public void aCentreLinkOpensTheCentre() {
        // The test expects the time parameter 18h30 back as 18:30, joined to the date by a T. It
        // expects the centre id center-1, which is the last path segment without its club- prefix.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://anybuddy.local/fr/club-center-1?date=2026-12-20&time=18h30"));
        // The link is aimed at the splash screen by class name because follow finds each intent's
        // activity class from its component, and an intent without one fails there.
        link.setClassName(ApplicationProvider.getApplicationContext(), SplashScreenActivity.class.getName());

        Activity screen = StartApp.follow(link);

        assertEquals(CenterActivity.class, screen.getClass());
        assertEquals("center-1", ((CenterV2) screen.getIntent().getParcelableExtra("center")).getId());
        assertEquals("2026-12-20T18:30", screen.getIntent().getStringExtra("date"));
    }

    @Test
    public void aCentreLinkThatNamesItsSportOpensTheCentreOnThatSport() throws Exception {
        // the sport that onboarding left
        new UserManager().saveMainActivity(new com.welritec.anybuddy.network.models.Activity("tennis", "Tennis", "#43A047", null, null));

        // The link names padel while the stored sport is tennis, so the check below shows the
        // link's sport replacing the stored one.
        Activity screen = SignInTest.openLink("https://anybuddy.local/fr/club-center-1?activity=padel&date=2026-12-20&time=18h30");

        assertEquals(CenterActivity.class, screen.getClass());
        assertEquals("padel", new UserManager().getMainActivity().getId());
    }

    @Test
    public void aSignedInUserIsLoadedFromTheBackendOnTheMainScreen() throws Exception {
        String uid = leaInParis();

        Activity screen = StartApp.launch();

        assertEquals(Main2Activity.class, screen.getClass());
        // the user as the backend holds it is kept for the next start
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(screen);
        // The stored user is awaited rather than read at once, because it is written after the
        // backend answers. The empty default keeps contains from failing while nothing is stored
        // yet.
        waitFor(() -> preferences.getString("userData", "").contains("Léa"));
        assertTrue(preferences.getString("userData", "").contains(uid));
    }
}
