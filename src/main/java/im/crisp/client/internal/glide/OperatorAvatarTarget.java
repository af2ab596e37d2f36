/*
 * Shows an operator avatar in an AppCompatImageView: the bundled default avatar drawable until a
 * load finishes, then the loaded drawable as it is.
 */
package im.crisp.client.internal.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import im.crisp.client.R;
import im.crisp.client.internal.target.ImageTarget;

/**
 * Target for loading the operator avatar into an {@link AppCompatImageView}.
 */
public final class OperatorAvatarTarget extends ImageTarget {

  public OperatorAvatarTarget(AppCompatImageView imageView) {
    super(imageView);
  }

  public OperatorAvatarTarget(AppCompatImageView imageView, S4.a_2 transition) {
    super(imageView, transition);
  }

  @Override
  public void showPlaceholder(@NonNull AppCompatImageView imageView) {
    // A null theme resolves the resource without theme attributes, so the default avatar looks the
    // same whatever theme the view has.
    imageView.setImageDrawable(
        imageView
            .getResources()
            .getDrawable(R.drawable.crisp_sdk_header_operator_avatar, null));
  }

  @Override
  public void showDrawable(@NonNull AppCompatImageView imageView, @NonNull Drawable drawable) {
    imageView.setImageDrawable(drawable);
  }
}
