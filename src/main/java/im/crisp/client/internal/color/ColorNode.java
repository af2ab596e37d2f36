/*
 * Holds one int color on a custom CommonMark node; colorPattern describes the inline markup that
 * carries such a color.
 */
package im.crisp.client.internal.color;

import org.commonmark.node.CustomNode;

import java.util.regex.Pattern;

/**
 * Node for representing colored text in a Markdown document.
 */
public final class ColorNode extends CustomNode {
  /**
   * Anchored at input start: ${color}[#ff0000](hi) gives group 1 "#ff0000" and group 2 "hi", which
   * stops at the first ")".
   */
  public static final Pattern colorPattern = Pattern.compile("^\\$\\{color\\}\\[(#[a-fA-F0-9]{6})\\]\\(([^\\)]+)\\)");
  private final int color;

  public ColorNode(int color) {
    this.color = color;
  }

  @Override
  public String toStringAttributes() {
    return "color=" + color;
  }

  public int getColor() {
    return color;
  }
}
