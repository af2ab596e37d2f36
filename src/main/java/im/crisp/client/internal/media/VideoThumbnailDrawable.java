/*
 * Draws an asynchronously loaded image clipped to a rounded rectangle and, for a video, layers a
 * centered play button over it. Loading, the result and the bounds come from AsyncDrawable; draw
 * paints nothing until a result is present.
 */
package im.crisp.client.internal.media;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.ImageSize;
import io.noties.markwon.image.ImageSizeResolver;

/**
 * Drawable for rendering video thumbnails with round corners.
 */
final class VideoThumbnailDrawable extends AsyncDrawable {
  private final int cornerRadius;
  private final boolean isVideo;
  private final BitmapDrawable playButton;

  /**
   * Creates a thumbnail drawable with round corners.
   */
  public VideoThumbnailDrawable(@NonNull String destination,
                                @NonNull AsyncDrawableLoader asyncDrawableLoader,
                                @Nullable ImageSizeResolver imageSizeResolver,
                                ImageSize imageSize,
                                int cornerRadius,
                                Boolean isVideo,
                                BitmapDrawable playButton) {
    super(destination, asyncDrawableLoader, imageSizeResolver, imageSize);
    this.cornerRadius = cornerRadius;
    // Null counts as false, so a missing video prop never shows the play button.
    this.isVideo = isVideo != null && isVideo;
    this.playButton = playButton;
  }

  @Override
  public void draw(Canvas canvas) {
    // Before the load completes there is nothing to draw, so the span stays blank.
    if (hasResult()) {
      Rect bounds = getBounds();
      Path cornerPath = new Path();
      // cornerRadius serves as both the x and y radius, so each corner is a circular arc; e.g. a
      // radius of 8 px rounds every corner by 8 px.
      cornerPath.addRoundRect(new RectF(bounds.left, bounds.top, bounds.width(), bounds.height()), cornerRadius, cornerRadius, Path.Direction.CW);
      // The clip is applied before either branch, so the image and the layered button are both cut
      // to the rounded shape.
      canvas.clipPath(cornerPath);
      Drawable imageDrawable = getResult();
      // A video without a play button resource falls through to the plain image branch.
      if (isVideo && playButton != null) {
        // CENTER without fill gravity keeps the button bitmap at its own size in the middle of the
        // bounds rather than stretching it.
        playButton.setGravity(Gravity.CENTER);
        playButton.setBounds(getBounds());
        Drawable[] drawables = new Drawable[] {imageDrawable, playButton};
        // LayerDrawable paints its layers in array order, so the button is drawn on top of the
        // image.
        LayerDrawable replacement = new LayerDrawable(drawables);
        // Giving the image this drawable's callback lets it ask the host view to redraw when it
        // invalidates itself.
        imageDrawable.setCallback(getCallback());
        replacement.draw(canvas);
      } else {
        imageDrawable.draw(canvas);
      }
    }
  }
}
