/*
 * Binds the account creation layout's seventeen required child views to typed, final fields.
 * inflate loads R.layout.fragment_account_creation and passes the root to bind. bind resolves each
 * child in alphabetical order of its id name and throws naming the first one absent, so a returned
 * binding has no null field. Several fields share a type, so the compiler cannot catch a mix-up in
 * the positional constructor call; the names on both sides must be kept matched by hand. The root
 * itself must be a ConstraintLayout.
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

public final class FragmentAccountCreationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView accountCreationEmailTextView;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final EditText accountEmailEditText;

  @NonNull
  public final LinearLayout accountEmailLayout;

  @NonNull
  public final LinearLayout checkYourMailsLayout;

  @NonNull
  public final LinearLayout completeAccountLayout;

  @NonNull
  public final TextView createYourAccountTextView;

  @NonNull
  public final TextView emailTitleTextView;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final LinearLayout firstNameLayout;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final LinearLayout lastNameLayout;

  @NonNull
  public final TextView openMyMailsTextView;

  @NonNull
  public final TextView requiredEmailTextView;

  @NonNull
  public final TextView requiredFirstNameTextView;

  @NonNull
  public final TextView requiredLastNameTextView;

  /**
   * Parameter order must match the argument order at the call in bind. There are seven TextView,
   * three EditText and five LinearLayout parameters, so a swap between two of the same type
   * compiles and silently binds the wrong view.
   */
  private FragmentAccountCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageView, @NonNull TextView accountCreationEmailTextView,
      @NonNull RelativeLayout loadingLayout, @NonNull EditText accountEmailEditText,
      @NonNull LinearLayout accountEmailLayout, @NonNull LinearLayout checkYourMailsLayout,
      @NonNull LinearLayout completeAccountLayout, @NonNull TextView createYourAccountTextView,
      @NonNull TextView emailTitleTextView, @NonNull EditText firstNameEditText,
      @NonNull LinearLayout firstNameLayout, @NonNull EditText lastNameEditText,
      @NonNull LinearLayout lastNameLayout, @NonNull TextView openMyMailsTextView,
      @NonNull TextView requiredEmailTextView, @NonNull TextView requiredFirstNameTextView,
      @NonNull TextView requiredLastNameTextView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.accountCreationEmailTextView = accountCreationEmailTextView;
    this.loadingLayout = loadingLayout;
    this.accountEmailEditText = accountEmailEditText;
    this.accountEmailLayout = accountEmailLayout;
    this.checkYourMailsLayout = checkYourMailsLayout;
    this.completeAccountLayout = completeAccountLayout;
    this.createYourAccountTextView = createYourAccountTextView;
    this.emailTitleTextView = emailTitleTextView;
    this.firstNameEditText = firstNameEditText;
    this.firstNameLayout = firstNameLayout;
    this.lastNameEditText = lastNameEditText;
    this.lastNameLayout = lastNameLayout;
    this.openMyMailsTextView = openMyMailsTextView;
    this.requiredEmailTextView = requiredEmailTextView;
    this.requiredFirstNameTextView = requiredFirstNameTextView;
    this.requiredLastNameTextView = requiredLastNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the layout's own root, not the container.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_account_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so on a break id names the view that failed. If
    // account_email_et and last_name_ll are both missing, account_email_et is reported because it
    // comes first alphabetically.
    missingId: {
      id = R.id.account_creation_back_iv;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.account_creation_email_tv;
      TextView accountCreationEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountCreationEmailTextView == null) {
        break missingId;
      }

      id = R.id.account_creation_loading_rl;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.account_email_et;
      // The generic lookup infers EditText from this declaration. A view with this id of another
      // class therefore fails with ClassCastException instead of producing the missing-id message.
      EditText accountEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailEditText == null) {
        break missingId;
      }

      id = R.id.account_email_ll;
      LinearLayout accountEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountEmailLayout == null) {
        break missingId;
      }

      id = R.id.check_your_mails_ll;
      LinearLayout checkYourMailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkYourMailsLayout == null) {
        break missingId;
      }

      id = R.id.complete_account_ll;
      LinearLayout completeAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeAccountLayout == null) {
        break missingId;
      }

      id = R.id.create_your_account_tv;
      TextView createYourAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (createYourAccountTextView == null) {
        break missingId;
      }

      id = R.id.email_title_tv;
      TextView emailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTitleTextView == null) {
        break missingId;
      }

      id = R.id.first_name_et;
      EditText firstNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.first_name_ll;
      LinearLayout firstNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstNameLayout == null) {
        break missingId;
      }

      id = R.id.last_name_et;
      EditText lastNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.last_name_ll;
      LinearLayout lastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastNameLayout == null) {
        break missingId;
      }

      id = R.id.open_my_mails_tv;
      TextView openMyMailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (openMyMailsTextView == null) {
        break missingId;
      }

      id = R.id.required_email_tv;
      TextView requiredEmailTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredEmailTextView == null) {
        break missingId;
      }

      id = R.id.required_first_name_tv;
      TextView requiredFirstNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFirstNameTextView == null) {
        break missingId;
      }

      id = R.id.required_last_name_tv;
      TextView requiredLastNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredLastNameTextView == null) {
        break missingId;
      }

      // The root and the seventeen children are passed in the same order the constructor declares
      // them.
      return new FragmentAccountCreationBinding((ConstraintLayout) rootView, backImageView,
          accountCreationEmailTextView, loadingLayout, accountEmailEditText, accountEmailLayout,
          checkYourMailsLayout, completeAccountLayout, createYourAccountTextView, emailTitleTextView,
          firstNameEditText, firstNameLayout, lastNameEditText, lastNameLayout,
          openMyMailsTextView, requiredEmailTextView, requiredFirstNameTextView,
          requiredLastNameTextView);
    }
    // getResourceName yields a name such as com.welritec.anybuddy:id/first_name_et, which the
    // message appends after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown from bind, and therefore also from inflate after the root has already been
    // added to parent when attachToParent is true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
