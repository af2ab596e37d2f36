/*
 * Gives typed access to the seven views of the fragment_validate_code layout. inflate builds the
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up each required
 * child by ID and calls the private constructor only after every lookup succeeds, so an instance
 * never holds a null view. A missing child makes bind throw a NullPointerException naming the
 * first missing ID, and the root must be a ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welritec.anybuddy.R;

public final class FragmentValidateCodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the public child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView invalidCodeTv;

  @NonNull
  public final TextView userPhoneNumberTv;

  @NonNull
  public final ImageView validateCodeBackIv;

  @NonNull
  public final EditText validateCodeEditText;

  @NonNull
  public final LinearLayout validateCodeMainLl;

  @NonNull
  public final LottieAnimationView validateCodeProgressBar;

  @NonNull
  public final TextView validateCodeTv;

  private FragmentValidateCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView invalidCodeTv, @NonNull TextView userPhoneNumberTv,
      @NonNull ImageView validateCodeBackIv, @NonNull EditText validateCodeEditText,
      @NonNull LinearLayout validateCodeMainLl, @NonNull LottieAnimationView validateCodeProgressBar,
      @NonNull TextView validateCodeTv) {
    this.rootView = rootView;
    this.invalidCodeTv = invalidCodeTv;
    this.userPhoneNumberTv = userPhoneNumberTv;
    this.validateCodeBackIv = validateCodeBackIv;
    this.validateCodeEditText = validateCodeEditText;
    this.validateCodeMainLl = validateCodeMainLl;
    this.validateCodeProgressBar = validateCodeProgressBar;
    this.validateCodeTv = validateCodeTv;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while parent still supplies layout
    // parameters; the attach is done by hand below. When attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_validate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the same lookup happens whether or not the view was added.
    return bind(root);
  }

  @NonNull
  public static FragmentValidateCodeBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the ID that failed, which the
    // error message reports.
    int id;
    // Every break leaves this block, skips the return and falls through to the throw below.
    missingId: {
      id = R.id.invalid_code_tv;
      TextView invalidCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (invalidCodeTv == null) {
        break missingId;
      }

      id = R.id.user_phone_number_tv;
      TextView userPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumberTv == null) {
        break missingId;
      }

      id = R.id.validate_code_back_iv;
      ImageView validateCodeBackIv = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeBackIv == null) {
        break missingId;
      }

      id = R.id.validate_code_edit_text;
      EditText validateCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeEditText == null) {
        break missingId;
      }

      id = R.id.validate_code_main_ll;
      LinearLayout validateCodeMainLl = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeMainLl == null) {
        break missingId;
      }

      id = R.id.validate_code_progress_bar;
      LottieAnimationView validateCodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeProgressBar == null) {
        break missingId;
      }

      id = R.id.validate_code_tv;
      TextView validateCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (validateCodeTv == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast throws ClassCastException if the layout root is not
      // a ConstraintLayout.
      return new FragmentValidateCodeBinding((ConstraintLayout) rootView, invalidCodeTv,
          userPhoneNumberTv, validateCodeBackIv, validateCodeEditText, validateCodeMainLl,
          validateCodeProgressBar, validateCodeTv);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact view
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
