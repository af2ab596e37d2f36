// Stands in for the support chat SDK's internals (not served by any registry).
// A tabs fragment that nothing here shows.
package im.crisp.client.internal.chat;

import androidx.fragment.app.Fragment;

public final class TabsFragment extends Fragment {
    public static void onTabChecked(TabsFragment fragment, int id) {
    }
}
