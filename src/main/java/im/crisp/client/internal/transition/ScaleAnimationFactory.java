/*
 * Builds the horizontal scale animators for a view that appears or disappears in a transition.
 * Appearing scales SCALE_X from zero up to the view's current scale, and disappearing does the
 * reverse. The pivot sits on the end edge, so the view grows from or shrinks toward its trailing
 * side, and the starting scale is written back when each animator ends.
 */
package im.crisp.client.internal.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.transition.VisibilityAnimatorProvider;

import im.crisp.client.internal.ui.DisplayUtils;

/**
 * Scales a view horizontally around its end edge, restoring its original scale once done.
 */
final class ScaleAnimationFactory implements VisibilityAnimatorProvider {
  
  @Override
  public Animator createAppear(ViewGroup sceneRoot, View view) {
    return createScaleAnimator(view, 0f, 1f);
  }
  
  @Override
  public Animator createDisappear(ViewGroup sceneRoot, View view) {
    return createScaleAnimator(view, 1f, 0f);
  }
  
  private static Animator createScaleAnimator(View view, float from, float to) {
    // In RTL the end edge is x = 0, otherwise it is the view's width; for example, a 200 px wide
    // view in LTR pivots at x = 200.
    view.setPivotX(DisplayUtils.isRtl(view.getContext()) ? 0 : view.getWidth());
  
    // The animation is relative to the current scale, so a view already at 0.5 animates between 0
    // and 0.5 rather than between 0 and 1.
    final float originalScale = view.getScaleX();
    final PropertyValuesHolder scale =
        PropertyValuesHolder.ofFloat(View.SCALE_X, from * originalScale, to * originalScale);
    final Animator animator = ObjectAnimator.ofPropertyValuesHolder(view, scale);
  
    animator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            view.setScaleX(originalScale);
          }
        });
    return animator;
  }
  
}
