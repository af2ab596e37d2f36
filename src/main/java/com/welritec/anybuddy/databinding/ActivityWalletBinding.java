/*
 * Gives the wallet layout's view tree typed, final fields so callers reach its child views without
 * repeated id lookups. A caller either uses inflate, which inflates R.layout.activity_wallet and
 * hands the result to bind, or calls bind on a tree it inflated itself. bind resolves each
 * required child by id and then either builds the holder or throws naming the first id it could
 * not find. A binding that is returned therefore never has a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class ActivityWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView specificClubTextView;

  @NonNull
  public final TextView walletAmountTextView;

  @NonNull
  public final RecyclerView walletRecyclerView;

  private ActivityWalletBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull RelativeLayout progressBarLayout,
      @NonNull TextView specificClubTextView, @NonNull TextView walletAmountTextView,
      @NonNull RecyclerView walletRecyclerView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.progressBarLayout = progressBarLayout;
    this.specificClubTextView = specificClubTextView;
    this.walletAmountTextView = walletAmountTextView;
    this.walletRecyclerView = walletRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the new root rather than the parent,
    // which is the view bind needs. Attaching happens below instead, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of id name. A failed lookup breaks out of this block with
    // id still set to the id just tried, which skips the constructor and goes to the error path.
    missingId: {
      id = R.id.close_iv;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.progress_bar_rl;
      RelativeLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.specific_club_tv;
      TextView specificClubTextView = ViewBindings.findChildViewById(rootView, id);
      if (specificClubTextView == null) {
        break missingId;
      }

      id = R.id.wallet_amount_tv;
      TextView walletAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (walletAmountTextView == null) {
        break missingId;
      }

      id = R.id.wallet_rv;
      RecyclerView walletRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (walletRecyclerView == null) {
        break missingId;
      }

      return new ActivityWalletBinding((ConstraintLayout) rootView, closeImageView,
          progressBarLayout, specificClubTextView, walletAmountTextView, walletRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example
    // com.welritec.anybuddy:id/wallet_rv, so the message names the layout entry rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
