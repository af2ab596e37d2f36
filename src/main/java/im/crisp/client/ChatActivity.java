/*
 * Hosts the chat screen. onCreate first checks a_2.a(...).t() for a website ID and finishes if it
 * is null. It then stores the context, applies the theme and layout, and attaches the insets
 * callback to the overlay. A ContentFragment is added only on a fresh start. onStart and onStop
 * bracket the visible period: onStop calls Crisp.onChatStopped and b_2.c in the reverse order of
 * onStart. setUpBottomSheet starts the sheet hidden and schedules it to expand through k_2.a. The
 * activity closes once the sheet returns to hidden.
 */
package im.crisp.client;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import im.crisp.client.internal.L.k_2;
import im.crisp.client.internal.b.a_2;
import im.crisp.client.internal.chat.ContentFragment;
import im.crisp.client.internal.l.b_2;
import im.crisp.client.internal.util.BottomSheetInsetsCallback;
import im.crisp.client.internal.z.n_2;

public final class ChatActivity extends AppCompatActivity {

    /**
     * Assigned only in setUpBottomSheet, and expandSheet relies on it.
     */
    private BottomSheetBehavior<FrameLayout> sheetBehavior;

    // Closes the activity when no website ID has been configured.
    private void finishIfNotConfigured() {
        String websiteID = a_2.a(getApplicationContext()).t();
        // finish() only asks for the activity to close. onCreate keeps running and still builds
        // the layout below.
        if (websiteID == null) {
            Log.e("CRISP", "Crisp ChatBox SDK has not been configured yet. Please make sure to call Crisp.configure(String websiteID) first!");
            finish();
        }
    }

    private void expandSheet() {
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void addContentFragment() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();

        final ContentFragment chatFragment = new ContentFragment();
        transaction.add(R.id.crisp_sdk_fragment_content_placeholder, chatFragment);

        transaction.commit();
    }

    public void setUpBottomSheet() {
        View bottomSheet = findViewById(R.id.crisp_sdk_bottomsheet);
        sheetBehavior = BottomSheetBehavior.from((FrameLayout) bottomSheet);

        // Starts hidden so the expand scheduled below can show it.
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // With collapsing skipped, dragging the sheet down takes it straight to hidden, which
        // triggers the finish below.
        sheetBehavior.setSkipCollapsed(true);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish();
                    // A 0, 0 transition removes the exit animation, since the sheet has already
                    // slid away.
                    overridePendingTransition(0, 0);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        k_2.a(this::expandSheet, 0L);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate(), so the check happens even if the activity is about to be
        // finished.
        finishIfNotConfigured();

        Crisp.setAppContext(this);
        im.crisp.client.internal.h.a_2.b(true);

        super.onCreate(savedInstanceState);

        setTheme(n_2.b(this));
        // setTheme comes first so the layout is inflated with the chosen theme.
        setContentView(R.layout.crisp_sdk_activity_chat);

        View overlay = findViewById(R.id.crisp_sdk_overlay);
        BottomSheetInsetsCallback insets = new BottomSheetInsetsCallback(getWindow());
        ViewCompat.setOnApplyWindowInsetsListener(overlay, insets);
        ViewCompat.setWindowInsetsAnimationCallback(overlay, insets);

        // After recreation the fragment manager restores the existing ContentFragment, so adding
        // it again would make a second copy.
        if (savedInstanceState == null) {
            addContentFragment();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        b_2.b(this.getApplicationContext());
        // Marks the chat visible, which lets a pending helpdesk article or search run.
        Crisp.onChatStarted(this);
    }

    @Override
    protected void onStop() {
        Crisp.onChatStopped(this);
        b_2.c(this.getApplicationContext());
        super.onStop();
    }
}
