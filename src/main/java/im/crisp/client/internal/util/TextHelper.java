/*
 * Stateless string helpers for the chat UI: extracting a first name, checking phone numbers and
 * emails with Android's Patterns, parsing URLs, normalizing whitespace, underlining, and
 * formatting m:ss durations.
 */
package im.crisp.client.internal.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Patterns;

import im.crisp.client.R;
import im.crisp.client.external.Crisp;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TextHelper {
  
  private static final String SPACES_REGEX = " +";
  private static final String TABS_REGEX = "\\t+";
  private static final Pattern NEWLINES_PATTERN = Pattern.compile("\\n+");
  
  public static String getOperatorFirstName(Context context, String operatorFullName) {
    String operatorFirstName = context.getString(R.string.crisp_sdk_operator_firstname_default);
    
    if (operatorFullName != null) {
      // The name is split on single spaces, so "first last" gives "first". A name made only of
      // spaces splits into an empty array and keeps the default, while a name starting with a
      // space gives an empty first name.
      String[] names = operatorFullName.split(" ");
      if (names.length != 0) {
        operatorFirstName = names[0];
      }
    }
    return operatorFirstName;
  }
  
  public static boolean isPhoneNumber(String content) {
    // matches() requires the whole string to be a phone number, not just to contain one; isEmail
    // works the same way.
    return content != null && Patterns.PHONE.matcher(content).matches();
  }
  
  public static URL toUrl(String content) {
    try {
      // Invalid URLs are logged and yield null
      return new URL(content);
    } catch (MalformedURLException e) {
      Crisp.logException("Crisp", e);
    }
    return null;
  }
  
  /**
   * The steps apply in order, for example " a  b\t\tc\n\n\nd " becomes "a  b\t\tc\n\n\nd", then "a
   * b\t\tc\n\n\nd", then "a b c\n\n\nd", and finally "a b c\n\nd".
   */
  public static String normalizeWhitespace(String text) {
    // Strip leading and trailing whitespace
    text = text.trim();
    // Replace consecutive spaces with a single space
    text = text.replaceAll(SPACES_REGEX, " ");
    // Replace consecutive tabs with a single space
    text = text.replaceAll(TABS_REGEX, " ");
    
    // Collapse runs of two or more newlines into a single empty line
    StringBuilder sb = new StringBuilder();
    Matcher matcher = NEWLINES_PATTERN.matcher(text);
    int lastEnd = 0;
    while (matcher.find()) {
      int start = matcher.start();
      int end = matcher.end();
    
      // Append text before current match
      sb.append(text, lastEnd, start);
    
      // Handle consecutive newlines
      int count = end - start;
      // A single newline is kept as one, and any run of two or more becomes exactly two, so at
      // most one blank line remains between blocks.
      if (count >= 2) {
        sb.append("\n\n"); // Keep two newlines if there were consecutive newlines
      } else {
        sb.append("\n");
      }
    
      lastEnd = end;
    }
    
    // Append remaining text
    sb.append(text.substring(lastEnd));
    return sb.toString();
  }
  
  public static SpannableString underline(String text) {
    if (text == null) {
      return null;
    }
    final SpannableString spannable = new SpannableString(text);
    // The span covers the whole text with no flags; a null input returns null instead of a
    // spannable.
    spannable.setSpan(
        new UnderlineSpan(),
        0,
        spannable.length(),
        0
    );
    return spannable;
  }
  
  public static String formatDuration(long seconds) {
    // For example, 125 gives "2:05"; minutes are not capped at 59, so 3725 gives "62:05".
    final long minutes = seconds / 60;
    final long remainingSeconds = seconds % 60;
    final StringBuilder text = new StringBuilder(4);
    text.append(minutes).append(':');
  
    if (remainingSeconds < 10) {
      text.append('0');
    }
    text.append(remainingSeconds);
  
    return text.toString();
  }
  
  public static boolean isEmail(String content) {
    return content != null && Patterns.EMAIL_ADDRESS.matcher(content).matches();
  }
  
}
