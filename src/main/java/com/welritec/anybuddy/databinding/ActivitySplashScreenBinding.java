/*
 * Holds the two RelativeLayout children of the activity_splash_screen layout. inflate builds the
 * tree, and bind finds both children by id before casting the root to ConstraintLayout and
 * building the binding. If either child is absent, bind throws, so a returned binding always has
 * both fields set.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout progressBarLayout;

  /**
   * Only a reference to the container view; this binding places no fragment in it.
   */
  @NonNull
  public final RelativeLayout loginFragmentContainer;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout progressBarLayout,
      @NonNull RelativeLayout loginFragmentContainer) {
    this.rootView = rootView;
    this.progressBarLayout = progressBarLayout;
    this.loginFragmentContainer = loginFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_* attributes on the layout's root are not turned into LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    // true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.splash_progress_bar_rl;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      // Checked second, so when both children are absent the message names splash_progress_bar_rl.
      id = R.id.splash_screen_login_fragment_container;
      RelativeLayout loginFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentContainer == null) {
        break missingId;
      }

      // The cast runs only after both lookups pass, so a missing child is reported ahead of a
      // wrong root class.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, progressBarLayout,
          loginFragmentContainer);
    }
    // A missing splash_progress_bar_rl is reported as
    // "com.welritec.anybuddy:id/splash_progress_bar_rl".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps a returned binding free of null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
