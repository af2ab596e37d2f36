/*
 * Gives typed access to the twelve views of the score_bottom_sheet layout, whose root is a
 * ConstraintLayout. inflate creates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind resolves each child by ID in field order and builds the instance only when
 * every one exists. The layout has parallel win and lose views, each side with a card, a linear
 * layout, a message text and a Lottie animation, plus a trophy card, score input, close icon and
 * save text.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welritec.anybuddy.R;

public final class ScoreBottomSheetBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView loseCv;

  @NonNull
  public final LinearLayout loseLl;

  @NonNull
  public final TextView loserMessageTv;

  /**
   * LottieAnimationView from the Lottie library; this binding only holds the reference and never
   * starts or stops the animation.
   */
  @NonNull
  public final LottieAnimationView lostAnimation;

  @NonNull
  public final TextView saveAndCloseTv;

  @NonNull
  public final ImageView scoreCloseIv;

  /**
   * Input field for the score; the binding neither reads nor checks its text.
   */
  @NonNull
  public final EditText scoreEditText;

  @NonNull
  public final CardView trophyCv;

  @NonNull
  public final LottieAnimationView winAnimation;

  @NonNull
  public final CardView winCv;

  @NonNull
  public final LinearLayout winLl;

  @NonNull
  public final TextView winnerMessageTv;

  private ScoreBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull CardView loseCv,
      @NonNull LinearLayout loseLl, @NonNull TextView loserMessageTv,
      @NonNull LottieAnimationView lostAnimation, @NonNull TextView saveAndCloseTv,
      @NonNull ImageView scoreCloseIv, @NonNull EditText scoreEditText, @NonNull CardView trophyCv,
      @NonNull LottieAnimationView winAnimation, @NonNull CardView winCv,
      @NonNull LinearLayout winLl, @NonNull TextView winnerMessageTv) {
    this.rootView = rootView;
    this.loseCv = loseCv;
    this.loseLl = loseLl;
    this.loserMessageTv = loserMessageTv;
    this.lostAnimation = lostAnimation;
    this.saveAndCloseTv = saveAndCloseTv;
    this.scoreCloseIv = scoreCloseIv;
    this.scoreEditText = scoreEditText;
    this.trophyCv = trophyCv;
    this.winAnimation = winAnimation;
    this.winCv = winCv;
    this.winLl = winLl;
    this.winnerMessageTv = winnerMessageTv;
  }

  /**
   * Returns the root typed as ConstraintLayout rather than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested, so the parent only
    // supplies layout parameters; addView below does the attach and throws if parent is null.
    View root = inflater.inflate(R.layout.score_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, after any attach.
    return bind(root);
  }

  @NonNull
  public static ScoreBottomSheetBinding bind(@NonNull View rootView) {
    // Records the ID being looked up; after a break it names the view that was not found.
    int id;
    // Any break jumps out of this labeled block straight to the throw that follows it.
    missingId: {
      id = R.id.lose_cv;
      CardView loseCv = ViewBindings.findChildViewById(rootView, id);
      if (loseCv == null) {
        break missingId;
      }

      id = R.id.lose_ll;
      LinearLayout loseLl = ViewBindings.findChildViewById(rootView, id);
      if (loseLl == null) {
        break missingId;
      }

      id = R.id.loser_message_tv;
      TextView loserMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (loserMessageTv == null) {
        break missingId;
      }

      id = R.id.lost_animation;
      LottieAnimationView lostAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lostAnimation == null) {
        break missingId;
      }

      id = R.id.save_and_close_tv;
      TextView saveAndCloseTv = ViewBindings.findChildViewById(rootView, id);
      if (saveAndCloseTv == null) {
        break missingId;
      }

      id = R.id.score_close_iv;
      ImageView scoreCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (scoreCloseIv == null) {
        break missingId;
      }

      id = R.id.score_edit_text;
      EditText scoreEditText = ViewBindings.findChildViewById(rootView, id);
      if (scoreEditText == null) {
        break missingId;
      }

      id = R.id.trophy_cv;
      CardView trophyCv = ViewBindings.findChildViewById(rootView, id);
      if (trophyCv == null) {
        break missingId;
      }

      id = R.id.win_animation;
      LottieAnimationView winAnimation = ViewBindings.findChildViewById(rootView, id);
      if (winAnimation == null) {
        break missingId;
      }

      id = R.id.win_cv;
      CardView winCv = ViewBindings.findChildViewById(rootView, id);
      if (winCv == null) {
        break missingId;
      }

      id = R.id.win_ll;
      LinearLayout winLl = ViewBindings.findChildViewById(rootView, id);
      if (winLl == null) {
        break missingId;
      }

      id = R.id.winner_message_tv;
      TextView winnerMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (winnerMessageTv == null) {
        break missingId;
      }

      // All twelve views were found; the cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new ScoreBottomSheetBinding((ConstraintLayout) rootView, loseCv, loseLl, loserMessageTv,
          lostAnimation, saveAndCloseTv, scoreCloseIv, scoreEditText, trophyCv, winAnimation, winCv,
          winLl, winnerMessageTv);
    }
    // Turns the failed numeric ID into its package:type/entry resource name; for example, a
    // missing score_edit_text is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
