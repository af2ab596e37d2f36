/*
 * Exposes the nine required views of activity_choose_type as typed final fields, with a
 * RelativeLayout as root. The inflate overload inflates without attaching, adds the result to
 * parent on request, and hands it to bind. bind finds each view by id in a set order and stops at
 * the first one missing, throwing a NullPointerException with that id's resource name. Otherwise
 * it calls the private constructor with every view. The declared types include a
 * LottieAnimationView and three MyTextView fields, so the layout must use those classes, or
 * subclasses, for the matching ids.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyTextView;

public final class ActivityChooseTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final MyTextView chooseYourActivityTextView;

  @NonNull
  public final MyTextView cityTextView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView noActivityAvailableTv;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyTextView titleTextView;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * Called only from bind with non-null views; arguments map to fields by position.
   */
  private ActivityChooseTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull MyTextView chooseYourActivityTextView,
      @NonNull MyTextView cityTextView, @NonNull ImageButton closeButton,
      @NonNull TextView noActivityAvailableTv, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MyTextView titleTextView,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.chooseYourActivityTextView = chooseYourActivityTextView;
    this.cityTextView = cityTextView;
    this.closeButton = closeButton;
    this.noActivityAvailableTv = noActivityAvailableTv;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent, which bind
    // depends on. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_choose_type, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the view that could not be found.
    missingId: {
      id = R.id.backLayout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.chooseYourActivityTextView;
      MyTextView chooseYourActivityTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseYourActivityTextView == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      MyTextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.no_activity_available_tv;
      TextView noActivityAvailableTv = ViewBindings.findChildViewById(rootView, id);
      if (noActivityAvailableTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The progressBar id is bound as a LottieAnimationView, so a plain ProgressBar with that id
      // would fail the implicit cast with ClassCastException.
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MyTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded. The RelativeLayout cast throws
      // ClassCastException for a root of another type.
      return new ActivityChooseTypeBinding((RelativeLayout) rootView, backLayout,
          chooseYourActivityTextView, cityTextView, closeButton, noActivityAvailableTv, progressBar,
          recyclerView, titleTextView, topLayout);
    }
    // Example: if backLayout and chooseYourActivityTextView are found but cityTextView is absent,
    // the message names the resource of R.id.cityTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
