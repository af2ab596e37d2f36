/*
 * Binds the six required views of activity_choose_sub_activity to final fields under a
 * ConstraintLayout root. The inflate overload takes a parent and an attach flag, builds the tree
 * without attaching, adds it by hand if asked, and passes the root to bind. bind looks up the
 * views by id one after another and throws a NullPointerException naming the first absent id, so a
 * returned binding has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class ActivityChooseSubActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView letsGoTv;

  @NonNull
  public final TextView mainActivityNameTv;

  @NonNull
  public final Button subActivityBackBtn;

  @NonNull
  public final TextView subActivityInfoTv;

  @NonNull
  public final RecyclerView subActivityRv;

  /**
   * Private: bind supplies views already checked against null, in the same order as the
   * parameters.
   */
  private ActivityChooseSubActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull TextView letsGoTv,
      @NonNull TextView mainActivityNameTv, @NonNull Button subActivityBackBtn,
      @NonNull TextView subActivityInfoTv, @NonNull RecyclerView subActivityRv) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.letsGoTv = letsGoTv;
    this.mainActivityNameTv = mainActivityNameTv;
    this.subActivityBackBtn = subActivityBackBtn;
    this.subActivityInfoTv = subActivityInfoTv;
    this.subActivityRv = subActivityRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSubActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own top view, which bind casts. A
    // non-null parent still provides the root's layout params.
    View root = inflater.inflate(R.layout.activity_choose_sub_activity, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSubActivityBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id naming that view, and later lookups are not attempted.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.lets_go_tv;
      TextView letsGoTv = ViewBindings.findChildViewById(rootView, id);
      if (letsGoTv == null) {
        break missingId;
      }

      id = R.id.main_activity_name_tv;
      TextView mainActivityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mainActivityNameTv == null) {
        break missingId;
      }

      id = R.id.sub_activity_back_btn;
      Button subActivityBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (subActivityBackBtn == null) {
        break missingId;
      }

      id = R.id.sub_activity_info_tv;
      TextView subActivityInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (subActivityInfoTv == null) {
        break missingId;
      }

      id = R.id.sub_activity_rv;
      RecyclerView subActivityRv = ViewBindings.findChildViewById(rootView, id);
      if (subActivityRv == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for a root of another type.
      return new ActivityChooseSubActivityBinding((ConstraintLayout) rootView, bottomLl, letsGoTv,
          mainActivityNameTv, subActivityBackBtn, subActivityInfoTv, subActivityRv);
    }
    // Example: with bottom_ll and lets_go_tv found but main_activity_name_tv missing, id is
    // R.id.main_activity_name_tv and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
