/*
 * Gives typed access to the nine required views of the activity_choose_city layout, whose root is
 * a RelativeLayout. inflate builds the tree, adds it to a parent if asked, and delegates to bind.
 * bind resolves each view by id in a fixed sequence and constructs the binding only when all of
 * them are present. A missing id ends in a NullPointerException naming that id, so a half-filled
 * binding is never returned. Three fields are typed MyTextView, so the layout must declare those
 * views with that class or a subclass.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyTextView;

public final class ActivityChooseCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView chooseYourCityTextView;

  @NonNull
  public final CardView defaultCitiesLayout;

  @NonNull
  public final RelativeLayout loaderRl;

  @NonNull
  public final MyTextView myCityLabel;

  @NonNull
  public final RelativeLayout myCityLayout;

  @NonNull
  public final LinearLayout nearMeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MyTextView titleTextView;

  /**
   * Only bind calls this, after every argument has passed its null check; each final field is set
   * exactly once here.
   */
  private ActivityChooseCityBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView chooseYourCityTextView, @NonNull CardView defaultCitiesLayout,
      @NonNull RelativeLayout loaderRl, @NonNull MyTextView myCityLabel,
      @NonNull RelativeLayout myCityLayout, @NonNull LinearLayout nearMeLayout,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull MyTextView titleTextView) {
    this.rootView = rootView;
    this.chooseYourCityTextView = chooseYourCityTextView;
    this.defaultCitiesLayout = defaultCitiesLayout;
    this.loaderRl = loaderRl;
    this.myCityLabel = myCityLabel;
    this.myCityLayout = myCityLayout;
    this.nearMeLayout = nearMeLayout;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: with no parent, the root is neither attached nor given layout params
   * from a container.
   */
  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true, the inflater would return parent rather than the new root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block is the only way to reach the exception below, since the
    // block ends in a return.
    missingId: {
      id = R.id.chooseYourCityTextView;
      MyTextView chooseYourCityTextView = ViewBindings.findChildViewById(rootView, id);
      if (chooseYourCityTextView == null) {
        break missingId;
      }

      id = R.id.defaultCitiesLayout;
      CardView defaultCitiesLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultCitiesLayout == null) {
        break missingId;
      }

      id = R.id.loader_rl;
      RelativeLayout loaderRl = ViewBindings.findChildViewById(rootView, id);
      if (loaderRl == null) {
        break missingId;
      }

      id = R.id.myCityLabel;
      MyTextView myCityLabel = ViewBindings.findChildViewById(rootView, id);
      if (myCityLabel == null) {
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

      // R.id values such as recyclerView and scrollView are single ints that any layout may reuse.
      // The lookup is limited to views under rootView, so the same id in another layout does not
      // interfere.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MyTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casts rootView to RelativeLayout. A root of any other type throws ClassCastException here,
      // after all lookups have succeeded.
      return new ActivityChooseCityBinding((RelativeLayout) rootView, chooseYourCityTextView,
          defaultCitiesLayout, loaderRl, myCityLabel, myCityLayout, nearMeLayout, recyclerView,
          scrollView, titleTextView);
    }
    // Example: if chooseYourCityTextView and defaultCitiesLayout are found but loader_rl is not,
    // id holds R.id.loader_rl and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
