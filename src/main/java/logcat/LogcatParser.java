/*
 * Turns one line of Android logcat text into a LogEntry, or null when the line is a buffer header,
 * does not fit the expected layout, or causes any exception. Each instance reuses two matchers and
 * resets them on every call, so one instance must serve one thread at a time.
 */
package logcat;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogcatParser {
    public static final Pattern BEGIN_PATTERN = Pattern.compile("--------- beginning of (.*)");
    /**
     * Group 2 is the optional year, 3 to 8 month through milliseconds, 9 and 10 the pid and tid,
     * 11 the one-character level, 12 the tag, ended lazily at the first colon followed by
     * whitespace, and 13 the rest.
     */
    public static final Pattern LINE_PATTERN = Pattern.compile(
            "((?:(\\d\\d\\d\\d)-)?(\\d\\d)-(\\d\\d)\\s+" + // date
            "(\\d\\d):(\\d\\d):(\\d\\d)\\.(\\d\\d\\d)\\s+" + // time
            "(\\d+)\\s+(\\d+)\\s+" + // pid, tid
            "(.)\\s+)" + // level code
            "(.*?):\\s" + // tag
            "(.*)");
    private static final TimeZone   UTC_TIME_ZONE = TimeZone.getTimeZone("UTC");
    public final         Matcher    beginMatcher;
    public final         Matcher    lineMatcher;

    {
        beginMatcher = BEGIN_PATTERN.matcher("");
        lineMatcher = LINE_PATTERN.matcher("");
    }

    public static GregorianCalendar parseTimestamp(Matcher m) {
        // The calendar starts at the current time in the default zone, so without a year group the
        // current year is kept.
        GregorianCalendar timestamp     = new GregorianCalendar();
        final           String yearGroup  = m.group(2);
        if (yearGroup != null) timestamp.set(Calendar.YEAR, Integer.parseInt(yearGroup));
        // Calendar months count from 0, so a month field of 03 becomes 2.
        timestamp.set(Calendar.MONTH, Integer.parseInt(m.group(3)) - 1);
        timestamp.set(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(4)));
        timestamp.set(Calendar.HOUR_OF_DAY, Integer.parseInt(m.group(5)));
        timestamp.set(Calendar.MINUTE, Integer.parseInt(m.group(6)));
        timestamp.set(Calendar.SECOND, Integer.parseInt(m.group(7)));
        timestamp.set(Calendar.MILLISECOND, Integer.parseInt(m.group(8)));
        return timestamp;
    }

    public final LogEntry parse(String line) {
        try {
            // buffer headers ("--------- beginning of ...") yield no entry
            final Matcher matcher =
                    beginMatcher.reset(line).matches() ? beginMatcher : null;
            if (matcher != null) return null;
            final Matcher m = lineMatcher.reset(line).matches() ? lineMatcher : null;
            if (m == null) return null;

            final LogEntry e = new LogEntry();
            e.timestamp = parseTimestamp(m);
            // Group 11 always holds exactly one character, so charAt(0) cannot fail.
            final char c = m.group(11).charAt(0);
            switch (c) {
                // Any letter other than I, W, E or F, such as V or D, maps to debug.
                default:
                    e.level = "debug";
                    break;
                case 'I':
                    e.level = "info";
                    break;
                case 'W':
                    e.level = "warn";
                    break;
                case 'E':
                case 'F':
                    e.level = "error";
                    break;
            }
            e.tag = m.group(12);
            e.message = m.group(13);
            return e;
        }
        catch (Throwable th) {
            return null;
        }
    }
}
