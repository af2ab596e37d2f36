/*
 * Watches an input field and shows or hides the given view depending on whether the normalized
 * text is empty. It forwards the text to SessionManager through two debounced timers, one for
 * search and one for typing notifications. Each change cancels the pending task of its kind and
 * schedules a new one 1300 ms later, so only the last text of a burst is sent. The tasks run on
 * each Timer's own background thread.
 */
package im.crisp.client.internal.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import im.crisp.client.internal.session.SessionManager;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

public final class DebouncedTextWatcher implements TextWatcher {
  
  private static final int DEBOUNCE_DELAY_MS = 1300;
  private final String whitespaceRegex = "\\s+";
  private final Pattern whitespacePattern = Pattern.compile("\\s");
  
  private final Timer searchTimer = new Timer();
  private final Timer typingTimer = new Timer();
  private final View view;
  private TimerTask pendingSearchTask;
  private TimerTask pendingTypingTask;
  private boolean enabled;
  
  private String previousText;
  private String currentText;
  private String lastSentText;
  
  public DebouncedTextWatcher(View view, boolean enabled) {
    this.view = view;
    this.enabled = enabled;
  }
  
  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // The replaced text and the inserted text are kept so that afterTextChanged can tell whether
    // the edit touched whitespace.
    previousText = s.subSequence(start, start + count).toString();
  }
  
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    currentText = s.subSequence(start, start + count).toString();
  }
  
  @Override
  public void afterTextChanged(Editable s) {
    final String text = s.toString();
    final String processedText = TextHelper.normalizeWhitespace(text);
    final boolean isEmpty = processedText.isEmpty();
  
    view.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
  
    // Search term is empty (user was in the middle of a search and depleted their input)
    if (isEmpty) {
      // Emptying the field sends a null search only once, and only if a search had been sent
      // before.
      if (lastSentText != null) {
        lastSentText = null;
        scheduleSearch(null, false);
      }
    } else if (whitespacePattern.matcher(previousText).find() || whitespacePattern.matcher(currentText).find()) {
      // Search change interval is at least one word
      String normalizedText = processedText.replaceAll(whitespaceRegex, " ");
      // Searches are sent only when the edit added or removed whitespace and the collapsed text
      // differs from the last one sent; typing "hello" and then a space sends "hello" once,
      // because trimming removes the trailing space.
      if (!normalizedText.equals(lastSentText)) {
        lastSentText = normalizedText;
        scheduleSearch(normalizedText, true);
      }
    }
    scheduleTyping(text);
  }
  
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
  
  private void scheduleSearch(String text, boolean debounceEnabled) {
    if (pendingSearchTask != null) {
      pendingSearchTask.cancel();
      pendingSearchTask = null;
    }
    pendingSearchTask = new TimerTask() {
      @Override
      public void run() {
        // enabled is read when the task runs, not when it is scheduled, so disabling the watcher
        // within the delay turns the pending search into a null search.
        SessionManager.getInstance().search(((enabled) ? text : null), debounceEnabled);
      }
    };
    searchTimer.schedule(pendingSearchTask, DEBOUNCE_DELAY_MS);
  }
  
  private void scheduleTyping(String text) {
    if (pendingTypingTask != null) {
      pendingTypingTask.cancel();
      pendingTypingTask = null;
    }
    pendingTypingTask = new TimerTask() {
      @Override
      public void run() {
        // The typing notification carries the raw text of every change, including empty text.
        SessionManager.getInstance().sendTyping(text);
      }
    };
    typingTimer.schedule(pendingTypingTask, DEBOUNCE_DELAY_MS);
  }
  
}
