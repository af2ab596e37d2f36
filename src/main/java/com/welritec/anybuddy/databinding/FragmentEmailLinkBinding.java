/*
 * Maps the fragment_email_link layout onto nine typed view fields under a ConstraintLayout root.
 * inflate creates the tree without attaching, adds it to the parent on request, and delegates to
 * bind. bind looks up each id in a fixed order and returns an instance only when all are present,
 * otherwise it throws a NullPointerException naming the first missing id. checkMailsLayout and
 * enterAddressLayout are both held at all times. The binding keeps no state about which of them is
 * visible, so the caller has to manage that.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class FragmentEmailLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueWithEmailText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout checkMailsLayout;

  /**
   * emailEditText is a plain EditText. The binding does no reading or checking of its text.
   */
  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final LinearLayout enterAddressLayout;

  @NonNull
  public final TextView openMailsText;

  @NonNull
  public final TextView userEmailText;

  /**
   * loadingLayout is found by email_loading_rl and is a RelativeLayout nested in the
   * ConstraintLayout root.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView invalidEmailText;

  /**
   * Only bind calls this constructor, and only with views it has already checked for null. The
   * order of the arguments matches the order of the lookups.
   */
  private FragmentEmailLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueWithEmailText, @NonNull ImageView backButton,
      @NonNull LinearLayout checkMailsLayout, @NonNull EditText emailEditText,
      @NonNull LinearLayout enterAddressLayout, @NonNull TextView openMailsText,
      @NonNull TextView userEmailText, @NonNull RelativeLayout loadingLayout,
      @NonNull TextView invalidEmailText) {
    this.rootView = rootView;
    this.continueWithEmailText = continueWithEmailText;
    this.backButton = backButton;
    this.checkMailsLayout = checkMailsLayout;
    this.emailEditText = emailEditText;
    this.enterAddressLayout = enterAddressLayout;
    this.openMailsText = openMailsText;
    this.userEmailText = userEmailText;
    this.loadingLayout = loadingLayout;
    this.invalidEmailText = invalidEmailText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root its layout params but returns the
    // root itself, which bind needs.
    View root = inflater.inflate(R.layout.fragment_email_link, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLinkBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    missingId: {
      id = R.id.continue_with_email_tv;
      TextView continueWithEmailText = ViewBindings.findChildViewById(rootView, id);
      if (continueWithEmailText == null) {
        break missingId;
      }

      id = R.id.email_back_iv;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The field names shorten the ids. Here checkMailsLayout comes from
      // email_link_check_your_mails_ll, so search the layout by id.
      id = R.id.email_link_check_your_mails_ll;
      LinearLayout checkMailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkMailsLayout == null) {
        break missingId;
      }

      id = R.id.email_link_edit_text;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_link_enter_address_ll;
      LinearLayout enterAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (enterAddressLayout == null) {
        break missingId;
      }

      id = R.id.email_link_open_my_mails_tv;
      TextView openMailsText = ViewBindings.findChildViewById(rootView, id);
      if (openMailsText == null) {
        break missingId;
      }

      id = R.id.email_link_user_email_tv;
      TextView userEmailText = ViewBindings.findChildViewById(rootView, id);
      if (userEmailText == null) {
        break missingId;
      }

      id = R.id.email_loading_rl;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.invalid_email_tv;
      TextView invalidEmailText = ViewBindings.findChildViewById(rootView, id);
      if (invalidEmailText == null) {
        break missingId;
      }

      // This line runs only after all nine views are found. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentEmailLinkBinding((ConstraintLayout) rootView, continueWithEmailText,
          backButton, checkMailsLayout, emailEditText, enterAddressLayout, openMailsText,
          userEmailText, loadingLayout, invalidEmailText);
    }
    // For example, if invalid_email_tv is the only id missing, every earlier check passes and the
    // message ends with its package-qualified id/invalid_email_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
