package im.crisp.client.internal.media;

import Wi.m;
import Wi.o_2;
import Wi.s_2;

/**
 * Utility class for processing images in markdown and wrapping them in {@link o_2} nodes.
 */
public final class VideoImageProcessor implements Xi.f_2 {

  /**
   * Wraps an image whose parent is not an o_2 in a new o_2 that has the image's destination and
   * title; an image already inside one is returned unchanged.
   */
  private s_2 wrapImageInLink(s_2 node) {
    s_2 parent = node.getParent();
    s_2 next = node.getNext();
    s_2 prev = node.getPrevious();
    if (!(parent instanceof o_2)) {
      m image = (m) node;
      String src = image.getDestination();
      String title = image.getTitle();
      s_2 wrapper = new o_2(src, title);
      // Inserting beside a sibling puts the wrapper in the image's slot, and appendChild then
      // moves the image into it.
      if (prev != null) {
        prev.insertAfter(wrapper);
      }
      if (next != null) {
        next.insertBefore(wrapper);
      }
      wrapper.appendChild(node);
      // An only child has no sibling to anchor on, so the wrapper is appended to the parent.
      if (prev == null && next == null) {
        if (parent != null) {
          parent.appendChild(wrapper);
        }
      }
      return wrapper;
    }
    return node;
  }

  @Override
  public s_2 process(s_2 rootNode) {
    // Children are handled first; the next sibling is read after any wrapping, so the walk moves
    // on from the wrapper.
    s_2 child = rootNode.getFirstChild();
    if (child != null) {
      process(child);
    }
    // Check if the current node is an image
    if (rootNode instanceof m) {
      rootNode = wrapImageInLink(rootNode);
    }
    // Recursively call process for the next sibling node
    s_2 nextSibling = rootNode.getNext();
    if (nextSibling != null) {
      process(nextSibling);
    }
    return rootNode;
  }
}
