/*
 * Gives typed access to the activity_filtres layout: a ConstraintLayout root holding two sliders
 * with value labels, two collapsible sections each made of a layout, an arrow image, a title and a
 * RecyclerView, a Lottie progress view, a scroll view, a divider and bottom action texts. Callers
 * either inflate the layout or pass an existing tree to bind, and both paths end in bind. Bind
 * finds all 21 children, fails on the first absent one, and gives them to the private constructor,
 * which only stores them.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welritec.anybuddy.R;

/**
 * Every field is final and set once by the constructor from the views bind found, so a binding
 * always refers to a single tree.
 */
public final class ActivityFiltresBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsLl;

  @NonNull
  public final TextView clearTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView displayResultsTv;

  /**
   * distanceSlider and priceSlider are plain SeekBars; this class sets no range or listener on
   * them.
   */
  @NonNull
  public final SeekBar distanceSlider;

  @NonNull
  public final ImageView filtersActivityArrowIv;

  @NonNull
  public final LinearLayout filtersActivityLl;

  @NonNull
  public final RecyclerView filtersActivityRv;

  @NonNull
  public final TextView filtersActivityTitleTv;

  /**
   * A LottieAnimationView from the Lottie library, bound under filters_progress_bar; a view of
   * another class under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView filtersProgressBar;

  @NonNull
  public final TextView kmFromValueTv;

  @NonNull
  public final ScrollView mainSv;

  /**
   * Declared as plain View, so any widget class under mid_delimitation_v binds here without a cast
   * failure.
   */
  @NonNull
  public final View midDelimitationV;

  @NonNull
  public final TextView noFilterTv;

  @NonNull
  public final SeekBar priceSlider;

  @NonNull
  public final TextView priceToValueTv;

  @NonNull
  public final ImageView resourcesActivityArrowIv;

  @NonNull
  public final LinearLayout resourcesActivityLl;

  @NonNull
  public final RecyclerView resourcesActivityRv;

  @NonNull
  public final TextView resourcesActivityTitleTv;

  @NonNull
  public final LinearLayout slidersLl;

  /**
   * Private, so instances come only from bind; the argument order must match the call at the end
   * of bind, since several neighbouring arguments share a type and a swap would still compile.
   */
  private ActivityFiltresBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonsLl, @NonNull TextView clearTv, @NonNull ImageView closeIv,
      @NonNull TextView displayResultsTv, @NonNull SeekBar distanceSlider,
      @NonNull ImageView filtersActivityArrowIv, @NonNull LinearLayout filtersActivityLl,
      @NonNull RecyclerView filtersActivityRv, @NonNull TextView filtersActivityTitleTv,
      @NonNull LottieAnimationView filtersProgressBar, @NonNull TextView kmFromValueTv,
      @NonNull ScrollView mainSv, @NonNull View midDelimitationV, @NonNull TextView noFilterTv,
      @NonNull SeekBar priceSlider, @NonNull TextView priceToValueTv,
      @NonNull ImageView resourcesActivityArrowIv, @NonNull LinearLayout resourcesActivityLl,
      @NonNull RecyclerView resourcesActivityRv, @NonNull TextView resourcesActivityTitleTv,
      @NonNull LinearLayout slidersLl) {
    this.rootView = rootView;
    this.bottomButtonsLl = bottomButtonsLl;
    this.clearTv = clearTv;
    this.closeIv = closeIv;
    this.displayResultsTv = displayResultsTv;
    this.distanceSlider = distanceSlider;
    this.filtersActivityArrowIv = filtersActivityArrowIv;
    this.filtersActivityLl = filtersActivityLl;
    this.filtersActivityRv = filtersActivityRv;
    this.filtersActivityTitleTv = filtersActivityTitleTv;
    this.filtersProgressBar = filtersProgressBar;
    this.kmFromValueTv = kmFromValueTv;
    this.mainSv = mainSv;
    this.midDelimitationV = midDelimitationV;
    this.noFilterTv = noFilterTv;
    this.priceSlider = priceSlider;
    this.priceToValueTv = priceToValueTv;
    this.resourcesActivityArrowIv = resourcesActivityArrowIv;
    this.resourcesActivityLl = resourcesActivityLl;
    this.resourcesActivityRv = resourcesActivityRv;
    this.resourcesActivityTitleTv = resourcesActivityTitleTv;
    this.slidersLl = slidersLl;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, the same type the root is
   * cast to in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers only this three-argument form, so a caller without a parent passes null and
   * false.
   */
  @NonNull
  public static ActivityFiltresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; with attachToRoot false the call
    // returns the inflated root, which bind needs, not the parent.
    View root = inflater.inflate(R.layout.activity_filtres, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The add happens before binding, so a missing child still throws after the root has joined
    // parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and every id below must exist under it.
   */
  @NonNull
  public static ActivityFiltresBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block past the constructor call, and the code after it
    // reports the id left in id.
    missingId: {
      // Example: if only no_filter_tv is missing, the thirteen lookups before it succeed, id stops
      // at R.id.no_filter_tv, and the exception message names that resource.
      id = R.id.bottom_buttons_ll;
      LinearLayout bottomButtonsLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsLl == null) {
        break missingId;
      }

      id = R.id.clear_tv;
      TextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.display_results_tv;
      TextView displayResultsTv = ViewBindings.findChildViewById(rootView, id);
      if (displayResultsTv == null) {
        break missingId;
      }

      id = R.id.distance_slider;
      SeekBar distanceSlider = ViewBindings.findChildViewById(rootView, id);
      if (distanceSlider == null) {
        break missingId;
      }

      id = R.id.filters_activity_arrow_iv;
      ImageView filtersActivityArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (filtersActivityArrowIv == null) {
        break missingId;
      }

      id = R.id.filters_activity_ll;
      LinearLayout filtersActivityLl = ViewBindings.findChildViewById(rootView, id);
      if (filtersActivityLl == null) {
        break missingId;
      }

      id = R.id.filters_activity_rv;
      RecyclerView filtersActivityRv = ViewBindings.findChildViewById(rootView, id);
      if (filtersActivityRv == null) {
        break missingId;
      }

      id = R.id.filters_activity_title_tv;
      TextView filtersActivityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (filtersActivityTitleTv == null) {
        break missingId;
      }

      // The generic lookup result is cast on assignment, so a non-Lottie view here throws
      // ClassCastException rather than reporting a missing id.
      id = R.id.filters_progress_bar;
      LottieAnimationView filtersProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (filtersProgressBar == null) {
        break missingId;
      }

      id = R.id.km_from_value_tv;
      TextView kmFromValueTv = ViewBindings.findChildViewById(rootView, id);
      if (kmFromValueTv == null) {
        break missingId;
      }

      id = R.id.main_sv;
      ScrollView mainSv = ViewBindings.findChildViewById(rootView, id);
      if (mainSv == null) {
        break missingId;
      }

      id = R.id.mid_delimitation_v;
      View midDelimitationV = ViewBindings.findChildViewById(rootView, id);
      if (midDelimitationV == null) {
        break missingId;
      }

      id = R.id.no_filter_tv;
      TextView noFilterTv = ViewBindings.findChildViewById(rootView, id);
      if (noFilterTv == null) {
        break missingId;
      }

      id = R.id.price_slider;
      SeekBar priceSlider = ViewBindings.findChildViewById(rootView, id);
      if (priceSlider == null) {
        break missingId;
      }

      id = R.id.price_to_value_tv;
      TextView priceToValueTv = ViewBindings.findChildViewById(rootView, id);
      if (priceToValueTv == null) {
        break missingId;
      }

      id = R.id.resources_activity_arrow_iv;
      ImageView resourcesActivityArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (resourcesActivityArrowIv == null) {
        break missingId;
      }

      id = R.id.resources_activity_ll;
      LinearLayout resourcesActivityLl = ViewBindings.findChildViewById(rootView, id);
      if (resourcesActivityLl == null) {
        break missingId;
      }

      id = R.id.resources_activity_rv;
      RecyclerView resourcesActivityRv = ViewBindings.findChildViewById(rootView, id);
      if (resourcesActivityRv == null) {
        break missingId;
      }

      id = R.id.resources_activity_title_tv;
      TextView resourcesActivityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (resourcesActivityTitleTv == null) {
        break missingId;
      }

      id = R.id.sliders_ll;
      LinearLayout slidersLl = ViewBindings.findChildViewById(rootView, id);
      if (slidersLl == null) {
        break missingId;
      }

      // Reached only once all 21 lookups succeed; the root cast is checked only here.
      return new ActivityFiltresBinding((ConstraintLayout) rootView, bottomButtonsLl, clearTv,
          closeIv, displayResultsTv, distanceSlider, filtersActivityArrowIv, filtersActivityLl,
          filtersActivityRv, filtersActivityTitleTv, filtersProgressBar, kmFromValueTv, mainSv,
          midDelimitationV, noFilterTv, priceSlider, priceToValueTv, resourcesActivityArrowIv,
          resourcesActivityLl, resourcesActivityRv, resourcesActivityTitleTv, slidersLl);
    }
    // Only reached through a break; it converts the failed numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view as a NullPointerException whose message names the resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
