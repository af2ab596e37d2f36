/*
 * Builds three Gson instances once, in the static initializer, from one builder that carries the
 * same adapters, and hands them out through the getters. They differ only in field exclusion and
 * leniency. gson skips static and transient fields, gsonSecondary skips only static fields and so
 * also writes and reads transient ones, and gsonLenient matches gson but parses leniently. Because
 * the builder is reconfigured between the create calls, the order of those steps decides each
 * instance's settings.
 */
package im.crisp.client.internal.adapter;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import im.crisp.client.external.data.message.Message;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatMessage.ChatMessageOrigin;
import im.crisp.client.internal.data.ChatUser;
import im.crisp.client.internal.data.Settings.SessionSettings.FeedbackState;
import im.crisp.client.internal.data.Settings.SessionSettings.GameState;
import im.crisp.client.internal.data.Settings.SessionSettings.IdentityState;
import im.crisp.client.internal.event.ConversationEvent;
import im.crisp.client.internal.event.MessageSentEvent;
import im.crisp.client.internal.event.MessageUpdatedEvent;

import java.lang.reflect.Modifier;
import java.util.Date;

public final class GsonProvider {

    private static final Gson gson;
    /**
     * Kept as a field and changed between the create calls; each created Gson keeps the settings
     * the builder had at that moment.
     */
    private static final GsonBuilder builder;
    private static final Gson gsonSecondary;
    private static final Gson gsonLenient;

    /**
     * Static initializer registering the adapters and building the Gson instances.
     */
    static {
        builder = new GsonBuilder();
        builder
                .registerTypeAdapter(ChatMessage.class, new ChatMessageAdapter())
                .registerTypeAdapter(Date.class, new DateAdapter())
                .registerTypeAdapter(GameState.class, new GameStateAdapter())
                .registerTypeAdapter(FeedbackState.class, new FeedbackStateAdapter())
                .registerTypeAdapter(IdentityState.class, new IdentityStateAdapter())
                .registerTypeAdapter(ConversationEvent.class, new ConversationEventAdapter())
                .registerTypeAdapter(MessageSentEvent.class, new MessageSentAdapter())
                .registerTypeAdapter(MessageUpdatedEvent.class, new MessageUpdatedAdapter())
                .registerTypeAdapter(ChatMessageOrigin.class, new ChatMessageOriginAdapter())
                .registerTypeAdapter(Message.Origin.class, new MessageOriginAdapter())
                .registerTypeAdapter(ChatUser.class, new UserDeserializer())
                .registerTypeAdapter(Uri.class, new UriAdapter())
                .registerTypeAdapterFactory(new TextMessageAdapter());
        // Type-adapter factories are registered after the per-type adapters; a factory only
        // handles types it returns an adapter for and returns null for the rest.
        builder.registerTypeAdapterFactory(new ChatMessageContentAdapter());
        builder.registerTypeAdapterFactory(new SettingsEventAdapter());

        builder.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);

        gson = builder.create();

        // Each excludeFieldsWithModifiers call replaces the earlier modifier set, so dropping
        // TRANSIENT here lets gsonSecondary include transient fields.
        builder.excludeFieldsWithModifiers(Modifier.STATIC);

        gsonSecondary = builder.create();

        // Transient exclusion is restored before the lenient build; otherwise gsonLenient would
        // inherit the static-only setting used for gsonSecondary.
        builder.excludeFieldsWithModifiers(Modifier.STATIC, Modifier.TRANSIENT);

        // Lenient parsing accepts malformed JSON that the strict instances reject.
        builder.setLenient();

        gsonLenient = builder.create();
    }

    @NonNull
    public static Gson getGson() {
        return gson;
    }

    @NonNull
    public static Gson getLenientGson() {
        return gsonLenient;
    }

    @NonNull
    public static Gson getGsonSecondary() {
        return gsonSecondary;
    }

}
