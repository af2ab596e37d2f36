/*
 * Holds typed references to ten views of the fragment_phone_number layout and its ConstraintLayout
 * root: an EditText, four TextViews, three LinearLayouts, an ImageView and a LottieAnimationView.
 * inflate builds the tree and optionally attaches it. bind finds each view by id in a fixed order
 * and either returns a complete binding or throws, naming the first missing id. Every field is
 * final and set once, so the binding stays tied to the views present when bind ran.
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

public final class FragmentPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout changeCountryCodeLl;

  @NonNull
  public final TextView continueWithPhoneTv;

  @NonNull
  public final TextView countryPrefixTv;

  @NonNull
  public final TextView invalidNumberTv;

  @NonNull
  public final ImageView phoneBackIv;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final LinearLayout phoneNumberLl;

  @NonNull
  public final LinearLayout phoneNumberMainLl;

  @NonNull
  public final LottieAnimationView phoneNumberProgressBar;

  @NonNull
  public final TextView userNumberTv;

  /**
   * Reached only from bind once all ten lookups succeed. Four TextView and three LinearLayout
   * parameters share types, so swapping two of them in bind's call would compile yet wire the
   * wrong views.
   */
  private FragmentPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout changeCountryCodeLl, @NonNull TextView continueWithPhoneTv,
      @NonNull TextView countryPrefixTv, @NonNull TextView invalidNumberTv,
      @NonNull ImageView phoneBackIv, @NonNull EditText phoneEditText,
      @NonNull LinearLayout phoneNumberLl, @NonNull LinearLayout phoneNumberMainLl,
      @NonNull LottieAnimationView phoneNumberProgressBar, @NonNull TextView userNumberTv) {
    this.rootView = rootView;
    this.changeCountryCodeLl = changeCountryCodeLl;
    this.continueWithPhoneTv = continueWithPhoneTv;
    this.countryPrefixTv = countryPrefixTv;
    this.invalidNumberTv = invalidNumberTv;
    this.phoneBackIv = phoneBackIv;
    this.phoneEditText = phoneEditText;
    this.phoneNumberLl = phoneNumberLl;
    this.phoneNumberMainLl = phoneNumberMainLl;
    this.phoneNumberProgressBar = phoneNumberProgressBar;
    this.userNumberTv = userNumberTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the tree is not attached here, so root is the layout's
    // own top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_phone_number, parent, false);
    // Attaching by hand matches inflating with attachToRoot true while keeping the return value
    // usable by bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A failed lookup breaks out with id still set to the failing id; success returns from inside
    // the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.change_country_code_ll;
      LinearLayout changeCountryCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (changeCountryCodeLl == null) {
        break missingId;
      }

      id = R.id.continue_with_phone_tv;
      TextView continueWithPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (continueWithPhoneTv == null) {
        break missingId;
      }

      id = R.id.country_prefix_tv;
      TextView countryPrefixTv = ViewBindings.findChildViewById(rootView, id);
      if (countryPrefixTv == null) {
        break missingId;
      }

      id = R.id.invalid_number_tv;
      TextView invalidNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (invalidNumberTv == null) {
        break missingId;
      }

      id = R.id.phone_back_iv;
      ImageView phoneBackIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneBackIv == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      // The result is cast to EditText on assignment, so a view of another type under
      // phone_edit_text throws ClassCastException rather than reaching the missing-view message.
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phone_number_ll;
      LinearLayout phoneNumberLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLl == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If both phone_number_main_ll and user_number_tv are
      // absent, the message names only phone_number_main_ll.
      id = R.id.phone_number_main_ll;
      LinearLayout phoneNumberMainLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberMainLl == null) {
        break missingId;
      }

      id = R.id.phone_number_progress_bar;
      LottieAnimationView phoneNumberProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberProgressBar == null) {
        break missingId;
      }

      id = R.id.user_number_tv;
      TextView userNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (userNumberTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after all child
      // lookups have passed.
      return new FragmentPhoneNumberBinding((ConstraintLayout) rootView, changeCountryCodeLl,
          continueWithPhoneTv, countryPrefixTv, invalidNumberTv, phoneBackIv, phoneEditText,
          phoneNumberLl, phoneNumberMainLl, phoneNumberProgressBar, userNumberTv);
    }
    // getResourceName gives the id in package:type/entry form, so a missing phone_edit_text yields
    // a name ending in id/phone_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
