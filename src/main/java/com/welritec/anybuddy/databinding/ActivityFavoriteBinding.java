/*
 * Binds the four required views of activity_favorite to final fields on a ConstraintLayout root.
 * Both inflate overloads end in bind, which looks up each view by id and throws a
 * NullPointerException naming the first missing one, so an instance always has every field set.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView favBackBtn;

  @NonNull
  public final LinearLayout favLl;

  @NonNull
  public final RecyclerView favRv;

  @NonNull
  public final TextView noClubAddedToFavTv;

  private ActivityFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView favBackBtn, @NonNull LinearLayout favLl, @NonNull RecyclerView favRv,
      @NonNull TextView noClubAddedToFavTv) {
    this.rootView = rootView;
    this.favBackBtn = favBackBtn;
    this.favLl = favLl;
    this.favRv = favRv;
    this.noClubAddedToFavTv = noClubAddedToFavTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, delegating to the overload below.
   */
  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so root is the layout's top view; with true, the inflater would
    // return parent and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, breaking here with id still set to that view.
    missingId: {
      id = R.id.fav_back_btn;
      ImageView favBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (favBackBtn == null) {
        break missingId;
      }

      id = R.id.fav_ll;
      LinearLayout favLl = ViewBindings.findChildViewById(rootView, id);
      if (favLl == null) {
        break missingId;
      }

      id = R.id.fav_rv;
      RecyclerView favRv = ViewBindings.findChildViewById(rootView, id);
      if (favRv == null) {
        break missingId;
      }

      id = R.id.no_club_added_to_fav_tv;
      TextView noClubAddedToFavTv = ViewBindings.findChildViewById(rootView, id);
      if (noClubAddedToFavTv == null) {
        break missingId;
      }

      // Reached only if all four views were found. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityFavoriteBinding((ConstraintLayout) rootView, favBackBtn, favLl, favRv,
          noClubAddedToFavTv);
    }
    // Example: with fav_back_btn and fav_ll present but fav_rv missing, id is R.id.fav_rv and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
