package im.crisp.client.internal.color;

import io.noties.markwon.Prop;

/**
 * Keys for storing data in Markwon render props.
 */
public abstract class ColorKeys {

  /**
   * ColorSpanFactory reads this prop in preference to its own colour.
   */
  public static final Prop<Integer> colorKey = Prop.of("color");

  /**
   * Private constructor to prevent instantiation of this class.
   */
  private ColorKeys() {}
}
