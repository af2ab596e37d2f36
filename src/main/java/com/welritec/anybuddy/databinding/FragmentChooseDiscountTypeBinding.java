/*
 * Gives typed references to the eight child views of the fragment_choose_discount_type layout
 * under a RelativeLayout root. inflate builds the view tree, can add it to the parent, and then
 * passes the root to bind. bind can also be called on its own with a root inflated from this
 * layout. bind looks up each id in a fixed order and builds the binding only if all of them are
 * found, so no public field is ever null. Otherwise it throws a NullPointerException that names
 * the first id it could not find.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyEditTextView;
import com.welritec.anybuddy.ui.custom.MyTextView;

public final class FragmentChooseDiscountTypeBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout gymlibLayout;

  @NonNull
  public final MyTextView otherCodesText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout uscLayout;

  @NonNull
  public final MyTextView voucherDescriptionText;

  @NonNull
  public final MyEditTextView voucherEditText;

  @NonNull
  public final ImageView voucherImage;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup has succeeded.
   */
  private FragmentChooseDiscountTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout gymlibLayout,
      @NonNull MyTextView otherCodesText, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout uscLayout, @NonNull MyTextView voucherDescriptionText,
      @NonNull MyEditTextView voucherEditText, @NonNull ImageView voucherImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.gymlibLayout = gymlibLayout;
    this.otherCodesText = otherCodesText;
    this.progressBar = progressBar;
    this.uscLayout = uscLayout;
    this.voucherDescriptionText = voucherDescriptionText;
    this.voucherEditText = voucherEditText;
    this.voucherImage = voucherImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseDiscountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the new root gets layout params from it, but attach is false. That
    // way the inflater returns the layout's own root, which bind needs, and not the parent.
    View root = inflater.inflate(R.layout.fragment_choose_discount_type, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseDiscountTypeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    missingId: {
      // The closeButton field is found by the id closeButtonDiscount. The field and id names
      // differ, so search the layout by this id, not by the field name.
      id = R.id.closeButtonDiscount;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.gymlibLayout;
      LinearLayout gymlibLayout = ViewBindings.findChildViewById(rootView, id);
      if (gymlibLayout == null) {
        break missingId;
      }

      // otherCodesText pairs with otherCodesTextView, and voucherDescriptionText and voucherImage
      // follow the same pattern further down.
      id = R.id.otherCodesTextView;
      MyTextView otherCodesText = ViewBindings.findChildViewById(rootView, id);
      if (otherCodesText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.uscLayout;
      LinearLayout uscLayout = ViewBindings.findChildViewById(rootView, id);
      if (uscLayout == null) {
        break missingId;
      }

      id = R.id.voucherDescriptionTextView;
      MyTextView voucherDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (voucherDescriptionText == null) {
        break missingId;
      }

      id = R.id.voucherEditText;
      MyEditTextView voucherEditText = ViewBindings.findChildViewById(rootView, id);
      if (voucherEditText == null) {
        break missingId;
      }

      id = R.id.voucherImageView;
      ImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. A root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentChooseDiscountTypeBinding((RelativeLayout) rootView, closeButton,
          gymlibLayout, otherCodesText, progressBar, uscLayout, voucherDescriptionText,
          voucherEditText, voucherImage);
    }
    // Lookups run sorted by id name. For example, if gymlibLayout and uscLayout are both missing,
    // the check stops at gymlibLayout, and the message ends with its package-qualified
    // id/gymlibLayout name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
