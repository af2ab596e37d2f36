// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.chat;

import androidx.fragment.app.Fragment;

public final class GameChatFragment extends Fragment {
}
