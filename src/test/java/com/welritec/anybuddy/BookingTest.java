package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.auth.AuthTestHooks;
import com.google.gson.JsonParser;
import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.models.Activity;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.tools.Utils;
import com.welritec.anybuddy.ui.activity.booking.AddPersonActivity;
import com.welritec.anybuddy.ui.activity.booking.CenterActivity;
import com.welritec.anybuddy.ui.activity.booking.CenterInfoActivity;
import com.welritec.anybuddy.ui.activity.booking.GuestOptionActivity;
import com.welritec.anybuddy.ui.activity.booking.MoreInformationActivity;
import com.welritec.anybuddy.ui.activity.booking.MyCardActivity;
import com.welritec.anybuddy.ui.activity.booking.PaymentMethodSheetActivity;
import com.welritec.anybuddy.ui.activity.booking.PriceDetailsActivity;
import com.welritec.anybuddy.ui.activity.booking.ReservationDetailsActivity;
import com.welritec.anybuddy.ui.activity.booking.SummaryActivity;
import com.welritec.anybuddy.ui.activity.booking.WalletActivity;
import com.welritec.anybuddy.ui.activity.voucher.AddDiscountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;


/** Booking a slot from a centre's page: the summary, participants, discounts, wallet, cards, paying. */
public class BookingTest extends AppTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final String tomorrow = LocalDate.now().plusDays(1).toString();
    private String uid;

    @Test
    public void aSlotIsBookedAndPaidFromTheCentrePage() throws Exception {
        signIn();
        backend.setCardPaymentsSucceed(true);

        SummaryActivity summary = summaryOf(openCentre(tomorrow + "T18:30"));
        assertEquals("61,00 €", text(summary, R.id.detail_total_price_tv));
        click(summary, R.id.summary_condition_rl);
        click(summary, R.id.summary_pay_btn);

        waitFor(summary::isFinishing);
        Intent reservation = shadowOf(app).getNextStartedActivity();
        assertEquals(ReservationDetailsActivity.class.getName(), reservation.getComponent().getClassName());
        assertTrue(backendGet("v1/users/me/reservations").contains(tomorrow + "T18:30"));
    }

    @Test
    public void aSlotTappedSignedOutAsksForTheLoginThenOpensOneSummary() throws Exception {
        new UserManager().saveMainActivity(new Activity("padel", "Padel", "#1E88E5", null, null));
        CenterActivity centre = openCentre(tomorrow + "T18:30");
        RecyclerView sessions = centre.findViewById(R.id.service_rv);
        tap(sessions.getChildAt(0).findViewById(R.id.session_reservation_tv));
        waitFor(() -> centre.findViewById(R.id.phone_signin_ll) != null && centre.findViewById(R.id.phone_signin_ll).isShown());

        SignInTest.requestCode(centre);
        SignInTest.enterCode(centre, AuthTestHooks.lastSmsCode());

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int summaries = 0;
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent().getClassName().equals(SummaryActivity.class.getName())) summaries++;
        }
        assertEquals(1, summaries);
    }

    @Test
    public void aCardPaymentLeftUnpaidIsRefused() throws Exception {
        signIn();

        SummaryActivity summary = summaryOf(openCentre(tomorrow + "T18:30"));
        click(summary, R.id.summary_pay_btn);
        assertEquals(summary.getString(R.string.accept_conditions_first), ShadowToast.getTextOfLatestToast());
        click(summary, R.id.summary_condition_rl);
        click(summary, R.id.summary_pay_btn);

        waitFor(() -> summary.getString(R.string.payment_not_completed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(summary.isFinishing());
        assertEquals("[]", backendGet("v1/users/me/reservations"));
    }

    @Test
    public void aVoucherCodeTakesItsAmountOff() throws Exception {
        signIn();
        SummaryActivity summary = summaryOf(openCentre(tomorrow + "T18:30"));

        click(summary, R.id.add_discount_cv);
        ShadowActivity.IntentForResult discount = shadowOf(summary).getNextStartedActivityForResult();
        // a rotation keeps the chooser, and the partner's form, with the booking's details
        AddDiscountActivity screen = recreated((AddDiscountActivity) StartApp.follow(discount.intent));
        tap(screen.findViewById(R.id.gymlibLayout));
        shadowOf(Looper.getMainLooper()).idle();
        screen = recreated(screen);
        assertTrue(screen.findViewById(R.id.gymlib_codes_2_and_email_ll).isShown());
        screen.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        EditText code = screen.findViewById(R.id.voucherEditText);
        // an empty code sends nothing
        code.onEditorAction(EditorInfo.IME_ACTION_SEND);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        // an unknown code is refused
        code.setText("NOPE99");
        waitFor(() -> "Code invalide".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        code.setText("PADEL10");
        waitFor(screen::isFinishing);
        shadowOf(summary).receiveResult(discount.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("51,00 €", text(summary, R.id.detail_total_price_tv));
        // one promo code a reservation
        click(summary, R.id.add_discount_cv);
        AddDiscountActivity again = (AddDiscountActivity) StartApp.follow(shadowOf(summary).getNextStartedActivityForResult().intent);
        ((EditText) again.findViewById(R.id.voucherEditText)).setText("PADEL10");
        waitFor(() -> "Un seul code promo par réservation".equals(ShadowToast.getTextOfLatestToast()));

        // the reservation shows what was paid: the code, the fee and the total
        backend.setCardPaymentsSucceed(true);
        click(summary, R.id.summary_condition_rl);
        click(summary, R.id.summary_pay_btn);
        waitFor(summary::isFinishing);
        android.app.Activity reservation = StartApp.follow(shadowOf(app).getNextStartedActivity());
        waitFor(() -> Utils.formatPrice(5100, "EUR").equals(text(reservation, R.id.res_details_total_price_tv)));
        assertEquals(Utils.formatPrice(100, "EUR"), text(reservation, R.id.service_fee_summary_price_tv));
        assertEquals(List.of("Code promo PADEL10", "- " + Utils.formatPrice(1000, "EUR")), rowTexts(reservation.findViewById(R.id.promo_rv)));
    }

    @Test
    public void walletCreditPaysWithoutACard() throws Exception {
        signIn();
        backend.putWallet(uid, JsonParser.parseString(
                "{\"amount\": 2000, \"currency\": \"EUR\", \"centersWallets\": [{\"centerId\": \"center-1\", \"amount\": 5000}]}").getAsJsonObject());

        SummaryActivity summary = summaryOf(openCentre(tomorrow + "T18:30"));
        assertEquals("0,00 €", text(summary, R.id.detail_total_price_tv));
        assertEquals(View.GONE, summary.findViewById(R.id.payment_method_cv).getVisibility());
        click(summary, R.id.summary_condition_rl);
        click(summary, R.id.summary_pay_btn);

        waitFor(summary::isFinishing);
        assertTrue(backendGet("v1/users/me/reservations").contains("\"walletAmount\":6100"));
        // the centre's credit is spent first
        assertTrue(backendGet("v1/users/me/wallets").startsWith("{\"amount\":900,"));
    }

    @Test
    public void aNewCardIsSavedWhenPayingThenDeleted() throws Exception {
        signIn();
        backend.setCardPaymentsSucceed(true);
        SummaryActivity summary = summaryOf(openCentre(tomorrow + "T18:30"));
        click(summary, R.id.save_card_ll);
        click(summary, R.id.summary_condition_rl);
        click(summary, R.id.summary_pay_btn);
        waitFor(summary::isFinishing);
        shadowOf(app).getNextStartedActivity(); // the reservation

        MyCardActivity cards = (MyCardActivity) StartApp.follow(new Intent(app, MyCardActivity.class));
        waitFor(() -> text(cards, R.id.cardNumberTextView).endsWith("4242"));
        click(cards, R.id.deleteButton);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));

        waitFor(() -> cards.findViewById(R.id.no_card_tv).getVisibility() == View.VISIBLE);
        assertEquals("[]", backendGet("v2/customer/sources"));
    }

    @Test
    public void personsAreAddedToASlotSoldByThePlaceWhichIsThenSoldOut() throws Exception {
        signIn();
        backend.setCardPaymentsSucceed(true);
        SummaryActivity summary = summaryOf(openCentre(tomorrow + "T10:00"));
        // without its places, there is nothing to pay for
        click(summary, R.id.summary_condition_rl);
        click(summary, R.id.summary_pay_btn);
        waitFor(() -> "Choisissez au moins une place".equals(ShadowToast.getTextOfLatestToast()));

        click(summary, R.id.detail_participants_modify_tv);
        AddPersonActivity persons = (AddPersonActivity) StartApp.follow(shadowOf(app).getNextStartedActivity());
        RecyclerView rows = persons.findViewById(R.id.add_person_rv);
        twoOfEach(rows);
        // once cleared, there is nothing to confirm
        click(persons, R.id.add_person_clear_tv);
        click(persons, R.id.add_person_confirm_tv);
        assertFalse(persons.isFinishing());
        twoOfEach(rows);
        click(persons, R.id.add_person_confirm_tv);

        assertTrue(persons.isFinishing());
        // 2 x 12 € + 2 x 8 € and the service fee
        waitFor(() -> text(summary, R.id.detail_total_price_tv).equals("41,00 €"));
        assertTrue(rowTexts(summary.findViewById(R.id.participants_rv)).containsAll(List.of("2x Adulte", "2x Junior")));

        click(summary, R.id.summary_pay_btn);
        waitFor(summary::isFinishing);
        shadowOf(app).getNextStartedActivity(); // the reservation
        // its four places are sold: the page offers the day's other slot only
        assertEquals(List.of("Tous", "18h30"), rowTexts(openCentre(tomorrow + "T10:00").findViewById(R.id.time_slot_rv)));
    }

    @Test
    public void thePriceDetailsAndTheServiceFeeExplainTheTotal() throws Exception {
        signIn();
        SummaryActivity summary = summaryOf(openCentre(tomorrow + "T18:30"));

        // the fee's row in the summary explains it in a pop-up
        RecyclerView rows = summary.findViewById(R.id.price_details_rv);
        assertEquals(List.of("Terrain 1", "60,00 €", "Frais de service", "1,00 €"), texts(rows));
        tap(rows.getChildAt(1).findViewById(R.id.service_fee_info_iv));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("Frais de service de la réservation en ligne", ((TextView) popup.findViewById(R.id.service_fee_info_tv)).getText().toString());

        click(summary, R.id.price_details_cv);
        android.app.Activity details = StartApp.follow(shadowOf(app).getNextStartedActivity());
        assertEquals(PriceDetailsActivity.class, details.getClass());
        assertEquals("Terrain 1", text(details, R.id.price_details_service_type_tv));
        assertEquals(Utils.formatPrice(6000, "EUR"), text(details, R.id.price_details_service_price_tv));
        assertEquals(Utils.formatPrice(100, "EUR"), text(details, R.id.price_details_service_fee_amount_tv));
        assertEquals("Frais de service de la réservation en ligne", text(details, R.id.price_details_service_fee_message_tv));
        assertEquals(Utils.formatPrice(6100, "EUR"), text(details, R.id.price_details_total_tv));
    }

    @Test
    public void aSavedCardIsChosenInThePaymentMethodSheet() throws Exception {
        signIn();
        backend.putSource(uid, JsonParser.parseString("{'id': 'card-1', 'numero': '4242', 'type': 'visa', 'default': true}").getAsJsonObject());
        backend.putSource(uid, JsonParser.parseString("{'id': 'card-2', 'numero': '4444', 'type': 'mastercard', 'default': false}").getAsJsonObject());
        SummaryActivity summary = summaryOf(openCentre(tomorrow + "T18:30"));
        waitFor(() -> text(summary, R.id.payment_methode_tv).equals("Visa •••• 4242"));

        click(summary, R.id.change_payment_method_ll);
        PaymentMethodSheetActivity sheet = (PaymentMethodSheetActivity) summary.getSupportFragmentManager()
                .findFragmentByTag(PaymentMethodSheetActivity.class.getCanonicalName());
        RecyclerView cards = sheet.requireView().findViewById(R.id.card_rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Visa", "•••• •••• •••• 4242", "Mastercard", "•••• •••• •••• 4444"), texts(cards));
        tap(cards.getChildAt(1).findViewById(R.id.card_item_ll));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sheet.isAdded());
        assertEquals("Mastercard •••• 4444", text(summary, R.id.payment_methode_tv));
    }

    @Test
    public void theWalletOpenedFromTheSummaryShowsItsCredit() throws Exception {
        signIn();
        backend.putWallet(uid, JsonParser.parseString("{'amount': 500, 'currency': 'EUR', 'centersWallets': "
                + "[{'centerId': 'center-1', 'centerName': 'Padel Club Paris 15', 'amount': 1000, 'currency': 'EUR'}]}").getAsJsonObject());
        SummaryActivity summary = summaryOf(openCentre(tomorrow + "T18:30"));
        waitFor(() -> summary.findViewById(R.id.payment_message_ll).isShown());
        assertEquals("Cagnotte disponible : " + Utils.formatPrice(1500, "EUR"), text(summary, R.id.payment_message_tv));

        click(summary, R.id.payment_message_ll);
        android.app.Activity wallet = StartApp.follow(shadowOf(app).getNextStartedActivity());
        assertEquals(WalletActivity.class, wallet.getClass());
        waitFor(() -> Utils.formatPrice(500, "EUR").equals(text(wallet, R.id.wallet_amount_tv)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Padel Club Paris 15", Utils.formatPrice(1000, "EUR")), texts(wallet.findViewById(R.id.wallet_rv)));
    }

    @Test
    public void theCentresInformationShowsItsAddressOpeningHoursAndAmenities() throws Exception {
        signIn();
        CenterActivity centre = openCentre(tomorrow + "T18:30");
        click(centre, R.id.center_info_ll);

        android.app.Activity info = StartApp.follow(shadowOf(app).getNextStartedActivity());
        assertEquals(CenterInfoActivity.class, info.getClass());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Padel Club Paris 15", text(info, R.id.center_info_name_tv));
        assertEquals("12 rue du Stade, 75015 Paris", text(info, R.id.center_info_address_tv));
        RecyclerView hoursList = info.findViewById(R.id.opening_hours_rv);
        // all of its rows, as the screen scrolls to them
        hoursList.measure(0, 0);
        hoursList.layout(0, 0, 1080, 1920);
        List<String> hours = texts(hoursList);
        assertEquals(12, hours.size());
        assertEquals(List.of("Lundi", "08:00 - 23:00"), hours.subList(0, 2));
        assertEquals(List.of("Samedi", "09:00 - 20:00"), hours.subList(10, 12));
        assertEquals(List.of("Vestiaires", "Parking"), texts(info.findViewById(R.id.center_facilities_rv)));
    }

    @Test
    public void aSessionsMoreInformationShowsItsDescription() throws Exception {
        signIn();
        CenterActivity centre = openCentre(tomorrow + "T18:30");
        RecyclerView sessions = centre.findViewById(R.id.service_rv);
        tap(sessions.getChildAt(0).findViewById(R.id.more_information_ll));

        android.app.Activity more = StartApp.follow(shadowOf(app).getNextStartedActivity());
        assertEquals(MoreInformationActivity.class, more.getClass());
        assertEquals("Terrain couvert.\n\nRaquettes prêtées à l'accueil.", text(more, R.id.html_information_tv).trim());
        click(more, R.id.back_iv);
        assertTrue(more.isFinishing());
    }

    @Test
    public void aCentreOpensForAUserWhoNeverChoseAnActivity() throws Exception {
        uid = leaInParis();
        CenterActivity centre = openCentre(tomorrow + "T18:30");
        assertEquals("Padel Club Paris 15", text(centre, R.id.center_name_tv));
        // the activity the app falls back on
        assertEquals("tennis", text(centre, R.id.activity_tv));
        // and its header picture
        waitFor(() -> ((android.widget.ImageView) centre.findViewById(R.id.center_iv)).getDrawable() != null);
    }

    @Test
    public void aClubMemberIdGivesItsDiscountAndAnUnknownOneIsRefused() throws Exception {
        signIn();
        // the account menu opens it without extras
        android.app.Activity guest = StartApp.follow(new Intent(app, GuestOptionActivity.class));
        EditText id = guest.findViewById(R.id.enter_id_et);

        id.setText("PC15-9999");
        click(guest, R.id.guest_option_validate_tv);
        waitFor(() -> guest.findViewById(R.id.guest_option_error_ll).isShown());
        assertEquals("Numéro de membre inconnu", text(guest, R.id.guest_option_error_tv));
        assertTrue(new UserManager().getClubMembers().isEmpty());

        id.setText("PC15-0042");
        click(guest, R.id.guest_option_validate_tv);
        waitFor(() -> guest.findViewById(R.id.member_info_ll).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Léa Martin", "PC15-0042", "Padel Club Paris 15", "Réduction : 10%"), texts(guest.findViewById(R.id.guest_option_rv)));
        assertEquals("PC15-0042", new UserManager().getClubMembers().get("center-1").getMemberId());

        // the membership takes its 10 % off the price
        SummaryActivity summary = summaryOf(openCentre(tomorrow + "T18:30"));
        assertEquals("55,00 €", text(summary, R.id.detail_total_price_tv));
        assertTrue(texts(summary.findViewById(R.id.price_details_rv)).containsAll(List.of("Réduction membre", "- 6,00 €")));
    }

    @Test
    public void aSubActivityChosenOnTheHomeScreenBecomesTheSearch() throws Exception {
        uid = leaInParis();
        UserManager chosen = new UserManager();
        chosen.saveMainActivity(new Activity("padel", "Padel", "#1E88E5", null, null));
        chosen.saveTutorialShown(true);
        FragmentActivity main = (FragmentActivity) StartApp.launch();
        View home = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).requireView();
        tap(home.findViewById(R.id.activities_cv));
        shadowOf(Looper.getMainLooper()).idle();
        View chooser = home.findViewById(R.id.home_fragment_login_fragment_container);
        RecyclerView activities = chooser.findViewById(R.id.recyclerView);
        waitFor(() -> texts(activities).contains("Foot à 5"));
        clickText(activities, "Foot à 5");

        RecyclerView subActivities = chooser.findViewById(R.id.sub_activity_rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("En salle", "En extérieur"), texts(subActivities));
        clickText(subActivities, "En extérieur");
        tap(chooser.findViewById(R.id.lets_go_tv));
        shadowOf(Looper.getMainLooper()).idle();

        UserManager userManager = new UserManager();
        assertEquals("football5", userManager.getMainActivity().getId());
        assertEquals(List.of("football5-outdoor"), userManager.getActivities().stream().map(Activity::getId).collect(Collectors.toList()));
        assertEquals("Foot à 5", ((TextView) home.findViewById(R.id.activity_tv)).getText().toString());
    }

    @Test
    public void aSubActivityIsChosenOnTheCentrePage() throws Exception {
        signIn();
        CenterActivity centre = openCentre("center-4", tomorrow + "T20:00");
        click(centre, R.id.activity_ll);
        View chooser = centre.findViewById(R.id.center_login_fragment_container);
        RecyclerView activities = chooser.findViewById(R.id.recyclerView);
        waitFor(() -> texts(activities).contains("Foot à 5"));
        clickText(activities, "Foot à 5");

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("En salle", "En extérieur"), texts(chooser.findViewById(R.id.sub_activity_rv)));
    }

    @Test
    public void aSurfaceChosenInTheFiltersKeepsTheCourtsOfThatSurface() throws Exception {
        signIn();
        CenterActivity centre = openCentre(tomorrow + "T18:30");
        click(centre, R.id.filter_ll);
        View filters = ((androidx.fragment.app.DialogFragment) centre.getSupportFragmentManager().findFragmentByTag("FiltersActivity")).requireView();
        // its only service type is chosen, and its only court is of synthetic grass
        RecyclerView surfaces = filters.findViewById(R.id.resources_activity_rv);
        waitFor(() -> rowTexts(surfaces).contains("Béton poreux"));
        clickText(surfaces, "Béton poreux");
        tap(filters.findViewById(R.id.display_results_tv));

        waitFor(() -> centre.findViewById(R.id.no_available_time_slots_tv).isShown());
    }

    // --- helpers ---

    private void signIn() throws Exception {
        uid = leaInParis();
        UserManager userManager = new UserManager();
        // the activity the user chose when onboarding
        userManager.saveMainActivity(new Activity("padel", "Padel", "#1E88E5", null, null));
        StartApp.launch();
    }

    /** Taps plus twice on each of the two price rows of the add-person screen. */
    private static void twoOfEach(RecyclerView rows) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layOut(rows);
        for (int row = 0; row < 2; row++) {
            for (int i = 0; i < 2; i++) {
                tap(rows.getChildAt(row).findViewById(R.id.plus_tv));
            }
        }
    }

    /** Opens the Paris club's page as the home screen does, at the date and time. */
    private CenterActivity openCentre(String date) {
        return openCentre("center-1", date);
    }

    private CenterActivity openCentre(String id, String date) {
        CenterV2 center = new CenterV2();
        center.setId(id);
        Intent intent = new Intent(app, CenterActivity.class);
        intent.putExtra("center", center);
        intent.putExtra("date", date);
        CenterActivity screen = (CenterActivity) StartApp.follow(intent);
        RecyclerView sessions = screen.findViewById(R.id.service_rv);
        waitFor(() -> sessions.getAdapter() != null && sessions.getChildCount() > 0);
        // the page lays out its lists on the next frames
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return screen;
    }

    /** Taps the reservation button of the session shown (the slot of the page's time) and opens the summary it starts. */
    private SummaryActivity summaryOf(CenterActivity centre) {
        RecyclerView sessions = centre.findViewById(R.id.service_rv);
        tap(sessions.getChildAt(0).findViewById(R.id.session_reservation_tv));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        SummaryActivity summary = (SummaryActivity) StartApp.follow(started);
        waitFor(() -> summary.findViewById(R.id.cart_loading_indicator_rl).getVisibility() != View.VISIBLE
                && text(summary, R.id.detail_total_price_tv).contains("€"));
        return summary;
    }

    private static void click(android.app.Activity screen, int id) {
        tap(screen.findViewById(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** Clicks the view of the list that shows the text, or the nearest one around it that takes clicks. */
    private static void clickText(View view, String text) {
        View shown = find(view, text);
        while (!shown.hasOnClickListeners()) {
            shown = (View) shown.getParent();
        }
        tap(shown);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
