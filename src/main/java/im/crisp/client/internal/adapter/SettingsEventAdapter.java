package im.crisp.client.internal.adapter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;
import im.crisp.client.internal.data.SettingsData;
import im.crisp.client.internal.plugin.Customization;
import im.crisp.client.internal.plugin.PluginType;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

/**
 * JSON deserialization adapter for {@link im.crisp.client.internal.network.events.inbound.SettingsEvent}
 */
public final class SettingsEventAdapter extends HookedTypeAdapterFactory<SettingsEvent> {
    public SettingsEventAdapter() {
        super(SettingsEvent.class);
    }

    @Override
    public void writeExtras(final SettingsEvent value, final JsonElement out) {
        // Nothing to do here
    }

    /**
     * Post-processes a SettingsEvent: applies default settings and fills the transient
     * customization from the plugins object.
     */
    @Override
    public void readExtras(final JsonElement json, final SettingsEvent value) {
        JsonObject in = null;
        if (json.isJsonObject()) {
            in = json.getAsJsonObject();
        }
        if (in == null) {
            // No JSON object
            return;
        }
        JsonElement settingsElement = in.get(SettingsEvent.SETTINGS);
        // A missing key, a JSON null or an empty settings object falls back to SettingsData.DEFAULT.
        // Any other value leaves value.settings as it stands.
        if (settingsElement == null || settingsElement.isJsonNull() || (settingsElement.isJsonObject() && settingsElement.getAsJsonObject().size() == 0)) {
            // Default settings
            value.settings = SettingsData.DEFAULT;
        }

        JsonElement pluginsElement = in.get(SettingsEvent.PLUGINS);
        if (pluginsElement != null && pluginsElement.isJsonObject()) {
            JsonElement customizationElement = ((JsonObject) pluginsElement).get(PluginType.CUSTOMIZATION.getValue());
            // Only an object-valued customization entry is parsed. A parse failure is logged and
            // skipped, so the rest of the settings still load.
            if (customizationElement != null && customizationElement instanceof JsonObject) {
                try {
                    Customization customization = GsonProvider.getGson()
                            .fromJson(customizationElement, Customization.class);
                    value.setCustomization(customization);
                } catch (JsonParseException e) {
                    // Invalid customization plugin JSON data.
                    // Ignore the global customization and continue.
                    Crisp.log(Logger.Level.ERROR, "Crisp", "Settings - Failed to load customization plugin."
                            + "(cause: " + e.getLocalizedMessage() + "). Ignoring...");
                }
            }
        }
    }
}
