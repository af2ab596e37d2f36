package callbacks;

import callbacks.b_2;

/**
 * Receives emitters; each emitter is in turn handed an observer through onEmit.
 */
public interface Subscriber<T> {
  /**
   * Subscribes the given emitter.
   *
   * @param emitter the emitter to subscribe
   */
  void subscribe(Emitter<T> emitter);

  /** Represents an event emitter. */
  interface Emitter<T> {
    /**
     * Passes the given observer to this emitter.
     *
     * @param observer the observer
     */
    void onEmit(b_2<T> observer);
  }
}
