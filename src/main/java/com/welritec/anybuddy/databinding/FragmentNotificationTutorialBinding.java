/*
 * Binds the fragment_notification_tutorial layout: its ConstraintLayout root plus three children,
 * two TextViews and one ImageView. inflate creates the tree and passes it to bind. bind looks the
 * children up in a fixed order and stops at the first one missing, throwing with that id's
 * resource name. Otherwise it builds the binding through the private constructor, and every field
 * stays set to those views for the binding's lifetime.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class FragmentNotificationTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activateNotificationTv;

  @NonNull
  public final ImageView buddyIv;

  @NonNull
  public final TextView notificationsActivatedTv;

  private FragmentNotificationTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activateNotificationTv, @NonNull ImageView buddyIv,
      @NonNull TextView notificationsActivatedTv) {
    this.rootView = rootView;
    this.activateNotificationTv = activateNotificationTv;
    this.buddyIv = buddyIv;
    this.notificationsActivatedTv = notificationsActivatedTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind, while the parent still supplies
    // layout params; attaching, if asked, happens by hand just below.
    View root = inflater.inflate(R.layout.fragment_notification_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Any break from this block carries id to the error code after it; only the final return
    // inside the block avoids that code.
    missingId: {
      id = R.id.activate_notification_tv;
      TextView activateNotificationTv = ViewBindings.findChildViewById(rootView, id);
      if (activateNotificationTv == null) {
        break missingId;
      }

      id = R.id.buddy_iv;
      ImageView buddyIv = ViewBindings.findChildViewById(rootView, id);
      if (buddyIv == null) {
        break missingId;
      }

      id = R.id.notifications_activated_tv;
      TextView notificationsActivatedTv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsActivatedTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentNotificationTutorialBinding((ConstraintLayout) rootView,
          activateNotificationTv, buddyIv, notificationsActivatedTv);
    }
    // If buddy_iv is absent, the message ends with id/buddy_iv and notifications_activated_tv is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
