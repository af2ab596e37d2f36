// Stands in for the support chat SDK's core and its server (not served by any registry; the SDK's
// server can't be had here). While the chat is open the core is connected: the server answers with
// its settings and the session that it joined, and keeps, in memory, the messages sent in that
// session, so a chat closed and opened again shows them. Its listeners hear what the server says.
package im.crisp.client.internal.core;

import android.content.Context;

import im.crisp.client.internal.adapter.GsonProvider;
import im.crisp.client.internal.b.a_2;
import im.crisp.client.internal.channel.ChannelRegistry.ChannelItem;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.conversation.ConversationClosed;
import im.crisp.client.internal.conversation.ConversationError;
import im.crisp.client.internal.conversation.ConversationState;
import im.crisp.client.internal.conversation.ConversationUpdate;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.DataEvents;
import im.crisp.client.internal.feedback.SmileyItem;
import im.crisp.client.internal.helpers.MainExecutor;
import im.crisp.client.internal.media.GalleryItem;
import im.crisp.client.internal.media.MediaEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrispCore {

    /** What the core tells its listeners; each listener handles the calls it needs. */
    public interface CoreAction {
        default void onConnected() {}
        default void onDisconnected() {}
        default void onConversationState(ConversationState state) {}
        default void onConversationUpdate(ConversationUpdate update) {}
        default void onConversationClosed(ConversationClosed closed) {}
        default void onConversationError(ConversationError error) {}
        default void onSessionLoaded() {}
        default void onSessionReset() {}
        default void onSessionJoined(SessionJoinedEvent event) {}
        default void onSettings(SettingsEvent settings) {}
        default void onMessageSent(ChatMessage message) {}
        default void onMessageReceived(ChatMessage message) {}
        default void onMessageUpdated(ChatMessage message) {}
        default void onMessageRemoved(ChatMessage message) {}
        default void onMessageRead(ChatMessage message) {}
        default void onMessageDelivered(ChatMessage message) {}
        default void onMessageFailed(ChatMessage message) {}
        default void onMessageIdsUpdated(List<Long> timestamps) {}
        default void onTypingStarted() {}
        default void onTypingStopped() {}
        default void onDataEvent(DataEvents.Event data) {}
        default void onError(Throwable t) {}
        default void onChatShown() {}
        default void onChatRequested() {}
        default void onChatPageRequested(String title, String url) {}
        default void onGameRequested(boolean played) {}
        default void onHelpdeskRequested(boolean home) {}
        default void onHelpdeskSectionRequested(ConversationState.HelpdeskRequest section) {}
        default void onChannelsReceived(List<ChannelItem> channels) {}
        default void onChannelsClosed() {}
        default void onFeedbackToggled(SmileyItem smiley) {}
        default void onMediaToggled(MediaEvent media) {}
        default void onMediaClosed() {}
        default void onMediaDismissed() {}
        default void onGalleryRequested(GalleryItem gallery) {}
        default void onGalleryClosed() {}
        default void onNotificationPermissionRequested() {}
    }

    private static final CrispCore INSTANCE = new CrispCore();

    private final List<CoreAction> listeners = new CopyOnWriteArrayList<>();
    // The server's side: the session joined and the messages sent in it.
    private final List<ChatMessage> messages = new ArrayList<>();
    private String sessionId;

    public static CrispCore getInstance() {
        return INSTANCE;
    }

    public void addListener(CoreAction listener) {
        listeners.add(listener);
    }

    public void removeListener(CoreAction listener) {
        listeners.remove(listener);
    }

    /** Connects to the website configured: the server sends its settings, then joins the session. */
    public void connect(Context context) {
        String websiteId = a_2.a(context.getApplicationContext()).t();
        if (sessionId == null) {
            sessionId = "session_" + UUID.randomUUID();
        }
        SettingsEvent settings = new SettingsEvent();
        settings.setWebsiteId(websiteId);
        SessionJoinedEvent joined = GsonProvider.getGson().fromJson(
                "{\"session_id\":\"" + sessionId + "\",\"storage\":{}}", SessionJoinedEvent.class);
        MainExecutor.post(() -> {
            for (CoreAction listener : listeners) {
                listener.onConnected();
                listener.onSettings(settings);
                listener.onSessionJoined(joined);
            }
        });
    }

    public void disconnect() {
        for (CoreAction listener : listeners) {
            listener.onDisconnected();
        }
    }

    /** Sends a text message in the session; the server keeps it and acknowledges it as sent. */
    public void sendMessage(String text) {
        Date now = new Date();
        ChatMessage message = new ChatMessage(new TextContent(text), AppUtils.generateUniqueId(now), null, true,
                null, Collections.emptyList(), now, ChatMessage.ChatMessageType.TEXT, false, null, false);
        messages.add(message);
        for (CoreAction listener : listeners) {
            listener.onMessageSent(message);
        }
    }

    /** The messages of the session, oldest first. */
    public List<ChatMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public void hideChannels() {
        for (CoreAction listener : listeners) {
            listener.onChannelsClosed();
        }
    }

    // Push is a device service: no notification token reaches the server here.
    public void registerNotificationToken(Context context, String token) {
    }

    public void syncNotifications() {
    }
}
