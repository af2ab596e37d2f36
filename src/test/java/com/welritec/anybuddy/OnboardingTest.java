/*
 * Robolectric tests of first-run flows: the tutorial sheet with its notification step, choosing a
 * city from the welcome screen by search, by suggestion or by current location, and choosing a
 * main activity. Each test stores what the app reads at launch through UserManager, or lets the
 * welcome screen set it, and launches with StartApp. It then follows started screens by building
 * them from the intents Robolectric records. Results are checked in what a new UserManager reads
 * back and in whether Main2Activity was started. The notification test first points the push SDK
 * at this test's Application, because the SDK is process-wide while the Application is new for
 * each test.
 */
package com.welritec.anybuddy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.onesignal.OneSignal;
import com.onesignal.common.services.IServiceProvider;
import com.onesignal.core.activities.PermissionsActivity;
import com.onesignal.core.internal.application.IApplicationService;
import com.onesignal.core.internal.application.impl.ApplicationService;
import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.models.booking.Candidate;
import com.welritec.anybuddy.network.models.booking.GeoPoint;
import com.welritec.anybuddy.ui.activity.ChooseCityActivity;
import com.welritec.anybuddy.ui.activity.Main2Activity;
import com.welritec.anybuddy.ui.activity.TutorialSheetActivity;
import com.welritec.anybuddy.ui.activity.WelcomeActivity;
import com.welritec.anybuddy.ui.activity.booking.ChooseActivityFragment;
import com.welritec.anybuddy.ui.activity.booking.SearchActivity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

import kotlin.Lazy;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class OnboardingTest extends AppTest {

    /**
     * This is the Application Robolectric made for this test, and its shadow records the
     * activities started and the permissions granted.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /** A city is known but no activity yet: the start shows the main screen with the activity chooser. */
    private Main2Activity mainWithoutActivity(boolean tutorialShown) throws Exception {
        UserManager userManager = new UserManager();
        Candidate paris = new Candidate();
        paris.setName("Paris");
        paris.setLocation(new GeoPoint(48.8566f, 2.3522f));
        userManager.saveCity(paris);
        userManager.saveTutorialShown(tutorialShown);
        Activity screen = StartApp.launch();
        // The class check fails early if launch routed anywhere else, such as to the welcome
        // screen when no city is stored.
        assertEquals(Main2Activity.class, screen.getClass());
        return (Main2Activity) screen;
    }

    private static TutorialSheetActivity tutorial(FragmentActivity screen) {
        // The tutorial sheet is nested in one of the top-level fragments, so each one's child
        // manager is searched, and null means the sheet is not shown or has gone.
        for (Fragment home : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment child : home.getChildFragmentManager().getFragments()) {
                if (child instanceof TutorialSheetActivity) {
                    return (TutorialSheetActivity) child;
                }
            }
        }
        return null;
    }

    /** Lets the frames run: the pager scrolls its pages in on the main looper's clock. */
    private static void settle() {
        // One second on the main looper's clock runs the pager's scroll frames and any other
        // posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The push SDK starts once per process and follows that process's Application, which on a
     * device is the only one; Robolectric gives each test a new Application in the same process.
     */
    private void pushSdkFollowsThisApp() throws Exception {
        // The SDK object sits behind a Kotlin Lazy held in a static field, which is read by
        // reflection, and getValue creates the object if it does not exist yet.
        Field lazy = OneSignal.class.getDeclaredField("oneSignal$delegate");
        lazy.setAccessible(true);
        IServiceProvider services = (IServiceProvider) ((Lazy<?>) lazy.get(null)).getValue();
        // The application service holds the context it tracks. When that context is an earlier
        // test's Application, the service is cleared and started again on this one, so the SDK
        // starts its prompt where this test's shadow records it.
        ApplicationService tracking = (ApplicationService) services.getService(IApplicationService.class);
        if (tracking.getAppContext() != app) {
            tracking.setCurrent(null);
            tracking.start(app);
        }
    }

    @Test
    public void theTutorialPagesToItsEndAndAsksForNotifications() throws Exception {
        pushSdkFollowsThisApp();
        // Notifications start disabled, so the sheet offers the activate button rather than the
        // activated text.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        Main2Activity screen = mainWithoutActivity(false);
        TutorialSheetActivity sheet = tutorial(screen);
        ViewPager2 pager = sheet.requireView().findViewById(R.id.viewPager2);
        TextView next = sheet.requireView().findViewById(R.id.skip_tv);

        // Two taps move the pager from page 0 to page 2, and each tap is followed by settle so the
        // scroll ends before the next tap.
        tap(next);
        settle();
        tap(next);
        settle();

        assertEquals(2, pager.getCurrentItem());
        // On the last page the next text turns into the close label.
        assertEquals(screen.getString(R.string.close_dialog), next.getText().toString());
        // The notification views belong to the sheet's dialog, so they are looked up there.
        TextView activate = sheet.getDialog().findViewById(R.id.activate_notification_tv);
        TextView activated = sheet.getDialog().findViewById(R.id.notifications_activated_tv);
        assertFalse(activated.isShown());
        tap(activate);
        // the push SDK opens its prompt, which asks Android for the permission
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        PermissionsActivity prompt = Robolectric.buildActivity(PermissionsActivity.class, started[0]).setup().get();
        settle();
        // The prompt must ask for POST_NOTIFICATIONS and for nothing else.
        String[] asked = shadowOf(prompt).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, asked);
        // Granting the permission in the shadow and enabling notifications before the result is
        // delivered makes the app see the granted state when it reacts.
        shadowOf(app).grantPermissions(asked);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        // The result is delivered by hand with the request's own code, so the prompt matches it to
        // its request.
        prompt.onRequestPermissionsResult(shadowOf(prompt).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(activated::isShown);
        assertFalse(activate.isShown());

        // The close tap dismisses the sheet, and the tutorialViewShown flag must then be true in
        // the default preferences.
        tap(next);
        waitFor(() -> tutorial(screen) == null);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("tutorialViewShown", false));
    }

    private ChooseCityActivity chooseCityFromWelcome() {
        // With no city stored, launch lands on the welcome screen.
        Activity welcome = StartApp.launch();
        assertEquals(WelcomeActivity.class, welcome.getClass());
        tap(welcome.findViewById(R.id.findFieldButton));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseCityActivity.class.getName(), next.getComponent().getClassName());
        // The chooser is built from the recorded intent, so it gets whatever extras the welcome
        // screen passed.
        return Robolectric.buildActivity(ChooseCityActivity.class, next).setup().get();
    }

    private boolean mainStarted() {
        // Drains every recorded started activity and returns true at the first Main2Activity.
        // Intents without a component are skipped, and any consumed before the match are lost. A
        // false answer leaves the queue empty.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(Main2Activity.class.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aCitySearchedThenPickedIsStoredAndTheMainScreenFollows() {
        ChooseCityActivity choose = chooseCityFromWelcome();
        tap(choose.findViewById(R.id.myCityLayout));
        // The chooser starts the search for a result, so the intent is kept for delivering that
        // result back by hand below.
        ShadowActivity.IntentForResult toSearch = shadowOf(choose).getNextStartedActivityForResult();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, toSearch.intent).setup().get();

        ((EditText) search.findViewById(R.id.cityEditText)).setText("Paris");
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // The adapter is set once results arrive, and settle then lays out the rows before they
        // are counted and tapped.
        waitFor(() -> results.getAdapter() != null);
        settle();
        // the backend also finds a centre named after Paris: only cities are offered here
        assertEquals(1, results.getAdapter().getItemCount());
        tap(results.getChildAt(0));
        // Picking a row finishes the search with a result, and receiveResult hands its code and
        // intent to the chooser as Android would.
        assertTrue(search.isFinishing());
        shadowOf(choose).receiveResult(toSearch.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        // A new UserManager reads the city back, so the check is on stored state rather than on a
        // screen's fields.
        Candidate city = new UserManager().getCity();
        assertEquals("Paris", city.getName());
        assertEquals(48.8566, city.getLocation().getLat(), 1e-4);
        assertTrue(mainStarted());
    }

    @Test
    public void aSuggestedCityTappedIsStoredAndTheMainScreenFollows() {
        ChooseCityActivity choose = chooseCityFromWelcome();
        RecyclerView suggested = choose.findViewById(R.id.recyclerView);
        // the suggestions are the app's own Remote Config defaults
        waitFor(() -> suggested.getAdapter() != null && rowTexts(suggested).contains("Lyon"));
        assertTrue(suggested.isShown());

        // find returns the view showing Lyon, and findContainingItemView climbs to its row, so the
        // tap reaches the row's click handler.
        tap(suggested.findContainingItemView(find(suggested, "Lyon")));

        Candidate city = new UserManager().getCity();
        assertEquals("Lyon", city.getName());
        // The stored latitude must be 45.764 within 1e-4.
        assertEquals(45.764, city.getLocation().getLat(), 1e-4);
        assertTrue(mainStarted());
    }

    @Test
    public void theCurrentPlaceOnceAllowedIsStoredAsTheCity() {
        // A GPS fix stamped with the current time is simulated before the chooser opens, so the
        // location manager already has it when the app asks.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(45.7578);
        here.setLongitude(4.832);
        here.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        ChooseCityActivity choose = chooseCityFromWelcome();

        tap(choose.findViewById(R.id.nearMeLayout));
        // The loader shows as soon as the near-me row is tapped, before any permission answer.
        assertTrue(choose.findViewById(R.id.loader_rl).isShown());
        ShadowActivity.PermissionsRequest request = shadowOf(choose).getLastRequestedPermission();
        // The shadow grants every requested permission, while the answer array assumes exactly two
        // permissions were requested.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        choose.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();

        Candidate city = new UserManager().getCity();
        // A located city is named with the booking_list_title string rather than a place name, and
        // it keeps the simulated coordinates.
        assertEquals(choose.getString(R.string.booking_list_title), city.getName());
        assertEquals(45.7578, city.getLocation().getLat(), 1e-4);
        assertEquals(4.832, city.getLocation().getLon(), 1e-4);
        assertTrue(mainStarted());
    }

    @Test
    public void aRefusedOrOnlyApproximateLocationLeavesTheChoiceOpen() {
        ChooseCityActivity choose = chooseCityFromWelcome();

        tap(choose.findViewById(R.id.nearMeLayout));
        ShadowActivity.PermissionsRequest request = shadowOf(choose).getLastRequestedPermission();
        // Fine location must be among those requested, and refusing both entries must hide the
        // loader, store no city and start nothing.
        assertTrue(java.util.Arrays.asList(request.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        choose.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();

        assertFalse(choose.findViewById(R.id.loader_rl).isShown());
        assertNull(new UserManager().getCity());
        assertFalse(mainStarted());

        // approximate location alone: coarse granted, fine refused
        tap(choose.findViewById(R.id.nearMeLayout));
        request = shadowOf(choose).getLastRequestedPermission();
        // Only coarse location is granted in the shadow, and the answers follow the request's own
        // order, so GRANTED lands on the coarse entry wherever it sits.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        int[] answers = new int[request.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = Manifest.permission.ACCESS_COARSE_LOCATION.equals(request.requestedPermissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        choose.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        settle();

        // The same request object is still the last one, which proves the approximate answer did
        // not lead to another permission request.
        assertSame(request, shadowOf(choose).getLastRequestedPermission());
        assertFalse(choose.findViewById(R.id.loader_rl).isShown());
        assertNull(new UserManager().getCity());
        assertFalse(mainStarted());
    }

    @Test
    public void anActivityChosenIsStoredAndTheMainScreenFollows() throws Exception {
        // With the tutorial already shown, no sheet covers the chooser.
        Main2Activity screen = mainWithoutActivity(true);
        assertNull(tutorial(screen));
        Fragment home = screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        RecyclerView list = home.requireView().findViewById(R.id.home_fragment_login_fragment_container)
                .findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        settle();
        // The chooser lists three activities, and the first row is padel, as the stored id and the
        // shown label confirm after the tap.
        assertEquals(3, list.getAdapter().getItemCount());

        tap(list.getChildAt(0));
        settle();

        assertEquals("padel", new UserManager().getMainActivity().getId());
        assertEquals("Padel", ((TextView) home.requireView().findViewById(R.id.activity_tv)).getText().toString());
        // Once an activity is chosen, no ChooseActivityFragment may remain among the home's
        // children.
        for (Fragment shown : home.getChildFragmentManager().getFragments()) {
            assertFalse(shown instanceof ChooseActivityFragment);
        }
    }
}
