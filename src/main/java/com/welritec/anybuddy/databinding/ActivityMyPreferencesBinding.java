/*
 * Gives typed, final fields for the fifteen required child views of the activity_my_preferences
 * layout, plus its root. inflate builds the view tree and hands the root to bind. bind finds each
 * child by id and calls the private constructor only after every lookup has succeeded, so a built
 * binding never holds a null field. If any child is absent, bind throws instead of returning a
 * partial object. The fields are set once, so a binding always refers to the one tree it was built
 * from.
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

public final class ActivityMyPreferencesBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which narrows ViewBinding's View return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout byEmailLayout;

  @NonNull
  public final LinearLayout byPushLayout;

  @NonNull
  public final LinearLayout bySmsLayout;

  /**
   * Declared as plain View, so bind accepts any view class under email_view, and callers must cast
   * to use class-specific methods. The same holds for pushView and smsView.
   */
  @NonNull
  public final View emailView;

  @NonNull
  public final LinearLayout myDetailsLayout;

  /**
   * Bound from my_preferences_back_btn; the view there must be an ImageView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout loadingIndicator;

  @NonNull
  public final View pushView;

  @NonNull
  public final TextView removeAccountText;

  /**
   * A TextView, not a Button, bound from save_my_preferences_btn.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final View smsView;

  @NonNull
  public final EditText userEmailDetailsEdit;

  @NonNull
  public final LinearLayout userEmailDetailsLayout;

  @NonNull
  public final EditText userPhoneDetailsEdit;

  @NonNull
  public final LinearLayout userPhoneDetailsLayout;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMyPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout byEmailLayout, @NonNull LinearLayout byPushLayout,
      @NonNull LinearLayout bySmsLayout, @NonNull View emailView,
      @NonNull LinearLayout myDetailsLayout, @NonNull ImageView backButton,
      @NonNull RelativeLayout loadingIndicator, @NonNull View pushView,
      @NonNull TextView removeAccountText, @NonNull TextView saveButton, @NonNull View smsView,
      @NonNull EditText userEmailDetailsEdit, @NonNull LinearLayout userEmailDetailsLayout,
      @NonNull EditText userPhoneDetailsEdit, @NonNull LinearLayout userPhoneDetailsLayout) {
    this.rootView = rootView;
    this.byEmailLayout = byEmailLayout;
    this.byPushLayout = byPushLayout;
    this.bySmsLayout = bySmsLayout;
    this.emailView = emailView;
    this.myDetailsLayout = myDetailsLayout;
    this.backButton = backButton;
    this.loadingIndicator = loadingIndicator;
    this.pushView = pushView;
    this.removeAccountText = removeAccountText;
    this.saveButton = saveButton;
    this.smsView = smsView;
    this.userEmailDetailsEdit = userEmailDetailsEdit;
    this.userEmailDetailsLayout = userEmailDetailsLayout;
    this.userPhoneDetailsEdit = userPhoneDetailsEdit;
    this.userPhoneDetailsLayout = userPhoneDetailsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_* attributes on the layout's root are not turned into
    // LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root rather than
    // parent. Passing parent still lets it build LayoutParams that fit that parent.
    View root = inflater.inflate(R.layout.activity_my_preferences, parent, false);
    // Attaching requires a non-null parent; true with null throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPreferencesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup leaves through a single break. id still holds the id just tried, so the
    // code after the block names exactly that view.
    missingId: {
      id = R.id.by_email_ll;
      // findChildViewById is generic, so its result is cast to LinearLayout here. A view of
      // another class under this id throws ClassCastException instead of being reported as
      // missing.
      LinearLayout byEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (byEmailLayout == null) {
        break missingId;
      }

      id = R.id.by_push_ll;
      LinearLayout byPushLayout = ViewBindings.findChildViewById(rootView, id);
      if (byPushLayout == null) {
        break missingId;
      }

      id = R.id.by_sms_ll;
      LinearLayout bySmsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bySmsLayout == null) {
        break missingId;
      }

      id = R.id.email_view;
      View emailView = ViewBindings.findChildViewById(rootView, id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.my_details_ll;
      LinearLayout myDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myDetailsLayout == null) {
        break missingId;
      }

      id = R.id.my_preferences_back_btn;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.my_preferences_loading_indicator_rl;
      RelativeLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.push_view;
      View pushView = ViewBindings.findChildViewById(rootView, id);
      if (pushView == null) {
        break missingId;
      }

      id = R.id.remove_account_tv;
      TextView removeAccountText = ViewBindings.findChildViewById(rootView, id);
      if (removeAccountText == null) {
        break missingId;
      }

      id = R.id.save_my_preferences_btn;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sms_view;
      View smsView = ViewBindings.findChildViewById(rootView, id);
      if (smsView == null) {
        break missingId;
      }

      id = R.id.user_email_details_et;
      EditText userEmailDetailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (userEmailDetailsEdit == null) {
        break missingId;
      }

      id = R.id.user_email_details_ll;
      LinearLayout userEmailDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userEmailDetailsLayout == null) {
        break missingId;
      }

      id = R.id.user_phone_details_et;
      EditText userPhoneDetailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneDetailsEdit == null) {
        break missingId;
      }

      id = R.id.user_phone_details_ll;
      LinearLayout userPhoneDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneDetailsLayout == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups pass, so a missing child is reported
      // before a non-ConstraintLayout root can raise ClassCastException.
      return new ActivityMyPreferencesBinding((ConstraintLayout) rootView, byEmailLayout, byPushLayout,
          bySmsLayout, emailView, myDetailsLayout, backButton, loadingIndicator, pushView,
          removeAccountText, saveButton, smsView, userEmailDetailsEdit, userEmailDetailsLayout,
          userPhoneDetailsEdit, userPhoneDetailsLayout);
    }
    // getResourceName gives package:type/entry. For example, a missing by_email_ll is reported as
    // "com.welritec.anybuddy:id/by_email_ll".
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws rather than returning null, callers never get a binding with absent
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
