package im.crisp.client.internal.color;

import hg.n_2;

/**
 * Keys for storing data in Markwon render props.
 */
public abstract class ColorKeys {

  /**
   * ColorSpanFactory reads this prop in preference to its own colour.
   */
  public static final n_2<Integer> colorKey = new n_2<>("color");

  /**
   * Private constructor to prevent instantiation of this class.
   */
  private ColorKeys() {}
}
