package app.stacktrace;

/**
 * Takes a stack trace and returns the stack trace to use in its place.
 */
public interface StackTraceFilter {

  /**
   * @param stackTrace Input stack trace
   * @return the resulting stack trace
   */
  StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
