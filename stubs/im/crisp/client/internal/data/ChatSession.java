// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.data;

public final class ChatSession {
    public static final class SessionSettings {
        public enum IdentityState {
            PROVIDED_OR_NOT_REQUIRED, UNDECIDED, EMAIL, PHONE
        }
    }

    private SessionSettings.IdentityState identityState = SessionSettings.IdentityState.PROVIDED_OR_NOT_REQUIRED;
    private boolean emailRequired;
    private boolean locked;
    private boolean synced;

    public SessionSettings.IdentityState getIdentityState() {
        return identityState;
    }

    public boolean isPhoneRequired() {
        return identityState == SessionSettings.IdentityState.PHONE;
    }

    public boolean isEmailRequired() {
        return emailRequired || identityState == SessionSettings.IdentityState.EMAIL;
    }

    public boolean isIdentityUndecided() {
        return identityState == SessionSettings.IdentityState.UNDECIDED;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isSynced() {
        return synced;
    }

    public void markSynced() {
        synced = true;
    }

    public void updateIdentity(boolean emailRequired, boolean channelsPrepared, SessionSettings.IdentityState state) {
        this.emailRequired = emailRequired;
        this.identityState = state;
    }

    public void notifyChanged() {
    }

    public void reset() {
        identityState = SessionSettings.IdentityState.PROVIDED_OR_NOT_REQUIRED;
        emailRequired = false;
        locked = false;
        synced = false;
    }
}
