package im.crisp.client.internal.media;

import hg.n_2;

/**
 * Keys used to store data in Markwon render props.
 */
abstract class VideoKeys {

  /**
   * Set by VideoImageVisitor and read by VideoSpansFactory; an absent or null value means not a
   * video.
   */
  public static final n_2<Boolean> isVideoKey = new n_2<>("image-is-video");

  /**
   * Private constructor to prevent instantiation of this class.
   */
  private VideoKeys() {}
}
