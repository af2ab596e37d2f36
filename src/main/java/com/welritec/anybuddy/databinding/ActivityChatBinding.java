/*
 * Wraps the activity_chat layout: it inflates the layout, finds each of its fourteen required
 * views by id, and exposes them as final typed fields, with the ConstraintLayout root behind
 * getRoot. Control runs from either inflate overload into bind, and bind can also be used on its
 * own for a tree inflated elsewhere. Lookups run in a fixed order and stop at the first absent id,
 * which bind reports through a NullPointerException carrying the resource name, so an instance
 * never holds a null view. Views are found by id alone, so the layout may nest them at any depth
 * under the root.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the given view to ConstraintLayout before storing it
   * here, so a layout whose root has another type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLl;

  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final TextView chatTitleTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final RecyclerView messagesRv;

  @NonNull
  public final FrameLayout profileFl;

  @NonNull
  public final RelativeLayout progressBarRl;

  @NonNull
  public final ProgressBar sendProgressBar;

  @NonNull
  public final TextView sendTextView;

  @NonNull
  public final ImageView silentBellIv;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final View topSeparatorView;

  /**
   * Reachable only through bind, with arguments matched to fields by position. bottomSeparatorView
   * and topSeparatorView share the type View, so swapping them in the call would still compile but
   * would bind each field to the other view.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLl, @NonNull View bottomSeparatorView,
      @NonNull TextView chatTitleTv, @NonNull ImageView closeIv,
      @NonNull EditText messageEditText, @NonNull RecyclerView messagesRv,
      @NonNull FrameLayout profileFl, @NonNull RelativeLayout progressBarRl,
      @NonNull ProgressBar sendProgressBar, @NonNull TextView sendTextView,
      @NonNull ImageView silentBellIv, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull LinearLayout topLl, @NonNull View topSeparatorView) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.bottomSeparatorView = bottomSeparatorView;
    this.chatTitleTv = chatTitleTv;
    this.closeIv = closeIv;
    this.messageEditText = messageEditText;
    this.messagesRv = messagesRv;
    this.profileFl = profileFl;
    this.progressBarRl = progressBarRl;
    this.sendProgressBar = sendProgressBar;
    this.sendTextView = sendTextView;
    this.silentBellIv = silentBellIv;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLl = topLl;
    this.topSeparatorView = topSeparatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attachment.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root, which bind needs; with true,
    // LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // A true attachToParent assumes a non-null parent; the view is added here, after inflation has
    // finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // Each absent view jumps past the constructor call with break, leaving id set to the view that
    // was being looked for.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayoutCompat bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.bottom_separator_view;
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.chat_title_tv;
      TextView chatTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chatTitleTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.message_edit_text;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messages_rv;
      RecyclerView messagesRv = ViewBindings.findChildViewById(rootView, id);
      if (messagesRv == null) {
        break missingId;
      }

      id = R.id.profile_fl;
      FrameLayout profileFl = ViewBindings.findChildViewById(rootView, id);
      if (profileFl == null) {
        break missingId;
      }

      id = R.id.progress_bar_rl;
      RelativeLayout progressBarRl = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRl == null) {
        break missingId;
      }

      id = R.id.send_progress_bar;
      ProgressBar sendProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sendProgressBar == null) {
        break missingId;
      }

      id = R.id.send_text_view;
      TextView sendTextView = ViewBindings.findChildViewById(rootView, id);
      if (sendTextView == null) {
        break missingId;
      }

      id = R.id.silent_bell_iv;
      ImageView silentBellIv = ViewBindings.findChildViewById(rootView, id);
      if (silentBellIv == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.top_separator_view;
      View topSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparatorView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityChatBinding((ConstraintLayout) rootView, bottomLl, bottomSeparatorView,
          chatTitleTv, closeIv, messageEditText, messagesRv, profileFl, progressBarRl,
          sendProgressBar, sendTextView, silentBellIv, swipeRefreshLayout, topLl, topSeparatorView);
    }
    // Example: with bottom_ll present but bottom_separator_view absent, id equals
    // R.id.bottom_separator_view when the block exits, so getResourceName yields that view's full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
