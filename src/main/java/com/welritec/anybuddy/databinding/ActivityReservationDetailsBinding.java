/*
 * Builds the reservation details screen's view holder: it inflates
 * R.layout.activity_reservation_details or takes a view that was already inflated, and exposes 76
 * required child views plus the root as typed final fields. The one-argument inflate forwards to
 * the three-argument inflate, which inflates without attaching, optionally adds the root to the
 * parent, and then hands it to bind. bind looks up every child id below the root in a fixed order
 * and stops at the first id that is absent, throwing NullPointerException with that id's resource
 * name. Otherwise bind passes all views to the private constructor, which only stores them. The
 * root must be a ConstraintLayout because bind casts it, and getRoot returns that stored root.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

/**
 * Holds one final reference to each required view of the layout; instances come only from bind
 * because the constructor is private, so each field is set once and, given bind's checks, none is
 * null. The class registers no listeners and keeps no other state, so callers read the public
 * fields directly to fill in and wire the screen.
 */
public final class ActivityReservationDetailsBinding implements ViewBinding {
  /**
   * The view that bind received, stored as a ConstraintLayout because bind casts it; unlike the
   * child fields it is private and is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the first id bind checks; if the layout lacks it, no further lookups run and the
   * exception names access_code_cv.
   */
  @NonNull
  public final CardView accessCodeCv;

  @NonNull
  public final TextView accessCodeMessageTv;

  /**
   * Only slots 2 and 4 have an add-player LinearLayout among these fields; slots 1 and 3 have
   * none, so code that picks a field by slot number cannot assume all four exist.
   */
  @NonNull
  public final LinearLayout addPlayer2Ll;

  @NonNull
  public final LinearLayout addPlayer4Ll;

  @NonNull
  public final TextView authorizeTv;

  /**
   * borderIv1 to borderIv4, changeCv1 to changeCv4 and player1Iv/player1Tv to player4Iv/player4Tv
   * form numbered sets, each member bound by its own id such as border_iv_1; nothing here ties one
   * number across the sets, so keeping them aligned is left to the caller.
   */
  @NonNull
  public final PorterShapeImageView borderIv1;

  @NonNull
  public final PorterShapeImageView borderIv2;

  @NonNull
  public final PorterShapeImageView borderIv3;

  @NonNull
  public final PorterShapeImageView borderIv4;

  @NonNull
  public final TextView cancellationConditionTv;

  @NonNull
  public final CardView changeCv1;

  @NonNull
  public final CardView changeCv2;

  @NonNull
  public final CardView changeCv3;

  @NonNull
  public final CardView changeCv4;

  @NonNull
  public final TextView doublesMatchTypeTv;

  @NonNull
  public final LinearLayout giveMatchResultLl;

  @NonNull
  public final TextView invitePlayerTv;

  @NonNull
  public final TextView joinTv;

  @NonNull
  public final LinearLayout mapViewItineraryLl;

  @NonNull
  public final LinearLayout matchAndPlayerMainLl;

  /**
   * The only ProgressBar bound here; reservationDetailsProgressBarRl and nextActionLoaderCv, whose
   * names also suggest loading, are bound as RelativeLayout and CardView, so ProgressBar methods
   * are available only on this field.
   */
  @NonNull
  public final ProgressBar matchAndPlayerProgressBar;

  @NonNull
  public final CardView matchAndPlayersCv;

  @NonNull
  public final TextView matchDoneTv;

  @NonNull
  public final LinearLayout matchTypeLl;

  /**
   * nextActionCv, nextActionLoaderCv and nextActionMainCv are three distinct CardViews with
   * separate ids; this class does not relate them, so each one is an independent reference.
   */
  @NonNull
  public final CardView nextActionCv;

  @NonNull
  public final CardView nextActionLoaderCv;

  @NonNull
  public final CardView nextActionMainCv;

  @NonNull
  public final TextView notRightNowTv;

  @NonNull
  public final CardView notificationsCv;

  /**
   * One of two RecyclerViews, the other being promoRv; bind only finds them and sets no adapter or
   * layout manager on either.
   */
  @NonNull
  public final RecyclerView participantsRv;

  /**
   * Typed as PorterShapeImageView, not ImageView; bind's assignment casts to this type, so if the
   * layout declares a different view class under player_1_iv, binding fails with
   * ClassCastException instead of returning.
   */
  @NonNull
  public final PorterShapeImageView player1Iv;

  @NonNull
  public final TextView player1Tv;

  @NonNull
  public final PorterShapeImageView player2Iv;

  @NonNull
  public final TextView player2Tv;

  @NonNull
  public final PorterShapeImageView player3Iv;

  @NonNull
  public final TextView player3Tv;

  @NonNull
  public final PorterShapeImageView player4Iv;

  @NonNull
  public final TextView player4Tv;

  @NonNull
  public final CardView priceDetailsCv;

  @NonNull
  public final FrameLayout profileFl;

  @NonNull
  public final TextView promoCodeTitleTv;

  @NonNull
  public final RecyclerView promoRv;

  /**
   * A nested ConstraintLayout found by id, distinct from rootView; shareTheScoreCl is another
   * nested one of the same type.
   */
  @NonNull
  public final ConstraintLayout removePlayerPopupCl;

  @NonNull
  public final TextView resDetailsTotalPriceTv;

  @NonNull
  public final TextView reservationAccessCodeTv;

  @NonNull
  public final ImageView reservationActivityIv;

  @NonNull
  public final CardView reservationAdditionalInformationCv;

  @NonNull
  public final TextView reservationAdditionalInformationTv;

  @NonNull
  public final TextView reservationAddressTv;

  @NonNull
  public final TextView reservationCancelTv;

  @NonNull
  public final CardView reservationCancellationConditionCv;

  @NonNull
  public final ImageView reservationCenterIv;

  @NonNull
  public final TextView reservationCharacteristicsTv;

  /**
   * The only Button field; reservationDetailsBackBtn and reservationDetailsShareBtn are bound as
   * CardView, so any listener attached through those two fields is attached to the card itself.
   */
  @NonNull
  public final Button reservationContactTeamBtn;

  @NonNull
  public final TextView reservationDateTv;

  @NonNull
  public final CardView reservationDetailsBackBtn;

  @NonNull
  public final TextView reservationDetailsCancelTv;

  @NonNull
  public final TextView reservationDetailsConfirmTv;

  @NonNull
  public final RelativeLayout reservationDetailsProgressBarRl;

  @NonNull
  public final CardView reservationDetailsShareBtn;

  @NonNull
  public final LinearLayout reservationMoreInformationLl;

  @NonNull
  public final TextView reservationServiceNameTv;

  @NonNull
  public final TextView reservationStateTv;

  /**
   * A Lottie animation view; bind does not load, start or stop an animation on it, so playback
   * depends on the layout's attributes or on caller code.
   */
  @NonNull
  public final LottieAnimationView resultAnimation;

  @NonNull
  public final LinearLayout scoreLl;

  @NonNull
  public final TextView scoreTv;

  /**
   * Bound by its own id, separate from the root; bind does not check how views are nested, only
   * that each id resolves somewhere below the root.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout serviceFeeSummaryInfoLl;

  @NonNull
  public final LinearLayout serviceFeeSummaryLl;

  @NonNull
  public final TextView serviceFeeSummaryPriceTv;

  @NonNull
  public final ConstraintLayout shareTheScoreCl;

  @NonNull
  public final TextView singlesMatchTypeTv;

  @NonNull
  public final ImageView teamATrophyIv;

  @NonNull
  public final ImageView teamBTrophyIv;

  @NonNull
  public final RelativeLayout whiteRl;

  @NonNull
  public final TextView wonOrLostTv;

  /**
   * Reached only from bind, after every lookup has succeeded. Many parameters share a type, for
   * example dozens are TextView, so swapping two arguments here or in bind's call still compiles
   * but wires the wrong view to a field; the parameter order must match the call exactly.
   */
  private ActivityReservationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView accessCodeCv, @NonNull TextView accessCodeMessageTv,
      @NonNull LinearLayout addPlayer2Ll, @NonNull LinearLayout addPlayer4Ll,
      @NonNull TextView authorizeTv, @NonNull PorterShapeImageView borderIv1,
      @NonNull PorterShapeImageView borderIv2, @NonNull PorterShapeImageView borderIv3,
      @NonNull PorterShapeImageView borderIv4, @NonNull TextView cancellationConditionTv,
      @NonNull CardView changeCv1, @NonNull CardView changeCv2, @NonNull CardView changeCv3,
      @NonNull CardView changeCv4, @NonNull TextView doublesMatchTypeTv,
      @NonNull LinearLayout giveMatchResultLl, @NonNull TextView invitePlayerTv,
      @NonNull TextView joinTv, @NonNull LinearLayout mapViewItineraryLl,
      @NonNull LinearLayout matchAndPlayerMainLl, @NonNull ProgressBar matchAndPlayerProgressBar,
      @NonNull CardView matchAndPlayersCv, @NonNull TextView matchDoneTv,
      @NonNull LinearLayout matchTypeLl, @NonNull CardView nextActionCv,
      @NonNull CardView nextActionLoaderCv, @NonNull CardView nextActionMainCv,
      @NonNull TextView notRightNowTv, @NonNull CardView notificationsCv,
      @NonNull RecyclerView participantsRv, @NonNull PorterShapeImageView player1Iv,
      @NonNull TextView player1Tv, @NonNull PorterShapeImageView player2Iv,
      @NonNull TextView player2Tv, @NonNull PorterShapeImageView player3Iv,
      @NonNull TextView player3Tv, @NonNull PorterShapeImageView player4Iv,
      @NonNull TextView player4Tv, @NonNull CardView priceDetailsCv, @NonNull FrameLayout profileFl,
      @NonNull TextView promoCodeTitleTv, @NonNull RecyclerView promoRv,
      @NonNull ConstraintLayout removePlayerPopupCl, @NonNull TextView resDetailsTotalPriceTv,
      @NonNull TextView reservationAccessCodeTv, @NonNull ImageView reservationActivityIv,
      @NonNull CardView reservationAdditionalInformationCv,
      @NonNull TextView reservationAdditionalInformationTv,
      @NonNull TextView reservationAddressTv, @NonNull TextView reservationCancelTv,
      @NonNull CardView reservationCancellationConditionCv, @NonNull ImageView reservationCenterIv,
      @NonNull TextView reservationCharacteristicsTv, @NonNull Button reservationContactTeamBtn,
      @NonNull TextView reservationDateTv, @NonNull CardView reservationDetailsBackBtn,
      @NonNull TextView reservationDetailsCancelTv, @NonNull TextView reservationDetailsConfirmTv,
      @NonNull RelativeLayout reservationDetailsProgressBarRl,
      @NonNull CardView reservationDetailsShareBtn,
      @NonNull LinearLayout reservationMoreInformationLl,
      @NonNull TextView reservationServiceNameTv, @NonNull TextView reservationStateTv,
      @NonNull LottieAnimationView resultAnimation, @NonNull LinearLayout scoreLl,
      @NonNull TextView scoreTv, @NonNull ScrollView scrollView,
      @NonNull LinearLayout serviceFeeSummaryInfoLl, @NonNull LinearLayout serviceFeeSummaryLl,
      @NonNull TextView serviceFeeSummaryPriceTv, @NonNull ConstraintLayout shareTheScoreCl,
      @NonNull TextView singlesMatchTypeTv, @NonNull ImageView teamATrophyIv,
      @NonNull ImageView teamBTrophyIv, @NonNull RelativeLayout whiteRl,
      @NonNull TextView wonOrLostTv) {
    // These are plain assignments with no null checks; the non-null guarantee comes entirely from
    // bind's early breaks, so any new caller of this constructor has to keep that rule itself.
    this.rootView = rootView;
    this.accessCodeCv = accessCodeCv;
    this.accessCodeMessageTv = accessCodeMessageTv;
    this.addPlayer2Ll = addPlayer2Ll;
    this.addPlayer4Ll = addPlayer4Ll;
    this.authorizeTv = authorizeTv;
    this.borderIv1 = borderIv1;
    this.borderIv2 = borderIv2;
    this.borderIv3 = borderIv3;
    this.borderIv4 = borderIv4;
    this.cancellationConditionTv = cancellationConditionTv;
    this.changeCv1 = changeCv1;
    this.changeCv2 = changeCv2;
    this.changeCv3 = changeCv3;
    this.changeCv4 = changeCv4;
    this.doublesMatchTypeTv = doublesMatchTypeTv;
    this.giveMatchResultLl = giveMatchResultLl;
    this.invitePlayerTv = invitePlayerTv;
    this.joinTv = joinTv;
    this.mapViewItineraryLl = mapViewItineraryLl;
    this.matchAndPlayerMainLl = matchAndPlayerMainLl;
    this.matchAndPlayerProgressBar = matchAndPlayerProgressBar;
    this.matchAndPlayersCv = matchAndPlayersCv;
    this.matchDoneTv = matchDoneTv;
    this.matchTypeLl = matchTypeLl;
    this.nextActionCv = nextActionCv;
    this.nextActionLoaderCv = nextActionLoaderCv;
    this.nextActionMainCv = nextActionMainCv;
    this.notRightNowTv = notRightNowTv;
    this.notificationsCv = notificationsCv;
    this.participantsRv = participantsRv;
    this.player1Iv = player1Iv;
    this.player1Tv = player1Tv;
    this.player2Iv = player2Iv;
    this.player2Tv = player2Tv;
    this.player3Iv = player3Iv;
    this.player3Tv = player3Tv;
    this.player4Iv = player4Iv;
    this.player4Tv = player4Tv;
    this.priceDetailsCv = priceDetailsCv;
    this.profileFl = profileFl;
    this.promoCodeTitleTv = promoCodeTitleTv;
    this.promoRv = promoRv;
    this.removePlayerPopupCl = removePlayerPopupCl;
    this.resDetailsTotalPriceTv = resDetailsTotalPriceTv;
    this.reservationAccessCodeTv = reservationAccessCodeTv;
    this.reservationActivityIv = reservationActivityIv;
    this.reservationAdditionalInformationCv = reservationAdditionalInformationCv;
    this.reservationAdditionalInformationTv = reservationAdditionalInformationTv;
    this.reservationAddressTv = reservationAddressTv;
    this.reservationCancelTv = reservationCancelTv;
    this.reservationCancellationConditionCv = reservationCancellationConditionCv;
    this.reservationCenterIv = reservationCenterIv;
    this.reservationCharacteristicsTv = reservationCharacteristicsTv;
    this.reservationContactTeamBtn = reservationContactTeamBtn;
    this.reservationDateTv = reservationDateTv;
    this.reservationDetailsBackBtn = reservationDetailsBackBtn;
    this.reservationDetailsCancelTv = reservationDetailsCancelTv;
    this.reservationDetailsConfirmTv = reservationDetailsConfirmTv;
    this.reservationDetailsProgressBarRl = reservationDetailsProgressBarRl;
    this.reservationDetailsShareBtn = reservationDetailsShareBtn;
    this.reservationMoreInformationLl = reservationMoreInformationLl;
    this.reservationServiceNameTv = reservationServiceNameTv;
    this.reservationStateTv = reservationStateTv;
    this.resultAnimation = resultAnimation;
    this.scoreLl = scoreLl;
    this.scoreTv = scoreTv;
    this.scrollView = scrollView;
    this.serviceFeeSummaryInfoLl = serviceFeeSummaryInfoLl;
    this.serviceFeeSummaryLl = serviceFeeSummaryLl;
    this.serviceFeeSummaryPriceTv = serviceFeeSummaryPriceTv;
    this.shareTheScoreCl = shareTheScoreCl;
    this.singlesMatchTypeTv = singlesMatchTypeTv;
    this.teamATrophyIv = teamATrophyIv;
    this.teamBTrophyIv = teamBTrophyIv;
    this.whiteRl = whiteRl;
    this.wonOrLostTv = wonOrLostTv;
  }

  /**
   * Satisfies ViewBinding by returning the stored root; the ConstraintLayout return type narrows
   * View, so callers that need ConstraintLayout methods need no cast. Each call returns the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false, so the root is not added anywhere and no parent
   * is available to derive layout parameters from the root's XML attributes.
   */
  @NonNull
  public static ActivityReservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView with no null check on parent.
   */
  @NonNull
  public static ActivityReservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so the returned View is the layout's own root; with
    // true, LayoutInflater would return the parent instead, and bind would search the wrong tree
    // and cast the parent. The parent is still passed so the inflater can use it to build layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.activity_reservation_details, parent, false);
    // Attaching is done by hand after inflation, which keeps the returned view equal to the layout
    // root whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws here after the root has already been added to the
    // parent when attachToParent was true, so the parent keeps that view even though no binding is
    // returned.
    return bind(root);
  }

  /**
   * Checks all 76 child ids in the order of the fields and returns a binding only when every one
   * resolves. Failure comes either from a missing id, which raises NullPointerException, or from a
   * view of the wrong class or a non-ConstraintLayout root, which raises ClassCastException.
   */
  @NonNull
  public static ActivityReservationDetailsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break leaves this labeled block and skips the return, falling through to the throw
    // below; because id is reassigned just before each lookup, it still holds the id that failed
    // when control arrives there.
    missingId: {
      // For the first check, if access_code_cv is absent, id keeps this value, the loop of lookups
      // ends at once and the error message names access_code_cv.
      id = R.id.access_code_cv;
      // findChildViewById searches the views below rootView and returns null when nothing has the
      // id; its result is generic, so the cast to CardView happens at this assignment, and a
      // different view class under the id raises ClassCastException here.
      CardView accessCodeCv = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeCv == null) {
        break missingId;
      }

      id = R.id.access_code_message_tv;
      TextView accessCodeMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeMessageTv == null) {
        break missingId;
      }

      id = R.id.add_player_2_ll;
      LinearLayout addPlayer2Ll = ViewBindings.findChildViewById(rootView, id);
      if (addPlayer2Ll == null) {
        break missingId;
      }

      id = R.id.add_player_4_ll;
      LinearLayout addPlayer4Ll = ViewBindings.findChildViewById(rootView, id);
      if (addPlayer4Ll == null) {
        break missingId;
      }

      id = R.id.authorize_tv;
      TextView authorizeTv = ViewBindings.findChildViewById(rootView, id);
      if (authorizeTv == null) {
        break missingId;
      }

      id = R.id.border_iv_1;
      PorterShapeImageView borderIv1 = ViewBindings.findChildViewById(rootView, id);
      if (borderIv1 == null) {
        break missingId;
      }

      id = R.id.border_iv_2;
      PorterShapeImageView borderIv2 = ViewBindings.findChildViewById(rootView, id);
      if (borderIv2 == null) {
        break missingId;
      }

      id = R.id.border_iv_3;
      PorterShapeImageView borderIv3 = ViewBindings.findChildViewById(rootView, id);
      if (borderIv3 == null) {
        break missingId;
      }

      id = R.id.border_iv_4;
      PorterShapeImageView borderIv4 = ViewBindings.findChildViewById(rootView, id);
      if (borderIv4 == null) {
        break missingId;
      }

      id = R.id.cancellation_condition_tv;
      TextView cancellationConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConditionTv == null) {
        break missingId;
      }

      id = R.id.change_cv_1;
      CardView changeCv1 = ViewBindings.findChildViewById(rootView, id);
      if (changeCv1 == null) {
        break missingId;
      }

      id = R.id.change_cv_2;
      CardView changeCv2 = ViewBindings.findChildViewById(rootView, id);
      if (changeCv2 == null) {
        break missingId;
      }

      id = R.id.change_cv_3;
      CardView changeCv3 = ViewBindings.findChildViewById(rootView, id);
      if (changeCv3 == null) {
        break missingId;
      }

      id = R.id.change_cv_4;
      CardView changeCv4 = ViewBindings.findChildViewById(rootView, id);
      if (changeCv4 == null) {
        break missingId;
      }

      id = R.id.doubles_match_type_tv;
      TextView doublesMatchTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (doublesMatchTypeTv == null) {
        break missingId;
      }

      id = R.id.give_match_result_ll;
      LinearLayout giveMatchResultLl = ViewBindings.findChildViewById(rootView, id);
      if (giveMatchResultLl == null) {
        break missingId;
      }

      id = R.id.invite_player_tv;
      TextView invitePlayerTv = ViewBindings.findChildViewById(rootView, id);
      if (invitePlayerTv == null) {
        break missingId;
      }

      // Worked case: join_tv is the 18th check, so a missing join_tv is reported only after the 17
      // earlier ids, from access_code_cv through invite_player_tv, have been found, and none of
      // the later ids are looked up.
      id = R.id.join_tv;
      TextView joinTv = ViewBindings.findChildViewById(rootView, id);
      if (joinTv == null) {
        break missingId;
      }

      id = R.id.map_view_itinerary_ll;
      LinearLayout mapViewItineraryLl = ViewBindings.findChildViewById(rootView, id);
      if (mapViewItineraryLl == null) {
        break missingId;
      }

      id = R.id.match_and_player_main_ll;
      LinearLayout matchAndPlayerMainLl = ViewBindings.findChildViewById(rootView, id);
      if (matchAndPlayerMainLl == null) {
        break missingId;
      }

      id = R.id.match_and_player_progress_bar;
      ProgressBar matchAndPlayerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (matchAndPlayerProgressBar == null) {
        break missingId;
      }

      id = R.id.match_and_players_cv;
      CardView matchAndPlayersCv = ViewBindings.findChildViewById(rootView, id);
      if (matchAndPlayersCv == null) {
        break missingId;
      }

      id = R.id.match_done_tv;
      TextView matchDoneTv = ViewBindings.findChildViewById(rootView, id);
      if (matchDoneTv == null) {
        break missingId;
      }

      id = R.id.match_type_ll;
      LinearLayout matchTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (matchTypeLl == null) {
        break missingId;
      }

      id = R.id.next_action_cv;
      CardView nextActionCv = ViewBindings.findChildViewById(rootView, id);
      if (nextActionCv == null) {
        break missingId;
      }

      id = R.id.next_action_loader_cv;
      CardView nextActionLoaderCv = ViewBindings.findChildViewById(rootView, id);
      if (nextActionLoaderCv == null) {
        break missingId;
      }

      id = R.id.next_action_main_cv;
      CardView nextActionMainCv = ViewBindings.findChildViewById(rootView, id);
      if (nextActionMainCv == null) {
        break missingId;
      }

      id = R.id.not_right_now_tv;
      TextView notRightNowTv = ViewBindings.findChildViewById(rootView, id);
      if (notRightNowTv == null) {
        break missingId;
      }

      id = R.id.notifications_cv;
      CardView notificationsCv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCv == null) {
        break missingId;
      }

      id = R.id.participants_rv;
      RecyclerView participantsRv = ViewBindings.findChildViewById(rootView, id);
      if (participantsRv == null) {
        break missingId;
      }

      // Player image and text lookups alternate by slot, so a missing player_2_tv is reported only
      // after player_1_iv, player_1_tv and player_2_iv have been found.
      id = R.id.player_1_iv;
      PorterShapeImageView player1Iv = ViewBindings.findChildViewById(rootView, id);
      if (player1Iv == null) {
        break missingId;
      }

      id = R.id.player_1_tv;
      TextView player1Tv = ViewBindings.findChildViewById(rootView, id);
      if (player1Tv == null) {
        break missingId;
      }

      id = R.id.player_2_iv;
      PorterShapeImageView player2Iv = ViewBindings.findChildViewById(rootView, id);
      if (player2Iv == null) {
        break missingId;
      }

      id = R.id.player_2_tv;
      TextView player2Tv = ViewBindings.findChildViewById(rootView, id);
      if (player2Tv == null) {
        break missingId;
      }

      id = R.id.player_3_iv;
      PorterShapeImageView player3Iv = ViewBindings.findChildViewById(rootView, id);
      if (player3Iv == null) {
        break missingId;
      }

      id = R.id.player_3_tv;
      TextView player3Tv = ViewBindings.findChildViewById(rootView, id);
      if (player3Tv == null) {
        break missingId;
      }

      id = R.id.player_4_iv;
      PorterShapeImageView player4Iv = ViewBindings.findChildViewById(rootView, id);
      if (player4Iv == null) {
        break missingId;
      }

      id = R.id.player_4_tv;
      TextView player4Tv = ViewBindings.findChildViewById(rootView, id);
      if (player4Tv == null) {
        break missingId;
      }

      id = R.id.price_details_cv;
      CardView priceDetailsCv = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsCv == null) {
        break missingId;
      }

      id = R.id.profile_fl;
      FrameLayout profileFl = ViewBindings.findChildViewById(rootView, id);
      if (profileFl == null) {
        break missingId;
      }

      id = R.id.promo_code_title_tv;
      TextView promoCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (promoCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.promo_rv;
      RecyclerView promoRv = ViewBindings.findChildViewById(rootView, id);
      if (promoRv == null) {
        break missingId;
      }

      id = R.id.remove_player_popup_cl;
      ConstraintLayout removePlayerPopupCl = ViewBindings.findChildViewById(rootView, id);
      if (removePlayerPopupCl == null) {
        break missingId;
      }

      id = R.id.res_details_total_price_tv;
      TextView resDetailsTotalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (resDetailsTotalPriceTv == null) {
        break missingId;
      }

      id = R.id.reservation_access_code_tv;
      TextView reservationAccessCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationAccessCodeTv == null) {
        break missingId;
      }

      id = R.id.reservation_activity_iv;
      ImageView reservationActivityIv = ViewBindings.findChildViewById(rootView, id);
      if (reservationActivityIv == null) {
        break missingId;
      }

      id = R.id.reservation_additional_information_cv;
      CardView reservationAdditionalInformationCv = ViewBindings.findChildViewById(rootView, id);
      if (reservationAdditionalInformationCv == null) {
        break missingId;
      }

      id = R.id.reservation_additional_information_tv;
      TextView reservationAdditionalInformationTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationAdditionalInformationTv == null) {
        break missingId;
      }

      id = R.id.reservation_address_tv;
      TextView reservationAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationAddressTv == null) {
        break missingId;
      }

      id = R.id.reservation_cancel_tv;
      TextView reservationCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationCancelTv == null) {
        break missingId;
      }

      id = R.id.reservation_cancellation_condition_cv;
      CardView reservationCancellationConditionCv = ViewBindings.findChildViewById(rootView, id);
      if (reservationCancellationConditionCv == null) {
        break missingId;
      }

      id = R.id.reservation_center_iv;
      ImageView reservationCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (reservationCenterIv == null) {
        break missingId;
      }

      id = R.id.reservation_characteristics_tv;
      TextView reservationCharacteristicsTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationCharacteristicsTv == null) {
        break missingId;
      }

      id = R.id.reservation_contact_team_btn;
      Button reservationContactTeamBtn = ViewBindings.findChildViewById(rootView, id);
      if (reservationContactTeamBtn == null) {
        break missingId;
      }

      id = R.id.reservation_date_tv;
      TextView reservationDateTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationDateTv == null) {
        break missingId;
      }

      id = R.id.reservation_details_back_btn;
      CardView reservationDetailsBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (reservationDetailsBackBtn == null) {
        break missingId;
      }

      id = R.id.reservation_details_cancel_tv;
      TextView reservationDetailsCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationDetailsCancelTv == null) {
        break missingId;
      }

      id = R.id.reservation_details_confirm_tv;
      TextView reservationDetailsConfirmTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationDetailsConfirmTv == null) {
        break missingId;
      }

      id = R.id.reservation_details_progress_bar_rl;
      RelativeLayout reservationDetailsProgressBarRl = ViewBindings.findChildViewById(rootView, id);
      if (reservationDetailsProgressBarRl == null) {
        break missingId;
      }

      id = R.id.reservation_details_share_btn;
      CardView reservationDetailsShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (reservationDetailsShareBtn == null) {
        break missingId;
      }

      id = R.id.reservation_more_information_ll;
      LinearLayout reservationMoreInformationLl = ViewBindings.findChildViewById(rootView, id);
      if (reservationMoreInformationLl == null) {
        break missingId;
      }

      id = R.id.reservation_service_name_tv;
      TextView reservationServiceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationServiceNameTv == null) {
        break missingId;
      }

      id = R.id.reservation_state_tv;
      TextView reservationStateTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationStateTv == null) {
        break missingId;
      }

      id = R.id.result_animation;
      LottieAnimationView resultAnimation = ViewBindings.findChildViewById(rootView, id);
      if (resultAnimation == null) {
        break missingId;
      }

      id = R.id.score_ll;
      LinearLayout scoreLl = ViewBindings.findChildViewById(rootView, id);
      if (scoreLl == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.service_fee_summary_info_ll;
      LinearLayout serviceFeeSummaryInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeSummaryInfoLl == null) {
        break missingId;
      }

      id = R.id.service_fee_summary_ll;
      LinearLayout serviceFeeSummaryLl = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeSummaryLl == null) {
        break missingId;
      }

      id = R.id.service_fee_summary_price_tv;
      TextView serviceFeeSummaryPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeSummaryPriceTv == null) {
        break missingId;
      }

      id = R.id.share_the_score_cl;
      ConstraintLayout shareTheScoreCl = ViewBindings.findChildViewById(rootView, id);
      if (shareTheScoreCl == null) {
        break missingId;
      }

      id = R.id.singles_match_type_tv;
      TextView singlesMatchTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (singlesMatchTypeTv == null) {
        break missingId;
      }

      id = R.id.team_a_trophy_iv;
      ImageView teamATrophyIv = ViewBindings.findChildViewById(rootView, id);
      if (teamATrophyIv == null) {
        break missingId;
      }

      id = R.id.team_b_trophy_iv;
      ImageView teamBTrophyIv = ViewBindings.findChildViewById(rootView, id);
      if (teamBTrophyIv == null) {
        break missingId;
      }

      id = R.id.white_rl;
      RelativeLayout whiteRl = ViewBindings.findChildViewById(rootView, id);
      if (whiteRl == null) {
        break missingId;
      }

      // This is the 76th and final lookup; reaching the return below means every required id
      // resolved to a view of the expected class.
      id = R.id.won_or_lost_tv;
      TextView wonOrLostTv = ViewBindings.findChildViewById(rootView, id);
      if (wonOrLostTv == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException even though every child was found.
      return new ActivityReservationDetailsBinding((ConstraintLayout) rootView, accessCodeCv,
          accessCodeMessageTv, addPlayer2Ll, addPlayer4Ll, authorizeTv, borderIv1, borderIv2,
          borderIv3, borderIv4, cancellationConditionTv, changeCv1, changeCv2, changeCv3,
          changeCv4, doublesMatchTypeTv, giveMatchResultLl, invitePlayerTv, joinTv,
          mapViewItineraryLl, matchAndPlayerMainLl, matchAndPlayerProgressBar, matchAndPlayersCv,
          matchDoneTv, matchTypeLl, nextActionCv, nextActionLoaderCv, nextActionMainCv, notRightNowTv,
          notificationsCv, participantsRv, player1Iv, player1Tv, player2Iv, player2Tv, player3Iv,
          player3Tv, player4Iv, player4Tv, priceDetailsCv, profileFl, promoCodeTitleTv, promoRv,
          removePlayerPopupCl, resDetailsTotalPriceTv, reservationAccessCodeTv,
          reservationActivityIv, reservationAdditionalInformationCv,
          reservationAdditionalInformationTv, reservationAddressTv, reservationCancelTv,
          reservationCancellationConditionCv, reservationCenterIv, reservationCharacteristicsTv,
          reservationContactTeamBtn, reservationDateTv, reservationDetailsBackBtn,
          reservationDetailsCancelTv, reservationDetailsConfirmTv, reservationDetailsProgressBarRl,
          reservationDetailsShareBtn, reservationMoreInformationLl, reservationServiceNameTv,
          reservationStateTv, resultAnimation, scoreLl, scoreTv, scrollView, serviceFeeSummaryInfoLl,
          serviceFeeSummaryLl, serviceFeeSummaryPriceTv, shareTheScoreCl, singlesMatchTypeTv,
          teamATrophyIv, teamBTrophyIv, whiteRl, wonOrLostTv);
    }
    // Converts the failing numeric id into its full resource name in package:type/entry form, so a
    // missing join_tv yields a name ending in id/join_tv; Resources throws NotFoundException if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see for a missing view, with the message carrying
    // the resource name taken from id, the last id bind tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
