package im.crisp.client.internal.media;

import Wi.m;
import Wi.o_2;

import androidx.annotation.NonNull;

import hg.j;
import hg.q_2;

import io.noties.markwon.image.ImageProps;

/**
 * Visitor for rendering video content in a Markdown document.
 */
public class VideoImageVisitor implements j.b_2<m> {

  @Override
  public void visit(@NonNull j visitor, @NonNull m node) {
    hg.m markwonVisitor = (hg.m) visitor;
    // Spans are only built when a factory is registered for VideoNode; otherwise only the node's
    // children are visited.
    q_2 spanFactory = markwonVisitor.a.g.a.get(VideoNode.class);
    if (spanFactory == null) {
      markwonVisitor.g(node);
    } else {
      int start = markwonVisitor.c();
      markwonVisitor.g(node);
      // An image without any text still needs a character to hold the span
      if (start == markwonVisitor.c()) {
        markwonVisitor.c.a('\ufffc');
      }

      // An image inside an o_2 is marked as a link, which VideoSpansFactory reads back.
      boolean hasParent = node.getParent() instanceof o_2;
      hg.e_2 config = markwonVisitor.a;
      String destination = node.getDestination();
      ImageProps.a.b(markwonVisitor.b, destination);
      ImageProps.b.b(markwonVisitor.b, hasParent);
      // The size is always cleared, so the size resolver always receives null and
      // FitWidthImageSizeResolver can widen the image.
      ImageProps.c.b(markwonVisitor.b, null);
      Boolean isVideo = false;
      // Plain image nodes are never treated as videos.
      if (node instanceof VideoNode) {
        isVideo = ((VideoNode) node).isVideo();
      }
      VideoKeys.isVideoKey.b(markwonVisitor.b, isVideo);
      Object spans = spanFactory.getSpans(config, markwonVisitor.b);
      markwonVisitor.d(start, spans);
    }
  }
}
