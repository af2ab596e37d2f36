// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.model;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.ChatSession;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.util.StorageAction;

import java.util.ArrayList;
import java.util.List;

public final class StorageData {
    private final ChatSession session = new ChatSession();
    private final List<ChatMessage> messages = new ArrayList<>();

    public ChatSession getSession() {
        return session;
    }

    // Whether the session asks for feedback: the server stand-in never does.
    public boolean isFeedbackEnabled() {
        return false;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public void update(StorageAction.Action action, Operator operator) {
    }
}
