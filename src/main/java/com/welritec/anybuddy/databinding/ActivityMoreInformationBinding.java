/*
 * Connects the activity_more_information layout to a ConstraintLayout root and four required
 * children: two text views, a back image and a RelativeLayout. Both inflate overloads end in bind,
 * which builds the object only when every id is found, so all fields are non-null once
 * constructed.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class ActivityMoreInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutSessionText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView htmlInformationText;

  @NonNull
  public final RelativeLayout topLayout;

  private ActivityMoreInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aboutSessionText, @NonNull ImageView backImage,
      @NonNull TextView htmlInformationText, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.aboutSessionText = aboutSessionText;
    this.backImage = backImage;
    this.htmlInformationText = htmlInformationText;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot into a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so inflate returns the layout's root for bind; parent, when given, supplies
    // layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_more_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreInformationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.about_session_tv;
      TextView aboutSessionText = ViewBindings.findChildViewById(rootView, id);
      if (aboutSessionText == null) {
        break missingId;
      }

      // backImage reads back_iv here, a different id from the back image fields of the other
      // bindings, so ids cannot be copied between these classes.
      id = R.id.back_iv;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.html_information_tv;
      TextView htmlInformationText = ViewBindings.findChildViewById(rootView, id);
      if (htmlInformationText == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The root cast fails unless the layout's top element is a ConstraintLayout.
      return new ActivityMoreInformationBinding((ConstraintLayout) rootView, aboutSessionText,
          backImage, htmlInformationText, topLayout);
    }
    // A missing top_rl, the last lookup, is reported only once the first three ids all resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
