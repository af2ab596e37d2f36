// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.conversation;

public final class ConversationUpdate {
}
