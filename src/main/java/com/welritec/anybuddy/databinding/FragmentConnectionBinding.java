/*
 * Binds the sixteen child views of the fragment_connection layout to typed fields under a
 * ConstraintLayout root. inflate creates the tree without attaching it, adds it to the parent if
 * asked, and then calls bind. bind can also be used directly on an existing root. bind resolves
 * every id in a fixed order and either returns an instance whose fields are all non-null or throws
 * a NullPointerException naming the first id that is absent. The fields hold direct references to
 * views inside getRoot's tree for as long as the binding is kept.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class FragmentConnectionBinding implements ViewBinding {
  /**
   * This is the view given to bind, narrowed to ConstraintLayout. getRoot returns this exact
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conditionsPrivacyPolicyText;

  /**
   * backButton is an ImageView, not a Button, and is found by the id connection_back_iv. Any click
   * handling is set up by the caller on the image.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * loadingLayout comes from connection_loading_rl. The binding keeps no visibility state for it,
   * so showing or hiding it is up to the caller.
   */
  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout decathlonSignInLayout;

  @NonNull
  public final TextView decathlonSignInText;

  /**
   * emailSignInText is paired in the layout with mailSignInLayout, which is found by
   * mail_signin_ll. The text field and its container do not share a name prefix.
   */
  @NonNull
  public final TextView emailSignInText;

  @NonNull
  public final LinearLayout facebookSignInLayout;

  @NonNull
  public final TextView facebookSignInText;

  @NonNull
  public final LinearLayout googleSignInLayout;

  @NonNull
  public final TextView googleSignInText;

  @NonNull
  public final LinearLayout mailSignInLayout;

  @NonNull
  public final TextView notMemberText;

  @NonNull
  public final LinearLayout phoneSignInLayout;

  @NonNull
  public final TextView phoneSignInText;

  @NonNull
  public final TextView signUpText;

  /**
   * Takes the root and all sixteen views in the same order that bind finds them. Only bind calls
   * this constructor, after every null check has passed.
   */
  private FragmentConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conditionsPrivacyPolicyText, @NonNull ImageView backButton,
      @NonNull RelativeLayout loadingLayout, @NonNull TextView titleText,
      @NonNull LinearLayout decathlonSignInLayout, @NonNull TextView decathlonSignInText,
      @NonNull TextView emailSignInText, @NonNull LinearLayout facebookSignInLayout,
      @NonNull TextView facebookSignInText, @NonNull LinearLayout googleSignInLayout,
      @NonNull TextView googleSignInText, @NonNull LinearLayout mailSignInLayout,
      @NonNull TextView notMemberText, @NonNull LinearLayout phoneSignInLayout,
      @NonNull TextView phoneSignInText, @NonNull TextView signUpText) {
    this.rootView = rootView;
    this.conditionsPrivacyPolicyText = conditionsPrivacyPolicyText;
    this.backButton = backButton;
    this.loadingLayout = loadingLayout;
    this.titleText = titleText;
    this.decathlonSignInLayout = decathlonSignInLayout;
    this.decathlonSignInText = decathlonSignInText;
    this.emailSignInText = emailSignInText;
    this.facebookSignInLayout = facebookSignInLayout;
    this.facebookSignInText = facebookSignInText;
    this.googleSignInLayout = googleSignInLayout;
    this.googleSignInText = googleSignInText;
    this.mailSignInLayout = mailSignInLayout;
    this.notMemberText = notMemberText;
    this.phoneSignInLayout = phoneSignInLayout;
    this.phoneSignInText = phoneSignInText;
    this.signUpText = signUpText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so the returned view is the layout's own root and not the parent. The
    // parent, when it is not null, still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_connection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    // The labeled block holds every lookup. A break skips the return, which leaves id set to the
    // lookup that failed.
    missingId: {
      // The checks run sorted by id name, and that order decides which id the error names when
      // several are missing.
      id = R.id.conditions_and_privacy_policy_tv;
      TextView conditionsPrivacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsPrivacyPolicyText == null) {
        break missingId;
      }

      id = R.id.connection_back_iv;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.connection_loading_rl;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.connection_title_tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.decathlon_signin_ll;
      LinearLayout decathlonSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (decathlonSignInLayout == null) {
        break missingId;
      }

      id = R.id.decathlon_signin_tv;
      TextView decathlonSignInText = ViewBindings.findChildViewById(rootView, id);
      if (decathlonSignInText == null) {
        break missingId;
      }

      id = R.id.email_signin_tv;
      TextView emailSignInText = ViewBindings.findChildViewById(rootView, id);
      if (emailSignInText == null) {
        break missingId;
      }

      id = R.id.facebook_signin_ll;
      LinearLayout facebookSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookSignInLayout == null) {
        break missingId;
      }

      id = R.id.facebook_signin_tv;
      TextView facebookSignInText = ViewBindings.findChildViewById(rootView, id);
      if (facebookSignInText == null) {
        break missingId;
      }

      id = R.id.google_signin_ll;
      LinearLayout googleSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInLayout == null) {
        break missingId;
      }

      id = R.id.google_signin_tv;
      TextView googleSignInText = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInText == null) {
        break missingId;
      }

      id = R.id.mail_signin_ll;
      LinearLayout mailSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailSignInLayout == null) {
        break missingId;
      }

      id = R.id.not_member_tv;
      TextView notMemberText = ViewBindings.findChildViewById(rootView, id);
      if (notMemberText == null) {
        break missingId;
      }

      id = R.id.phone_signin_ll;
      LinearLayout phoneSignInLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneSignInLayout == null) {
        break missingId;
      }

      id = R.id.phone_signin_tv;
      TextView phoneSignInText = ViewBindings.findChildViewById(rootView, id);
      if (phoneSignInText == null) {
        break missingId;
      }

      id = R.id.sign_up_tv;
      TextView signUpText = ViewBindings.findChildViewById(rootView, id);
      if (signUpText == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups found a view. The cast requires the root to
      // be a ConstraintLayout, and any other root type throws ClassCastException.
      return new FragmentConnectionBinding((ConstraintLayout) rootView, conditionsPrivacyPolicyText,
          backButton, loadingLayout, titleText, decathlonSignInLayout, decathlonSignInText,
          emailSignInText, facebookSignInLayout, facebookSignInText, googleSignInLayout,
          googleSignInText, mailSignInLayout, notMemberText, phoneSignInLayout, phoneSignInText,
          signUpText);
    }
    // For example, if not_member_tv and sign_up_tv are both missing, not_member_tv comes first, so
    // the message ends with id/not_member_tv prefixed by the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
