// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.external.data.message;

public final class Message {
    // Where a message comes from, by its value in the SDK's events.
    public static final class Origin {
        private final String value;

        private Origin(String value) {
            this.value = value;
        }

        public static Origin fromString(String value) {
            return new Origin(value);
        }

        public String getValue() {
            return value;
        }
    }
}
