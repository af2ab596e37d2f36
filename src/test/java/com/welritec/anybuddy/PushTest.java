/*
 * Drives the app's push handling without a push server. It builds notifications from JSON payloads
 * the way the push SDK parses them, then fires them straight into the listener lists that the
 * SDK's notification lifecycle service holds, reaching those lists by reflection. Before each
 * test, those lists and the push subscription's change list are cut back to their last subscriber,
 * and MyApp's static open-chat and open-details state is reset, so only the current test's app
 * reacts. Tests then check the activity a click starts, whether foreground display is prevented,
 * and what the backend and the preferences hold after a token change.
 */
package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonParser;
import com.onesignal.OneSignal;
import com.onesignal.common.events.EventProducer;
import com.onesignal.core.internal.time.ITime;
import com.onesignal.notifications.INotificationClickListener;
import com.onesignal.notifications.internal.Notification;
import com.onesignal.notifications.internal.NotificationClickEvent;
import com.onesignal.notifications.internal.NotificationClickResult;
import com.onesignal.notifications.internal.NotificationWillDisplayEvent;
import com.onesignal.notifications.internal.lifecycle.INotificationLifecycleService;
import com.onesignal.notifications.internal.lifecycle.impl.NotificationLifecycleService;
import com.onesignal.user.internal.PushSubscription;
import com.onesignal.user.internal.subscriptions.ISubscriptionManager;
import com.onesignal.user.internal.subscriptions.SubscriptionStatus;
import com.welritec.anybuddy.ui.activity.ChatActivity;
import com.welritec.anybuddy.ui.activity.PromotionActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * MyApp's push listeners, handed notifications and subscription changes as the push SDK hands
 * them (the push server itself is not rebuilt).
 */
public class PushTest extends AppTest {

    /**
     * Robolectric's application for the current test; its shadow records the activities that
     * notification clicks start.
     */
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * The push SDK starts once per process, while Robolectric makes a MyApp for each test: the
     * listeners of earlier tests' apps are dropped (this one's are the last added), and so are the
     * chats and details that they left open in MyApp's statics.
     */
    @Before
    public void onlyThisAppListens() throws Exception {
        // subscribers is a private field of the SDK's EventProducer, so it is opened by reflection
        // once and then read from each producer below.
        Field subscribers = EventProducer.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        // Covers the click listeners, the foreground-display listeners and the push subscription's
        // change handlers, the three sources the tests fire into.
        for (EventProducer<?> producer : List.of(listeners("extOpenedCallback"), listeners("extWillShowInForegroundCallback"),
                ((PushSubscription) OneSignal.getUser().getPushSubscription()).getChangeHandlersNotifier())) {
            List<?> list = (List<?>) subscribers.get(producer);
            // Keeps only the last element, the one this test's app added. Each list must hold at
            // least one subscriber, since subList(0, -1) on an empty list throws.
            list.subList(0, list.size() - 1).clear();
        }
        // Both pieces of static state decide whether a notification is suppressed, so leftovers
        // from an earlier test would change what willDisplay reports.
        MyApp.openConversationIds.clear();
        MyApp.setReservationDetailsOpen(false);
    }

    @Test
    public void aPromotionClickedOpensItsContentOnItsColour() throws Exception {
        // The app is started first so its listeners are registered before the click is fired.
        StartApp.launch();

        // The content carries HTML markup, while the later assertion looks for the text as
        // displayed, without the bold tag.
        click(notification(new JSONObject().put("contentHtml", "<b>-20 %</b> sur le padel").put("color", "#3366CC")));

        Activity promotion = StartApp.follow(shadowOf(app).getNextStartedActivity());
        assertTrue(promotion instanceof PromotionActivity);
        assertTrue(texts(promotion.getWindow().getDecorView()).contains("-20 % sur le padel"));
        // Color.rgb builds the same int that the payload's hex colour stands for: 0x33 red, 0x66
        // green, 0xCC blue.
        assertEquals(Color.rgb(0x33, 0x66, 0xCC), ((ColorDrawable) promotion.findViewById(R.id.container).getBackground()).getColor());
    }

    @Test
    public void aConversationNotificationIsNotShownWhileItsChatIsOpen() throws Exception {
        String uid = leaInParis();
        onTheMainScreen(uid);
        // The conversation lists the signed-in user as a participant with notifications not
        // disabled, so its notifications are eligible to show.
        FirebaseFirestore.getInstance().collection("conversations").document("conv-1").set(Map.of("id", "conv-1",
                "name", "Padel du jeudi", "type", "community", "participants", Map.of(uid, Map.of("userId", uid,
                        "notificationsDisabled", false, "lastSeenMessage", new Timestamp(new Date(0))))));
        Notification message = notification(new JSONObject().put("conversationId", "conv-1"));
        // While no chat is open, a message for conv-1 is let through to display.
        assertFalse(willDisplay(message).isPreventDefault());

        click(message);
        Activity chat = StartApp.follow(shadowOf(app).getNextStartedActivity());
        assertTrue(chat instanceof ChatActivity);
        // the chat, opened by the conversation's id, has read it and its (no) messages
        waitFor(() -> !chat.findViewById(R.id.progress_bar_rl).isShown());

        // With the chat for conv-1 now open, its notification is suppressed, while one for another
        // conversation still shows.
        assertTrue(willDisplay(message).isPreventDefault());
        assertFalse(willDisplay(notification(new JSONObject().put("conversationId", "conv-2"))).isPreventDefault());
    }

    @Test
    public void aReservationNotificationReloadsItsOpenDetails() throws Exception {
        String uid = leaInParis();
        onTheMainScreen(uid);
        // Three days ahead keeps the reservation upcoming; the ISO day is joined with fixed start
        // and end times in the template.
        String day = LocalDate.now().plusDays(3).toString();
        // The %s placeholder lets the same reservation be stored first as confirmed and later as
        // cancelled.
        String reservation = "{'id':'resa-9','name':'Terrain 1','start':'" + day + "T10:00','end':'" + day + "T11:30',"
                + "'status':'%s','activityId':'padel','centerId':'center-1'}";
        backend.putReservation(uid, JsonParser.parseString(String.format(reservation, "confirmed")).getAsJsonObject());
        Notification cancelled = notification(new JSONObject().put("reservationId", "resa-9"));
        // Clicking a reservation notification opens that reservation's details, which stay open
        // for the next step.
        click(cancelled);
        Activity details = StartApp.follow(shadowOf(app).getNextStartedActivity());
        TextView state = details.findViewById(R.id.reservation_state_tv);
        waitFor(() -> details.getString(R.string.confirmed).equals(state.getText().toString()));

        backend.putReservation(uid, JsonParser.parseString(String.format(reservation, "cancelled")).getAsJsonObject());
        // While its details are open, the reservation's foreground notification is suppressed, and
        // the screen reloads instead, as the next wait shows.
        assertTrue(willDisplay(cancelled).isPreventDefault());

        waitFor(() -> details.getString(R.string.cancelled).equals(state.getText().toString()));
    }

    @Test
    public void aNewPushSubscriptionIsRegisteredWithTheBackendForTheUser() throws Exception {
        String uid = leaInParis();
        onTheMainScreen(uid);

        // the push service hands the SDK a new token for the device
        OneSignal.INSTANCE.getServices().getService(ISubscriptionManager.class)
                .addOrUpdatePushSubscriptionToken("fcm-token-" + System.nanoTime(), SubscriptionStatus.SUBSCRIBED);

        // Registration happens asynchronously, so the test waits until the backend holds a device
        // entry for the user.
        waitFor(() -> backend.device(uid) != null);
        // The subscription id the SDK now holds must be the value stored both by the backend and
        // in the default SharedPreferences under playerId.
        String playerId = OneSignal.getUser().getPushSubscription().getId();
        assertEquals(playerId, backend.device(uid).get("playerId").getAsString());
        assertEquals(playerId, PreferenceManager.getDefaultSharedPreferences(app).getString("playerId", null));
    }

    /** A notification as the SDK reads it from its push payload, with its additional data. */
    private static Notification notification(JSONObject data) throws Exception {
        // The additional data goes under custom's a key, and custom itself is put in as a JSON
        // string. nanoTime keeps each notification's i value distinct.
        JSONObject payload = new JSONObject().put("alert", "Anybuddy")
                .put("custom", new JSONObject().put("i", "notif-" + System.nanoTime()).put("a", data).toString());
        // Its time service is taken from the SDK's own service registry.
        return new Notification(payload, OneSignal.INSTANCE.getServices().getService(ITime.class));
    }

    /** Hands a notification arriving in the foreground to the app's listeners, as the SDK does before showing it. */
    private static NotificationWillDisplayEvent willDisplay(Notification notification) {
        NotificationWillDisplayEvent event = new NotificationWillDisplayEvent(notification);
        // The lifecycle service runs the app's foreground listeners on the event, and they may
        // call preventDefault on it.
        lifecycle().externalNotificationWillShowInForeground(event);
        // Idling the main looper runs the work the listeners posted, so any reload or suppression
        // is done before the caller reads the event.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return event;
    }

    /** Hands the notification's click to the app's click listeners, as the SDK does when it is tapped. */
    @SuppressWarnings("unchecked")
    private static void click(Notification notification) throws Exception {
        ((EventProducer<INotificationClickListener>) listeners("extOpenedCallback")).fire(listener -> {
            // The click result carries no action id and no URL, both passed as null.
            listener.onClick(new NotificationClickEvent(notification, new NotificationClickResult(null, null)));
            // fire takes a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /** The app's listeners that the SDK's notification lifecycle holds under that name. */
    private static EventProducer<?> listeners(String name) throws Exception {
        // Each listener list is a private field of NotificationLifecycleService, looked up by the
        // given name.
        Field listeners = NotificationLifecycleService.class.getDeclaredField(name);
        listeners.setAccessible(true);
        // The field is read from the service instance the SDK currently has registered.
        return (EventProducer<?>) listeners.get(lifecycle());
    }

    private static INotificationLifecycleService lifecycle() {
        return OneSignal.INSTANCE.getServices().getService(INotificationLifecycleService.class);
    }
}
