/*
 * Binds the date-time picker dialog's layout to typed fields, including the app's DateTimePicker
 * view. inflate loads R.layout.dialog_date_time_picker and hands the root to bind. bind looks up
 * four required children, exposes the root a second time as layout, and throws naming the first
 * absent id. There is no single-argument inflate, so callers always state a parent and whether to
 * attach.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyButton;
import com.welritec.anybuddy.ui.custom.MyTextView;
import com.welritec.anybuddy.ui.custom.date_time_picker.DateTimePicker;

public final class DialogDateTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closePickerButton;

  @NonNull
  public final DateTimePicker dateTimePicker;

  /**
   * Refers to the same ConstraintLayout object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MyButton doneButton;

  @NonNull
  public final MyTextView titleTextView;

  private DialogDateTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closePickerButton, @NonNull DateTimePicker dateTimePicker,
      @NonNull ConstraintLayout layout, @NonNull MyButton doneButton,
      @NonNull MyTextView titleTextView) {
    this.rootView = rootView;
    this.closePickerButton = closePickerButton;
    this.dateTimePicker = dateTimePicker;
    this.layout = layout;
    this.doneButton = doneButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so it returns the dialog's root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_picker;
      ImageButton closePickerButton = ViewBindings.findChildViewById(rootView, id);
      if (closePickerButton == null) {
        break missingId;
      }

      id = R.id.date_time_picker;
      DateTimePicker dateTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (dateTimePicker == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even when done_button or titleTextView is also
      // missing. This step leaves id unchanged.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.done_button;
      MyButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MyTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogDateTimePickerBinding((ConstraintLayout) rootView, closePickerButton,
          dateTimePicker, layout, doneButton, titleTextView);
    }
    // Reached only through a break, with id holding the first failed id. For example, it is
    // R.id.done_button when close_picker and date_time_picker were found but done_button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
