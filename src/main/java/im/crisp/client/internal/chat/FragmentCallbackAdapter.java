package im.crisp.client.internal.chat;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import im.crisp.client.internal.ui.views.CrispSegmentedButton;

/**
 * One adapter serves two roles. As a button listener its fragment must be a TabsFragment, and as a
 * FragmentResultListener it must be a ConversationFragment. The role it is not built for fails its cast.
 */
public final class FragmentCallbackAdapter implements FragmentResultListener, CrispSegmentedButton.OnButtonCheckedListener {
    public final Fragment fragment;

    public FragmentCallbackAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override // im.crisp.client.internal.ui.views.CrispSegmentedButton.OnButtonCheckedListener
    public void onButtonChecked(int id) {
        TabsFragment.onTabChecked((TabsFragment) this.fragment, id);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String requestKey, Bundle bundle) {
        ConversationFragment.onFragmentResult((ConversationFragment) this.fragment, bundle);
    }
}
