/*
 * Gives typed access to the views of the activity_feedback layout, so callers read fields instead
 * of repeating lookups. Both inflate methods end in bind, which finds each of the 32 required
 * children under the root and hands them to the private constructor, which only stores them. The
 * root must be a ConstraintLayout and every child must exist, or bind throws before any binding
 * object is built. Apart from the root, the class exposes four groups of five star ImageViews,
 * plus text, layout, close-image, progress and RecyclerView children.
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

/**
 * Instances never change after construction: every field is final and set once, so a binding stays
 * tied to the view tree it was bound from, and inflating again yields a new object.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; its declared type matches the cast that bind applies to
   * the view it is given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clubStar1Iv to clubStar5Iv hold the views bound from club_star1_iv through club_star5_iv; the
   * field, session and staff groups below use the same one-to-five numbering.
   */
  @NonNull
  public final ImageView clubStar1Iv;

  @NonNull
  public final ImageView clubStar2Iv;

  @NonNull
  public final ImageView clubStar3Iv;

  @NonNull
  public final ImageView clubStar4Iv;

  @NonNull
  public final ImageView clubStar5Iv;

  @NonNull
  public final TextView feedbackCenterTv;

  @NonNull
  public final ImageView feedbackCloseIv;

  @NonNull
  public final LinearLayout feedbackClubLl;

  @NonNull
  public final LinearLayout feedbackFieldLl;

  @NonNull
  public final RelativeLayout feedbackProgressBarRl;

  @NonNull
  public final TextView feedbackRatingCenterTv;

  /**
   * Only the RecyclerView widget itself is bound here; nothing in this class sets an adapter or
   * layout manager on it.
   */
  @NonNull
  public final RecyclerView feedbackRv;

  @NonNull
  public final LinearLayout feedbackServiceLl;

  @NonNull
  public final TextView feedbackSessionTv;

  @NonNull
  public final LinearLayout feedbackStaffLl;

  @NonNull
  public final TextView feedbackTitleTv;

  @NonNull
  public final ImageView fieldStar1Iv;

  @NonNull
  public final ImageView fieldStar2Iv;

  @NonNull
  public final ImageView fieldStar3Iv;

  @NonNull
  public final ImageView fieldStar4Iv;

  @NonNull
  public final ImageView fieldStar5Iv;

  @NonNull
  public final LinearLayout mainFeedbackLl;

  @NonNull
  public final ImageView sessionStar1Iv;

  @NonNull
  public final ImageView sessionStar2Iv;

  @NonNull
  public final ImageView sessionStar3Iv;

  @NonNull
  public final ImageView sessionStar4Iv;

  @NonNull
  public final ImageView sessionStar5Iv;

  @NonNull
  public final ImageView staffStar1Iv;

  @NonNull
  public final ImageView staffStar2Iv;

  @NonNull
  public final ImageView staffStar3Iv;

  @NonNull
  public final ImageView staffStar4Iv;

  @NonNull
  public final ImageView staffStar5Iv;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the argument
   * order must match the call at the end of bind, and because most arguments are ImageViews, a
   * swapped pair would still compile and silently bind the wrong stars.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clubStar1Iv, @NonNull ImageView clubStar2Iv,
      @NonNull ImageView clubStar3Iv, @NonNull ImageView clubStar4Iv,
      @NonNull ImageView clubStar5Iv, @NonNull TextView feedbackCenterTv,
      @NonNull ImageView feedbackCloseIv, @NonNull LinearLayout feedbackClubLl,
      @NonNull LinearLayout feedbackFieldLl, @NonNull RelativeLayout feedbackProgressBarRl,
      @NonNull TextView feedbackRatingCenterTv, @NonNull RecyclerView feedbackRv,
      @NonNull LinearLayout feedbackServiceLl, @NonNull TextView feedbackSessionTv,
      @NonNull LinearLayout feedbackStaffLl, @NonNull TextView feedbackTitleTv,
      @NonNull ImageView fieldStar1Iv, @NonNull ImageView fieldStar2Iv,
      @NonNull ImageView fieldStar3Iv, @NonNull ImageView fieldStar4Iv,
      @NonNull ImageView fieldStar5Iv, @NonNull LinearLayout mainFeedbackLl,
      @NonNull ImageView sessionStar1Iv, @NonNull ImageView sessionStar2Iv,
      @NonNull ImageView sessionStar3Iv, @NonNull ImageView sessionStar4Iv,
      @NonNull ImageView sessionStar5Iv, @NonNull ImageView staffStar1Iv,
      @NonNull ImageView staffStar2Iv, @NonNull ImageView staffStar3Iv,
      @NonNull ImageView staffStar4Iv, @NonNull ImageView staffStar5Iv) {
    this.rootView = rootView;
    this.clubStar1Iv = clubStar1Iv;
    this.clubStar2Iv = clubStar2Iv;
    this.clubStar3Iv = clubStar3Iv;
    this.clubStar4Iv = clubStar4Iv;
    this.clubStar5Iv = clubStar5Iv;
    this.feedbackCenterTv = feedbackCenterTv;
    this.feedbackCloseIv = feedbackCloseIv;
    this.feedbackClubLl = feedbackClubLl;
    this.feedbackFieldLl = feedbackFieldLl;
    this.feedbackProgressBarRl = feedbackProgressBarRl;
    this.feedbackRatingCenterTv = feedbackRatingCenterTv;
    this.feedbackRv = feedbackRv;
    this.feedbackServiceLl = feedbackServiceLl;
    this.feedbackSessionTv = feedbackSessionTv;
    this.feedbackStaffLl = feedbackStaffLl;
    this.feedbackTitleTv = feedbackTitleTv;
    this.fieldStar1Iv = fieldStar1Iv;
    this.fieldStar2Iv = fieldStar2Iv;
    this.fieldStar3Iv = fieldStar3Iv;
    this.fieldStar4Iv = fieldStar4Iv;
    this.fieldStar5Iv = fieldStar5Iv;
    this.mainFeedbackLl = mainFeedbackLl;
    this.sessionStar1Iv = sessionStar1Iv;
    this.sessionStar2Iv = sessionStar2Iv;
    this.sessionStar3Iv = sessionStar3Iv;
    this.sessionStar4Iv = sessionStar4Iv;
    this.sessionStar5Iv = sessionStar5Iv;
    this.staffStar1Iv = staffStar1Iv;
    this.staffStar2Iv = staffStar2Iv;
    this.staffStar3Iv = staffStar3Iv;
    this.staffStar4Iv = staffStar4Iv;
    this.staffStar5Iv = staffStar5Iv;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers can hand it to
   * setContentView or call layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a standalone tree: no parent supplies layout params and nothing is attached.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while returning the inflated root itself rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the add, so a missing child still throws with the root already attached
    // to parent.
    return bind(root);
  }

  /**
   * Accepts a tree inflated elsewhere as well as one from inflate; rootView must be a
   * ConstraintLayout holding every required id below it.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call, landing
    // on the error code after it; id then still holds the id that failed.
    missingId: {
      // Example: if club_star3_iv is absent, the first two lookups succeed, id is left at
      // R.id.club_star3_iv, the break fires, and the message names that resource in the form
      // package:id/club_star3_iv.
      id = R.id.club_star1_iv;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, so an id placed on the root would not be found.
      ImageView clubStar1Iv = ViewBindings.findChildViewById(rootView, id);
      if (clubStar1Iv == null) {
        break missingId;
      }

      id = R.id.club_star2_iv;
      ImageView clubStar2Iv = ViewBindings.findChildViewById(rootView, id);
      if (clubStar2Iv == null) {
        break missingId;
      }

      id = R.id.club_star3_iv;
      ImageView clubStar3Iv = ViewBindings.findChildViewById(rootView, id);
      if (clubStar3Iv == null) {
        break missingId;
      }

      id = R.id.club_star4_iv;
      ImageView clubStar4Iv = ViewBindings.findChildViewById(rootView, id);
      if (clubStar4Iv == null) {
        break missingId;
      }

      id = R.id.club_star5_iv;
      ImageView clubStar5Iv = ViewBindings.findChildViewById(rootView, id);
      if (clubStar5Iv == null) {
        break missingId;
      }

      // Lookups follow alphabetical order of field name, whatever the order in the layout, so when
      // several views are absent the one reported is the alphabetically first.
      id = R.id.feedback_center_tv;
      TextView feedbackCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCenterTv == null) {
        break missingId;
      }

      id = R.id.feedback_close_iv;
      ImageView feedbackCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCloseIv == null) {
        break missingId;
      }

      id = R.id.feedback_club_ll;
      LinearLayout feedbackClubLl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackClubLl == null) {
        break missingId;
      }

      id = R.id.feedback_field_ll;
      LinearLayout feedbackFieldLl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFieldLl == null) {
        break missingId;
      }

      id = R.id.feedback_progress_bar_rl;
      RelativeLayout feedbackProgressBarRl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackProgressBarRl == null) {
        break missingId;
      }

      id = R.id.feedback_rating_center_tv;
      TextView feedbackRatingCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRatingCenterTv == null) {
        break missingId;
      }

      id = R.id.feedback_rv;
      // The generic result is cast to the local's type on assignment, so a view of another class
      // under this id throws ClassCastException here instead of being reported as missing.
      RecyclerView feedbackRv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackRv == null) {
        break missingId;
      }

      id = R.id.feedback_service_ll;
      LinearLayout feedbackServiceLl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackServiceLl == null) {
        break missingId;
      }

      id = R.id.feedback_session_tv;
      TextView feedbackSessionTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSessionTv == null) {
        break missingId;
      }

      id = R.id.feedback_staff_ll;
      LinearLayout feedbackStaffLl = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStaffLl == null) {
        break missingId;
      }

      id = R.id.feedback_title_tv;
      TextView feedbackTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTitleTv == null) {
        break missingId;
      }

      id = R.id.field_star1_iv;
      ImageView fieldStar1Iv = ViewBindings.findChildViewById(rootView, id);
      if (fieldStar1Iv == null) {
        break missingId;
      }

      id = R.id.field_star2_iv;
      ImageView fieldStar2Iv = ViewBindings.findChildViewById(rootView, id);
      if (fieldStar2Iv == null) {
        break missingId;
      }

      id = R.id.field_star3_iv;
      ImageView fieldStar3Iv = ViewBindings.findChildViewById(rootView, id);
      if (fieldStar3Iv == null) {
        break missingId;
      }

      id = R.id.field_star4_iv;
      ImageView fieldStar4Iv = ViewBindings.findChildViewById(rootView, id);
      if (fieldStar4Iv == null) {
        break missingId;
      }

      id = R.id.field_star5_iv;
      ImageView fieldStar5Iv = ViewBindings.findChildViewById(rootView, id);
      if (fieldStar5Iv == null) {
        break missingId;
      }

      id = R.id.main_feedback_ll;
      LinearLayout mainFeedbackLl = ViewBindings.findChildViewById(rootView, id);
      if (mainFeedbackLl == null) {
        break missingId;
      }

      id = R.id.session_star1_iv;
      ImageView sessionStar1Iv = ViewBindings.findChildViewById(rootView, id);
      if (sessionStar1Iv == null) {
        break missingId;
      }

      id = R.id.session_star2_iv;
      ImageView sessionStar2Iv = ViewBindings.findChildViewById(rootView, id);
      if (sessionStar2Iv == null) {
        break missingId;
      }

      id = R.id.session_star3_iv;
      ImageView sessionStar3Iv = ViewBindings.findChildViewById(rootView, id);
      if (sessionStar3Iv == null) {
        break missingId;
      }

      id = R.id.session_star4_iv;
      ImageView sessionStar4Iv = ViewBindings.findChildViewById(rootView, id);
      if (sessionStar4Iv == null) {
        break missingId;
      }

      id = R.id.session_star5_iv;
      ImageView sessionStar5Iv = ViewBindings.findChildViewById(rootView, id);
      if (sessionStar5Iv == null) {
        break missingId;
      }

      id = R.id.staff_star1_iv;
      ImageView staffStar1Iv = ViewBindings.findChildViewById(rootView, id);
      if (staffStar1Iv == null) {
        break missingId;
      }

      id = R.id.staff_star2_iv;
      ImageView staffStar2Iv = ViewBindings.findChildViewById(rootView, id);
      if (staffStar2Iv == null) {
        break missingId;
      }

      id = R.id.staff_star3_iv;
      ImageView staffStar3Iv = ViewBindings.findChildViewById(rootView, id);
      if (staffStar3Iv == null) {
        break missingId;
      }

      id = R.id.staff_star4_iv;
      ImageView staffStar4Iv = ViewBindings.findChildViewById(rootView, id);
      if (staffStar4Iv == null) {
        break missingId;
      }

      id = R.id.staff_star5_iv;
      ImageView staffStar5Iv = ViewBindings.findChildViewById(rootView, id);
      if (staffStar5Iv == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded; the cast is checked only here, so a root of
      // any other class throws ClassCastException.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, clubStar1Iv, clubStar2Iv,
          clubStar3Iv, clubStar4Iv, clubStar5Iv, feedbackCenterTv, feedbackCloseIv,
          feedbackClubLl, feedbackFieldLl, feedbackProgressBarRl, feedbackRatingCenterTv,
          feedbackRv, feedbackServiceLl, feedbackSessionTv, feedbackStaffLl, feedbackTitleTv,
          fieldStar1Iv, fieldStar2Iv, fieldStar3Iv, fieldStar4Iv, fieldStar5Iv, mainFeedbackLl,
          sessionStar1Iv, sessionStar2Iv, sessionStar3Iv, sessionStar4Iv, sessionStar5Iv,
          staffStar1Iv, staffStar2Iv, staffStar3Iv, staffStar4Iv, staffStar5Iv);
    }
    // Runs only after a break; it turns the numeric id into its resource name so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException carrying the resource name, not as a
    // resource lookup error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
