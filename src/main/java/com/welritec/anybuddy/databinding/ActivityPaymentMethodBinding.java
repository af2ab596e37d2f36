/*
 * Holds typed fields for the views of the activity_payment_method layout. inflate builds the tree
 * and calls bind, which resolves seven children by id and then calls the private constructor. The
 * container field is never looked up; it is the root cast to ConstraintLayout, so container and
 * getRoot() are the same object. Only the three-argument inflate is offered, so each caller
 * decides the parent and whether to attach.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class ActivityPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final ImageView closeImage;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout newCardLayout;

  @NonNull
  public final TextView noCardText;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView titleText;

  private ActivityPaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardLayout, @NonNull RecyclerView cardRecyclerView,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout container,
      @NonNull LinearLayout newCardLayout, @NonNull TextView noCardText,
      @NonNull RelativeLayout progressBarLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.cardRecyclerView = cardRecyclerView;
    this.closeImage = closeImage;
    this.container = container;
    this.newCardLayout = newCardLayout;
    this.noCardText = noCardText;
    this.progressBarLayout = progressBarLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a detached root, pass null and false; true with a null parent throws NullPointerException
   * at addView. attachToRoot stays false, so the returned root is the layout's own and not parent.
   */
  @NonNull
  public static ActivityPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentMethodBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.card_ll;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.card_rv;
      // Cast to RecyclerView on assignment; a view of another class under card_rv throws
      // ClassCastException.
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // This cast sits midway. Once card_ll, card_rv and close_iv are found, a root that is not a
      // ConstraintLayout throws ClassCastException here, before new_card_ll and the later ids are
      // ever checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.new_card_ll;
      LinearLayout newCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (newCardLayout == null) {
        break missingId;
      }

      id = R.id.no_card_tv;
      TextView noCardText = ViewBindings.findChildViewById(rootView, id);
      if (noCardText == null) {
        break missingId;
      }

      id = R.id.progress_bar_rl;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The earlier cast of rootView has already succeeded, so this repeat cannot fail.
      return new ActivityPaymentMethodBinding((ConstraintLayout) rootView, cardLayout,
          cardRecyclerView, closeImage, container, newCardLayout, noCardText, progressBarLayout,
          titleText);
    }
    // A missing card_rv is reported as "com.welritec.anybuddy:id/card_rv".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, never after a ClassCastException from the casts above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
