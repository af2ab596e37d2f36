// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.plugin;

public enum PluginType {
    CUSTOMIZATION("customization");

    private final String value;

    PluginType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
