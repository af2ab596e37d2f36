/*
 * Extends Image with a video flag that is false unless the three-argument constructor sets it;
 * VideoImageVisitor copies the flag into render props, and toStringAttributes appends it.
 */
package im.crisp.client.internal.media;

import org.commonmark.node.Image;

/**
 * Node for representing a video in a Markdown document.
 */
public final class VideoNode extends Image {
  private boolean video;

  public VideoNode() {
  }

  public VideoNode(String destination, String title) {
    super(destination, title);
  }

  public VideoNode(String destination, String title, boolean video) {
    super(destination, title);
    this.video = video;
  }

  public boolean isVideo() {
    return video;
  }

  @Override
  public String toStringAttributes() {
    return super.toStringAttributes() + ", isVideo=" + video;
  }
}
