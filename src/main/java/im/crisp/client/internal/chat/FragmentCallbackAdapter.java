package im.crisp.client.internal.chat;

import android.os.Bundle;

import androidx.fragment.app.C_2;
import androidx.fragment.app.Fragment;

import im.crisp.client.internal.ui.views.CrispSegmentedButton;

/**
 * One adapter serves two roles. As a button listener its fragment must be a TabsFragment, and as a
 * C_2 it must be a ConversationFragment. The role it is not built for fails its cast.
 */
public final class FragmentCallbackAdapter implements C_2, CrispSegmentedButton.OnButtonCheckedListener {
    public final Fragment fragment;

    public FragmentCallbackAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // im.crisp.client.internal.ui.views.CrispSegmentedButton.OnButtonCheckedListener
    public void onButtonChecked(int id) {
        TabsFragment.onTabChecked((TabsFragment) this.fragment, id);
    }

    @Override // androidx.fragment.app.C_2
    public void a(Bundle bundle) {
        ConversationFragment.onFragmentResult((ConversationFragment) this.fragment, bundle);
    }
}
