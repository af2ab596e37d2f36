package im.crisp.client.internal.media;

import io.noties.markwon.Prop;

/**
 * Keys used to store data in Markwon render props.
 */
abstract class VideoKeys {

  /**
   * Set by VideoImageVisitor and read by VideoSpansFactory; an absent or null value means not a
   * video.
   */
  public static final Prop<Boolean> isVideoKey = Prop.of("image-is-video");

  /**
   * Private constructor to prevent instantiation of this class.
   */
  private VideoKeys() {}
}
