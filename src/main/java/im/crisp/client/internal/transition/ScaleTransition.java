/*
 * Combines a fade and a horizontal scale into one Visibility transition. onAppear and onDisappear
 * both go through createAnimator, which asks a FadeProvider and a ScaleAnimationFactory for their
 * animators. It then applies a theme-resolved duration and interpolator to the transition itself
 * and plays all animators together inside an AnimatorSet. An empty wrapper animator as long as the
 * longest child is put first in that set so the set spans every child.
 */
package im.crisp.client.internal.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.TransitionValues;
import androidx.transition.Visibility;

import com.google.android.material.motion.MotionUtils;
import com.google.android.material.transition.FadeProvider;
import com.google.android.material.transition.VisibilityAnimatorProvider;

import java.util.ArrayList;
import java.util.List;

public final class ScaleTransition extends Visibility {
  
  private final FadeProvider config;
  private final ScaleAnimationFactory scaleFactory;
  
  public ScaleTransition() {
    config = new FadeProvider();
    // The appearing fade reaches full opacity at 30% of the transition's progress rather than at
    // its end.
    config.setIncomingEndThreshold(0.3F);
    scaleFactory = new ScaleAnimationFactory();
  }
  
  @Override
  public Animator onAppear(@NonNull ViewGroup sceneRoot,
                           @NonNull View view,
                           @Nullable TransitionValues startValues,
                           @Nullable TransitionValues endValues) {
    return createAnimator(sceneRoot, view, true);
  }
  
  @Override
  public Animator onDisappear(@NonNull ViewGroup sceneRoot,
                              @NonNull View view,
                              @Nullable TransitionValues startValues,
                              @Nullable TransitionValues endValues) {
    return createAnimator(sceneRoot, view, false);
  }
  
  private Animator createAnimator(ViewGroup sceneRoot, View view, boolean isAppear) {
    final AnimatorSet animator = new AnimatorSet();
    final ArrayList<Animator> animators = new ArrayList<>();
    
    addAnimator(animators, config, sceneRoot, view, isAppear);
    addAnimator(animators, scaleFactory, sceneRoot, view, isAppear);
    
    // Timing is set on the transition each time an animator is built, because appear and disappear
    // read different theme attributes; they are resolved against the scene root's context.
    applyTiming(sceneRoot.getContext(), isAppear);
    playTogetherWithDuration(animator, animators);
    
    return animator;
  }
  
  private void applyTiming(Context context, boolean isAppear) {
    // If the theme attribute cannot be resolved, the duration falls back to 400 ms and the
    // interpolator to a linear one.
    setDuration(MotionUtils.resolveThemeDuration(context, getDurationResId(isAppear), 400));
    setInterpolator(
        MotionUtils.resolveThemeInterpolator(context, getInterpolatorResId(isAppear), new LinearInterpolator())
    );
  }
  
  private int getDurationResId(boolean isAppear) {
    return isAppear
        ? 2130969502
        : 2130969505;
  }
  
  private int getInterpolatorResId(boolean isAppear) {
    return isAppear
        ? 2130969511
        : 2130969510;
  }
  
  private static void addAnimator(List<Animator> animators,
                                  VisibilityAnimatorProvider factory,
                                  ViewGroup sceneRoot,
                                  View view,
                                  boolean isAppear) {
    // A provider may return null, and then nothing is added, so the set plays only the animators
    // that were created.
    final Animator animator = (isAppear)
        ? factory.createAppear(sceneRoot, view)
        : factory.createDisappear(sceneRoot, view);
    if (animator != null) {
      animators.add(animator);
    }
  }
  
  private static void playTogetherWithDuration(AnimatorSet animatorSet, List<Animator> animators) {
    long duration = 0L;
    final int animatorsCount = animators.size();
    for (int i = 0; i < animatorsCount; i++) {
      Animator animator = animators.get(i);
  
      // A child ends at its start delay plus its duration; for example, one child with delay 50
      // and duration 300 and another with delay 0 and duration 400 give an overall span of 400.
      final long configuredDuration = animator.getStartDelay() + animator.getDuration();
      duration = Math.max(duration, configuredDuration);
    }
    
    // Empty animator spanning the longest child animator
    final Animator wrapAnimator = ValueAnimator.ofInt(0, 0); // Empty animator
    wrapAnimator.setDuration(duration); // Set overall duration
    animators.add(0, wrapAnimator); // Add as first member in order to define duration
  
    // The list passed in is changed in place, because the wrapper is inserted at index 0 ahead of
    // the provider animators.
    animatorSet.playTogether(animators);
  }
  
}
