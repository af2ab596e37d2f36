/*
 * Hosts the chat screen's content area. It builds a header, a hidden helpdesk and a chat container
 * as child fragments, and it shows or hides panels for channels, feedback and media in three
 * placeholder frames. A ContentListener is registered with CrispCore between onResume and onPause,
 * and it turns core events into calls on this fragment's package-private methods. Those methods
 * switch the chat and helpdesk fragments through fragment transactions, and most of them return
 * early when the FragmentManager has saved its state, so requests made then are dropped rather
 * than queued. ErrorDialog and ConfirmDialog share DIALOG_TAG in the parent manager, and showing
 * either first removes whatever fragment holds that tag.
 */
package im.crisp.client.internal.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import im.crisp.client.R;
import im.crisp.client.Resources2;
import im.crisp.client.ChatActivity;
import im.crisp.client.external.notification.CrispNotificationClient;
import im.crisp.client.internal.channel.ChannelRegistry.ChannelItem;
import im.crisp.client.internal.conversation.ConversationState.HelpdeskRequest;
import im.crisp.client.internal.core.CrispCore;
import im.crisp.client.internal.dialog.ConfirmDialog;
import im.crisp.client.internal.dialog.DebugDialog;
import im.crisp.client.internal.dialog.ErrorDialog;
import im.crisp.client.internal.dialog.GalleryDialog;
import im.crisp.client.internal.helpers.FlutterFirebaseBridge;
import im.crisp.client.internal.helpers.LifecycleUtils;
import im.crisp.client.internal.media.GalleryItem;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.repository.MessageRepository;
import im.crisp.client.internal.util.AppUtils;
import im.crisp.client.internal.util.ThemeHelper;

import java.util.List;
import java.util.Map;

public final class ContentFragment extends Fragment {

    /**
     * Tags used to find fragments again, including ones the FragmentManager restores after
     * recreation. HEADER, CHAT, HELPDESK and GALLERY are looked up in the child manager, while
     * DIALOG is looked up in the parent manager.
     */
    private static final String HEADER_TAG = "im.crisp.client.header";
    private static final String CHAT_TAG = "im.crisp.client.chat";
    private static final String HELPDESK_TAG = "im.crisp.client.helpdesk";
    private static final String GALLERY_TAG = "im.crisp.client.gallery";
    private static final String DIALOG_TAG = "im.crisp.client.dialog";

    /**
     * Zero means no theme has been recorded yet. The first checkThemeChange call stores the
     * current id, and later calls compare against it.
     */
    private int themeId = 0;

    /**
     * Panel frames whose visibility is switched separately from adding or removing the fragment
     * inside them, so a frame can stay visible for a short delay after its fragment is gone.
     */
    private FrameLayout channelsContainer;
    private FrameLayout mediaContainer;
    private FrameLayout feedbackContainer;

    /**
     * One listener per fragment instance, so the same object is added in onResume and removed in
     * onPause.
     */
    private final CrispCore.CoreAction eventListener = new ContentListener(this);

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Stays registered for the whole attached span and is removed in onDetach. This pairs with
        // requestNotificationPermission, which passes this fragment to the same bridge.
        FlutterFirebaseBridge.getInstance().addListener(this);
    }

    @Override
    public @Nullable View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState
    ) {
        final View view = inflater.inflate(R.layout.crisp_sdk_fragment_content, container, false);
        channelsContainer = view.findViewById(R.id.crisp_sdk_fragment_channels_placeholder);
        mediaContainer = view.findViewById(R.id.crisp_sdk_fragment_media_placeholder);
        feedbackContainer = view.findViewById(R.id.crisp_sdk_fragment_feedback_placeholder);
        final FloatingActionButton debugFab = view.findViewById(R.id.crisp_sdk_fab_debug);
        // The debug button always starts hidden, and nothing in this class makes it visible.
        debugFab.setVisibility(View.GONE);
        debugFab.setOnClickListener(v -> showDebugDialog(v));
        // Child fragments are restored by the FragmentManager after recreation, so initContent
        // runs only on first creation. Running it again would add a second header, helpdesk and
        // chat under the same tags.
        if (savedInstanceState == null) {
            // Initial content setup
            initContent();
        }
        // On the first view creation of this instance, this call only records the theme id. If the
        // view is created again on the same instance, it compares ids and may recreate the
        // activity or set up the bottom sheet.
        checkThemeChange();
        // An ErrorDialog is shown on every view creation and replaces any dialog under DIALOG_TAG.
        // ContentListener's session-joined handler later closes it through dismissDialog.
        showDialog();
        return view;
    }

    @Override
    public void onDetach() {
        FlutterFirebaseBridge.getInstance().removeListener(this);
        super.onDetach();
    }

    @Override
    public void onPause() {
        // After pause, core events are no longer delivered to this fragment, and events raised
        // before the next onResume are not replayed here.
        CrispCore.getInstance().removeListener(eventListener);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CrispCore.getInstance().addListener(eventListener);
    }

    void dismissDialog() {
        // getParentFragmentManager throws when the fragment is not added, so this check must come
        // first.
        if (!isAdded()) {
            return;
        }
        final FragmentManager fm = getParentFragmentManager();
        // Returns without touching the dialog when fm.isStateSaved() is true.
        if (fm.isStateSaved()) {
            return;
        }
        final DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(DIALOG_TAG);
        // Only an ErrorDialog is dismissed here; a ConfirmDialog under the same tag is left open.
        if (dialog instanceof ErrorDialog) {
            dialog.dismiss();
        }
    }

    /**
     * Target of the delayed post in hideChannels; the frame goes GONE only when this runs.
     */
    private void startHideChannels() {
        channelsContainer.setVisibility(View.GONE);
    }

    private void startHideFeedback() {
        feedbackContainer.setVisibility(View.GONE);
    }

    private void startHideMedia() {
        mediaContainer.setVisibility(View.GONE);
    }

    /**
     * Reads crispLongAnimationTime from the theme and falls back to 150 ms when the attribute is
     * absent. It then delays hiding the frame by that amount, so with a value of 300 the frame
     * stays visible for 300 ms after the removal commits.
     */
    private void hideChannels() {
        final TypedArray a = channelsContainer.getContext().getTheme().obtainStyledAttributes(new int[] {
                R.attr.crispLongAnimationTime
        });
        final int duration = a.getInt(0, 150);
        // The TypedArray must be recycled after reading the value and before it goes out of scope.
        a.recycle();
        channelsContainer.postDelayed(
                ContentFragment.this::startHideChannels,
                duration
        );
    }

    /**
     * Same pattern as hideChannels, but it uses crispMediumAnimationTime with a 200 ms fallback.
     */
    private void hideFeedback() {
        final TypedArray a = feedbackContainer.getContext().getTheme().obtainStyledAttributes(new int[] {
                R.attr.crispMediumAnimationTime
        });
        final int duration = a.getInt(0, 200);
        a.recycle();
        feedbackContainer.postDelayed(
                ContentFragment.this::startHideFeedback,
                duration
        );
    }

    /**
     * Same delayed hiding for the media frame, with crispMediumAnimationTime and a 200 ms
     * fallback.
     */
    private void hideMedia() {
        final TypedArray a = mediaContainer.getContext().getTheme().obtainStyledAttributes(new int[] {
                R.attr.crispMediumAnimationTime
        });
        final int duration = a.getInt(0, 200);
        a.recycle();
        mediaContainer.postDelayed(
                ContentFragment.this::startHideMedia,
                duration
        );
    }

    private void showChannels() {
        channelsContainer.setVisibility(View.VISIBLE);
    }

    private void showFeedback() {
        feedbackContainer.setVisibility(View.VISIBLE);
    }

    private void showMedia() {
        mediaContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Adds a FeedbackFragment only when the placeholder is empty. The frame is made visible in
     * runOnCommit, so it never appears empty before the fragment is attached. If a fragment is
     * already present, only the frame is revealed.
     */
    private void showFeedbackFragment() {
        final FragmentManager fm = getChildFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }

        if (fm.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder) == null) {
            final FragmentTransaction t = fm.beginTransaction();
            t.add(
                    R.id.crisp_sdk_fragment_feedback_placeholder,
                    new FeedbackFragment(),
                    null
            );
            t.runOnCommit(this::showFeedback);
            t.commit();
        } else {
            showFeedback();
        }
    }

    /**
     * Removes any dialog under DIALOG_TAG in its own commit, then shows a new ErrorDialog under
     * the same tag.
     */
    private void showDialog() {
        final ErrorDialog dialog = ErrorDialog.create();
        final FragmentManager fm = getParentFragmentManager();
        removeDialog(fm);
        dialog.show(fm, DIALOG_TAG);
    }

    /**
     * Mirrors showFeedbackFragment for the media placeholder; the MediaFragment is added once and
     * the frame is shown after the commit.
     */
    private void showMediaFragment() {
        final FragmentManager fm = getChildFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }

        if (fm.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder) == null) {
            final FragmentTransaction t = fm.beginTransaction();
            t.add(
                    R.id.crisp_sdk_fragment_media_placeholder,
                    new MediaFragment(),
                    null
            );
            t.runOnCommit(this::showMedia);
            t.commit();
        } else {
            showMedia();
        }
    }

    /**
     * Builds the initial layout in one transaction. Helpdesk and chat share the content
     * placeholder, and the helpdesk is hidden in the same transaction so it never shows.
     * switchToChat and switchToHelpdesk later swap which one is visible.
     */
    private void initContent() {
        if (!LifecycleUtils.isActive(this)) {
            return;
        }

        final FragmentManager fm = getChildFragmentManager();
        final FragmentTransaction t = fm.beginTransaction();
        // Header
        t.add(
                R.id.crisp_sdk_fragment_header_placeholder,
                new HeaderFragment(),
                HEADER_TAG
        );
        final HelpdeskFragment helpdeskFragment = new HelpdeskFragment();
        // Helpdesk: hidden by default
        t.add(
                R.id.crisp_sdk_fragment_content_placeholder,
                helpdeskFragment,
                HELPDESK_TAG
        );
        t.hide(helpdeskFragment);
        // Chat
        t.add(
                R.id.crisp_sdk_fragment_content_placeholder,
                new ChatContainerFragment(),
                CHAT_TAG
        );
        t.commit();
    }

    /**
     * Presence is decided by the fragment in the placeholder, not by the frame's visibility.
     */
    private boolean hasFeedbackFragment() {
        return getChildFragmentManager().findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder) != null;
    }

    private boolean hasMediaFragment() {
        return getChildFragmentManager().findFragmentById(R.id.crisp_sdk_fragment_media_placeholder) != null;
    }

    /**
     * When a ChannelsFragment exists, it is removed and the frame is hidden after a delay once the
     * commit runs. When none exists, the frame is hidden at once, so the frame ends GONE on both
     * paths.
     */
    void removeChannelsFragment() {
        final FragmentManager fm = getChildFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }

        final Fragment fragment = fm.findFragmentById(R.id.crisp_sdk_fragment_channels_placeholder);
        if (fragment != null) {
            final FragmentTransaction t = fm.beginTransaction();
            t.remove(fragment);
            t.runOnCommit(this::hideChannels);
            t.commit();
        } else {
            channelsContainer.setVisibility(View.GONE);
        }
    }

    void removeFeedbackFragment() {
        final FragmentManager fm = getChildFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }

        final Fragment fragment = fm.findFragmentById(R.id.crisp_sdk_fragment_feedback_placeholder);
        if (fragment != null) {
            final FragmentTransaction t = fm.beginTransaction();
            t.remove(fragment);
            t.runOnCommit(this::hideFeedback);
            t.commit();
        } else {
            feedbackContainer.setVisibility(View.GONE);
        }
    }

    void removeMediaFragment() {
        final FragmentManager fm = getChildFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }

        final Fragment fragment = fm.findFragmentById(R.id.crisp_sdk_fragment_media_placeholder);
        if (fragment != null) {
            final FragmentTransaction t = fm.beginTransaction();
            t.remove(fragment);
            t.runOnCommit(this::hideMedia);
            t.commit();
        } else {
            mediaContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing unless the notification client is available. It registers the website only when
     * settings are already stored. It reuses a stored token, or else asks for a new one and
     * forwards the result through sendNotificationToken.
     */
    void setupNotifications() {
        if (CrispNotificationClient.isAvailable()) {
            final Context context = requireContext();
            final MessageRepository repository = MessageRepository.getInstance(context);
            final SettingsEvent settings = repository.getSettings();
            if (settings != null) {
                CrispNotificationClient.registerWebsite(context, settings.getWebsiteId(), settings.getWebsite());
            }
            final String token = repository.getNotificationToken();
            if (token != null) {
                CrispCore.getInstance().registerNotificationToken(context, token);
            } else {
                // No stored token: request a new one
                CrispNotificationClient.requestToken(t -> sendNotificationToken(context, t));
            }
        }
    }

    /**
     * Example: with a recorded id A and a current id B, the error dialog is dismissed before the
     * activity is recreated, so the parent manager does not keep it through the recreation. With
     * matching ids, only the bottom sheet is set up again. A host other than ChatActivity gets
     * nothing beyond the first recording call.
     */
    void checkThemeChange() {
        final Context context = requireContext();
        if (themeId == 0) {
            themeId = ThemeHelper.getThemeId(context);
            return;
        }

        final Activity activity = getActivity();
        if (activity instanceof ChatActivity) {
            if (ThemeHelper.getThemeId(context) != themeId) {
                dismissDialog();
                activity.recreate();
            } else {
                ((ChatActivity) activity).setUpBottomSheet();
            }
        }
    }

    /**
     * The gallery lives in the child manager under GALLERY_TAG. Only a GalleryDialog found there
     * is dismissed, and if none exists nothing happens.
     */
    void dismissGallery() {
        if (!LifecycleUtils.isActive(this)) {
            return;
        }
        final FragmentManager fm = getChildFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }
        final Fragment fragment = fm.findFragmentByTag(GALLERY_TAG);
        if (fragment instanceof GalleryDialog) {
            ((GalleryDialog) fragment).dismiss();
        }
    }

    /**
     * Builds one transaction that hides the helpdesk and shows the chat. If no
     * ChatContainerFragment is found, only the hide is committed. Content is updated only when a
     * HeaderFragment also exists; otherwise the fragments swap without any tab or title change.
     */
    private void switchToChat(final boolean showMain, final String title, final String url) {
        if (!LifecycleUtils.isActive(this)) {
            return;
        }

        final FragmentManager fm = getChildFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }

        final FragmentTransaction t = fm.beginTransaction();
        final Fragment helpdeskFragment = fm.findFragmentByTag(HELPDESK_TAG);
        if (helpdeskFragment != null && helpdeskFragment.isVisible()) {
            t.hide(helpdeskFragment);
        }
        final Fragment fragment = fm.findFragmentByTag(CHAT_TAG);
        if (!(fragment instanceof ChatContainerFragment)) {
            t.commit();
            return;
        }
        if (!fragment.isVisible()) {
            t.show(fragment);
        }
        final Fragment headerFragment = fm.findFragmentByTag(HEADER_TAG);
        if (headerFragment instanceof HeaderFragment) {
            final ChatContainerFragment chatFragment = (ChatContainerFragment) fragment;
            final HeaderFragment header = (HeaderFragment) headerFragment;
            // Runs after the transaction is applied, so the chat fragment is already shown before
            // its content changes. Exactly one branch runs. For example, openChat("Help", u) has
            // showMain false and both values non-null, so it calls showWebView(u) and
            // setTitle("Help"). A URL with no title, as sent by openGame, takes the game branch.
            // With neither value, the title depends on the web view state.
            t.runOnCommit(() -> {
                        if (showMain) {
                            chatFragment.restoreMainChat();
                            header.selectTab(HeaderFragment.Tab.CHAT);
                        } else if (title != null && url != null) {
                            chatFragment.showWebView(url);
                            header.setTitle(title);
                        } else if (url != null) {
                            chatFragment.showGameChat();
                            header.showDefaultTitle();
                        } else if (chatFragment.isWebViewVisible()) {
                            header.showWebViewTitle();
                        } else if (chatFragment.hasVisibleWebView()) {
                            header.showDefaultTitle();
                        } else {
                            header.selectTab(HeaderFragment.Tab.CHAT);
                        }
                    }
            );
        }
        t.commit();
    }

    /**
     * Mirror of switchToChat. It hides the chat, shows the helpdesk and, after the commit, opens
     * home or the given section, with showHome taking precedence. The helpdesk tab is selected
     * even when both arguments are empty. If no HelpdeskFragment exists, only the hide is
     * committed.
     */
    private void switchToHelpdesk(final boolean showHome, final HelpdeskRequest section ) {
        final FragmentManager fm = getChildFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }

        final FragmentTransaction t = fm.beginTransaction();
        final Fragment chatFragment = fm.findFragmentByTag(CHAT_TAG);
        if (chatFragment != null && chatFragment.isVisible()) {
            t.hide(chatFragment);
        }
        final Fragment fragment = fm.findFragmentByTag(HELPDESK_TAG);
        if (fragment instanceof HelpdeskFragment) {
            if (!fragment.isVisible()) {
                t.show(fragment);
            }
            final Fragment headerFragment = fm.findFragmentByTag(HEADER_TAG);
            final HelpdeskFragment helpdesk = (HelpdeskFragment) fragment;
            t.runOnCommit(() -> {
                        if (showHome) {
                            helpdesk.showHome();
                        } else if (section != null) {
                            helpdesk.openSection(section);
                        }
                        if (headerFragment instanceof HeaderFragment) {
                            ((HeaderFragment) headerFragment).selectTab(HeaderFragment.Tab.HELPDESK);
                        }
                    }
            );
        }
        t.commit();
    }

    /**
     * The channel list reaches a new ChannelsFragment only when the placeholder is empty. If a
     * fragment is already there, a new list is not passed on, and only the frame is revealed.
     */
    void showChannelsFragment(final List<ChannelItem> channels) {
        final FragmentManager fm = getChildFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }

        if (fm.findFragmentById(R.id.crisp_sdk_fragment_channels_placeholder) == null) {
            final FragmentTransaction t = fm.beginTransaction();
            t.add(
                    R.id.crisp_sdk_fragment_channels_placeholder,
                    new ChannelsFragment(channels),
                    null
            );
            t.runOnCommit(this::showChannels);
            t.commit();
        } else {
            showChannels();
        }
    }

    /**
     * A second request while a gallery dialog exists under GALLERY_TAG is ignored.
     */
    void showGallery(final GalleryItem gallery) {
        if (!LifecycleUtils.isActive(this)) {
            return;
        }

        final FragmentManager fm = getChildFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }

        if (fm.findFragmentByTag(GALLERY_TAG) == null) {
            GalleryDialog
                    .create(gallery)
                    .show(fm, GALLERY_TAG);
        }
    }

    void requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU). On older
        // versions nothing is requested and the result callback never runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            final Context context = requireContext();
            FlutterFirebaseBridge.getInstance().requestPermissions(
                    this,
                    new String[] { Manifest.permission.POST_NOTIFICATIONS },
                    context.getString(
                            Resources2.string.crisp_sdk_permission_notification_title,
                            AppUtils.getAppName(context)
                    ),
                    context.getString(Resources2.string.crisp_sdk_permission_notification_why),
                    ThemeHelper.palette.getThemeColor().getRegular(context),
                    context.getString(Resources2.string.crisp_sdk_chat_chat_message_text_notification_pick_ok),
                    context.getString(Resources2.string.crisp_sdk_chat_chat_message_text_notification_pick_nothanks),
                    FlutterFirebaseBridge.RequestType.LAUNCH_PERMISSION,
                    this::onNotificationPermissionResult
            );
        }
    }

    /**
     * Commits the removal separately; it does nothing when no fragment holds DIALOG_TAG.
     */
    private void removeDialog(final FragmentManager fm) {
        final Fragment f = fm.findFragmentByTag(DIALOG_TAG);
        if (f != null) {
            final FragmentTransaction t = fm.beginTransaction();
            t.remove(f);
            t.commit();
        }
    }

    /**
     * On confirm, the action from the retryable error runs. On cancel, the host activity is
     * finished.
     */
    void showConfirmDialog(final Runnable action) {
        if (!LifecycleUtils.isActive(this)) {
            return;
        }

        final FragmentManager fm = getParentFragmentManager();
        if (fm.isStateSaved()) {
            return;
        }

        removeDialog(fm);
        ConfirmDialog
                .create(
                        new ConfirmDialog.Callback() {
                            @Override
                            public void onConfirm() {
                                action.run();
                            }

                            @Override
                            public void onCancel() {
                                // The activity can be gone by the time the user cancels, so null
                                // is checked before finishing.
                                final Activity activity = getActivity();
                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                        }
                )
                .show(fm, DIALOG_TAG);
    }


    /** Opens the game's web view. */
    public void openGame() {
        // Sends a URL with no title, which makes switchToChat take the game branch.
        switchToChat(false, null, "https://game.example/");
    }

    /** Opens the chat UI. */
    public void showChat(final boolean showMain) {
        // With false, switchToChat chooses the header title from the chat's current web view state
        // instead of restoring the main chat.
        switchToChat(showMain, null, null);
    }

    /** Opens the chat UI with a web view. */
    public void openChat(final String title, final String url) {
        switchToChat(false, title, url);
    }

    /** Opens the helpdesk UI. */
    public void showHelpdesk(final boolean showHome) {
        switchToHelpdesk(showHome, null);
    }

    /** Opens the helpdesk UI in a specific section. */
    public void openHelpdesk(final HelpdeskRequest section) {
        switchToHelpdesk(false, section);
    }

    /**
     * Toggling decides by whether the fragment exists. During the delayed hide the fragment is
     * already removed, so a second toggle adds a new one right away.
     */
    void toggleFeedback() {
        if (hasFeedbackFragment()) {
            removeFeedbackFragment();
        } else {
            showFeedbackFragment();
        }
    }

    void toggleMedia() {
        if (hasMediaFragment()) {
            removeMediaFragment();
        } else {
            showMediaFragment();
        }
    }

    /** Syncs notifications once the permission request completes, then sets them up if still active. */
    private void onNotificationPermissionResult(final Map ignore) {
        // The permission result map is not read. Notifications are synced whatever the outcome,
        // and setup runs only if the fragment is still active.
        final CrispCore core = CrispCore.getInstance();
        core.syncNotifications();
        if (LifecycleUtils.isActive(this)) {
            setupNotifications();
        }
    }

    private static void sendNotificationToken(final Context context, final String token) {
        // A null token from requestToken is dropped without retrying.
        if (token != null) {
            CrispNotificationClient.sendTokenToCrisp(context, token);
        }
    }

    private void showDebugDialog(final View unused) {
        if (!LifecycleUtils.isActive(this)) {
            return;
        }
        // Shown with a null tag, so nothing here stops repeated taps from opening several debug
        // dialogs.
        DebugDialog
                .create()
                .show(getParentFragmentManager(), null);

    }
}
