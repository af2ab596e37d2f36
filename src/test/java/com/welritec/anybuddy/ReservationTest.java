package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsTestHooks;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welritec.anybuddy.network.models.TypeMatch;
import com.welritec.anybuddy.network.models.TypeReservation;
import com.welritec.anybuddy.tools.Utils;
import com.welritec.anybuddy.ui.activity.SplashScreenActivity;
import com.welritec.anybuddy.ui.activity.booking.FeedbackActivity;
import com.welritec.anybuddy.ui.activity.booking.MoreInstructionsBottomSheetFragment;
import com.welritec.anybuddy.ui.activity.booking.ReservationDetailsActivity;
import com.welritec.anybuddy.ui.activity.booking.ScoreBottomSheetFragment;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** A reservation's details: cancel it; a match's: cancel, join and leave it, pay one's share, its score, its invitation link, instructions and fee, the support chat; a centre's feedback. */
public class ReservationTest extends AppTest {

    private static final String LATER = LocalDate.now().plusDays(30) + "T18:30";

    private final Application app = ApplicationProvider.getApplicationContext();
    private String uid;
    private Activity main;

    @Test
    public void theOrganiserCancelsTheMatchAndItLeavesTheList() throws Exception {
        signIn();
        backend.putMatch(match("match-1", false, LATER, uid, "bob"));
        tap(main.findViewById(R.id.navigation_reservations));
        RecyclerView list = reservationsTab().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.getChildAt(0));
        Activity details = loaded(StartApp.follow(shadowOf(app).getNextStartedActivity()));
        TextView cancel = details.findViewById(R.id.reservation_cancel_tv);
        assertEquals(details.getString(R.string.CancelMatch), cancel.getText().toString());

        tap(cancel);
        answerYes();

        waitFor(() -> !cancel.isShown());
        assertEquals(details.getString(R.string.cancelled), text(details, R.id.reservation_state_tv));
        assertEquals(details.getString(R.string.MatchLeft), ShadowToast.getTextOfLatestToast());
        details.onBackPressed();
        tap(main.findViewById(R.id.navigation_home));
        tap(main.findViewById(R.id.navigation_reservations));
        View reservations = reservationsTab();
        waitFor(() -> reservations.findViewById(R.id.emptyLayout).isShown());
    }

    @Test
    public void aBookedReservationIsCancelledFromItsDetails() throws Exception {
        signIn();
        String day = LocalDate.now().plusDays(3).toString();
        backend.putReservation(uid, JsonParser.parseString("{'id':'resa-9','name':'Terrain 1','start':'" + day + "T10:00',"
                + "'end':'" + day + "T11:30','status':'confirmed','activityId':'padel','centerId':'center-1'}").getAsJsonObject());
        ReservationDetailsActivity.Companion.start(main, new TypeReservation("resa-9", null, null), false);
        Activity details = StartApp.follow(shadowOf(main).getNextStartedActivity());
        TextView state = details.findViewById(R.id.reservation_state_tv);
        waitFor(() -> details.getString(R.string.confirmed).equals(state.getText().toString()));
        TextView cancel = details.findViewById(R.id.reservation_cancel_tv);
        assertEquals(details.getString(R.string.CancelReservation), cancel.getText().toString());

        tap(cancel);
        answerYes();

        waitFor(() -> details.getString(R.string.cancelled).equals(state.getText().toString()));
        assertFalse(cancel.isShown());
        assertTrue(backendGet("v1/reservations/resa-9").contains("\"status\":\"cancelled\""));
    }

    @Test
    public void aPlayerJoinsThenLeavesTheMatch() throws Exception {
        signIn();
        backend.putMatch(match("match-2", true, LATER, "bob"));
        Activity details = openMatch("match-2");
        waitFor(() -> details.findViewById(R.id.next_action_main_cv).isShown());
        assertEquals(details.getString(R.string.Join), text(details, R.id.join_tv));

        tap(details.findViewById(R.id.next_action_cv));

        TextView cancel = details.findViewById(R.id.reservation_cancel_tv);
        waitFor(cancel::isShown);
        assertEquals(details.getString(R.string.LeaveTheMatch), cancel.getText().toString());
        assertTrue(playerNames(details).contains("Léa"));

        tap(cancel);
        answerYes();

        waitFor(() -> details.findViewById(R.id.next_action_main_cv).isShown());
        assertFalse(cancel.isShown());
        assertFalse(playerNames(details).contains("Léa"));
    }

    @Test
    public void aPlayerGivesTheScoreOnceAWinnerIsChosen() throws Exception {
        signIn();
        backend.putMatch(match("match-3", false, LocalDate.now().minusDays(3) + "T18:30", uid, "bob", "carl", "dan"));
        Activity details = openMatch("match-3");
        View giveResult = details.findViewById(R.id.give_match_result_ll);
        waitFor(giveResult::isShown);

        tap(giveResult);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // a rotation brings the sheet back, and the score goes to the new screen
        Activity rotated = loaded(recreated(details));
        DialogFragment sheet = (DialogFragment) ((AppCompatActivity) rotated).getSupportFragmentManager()
                .findFragmentByTag(ScoreBottomSheetFragment.class.getCanonicalName());
        View sheetView = sheet.requireView();
        ((EditText) sheetView.findViewById(R.id.score_edit_text)).setText("6-4 6-3");
        // without a winner chosen, saving sends nothing and the sheet stays
        tap(sheetView.findViewById(R.id.save_and_close_tv));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(sheet.isAdded());

        tap(sheetView.findViewById(R.id.win_cv));
        tap(sheetView.findViewById(R.id.save_and_close_tv));

        waitFor(() -> text(rotated, R.id.score_tv).equals("Score: 6-4 6-3"));
        assertEquals(rotated.getString(R.string.Won), text(rotated, R.id.won_or_lost_tv));
    }

    @Test
    public void aPlayerSharesTheInvitationLinkOfAPrivateMatch() throws Exception {
        signIn();
        backend.putMatch(match("match-4", false, LATER, uid));
        Activity details = openMatch("match-4");
        View invite = details.findViewById(R.id.invite_player_tv);
        // the link is asked for the reservation's event: wait for the reservation's own answer too
        waitFor(() -> invite.isShown() && details.findViewById(R.id.service_fee_summary_ll).isShown());

        tap(invite);

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://anybuddy.local/matchs/match-4?token=token-match-4", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theSharedLinkOfAPublicMatchOpensIt() throws Exception {
        signIn();
        backend.putMatch(match("match-9", true, LATER, uid));
        tap(openMatch("match-9").findViewById(R.id.reservation_details_share_btn));
        String text = ((Intent) shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(text.substring(text.lastIndexOf(' ') + 1)));
        link.setClassName(app, SplashScreenActivity.class.getName());
        assertEquals(ReservationDetailsActivity.class, loaded(StartApp.follow(link)).getClass());
    }

    @Test
    public void anInvitationLinkOpensAPrivateMatchToJoinWhichStaysClosedWithoutItsToken() throws Exception {
        signIn();
        backend.putMatch(match("match-7", false, LATER, "bob"));
        Activity refused = openMatch(new TypeMatch("match-7", null, null));
        waitFor(refused::isFinishing);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://anybuddy.local/matchs/match-7?token=token-match-7"));
        link.setClassName(app, SplashScreenActivity.class.getName());
        Activity details = loaded(StartApp.follow(link));
        assertEquals(details.getString(R.string.Join), text(details, R.id.join_tv));
        tap(details.findViewById(R.id.next_action_cv));

        waitFor(() -> playerNames(details).contains("Léa"));
    }

    @Test
    public void anInvitedPlayerPaysTheirShareOfTheMatchAndPlaysIt() throws Exception {
        signIn();
        JsonObject shared = match("match-8", false, LATER, "bob");
        shared.addProperty("isSharedPayment", true);
        backend.putMatch(shared);
        backend.setCardPaymentsSucceed(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://anybuddy.local/matchs/match-8?token=token-match-8"));
        link.setClassName(app, SplashScreenActivity.class.getName());
        Activity details = loaded(StartApp.follow(link));
        assertEquals(details.getString(R.string.PayMyShare), text(details, R.id.join_tv));

        tap(details.findViewById(R.id.next_action_cv));

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity summary = StartApp.follow(shadowOf(app).getNextStartedActivity());
        // a quarter of the 60 € match, and the centre's fee
        waitFor(() -> "16,00 €".equals(text(summary, R.id.detail_total_price_tv)));
        tap(summary.findViewById(R.id.summary_condition_rl));
        tap(summary.findViewById(R.id.summary_pay_btn));

        waitFor(summary::isFinishing);
        Activity reservation = StartApp.follow(shadowOf(app).getNextStartedActivity());
        waitFor(() -> reservation.getString(R.string.confirmed).equals(text(reservation, R.id.reservation_state_tv)));
        assertEquals(Utils.formatPrice(1500, "EUR"), text(reservation, R.id.res_details_total_price_tv));
        Activity match = openMatch("match-8");
        assertTrue(playerNames(match).contains("Léa"));
        assertFalse(match.findViewById(R.id.next_action_main_cv).isShown());
    }

    @Test
    public void aPlayerReadsTheCentresInstructionsAndTheServiceFee() throws Exception {
        signIn();
        backend.putMatch(match("match-6", false, LATER, uid));
        Activity details = openMatch("match-6");
        // the instructions, the code and the fee arrive with separate answers
        waitFor(() -> details.findViewById(R.id.reservation_additional_information_cv).isShown()
                && "4821".equals(text(details, R.id.reservation_access_code_tv))
                && details.findViewById(R.id.service_fee_summary_ll).isShown()
                && Utils.formatPrice(100, "EUR").equals(text(details, R.id.service_fee_summary_price_tv)));

        tap(details.findViewById(R.id.reservation_more_information_ll));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // a rotation brings the sheet back with its texts
        View sheet = ((DialogFragment) ((AppCompatActivity) recreated(details)).getSupportFragmentManager()
                .findFragmentByTag(MoreInstructionsBottomSheetFragment.class.getCanonicalName())).requireView();
        assertEquals("Présentez-vous à l'accueil 15 minutes avant le début.",
                ((TextView) sheet.findViewById(R.id.center_instructions_tv)).getText().toString());
        assertEquals("Padel Club Paris 15", ((TextView) sheet.findViewById(R.id.more_instructions_center_name_tv)).getText().toString());
    }

    /** Under native graphics, as on a phone, the marker's picture is decoded as a bitmap. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDetailsMapShowsTheCentre() throws Exception {
        signIn();
        backend.putMatch(match("match-7", false, LATER, uid));
        Activity details = openMatch("match-7");

        GoogleMap map = MapsTestHooks.map((SupportMapFragment) ((AppCompatActivity) details)
                .getSupportFragmentManager().findFragmentById(R.id.map_view_fragment));
        waitFor(() -> !MapsTestHooks.markers(map).isEmpty());
        Marker marker = MapsTestHooks.markers(map).get(0);
        assertEquals("Padel Club Paris 15", marker.getTitle());
        assertEquals(48.8412, marker.getPosition().latitude, 1e-6);
    }

    @Test
    public void aCentresFeedbackShowsItsReviewsAndAverage() throws Exception {
        Intent intent = new Intent(app, FeedbackActivity.class).putExtra("centerId", "center-1");

        Activity feedback = StartApp.follow(intent);

        RecyclerView list = feedback.findViewById(R.id.feedback_rv);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Padel Club Paris 15", text(feedback, R.id.feedback_center_tv));
        // marks 4.5, 4, 4, 4.5: their mean
        assertEquals("4.25", text(feedback, R.id.feedback_rating_center_tv));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        StartApp.visibleTexts(list, texts);
        assertTrue(texts.contains("Terrains impeccables, accueil au top."));
    }

    @Test
    public void theTeamIsContactedThroughTheSupportChat() throws Exception {
        signIn();
        backend.putMatch(match("match-5", false, LATER, uid));
        Activity details = openMatch("match-5");

        tap(details.findViewById(R.id.reservation_contact_team_btn));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(im.crisp.client.ChatActivity.class.getName(), started.getComponent().getClassName());
        Activity chat = StartApp.follow(started);
        ViewGroup main = (ViewGroup) supportChat(chat).requireView();
        ViewGroup compose = (ViewGroup) main.getChildAt(1);
        ((EditText) compose.getChildAt(0)).setText("Le match de jeudi est-il maintenu ?");
        tap(compose.getChildAt(1));
        layOut(main);
        assertTrue(texts(main).contains("Le match de jeudi est-il maintenu ?"));

        // the session keeps its messages: the chat opened again shows it
        chat.finish();
        ViewGroup again = (ViewGroup) supportChat(StartApp.follow(started)).requireView();
        layOut(again);
        assertTrue(texts(again).contains("Le match de jeudi est-il maintenu ?"));
    }

    private void signIn() throws Exception {
        uid = leaInParis();
        main = onTheMainScreen(uid);
    }

    /** Opens the match as its row in my reservations does. */
    private Activity openMatch(String id) {
        return loaded(openMatch(new TypeMatch(id, null, null)));
    }

    private Activity openMatch(TypeMatch match) {
        ReservationDetailsActivity.Companion.start(main, match, false);
        return StartApp.follow(shadowOf(main).getNextStartedActivity());
    }

    private static Activity loaded(Activity details) {
        waitFor(() -> !details.findViewById(R.id.reservation_details_progress_bar_rl).isShown()
                && details.findViewById(R.id.match_and_players_cv).isShown());
        return details;
    }

    private View reservationsTab() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).requireView();
    }

    private static void answerYes() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static List<String> playerNames(Activity details) {
        List<String> names = new ArrayList<>();
        for (int id : new int[]{R.id.player_1_tv, R.id.player_2_tv, R.id.player_3_tv, R.id.player_4_tv}) {
            TextView name = details.findViewById(id);
            if (name.isShown()) names.add(name.getText().toString());
        }
        return names;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A match at the seeded centre whose first player organises it; players 1-2 are team A, 3-4 team B. */
    private JsonObject match(String id, boolean isPublic, String dateTime, String... players) {
        JsonObject match = JsonParser.parseString("{'id':'" + id + "','eventId':'event-" + id + "','shareToken':'token-" + id + "',"
                + "'centerService':{'centerId':'center-1','centerName':'Padel Club Paris 15','serviceName':'Terrain 1',"
                + "'serviceId':'svc-1','activity':'padel','addressFMT':'12 rue du Stade, 75015 Paris'},"
                + "'dateFMT':'20 janvier 2027','timeFMT':'18:30','dateTime':'" + dateTime + "','nbPlayers':4,"
                + "'isPublic':" + isPublic + ",'isSharedPayment':false,'priceCents':6000,'status':'confirmed',"
                + "'players':[],'teamA':[],'teamB':[]}").getAsJsonObject();
        for (int i = 0; i < players.length; i++) {
            JsonObject player = new JsonObject();
            player.addProperty("id", players[i]);
            player.addProperty("firstName", players[i].equals(uid) ? "Léa" : players[i]);
            player.addProperty("isAdmin", i == 0);
            player.addProperty("hasPaid", true);
            match.getAsJsonArray("players").add(player);
            match.getAsJsonArray(i < 2 ? "teamA" : "teamB").add(players[i]);
        }
        return match;
    }
}
