/*
 * Wraps the root ConstraintLayout of the fragment_member_tutorial layout behind the ViewBinding
 * interface; inflate builds the view tree and hands it to bind, which only null-checks and casts
 * the root because no child views are held.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welritec.anybuddy.R;

public final class FragmentMemberTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentMemberTutorialBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets it supply layout params, and it
    // returns the inflated root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_member_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberTutorialBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMemberTutorialBinding((ConstraintLayout) rootView);
  }
}
