package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.models.TypeMatch;
import com.welritec.anybuddy.network.models.TypeReservation;
import com.welritec.anybuddy.network.models.booking.Candidate;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.network.models.booking.GeoPoint;
import com.welritec.anybuddy.network.models.booking.TimeSlots;
import com.welritec.anybuddy.tools.DateManager;
import com.welritec.anybuddy.ui.activity.Main2Activity;
import com.welritec.anybuddy.ui.activity.booking.CenterActivity;
import com.welritec.anybuddy.ui.activity.booking.GuestOptionActivity;
import com.welritec.anybuddy.ui.activity.booking.ReservationDetailsActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.MenuActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.ModifyProfileActivity;
import com.welritec.anybuddy.ui.fragments.booking.DatePickerFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** The main screen's tabs: home (centres for a date, by activity), reservations, conversations, profile. */
public class MainScreenTest extends AppTest {

    private String uid;

    @Test
    public void homeListsTheCentresForTheChosenDateAndFiltersThemByActivity() throws Exception {
        Activity main = signedInInParis();
        View home = tab(main);

        Date chosen = chooseDate(main, 2);

        RecyclerView list = home.findViewById(R.id.contentLayout).findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).containsAll(List.of("Padel Club Paris 15", "10h00", "18h30")));
        assertFalse(texts(list).contains("Tennis Club Vincennes"));
        assertEquals(DateManager.Companion.getDayMonthFormat().format(chosen),
                ((TextView) home.findViewById(R.id.todayFilter)).getText().toString());
        // the picker opens again at the chosen day, which Done alone keeps
        tap(openDatePicker(main).requireView().findViewById(R.id.done_button));
        assertEquals(DateManager.Companion.getDayMonthFormat().format(chosen),
                ((TextView) home.findViewById(R.id.todayFilter)).getText().toString());

        chooseSport(home, "Tennis");

        waitFor(() -> texts(list).contains("Tennis Club Vincennes"));
        assertFalse(texts(list).contains("Padel Club Paris 15"));
        assertEquals("Tennis", ((TextView) home.findViewById(R.id.activity_tv)).getText().toString());
        // nobody has made a tennis community around Paris: the conversations tab goes
        waitFor(() -> !main.findViewById(R.id.navigation_conversations).isShown());

        click(list, "12h00");
        Intent centre = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(CenterActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals("center-3", ((CenterV2) centre.getParcelableExtra("center")).getId());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(chosen) + "T12:00", centre.getStringExtra("date"));
    }

    @Test
    public void reservationsListsTheMatchesAndReservationsHeldByTheBackendAndOpensThem() throws Exception {
        Activity main = signedInInParis();
        backend.putMatch(matchWonWithBob("match-1"));
        String day = LocalDate.now().plusDays(3).toString();
        backend.putReservation(uid, JsonParser.parseString("{'id':'resa-9','name':'Terrain 1','start':'" + day + "T10:00',"
                + "'end':'" + day + "T11:30','status':'confirmed','activityId':'padel','centerId':'center-1'}").getAsJsonObject());

        tap(main.findViewById(R.id.navigation_reservations));
        View reservations = tab(main);
        RecyclerView list = reservations.findViewById(R.id.recyclerView);
        // the matches come first
        waitFor(() -> texts(list).contains("10 janvier 2026"));
        click(list, "10 janvier 2026");
        Intent match = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals("match-1", ((TypeMatch) match.getParcelableExtra("bookingType")).getId());

        // until both first answers are in, the app brings the matches tab back: tap again, as a user would
        waitFor(() -> {
            tap(reservations.findViewById(R.id.reservationsLayout));
            shadowOf(Looper.getMainLooper()).idle();
            return texts(list).contains("10:00 - 11:30");
        });
        assertTrue(texts(list).contains("Padel Club Paris 15"));
        assertTrue(texts(list).contains(main.getString(R.string.confirmed)));

        click(list, "10:00 - 11:30");
        Intent opened = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(ReservationDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("resa-9", ((TypeReservation) opened.getParcelableExtra("bookingType")).getId());
    }

    @Test
    public void conversationsListsTheUsersConversationsAndOpensTheSupportChat() throws Exception {
        Activity main = signedInInParis();
        FirebaseFirestore.getInstance().collection("conversations").document("conv-1").set(Map.of(
                "id", "conv-1", "name", "Padel du jeudi", "type", "community",
                "participants", Map.of(uid, Map.of("userId", uid, "notificationsDisabled", false)),
                "lastMessage", Map.of("id", "m1", "senderId", uid, "content", "Qui joue jeudi ?",
                        "sentDate", new Timestamp(new Date()))));
        // the tab shows where the backend knows communities around the city
        View item = main.findViewById(R.id.navigation_conversations);
        waitFor(item::isShown);

        tap(item);
        View conversations = tab(main);

        RecyclerView list = conversations.findViewById(R.id.conversations_rv);
        waitFor(() -> texts(list).contains("Padel du jeudi"));
        assertTrue(texts(list).contains("Qui joue jeudi ?"));

        tap(conversations.findViewById(R.id.suggest_tv));
        Intent support = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(im.crisp.client.ChatActivity.class.getName(), support.getComponent().getClassName());
        assertTrue(supportChat(StartApp.follow(support)).isResumed());
    }

    @Test
    public void profileShowsTheUserAndTheirStatisticsAndLeadsToTheAccountScreens() throws Exception {
        Activity main = signedInInParis();
        backend.putMatch(matchWonWithBob("match-1"));
        backend.putMatch(match("match-2", "carl", "Carl", "Petit", false));

        tap(main.findViewById(R.id.navigation_profile));
        View profile = tab(main);

        waitFor(() -> "1".equals(text(profile, R.id.win_nb_tv)));
        assertEquals("Léa Martin", text(profile, R.id.username_tv));
        assertEquals("2", text(profile, R.id.stats_match_nb_tv));
        assertEquals("1", text(profile, R.id.loose_nb_tv));
        assertTrue(texts(profile.findViewById(R.id.mates_rv)).contains("Bob Durand"));
        // the mate she won with most, and the one she lost with most
        assertEquals("Bob Durand", text(profile, R.id.most_beaten_mate_name_tv));
        assertEquals("Carl Petit", text(profile, R.id.loose_mate_name_tv));
        assertTrue(texts(profile.findViewById(R.id.centers_rv)).contains("Padel Club Paris 15"));

        tap(profile.findViewById(R.id.modify_profile_tv));
        Intent modify = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(ModifyProfileActivity.class.getName(), modify.getComponent().getClassName());
        tap(profile.findViewById(R.id.my_profile_menu_iv));
        assertEquals(MenuActivity.class.getName(),
                shadowOf(main.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAUserTheHomeListsTheCentresAndTheOtherTabsAskForTheLogin() throws Exception {
        Activity main = withoutAUserInParis(padel());
        assertEquals(Main2Activity.class, main.getClass());
        chooseDate(main, 1);
        waitFor(() -> texts(tab(main)).contains("Padel Club Paris 15"));

        tap(main.findViewById(R.id.navigation_reservations));
        assertTrue(asksForTheLogin(tab(main), R.id.loginLayout));
        tap(main.findViewById(R.id.navigation_profile));
        assertTrue(asksForTheLogin(tab(main), R.id.login_fl));
        tap(main.findViewById(R.id.navigation_conversations));
        assertTrue(asksForTheLogin(tab(main), R.id.community_login_fl));
    }

    @Test
    public void aLessonTappedWithoutAUserAsksForTheLoginWhoseBackButtonClosesIt() throws Exception {
        Activity main = withoutAUserInParis(tennis());
        chooseDate(main, 2);
        View home = tab(main);
        RecyclerView list = home.findViewById(R.id.contentLayout).findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("Cours collectif"));

        tap(list.getChildAt(0).findViewById(R.id.session_reservation_tv));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(asksForTheLogin(home, R.id.home_fragment_login_fragment_container));
        tap(home.findViewById(R.id.connection_back_iv));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.findViewById(R.id.home_fragment_login_fragment_container).isShown());
    }

    @Test
    public void aClubMembersDiscountShowsInTheHomesPrices() throws Exception {
        Activity main = signedInInParis();
        Activity guest = StartApp.follow(new Intent(main, GuestOptionActivity.class));
        ((EditText) guest.findViewById(R.id.enter_id_et)).setText("PC15-0042");
        tap(guest.findViewById(R.id.guest_option_validate_tv));
        waitFor(() -> guest.findViewById(R.id.member_info_ll).isShown());

        chooseDate(main, 2);
        RecyclerView list = tab(main).findViewById(R.id.contentLayout).findViewById(R.id.recyclerView);
        // 10 % off 48 € and 60 €
        waitFor(() -> texts(list).containsAll(List.of("Padel Club Paris 15", TimeSlots.getFormattedPrice(4320), TimeSlots.getFormattedPrice(5400))));
    }

    @Test
    public void withTennisLessonsTheCourtsTabListsTheCourtsToRent() throws Exception {
        Activity main = signedInInParis(tennis());
        chooseDate(main, 2);
        // the lessons and courts tabs show once the day's lessons are in
        waitFor(() -> tab(main).findViewById(R.id.club_tv).isShown());
        tap(tab(main).findViewById(R.id.club_tv));
        RecyclerView list = tab(main).findViewById(R.id.contentLayout).findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).containsAll(List.of("Tennis Club Vincennes", "12h00")) && !texts(list).contains("Cours collectif"));
    }

    @Test
    public void padelChosenOnTheHomeAfterTennisListsThePadelCentresFromEitherTab() throws Exception {
        Activity main = signedInInParis(tennis());
        chooseDate(main, 2);
        View home = tab(main);
        RecyclerView list = home.findViewById(R.id.contentLayout).findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("Cours collectif"));
        chooseSport(home, "Padel");
        waitFor(() -> texts(list).contains("Padel Club Paris 15"));

        chooseSport(home, "Tennis");
        waitFor(() -> home.findViewById(R.id.club_tv).isShown());
        tap(home.findViewById(R.id.club_tv));
        waitFor(() -> texts(list).contains("Tennis Club Vincennes") && !texts(list).contains("Cours collectif"));
        chooseSport(home, "Padel");
        waitFor(() -> texts(list).contains("Padel Club Paris 15"));
    }

    private static boolean asksForTheLogin(View tab, int containerId) {
        ViewGroup container = tab.findViewById(containerId);
        return container.isShown() && container.findViewById(R.id.phone_signin_ll) != null && container.findViewById(R.id.phone_signin_ll).isShown();
    }

    /** A padel match of Léa and Bob at the Paris club, which their team won. */
    private JsonObject matchWonWithBob(String id) {
        return match(id, "bob", "Bob", "Durand", true);
    }

    /** A padel match of Léa and her mate at the Paris club, which their team won or lost. */
    private JsonObject match(String id, String mate, String firstName, String lastName, boolean won) {
        return JsonParser.parseString("{'id':'" + id + "','eventId':'event-" + id + "','shareToken':'token-" + id + "',"
                + "'centerService':{'centerId':'center-1','centerName':'Padel Club Paris 15','serviceId':'svc-1','activity':'padel'},"
                + "'dateFMT':'10 janvier 2026','timeFMT':'18:30','dateTime':'2026-01-10T18:30','nbPlayers':4,"
                + "'isPublic':false,'isSharedPayment':false,'priceCents':6000,'status':'confirmed',"
                + "'players':[{'id':'" + uid + "','firstName':'Léa','isAdmin':true},{'id':'" + mate + "','firstName':'" + firstName + "','lastName':'" + lastName + "'}],"
                + "'teamA':['" + uid + "','" + mate + "'],'teamB':[],'winner':" + (won ? "['" + uid + "','" + mate + "']" : "['dan']") + "}").getAsJsonObject();
    }

    /** Léa, as the backend knows her, in Paris playing padel, on the main screen. */
    private Activity signedInInParis() throws Exception {
        return signedInInParis(padel());
    }

    private Activity signedInInParis(com.welritec.anybuddy.network.models.Activity activity) throws Exception {
        uid = leaInParis();
        UserManager userManager = new UserManager();
        userManager.saveMainActivity(activity);
        userManager.saveActivities(List.of(activity));
        userManager.saveTutorialShown(true);
        Activity main = onTheMainScreen(uid);
        assertEquals(Main2Activity.class, main.getClass());
        return main;
    }

    /** No user, in Paris playing the activity, on the main screen. */
    private static Activity withoutAUserInParis(com.welritec.anybuddy.network.models.Activity activity) throws Exception {
        UserManager userManager = new UserManager();
        userManager.saveCity(paris());
        userManager.saveMainActivity(activity);
        userManager.saveActivities(List.of(activity));
        userManager.saveTutorialShown(true);
        return StartApp.launch();
    }

    private static Candidate paris() {
        Candidate paris = new Candidate();
        paris.setName("Paris");
        paris.setLocation(new GeoPoint(48.8566f, 2.3522f));
        return paris;
    }

    private static com.welritec.anybuddy.network.models.Activity padel() {
        return new com.welritec.anybuddy.network.models.Activity("padel", "Padel", "#1E88E5", null, null);
    }

    private static com.welritec.anybuddy.network.models.Activity tennis() {
        return new com.welritec.anybuddy.network.models.Activity("tennis", "Tennis", "#43A047", null, null);
    }

    /** Picks the sport in the home's own chooser. */
    private static void chooseSport(View home, String sport) throws Exception {
        tap(home.findViewById(R.id.activities_cv));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView activities = home.findViewById(R.id.home_fragment_login_fragment_container).findViewById(R.id.recyclerView);
        waitFor(() -> texts(activities).contains(sport));
        click(activities, sport);
    }

    /** The view of the tab shown. */
    private static View tab(Activity main) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).requireView();
    }

    /** Picks the day so many days ahead at 8 in the morning in the home's date picker, then validates. */
    static Date chooseDate(Activity main, int daysAhead) throws Exception {
        View progress = tab(main).findViewById(R.id.progressBar);
        waitFor(() -> !progress.isShown());
        DialogFragment picker = openDatePicker(main);
        ViewGroup wheels = picker.requireView().findViewById(R.id.date_time_picker);
        turn((NumberPicker) wheels.getChildAt(0), daysAhead);
        turn((NumberPicker) wheels.getChildAt(3), 8);
        if (wheels.getChildAt(5).getVisibility() == View.VISIBLE) {
            turn((NumberPicker) wheels.getChildAt(5), 0);
        }
        tap(picker.requireView().findViewById(R.id.done_button));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        return day.getTime();
    }

    private static DialogFragment openDatePicker(Activity main) {
        tap(main.findViewById(R.id.todayCardView));
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (DialogFragment) home.getChildFragmentManager().findFragmentByTag(DatePickerFragment.CLASS_NAME);
    }

    /** Turns a wheel to the value as a finger does: the wheel tells its listener. */
    private static void turn(NumberPicker wheel, int value) throws Exception {
        int old = wheel.getValue();
        wheel.setValue(value);
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(wheel)).onValueChange(wheel, old, value);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the innermost list row that shows the text. */
    private static void click(View root, String text) {
        View view = find(root, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
