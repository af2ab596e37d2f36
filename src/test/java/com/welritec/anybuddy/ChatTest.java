/*
 * Exercises the chat screen against Firestore. Each test signs in, seeds one community
 * conversation holding a chosen number of messages from a second participant, then starts
 * ChatActivity with the Conversation read back through FirestoreService, as the conversations list
 * would. signIn sets uid, which the seeding helper uses as a participant key, so it must run
 * first. The tests then check three things: the RecyclerView and the stored lastMessage after a
 * send, paging of older messages on pull, and the profile fragment opened from a message.
 */
package com.welritec.anybuddy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonObject;
import com.welritec.anybuddy.network.models.booking.Conversation;
import com.welritec.anybuddy.services.FirestoreService;
import com.welritec.anybuddy.ui.activity.ChatActivity;
import com.welritec.anybuddy.ui.activity.ui.myAccount.ProfileFragment;

import org.junit.Test;

import kotlin.Unit;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** A conversation's chat on Firestore: its messages, sending one, older ones, a participant's profile. */
public class ChatTest extends AppTest {

    /**
     * Application context used to build the Intent that opens the chat.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Same Firestore instance that FirestoreService and the screen under test read, so documents
     * written here are what the chat loads.
     */
    private final FirebaseFirestore db = FirebaseFirestore.getInstance();
    /**
     * Set by signIn; Map.of rejects a null key, so seeding before signIn throws
     * NullPointerException.
     */
    private String uid;

    @Test
    public void aMessageSentIsReadBackInTheConversation() throws Exception {
        signIn();
        conversationWithMessagesFromBob(1);
        Activity chat = openChat();
        RecyclerView messages = chat.findViewById(R.id.messages_rv);
        // Waiting for the one seeded message first means the later count of 2 can only come from
        // the sent message.
        waitFor(() -> messages.getAdapter().getItemCount() == 1);

        ((EditText) chat.findViewById(R.id.message_edit_text)).setText("Moi, à jeudi !");
        // The send reaches both the list and the conversation document, which the assertions below
        // read separately.
        tap(chat.findViewById(R.id.send_text_view));

        waitFor(() -> messages.getAdapter().getItemCount() == 2);
        assertTrue(texts(messages).contains("Moi, à jeudi !"));
        DocumentSnapshot conversation = db.collection("conversations").document("conv-1").get().getResult();
        // The conversation document keeps the latest message as a nested map, whose senderId must
        // be the signed-in uid.
        Map<?, ?> lastMessage = (Map<?, ?>) conversation.getData().get("lastMessage");
        assertEquals("Moi, à jeudi !", lastMessage.get("content"));
        assertEquals(uid, lastMessage.get("senderId"));
    }

    @Test
    public void olderMessagesLoadOnPull() throws Exception {
        signIn();
        conversationWithMessagesFromBob(60);
        Activity chat = openChat();
        RecyclerView messages = chat.findViewById(R.id.messages_rv);
        // With 60 messages seeded, the first page shows 25 of them.
        waitFor(() -> messages.getAdapter().getItemCount() == 25);

        SwipeRefreshLayout refresh = chat.findViewById(R.id.swipeRefreshLayout);
        // SwipeRefreshLayout offers no getter for its listener, so the private mListener field is
        // read by reflection and called as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The second page brings 25 more: 25 + 25 = 50, leaving 10 older ones.
        waitFor(() -> messages.getAdapter().getItemCount() == 50);

        // a new message meanwhile leaves the next pull going on from the oldest page
        db.collection("conversations").document("conv-1").collection("messages").document("m60")
                .set(Map.of("id", "m60", "sentDate", new Timestamp(new Date()), "senderId", "bob", "content", "Message 60"));
        // The live update adds m60 without a pull: 50 + 1 = 51.
        waitFor(() -> messages.getAdapter().getItemCount() == 51);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();

        // The last 10 (m0 to m9) arrive, 51 + 10 = 61, so paging went on past the oldest loaded
        // page despite the newer message.
        waitFor(() -> messages.getAdapter().getItemCount() == 61);
    }

    @Test
    public void aSendersProfileOpensFromTheirMessage() throws Exception {
        signIn();
        conversationWithMessagesFromBob(1);
        JsonObject bob = new JsonObject();
        bob.addProperty("firstName", "Bob");
        bob.addProperty("lastName", "Durand");
        // The profile's name comes from this backend user, not from the Firestore users document.
        backend.putUser("bob", bob);
        Activity chat = openChat();
        RecyclerView messages = chat.findViewById(R.id.messages_rv);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);
        // Measuring and laying out make the RecyclerView create its rows, so getChildAt(0) has a
        // view to tap.
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 1920);

        tap(messages.getChildAt(0).findViewById(R.id.user_cv));
        // Runs the pending fragment transaction before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment profile = ((AppCompatActivity) chat).getSupportFragmentManager().findFragmentById(R.id.profile_fl);
        assertTrue(profile instanceof ProfileFragment);
        TextView name = profile.requireView().findViewById(R.id.username_tv);
        // Passing needs the name filled and the progress bar gone, so the load must have finished.
        waitFor(() -> name.getText().toString().equals("Bob Durand")
                && !profile.requireView().findViewById(R.id.profile_progress_bar).isShown());
    }

    private void signIn() throws Exception {
        uid = leaInParis();
        // uid is kept so the seeding helper can add the user as a participant.
        onTheMainScreen(uid);
    }

    /** A community conversation of the user and Bob, with Bob's messages a minute apart. */
    private void conversationWithMessagesFromBob(int count) {
        DocumentReference conversation = db.collection("conversations").document("conv-1");
        // Participants are keyed by user id; lastSeenMessage is the epoch, earlier than every
        // seeded message.
        conversation.set(Map.of("id", "conv-1", "name", "Padel du jeudi", "type", "community",
                "participants", Map.of(
                        uid, Map.of("userId", uid, "notificationsDisabled", false, "lastSeenMessage", new Timestamp(new Date(0))),
                        "bob", Map.of("userId", "bob", "notificationsDisabled", false, "lastSeenMessage", new Timestamp(new Date(0))))));
        db.collection("users").document("bob").set(Map.of("userId", "bob", "userName", "Bob Durand", "avatarUrl", ""));
        // Message i is sent at one hour ago plus i minutes, so with 60 messages the last is one
        // minute before now and a message stamped now sorts after it.
        long start = System.currentTimeMillis() - 3_600_000L;
        for (int i = 0; i < count; i++) {
            // Ids run from m0 to m(count - 1), so m60 written later is a new document.
            conversation.collection("messages").document("m" + i).set(Map.of("id", "m" + i,
                    "sentDate", new Timestamp(new Date(start + i * 60_000L)), "senderId", "bob", "content", "Message " + i));
        }
    }

    /** Opens the chat as its row in the conversations list does. */
    private Activity openChat() {
        // A one-slot array lets the Kotlin callback store its result from inside the lambda.
        Conversation[] conversation = new Conversation[1];
        FirestoreService.Companion.getInstance().getConversation("conv-1", (result, error) -> {
            conversation[0] = result;
            // The callback is a Kotlin function type returning Unit.
            return Unit.INSTANCE;
        });
        waitFor(() -> conversation[0] != null);
        // The chat gets the conversation both as a parcelled object and by its id.
        return StartApp.follow(new Intent(app, ChatActivity.class)
                .putExtra("conversation", conversation[0]).putExtra("conversationId", "conv-1"));
    }

    /**
     * Lays the list out at 1080 by 1920 so its rows exist, then collects the texts they show.
     */
    private static List<String> texts(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        StartApp.visibleTexts(list, texts);
        return texts;
    }
}
