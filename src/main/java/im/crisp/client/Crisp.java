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
 * queued and flushed by c().
 */
public final class Crisp {

    public static final String a = "Crisp";

    public static final boolean b = false;

    public static final boolean c = false;

    public static final boolean d = false;

    /**
     * Holds the application context only, so no activity is retained. It is null until d(Context)
     * runs.
     */
    private static Context e;

    /**
     * Set by c() and cleared by e(). Every setter branches on it to either queue or send.
     */
    private static boolean u;
    /**
     * Keyed by data name, so a repeated name overwrites the queued value: setting "plan" to 1 and
     * then 2 queues only 2.
     */
    private static final HashMap<String, Boolean> k = new HashMap<>();
    private static final HashMap<String, Integer> l = new HashMap<>();
    private static final HashMap<String, String> m = new HashMap<>();
    private static final ArrayList<SessionEvent> n = new ArrayList<>();
    private static String f;
    private static Company g;
    private static String h;
    private static String i;
    private static String j;
    /**
     * Session segments that are waiting to be set for current session.
     */
    private static ArrayList<String> o = new ArrayList<>();

    /**
     * If {@link #o} should replace current session segments.
     */
    private static boolean p;

    private static boolean s;
    private static boolean q;
    private static c_2.b_2 r;

    private static boolean t;

    static void d(@NonNull final Context context) {
        e = context.getApplicationContext();
    }

    /**
     * Clears queued user data, session data, segments and any pending helpdesk request. u, s and t
     * are left unchanged.
     */
    private static void a() {
        f = null;
        g = null;
        h = null;
        i = null;
        j = null;

        k.clear();
        l.clear();
        m.clear();
        n.clear();

        o.clear();
        p = false;

        q = false;
        r = null;
    }

    @Nullable
    public static Context b() {
        return e;
    }

    /**
     * Marks the session as ready and sends all data queued before that.
     */
    public static void c() {
        // Set first, so the setters below take their sending branch instead of queuing again.
        u = true;

        // Each value is cleared only when its send succeeds. A failed one stays queued for the
        // next call.
        if (f != null) {
            setUserAvatar(f);
        }
        if (g != null) {
            setUserCompany(g);
        }
        if (h != null) {
            setUserEmail(h);
        }
        if (i != null) {
            setUserNickname(i);
        }
        if (j != null) {
            setUserPhone(j);
        }

        // g() sends all three maps together and keeps all of them when that fails.
        if (!k.isEmpty() || !l.isEmpty() || !m.isEmpty()) {
            g();
        }

        if (!n.isEmpty()) {
            f();
        }

        if (!o.isEmpty()) {
            setSessionSegments(o, p);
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
    public static void d() {
        t = true;
    }

    /**
     * Unlocks the configuration and marks the session as not ready.
     */
    public static void e() {
        t = false;
        u = false;
    }

    /**
     * Unlike g(), the queue is emptied whatever the send returns.
     */
    private static void f() {
        b_2.z().e(n);
        n.clear();
    }

    private static void g() {
        if (b_2.z().a(k, l, m)) {
            k.clear();
            l.clear();
            m.clear();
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
        // Returns null before c() has run, even if a stored session exists.
        if (!u) {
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
        if (!u) {
            n.addAll(events);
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
        // c(Context).
        if (u) {
            b_2.z().a(new p_2());
        } else {
            c(context);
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
            b(settingsEvent);
        } else {
            // A search request drops any pending article; only the latest of the two is kept.
            r = null;
            q = true;
        }
    }

    /**
     * @param name  name of the session data
     * @param value value of the session data
     */
    public static void setSessionBool(@NonNull String name, boolean value) {
        if (!u) {
            k.put(name, value);
        } else {
            b_2.z().b(name, value);
        }
    }

    /**
     * @param name  name of the session data
     * @param value value of the session data
     */
    public static void setSessionInt(@NonNull String name, int value) {
        if (!u) {
            l.put(name, value);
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
        if (!u) {
            m.put(name, value);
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
        if (!t && store.t() != null) {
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

        if (!u) {
            // The string itself is queued and is parsed again when c() flushes it.
            f = avatarUrl;
        } else {
            if (b_2.z().a(avatar)) {
                f = null;
            }
        }

        return true;
    }

    /**
     * @param company object representing the company which the specified users represents
     */
    public static void setUserCompany(@NonNull Company company) {
        if (!u) {
            g = company;
        } else {
            if (b_2.z().a(company)) {
                g = null;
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

        if (!u) {
            h = email;
        } else {
            if (b_2.z().b(email)) {
                h = null;
            }
        }

        return true;
    }

    /**
     * @param nickname nickname of the specified user
     */
    public static void setUserNickname(@NonNull String nickname) {
        if (!u) {
            i = nickname;
        } else {
            if (b_2.z().c(nickname)) {
                i = null;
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

        if (!u) {
            j = phone;
        } else {
            if (b_2.z().d(phone)) {
                j = null;
            }
        }

        return true;
    }

    // Called when the chat activity starts: runs a pending article or helpdesk search.
    static void a(@NonNull Context context) {
        // Marks the chat as visible before resuming a pending request, since both paths act only
        // while s is true.
        s = true;

        final c_2.b_2 pendingArticle = r;
        if (pendingArticle != null) {
            a(context, pendingArticle);
        } else if (q) {
            // searchHelpdesk checks for settings again and stays pending if they are still
            // missing.
            searchHelpdesk(context);
        }
    }

    // Called when the chat activity stops.
    static void b(@NonNull Context context) {
        // Pending requests are left in place here and wait for the next start.
        s = false;

        im.crisp.client.internal.L.c_2.c();
    }

    /**
     * <p>
     * Clears Chat session data on current device.
     * </p>
     *
     * @param context calling context
     */
    public static void c(@NonNull final Context context) {
        a_2.a(context.getApplicationContext()).e();
        a();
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
        if (t) {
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
            a();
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
        // Example while not ready: replace with ["a"], then add ["b"]. That leaves o = ["a", "b"]
        // with p still true, so the flush replaces with both.
        if (!u) {
            if (replace) {
                // A copy, so later changes to the caller's list do not alter the queue.
                o = new ArrayList<>(segments);
                p = true;
            } else {
                o.addAll(segments);
            }
        } else {
            // On success, any older queued segments are dropped too.
            if (b_2.z().a(segments, replace)) {
                o.clear();
                p = false;
            }
        }
    }

    // Settings
    public static void a(@NonNull final SettingsEvent settingsEvent) {
        final c_2.b_2 pendingArticle = r;
        if (pendingArticle != null) {
            a(settingsEvent, pendingArticle);
        } else if (q) {
            b(settingsEvent);
        }
    }

    private static void b(@NonNull SettingsEvent settingsEvent) {
        boolean isHelpdeskSearchPending;
        // If the chat is not visible, the search stays pending and runs from a(Context) on the
        // next start.
        if (s) {
            if (settingsEvent.isEnabled()) {
                b_2.z().E();
            }
            // Once the chat is visible the search is consumed, even when settingsEvent.p() is
            // false.
            isHelpdeskSearchPending = false;
        } else {
            r = null;
            isHelpdeskSearchPending = true;
        }
        q = isHelpdeskSearchPending;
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
        q = false;
        final c_2.b_2 article =
                new c_2.b_2(locale, slug, nextLocale, searchQuery);
        r = article;
        a(context, article);
    }

    private static void a(
            @NonNull Context context,
            @NonNull c_2.b_2 pendingArticle
    ) {
        final SettingsEvent settingsEvent =
                a_2.a(context.getApplicationContext()).q();
        // Without settings, the article stays in r until a(SettingsEvent) delivers them.
        if (settingsEvent != null) {
            a(settingsEvent, pendingArticle);
        }
    }

    private static void a(
            @NonNull SettingsEvent settingsEvent,
            @NonNull c_2.b_2 pendingArticle
    ) {
        // While the chat is not visible r is kept, so the article opens on the next start. Once
        // visible, r is cleared even if settingsEvent.p() is false.
        if (s) {
            if (settingsEvent.isEnabled()) {
                b_2.z().b(pendingArticle);
            }
            r = null;
        }
    }
}
