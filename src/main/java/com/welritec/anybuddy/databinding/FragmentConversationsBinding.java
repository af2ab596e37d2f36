/*
 * Gives typed, non-null access to six views of the fragment_conversations layout under a
 * ConstraintLayout root. inflate builds the tree unattached, adds it to the parent if asked, and
 * passes the root to bind. bind checks the ids in turn and throws a NullPointerException naming
 * the first one it cannot find. After construction, every field refers to a view inside getRoot's
 * tree.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welritec.anybuddy.R;

public final class FragmentConversationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout communityLoginLayout;

  @NonNull
  public final RecyclerView conversationsList;

  @NonNull
  public final TextView conversationsText;

  @NonNull
  public final TextView noConversationText;

  /**
   * progressBar is a LottieAnimationView, not an android ProgressBar, so callers drive it through
   * that class's animation methods.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final TextView suggestText;

  private FragmentConversationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout communityLoginLayout, @NonNull RecyclerView conversationsList,
      @NonNull TextView conversationsText, @NonNull TextView noConversationText,
      @NonNull LottieAnimationView progressBar, @NonNull TextView suggestText) {
    this.rootView = rootView;
    this.communityLoginLayout = communityLoginLayout;
    this.conversationsList = conversationsList;
    this.conversationsText = conversationsText;
    this.noConversationText = noConversationText;
    this.progressBar = progressBar;
    this.suggestText = suggestText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root itself. If requested, attaching
    // happens just below.
    View root = inflater.inflate(R.layout.fragment_conversations, parent, false);
    if (attachToParent) {
      // This throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with id naming it.
    int id;
    missingId: {
      id = R.id.community_login_fl;
      FrameLayout communityLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (communityLoginLayout == null) {
        break missingId;
      }

      id = R.id.conversations_rv;
      RecyclerView conversationsList = ViewBindings.findChildViewById(rootView, id);
      if (conversationsList == null) {
        break missingId;
      }

      id = R.id.conversations_tv;
      TextView conversationsText = ViewBindings.findChildViewById(rootView, id);
      if (conversationsText == null) {
        break missingId;
      }

      id = R.id.no_conversation_tv;
      TextView noConversationText = ViewBindings.findChildViewById(rootView, id);
      if (noConversationText == null) {
        break missingId;
      }

      // This layout uses the id progress_bar with an underscore, so it is a different resource
      // from the progressBar id looked up by other bindings.
      id = R.id.progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.suggest_tv;
      TextView suggestText = ViewBindings.findChildViewById(rootView, id);
      if (suggestText == null) {
        break missingId;
      }

      // All six lookups succeeded by this point. A root that is not a ConstraintLayout fails at
      // this cast.
      return new FragmentConversationsBinding((ConstraintLayout) rootView, communityLoginLayout,
          conversationsList, conversationsText, noConversationText, progressBar, suggestText);
    }
    // For example, if no_conversation_tv is absent, the text "Missing required view with ID: " is
    // followed by its package-qualified id/no_conversation_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
