// Stands in for the support chat SDK's internals (not served by any registry).
// The main chat that ChatContainerFragment shows: the session's messages in a list, with an input
// to send one. A message sent goes to the server stand-in (CrispCore), which keeps it in the
// session, and shows in the list once the server acknowledges it.
package im.crisp.client.internal.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import im.crisp.client.R;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.core.CrispCore;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.util.DebouncedTextWatcher;

public final class MainChatFragment extends Fragment {

    private ArrayAdapter<String> adapter;

    private final CrispCore.CoreAction listener = new CrispCore.CoreAction() {
        @Override
        public void onMessageSent(ChatMessage message) {
            adapter.add(((TextContent) message.getContent()).getText());
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);

        ListView messages = new ListView(requireContext());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        for (ChatMessage message : CrispCore.getInstance().getMessages()) {
            adapter.add(((TextContent) message.getContent()).getText());
        }
        messages.setAdapter(adapter);
        root.addView(messages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout compose = new LinearLayout(requireContext());
        compose.setOrientation(LinearLayout.HORIZONTAL);
        EditText input = new EditText(requireContext());
        input.setHint(R.string.crisp_sdk_chat_chat_form_send_hint);
        compose.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageButton send = new ImageButton(requireContext());
        send.setImageResource(android.R.drawable.ic_menu_send);
        // The send button shows only while the input holds text.
        send.setVisibility(View.GONE);
        input.addTextChangedListener(new DebouncedTextWatcher(send, true));
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                CrispCore.getInstance().sendMessage(text);
                input.setText("");
            }
        });
        compose.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(compose, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        CrispCore.getInstance().addListener(listener);
    }

    @Override
    public void onPause() {
        CrispCore.getInstance().removeListener(listener);
        super.onPause();
    }
}
