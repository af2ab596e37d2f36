/*
 * Routes a click to one of two fragment handlers, chosen by the kind given at construction: 0 goes
 * to ConversationFragment.onCloseClick, and anything else goes to OverlayFragment.onOverlayClick.
 */
package im.crisp.client.internal.chat;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ClickDispatchListener implements View.OnClickListener {
    public final int kind;
    public final Fragment target;

    public ClickDispatchListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConversationFragment.onCloseClick((ConversationFragment) this.target, view);
                return;
            // Any kind other than 0 requires an OverlayFragment target, or the cast throws.
            default:
                OverlayFragment.onOverlayClick((OverlayFragment) this.target, view);
                return;
        }
    }
}
