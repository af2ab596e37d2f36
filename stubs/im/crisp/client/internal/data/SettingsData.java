// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.data;

import java.util.EnumSet;

public final class SettingsData {
    public static final SettingsData DEFAULT = new SettingsData();

    public enum ChannelType {
        PHONE, EMAIL
    }

    public boolean isEnabled() {
        return false;
    }

    public void prepare() {
    }

    public boolean isVisible() {
        return false;
    }

    public boolean areChannelsPreferred() {
        return false;
    }

    public boolean isForced() {
        return false;
    }

    public boolean isAllowed() {
        return true;
    }

    public boolean areChannelsEnabled() {
        return false;
    }

    public boolean isAvailable() {
        return true;
    }

    public boolean hasIdentityChannels() {
        return false;
    }

    public EnumSet<ChannelType> getIdentityChannels() {
        return EnumSet.noneOf(ChannelType.class);
    }

    public boolean isIdentityPromptEnabled() {
        return false;
    }
}
