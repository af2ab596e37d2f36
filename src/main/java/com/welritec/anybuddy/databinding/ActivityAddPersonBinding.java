/*
 * Holds typed references to the views of the activity_add_person layout so callers can reach them
 * without repeated id lookups. Both inflate overloads inflate that layout and end in bind, and a
 * caller that already has the inflated root can call bind directly. bind resolves twelve child
 * views by id in a fixed order and builds an instance only when every one is found; otherwise it
 * throws NullPointerException naming the first id that is absent. All fields are final, so a
 * binding keeps pointing at the same views for its lifetime.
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

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot.
 */
public final class ActivityAddPersonBinding implements ViewBinding {
  /**
   * Private, unlike the child view fields; getRoot exposes it with the narrower ConstraintLayout
   * type instead of View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addPersonBackBtn;

  @NonNull
  public final TextView addPersonClearTv;

  @NonNull
  public final TextView addPersonConfirmTv;

  @NonNull
  public final View addPersonDelimitationV;

  @NonNull
  public final TextView addPersonPriceTv;

  @NonNull
  public final RecyclerView addPersonRv;

  @NonNull
  public final LinearLayout addPersonTopLl;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout bottomTotalLl;

  @NonNull
  public final TextView participantsNumberTv;

  @NonNull
  public final TextView participantsTv;

  @NonNull
  public final TextView placeIndicatorTv;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityAddPersonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addPersonBackBtn, @NonNull TextView addPersonClearTv,
      @NonNull TextView addPersonConfirmTv, @NonNull View addPersonDelimitationV,
      @NonNull TextView addPersonPriceTv, @NonNull RecyclerView addPersonRv,
      @NonNull LinearLayout addPersonTopLl, @NonNull LinearLayout bottomLl,
      @NonNull LinearLayout bottomTotalLl, @NonNull TextView participantsNumberTv,
      @NonNull TextView participantsTv, @NonNull TextView placeIndicatorTv) {
    this.rootView = rootView;
    this.addPersonBackBtn = addPersonBackBtn;
    this.addPersonClearTv = addPersonClearTv;
    this.addPersonConfirmTv = addPersonConfirmTv;
    this.addPersonDelimitationV = addPersonDelimitationV;
    this.addPersonPriceTv = addPersonPriceTv;
    this.addPersonRv = addPersonRv;
    this.addPersonTopLl = addPersonTopLl;
    this.bottomLl = bottomLl;
    this.bottomTotalLl = bottomTotalLl;
    this.participantsNumberTv = participantsNumberTv;
    this.participantsTv = participantsTv;
    this.placeIndicatorTv = placeIndicatorTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout parameters from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root rather
    // than the parent; a non-null parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_add_person, parent, false);
    // attachToParent true with a null parent fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPersonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Example: if add_person_clear_tv is missing, the back button is found first, then id holds
      // add_person_clear_tv when the break fires, and the ten later lookups never run.
      id = R.id.add_person_back_btn;
      ImageView addPersonBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPersonBackBtn == null) {
        break missingId;
      }

      id = R.id.add_person_clear_tv;
      TextView addPersonClearTv = ViewBindings.findChildViewById(rootView, id);
      if (addPersonClearTv == null) {
        break missingId;
      }

      id = R.id.add_person_confirm_tv;
      TextView addPersonConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (addPersonConfirmTv == null) {
        break missingId;
      }

      id = R.id.add_person_delimitation_v;
      View addPersonDelimitationV = ViewBindings.findChildViewById(rootView, id);
      if (addPersonDelimitationV == null) {
        break missingId;
      }

      id = R.id.add_person_price_tv;
      TextView addPersonPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (addPersonPriceTv == null) {
        break missingId;
      }

      id = R.id.add_person_rv;
      RecyclerView addPersonRv = ViewBindings.findChildViewById(rootView, id);
      if (addPersonRv == null) {
        break missingId;
      }

      id = R.id.add_person_top_ll;
      LinearLayout addPersonTopLl = ViewBindings.findChildViewById(rootView, id);
      if (addPersonTopLl == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.bottom_total_ll;
      LinearLayout bottomTotalLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomTotalLl == null) {
        break missingId;
      }

      id = R.id.participants_number_tv;
      TextView participantsNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (participantsNumberTv == null) {
        break missingId;
      }

      id = R.id.participants_tv;
      TextView participantsTv = ViewBindings.findChildViewById(rootView, id);
      if (participantsTv == null) {
        break missingId;
      }

      id = R.id.place_indicator_tv;
      TextView placeIndicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (placeIndicatorTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException, not with the missing-view message.
      return new ActivityAddPersonBinding((ConstraintLayout) rootView, addPersonBackBtn,
          addPersonClearTv, addPersonConfirmTv, addPersonDelimitationV, addPersonPriceTv,
          addPersonRv, addPersonTopLl, bottomLl, bottomTotalLl, participantsNumberTv,
          participantsTv, placeIndicatorTv);
    }
    // Only reached through a break, so id names the first view not found; getResourceName gives
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
