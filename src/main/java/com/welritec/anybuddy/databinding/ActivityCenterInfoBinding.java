/*
 * Ties the views of the activity_center_info layout to typed, non-null fields, so callers skip
 * repeated id lookups and casts. Either inflate overload builds the view tree and hands its root
 * to bind. bind finds each required child by id in a fixed order and passes all of them to the
 * private constructor. If any lookup fails, bind throws instead of returning a partial object, so
 * every public field is set once an instance exists. The root must be a ConstraintLayout, because
 * bind casts it to that type.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class ActivityCenterInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView centerFacilitiesRv;

  @NonNull
  public final TextView centerInfoAddressTv;

  @NonNull
  public final Button centerInfoBackBtn;

  @NonNull
  public final TextView centerInfoDescriptionTitleTv;

  @NonNull
  public final TextView centerInfoDescriptionTv;

  @NonNull
  public final LinearLayout centerInfoLl;

  @NonNull
  public final TextView centerInfoNameTv;

  @NonNull
  public final TextView facilitiesTv;

  @NonNull
  public final View firstDelimitationView;

  @NonNull
  public final TextView itineraryTv;

  @NonNull
  public final RecyclerView openingHoursRv;

  @NonNull
  public final TextView openingHoursTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor just stores them in the final fields.
   */
  private ActivityCenterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView centerFacilitiesRv, @NonNull TextView centerInfoAddressTv,
      @NonNull Button centerInfoBackBtn, @NonNull TextView centerInfoDescriptionTitleTv,
      @NonNull TextView centerInfoDescriptionTv, @NonNull LinearLayout centerInfoLl,
      @NonNull TextView centerInfoNameTv, @NonNull TextView facilitiesTv,
      @NonNull View firstDelimitationView, @NonNull TextView itineraryTv,
      @NonNull RecyclerView openingHoursRv, @NonNull TextView openingHoursTv) {
    this.rootView = rootView;
    this.centerFacilitiesRv = centerFacilitiesRv;
    this.centerInfoAddressTv = centerInfoAddressTv;
    this.centerInfoBackBtn = centerInfoBackBtn;
    this.centerInfoDescriptionTitleTv = centerInfoDescriptionTitleTv;
    this.centerInfoDescriptionTv = centerInfoDescriptionTv;
    this.centerInfoLl = centerInfoLl;
    this.centerInfoNameTv = centerInfoNameTv;
    this.facilitiesTv = facilitiesTv;
    this.firstDelimitationView = firstDelimitationView;
    this.itineraryTv = itineraryTv;
    this.openingHoursRv = openingHoursRv;
    this.openingHoursTv = openingHoursTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the inflater has no container to build layout params
   * from, and nothing is attached.
   */
  @NonNull
  public static ActivityCenterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach set it would return parent
    // instead of the new layout root that bind needs. A non-null parent still supplies the root's
    // layout params. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_center_info, parent, false);
    // When attachToParent is true, parent must not be null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCenterInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so an early break leaves it naming the first view
    // that was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, and the return at its
    // end is reached only when all twelve views were found.
    missingId: {
      id = R.id.center_facilities_rv;
      // findChildViewById returns null rather than throwing when no view under rootView has the
      // id, which is why each lookup is followed by an explicit null check.
      RecyclerView centerFacilitiesRv = ViewBindings.findChildViewById(rootView, id);
      if (centerFacilitiesRv == null) {
        break missingId;
      }

      id = R.id.center_info_address_tv;
      TextView centerInfoAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoAddressTv == null) {
        break missingId;
      }

      id = R.id.center_info_back_btn;
      Button centerInfoBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoBackBtn == null) {
        break missingId;
      }

      id = R.id.center_info_description_title_tv;
      TextView centerInfoDescriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoDescriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.center_info_description_tv;
      TextView centerInfoDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoDescriptionTv == null) {
        break missingId;
      }

      id = R.id.center_info_ll;
      LinearLayout centerInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoLl == null) {
        break missingId;
      }

      id = R.id.center_info_name_tv;
      TextView centerInfoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoNameTv == null) {
        break missingId;
      }

      id = R.id.facilities_tv;
      TextView facilitiesTv = ViewBindings.findChildViewById(rootView, id);
      if (facilitiesTv == null) {
        break missingId;
      }

      id = R.id.first_delimitation_view;
      View firstDelimitationView = ViewBindings.findChildViewById(rootView, id);
      if (firstDelimitationView == null) {
        break missingId;
      }

      id = R.id.itinerary_tv;
      TextView itineraryTv = ViewBindings.findChildViewById(rootView, id);
      if (itineraryTv == null) {
        break missingId;
      }

      id = R.id.opening_hours_rv;
      RecyclerView openingHoursRv = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursRv == null) {
        break missingId;
      }

      id = R.id.opening_hours_tv;
      TextView openingHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (openingHoursTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if rootView is another type, for
      // example when bind is given a view that is not this layout's root.
      return new ActivityCenterInfoBinding((ConstraintLayout) rootView, centerFacilitiesRv,
          centerInfoAddressTv, centerInfoBackBtn, centerInfoDescriptionTitleTv,
          centerInfoDescriptionTv, centerInfoLl, centerInfoNameTv, facilitiesTv,
          firstDelimitationView, itineraryTv, openingHoursRv, openingHoursTv);
    }
    // Example: if the first two lookups succeed and center_info_back_btn is absent, id still holds
    // R.id.center_info_back_btn, so the message reports that name. Only the first missing view is
    // reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
