/*
 * Holds typed fields for the activity_promotion layout, including two of the app's MyTextView
 * views. inflate builds the tree and calls bind, which finds five children by id, reuses the root
 * as container, and builds the binding only if none is missing.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyTextView;

public final class ActivityPromotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final CardView containerCardView;

  @NonNull
  public final MyTextView contentTextView;

  /**
   * Named imageView but bound from the id imageView2.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * The root itself, the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MyTextView titleTextView;

  private ActivityPromotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull CardView containerCardView,
      @NonNull MyTextView contentTextView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout container, @NonNull MyTextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.containerCardView = containerCardView;
    this.contentTextView = contentTextView;
    this.imageView = imageView;
    this.container = container;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_* attributes on the layout's root are not turned into LayoutParams
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_promotion, parent, false);
    // A null parent with true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Ids here are camelCase and, apart from imageView2, match the field names.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.containerCardView;
      CardView containerCardView = ViewBindings.findChildViewById(rootView, id);
      if (containerCardView == null) {
        break missingId;
      }

      id = R.id.contentTextView;
      // Cast to MyTextView on assignment; a view of another class under contentTextView throws
      // ClassCastException rather than being reported as missing.
      MyTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // This cast runs midway. With the first four children found, a non-ConstraintLayout root
      // throws ClassCastException here, before titleTextView is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.titleTextView;
      MyTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView has already passed the earlier cast, so this cast cannot fail.
      return new ActivityPromotionBinding((ConstraintLayout) rootView, closeButton, containerCardView,
          contentTextView, imageView, container, titleTextView);
    }
    // A missing closeButton is reported as "com.welritec.anybuddy:id/closeButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, with id holding the lookup that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
