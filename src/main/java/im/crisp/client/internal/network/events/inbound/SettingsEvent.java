/*
 * Carries the website settings pushed by the server, deserialized by Gson mostly into public
 * fields. The customization plugin is filled in separately through setCustomization and kept in a
 * transient field. The query methods guard against absent settings with differing defaults:
 * isEnabled, isVisible and isForced report false, while isAllowed and isAvailable report true when
 * settings is null. Java serialization stores the event as one JSON string produced by the
 * secondary Gson instance.
 */
package im.crisp.client.internal.network.events.inbound;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.adapter.GsonProvider;
import im.crisp.client.internal.model.ChannelConfig;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.SettingsData;
import im.crisp.client.internal.plugin.Customization;
import im.crisp.client.internal.plugin.PluginType;
import im.crisp.client.internal.event.InboundEvent;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.List;

/**
 * Event used to expose the server settings to the client
 */
public final class SettingsEvent extends InboundEvent implements Serializable {
    /**
     * JSON key of the settings object, read by SettingsEventAdapter; it has the same value as NAME
     * but is used as a key, not as the event name.
     */
    public static final String SETTINGS = "settings";
    public static final String NAME = "settings";
    /**
     * JSON key of the plugins object, whose entries are keyed by PluginType values as tested in
     * hasPlugin.
     */
    public static final String PLUGINS = "plugins";

    /**
     * Determines if the given Serializable class is compatible with this one.
     */
    static final long serialVersionUID = 1L;

    @SerializedName("channels")
    public ChannelConfig channels;

    @SerializedName("domain")
    public String domain;

    @SerializedName("mailer")
    public String mailer;

    @SerializedName("online")
    public boolean online;

    @SerializedName("operators")
    public List<Operator> operators;

    @SerializedName("settings")
    public SettingsData settings;

    @SerializedName("trial")
    public boolean trial;

    @SerializedName("website")
    public String website;

    @SerializedName("websiteID")
    private String websiteId;

    @SerializedName("socketURL")
    private URL socketUrl;

    @SerializedName(value = "plugins")
    public JsonObject plugins;

    /**
     * Transient, so it is skipped by Java serialization and by Gson's default rules;
     * SettingsEventAdapter sets it from the customization entry of the plugins data.
     */
    private transient Customization customization;

    public SettingsEvent() {
        this.eventName = NAME;
    }

    /**
     * Parses the string written by writeObject with the secondary Gson instance into a temporary
     * event and copies each field across. Any new field must be added here as well.
     */
    private void readObject(final ObjectInputStream in) throws IOException {
        SettingsEvent parentEvent = GsonProvider.getGsonSecondary()
                .fromJson(in.readUTF(), SettingsEvent.class);
        eventName = NAME;
        eventId = parentEvent.eventId;
        channels = parentEvent.channels;
        domain = parentEvent.domain;
        mailer = parentEvent.mailer;
        online = parentEvent.online;
        operators = parentEvent.operators;
        settings = parentEvent.settings;
        trial = parentEvent.trial;
        website = parentEvent.website;
        websiteId = parentEvent.websiteId;
        socketUrl = parentEvent.socketUrl;
        plugins = parentEvent.plugins;
        customization = parentEvent.customization;
    }

    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.writeUTF(GsonProvider.getGsonSecondary().toJson(this));
    }

    public void setWebsiteId(String websiteId) {
        this.websiteId = websiteId;
    }

    public boolean isEnabled() {
        return this.settings != null && this.settings.isEnabled();
    }

    public void prepareSettings() {
        if (this.settings != null) {
            this.settings.prepare();
        }
    }

    public Customization getCustomization() {
        return customization;
    }

    public String getDomain() {
        return domain;
    }

    public URL getSocketUrl() {
        return socketUrl;
    }

    public String getWebsite() {
        return website;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public boolean isVisible() {
        return this.settings != null && this.settings.isVisible();
    }

    /**
     * Checking areChannelsEnabled first also ensures settings is non-null before
     * areChannelsPreferred is called on it.
     */
    public boolean areChannelsPreferred() {
        return this.areChannelsEnabled() && this.settings.areChannelsPreferred();
    }

    public boolean isForced() {
        return this.settings != null && this.settings.isForced();
    }

    /**
     * Absent settings count as allowed, the opposite of the default used by isEnabled.
     */
    public boolean isAllowed() {
        return this.settings == null || this.settings.isAllowed();
    }

    public boolean areChannelsEnabled() {
        // True only when settings exist, enable channels and the ChannelConfig reports channels.
        // channels is read only after the first two checks pass.
        return this.settings != null && this.settings.areChannelsEnabled() && channels.hasChannels();
    }

    public boolean isAvailable() {
        return this.settings == null || this.settings.isAvailable();
    }

    public void setSocketUrl(URL socketUrl) {
        this.socketUrl = socketUrl;
    }

    public void setCustomization(Customization customization) {
        this.customization = customization;
    }

    public boolean hasPlugin(PluginType pluginType) {
        // Tests only whether the plugin key is present, without inspecting its value; null plugins
        // give false.
        return this.plugins != null && this.plugins.has(pluginType.getValue());
    }
}
