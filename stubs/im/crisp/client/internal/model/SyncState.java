// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.model;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.sync.SyncOutcome;

import java.util.ArrayList;
import java.util.List;

public final class SyncState {
    private final List<ChatMessage> messages = new ArrayList<>();
    private SyncOutcome outcome;

    public SyncOutcome getOutcome() {
        return outcome;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    public void flush() {
        messages.clear();
    }

    public void reset() {
        messages.clear();
        outcome = null;
    }
}
