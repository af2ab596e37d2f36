package im.crisp.client;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.crisp.client.data.Company;
import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.b.a_2;
import im.crisp.client.internal.h.b_2;
import im.crisp.client.internal.j.c_2;
import im.crisp.client.internal.j.p_2;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.util.TextHelper;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and shared across the process. Values set before the session is ready are
 * queued and flushed by onSessionReady().
 */
public final class Crisp {

    public static final String a = "Crisp";

    public static final boolean b = false;

    public static final boolean c = false;

    public static final boolean d = false;

    /**
     * Holds the application context only, so no activity is retained. It is null until setAppContext(Context)
     * runs.
     */
    private static Context appContext;

    /**
     * Set by onSessionReady() and cleared by unlockConfiguration(). Every setter branches on it to either queue or send.
     */
    private static boolean sessionReady;
    /**
     * Keyed by data name, so a repeated name overwrites the queued value: setting "plan" to 1 and
     * then 2 queues only 2.
     */
    private static final HashMap<String, Boolean> queuedSessionBools = new HashMap<>();
    private static final HashMap<String, Integer> queuedSessionInts = new HashMap<>();
    private static final HashMap<String, String> queuedSessionStrings = new HashMap<>();
    private static final ArrayList<SessionEvent> queuedSessionEvents = new ArrayList<>();
    private static String queuedAvatar;
    private static Company queuedCompany;
    private static String queuedEmail;
    private static String queuedNickname;
    private static String queuedPhone;
    /**
     * Session segments that are waiting to be set for current session.
     */
    private static ArrayList<String> queuedSegments = new ArrayList<>();

    /**
     * If {@link #queuedSegments} should replace current session segments.
     */
    private static boolean replaceSegments;

    private static boolean chatVisible;
    private static boolean helpdeskSearchPending;
    private static c_2.b_2 pendingArticle;

    private static boolean configurationLocked;

    static void setAppContext(@NonNull final Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Clears queued user data, session data, segments and any pending helpdesk request. sessionReady, chatVisible and configurationLocked
     * are left unchanged.
     */
    private static void clearQueuedData() {
        queuedAvatar = null;
        queuedCompany = null;
        queuedEmail = null;
        queuedNickname = null;
        queuedPhone = null;

        queuedSessionBools.clear();
        queuedSessionInts.clear();
        queuedSessionStrings.clear();
        queuedSessionEvents.clear();

        queuedSegments.clear();
        replaceSegments = false;

        helpdeskSearchPending = false;
        pendingArticle = null;
    }

    @Nullable
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Marks the session as ready and sends all data queued before that.
     */
    public static void onSessionReady() {
        // Set first, so the setters below take their sending branch instead of queuing again.
        sessionReady = true;

        // Each value is cleared only when its send succeeds. A failed one stays queued for the
        // next call.
        if (queuedAvatar != null) {
            setUserAvatar(queuedAvatar);
        }
        if (queuedCompany != null) {
            setUserCompany(queuedCompany);
        }
        if (queuedEmail != null) {
            setUserEmail(queuedEmail);
        }
        if (queuedNickname != null) {
            setUserNickname(queuedNickname);
        }
        if (queuedPhone != null) {
            setUserPhone(queuedPhone);
        }

        // flushSessionData() sends all three maps together and keeps all of them when that fails.
        if (!queuedSessionBools.isEmpty() || !queuedSessionInts.isEmpty() || !queuedSessionStrings.isEmpty()) {
            flushSessionData();
        }

        if (!queuedSessionEvents.isEmpty()) {
            flushSessionEvents();
        }

        if (!queuedSegments.isEmpty()) {
            setSessionSegments(queuedSegments, replaceSegments);
        }
    }

    /**
     * @param context calling context
     * @param id      website ID
     */
    public static void configure(@NonNull Context context, @NonNull String id) {
        configure(context, id, null);
    }

    /**
     * Locks the configuration, so that configure and setTokenID are ignored.
     */
    public static void lockConfiguration() {
        configurationLocked = true;
    }

    /**
     * Unlocks the configuration and marks the session as not ready.
     */
    public static void unlockConfiguration() {
        configurationLocked = false;
        sessionReady = false;
    }

    /**
     * Unlike flushSessionData(), the queue is emptied whatever the send returns.
     */
    private static void flushSessionEvents() {
        b_2.z().e(queuedSessionEvents);
        queuedSessionEvents.clear();
    }

    private static void flushSessionData() {
        if (b_2.z().a(queuedSessionBools, queuedSessionInts, queuedSessionStrings)) {
            queuedSessionBools.clear();
            queuedSessionInts.clear();
            queuedSessionStrings.clear();
        }
    }

    /**
     * Returns current ongoing Crisp Session ID, if any.
     *
     * @param context application context
     * @return current Crisp Session ID, if any
     */
    @Nullable
    public static String getSessionIdentifier(@NonNull Context context) {
        // Returns null before onSessionReady() has run, even if a stored session exists.
        if (!sessionReady) {
            return null;
        }

        final SessionJoinedEvent sessionJoinedEvent =
                a_2.a(context.getApplicationContext()).o();
        if (sessionJoinedEvent != null) {
            return sessionJoinedEvent.getSessionId();
        }

        return null;
    }

    /**
     * <p>
     * Opens a helpdesk article once the chat is visible and the settings are available.
     * </p>
     *
     * @param context calling context
     * @param locale  language code
     * @param slug    article URL slug
     */
    public static void openHelpdeskArticle(@NonNull Context context, @Nullable String locale,
                                           @NonNull String slug) {
        openHelpdeskArticle(context, locale, slug, null, null);
    }

    public static void pushSessionEvent(@NonNull final SessionEvent event) {
        pushSessionEvents(new ArrayList<>(Collections.singleton(event)));
    }

    /**
     * Pushes session events. Events pushed before the session is ready are queued
     * and sent once it is.
     *
     * @param events An array of SessionEvent
     */
    public static void pushSessionEvents(@NonNull final List<SessionEvent> events) {
        // addAll copies the elements into the queue, keeping push order and any duplicates.
        if (!sessionReady) {
            queuedSessionEvents.addAll(events);
        } else {
            b_2.z().e(events);
        }
    }

    /**
     * <p>
     * Resets the chat session, or clears the stored session data when no session is ready.
     * </p>
     *
     * @param context calling context
     */
    public static void resetChatSession(@NonNull Context context) {
        // Without a ready session, this falls back to clearing stored data and the queue through
        // clearSession(Context).
        if (sessionReady) {
            b_2.z().a(new p_2());
        } else {
            clearSession(context);
        }
    }

    /**
     * <p>
     * Opens the helpdesk search once the chat is visible and the settings are available.
     * </p>
     *
     * @param context calling context
     */
    public static void searchHelpdesk(@NonNull Context context) {
        final SettingsEvent settingsEvent =
                a_2.a(context.getApplicationContext()).q();
        if (settingsEvent != null) {
            runHelpdeskSearch(settingsEvent);
        } else {
            // A search request drops any pending article; only the latest of the two is kept.
            pendingArticle = null;
            helpdeskSearchPending = true;
        }
    }

    /**
     * @param name  name of the session data
     * @param value value of the session data
     */
    public static void setSessionBool(@NonNull String name, boolean value) {
        if (!sessionReady) {
            queuedSessionBools.put(name, value);
        } else {
            b_2.z().b(name, value);
        }
    }

    /**
     * @param name  name of the session data
     * @param value value of the session data
     */
    public static void setSessionInt(@NonNull String name, int value) {
        if (!sessionReady) {
            queuedSessionInts.put(name, value);
        } else {
            b_2.z().a(name, value);
        }
    }

    /**
     * Adds a segment to the session.
     *
     * @param segment segment to add
     */
    public static void setSessionSegment(@NonNull String segment) {
        setSessionSegment(segment, false);
    }

    /**
     * Adds segments to the session, e.g. `["leads", "customer"]`.
     *
     * @param segments an array of segments
     */
    public static void setSessionSegments(@NonNull List<String> segments) {
        setSessionSegments(segments, false);
    }

    /**
     * @param name  name of the session data
     * @param value value of the session data
     */
    public static void setSessionString(@NonNull String name, @NonNull String value) {
        if (!sessionReady) {
            queuedSessionStrings.put(name, value);
        } else {
            b_2.z().c(name, value);
        }
    }

    /**
     * Sets the token ID, unless the configuration is locked or no website ID is configured.
     *
     * @param context calling context
     */
    public static void setTokenID(@NonNull Context context, @Nullable String token) {
        a_2 store = a_2.a(context.getApplicationContext());
        if (!configurationLocked && store.t() != null) {
            store.b(token);
        }
    }

    /**
     * @param avatarUrl avatar URL of any specified user
     * @return true if avatarUrl is valid, else false
     */
    public static boolean setUserAvatar(@NonNull String avatarUrl) {
        // Validation comes first. An invalid URL returns false and leaves any earlier queued
        // avatar untouched.
        URL avatar = TextHelper.toUrl(avatarUrl);
        if (avatar == null) {
            return false;
        }

        if (!sessionReady) {
            // The string itself is queued and is parsed again when onSessionReady() flushes it.
            queuedAvatar = avatarUrl;
        } else {
            if (b_2.z().a(avatar)) {
                queuedAvatar = null;
            }
        }

        return true;
    }

    /**
     * @param company object representing the company which the specified users represents
     */
    public static void setUserCompany(@NonNull Company company) {
        if (!sessionReady) {
            queuedCompany = company;
        } else {
            if (b_2.z().a(company)) {
                queuedCompany = null;
            }
        }
    }

    /**
     * @param email email of the specified user
     * @return true if email is valid, else false
     */
    public static boolean setUserEmail(@NonNull String email) {
        if (!TextHelper.isEmail(email)) {
            return false;
        }

        if (!sessionReady) {
            queuedEmail = email;
        } else {
            if (b_2.z().b(email)) {
                queuedEmail = null;
            }
        }

        return true;
    }

    /**
     * @param nickname nickname of the specified user
     */
    public static void setUserNickname(@NonNull String nickname) {
        if (!sessionReady) {
            queuedNickname = nickname;
        } else {
            if (b_2.z().c(nickname)) {
                queuedNickname = null;
            }
        }
    }

    /**
     * @param phone phone of the specified user
     * @return true if phone is valid, else false
     */
    public static boolean setUserPhone(@NonNull String phone) {
        if (!TextHelper.isPhoneNumber(phone)) {
            return false;
        }

        if (!sessionReady) {
            queuedPhone = phone;
        } else {
            if (b_2.z().d(phone)) {
                queuedPhone = null;
            }
        }

        return true;
    }

    // Called when the chat activity starts: runs a pending article or helpdesk search.
    static void onChatStarted(@NonNull Context context) {
        // Marks the chat as visible before resuming a pending request, since both paths act only
        // while chatVisible is true.
        chatVisible = true;

        final c_2.b_2 pendingArticle = Crisp.pendingArticle;
        if (pendingArticle != null) {
            openArticleWhenReady(context, pendingArticle);
        } else if (helpdeskSearchPending) {
            // searchHelpdesk checks for settings again and stays pending if they are still
            // missing.
            searchHelpdesk(context);
        }
    }

    // Called when the chat activity stops.
    static void onChatStopped(@NonNull Context context) {
        // Pending requests are left in place here and wait for the next start.
        chatVisible = false;

        im.crisp.client.internal.L.c_2.c();
    }

    /**
     * <p>
     * Clears Chat session data on current device.
     * </p>
     *
     * @param context calling context
     */
    public static void clearSession(@NonNull final Context context) {
        a_2.a(context.getApplicationContext()).e();
        clearQueuedData();
    }

    /**
     * With this method you can choose the website to chat with.
     *
     * @param context   calling context
     * @param websiteID the website to chat with
     * @param tokenID   the token ID
     */
    public static void configure(@NonNull Context context, @NonNull String websiteID, @Nullable String tokenID) {
        // While locked, both the website ID and the token are ignored.
        if (configurationLocked) {
            return;
        }
        a_2 store = a_2.a(context.getApplicationContext());
        String currentWebsiteID = store.t();
        // Queued data is cleared only when no ID was stored or the stored one differs;
        // reconfiguring with the same ID keeps it. The token is passed on even when null.
        boolean isTheSameWebsiteID = currentWebsiteID != null && currentWebsiteID.equals(websiteID);
        store.c(websiteID);
        store.b(tokenID);
        if (!isTheSameWebsiteID) {
            clearQueuedData();
        }
    }

    /**
     * <p>
     * Opens a helpdesk article once the chat is visible and the settings are available.
     * </p>
     *
     * @param context       calling context
     * @param locale        language code
     * @param slug          article URL slug
     * @param nextLocale    third article argument
     */
    public static void openHelpdeskArticle(
            @NonNull Context context,
            @Nullable String locale,
            @NonNull String slug,
            @NonNull String nextLocale
    ) {
        openHelpdeskArticle(context, locale, slug, nextLocale, null);
    }

    /**
     * Adds a segment to the session.
     *
     * @param segment segment to add
     * @param replace true to replace the current session segments
     */
    public static void setSessionSegment(@NonNull String segment, boolean replace) {
        setSessionSegments(new ArrayList<>(Collections.singleton(segment)), replace);
    }

    /**
     * Adds segments to the session, e.g. `["leads", "customer"]`.
     *
     * @param segments an array of segments
     * @param replace  true to replace the current session segments
     */
    public static void setSessionSegments(@NonNull List<String> segments, boolean replace) {
        // Example while not ready: replace with ["a"], then add ["b"]. That leaves queuedSegments = ["a", "b"]
        // with replaceSegments still true, so the flush replaces with both.
        if (!sessionReady) {
            if (replace) {
                // A copy, so later changes to the caller's list do not alter the queue.
                queuedSegments = new ArrayList<>(segments);
                replaceSegments = true;
            } else {
                queuedSegments.addAll(segments);
            }
        } else {
            // On success, any older queued segments are dropped too.
            if (b_2.z().a(segments, replace)) {
                queuedSegments.clear();
                replaceSegments = false;
            }
        }
    }

    // Settings
    public static void onSettings(@NonNull final SettingsEvent settingsEvent) {
        final c_2.b_2 pendingArticle = Crisp.pendingArticle;
        if (pendingArticle != null) {
            openArticle(settingsEvent, pendingArticle);
        } else if (helpdeskSearchPending) {
            runHelpdeskSearch(settingsEvent);
        }
    }

    private static void runHelpdeskSearch(@NonNull SettingsEvent settingsEvent) {
        boolean isHelpdeskSearchPending;
        // If the chat is not visible, the search stays pending and runs from onChatStarted(Context) on the
        // next start.
        if (chatVisible) {
            if (settingsEvent.isEnabled()) {
                b_2.z().E();
            }
            // Once the chat is visible the search is consumed, even when settingsEvent.isEnabled() is
            // false.
            isHelpdeskSearchPending = false;
        } else {
            pendingArticle = null;
            isHelpdeskSearchPending = true;
        }
        helpdeskSearchPending = isHelpdeskSearchPending;
    }

    /**
     * <p>
     * Opens a helpdesk article once the chat is visible and the settings are available.
     * </p>
     *
     * @param context       calling context
     * @param locale        language code
     * @param slug          article URL slug
     * @param nextLocale    third article argument
     * @param searchQuery   fourth article argument
     */
    public static void openHelpdeskArticle(
            @NonNull Context context,
            @Nullable String locale,
            @NonNull String slug,
            @NonNull String nextLocale,
            @Nullable String searchQuery
    ) {
        // The article replaces any pending search.
        helpdeskSearchPending = false;
        final c_2.b_2 article =
                new c_2.b_2(locale, slug, nextLocale, searchQuery);
        pendingArticle = article;
        openArticleWhenReady(context, article);
    }

    private static void openArticleWhenReady(
            @NonNull Context context,
            @NonNull c_2.b_2 pendingArticle
    ) {
        final SettingsEvent settingsEvent =
                a_2.a(context.getApplicationContext()).q();
        // Without settings, the article stays in pendingArticle until onSettings(SettingsEvent) delivers them.
        if (settingsEvent != null) {
            openArticle(settingsEvent, pendingArticle);
        }
    }

    private static void openArticle(
            @NonNull SettingsEvent settingsEvent,
            @NonNull c_2.b_2 pendingArticle
    ) {
        // While the chat is not visible pendingArticle is kept, so the article opens on the next start. Once
        // visible, pendingArticle is cleared even if settingsEvent.isEnabled() is false.
        if (chatVisible) {
            if (settingsEvent.isEnabled()) {
                b_2.z().b(pendingArticle);
            }
            Crisp.pendingArticle = null;
        }
    }
}
