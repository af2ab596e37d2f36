/*
 * Gives typed access to the five views of the activity_ce layout, whose root is a RelativeLayout,
 * so a screen can use them without findViewById calls. Both inflate overloads funnel into bind,
 * which looks the views up in a fixed order and throws NullPointerException naming the first id it
 * cannot find.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyButton;
import com.welritec.anybuddy.ui.custom.MyEditTextView;
import com.welritec.anybuddy.ui.custom.MyTextView;

public final class ActivityCeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton ceApplyButton;

  @NonNull
  public final MyEditTextView ceEmailMytext;

  @NonNull
  public final MyEditTextView ceEmployeeNumberMytext;

  @NonNull
  public final ImageButton closeCe;

  @NonNull
  public final MyTextView titleTextView;

  /**
   * Called only from bind after all five lookups succeed, so every field is non-null.
   */
  private ActivityCeBinding(@NonNull RelativeLayout rootView, @NonNull MyButton ceApplyButton,
      @NonNull MyEditTextView ceEmailMytext, @NonNull MyEditTextView ceEmployeeNumberMytext,
      @NonNull ImageButton closeCe, @NonNull MyTextView titleTextView) {
    this.rootView = rootView;
    this.ceApplyButton = ceApplyButton;
    this.ceEmailMytext = ceEmailMytext;
    this.ceEmployeeNumberMytext = ceEmployeeNumberMytext;
    this.closeCe = closeCe;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot into a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is what bind receives; attachment happens
    // below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_ce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // findChildViewById matches only the id; if the view with this id is not a MyButton, the
      // assignment fails with ClassCastException rather than taking the missing-view path.
      id = R.id.ce_apply_button;
      MyButton ceApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (ceApplyButton == null) {
        break missingId;
      }

      id = R.id.ce_email_mytext;
      MyEditTextView ceEmailMytext = ViewBindings.findChildViewById(rootView, id);
      if (ceEmailMytext == null) {
        break missingId;
      }

      id = R.id.ce_employee_number_mytext;
      MyEditTextView ceEmployeeNumberMytext = ViewBindings.findChildViewById(rootView, id);
      if (ceEmployeeNumberMytext == null) {
        break missingId;
      }

      id = R.id.close_ce;
      ImageButton closeCe = ViewBindings.findChildViewById(rootView, id);
      if (closeCe == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MyTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The layout's top element must be a RelativeLayout for this cast to hold.
      return new ActivityCeBinding((RelativeLayout) rootView, ceApplyButton, ceEmailMytext,
          ceEmployeeNumberMytext, closeCe, titleTextView);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
