/*
 * Gives typed, non-null access to thirteen named views of the fragment_my_reservations layout plus
 * its ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent, and
 * passes it to bind. bind looks each required view up by id in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. Every field is final, so a binding stays tied to the views that existed when bind ran, and
 * a fresh inflate needs a fresh binding.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyTextView;

public final class FragmentMyReservationsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FrameLayout loginLayout;

  @NonNull
  public final CardView matchesLayout;

  @NonNull
  public final MyTextView matchesText;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CardView reservationsLayout;

  @NonNull
  public final MyTextView reservationsTextView;

  @NonNull
  public final MyTextView textView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, after every lookup has succeeded. Several parameters
   * share a type (two CardViews, two LinearLayouts, three MyTextViews), so swapping two of them in
   * bind's call would still compile but bind the wrong views.
   */
  private FragmentMyReservationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout emptyLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull FrameLayout loginLayout, @NonNull CardView matchesLayout,
      @NonNull MyTextView matchesText, @NonNull LottieAnimationView progressBar,
      @NonNull RecyclerView recyclerView, @NonNull CardView reservationsLayout,
      @NonNull MyTextView reservationsTextView, @NonNull MyTextView textView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.loginLayout = loginLayout;
    this.matchesLayout = matchesLayout;
    this.matchesText = matchesText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.reservationsLayout = reservationsLayout;
    this.reservationsTextView = reservationsTextView;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params while still returning
    // the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_my_reservations, parent, false);
    // Adding the root by hand gives the same attached result as inflating with attachToRoot true,
    // while root keeps pointing at the layout's own top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReservationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that failed. The success path returns from inside the block, so the
    // lines after it run only on failure.
    missingId: {
      id = R.id.contentLayout;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // Assigning its generic result to the declared type is a cast, so a view of another class
      // under this id fails with a ClassCastException instead of the missing-view error.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      FrameLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.matchesLayout;
      // Lookups stop at the first miss. If matchesLayout and toolbar are both absent, the jump
      // happens here, the message names only matchesLayout, and the remaining lookups never run.
      CardView matchesLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchesLayout == null) {
        break missingId;
      }

      id = R.id.matchesText;
      MyTextView matchesText = ViewBindings.findChildViewById(rootView, id);
      if (matchesText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reservationsLayout;
      CardView reservationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservationsLayout == null) {
        break missingId;
      }

      id = R.id.reservationsTextView;
      MyTextView reservationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (reservationsTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      MyTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even when every child was found.
      return new FragmentMyReservationsBinding((ConstraintLayout) rootView, contentLayout,
          emptyLayout, imageView, linearLayout, loginLayout, matchesLayout, matchesText,
          progressBar, recyclerView, reservationsLayout, reservationsTextView, textView, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form; a failed emptyLayout
    // lookup, for example, yields a name ending in id/emptyLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
