package util.ids;

import java.util.Date;
import java.util.HashMap;

/**
 * Generator of short id's based on dates.
 */
public final class ShortIdGenerator {

  /** The alphabet to be used for the generation. */
  public static final char[]           ALPHABET;

  /** The size of the alphabet to be used. */
  public static final int              BASE;

  /** The last timestamp used. */
  public static String                 lastTimestamp;

  /** The counter used for the generation of the id's. */
  public static int                    counter;

  /** Maps each character of the {@link #ALPHABET} to its index. */
  public static final HashMap<Character, Integer> charIndex;

  static {
    ALPHABET       = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();
    // BASE is 64, so each encoded character carries 6 bits.
    BASE           = ALPHABET.length;
    counter        = 0;
    // Inverse of ALPHABET, for example 'a' maps to 36.
    charIndex      = new HashMap<>(BASE);

    for (int i = 0; i < BASE; i++) {
      charIndex.put(ALPHABET[i], i);
    }
  }

  /**
   * Encodes a number in a string, using the chosen {@link #ALPHABET ALPHABET}.
   *
   * @param number the number to be encoded
   *
   * @return the {@code String} representing the encoded number
   */
  public static String encode(long number) {
    final StringBuilder sb = new StringBuilder();

    // The do-while makes 0 encode as "0" rather than "". A negative number gives a negative
    // remainder and so an out-of-range index. For example, 100 becomes "1a", because 100 % 64 = 36
    // ('a') and 100 / 64 = 1 ('1').
    do {
        sb.insert(0, ALPHABET[(int)(number % BASE)]);
        number /= BASE;
    } while (number > 0);

    return sb.toString();
  }

  /**
   * Returns the next generated id in this generator.
   *
   * @return the next generated id
   */
  public static String nextId() {
    final String currentTimestamp = encode(new Date().getTime());
    String finalId                = null;

    // If it is a different one than we have now, restart the counter and we have our id
    if(!currentTimestamp.equals(lastTimestamp)) {
      counter        = 0;
      lastTimestamp  = currentTimestamp;
      finalId        = currentTimestamp;
    }
    else {
      // If it is the same timestamp, then add the count value and increase the counter
      finalId = new StringBuilder(currentTimestamp).append(".").append(encode(counter++)).toString();
    }

    return finalId;
  }

}
