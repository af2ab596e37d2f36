/*
 * Produces the span for an image or video node. It reads the destination, size, video flag and
 * link flag that VideoImageVisitor stored in the render props. It wraps them in a
 * VideoThumbnailDrawable with rounded corners and an optional play button, and returns it as an
 * AsyncDrawableSpan aligned to the text bottom.
 */
package im.crisp.client.internal.media;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import im.crisp.client.internal.ui.DisplayUtils;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.core.MarkwonTheme;

import io.noties.markwon.image.AsyncDrawableSpan;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.ImageSize;
import io.noties.markwon.image.ImageSpanFactory;

/**
 * Factory for creating video thumbnail spans in Markdown documents.
 */
public final class VideoSpansFactory extends ImageSpanFactory {
  private final int padding;
  private final BitmapDrawable playButton;

  /**
   * Creates a new instance of {@link VideoSpansFactory}.
   * @param context the context used to create the factory
   */
  public VideoSpansFactory(Context context) {
    // 4 dp in pixels, which VideoThumbnailDrawable receives as its corner radius.
    padding = DisplayUtils.dpToPx(context, 4);
    int resId = DisplayUtils.getDrawableId(context, "crisp_play_button");
    // With resId 0, playButton stays null and thumbnails are drawn without a button; any other id
    // must name a bitmap drawable for the cast to succeed.
    playButton = resId != 0 ? (BitmapDrawable) context.getResources().getDrawable(resId, null) : null;
  }

  @Override
  public Object getSpans(@NonNull MarkwonConfiguration config, @NonNull RenderProps props) {
    MarkwonTheme theme = config.theme();
    String destination = ImageProps.DESTINATION.get(props);
    ImageSize imageSize = ImageProps.IMAGE_SIZE.get(props);
    // May be null when the prop is unset; VideoThumbnailDrawable treats null as false.
    Boolean isVideo = VideoKeys.isVideoKey.get(props);
    VideoThumbnailDrawable drawable = new VideoThumbnailDrawable(
      destination,
      config.asyncDrawableLoader(),
      config.imageSizeResolver(),
      imageSize,
      padding,
      isVideo,
      playButton
    );
    Object isLinkValue = ImageProps.REPLACEMENT_TEXT_IS_LINK.get(props);
    // Defaults to false when unset; VideoImageVisitor sets it to true for an image whose parent is
    // a Link.
    boolean isLink = (Boolean) (isLinkValue != null ? isLinkValue : Boolean.FALSE);
    return new AsyncDrawableSpan(theme, drawable, AsyncDrawableSpan.ALIGN_BOTTOM, isLink);
  }
}
