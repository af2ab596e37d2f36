/*
 * Connects the activity_menu layout to four named child views under a ConstraintLayout root: a
 * back image, a Lottie animation view, a RecyclerView and a title text. Both inflate overloads end
 * in bind, which resolves the views in a fixed order and either builds the object or throws an
 * exception naming the first id it could not find.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welritec.anybuddy.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView menuTitle;

  private ActivityMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImage,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView menuList,
      @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.progressBar = progressBar;
    this.menuList = menuList;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root for bind; a true attachToParent
    // then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Field names differ from the layout ids (backImage reads menu_back_iv, menuTitle reads
      // menu_tv); this block is the only place that maps one to the other, so searching the layout
      // for a field name finds nothing.
      id = R.id.menu_back_iv;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.menu_progress_bar;
      // progressBar is typed LottieAnimationView, so the element with this id must be of that
      // class or a subclass, otherwise the assignment fails with a cast error instead of taking
      // the break.
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.menu_rv;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.menu_tv;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      return new ActivityMenuBinding((ConstraintLayout) rootView, backImage, progressBar, menuList,
          menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
