/*
 * Shows a loaded image in an AppCompatImageView and clears the view as its placeholder; a
 * BitmapImageView gets the raw Bitmap when the drawable wraps one, and the drawable itself
 * otherwise.
 */
package im.crisp.client.internal.glide;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import im.crisp.client.internal.target.ImageTarget;
import im.crisp.client.internal.widget.BitmapImageView;

/**
 * Target for loading an drawable into an {@link AppCompatImageView}.
 */
public final class ImageDrawableTarget extends ImageTarget {

  public ImageDrawableTarget(AppCompatImageView imageView) {
    super(imageView);
  }

  public ImageDrawableTarget(AppCompatImageView imageView, S4.a_2 transition) {
    super(imageView, transition);
  }

  @Override
  public void showPlaceholder(@NonNull AppCompatImageView imageView) {
    // Null removes any earlier image, so the view shows nothing rather than stale content until
    // showDrawable runs.
    imageView.setImageDrawable(null);
  }

  @Override
  public void showDrawable(@NonNull AppCompatImageView imageView, @NonNull Drawable drawable) {
    // Only a BitmapImageView gets the split below; a plain view always takes the drawable through
    // setImageDrawable, whatever its type.
    if (imageView instanceof BitmapImageView) {
      if (drawable instanceof BitmapDrawable) {
        ((BitmapImageView) imageView).setBitmap(((BitmapDrawable) drawable).getBitmap());
      } else {
        ((BitmapImageView) imageView).setDrawable(drawable);
      }
    } else {
      imageView.setImageDrawable(drawable);
    }
  }
}
