/*
 * Gives typed access to the twelve views of the more_instructions_bottom_sheet layout, whose root
 * is a ScrollView. inflate builds the layout, optionally adds it to a parent, and passes the root
 * to bind. bind looks up every child by ID and builds the instance only when all of them are
 * found. Most IDs carry a more_instructions_ prefix that the field names drop, and a missing child
 * makes bind throw a NullPointerException naming its ID.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class MoreInstructionsBottomSheetBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot as the ScrollView itself.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field matches its ID with the more_instructions_ prefix removed, e.g.
   * more_instructions_access_code_cv becomes accessCodeCv.
   */
  @NonNull
  public final CardView accessCodeCv;

  @NonNull
  public final TextView accessCodeMessageTv;

  @NonNull
  public final TextView accessCodeTitleTv;

  @NonNull
  public final TextView accessCodeTv;

  @NonNull
  public final TextView centerAddressTv;

  @NonNull
  public final ImageView centerIv;

  /**
   * Bound from center_instructions_tv, the one ID here without the prefix; bind looks it up first,
   * ahead of the prefixed IDs.
   */
  @NonNull
  public final TextView centerInstructionsTv;

  @NonNull
  public final CardView centerLocationCv;

  @NonNull
  public final TextView centerNameTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView rulesUrlTv;

  @NonNull
  public final TextView urlTv;

  /**
   * Arguments follow field order, not the lookup order in bind, so centerInstructionsTv comes
   * seventh here even though bind finds it first.
   */
  private MoreInstructionsBottomSheetBinding(@NonNull ScrollView rootView,
      @NonNull CardView accessCodeCv, @NonNull TextView accessCodeMessageTv,
      @NonNull TextView accessCodeTitleTv, @NonNull TextView accessCodeTv,
      @NonNull TextView centerAddressTv, @NonNull ImageView centerIv,
      @NonNull TextView centerInstructionsTv, @NonNull CardView centerLocationCv,
      @NonNull TextView centerNameTv, @NonNull ImageView closeIv, @NonNull TextView rulesUrlTv,
      @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.accessCodeCv = accessCodeCv;
    this.accessCodeMessageTv = accessCodeMessageTv;
    this.accessCodeTitleTv = accessCodeTitleTv;
    this.accessCodeTv = accessCodeTv;
    this.centerAddressTv = centerAddressTv;
    this.centerIv = centerIv;
    this.centerInstructionsTv = centerInstructionsTv;
    this.centerLocationCv = centerLocationCv;
    this.centerNameTv = centerNameTv;
    this.closeIv = closeIv;
    this.rulesUrlTv = rulesUrlTv;
    this.urlTv = urlTv;
  }

  /**
   * Returns the ScrollView root, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreInstructionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout parameters; the attach, if
    // requested, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.more_instructions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreInstructionsBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that a failed one can still be named after breaking
    // out.
    int id;
    missingId: {
      // When several views are absent, only the first failing ID in this order is reported.
      id = R.id.center_instructions_tv;
      TextView centerInstructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (centerInstructionsTv == null) {
        break missingId;
      }

      id = R.id.more_instructions_access_code_cv;
      CardView accessCodeCv = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeCv == null) {
        break missingId;
      }

      id = R.id.more_instructions_access_code_message_tv;
      TextView accessCodeMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeMessageTv == null) {
        break missingId;
      }

      id = R.id.more_instructions_access_code_title_tv;
      TextView accessCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.more_instructions_access_code_tv;
      TextView accessCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeTv == null) {
        break missingId;
      }

      id = R.id.more_instructions_center_address_tv;
      TextView centerAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (centerAddressTv == null) {
        break missingId;
      }

      id = R.id.more_instructions_center_iv;
      ImageView centerIv = ViewBindings.findChildViewById(rootView, id);
      if (centerIv == null) {
        break missingId;
      }

      id = R.id.more_instructions_center_location_cv;
      CardView centerLocationCv = ViewBindings.findChildViewById(rootView, id);
      if (centerLocationCv == null) {
        break missingId;
      }

      id = R.id.more_instructions_center_name_tv;
      TextView centerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (centerNameTv == null) {
        break missingId;
      }

      id = R.id.more_instructions_close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.more_instructions_rules_url_tv;
      TextView rulesUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (rulesUrlTv == null) {
        break missingId;
      }

      id = R.id.more_instructions_url_tv;
      TextView urlTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast needs a ScrollView root.
      return new MoreInstructionsBottomSheetBinding((ScrollView) rootView, accessCodeCv,
          accessCodeMessageTv, accessCodeTitleTv, accessCodeTv, centerAddressTv, centerIv,
          centerInstructionsTv, centerLocationCv, centerNameTv, closeIv, rulesUrlTv, urlTv);
    }
    // Resolves the integer ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound sheet.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
