/*
 * Shows the chat inside a bottom sheet and picks which chat session to open from the launching
 * intent. onCreate checks that a website is configured, applies the theme and layout, installs the
 * insets callback, then calls handleIntent. A notification intent for another session either
 * reconfigures Crisp with that intent's website and reopens the chat, or ends the activity if the
 * session does not exist. Any other intent resumes the stored session. Closing the sheet ends the
 * activity. Presence tracking runs from post-resume until pause.
 */
package im.crisp.client.external;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.O_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import im.crisp.client.R;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.threading.MainExecutor;
import im.crisp.client.internal.data.MessageRepository;
import im.crisp.client.internal.errors.ConfigurationException;
import im.crisp.client.internal.session.SessionState;
import im.crisp.client.internal.presence.PresenceTracker;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.chat.ContentFragment;
import im.crisp.client.internal.util.BottomSheetInsetsCallback;
import im.crisp.client.internal.util.ThemeHelper;

public final class ChatActivity extends l.d_2 {

    /**
     * Only set by setupBottomSheet, so expandSheet must not run before it.
     */
    private BottomSheetBehavior<FrameLayout> bottomSheet;

    private void expandSheet() {
        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void handleIntent(Intent intent, boolean firstTime) {
        // Session and website ids go into log lines only at DEBUG level or finer; otherwise an
        // empty string goes in their place.
        boolean debug = Crisp.getLogLevel().isAtLeast(Logger.Level.DEBUG);
        String sessionInfo = null;
        // Only a notification intent for a session other than the current one takes this branch;
        // any other intent resumes the stored session below.
        if (CrispNotificationClient.isCrispIntent(intent) && !CrispNotificationClient.isCurrentSession(this, intent)) {
            String website = CrispNotificationClient.getWebsite(intent);
            String sessionId = CrispNotificationClient.getSession(intent);
            if (website != null && sessionId != null) sessionInfo = sessionId + " (website: " + website + ") ";
            if (CrispNotificationClient.isSessionExist(this, intent)) {
                Crisp.log(Logger.Level.INFO, "Crisp", "Session " + (debug ? sessionInfo : "") + "exists, switching website and opening chatbox...");
                replaceChatWithIntent(intent);
            } else {
                Crisp.log(Logger.Level.WARN, "Crisp", "Session " + (debug ? sessionInfo : "") + "not found, abort chatbox opening...");
                finish();
            }
        } else {
            // The stored website id can be null, and then no session event is looked up and
            // sessionInfo stays null.
            MessageRepository repository = MessageRepository.getInstance(this);
            String websiteId = repository.getWebsiteId();
            SessionJoinedEvent sessionJoinedEvent = null;
            if (websiteId != null) sessionJoinedEvent = repository.getSessionJoinedEvent(websiteId);
            if (websiteId != null && sessionJoinedEvent != null)
                sessionInfo = sessionJoinedEvent.getSessionId() + " (website: " + websiteId + ")";
            Crisp.log(Logger.Level.INFO, "Crisp", "Resuming session " + (debug ? sessionInfo : "") + "...");
            SessionState.setActive(true);
            // The chat fragment is only added when the activity is not restored from a saved state
            if (firstTime) showChatFragment();
        }
    }

    private void showChatFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
        ContentFragment contentFragment = new ContentFragment();
        fragmentTransaction.c(R.id.crisp_sdk_fragment_content_placeholder, contentFragment, null, 1);
        fragmentTransaction.h();
    }

    /**
     * Static wrappers let the posted lambdas below reach the private methods.
     */
    public static void expand(ChatActivity activity) {
        activity.expandSheet();
    }

    public static void openChatFor(ChatActivity activity, Intent intent) {
        activity.openChat(intent);
    }

    public void setupBottomSheet() {
        FrameLayout flBottomSheet = findViewById(R.id.crisp_sdk_bottomsheet);
        bottomSheet = BottomSheetBehavior.from(flBottomSheet);
        // The sheet starts hidden, and with collapsing skipped it moves only between hidden and
        // expanded.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.setSkipCollapsed(true);
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Swiping the sheet down to hidden is how the user closes the chat.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    ChatActivity.this.finish();
                    // The sheet has already slid away, so the activity closes with no extra window
                    // animation.
                    ChatActivity.this.overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        // Expansion is posted with zero delay rather than done inline, so the sheet first takes
        // the hidden state set above and then expands.
        MainExecutor.postDelayed(() -> expand(this), 0L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so an unconfigured SDK logs a ConfigurationException and
        // calls finish.
        ensureConfigured();
        Crisp.onChatActivityCreated(this);
        super.onCreate(savedInstanceState);
        setTheme(ThemeHelper.resolveTheme(this));
        setContentView(R.layout.crisp_sdk_activity_chat);
        Window window = getWindow();
        View rootView = findViewById(R.id.crisp_sdk_overlay);
        BottomSheetInsetsCallback insetsCallback = new BottomSheetInsetsCallback(window);
        O_2.d_2.m(rootView, insetsCallback);
        O_2.p(rootView, insetsCallback);
        // A null savedInstanceState marks a first creation, which is the only case where
        // handleIntent adds the chat fragment.
        handleIntent(getIntent(), savedInstanceState == null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes false because this instance already holds a chat fragment from its own creation.
        handleIntent(intent, false);
    }

    @Override
    public void onPause() {
        Crisp.onChatActivityPaused(this);
        PresenceTracker.stop(getApplicationContext());
        super.onPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        PresenceTracker.start(getApplicationContext());
        Crisp.onChatActivityResumed(this);
    }

    private void openChat(Intent intent) {
        configureAndResume(intent);
    }

    private void replaceChatWithIntent(Intent intent) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // When a chat is already shown, reconfiguring is passed as a lambda to the call below
        // instead of running at once. Without a fragment it runs directly.
        Fragment fragment = fragmentManager.findFragmentById(R.id.crisp_sdk_fragment_content_placeholder);
        if (fragment != null) {
            androidx.fragment.app.a_2 fragmentTransaction = new androidx.fragment.app.a_2(fragmentManager);
            fragmentTransaction.l(fragment);
            fragmentTransaction.e(false, () -> openChatFor(this, intent));
            fragmentTransaction.h();
        } else configureAndResume(intent);
    }

    private void ensureConfigured() {
        if (MessageRepository.getInstance(getApplicationContext()).getWebsiteId() == null) {
            Crisp.logError("Crisp", new ConfigurationException("Crisp ChatBox SDK has not been configured yet. Please make sure to call Crisp.configure(Context ctx, String websiteID) first!"));
            finish();
        }
    }

    private void configureAndResume(Intent intent) {
        // Switches the SDK to the intent's website. handleIntent then runs with firstTime true, so
        // a chat fragment is added if it reaches the resume branch.
        Crisp.configure(this, CrispNotificationClient.getWebsite(intent));
        handleIntent(intent, true);
    }
}
