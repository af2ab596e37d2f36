/*
 * Gives typed access to the activity_guest_option layout, whose root is a ScrollView rather than a
 * ConstraintLayout. Both inflate methods funnel into bind, which looks up 15 required children in
 * alphabetical order of field name and throws on the first absent one, naming its resource. Only
 * when all are found does it call the private constructor, which stores the children once; the
 * children include a card with an image, an EditText with its layout, error and info views, a
 * RecyclerView and several texts.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class ActivityGuestOptionBinding implements ViewBinding {
  /**
   * Held as a ScrollView, so bind must be given a ScrollView root or its final cast fails.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView buddyCv;

  @NonNull
  public final ImageView buddyIv;

  @NonNull
  public final TextView changeMyLicenceIdTv;

  /**
   * Bound as an EditText; the binding reads no text from it and sets no input rules.
   */
  @NonNull
  public final EditText enterIdEt;

  @NonNull
  public final LinearLayout enterIdLl;

  @NonNull
  public final TextView guestOptionBoldTv;

  @NonNull
  public final ImageView guestOptionCloseIv;

  @NonNull
  public final LinearLayout guestOptionErrorLl;

  @NonNull
  public final TextView guestOptionErrorTv;

  @NonNull
  public final ImageView guestOptionInfoIv;

  @NonNull
  public final TextView guestOptionRegularTv;

  /**
   * Only the widget is bound; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView guestOptionRv;

  @NonNull
  public final TextView guestOptionSummaryTv;

  @NonNull
  public final TextView guestOptionValidateTv;

  @NonNull
  public final LinearLayout memberInfoLl;

  /**
   * Private, so every instance comes from bind; argument order must match the call at the end of
   * bind, since many neighbouring arguments are TextViews and a swap would still compile.
   */
  private ActivityGuestOptionBinding(@NonNull ScrollView rootView, @NonNull CardView buddyCv,
      @NonNull ImageView buddyIv, @NonNull TextView changeMyLicenceIdTv, @NonNull EditText enterIdEt,
      @NonNull LinearLayout enterIdLl, @NonNull TextView guestOptionBoldTv,
      @NonNull ImageView guestOptionCloseIv, @NonNull LinearLayout guestOptionErrorLl,
      @NonNull TextView guestOptionErrorTv, @NonNull ImageView guestOptionInfoIv,
      @NonNull TextView guestOptionRegularTv, @NonNull RecyclerView guestOptionRv,
      @NonNull TextView guestOptionSummaryTv, @NonNull TextView guestOptionValidateTv,
      @NonNull LinearLayout memberInfoLl) {
    this.rootView = rootView;
    this.buddyCv = buddyCv;
    this.buddyIv = buddyIv;
    this.changeMyLicenceIdTv = changeMyLicenceIdTv;
    this.enterIdEt = enterIdEt;
    this.enterIdLl = enterIdLl;
    this.guestOptionBoldTv = guestOptionBoldTv;
    this.guestOptionCloseIv = guestOptionCloseIv;
    this.guestOptionErrorLl = guestOptionErrorLl;
    this.guestOptionErrorTv = guestOptionErrorTv;
    this.guestOptionInfoIv = guestOptionInfoIv;
    this.guestOptionRegularTv = guestOptionRegularTv;
    this.guestOptionRv = guestOptionRv;
    this.guestOptionSummaryTv = guestOptionSummaryTv;
    this.guestOptionValidateTv = guestOptionValidateTv;
    this.memberInfoLl = memberInfoLl;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView so callers can use scrolling methods
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent for layout params and attaches nothing.
   */
  @NonNull
  public static ActivityGuestOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuestOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; with attachToRoot false the inflater returns the
    // ScrollView root that bind expects.
    View root = inflater.inflate(R.layout.activity_guest_option, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each id below rootView; the view passed in must be the ScrollView root of this
   * layout.
   */
  @NonNull
  public static ActivityGuestOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out past the constructor call, and id then names the child that was
    // absent.
    missingId: {
      // Example: if enter_id_et is missing, the buddy and licence lookups succeed, id stops at
      // R.id.enter_id_et, and the thrown message names that resource.
      id = R.id.buddy_cv;
      CardView buddyCv = ViewBindings.findChildViewById(rootView, id);
      if (buddyCv == null) {
        break missingId;
      }

      id = R.id.buddy_iv;
      ImageView buddyIv = ViewBindings.findChildViewById(rootView, id);
      if (buddyIv == null) {
        break missingId;
      }

      id = R.id.change_my_licence_id_tv;
      TextView changeMyLicenceIdTv = ViewBindings.findChildViewById(rootView, id);
      if (changeMyLicenceIdTv == null) {
        break missingId;
      }

      // The result is cast to EditText on assignment, so a view of another class under this id
      // throws ClassCastException instead of being reported missing.
      id = R.id.enter_id_et;
      EditText enterIdEt = ViewBindings.findChildViewById(rootView, id);
      if (enterIdEt == null) {
        break missingId;
      }

      id = R.id.enter_id_ll;
      LinearLayout enterIdLl = ViewBindings.findChildViewById(rootView, id);
      if (enterIdLl == null) {
        break missingId;
      }

      id = R.id.guest_option_bold_tv;
      TextView guestOptionBoldTv = ViewBindings.findChildViewById(rootView, id);
      if (guestOptionBoldTv == null) {
        break missingId;
      }

      id = R.id.guest_option_close_iv;
      ImageView guestOptionCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (guestOptionCloseIv == null) {
        break missingId;
      }

      id = R.id.guest_option_error_ll;
      LinearLayout guestOptionErrorLl = ViewBindings.findChildViewById(rootView, id);
      if (guestOptionErrorLl == null) {
        break missingId;
      }

      id = R.id.guest_option_error_tv;
      TextView guestOptionErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (guestOptionErrorTv == null) {
        break missingId;
      }

      id = R.id.guest_option_info_iv;
      ImageView guestOptionInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (guestOptionInfoIv == null) {
        break missingId;
      }

      id = R.id.guest_option_regular_tv;
      TextView guestOptionRegularTv = ViewBindings.findChildViewById(rootView, id);
      if (guestOptionRegularTv == null) {
        break missingId;
      }

      id = R.id.guest_option_rv;
      RecyclerView guestOptionRv = ViewBindings.findChildViewById(rootView, id);
      if (guestOptionRv == null) {
        break missingId;
      }

      id = R.id.guest_option_summary_tv;
      TextView guestOptionSummaryTv = ViewBindings.findChildViewById(rootView, id);
      if (guestOptionSummaryTv == null) {
        break missingId;
      }

      id = R.id.guest_option_validate_tv;
      TextView guestOptionValidateTv = ViewBindings.findChildViewById(rootView, id);
      if (guestOptionValidateTv == null) {
        break missingId;
      }

      id = R.id.member_info_ll;
      LinearLayout memberInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (memberInfoLl == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeed; a root that is not a ScrollView throws
      // ClassCastException at this cast.
      return new ActivityGuestOptionBinding((ScrollView) rootView, buddyCv, buddyIv,
          changeMyLicenceIdTv, enterIdEt, enterIdLl, guestOptionBoldTv, guestOptionCloseIv,
          guestOptionErrorLl, guestOptionErrorTv, guestOptionInfoIv, guestOptionRegularTv,
          guestOptionRv, guestOptionSummaryTv, guestOptionValidateTv, memberInfoLl);
    }
    // Runs only after a break, turning the failed id into a resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
