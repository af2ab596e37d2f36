/*
 * Mutable record of one parsed log line; its fields stay null until LogcatParser.parse fills them.
 */
package logcat;

import java.util.GregorianCalendar;

public final class LogEntry {
    public GregorianCalendar timestamp;
    public String            level;
    public String            tag;
    public String            message;
}
