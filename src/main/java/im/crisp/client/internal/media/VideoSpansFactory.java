package im.crisp.client.internal.media;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import hg.p_2;

import ig.r_2;

import im.crisp.client.internal.util.DisplayUtils;

import io.noties.markwon.image.AsyncDrawableSpan;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.ImageSize;
import io.noties.markwon.image.ImageSpanFactory;

import java.util.HashMap;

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
    // This 4 dp value is passed to the thumbnail drawable as its corner radius.
    padding = DisplayUtils.dpToPx(context, 4);
    int resId = DisplayUtils.getDrawableId(context, "crisp_play_button");
    // A resource id of 0 means no drawable with that name was found, so playButton stays null.
    playButton = resId != 0 ? (BitmapDrawable) context.getResources().getDrawable(resId, null) : null;
  }

  @Override
  public Object getSpans(@NonNull hg.e_2 config, @NonNull p_2 props) {
    r_2 theme = config.a;
    // Destination, size, video flag and link flag are all read from props that VideoImageVisitor
    // sets before calling this factory.
    String destination = ImageProps.a.a(props);
    F7.a_2 renderProps = (F7.a_2) props;
    ImageSize imageSize = (ImageSize) ((HashMap) renderProps.a).get(ImageProps.c);
    // A missing video flag arrives as null, which VideoThumbnailDrawable treats as false.
    Boolean isVideo = (Boolean) ((HashMap) renderProps.a).get(VideoKeys.isVideoKey);
    VideoThumbnailDrawable drawable = new VideoThumbnailDrawable(
      destination,
      config.b,
      config.f,
      imageSize,
      padding,
      isVideo,
      playButton
    );
    Object isLinkValue = ((HashMap) renderProps.a).get(ImageProps.b);
    // A missing link flag counts as not a link.
    boolean isLink = (Boolean) (isLinkValue != null ? isLinkValue : Boolean.FALSE);
    return new AsyncDrawableSpan(theme, drawable, isLink);
  }
}
