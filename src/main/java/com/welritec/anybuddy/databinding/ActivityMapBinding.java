/*
 * Connects the activity_map layout to typed fields: it inflates or accepts a view tree, looks up
 * five required child views by id and holds them with the root ConstraintLayout. Both inflate
 * overloads end in bind, so every instance is built in bind after all lookups succeed, which keeps
 * each public field non-null. A layout lacking one of the ids fails in bind with an exception
 * naming that id rather than at first use.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed ConstraintLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout applicationsLayout;

  @NonNull
  public final AppCompatTextView appsButton;

  @NonNull
  public final ImageButton closeAppsButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout applicationsLayout, @NonNull AppCompatTextView appsButton,
      @NonNull ImageButton closeAppsButton, @NonNull ImageButton closeButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.applicationsLayout = applicationsLayout;
    this.appsButton = appsButton;
    this.closeAppsButton = closeAppsButton;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, which bind
    // requires; parent still supplies layout params, and attachToParent true then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.applicationsLayout;
      RelativeLayout applicationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicationsLayout == null) {
        break missingId;
      }

      id = R.id.appsButton;
      AppCompatTextView appsButton = ViewBindings.findChildViewById(rootView, id);
      if (appsButton == null) {
        break missingId;
      }

      id = R.id.closeAppsButton;
      ImageButton closeAppsButton = ViewBindings.findChildViewById(rootView, id);
      if (closeAppsButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast fails if the layout root is not a
      // ConstraintLayout.
      return new ActivityMapBinding((ConstraintLayout) rootView, applicationsLayout, appsButton,
          closeAppsButton, closeButton, recyclerView);
    }
    // getResourceName expands the failing id to package:id/entry, so a missing closeButton gives a
    // message ending in id/closeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
