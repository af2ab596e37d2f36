package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.welritec.anybuddy.ui.activity.Main2Activity;
import com.welritec.anybuddy.ui.activity.booking.WalletActivity;

import org.junit.Test;

/** The session the backend holds: a user whose token it refuses is signed out. */
public class SessionTest extends AppTest {

    @Test
    public void aUserTheBackendNoLongerAcceptsIsSignedOut() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        String uid = leaInParis();
        assertEquals(Main2Activity.class, StartApp.launch().getClass());
        waitFor(() -> preferences.getString("userData", "").contains("Léa"));

        backend.revokeTokens(uid);
        // the next request, here the wallet's, is answered 401
        StartApp.follow(new Intent(app, WalletActivity.class));

        waitFor(() -> FirebaseAuth.getInstance().getCurrentUser() == null);
        // nor is the session kept for the next start
        assertNull(preferences.getString("userToken", null));
        assertEquals("null", preferences.getString("userData", null));
    }
}
