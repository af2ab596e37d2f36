/*
 * Binds the welcome layout to typed fields, including the app's own MyTextView and MyButton views.
 * Callers get an instance through inflate, which loads R.layout.activity_welcome and delegates to
 * bind, or through bind on an existing tree. bind checks seven required children in alphabetical
 * order of id name and throws on the first one it cannot find. Every field of a returned instance
 * is therefore non-null and stays fixed for the binding's lifetime.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyButton;
import com.welritec.anybuddy.ui.custom.MyTextView;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buddyImageView;

  @NonNull
  public final MyTextView findFieldButton;

  @NonNull
  public final MyButton loginButton;

  @NonNull
  public final ImageView loopImageView;

  @NonNull
  public final MyTextView titleTextView;

  @NonNull
  public final RelativeLayout welcomeLoginFragmentContainer;

  @NonNull
  public final RelativeLayout welcomeProgressBarLayout;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buddyImageView, @NonNull MyTextView findFieldButton,
      @NonNull MyButton loginButton, @NonNull ImageView loopImageView,
      @NonNull MyTextView titleTextView, @NonNull RelativeLayout welcomeLoginFragmentContainer,
      @NonNull RelativeLayout welcomeProgressBarLayout) {
    this.rootView = rootView;
    this.buddyImageView = buddyImageView;
    this.findFieldButton = findFieldButton;
    this.loginButton = loginButton;
    this.loopImageView = loopImageView;
    this.titleTextView = titleTextView;
    this.welcomeLoginFragmentContainer = welcomeLoginFragmentContainer;
    this.welcomeProgressBarLayout = welcomeProgressBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // This form is for callers with no container at hand: the root is not attached anywhere and
    // gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the root instead of the parent, which is
    // what bind needs. parent must be non-null when attachToParent is true, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buddyImageView;
      ImageView buddyImageView = ViewBindings.findChildViewById(rootView, id);
      if (buddyImageView == null) {
        break missingId;
      }

      id = R.id.findFieldButton;
      // The lookup is generic, so the declared type decides the expected class. A view with this
      // id that is not a MyTextView fails here with ClassCastException, not with the missing-id
      // error.
      MyTextView findFieldButton = ViewBindings.findChildViewById(rootView, id);
      if (findFieldButton == null) {
        break missingId;
      }

      id = R.id.loginButton;
      MyButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loopImageView;
      ImageView loopImageView = ViewBindings.findChildViewById(rootView, id);
      if (loopImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MyTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.welcome_login_fragment_container;
      RelativeLayout welcomeLoginFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLoginFragmentContainer == null) {
        break missingId;
      }

      id = R.id.welcome_progress_bar_rl;
      RelativeLayout welcomeProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (welcomeProgressBarLayout == null) {
        break missingId;
      }

      // Arguments are positional, and three pairs share a type (ImageView, MyTextView and
      // RelativeLayout). Swapping either member of a pair would still compile but bind the wrong
      // views, so keep this order aligned with the constructor's parameters.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, buddyImageView,
          findFieldButton, loginButton, loopImageView, titleTextView, welcomeLoginFragmentContainer,
          welcomeProgressBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
