/*
 * Connects CrispCore's CoreAction callbacks to the ContentFragment that owns this listener.
 * Callbacks that need UI work re-post to the main thread through MainExecutor instead of touching
 * the fragment on the calling thread. Most posted handlers check LifecycleUtils.isActive before
 * calling the fragment, because the fragment may have stopped being active between the post and
 * the run. The gallery and retry-dialog paths rely on the checks inside ContentFragment's own
 * methods. Many callbacks are intentionally empty, and onSessionReset acts directly without
 * posting.
 */
package im.crisp.client.internal.chat;

import android.app.Activity;
import android.view.View;

import im.crisp.client.ChatActivity;
import im.crisp.client.external.Crisp;
import im.crisp.client.internal.channel.ChannelRegistry.ChannelItem;
import im.crisp.client.internal.conversation.ConversationClosed;
import im.crisp.client.internal.conversation.ConversationError;
import im.crisp.client.internal.conversation.ConversationState;
import im.crisp.client.internal.conversation.ConversationState.HelpdeskRequest;
import im.crisp.client.internal.conversation.ConversationUpdate;
import im.crisp.client.internal.core.CrispCore;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.DataEvents;
import im.crisp.client.internal.error.RetryableException;
import im.crisp.client.internal.feedback.SmileyItem;
import im.crisp.client.internal.helpers.LifecycleUtils;
import im.crisp.client.internal.helpers.MainExecutor;
import im.crisp.client.internal.media.GalleryItem;
import im.crisp.client.internal.media.MediaEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

import java.util.List;

class ContentListener implements CrispCore.CoreAction {

    /**
     * The fragment creates this listener and holds it, so the two share one lifetime. The listener
     * is registered only while the fragment is resumed.
     */
    final ContentFragment fragment;

    public ContentListener(final ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnected() {}

    @Override
    public void onConversationState(final ConversationState state) {}

    @Override
    public void onDisconnected() {}

    @Override
    public void onMessageUpdated(final ChatMessage message) {}

    private void onRequestNotificationPermission() {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.requestNotificationPermission();
        }
    }

    @Override
    public void onMessageRemoved(final ChatMessage message) {}

    private void onRemoveChannels() {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.removeChannelsFragment();
        }
    }

    @Override
    public void onSessionLoaded() {}

    private void onShowChat() {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.showChat(true);
        }
    }

    @Override
    public void onMessageRead(final ChatMessage message) {}

    @Override
    public void onMessageDelivered(final ChatMessage message) {}

    @Override
    public void onMessageFailed(final ChatMessage message) {}

    /**
     * Runs on the calling thread rather than being posted. It acts only when hosted by
     * ChatActivity, resetting Crisp with that activity before finishing it.
     */
    @Override
    public void onSessionReset() {
        final Activity activity = fragment.getActivity();
        if (activity instanceof ChatActivity) {
            Crisp.reset(activity);
            activity.finish();
        }
    }

    @Override
    public void onTypingStarted() {}

    private void onShowChatFromEvent() {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.showChat(true);
        }
    }

    @Override
    public void onGalleryClosed() {
        // The static helper receives the fragment explicitly; dismissGallery performs its own
        // active and saved-state checks.
        MainExecutor.post(() -> onDismissGallery(fragment));
    }

    @Override
    public void onTypingStopped() {}

    private void onMediaFragmentClosed() {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.removeMediaFragment();
        }
    }

    @Override
    public void onChannelsClosed() {
        // Channels are removed with a delayed frame hide after the commit.
        MainExecutor.post(this::onRemoveChannels);
    }

    @Override
    public void onChatRequested() {
        // Always restores the main chat, because showChat is called with true.
        MainExecutor.post(this::onShowChatFromEvent);
    }

    private void onChannelsLoaded(final List<ChannelItem> channels) {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.showChannelsFragment(channels);
        }
    }

    @Override
    public void onMessageSent(final ChatMessage message) {}

    @Override
    public void onMessageReceived(final ChatMessage message) {}

    @Override
    public void onNotificationPermissionRequested() {
        MainExecutor.post(this::onRequestNotificationPermission);
    }

    @Override
    public void onMediaClosed() {
        // Both onMediaClosed and onMediaDismissed end in removeMediaFragment through separate
        // handlers.
        MainExecutor.post(this::onMediaFragmentClosed);
    }

    @Override
    public void onMediaDismissed() {
        MainExecutor.post(this::onMediaFragmentRemoved);
    }

    private void onShowGallery(final GalleryItem gallery) {
        // No active check here; showGallery checks activity and saved state itself.
        fragment.showGallery(gallery);
    }

    @Override
    public void onDataEvent(final DataEvents.Event data) {}

    private void onErrorDialog(final Throwable t) {
        // The cast holds because onError posts this handler only after its instanceof
        // RetryableException check.
        final RetryableException retryable = (RetryableException) t;
        final Runnable action = retryable.getRetryAction();
        fragment.showConfirmDialog(action);
    }

    @Override
    public void onMessageIdsUpdated(final List<Long> timestamps) {}

    @Override
    public void onConversationUpdate(final ConversationUpdate update) {}

    private void onThemeCheck() {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.checkThemeChange();
        }
    }

    /**
     * Once a session is joined, this closes the error dialog and makes the fragment's root view
     * visible. It removes the feedback panel when the stored data enables feedback, then sets up
     * notifications. A null view skips only the dialog and visibility steps.
     */
    private void onSessionJoinedShow(SessionJoinedEvent event) {
        if (!LifecycleUtils.isActive(fragment)) {
            return;
        }
        final View view = fragment.getView();
        if (view != null) {
            fragment.dismissDialog();
            view.setVisibility(View.VISIBLE);
        }
        if (event.getStorageData().isFeedbackEnabled()) {
            fragment.removeFeedbackFragment();
        }
        fragment.setupNotifications();
    }

    @Override
    public void onConversationClosed(final ConversationClosed closed) {}

    @Override
    public void onConversationError(final ConversationError error) {}

    @Override
    public void onError(final Throwable t) {
        // Errors that are not retryable are ignored by this listener.
        if (t instanceof RetryableException) {
            MainExecutor.post(() -> onErrorDialog(t));
        }
    }

    @Override
    public void onChatShown() {
        MainExecutor.post(this::onShowChat);
    }

    @Override
    public void onSettings(final SettingsEvent ignore) {
        // The settings payload is not read; any settings event triggers a theme comparison.
        MainExecutor.post(this::onThemeCheck);
    }

    @Override
    public void onSessionJoined(final SessionJoinedEvent event) {
        MainExecutor.post(() -> onSessionJoinedShow(event));
    }

    @Override
    public void onGameRequested(final boolean ignore) {
        // The flag is ignored, and a game request always opens the game view.
        MainExecutor.post(this::onOpenGame);
    }

    @Override
    public void onHelpdeskRequested(final boolean ignore) {
        // The flag is ignored, and the helpdesk always opens on its home page.
        MainExecutor.post(this::onShowHelpdesk);
    }

    @Override
    public void onFeedbackToggled(final SmileyItem ignore) {
        // The smiley item is ignored; the panel is toggled by whether the feedback fragment
        // exists.
        MainExecutor.post(this::onToggleFeedback);
    }

    @Override
    public void onMediaToggled(final MediaEvent ignore) {
        MainExecutor.post(this::onToggleMedia);
    }

    private void onOpenChat(final String title, final String url) {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.openChat(title, url);
        }
    }

    private void onOpenHelpdesk(final HelpdeskRequest section) {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.openHelpdesk(section);
        }
    }

    private void onOpenGame() {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.openGame();
        }
    }

    private void onShowHelpdesk() {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.showHelpdesk(true);
        }
    }

    @Override
    public void onHelpdeskSectionRequested(final HelpdeskRequest section) {
        // The section is captured in the lambda and passed on unchanged when the posted handler
        // runs.
        MainExecutor.post(() -> this.onOpenHelpdesk(section));
    }

    private void onToggleFeedback() {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.toggleFeedback();
        }
    }

    private void onToggleMedia() {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.toggleMedia();
        }
    }

    @Override
    public void onChatPageRequested(final String title, final String url) {
        MainExecutor.post(() -> this.onOpenChat(title, url));
    }

    @Override
    public void onChannelsReceived(final List<ChannelItem> channels) {
        // The list is captured as given and used only if a new ChannelsFragment is added.
        MainExecutor.post(() -> onChannelsLoaded(channels));
    }

    private void onMediaFragmentRemoved() {
        if (LifecycleUtils.isActive(fragment)) {
            fragment.removeMediaFragment();
        }
    }

    @Override
    public void onGalleryRequested(final GalleryItem gallery) {
        MainExecutor.post(() -> onShowGallery(gallery));
    }

    private static void onDismissGallery(final ContentFragment fragment) {
        fragment.dismissGallery();
    }
}
