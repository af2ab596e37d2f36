/*
 * Holds typed, final references to three named views of the fragment_tips_tutorial layout and to
 * its ConstraintLayout root. An instance is built either by inflate, which inflates the layout and
 * passes its root on, or by bind on an existing root. bind checks each id in turn and throws,
 * naming the first one missing.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class FragmentTipsTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final CardView middleCv;

  @NonNull
  public final TextView topTv;

  /**
   * Private, so only bind constructs it. The two TextView parameters are positional, so swapping
   * bottomTv and topTv would compile yet bind the wrong views.
   */
  private FragmentTipsTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomTv, @NonNull CardView middleCv, @NonNull TextView topTv) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.middleCv = middleCv;
    this.topTv = topTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout itself. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tips_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipsTutorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_tv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.middle_cv;
      CardView middleCv = ViewBindings.findChildViewById(rootView, id);
      if (middleCv == null) {
        break missingId;
      }

      id = R.id.top_tv;
      TextView topTv = ViewBindings.findChildViewById(rootView, id);
      if (topTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed.
      return new FragmentTipsTutorialBinding((ConstraintLayout) rootView, bottomTv, middleCv,
          topTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
