/*
 * Gives callers typed, final references to the named views of the fragment_profile layout, so each
 * view is found once instead of by repeated id searches. Callers get an instance through inflate,
 * which builds the view tree and hands its root to bind, or by calling bind directly on a root
 * inflated elsewhere. bind searches the root's subtree for each id in a fixed order and calls the
 * private constructor only when all lookups succeed; otherwise it throws, naming the first id that
 * was absent. The references never change after construction, so one instance can be kept for as
 * long as its view tree is in use.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Top of the inflated tree, handed out by getRoot. bind gets it by casting its argument, so the
   * layout's outermost element must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout centersLl;

  @NonNull
  public final TextView centersNbTv;

  @NonNull
  public final RecyclerView centersRv;

  @NonNull
  public final ImageView centersScrollIndicatorIv;

  @NonNull
  public final CardView favouriteSurfacesCv;

  @NonNull
  public final RecyclerView favouriteSurfacesRv;

  @NonNull
  public final FrameLayout loginFl;

  /**
   * CircularProgressBar, PorterShapeImageView and LottieAnimationView come from outside libraries,
   * so the layout must declare these same classes. findChildViewById returns the found view cast
   * to the type of the variable it is assigned to, and a type mismatch surfaces as
   * ClassCastException inside bind.
   */
  @NonNull
  public final CircularProgressBar looseCircularPb;

  @NonNull
  public final PorterShapeImageView looseMateIv;

  @NonNull
  public final TextView looseMateLevelTv;

  @NonNull
  public final TextView looseMateNameTv;

  @NonNull
  public final TextView looseMateNbMatchesTv;

  @NonNull
  public final TextView looseNbTv;

  @NonNull
  public final TextView looseTv;

  @NonNull
  public final ScrollView mainSv;

  @NonNull
  public final TextView matchPlayedNbTv;

  @NonNull
  public final TextView matchPlayedTv;

  @NonNull
  public final TextView matesNbTv;

  @NonNull
  public final RecyclerView matesRv;

  @NonNull
  public final TextView modifyProfileTv;

  @NonNull
  public final PorterShapeImageView mostBeatenMateIv;

  @NonNull
  public final TextView mostBeatenMateLevelTv;

  @NonNull
  public final TextView mostBeatenMateNameTv;

  @NonNull
  public final TextView mostBeatenMateNbMatchesTv;

  @NonNull
  public final TextView mostPlayedSportTv;

  @NonNull
  public final ImageView myProfileMenuIv;

  @NonNull
  public final TextView myProfileTv;

  @NonNull
  public final TextView noCentersTv;

  @NonNull
  public final TextView noLevelTv;

  @NonNull
  public final LinearLayout noPartnersLl;

  @NonNull
  public final LinearLayout partnersLl;

  @NonNull
  public final ImageView partnersScrollIndicatorIv;

  @NonNull
  public final LottieAnimationView profileProgressBar;

  @NonNull
  public final CardView sportLevelCv;

  @NonNull
  public final TextView sportLevelTitleTv;

  @NonNull
  public final TextView sportLevelTv;

  @NonNull
  public final RecyclerView sportsPlayedRv;

  @NonNull
  public final TextView statisticsTitleTv;

  @NonNull
  public final TextView statsMatchNbTv;

  @NonNull
  public final TextView userDescriptionTv;

  @NonNull
  public final CardView userInfoCv;

  @NonNull
  public final PorterShapeImageView userIv;

  @NonNull
  public final TextView userMemberSinceTv;

  @NonNull
  public final TextView usernameTv;

  @NonNull
  public final CircularProgressBar winCircularPb;

  @NonNull
  public final TextView winNbTv;

  @NonNull
  public final CircularProgressBar winRateCircularPb;

  @NonNull
  public final TextView winRateTv;

  @NonNull
  public final TextView winTv;

  /**
   * Private, so bind is the only way to build an instance. Parameters are positional and many
   * share a type, such as the TextViews. Swapping two of them in the call at the end of bind would
   * still compile but would wire each field to the other's view, so that argument list must keep
   * this exact order.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout centersLl,
      @NonNull TextView centersNbTv, @NonNull RecyclerView centersRv,
      @NonNull ImageView centersScrollIndicatorIv, @NonNull CardView favouriteSurfacesCv,
      @NonNull RecyclerView favouriteSurfacesRv, @NonNull FrameLayout loginFl,
      @NonNull CircularProgressBar looseCircularPb, @NonNull PorterShapeImageView looseMateIv,
      @NonNull TextView looseMateLevelTv, @NonNull TextView looseMateNameTv,
      @NonNull TextView looseMateNbMatchesTv, @NonNull TextView looseNbTv, @NonNull TextView looseTv,
      @NonNull ScrollView mainSv, @NonNull TextView matchPlayedNbTv,
      @NonNull TextView matchPlayedTv, @NonNull TextView matesNbTv, @NonNull RecyclerView matesRv,
      @NonNull TextView modifyProfileTv, @NonNull PorterShapeImageView mostBeatenMateIv,
      @NonNull TextView mostBeatenMateLevelTv, @NonNull TextView mostBeatenMateNameTv,
      @NonNull TextView mostBeatenMateNbMatchesTv, @NonNull TextView mostPlayedSportTv,
      @NonNull ImageView myProfileMenuIv, @NonNull TextView myProfileTv,
      @NonNull TextView noCentersTv, @NonNull TextView noLevelTv,
      @NonNull LinearLayout noPartnersLl, @NonNull LinearLayout partnersLl,
      @NonNull ImageView partnersScrollIndicatorIv, @NonNull LottieAnimationView profileProgressBar,
      @NonNull CardView sportLevelCv, @NonNull TextView sportLevelTitleTv,
      @NonNull TextView sportLevelTv, @NonNull RecyclerView sportsPlayedRv,
      @NonNull TextView statisticsTitleTv, @NonNull TextView statsMatchNbTv,
      @NonNull TextView userDescriptionTv, @NonNull CardView userInfoCv,
      @NonNull PorterShapeImageView userIv, @NonNull TextView userMemberSinceTv,
      @NonNull TextView usernameTv, @NonNull CircularProgressBar winCircularPb,
      @NonNull TextView winNbTv, @NonNull CircularProgressBar winRateCircularPb,
      @NonNull TextView winRateTv, @NonNull TextView winTv) {
    // Plain assignments with no null checks; the non-null guarantee comes entirely from bind
    // checking each value before it calls here.
    this.rootView = rootView;
    this.centersLl = centersLl;
    this.centersNbTv = centersNbTv;
    this.centersRv = centersRv;
    this.centersScrollIndicatorIv = centersScrollIndicatorIv;
    this.favouriteSurfacesCv = favouriteSurfacesCv;
    this.favouriteSurfacesRv = favouriteSurfacesRv;
    this.loginFl = loginFl;
    this.looseCircularPb = looseCircularPb;
    this.looseMateIv = looseMateIv;
    this.looseMateLevelTv = looseMateLevelTv;
    this.looseMateNameTv = looseMateNameTv;
    this.looseMateNbMatchesTv = looseMateNbMatchesTv;
    this.looseNbTv = looseNbTv;
    this.looseTv = looseTv;
    this.mainSv = mainSv;
    this.matchPlayedNbTv = matchPlayedNbTv;
    this.matchPlayedTv = matchPlayedTv;
    this.matesNbTv = matesNbTv;
    this.matesRv = matesRv;
    this.modifyProfileTv = modifyProfileTv;
    this.mostBeatenMateIv = mostBeatenMateIv;
    this.mostBeatenMateLevelTv = mostBeatenMateLevelTv;
    this.mostBeatenMateNameTv = mostBeatenMateNameTv;
    this.mostBeatenMateNbMatchesTv = mostBeatenMateNbMatchesTv;
    this.mostPlayedSportTv = mostPlayedSportTv;
    this.myProfileMenuIv = myProfileMenuIv;
    this.myProfileTv = myProfileTv;
    this.noCentersTv = noCentersTv;
    this.noLevelTv = noLevelTv;
    this.noPartnersLl = noPartnersLl;
    this.partnersLl = partnersLl;
    this.partnersScrollIndicatorIv = partnersScrollIndicatorIv;
    this.profileProgressBar = profileProgressBar;
    this.sportLevelCv = sportLevelCv;
    this.sportLevelTitleTv = sportLevelTitleTv;
    this.sportLevelTv = sportLevelTv;
    this.sportsPlayedRv = sportsPlayedRv;
    this.statisticsTitleTv = statisticsTitleTv;
    this.statsMatchNbTv = statsMatchNbTv;
    this.userDescriptionTv = userDescriptionTv;
    this.userInfoCv = userInfoCv;
    this.userIv = userIv;
    this.userMemberSinceTv = userMemberSinceTv;
    this.usernameTv = usernameTv;
    this.winCircularPb = winCircularPb;
    this.winNbTv = winNbTv;
    this.winRateCircularPb = winRateCircularPb;
    this.winRateTv = winRateTv;
    this.winTv = winTv;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout and always returns the same
   * root that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_profile and binds it in one step. parent may be null only when
   * attachToParent is false, because the attach branch calls parent.addView without a null check.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than parent, which is
    // what bind needs. parent is still passed so that LayoutInflater can build layout params for
    // the root from it.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // Adding the view by hand gives the same tree as inflating with attach set to true, while root
    // still refers to the layout itself.
    if (attachToParent) {
      // addView appends root as parent's last child and keeps the layout params set during
      // inflation.
      parent.addView(root);
    }
    // Any id the layout lacks makes bind throw, so a layout change that drops a view fails here,
    // at inflation time, rather than at a later field access.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can still read the id whose lookup
    // failed.
    int id;
    // A failed lookup breaks out of this block, skipping the return inside it and landing on the
    // throw; the block cannot otherwise fall through, because the return is its last statement.
    // For example, if centers_ll is found but centers_nb_tv is not, id still holds
    // R.id.centers_nb_tv at the break, and the message names that view.
    missingId: {
      id = R.id.centers_ll;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is the only signal of a missing view here.
      LinearLayout centersLl = ViewBindings.findChildViewById(rootView, id);
      if (centersLl == null) {
        break missingId;
      }

      // Lookups run in the order the fields are declared, which follows the ids alphabetically.
      // Only the first missing view is reported, so a layout lacking several views shows them one
      // per run.
      id = R.id.centers_nb_tv;
      TextView centersNbTv = ViewBindings.findChildViewById(rootView, id);
      if (centersNbTv == null) {
        break missingId;
      }

      id = R.id.centers_rv;
      RecyclerView centersRv = ViewBindings.findChildViewById(rootView, id);
      if (centersRv == null) {
        break missingId;
      }

      id = R.id.centers_scroll_indicator_iv;
      ImageView centersScrollIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (centersScrollIndicatorIv == null) {
        break missingId;
      }

      id = R.id.favourite_surfaces_cv;
      CardView favouriteSurfacesCv = ViewBindings.findChildViewById(rootView, id);
      if (favouriteSurfacesCv == null) {
        break missingId;
      }

      id = R.id.favourite_surfaces_rv;
      RecyclerView favouriteSurfacesRv = ViewBindings.findChildViewById(rootView, id);
      if (favouriteSurfacesRv == null) {
        break missingId;
      }

      id = R.id.login_fl;
      FrameLayout loginFl = ViewBindings.findChildViewById(rootView, id);
      if (loginFl == null) {
        break missingId;
      }

      id = R.id.loose_circular_pb;
      CircularProgressBar looseCircularPb = ViewBindings.findChildViewById(rootView, id);
      if (looseCircularPb == null) {
        break missingId;
      }

      id = R.id.loose_mate_iv;
      PorterShapeImageView looseMateIv = ViewBindings.findChildViewById(rootView, id);
      if (looseMateIv == null) {
        break missingId;
      }

      id = R.id.loose_mate_level_tv;
      TextView looseMateLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (looseMateLevelTv == null) {
        break missingId;
      }

      id = R.id.loose_mate_name_tv;
      TextView looseMateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (looseMateNameTv == null) {
        break missingId;
      }

      id = R.id.loose_mate_nb_matches_tv;
      TextView looseMateNbMatchesTv = ViewBindings.findChildViewById(rootView, id);
      if (looseMateNbMatchesTv == null) {
        break missingId;
      }

      id = R.id.loose_nb_tv;
      TextView looseNbTv = ViewBindings.findChildViewById(rootView, id);
      if (looseNbTv == null) {
        break missingId;
      }

      id = R.id.loose_tv;
      TextView looseTv = ViewBindings.findChildViewById(rootView, id);
      if (looseTv == null) {
        break missingId;
      }

      // The search covers every descendant of each child of rootView, so views nested inside this
      // ScrollView or inside the CardViews are still found; rootView itself is never matched.
      id = R.id.main_sv;
      ScrollView mainSv = ViewBindings.findChildViewById(rootView, id);
      if (mainSv == null) {
        break missingId;
      }

      id = R.id.match_played_nb_tv;
      TextView matchPlayedNbTv = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayedNbTv == null) {
        break missingId;
      }

      id = R.id.match_played_tv;
      TextView matchPlayedTv = ViewBindings.findChildViewById(rootView, id);
      if (matchPlayedTv == null) {
        break missingId;
      }

      id = R.id.mates_nb_tv;
      TextView matesNbTv = ViewBindings.findChildViewById(rootView, id);
      if (matesNbTv == null) {
        break missingId;
      }

      id = R.id.mates_rv;
      RecyclerView matesRv = ViewBindings.findChildViewById(rootView, id);
      if (matesRv == null) {
        break missingId;
      }

      id = R.id.modify_profile_tv;
      TextView modifyProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (modifyProfileTv == null) {
        break missingId;
      }

      id = R.id.most_beaten_mate_iv;
      PorterShapeImageView mostBeatenMateIv = ViewBindings.findChildViewById(rootView, id);
      if (mostBeatenMateIv == null) {
        break missingId;
      }

      id = R.id.most_beaten_mate_level_tv;
      TextView mostBeatenMateLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (mostBeatenMateLevelTv == null) {
        break missingId;
      }

      id = R.id.most_beaten_mate_name_tv;
      TextView mostBeatenMateNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mostBeatenMateNameTv == null) {
        break missingId;
      }

      id = R.id.most_beaten_mate_nb_matches_tv;
      TextView mostBeatenMateNbMatchesTv = ViewBindings.findChildViewById(rootView, id);
      if (mostBeatenMateNbMatchesTv == null) {
        break missingId;
      }

      id = R.id.most_played_sport_tv;
      TextView mostPlayedSportTv = ViewBindings.findChildViewById(rootView, id);
      if (mostPlayedSportTv == null) {
        break missingId;
      }

      id = R.id.my_profile_menu_iv;
      ImageView myProfileMenuIv = ViewBindings.findChildViewById(rootView, id);
      if (myProfileMenuIv == null) {
        break missingId;
      }

      id = R.id.my_profile_tv;
      TextView myProfileTv = ViewBindings.findChildViewById(rootView, id);
      if (myProfileTv == null) {
        break missingId;
      }

      id = R.id.no_centers_tv;
      TextView noCentersTv = ViewBindings.findChildViewById(rootView, id);
      if (noCentersTv == null) {
        break missingId;
      }

      id = R.id.no_level_tv;
      TextView noLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (noLevelTv == null) {
        break missingId;
      }

      id = R.id.no_partners_ll;
      LinearLayout noPartnersLl = ViewBindings.findChildViewById(rootView, id);
      if (noPartnersLl == null) {
        break missingId;
      }

      id = R.id.partners_ll;
      LinearLayout partnersLl = ViewBindings.findChildViewById(rootView, id);
      if (partnersLl == null) {
        break missingId;
      }

      id = R.id.partners_scroll_indicator_iv;
      ImageView partnersScrollIndicatorIv = ViewBindings.findChildViewById(rootView, id);
      if (partnersScrollIndicatorIv == null) {
        break missingId;
      }

      id = R.id.profile_progress_bar;
      LottieAnimationView profileProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressBar == null) {
        break missingId;
      }

      id = R.id.sport_level_cv;
      CardView sportLevelCv = ViewBindings.findChildViewById(rootView, id);
      if (sportLevelCv == null) {
        break missingId;
      }

      id = R.id.sport_level_title_tv;
      TextView sportLevelTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sportLevelTitleTv == null) {
        break missingId;
      }

      id = R.id.sport_level_tv;
      TextView sportLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (sportLevelTv == null) {
        break missingId;
      }

      id = R.id.sports_played_rv;
      RecyclerView sportsPlayedRv = ViewBindings.findChildViewById(rootView, id);
      if (sportsPlayedRv == null) {
        break missingId;
      }

      id = R.id.statistics_title_tv;
      TextView statisticsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (statisticsTitleTv == null) {
        break missingId;
      }

      id = R.id.stats_match_nb_tv;
      TextView statsMatchNbTv = ViewBindings.findChildViewById(rootView, id);
      if (statsMatchNbTv == null) {
        break missingId;
      }

      id = R.id.user_description_tv;
      TextView userDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (userDescriptionTv == null) {
        break missingId;
      }

      id = R.id.user_info_cv;
      CardView userInfoCv = ViewBindings.findChildViewById(rootView, id);
      if (userInfoCv == null) {
        break missingId;
      }

      id = R.id.user_iv;
      PorterShapeImageView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.user_member_since_tv;
      TextView userMemberSinceTv = ViewBindings.findChildViewById(rootView, id);
      if (userMemberSinceTv == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      id = R.id.win_circular_pb;
      CircularProgressBar winCircularPb = ViewBindings.findChildViewById(rootView, id);
      if (winCircularPb == null) {
        break missingId;
      }

      id = R.id.win_nb_tv;
      TextView winNbTv = ViewBindings.findChildViewById(rootView, id);
      if (winNbTv == null) {
        break missingId;
      }

      id = R.id.win_rate_circular_pb;
      CircularProgressBar winRateCircularPb = ViewBindings.findChildViewById(rootView, id);
      if (winRateCircularPb == null) {
        break missingId;
      }

      id = R.id.win_rate_tv;
      TextView winRateTv = ViewBindings.findChildViewById(rootView, id);
      if (winRateTv == null) {
        break missingId;
      }

      // Last lookup: once it passes, every local above is non-null and the constructor can run.
      id = R.id.win_tv;
      TextView winTv = ViewBindings.findChildViewById(rootView, id);
      if (winTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, and the arguments follow the
      // constructor's declared order exactly.
      return new FragmentProfileBinding((ConstraintLayout) rootView, centersLl, centersNbTv,
          centersRv, centersScrollIndicatorIv, favouriteSurfacesCv, favouriteSurfacesRv, loginFl,
          looseCircularPb, looseMateIv, looseMateLevelTv, looseMateNameTv, looseMateNbMatchesTv,
          looseNbTv, looseTv, mainSv, matchPlayedNbTv, matchPlayedTv, matesNbTv, matesRv,
          modifyProfileTv, mostBeatenMateIv, mostBeatenMateLevelTv, mostBeatenMateNameTv,
          mostBeatenMateNbMatchesTv, mostPlayedSportTv, myProfileMenuIv, myProfileTv, noCentersTv,
          noLevelTv, noPartnersLl, partnersLl, partnersScrollIndicatorIv, profileProgressBar,
          sportLevelCv, sportLevelTitleTv, sportLevelTv, sportsPlayedRv, statisticsTitleTv,
          statsMatchNbTv, userDescriptionTv, userInfoCv, userIv, userMemberSinceTv, usernameTv,
          winCircularPb, winNbTv, winRateCircularPb, winRateTv, winTv);
    }
    // Turns the numeric id into its full resource name, e.g.
    // com.welritec.anybuddy:id/centers_ll, so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that catches only other exception types will not
    // intercept a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
