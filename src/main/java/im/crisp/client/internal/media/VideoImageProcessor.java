package im.crisp.client.internal.media;

import org.commonmark.node.Image;
import org.commonmark.node.Link;
import org.commonmark.node.Node;
import org.commonmark.parser.PostProcessor;

/**
 * Utility class for processing images in markdown and wrapping them in {@link Link} nodes.
 */
public final class VideoImageProcessor implements PostProcessor {

  /**
   * Wraps an image whose parent is not an Link in a new Link that has the image's destination and
   * title; an image already inside one is returned unchanged.
   */
  private Node wrapImageInLink(Node node) {
    Node parent = node.getParent();
    Node next = node.getNext();
    Node prev = node.getPrevious();
    if (!(parent instanceof Link)) {
      Image image = (Image) node;
      String src = image.getDestination();
      String title = image.getTitle();
      Node wrapper = new Link(src, title);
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
  public Node process(Node rootNode) {
    // Children are handled first; the next sibling is read after any wrapping, so the walk moves
    // on from the wrapper.
    Node child = rootNode.getFirstChild();
    if (child != null) {
      process(child);
    }
    // Check if the current node is an image
    if (rootNode instanceof Image) {
      rootNode = wrapImageInLink(rootNode);
    }
    // Recursively call process for the next sibling node
    Node nextSibling = rootNode.getNext();
    if (nextSibling != null) {
      process(nextSibling);
    }
    return rootNode;
  }
}
