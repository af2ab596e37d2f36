/*
 * Gives typed access to the forty-one child views of the activity_center layout, rooted in a
 * ConstraintLayout, so screen code can reach them as fields instead of by id. Either inflate
 * overload inflates that layout without attaching it, optionally adds it to a parent, and hands
 * the root to bind. bind looks every view up in a fixed order, stops at the first one it cannot
 * find and throws NullPointerException with that view's resource name; only when all are found
 * does it call the private constructor, which stores them in final fields. The binding sets no
 * text, adapters or listeners; those are left to the caller.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welritec.anybuddy.R;

/**
 * Implements ViewBinding; getRoot narrows the returned root to ConstraintLayout.
 */
public final class ActivityCenterBinding implements ViewBinding {
  /**
   * Private, unlike the view fields; reached through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activityAndFilterLl;

  @NonNull
  public final ImageView activityIv;

  @NonNull
  public final LinearLayout activityLl;

  @NonNull
  public final TextView activityTv;

  @NonNull
  public final TextView afternoonTv;

  @NonNull
  public final ImageView arrowDown;

  /**
   * Typed as CardView rather than a button class; the layout element with id back_btn must be a
   * CardView or a subclass, or bind fails with ClassCastException. shareBtn below follows the same
   * rule.
   */
  @NonNull
  public final CardView backBtn;

  @NonNull
  public final TextView centerAddressTv;

  /**
   * One of three RecyclerView fields, with serviceRv and timeSlotRv; bind only finds them and sets
   * no adapter or layout manager, so the caller must supply both before any rows appear.
   */
  @NonNull
  public final RecyclerView centerDateRv;

  @NonNull
  public final LinearLayout centerInfoLl;

  @NonNull
  public final ImageView centerIv;

  @NonNull
  public final RelativeLayout centerLoginFragmentContainer;

  @NonNull
  public final TextView centerNameTv;

  @NonNull
  public final RelativeLayout centerProgressBarRl;

  @NonNull
  public final TextView centerRatingCountTv;

  @NonNull
  public final LinearLayout centerRatingLl;

  @NonNull
  public final TextView centerRatingTv;

  /**
   * Typed as ScrollView; bind checks only that a view with id center_SV exists, and the class is
   * enforced by the cast on assignment.
   */
  @NonNull
  public final ScrollView centerSV;

  /**
   * Typed as LottieAnimationView from the Lottie library, so the layout must declare that class
   * for this id; bind does not start or stop any animation.
   */
  @NonNull
  public final LottieAnimationView dateProgressV;

  @NonNull
  public final LinearLayout dayMomentLl;

  @NonNull
  public final TextView eveningTv;

  /**
   * The only field typed as a standard Button; backBtn and shareBtn, despite their names, are
   * CardViews.
   */
  @NonNull
  public final Button favoriteBtn;

  @NonNull
  public final TextView filterActivityTv;

  @NonNull
  public final LinearLayout filterLl;

  /**
   * Typed as plain View, so bind demands only that a view with this id exists, whatever its class;
   * secondDelimitationV is handled the same way.
   */
  @NonNull
  public final View firstDelimitationV;

  @NonNull
  public final LinearLayout firstLl;

  @NonNull
  public final TextView middayTv;

  @NonNull
  public final TextView morningTv;

  @NonNull
  public final TextView noAvailableTimeSlotsTv;

  @NonNull
  public final TextView numberOfFilterChosenTv;

  @NonNull
  public final LinearLayout ratingLl;

  @NonNull
  public final View secondDelimitationV;

  @NonNull
  public final RecyclerView serviceRv;

  @NonNull
  public final CardView shareBtn;

  /**
   * The five star images are separate fields, not a collection; code that shows a rating must
   * address star1Iv through star5Iv one by one.
   */
  @NonNull
  public final ImageView star1Iv;

  @NonNull
  public final ImageView star2Iv;

  @NonNull
  public final ImageView star3Iv;

  @NonNull
  public final ImageView star4Iv;

  @NonNull
  public final ImageView star5Iv;

  @NonNull
  public final LinearLayout starLl;

  @NonNull
  public final RecyclerView timeSlotRv;

  /**
   * Private and called only from the end of bind, after all lookups have succeeded; its parameter
   * order must match the argument order of that call, since many neighbouring parameters share a
   * type and a swap would still compile.
   */
  private ActivityCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activityAndFilterLl, @NonNull ImageView activityIv,
      @NonNull LinearLayout activityLl, @NonNull TextView activityTv,
      @NonNull TextView afternoonTv, @NonNull ImageView arrowDown, @NonNull CardView backBtn,
      @NonNull TextView centerAddressTv, @NonNull RecyclerView centerDateRv,
      @NonNull LinearLayout centerInfoLl, @NonNull ImageView centerIv,
      @NonNull RelativeLayout centerLoginFragmentContainer, @NonNull TextView centerNameTv,
      @NonNull RelativeLayout centerProgressBarRl, @NonNull TextView centerRatingCountTv,
      @NonNull LinearLayout centerRatingLl, @NonNull TextView centerRatingTv,
      @NonNull ScrollView centerSV, @NonNull LottieAnimationView dateProgressV,
      @NonNull LinearLayout dayMomentLl, @NonNull TextView eveningTv, @NonNull Button favoriteBtn,
      @NonNull TextView filterActivityTv, @NonNull LinearLayout filterLl,
      @NonNull View firstDelimitationV, @NonNull LinearLayout firstLl, @NonNull TextView middayTv,
      @NonNull TextView morningTv, @NonNull TextView noAvailableTimeSlotsTv,
      @NonNull TextView numberOfFilterChosenTv, @NonNull LinearLayout ratingLl,
      @NonNull View secondDelimitationV, @NonNull RecyclerView serviceRv, @NonNull CardView shareBtn,
      @NonNull ImageView star1Iv, @NonNull ImageView star2Iv, @NonNull ImageView star3Iv,
      @NonNull ImageView star4Iv, @NonNull ImageView star5Iv, @NonNull LinearLayout starLl,
      @NonNull RecyclerView timeSlotRv) {
    // Each assignment is the field's only write, as all view fields are final.
    this.rootView = rootView;
    this.activityAndFilterLl = activityAndFilterLl;
    this.activityIv = activityIv;
    this.activityLl = activityLl;
    this.activityTv = activityTv;
    this.afternoonTv = afternoonTv;
    this.arrowDown = arrowDown;
    this.backBtn = backBtn;
    this.centerAddressTv = centerAddressTv;
    this.centerDateRv = centerDateRv;
    this.centerInfoLl = centerInfoLl;
    this.centerIv = centerIv;
    this.centerLoginFragmentContainer = centerLoginFragmentContainer;
    this.centerNameTv = centerNameTv;
    this.centerProgressBarRl = centerProgressBarRl;
    this.centerRatingCountTv = centerRatingCountTv;
    this.centerRatingLl = centerRatingLl;
    this.centerRatingTv = centerRatingTv;
    this.centerSV = centerSV;
    this.dateProgressV = dateProgressV;
    this.dayMomentLl = dayMomentLl;
    this.eveningTv = eveningTv;
    this.favoriteBtn = favoriteBtn;
    this.filterActivityTv = filterActivityTv;
    this.filterLl = filterLl;
    this.firstDelimitationV = firstDelimitationV;
    this.firstLl = firstLl;
    this.middayTv = middayTv;
    this.morningTv = morningTv;
    this.noAvailableTimeSlotsTv = noAvailableTimeSlotsTv;
    this.numberOfFilterChosenTv = numberOfFilterChosenTv;
    this.ratingLl = ratingLl;
    this.secondDelimitationV = secondDelimitationV;
    this.serviceRv = serviceRv;
    this.shareBtn = shareBtn;
    this.star1Iv = star1Iv;
    this.star2Iv = star2Iv;
    this.star3Iv = star3Iv;
    this.star4Iv = star4Iv;
    this.star5Iv = star5Iv;
    this.starLl = starLl;
    this.timeSlotRv = timeSlotRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, so it is what a caller passes to
    // setContentView or adds to a container.
    return rootView;
  }

  @NonNull
  public static ActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToParent false keeps the null from ever reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater returns the layout root, not the
    // parent; a given parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_center, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout root whether or not it was attached.
    return bind(root);
  }

  /**
   * bind does not inflate anything itself; it works on any view whose children carry these ids, so
   * it can also bind a layout inflated elsewhere.
   */
  @NonNull
  public static ActivityCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups follow the order of the constructor's parameters; the first null ends the search,
      // so a layout missing several views reports only the earliest of them.
      id = R.id.activity_and_filter_ll;
      LinearLayout activityAndFilterLl = ViewBindings.findChildViewById(rootView, id);
      if (activityAndFilterLl == null) {
        break missingId;
      }

      id = R.id.activity_iv;
      ImageView activityIv = ViewBindings.findChildViewById(rootView, id);
      if (activityIv == null) {
        break missingId;
      }

      id = R.id.activity_ll;
      LinearLayout activityLl = ViewBindings.findChildViewById(rootView, id);
      if (activityLl == null) {
        break missingId;
      }

      id = R.id.activity_tv;
      TextView activityTv = ViewBindings.findChildViewById(rootView, id);
      if (activityTv == null) {
        break missingId;
      }

      id = R.id.afternoon_tv;
      TextView afternoonTv = ViewBindings.findChildViewById(rootView, id);
      if (afternoonTv == null) {
        break missingId;
      }

      id = R.id.arrow_down;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.back_btn;
      CardView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.center_address_tv;
      TextView centerAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (centerAddressTv == null) {
        break missingId;
      }

      id = R.id.center_date_rv;
      RecyclerView centerDateRv = ViewBindings.findChildViewById(rootView, id);
      if (centerDateRv == null) {
        break missingId;
      }

      id = R.id.center_info_ll;
      LinearLayout centerInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoLl == null) {
        break missingId;
      }

      id = R.id.center_iv;
      ImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      // Typed as RelativeLayout; a view with this id of another class passes no null check problem
      // here but fails with ClassCastException at this assignment.
      id = R.id.center_login_fragment_container;
      RelativeLayout centerLoginFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerLoginFragmentContainer == null) {
        break missingId;
      }

      id = R.id.center_name_tv;
      TextView centerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (centerNameTv == null) {
        break missingId;
      }

      id = R.id.center_progress_bar_rl;
      RelativeLayout centerProgressBarRl = ViewBindings.findChildViewById(rootView, id);
      if (centerProgressBarRl == null) {
        break missingId;
      }

      id = R.id.center_rating_count_tv;
      TextView centerRatingCountTv = ViewBindings.findChildViewById(rootView, id);
      if (centerRatingCountTv == null) {
        break missingId;
      }

      id = R.id.center_rating_ll;
      LinearLayout centerRatingLl = ViewBindings.findChildViewById(rootView, id);
      if (centerRatingLl == null) {
        break missingId;
      }

      id = R.id.center_rating_tv;
      TextView centerRatingTv = ViewBindings.findChildViewById(rootView, id);
      if (centerRatingTv == null) {
        break missingId;
      }

      // The id keeps its mixed case, center_SV, because R.id field names copy layout ids exactly;
      // renaming it in the layout changes this constant.
      id = R.id.center_SV;
      ScrollView centerSV = ViewBindings.findChildViewById(rootView, id);
      if (centerSV == null) {
        break missingId;
      }

      // If this view is missing, the eighteen views found before it are discarded and no binding
      // is built.
      id = R.id.date_progress_v;
      LottieAnimationView dateProgressV = ViewBindings.findChildViewById(rootView, id);
      if (dateProgressV == null) {
        break missingId;
      }

      id = R.id.day_moment_ll;
      LinearLayout dayMomentLl = ViewBindings.findChildViewById(rootView, id);
      if (dayMomentLl == null) {
        break missingId;
      }

      id = R.id.evening_tv;
      TextView eveningTv = ViewBindings.findChildViewById(rootView, id);
      if (eveningTv == null) {
        break missingId;
      }

      id = R.id.favorite_btn;
      Button favoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (favoriteBtn == null) {
        break missingId;
      }

      id = R.id.filter_activity_tv;
      TextView filterActivityTv = ViewBindings.findChildViewById(rootView, id);
      if (filterActivityTv == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.first_delimitation_v;
      View firstDelimitationV = ViewBindings.findChildViewById(rootView, id);
      if (firstDelimitationV == null) {
        break missingId;
      }

      id = R.id.first_ll;
      LinearLayout firstLl = ViewBindings.findChildViewById(rootView, id);
      if (firstLl == null) {
        break missingId;
      }

      id = R.id.midday_tv;
      TextView middayTv = ViewBindings.findChildViewById(rootView, id);
      if (middayTv == null) {
        break missingId;
      }

      id = R.id.morning_tv;
      TextView morningTv = ViewBindings.findChildViewById(rootView, id);
      if (morningTv == null) {
        break missingId;
      }

      id = R.id.no_available_time_slots_tv;
      TextView noAvailableTimeSlotsTv = ViewBindings.findChildViewById(rootView, id);
      if (noAvailableTimeSlotsTv == null) {
        break missingId;
      }

      id = R.id.number_of_filter_chosen_tv;
      TextView numberOfFilterChosenTv = ViewBindings.findChildViewById(rootView, id);
      if (numberOfFilterChosenTv == null) {
        break missingId;
      }

      id = R.id.rating_ll;
      LinearLayout ratingLl = ViewBindings.findChildViewById(rootView, id);
      if (ratingLl == null) {
        break missingId;
      }

      id = R.id.second_delimitation_v;
      View secondDelimitationV = ViewBindings.findChildViewById(rootView, id);
      if (secondDelimitationV == null) {
        break missingId;
      }

      id = R.id.service_rv;
      RecyclerView serviceRv = ViewBindings.findChildViewById(rootView, id);
      if (serviceRv == null) {
        break missingId;
      }

      id = R.id.share_btn;
      CardView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // Worked case: if star3_iv is absent, star1_iv and star2_iv resolve, the break leaves id on
      // star3_iv, and star4_iv, star5_iv, star_ll and time_slot_rv are never looked up.
      id = R.id.star1_iv;
      ImageView star1Iv = ViewBindings.findChildViewById(rootView, id);
      if (star1Iv == null) {
        break missingId;
      }

      id = R.id.star2_iv;
      ImageView star2Iv = ViewBindings.findChildViewById(rootView, id);
      if (star2Iv == null) {
        break missingId;
      }

      id = R.id.star3_iv;
      ImageView star3Iv = ViewBindings.findChildViewById(rootView, id);
      if (star3Iv == null) {
        break missingId;
      }

      id = R.id.star4_iv;
      ImageView star4Iv = ViewBindings.findChildViewById(rootView, id);
      if (star4Iv == null) {
        break missingId;
      }

      id = R.id.star5_iv;
      ImageView star5Iv = ViewBindings.findChildViewById(rootView, id);
      if (star5Iv == null) {
        break missingId;
      }

      id = R.id.star_ll;
      LinearLayout starLl = ViewBindings.findChildViewById(rootView, id);
      if (starLl == null) {
        break missingId;
      }

      // time_slot_rv is the last lookup, so once it passes every view has been found.
      id = R.id.time_slot_rv;
      RecyclerView timeSlotRv = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotRv == null) {
        break missingId;
      }

      // Reached only when all forty-one lookups succeeded; the cast requires the layout's top
      // element to be a ConstraintLayout, otherwise ClassCastException is thrown here instead of
      // the missing-view message.
      return new ActivityCenterBinding((ConstraintLayout) rootView, activityAndFilterLl, activityIv,
          activityLl, activityTv, afternoonTv, arrowDown, backBtn, centerAddressTv, centerDateRv,
          centerInfoLl, centerIv, centerLoginFragmentContainer, centerNameTv, centerProgressBarRl,
          centerRatingCountTv, centerRatingLl, centerRatingTv, centerSV, dateProgressV, dayMomentLl,
          eveningTv, favoriteBtn, filterActivityTv, filterLl, firstDelimitationV, firstLl,
          middayTv, morningTv, noAvailableTimeSlotsTv, numberOfFilterChosenTv, ratingLl,
          secondDelimitationV, serviceRv, shareBtn, star1Iv, star2Iv, star3Iv, star4Iv, star5Iv,
          starLl, timeSlotRv);
    }
    // id holds the failed lookup's id; getResourceName turns it into package:type/entry form, so a
    // missing center_SV is reported under its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
