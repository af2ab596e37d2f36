/*
 * Holds the skip text, TabLayout and ViewPager2 of the activity_tutorial_sheet layout. inflate
 * builds the tree, and bind looks up the three views by id before building the binding around the
 * ConstraintLayout root.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welritec.anybuddy.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTutorialSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView skipText;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Named viewPager but bound from the id viewPager2.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ActivityTutorialSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView skipText, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.skipText = skipText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate here. Pass null and false for a detached root; true needs a non-null parent
   * or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityTutorialSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tutorial_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.skip_tv;
      TextView skipText = ViewBindings.findChildViewById(rootView, id);
      if (skipText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // Cast to the Material Components TabLayout on assignment; a view of another class under
      // tabLayout throws ClassCastException.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast follows all three lookups, so a missing view is reported before a wrong root
      // class.
      return new ActivityTutorialSheetBinding((ConstraintLayout) rootView, skipText, tabLayout,
          viewPager);
    }
    // A missing skip_tv is reported as "com.welritec.anybuddy:id/skip_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break; id then names the view that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
