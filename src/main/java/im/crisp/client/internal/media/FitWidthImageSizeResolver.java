package im.crisp.client.internal.media;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.image.ImageSize;
import io.noties.markwon.image.ImageSizeResolverDef;

/**
 * Resolves the size of an image, scaling an image without an explicit size up to the container's width
 * when it is narrower than the container.
 */
public final class FitWidthImageSizeResolver extends ImageSizeResolverDef {

  @NonNull
  @Override
  public Rect resolveImageSize(@Nullable ImageSize imageSize, @NonNull Rect imageBounds, int containerWidth, float textSize) {
    final int originWidth = imageBounds.width();
    // Only an image with no explicit size that is narrower than the container is scaled up, e.g.
    // 200x100 in 600 px gives ratio 3 and a 600x300 rect; wider images use the default.
    if (imageSize == null && originWidth < containerWidth) {
      final float ratio = (float) containerWidth / (float) originWidth;
      int height = (int) Math.floor(imageBounds.height() * ratio);
      int width = containerWidth;
      return new Rect(0, 0, width, height);
    }
    return super.resolveImageSize(imageSize, imageBounds, containerWidth, textSize);
  }
}
