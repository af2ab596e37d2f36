package com.welritec.anybuddy;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.AuthTestHooks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirestoreTestHooks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonObject;
import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.models.booking.Candidate;
import com.welritec.anybuddy.network.models.booking.GeoPoint;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import im.crisp.client.internal.chat.ChatContainerFragment;
import im.crisp.client.internal.chat.ContentFragment;

/**
 * Runs each test against the real app (MyApp from the manifest) with the backend stand-in on
 * loopback and the sign-in and Firestore stand-ins emptied.
 */
@RunWith(AndroidJUnit4.class)
public abstract class AppTest {

    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        AuthTestHooks.reset();
        FirestoreTestHooks.reset();
        backend = new BackendServer().start(BackendServer.PORT);
    }

    /**
     * Each test gets a new application, but the local broadcast manager is a static one kept from
     * the previous test, with the receivers of its screens: a fresh one per test.
     */
    @Before
    public void forgetLocalBroadcastReceivers() throws Exception {
        java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** MyApp sets Remote Config's defaults in the background, as the app starts: the screens read them once in. */
    @Before
    public void waitForTheAppsRemoteConfigDefaults() {
        waitFor(() -> !FirebaseRemoteConfig.getInstance().getString("search_cities").isEmpty());
    }

    /**
     * The app's requests still under way end against the backend first: one refused after it
     * stops would answer its screen in the next test.
     */
    @After
    @SuppressWarnings("unchecked")
    public void stopBackend() throws Exception {
        java.lang.reflect.Field clients = MyApp.getAppComponent().getClass().getDeclaredField("okHttpClientProvider");
        clients.setAccessible(true);
        okhttp3.Dispatcher requests = ((javax.inject.Provider<okhttp3.OkHttpClient>) clients.get(MyApp.getAppComponent())).get().dispatcher();
        for (int i = 0; i < 100 && requests.runningCallsCount() + requests.queuedCallsCount() > 0; i++) {
            Thread.sleep(20);
        }
        backend.stop();
    }

    /** Léa, signed in and known to the backend as Léa Martin, with Paris as her city; her uid. */
    protected String leaInParis() throws Exception {
        String uid = FirebaseAuth.getInstance().signInWithCustomToken("lea-token").getResult().getUser().getUid();
        JsonObject user = new JsonObject();
        user.addProperty("firstName", "Léa");
        user.addProperty("lastName", "Martin");
        backend.putUser(uid, user);
        Candidate paris = new Candidate();
        paris.setName("Paris");
        paris.setLocation(new GeoPoint(48.8566f, 2.3522f));
        new UserManager().saveCity(paris);
        return uid;
    }

    /** The app launched for the signed-in user, once the main screen has her from the backend; no rating pop-up asks. */
    protected static Activity onTheMainScreen(String uid) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext());
        preferences.edit().putBoolean("showRateAppPopup", false).apply();
        Activity main = StartApp.launch();
        waitFor(() -> preferences.getString("userData", "").contains(uid));
        return main;
    }

    /** Runs the main looper until the condition holds: answers from the backend arrive there. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The texts that the view and its children show. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        StartApp.visibleTexts(root, texts);
        return texts;
    }

    /** What the backend answers to GET path for the signed-in user. */
    protected static String backendGet(String path) {
        try {
            String token = FirebaseAuth.getInstance().getCurrentUser().getIdToken(false).getResult().getToken();
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + BackendServer.PORT + "/" + path).openConnection();
            connection.setRequestProperty("Authorization", "Bearer " + token);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Lays the view's screen out as on a phone, so that its lists bind their rows. */
    protected static void layOut(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The visible texts of each row of the list, laid out as on a phone screen. */
    protected static List<String> rowTexts(RecyclerView list) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StartApp.visibleTexts(list.getChildAt(i), texts);
        }
        return texts;
    }

    /** The activity that Android makes of this one on a rotation, its fragments restored from their saved state. */
    protected static <T extends Activity> T recreated(T activity) {
        ActivityController<T> controller = ReflectionHelpers.getField(shadowOf(activity), "controller");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Taps the view as a user does: a view that is not shown can't be tapped. */
    protected static void tap(View view) {
        assertTrue("not shown: " + view, view.isShown());
        view.performClick();
    }

    /** The view under root that shows the text, or null. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The support chat's main chat: the SDK's ContentFragment shows its ChatContainerFragment, and
     * once the session is joined the sheet is up and the dialog shown until then is gone.
     */
    protected static Fragment supportChat(Activity chat) {
        FragmentManager fragments = ((FragmentActivity) chat).getSupportFragmentManager();
        Fragment content = fragments.findFragmentById(im.crisp.client.R.id.crisp_sdk_fragment_content_placeholder);
        assertTrue(content instanceof ContentFragment);
        Fragment container = content.getChildFragmentManager().findFragmentByTag("im.crisp.client.chat");
        assertTrue(container instanceof ChatContainerFragment && container.isVisible());
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(chat.findViewById(im.crisp.client.R.id.crisp_sdk_bottomsheet));
        waitFor(() -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED
                && fragments.findFragmentByTag("im.crisp.client.dialog") == null);
        return container.getChildFragmentManager().findFragmentByTag("im.crisp.client.chat.main");
    }
}
