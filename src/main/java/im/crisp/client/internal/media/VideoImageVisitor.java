package im.crisp.client.internal.media;

import androidx.annotation.NonNull;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.SpanFactory;

import io.noties.markwon.image.ImageProps;

import org.commonmark.node.Image;
import org.commonmark.node.Link;

/**
 * Visitor for rendering video content in a Markdown document.
 */
public class VideoImageVisitor implements MarkwonVisitor.NodeVisitor<Image> {

  @Override
  public void visit(@NonNull MarkwonVisitor visitor, @NonNull Image node) {
    MarkwonVisitor markwonVisitor = visitor;
    // Spans are only built when a factory is registered for VideoNode; otherwise only the node's
    // children are visited.
    SpanFactory spanFactory = markwonVisitor.configuration().spansFactory().get(VideoNode.class);
    if (spanFactory == null) {
      markwonVisitor.visitChildren(node);
    } else {
      int start = markwonVisitor.length();
      markwonVisitor.visitChildren(node);
      // An image without any text still needs a character to hold the span
      if (start == markwonVisitor.length()) {
        markwonVisitor.builder().append('\ufffc');
      }

      // An image inside a Link is marked as a link, which VideoSpansFactory reads back.
      boolean hasParent = node.getParent() instanceof Link;
      MarkwonConfiguration config = markwonVisitor.configuration();
      String destination = node.getDestination();
      ImageProps.DESTINATION.set(markwonVisitor.renderProps(), destination);
      ImageProps.REPLACEMENT_TEXT_IS_LINK.set(markwonVisitor.renderProps(), hasParent);
      // The size is always cleared, so the size resolver always receives null and
      // FitWidthImageSizeResolver can widen the image.
      ImageProps.IMAGE_SIZE.set(markwonVisitor.renderProps(), null);
      Boolean isVideo = false;
      // Plain image nodes are never treated as videos.
      if (node instanceof VideoNode) {
        isVideo = ((VideoNode) node).isVideo();
      }
      VideoKeys.isVideoKey.set(markwonVisitor.renderProps(), isVideo);
      Object spans = spanFactory.getSpans(config, markwonVisitor.renderProps());
      markwonVisitor.setSpans(start, spans);
    }
  }
}
