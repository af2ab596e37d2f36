/*
 * Holds typed fields for the activity_search layout, whose root is a RelativeLayout rather than
 * the ConstraintLayout used by the other bindings here. inflate builds the tree and calls bind,
 * which resolves eight children by id, then takes the root as container and builds the binding. A
 * missing child ends bind with an exception naming its id, so callers never get a partly filled
 * binding.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyEditTextView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns a RelativeLayout and bind casts the root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyEditTextView cityEditText;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView loopImageView;

  @NonNull
  public final RelativeLayout myCityLayout;

  @NonNull
  public final LinearLayout nearMeLayout;

  /**
   * A LottieAnimationView bound from the id progressBarSearch.
   */
  @NonNull
  public final LottieAnimationView progressBarSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout container;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull MyEditTextView cityEditText, @NonNull Button clearButton,
      @NonNull ImageButton closeButton, @NonNull ImageView loopImageView,
      @NonNull RelativeLayout myCityLayout, @NonNull LinearLayout nearMeLayout,
      @NonNull LottieAnimationView progressBarSearch, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout container) {
    this.rootView = rootView;
    this.cityEditText = cityEditText;
    this.clearButton = clearButton;
    this.closeButton = closeButton;
    this.loopImageView = loopImageView;
    this.myCityLayout = myCityLayout;
    this.nearMeLayout = nearMeLayout;
    this.progressBarSearch = progressBarSearch;
    this.recyclerView = recyclerView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_* attributes on the layout's root are not turned into LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the layout's own; parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cityEditText;
      // Cast to the app's MyEditTextView on assignment; a view of another class under cityEditText
      // throws ClassCastException.
      MyEditTextView cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.clearButton;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // closeButton is also an id in the promotion layout. Each bind searches only below its own
      // root, so the shared name does not clash.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loopImageView;
      ImageView loopImageView = ViewBindings.findChildViewById(rootView, id);
      if (loopImageView == null) {
        break missingId;
      }

      id = R.id.myCityLayout;
      RelativeLayout myCityLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCityLayout == null) {
        break missingId;
      }

      id = R.id.nearMeLayout;
      LinearLayout nearMeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nearMeLayout == null) {
        break missingId;
      }

      id = R.id.progressBarSearch;
      LottieAnimationView progressBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast after all eight lookups, so a missing child is reported before a root of the wrong
      // class raises ClassCastException.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ActivitySearchBinding((RelativeLayout) rootView, cityEditText, clearButton,
          closeButton, loopImageView, myCityLayout, nearMeLayout, progressBarSearch, recyclerView,
          container);
    }
    // A missing recyclerView is reported as "com.welritec.anybuddy:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, so id names the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
