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

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonParser;
import com.welritec.anybuddy.manager.UserManager;
import com.welritec.anybuddy.network.models.Activity;
import com.welritec.anybuddy.network.models.booking.CenterV2;
import com.welritec.anybuddy.ui.activity.booking.AddPersonActivity;
import com.welritec.anybuddy.ui.activity.booking.CenterActivity;
import com.welritec.anybuddy.ui.activity.booking.MyCardActivity;
import com.welritec.anybuddy.ui.activity.booking.ReservationDetailsActivity;
import com.welritec.anybuddy.ui.activity.booking.SummaryActivity;
import com.welritec.anybuddy.ui.activity.voucher.AddDiscountActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;

import backend.BackendServer;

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
        assertTrue(get("v1/users/me/reservations").contains(tomorrow + "T18:30"));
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
        assertEquals("[]", get("v1/users/me/reservations"));
    }

    @Test
    public void aVoucherCodeTakesItsAmountOff() throws Exception {
        signIn();
        SummaryActivity summary = summaryOf(openCentre(tomorrow + "T18:30"));

        click(summary, R.id.add_discount_cv);
        ShadowActivity.IntentForResult discount = shadowOf(summary).getNextStartedActivityForResult();
        AddDiscountActivity screen = (AddDiscountActivity) StartApp.follow(discount.intent);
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
        assertTrue(get("v1/users/me/reservations").contains("\"walletAmount\":6100"));
        // the centre's credit is spent first
        assertTrue(get("v1/users/me/wallets").startsWith("{\"amount\":900,"));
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
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        waitFor(() -> cards.findViewById(R.id.no_card_tv).getVisibility() == View.VISIBLE);
        assertEquals("[]", get("v2/customer/sources"));
    }

    @Test
    public void personsAreAddedToASlotSoldByThePlace() throws Exception {
        signIn();
        SummaryActivity summary = summaryOf(openCentre(tomorrow + "T10:00"));

        click(summary, R.id.detail_participants_modify_tv);
        AddPersonActivity persons = (AddPersonActivity) StartApp.follow(shadowOf(app).getNextStartedActivity());
        RecyclerView rows = persons.findViewById(R.id.add_person_rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int row = 0; row < 2; row++) {
            for (int i = 0; i < 2; i++) {
                rows.getChildAt(row).findViewById(R.id.plus_tv).performClick();
            }
        }
        click(persons, R.id.add_person_confirm_tv);

        assertTrue(persons.isFinishing());
        // 2 x 12 € + 2 x 8 € and the service fee
        waitFor(() -> text(summary, R.id.detail_total_price_tv).equals("41,00 €"));
    }

    // --- helpers ---

    private void signIn() throws Exception {
        uid = leaInParis();
        UserManager userManager = new UserManager();
        // the activity the user chose when onboarding
        userManager.saveMainActivity(new Activity("padel", "Padel", "#1E88E5", null, null));
        StartApp.launch();
    }

    /** Opens the centre's page as the home screen does, at the date and time. */
    private CenterActivity openCentre(String date) {
        CenterV2 center = new CenterV2();
        center.setId("center-1");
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
        sessions.getChildAt(0).findViewById(R.id.session_reservation_tv).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        SummaryActivity summary = (SummaryActivity) StartApp.follow(started);
        waitFor(() -> summary.findViewById(R.id.cart_loading_indicator_rl).getVisibility() != View.VISIBLE
                && text(summary, R.id.detail_total_price_tv).contains("€"));
        return summary;
    }

    /** What the backend answers the signed-in user at the path. */
    private static String get(String path) {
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

    private static void click(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }
}
