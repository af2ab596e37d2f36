/*
 * Collects the twenty-four child views of the fragment_home layout into typed fields, so screen
 * code can reach its cards, lists, text views and containers without id lookups. inflate creates
 * the tree detached, adds it to the parent if asked, and calls bind. bind can also be used on a
 * root inflated elsewhere. bind resolves every id in a fixed sorted order and builds the instance
 * only when all are present, so no public field is ever null. The first absent id is reported
 * through a NullPointerException. Several fields, such as loginFragmentContainer and
 * mapViewContainer, are containers whose own children this binding does not track.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout. getRoot returns the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView activitiesCard;

  /**
   * activityImage is a SimpleDraweeView rather than a plain ImageView, so images are set through
   * that class's methods.
   */
  @NonNull
  public final SimpleDraweeView activityImage;

  @NonNull
  public final TextView activityText;

  /**
   * The layout holds two RecyclerViews. bannerList comes from bannerRecyclerView and itemList from
   * the id named just recyclerView, so check the pairing before attaching adapters.
   */
  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final MyTextView cityText;

  @NonNull
  public final TextView clubText;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * loginFragmentContainer and mapViewContainer are empty holders here. Whatever the caller places
   * in them is outside this binding.
   */
  @NonNull
  public final RelativeLayout loginFragmentContainer;

  @NonNull
  public final LinearLayout mapViewContainer;

  @NonNull
  public final LinearLayout noItemLayout;

  @NonNull
  public final CardView otherCard;

  @NonNull
  public final MyTextView otherFilterText;

  /**
   * progressBar is a LottieAnimationView in this layout, while another layout binds the same id
   * name as a ProgressBar.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final RelativeLayout searchContainer;

  @NonNull
  public final TextView sessionText;

  @NonNull
  public final ImageView switchImage;

  /**
   * switchModeButton is a CardView used as a button. switchImage and switchText are separate
   * fields that the caller updates together with it.
   */
  @NonNull
  public final CardView switchModeButton;

  @NonNull
  public final MyTextView switchText;

  @NonNull
  public final LinearLayout tabBarLayout;

  @NonNull
  public final CardView todayCard;

  @NonNull
  public final MyTextView todayFilterText;

  /**
   * toolbarContainer is a ConstraintLayout nested inside the ConstraintLayout root.
   */
  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * This private constructor takes the root and all twenty-four views in lookup order. bind calls
   * it only after every lookup has returned non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView activitiesCard, @NonNull SimpleDraweeView activityImage,
      @NonNull TextView activityText, @NonNull RecyclerView bannerList,
      @NonNull MyTextView cityText, @NonNull TextView clubText,
      @NonNull RelativeLayout contentLayout, @NonNull RelativeLayout loginFragmentContainer,
      @NonNull LinearLayout mapViewContainer, @NonNull LinearLayout noItemLayout,
      @NonNull CardView otherCard, @NonNull MyTextView otherFilterText,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView itemList,
      @NonNull AppCompatImageView searchButton, @NonNull RelativeLayout searchContainer,
      @NonNull TextView sessionText, @NonNull ImageView switchImage,
      @NonNull CardView switchModeButton, @NonNull MyTextView switchText,
      @NonNull LinearLayout tabBarLayout, @NonNull CardView todayCard,
      @NonNull MyTextView todayFilterText, @NonNull ConstraintLayout toolbarContainer) {
    this.rootView = rootView;
    this.activitiesCard = activitiesCard;
    this.activityImage = activityImage;
    this.activityText = activityText;
    this.bannerList = bannerList;
    this.cityText = cityText;
    this.clubText = clubText;
    this.contentLayout = contentLayout;
    this.loginFragmentContainer = loginFragmentContainer;
    this.mapViewContainer = mapViewContainer;
    this.noItemLayout = noItemLayout;
    this.otherCard = otherCard;
    this.otherFilterText = otherFilterText;
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.searchButton = searchButton;
    this.searchContainer = searchContainer;
    this.sessionText = sessionText;
    this.switchImage = switchImage;
    this.switchModeButton = switchModeButton;
    this.switchText = switchText;
    this.tabBarLayout = tabBarLayout;
    this.todayCard = todayCard;
    this.todayFilterText = todayFilterText;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout's root, not the parent. The parent, if
    // there is one, still provides layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    // Each break leaves id set to the failed lookup, and control continues after the block, where
    // the exception is built.
    missingId: {
      id = R.id.activities_cv;
      CardView activitiesCard = ViewBindings.findChildViewById(rootView, id);
      if (activitiesCard == null) {
        break missingId;
      }

      id = R.id.activity_iv;
      SimpleDraweeView activityImage = ViewBindings.findChildViewById(rootView, id);
      if (activityImage == null) {
        break missingId;
      }

      id = R.id.activity_tv;
      TextView activityText = ViewBindings.findChildViewById(rootView, id);
      if (activityText == null) {
        break missingId;
      }

      id = R.id.bannerRecyclerView;
      RecyclerView bannerList = ViewBindings.findChildViewById(rootView, id);
      if (bannerList == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      MyTextView cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.club_tv;
      TextView clubText = ViewBindings.findChildViewById(rootView, id);
      if (clubText == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The field name drops the home_fragment_ prefix of this id.
      id = R.id.home_fragment_login_fragment_container;
      RelativeLayout loginFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentContainer == null) {
        break missingId;
      }

      id = R.id.mapViewContainer;
      LinearLayout mapViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapViewContainer == null) {
        break missingId;
      }

      // noItemLayout is found by no_item_found, which does not follow the naming of the other ids.
      id = R.id.no_item_found;
      LinearLayout noItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (noItemLayout == null) {
        break missingId;
      }

      id = R.id.otherCardView;
      CardView otherCard = ViewBindings.findChildViewById(rootView, id);
      if (otherCard == null) {
        break missingId;
      }

      id = R.id.otherFilter;
      MyTextView otherFilterText = ViewBindings.findChildViewById(rootView, id);
      if (otherFilterText == null) {
        break missingId;
      }

      // findChildViewById is generic, so if a view of another class sits under this id, this
      // assignment throws ClassCastException rather than returning null.
      id = R.id.progressBar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // itemList is bound to the id recyclerView. Be careful not to confuse it with bannerList.
      id = R.id.recyclerView;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.searchButton;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      RelativeLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.session_tv;
      TextView sessionText = ViewBindings.findChildViewById(rootView, id);
      if (sessionText == null) {
        break missingId;
      }

      id = R.id.switchImageView;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      id = R.id.switchModeButton;
      CardView switchModeButton = ViewBindings.findChildViewById(rootView, id);
      if (switchModeButton == null) {
        break missingId;
      }

      id = R.id.switchTextView;
      MyTextView switchText = ViewBindings.findChildViewById(rootView, id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.tab_bar_ll;
      LinearLayout tabBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabBarLayout == null) {
        break missingId;
      }

      id = R.id.todayCardView;
      CardView todayCard = ViewBindings.findChildViewById(rootView, id);
      if (todayCard == null) {
        break missingId;
      }

      id = R.id.todayFilter;
      MyTextView todayFilterText = ViewBindings.findChildViewById(rootView, id);
      if (todayFilterText == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means all twenty-four views were found.
      id = R.id.toolbarContainer;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws here
      // instead of building the binding.
      return new FragmentHomeBinding((ConstraintLayout) rootView, activitiesCard, activityImage,
          activityText, bannerList, cityText, clubText, contentLayout, loginFragmentContainer,
          mapViewContainer, noItemLayout, otherCard, otherFilterText, progressBar, itemList,
          searchButton, searchContainer, sessionText, switchImage, switchModeButton, switchText,
          tabBarLayout, todayCard, todayFilterText, toolbarContainer);
    }
    // For example, if searchButton and todayFilter are both missing, the sorted order reaches
    // searchButton first, so the message ends with its package-qualified id/searchButton name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
