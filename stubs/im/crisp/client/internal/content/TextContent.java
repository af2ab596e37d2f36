// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.content;

public final class TextContent extends MessageContent {
    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
