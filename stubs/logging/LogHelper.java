// Stands in for the support chat SDK's internals (not served by any registry).
package logging;

import im.crisp.client.external.Crisp;
import im.crisp.client.external.Logger;

public final class LogHelper {
    // Logs prefix + message + suffix at the given level.
    public static void log(StringBuilder prefix, String message, String suffix, Logger.Level level, String tag) {
        Crisp.log(level, tag, prefix.append(message).append(suffix).toString());
    }
}
