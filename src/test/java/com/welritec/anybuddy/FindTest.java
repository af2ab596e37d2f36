/*
 * Tests finding a centre and the screens around it through Robolectric. Navigation is followed by
 * startNext: it checks the class of the intent the previous screen started, then builds and sets
 * up that activity from the same intent. Backend answers are awaited with waitFor on a visible
 * condition or, where nothing should appear, with settle, which runs the main looper for half a
 * second. List rows are located by the texts they show, through click, rowTexts and textsOf. The
 * signed-in user comes from leaInParis and persisted choices go through UserManager.
 */
package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.models.booking.Candidate;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.ui.activity.CEActivity;
import com.welritec.anybuddy.ui.activity.FavoriteActivity;
import com.welritec.anybuddy.ui.activity.Main2Activity;
import com.welritec.anybuddy.ui.activity.MapActivity;
import com.welritec.anybuddy.ui.activity.PromotionActivity;
import com.welritec.anybuddy.ui.activity.SplashScreenActivity;
import com.welritec.anybuddy.ui.activity.WebViewActivity;
import com.welritec.anybuddy.ui.activity.booking.CenterActivity;
import com.welritec.anybuddy.ui.activity.booking.CenterInfoActivity;
import com.welritec.anybuddy.ui.activity.booking.SearchActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.MenuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Search, filters, favourites, map and directions, promotions, web pages and the CE screen. */
public class FindTest extends AppTest {

    @Test
    public void searchFindsACentreByNameAndHandsItBack() throws Exception {
        Activity search = openSearchFromHome();

        // The search query goes into the same cityEditText field that the type helper fills.
        type(search, "padel");
        RecyclerView results = search.findViewById(R.id.recyclerView);
        waitFor(() -> rowTexts(results).contains("Padel Club Paris 15"));
        // The non-matching centre is checked only after the matching one shows, so results have
        // arrived.
        assertFalse(rowTexts(results).contains("Tennis Club Lyon"));

        // Choosing a result returns it to the caller instead of opening it: the screen finishes
        // with RESULT_OK and the Candidate under SearchActivity's CANDIDATE key.
        click(results, "Padel Club Paris 15");
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Candidate chosen = shadowOf(search).getResultIntent().getParcelableExtra(SearchActivity.Companion.getCANDIDATE());
        assertEquals("Padel Club Paris 15", chosen.getName());
        // Latitude is compared within 1e-4.
        assertEquals(48.8412, chosen.getLocation().getLat(), 1e-4);
    }

    @Test
    public void aBlankOrShortQuerySearchesNothing() throws Exception {
        Activity search = openSearchFromHome();
        RecyclerView results = search.findViewById(R.id.recyclerView);

        // Three spaces have the length of a valid query yet search nothing, so blank input is
        // filtered apart from length.
        type(search, "   ");
        type(search, "Pa");
        settle();
        // A null adapter after settle means no result list was ever bound for either query.
        assertNull(results.getAdapter());

        type(search, "Par");
        // Three letters are enough for results to be bound.
        waitFor(() -> rowTexts(results).contains("Paris"));
    }

    @Test
    public void filtersListTheServiceTypesOfTheActivityAndOpenTheirCharacteristics() throws Exception {
        // Saved before the app starts so the filters list this sport's service types.
        new UserManager().saveMainActivity(new com.welritec.anybuddy.network.models.Activity("padel", "Padel", "#1E88E5", null, null));
        Activity main = startSignedIn();
        tap(main.findViewById(R.id.otherCardView));
        settle();
        // findFragment looks in each shown fragment's child manager as well as the activity's, so
        // it finds the dialog wherever it was added.
        DialogFragment filters = (DialogFragment) findFragment((FragmentActivity) main, "FiltersActivity");
        View root = filters.requireView();

        RecyclerView serviceTypes = root.findViewById(R.id.filters_activity_rv);
        waitFor(() -> rowTexts(serviceTypes).contains("Padel intérieur"));
        // Exactly these two types in this order, nothing else.
        assertEquals(List.of("Padel intérieur", "Padel extérieur"), rowTexts(serviceTypes));

        click(serviceTypes, "Padel intérieur");
        assertTrue(root.findViewById(R.id.resources_activity_ll).isShown());
        // The characteristics section's title ends with the chosen service type's name.
        assertTrue(((TextView) root.findViewById(R.id.resources_activity_title_tv)).getText().toString().endsWith("Padel intérieur"));

        tap(root.findViewById(R.id.display_results_tv));
        settle();
        // Display results dismisses the dialog, so no fragment with that tag is left.
        assertNull(findFragment((FragmentActivity) main, "FiltersActivity"));
    }

    @Test
    public void aCentreMadeFavouriteIsListedInFavouritesAndOpens() throws Exception {
        startSignedIn();
        Activity favourites = openFromMenu("Favoris", FavoriteActivity.class);
        // Before any favourite, only the empty-state message shows.
        assertTrue(favourites.findViewById(R.id.no_club_added_to_fav_tv).isShown());

        Activity centre = openCentre();
        // Marks the centre opened by link as favourite.
        tap(centre.findViewById(R.id.favorite_btn));

        // A new favourites screen is built so the list is loaded again after the change.
        favourites = openFromMenu("Favoris", FavoriteActivity.class);
        RecyclerView list = favourites.findViewById(R.id.fav_rv);
        settle();
        // Exactly one favourite, read from each laid-out row's center_name.
        assertEquals(List.of("Padel Club Paris 15"), textsOf(list, R.id.center_name));
        tap(list.getChildAt(0).findViewById(R.id.cover_container));
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        assertEquals(CenterActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping the cover opens CenterActivity with the centre as a parcelled CenterV2.
        assertEquals("center-1", ((CenterV2) opened.getParcelableExtra("center")).getId());
    }

    @Test
    public void theCentresItineraryOpensDirectionsInTheChosenApp() {
        Activity centre = openCentre();
        tap(centre.findViewById(R.id.center_info_ll));
        // Screen chain: centre, then its info, then the map, each started from the intent the
        // previous one produced.
        Activity info = startNext(centre, CenterInfoActivity.class);
        tap(info.findViewById(R.id.itinerary_tv));
        Activity map = startNext(info, MapActivity.class);
        settle();

        tap(map.findViewById(R.id.appsButton));
        assertTrue(map.findViewById(R.id.applicationsLayout).isShown());
        RecyclerView apps = map.findViewById(R.id.recyclerView);
        // The app choices, in this order.
        assertEquals(List.of("Citymapper", "Google Maps", "Waze"), rowTexts(apps));

        click(apps, "Google Maps");
        Intent directions = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, directions.getAction());
        // The directions URL carries the centre's latitude and longitude, the same latitude the
        // search test reads from its Candidate.
        assertEquals("https://www.google.com/maps/dir/?api=1&destination=48.8412,2.2936", directions.getDataString());
    }

    @Test
    public void theMapWithoutALocationCloses() {
        Activity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        // With no intent extras the map screen finishes during setup.
        assertTrue(map.isFinishing());
    }

    @Test
    public void aPromotionShowsItsContentOnItsColourAndBackLeadsToTheMainScreen() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PromotionActivity.class);
        intent.putExtra("contentHtml", "<b>-20%</b> sur le padel ce week-end");
        intent.putExtra("color", "#FFCC00");
        Activity promotion = Robolectric.buildActivity(PromotionActivity.class, intent).setup().get();

        // The HTML markup is rendered, so only its text remains.
        assertEquals("-20% sur le padel ce week-end", ((TextView) promotion.findViewById(R.id.contentTextView)).getText().toString());
        // A six-digit colour string parses to an opaque ARGB value, alpha FF in front of FFCC00.
        assertEquals(0xFFFFCC00, ((ColorDrawable) promotion.findViewById(R.id.container).getBackground()).getColor());

        tap(promotion.findViewById(R.id.closeButton));
        assertEquals(Main2Activity.class.getName(), shadowOf(promotion).getNextStartedActivity().getComponent().getClassName());
        // Closing starts the main screen and finishes the promotion, so Back does not return to
        // it.
        assertTrue(promotion.isFinishing());
    }

    @Test
    public void theWebViewLoadsItsPageAndCloses() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), WebViewActivity.class);
        intent.putExtra("url", "https://anybuddy.local/offre-padel");
        Activity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        // The shadow WebView records the URL given to it, here the intent's extra unchanged.
        assertEquals("https://anybuddy.local/offre-padel", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        tap(page.findViewById(R.id.close_webview));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theWorksCouncilEmailIsSavedAndReadBack() throws Exception {
        startSignedIn();
        Activity ce = openFromMenu("Comité d'entreprise", CEActivity.class);
        settle();

        ((EditText) ce.findViewById(R.id.ce_email_mytext)).setText("lea.martin@entreprise.fr");
        ((EditText) ce.findViewById(R.id.ce_employee_number_mytext)).setText("E-1234");
        // On success the screen finishes, which the next line waits for.
        tap(ce.findViewById(R.id.ce_apply_button));
        waitFor(ce::isFinishing);

        Activity again = openFromMenu("Comité d'entreprise", CEActivity.class);
        EditText email = again.findViewById(R.id.ce_email_mytext);
        waitFor(() -> email.getText().toString().equals("lea.martin@entreprise.fr"));
        // A new CE screen loads the saved email and employee number back.
        assertEquals("E-1234", ((EditText) again.findViewById(R.id.ce_employee_number_mytext)).getText().toString());
    }

    @Test
    public void anInvalidWorksCouncilEmailIsRefused() throws Exception {
        startSignedIn();
        Activity ce = openFromMenu("Comité d'entreprise", CEActivity.class);

        ((EditText) ce.findViewById(R.id.ce_email_mytext)).setText("lea.martin@");
        // Only an incomplete email is entered; the screen must refuse it.
        tap(ce.findViewById(R.id.ce_apply_button));
        settle();
        // settle gives a possible answer time; the screen stays open.
        assertFalse(ce.isFinishing());

        Activity again = openFromMenu("Comité d'entreprise", CEActivity.class);
        settle();
        // Nothing was saved, so a new CE screen shows an empty email.
        assertEquals("", ((EditText) again.findViewById(R.id.ce_email_mytext)).getText().toString());
    }

    // --- helpers

    /** Signs a user in and starts the app, which reaches the main screen with that user. */
    private Activity startSignedIn() throws Exception {
        // The user id is not needed here; the launch must land on the main screen.
        leaInParis();
        Activity main = StartApp.launch();
        assertEquals(Main2Activity.class, main.getClass());
        return main;
    }

    /** The home tab's search field starts the search screen as its caller does. */
    private Activity openSearchFromHome() throws Exception {
        Activity main = startSignedIn();
        tap(main.findViewById(R.id.searchContainer));
        return startNext(main, SearchActivity.class);
    }

    /** The centre page as a link to the centre opens it, once the centre is loaded. */
    private static Activity openCentre() {
        // A deep link with date and time parameters, routed explicitly to the splash screen, which
        // forwards to the centre page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://anybuddy.local/fr/club-center-1?date=2026-12-20&time=18h30"));
        link.setClassName(ApplicationProvider.getApplicationContext(), SplashScreenActivity.class.getName());
        Activity centre = StartApp.follow(link);
        // The name only shows once the centre has loaded, so callers can tap its views right away.
        waitFor(() -> "Padel Club Paris 15".equals(((TextView) centre.findViewById(R.id.center_name_tv)).getText().toString()));
        return centre;
    }

    /** Starts the screen that the activity has just started. */
    private static Activity startNext(Activity from, Class<? extends Activity> expected) {
        // Takes the next started intent from the shadow's queue; if the activity started nothing
        // it is null and the next line throws NullPointerException.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** Opens the account menu, clicks its row with that label and starts the screen it opens. */
    private Activity openFromMenu(String label, Class<? extends Activity> expected) {
        // A new menu instance each call, so each open reflects the current state.
        Activity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView rows = menu.findViewById(R.id.menu_rv);
        waitFor(() -> rowTexts(rows).contains(label));
        click(rows, label);
        return startNext(menu, expected);
    }

    private static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.cityEditText)).setText(text);
    }

    /** Gives the backend time to answer a request, if one was sent. */
    private static void settle() {
        // About 25 rounds of running the main looper and sleeping 20 ms; an interrupt is
        // re-flagged and the loop still runs to the deadline.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static Fragment findFragment(FragmentActivity activity, String tag) {
        // Each top-level fragment's child manager is searched first; the activity's own manager
        // comes last, and null means the tag is nowhere.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Fragment found = fragment.getChildFragmentManager().findFragmentByTag(tag);
            if (found != null) {
                return found;
            }
        }
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static List<String> textsOf(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        // Only laid-out children count, so rows outside the 1080 by 1920 layout are missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Clicks the row of the list that shows the text. */
    private static void click(RecyclerView list, String text) {
        // Rows are compared by every text they show, and the first matching row is tapped.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            StartApp.visibleTexts(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                tap(list.getChildAt(i));
                // Runs what the tap posted, such as starting an activity, before the caller
                // checks.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The error lists the row texts that were found.
        throw new AssertionError("no row shows " + text + " in " + rowTexts(list));
    }
}
