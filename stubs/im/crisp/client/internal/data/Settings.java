// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.data;

public final class Settings {
    public static final class SessionSettings {
        public enum FeedbackState {
            DEFAULT, RATE, IGNORE, SUBMITTED
        }

        public enum GameState {
            ALREADY_PLAYED_OR_DECLINED, POSSIBLE
        }

        public enum IdentityState {
            PROVIDED_OR_NOT_REQUIRED, UNDECIDED, EMAIL, PHONE
        }
    }
}
