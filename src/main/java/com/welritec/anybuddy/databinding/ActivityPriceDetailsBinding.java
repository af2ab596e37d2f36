/*
 * Holds typed fields for the thirteen required child views of the activity_price_details layout
 * and its ConstraintLayout root. inflate builds the view tree and passes its root to bind. bind
 * checks each id in a fixed order, from price_details_back_btn to price_details_wallet_ll, and
 * builds the binding only when every one is found. Otherwise it throws, naming the first id it
 * could not find, so the lookup order decides which absence is reported when several are missing.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class ActivityPriceDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Button, unlike the ImageView back control in the preferences binding. The view under
   * price_details_back_btn must be a Button or bind throws ClassCastException.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Three separate discount ids feed these fields: price_details_discount_amount_tv here,
   * price_details_discount_ll for discountLayout and price_details_discount_tv for discountText.
   */
  @NonNull
  public final TextView discountAmountText;

  @NonNull
  public final LinearLayout discountLayout;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView serviceFeeAmountText;

  @NonNull
  public final TextView serviceFeeMessageText;

  /**
   * Distinct from serviceFeeMessageText: this one comes from price_details_service_message_tv,
   * that one from price_details_service_fee_message_tv.
   */
  @NonNull
  public final TextView serviceMessageText;

  @NonNull
  public final TextView servicePriceText;

  @NonNull
  public final TextView serviceTypeText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView walletAmountText;

  @NonNull
  public final LinearLayout walletLayout;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private ActivityPriceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull LinearLayout bottomLayout,
      @NonNull TextView discountAmountText, @NonNull LinearLayout discountLayout,
      @NonNull TextView discountText, @NonNull TextView serviceFeeAmountText,
      @NonNull TextView serviceFeeMessageText, @NonNull TextView serviceMessageText,
      @NonNull TextView servicePriceText, @NonNull TextView serviceTypeText,
      @NonNull TextView totalText, @NonNull TextView walletAmountText,
      @NonNull LinearLayout walletLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.discountAmountText = discountAmountText;
    this.discountLayout = discountLayout;
    this.discountText = discountText;
    this.serviceFeeAmountText = serviceFeeAmountText;
    this.serviceFeeMessageText = serviceFeeMessageText;
    this.serviceMessageText = serviceMessageText;
    this.servicePriceText = servicePriceText;
    this.serviceTypeText = serviceTypeText;
    this.totalText = totalText;
    this.walletAmountText = walletAmountText;
    this.walletLayout = walletLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_* attributes on the layout's root are not turned into
    // LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root; parent, if given, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_price_details, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from any check skips the return, and id keeps the last id tried for the message
    // below.
    missingId: {
      id = R.id.price_details_back_btn;
      // The generic lookup casts on assignment, so any non-Button view under this id throws
      // ClassCastException rather than being reported as missing.
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.price_details_bottom_ll;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.price_details_discount_amount_tv;
      TextView discountAmountText = ViewBindings.findChildViewById(rootView, id);
      if (discountAmountText == null) {
        break missingId;
      }

      id = R.id.price_details_discount_ll;
      LinearLayout discountLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountLayout == null) {
        break missingId;
      }

      id = R.id.price_details_discount_tv;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.price_details_service_fee_amount_tv;
      TextView serviceFeeAmountText = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeAmountText == null) {
        break missingId;
      }

      id = R.id.price_details_service_fee_message_tv;
      TextView serviceFeeMessageText = ViewBindings.findChildViewById(rootView, id);
      if (serviceFeeMessageText == null) {
        break missingId;
      }

      id = R.id.price_details_service_message_tv;
      TextView serviceMessageText = ViewBindings.findChildViewById(rootView, id);
      if (serviceMessageText == null) {
        break missingId;
      }

      id = R.id.price_details_service_price_tv;
      TextView servicePriceText = ViewBindings.findChildViewById(rootView, id);
      if (servicePriceText == null) {
        break missingId;
      }

      id = R.id.price_details_service_type_tv;
      TextView serviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeText == null) {
        break missingId;
      }

      id = R.id.price_details_total_tv;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.price_details_wallet_amount_tv;
      TextView walletAmountText = ViewBindings.findChildViewById(rootView, id);
      if (walletAmountText == null) {
        break missingId;
      }

      id = R.id.price_details_wallet_ll;
      LinearLayout walletLayout = ViewBindings.findChildViewById(rootView, id);
      if (walletLayout == null) {
        break missingId;
      }

      // The root cast runs after all thirteen lookups, so missing children are reported before a
      // wrong root type raises ClassCastException.
      return new ActivityPriceDetailsBinding((ConstraintLayout) rootView, backButton, bottomLayout,
          discountAmountText, discountLayout, discountText, serviceFeeAmountText,
          serviceFeeMessageText, serviceMessageText, servicePriceText, serviceTypeText, totalText,
          walletAmountText, walletLayout);
    }
    // A missing price_details_total_tv is reported as
    // "com.welritec.anybuddy:id/price_details_total_tv".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
