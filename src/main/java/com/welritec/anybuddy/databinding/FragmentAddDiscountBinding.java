/*
 * Binds the discount entry layout's fifteen required child views to typed, final fields, including
 * four numbered pairs of code and email inputs and the app's MyTextView and MyButton views.
 * inflate loads R.layout.fragment_add_discount and passes the root to bind. bind resolves children
 * in alphabetical order of id name and throws on the first one absent. The root must be a
 * RelativeLayout, and getRoot returns it as that type. Callers get this class only through inflate
 * with an explicit parent, or through bind.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyButton;
import com.welritec.anybuddy.ui.custom.MyTextView;

public final class FragmentAddDiscountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final MyTextView cityTextView;

  /**
   * The numeral in each code and email field matches the numeral in its id: code_player_1 through
   * code_player_4 and email_player_1 through email_player_4.
   */
  @NonNull
  public final EditText codePlayer1EditText;

  @NonNull
  public final EditText codePlayer2EditText;

  @NonNull
  public final EditText codePlayer3EditText;

  @NonNull
  public final EditText codePlayer4EditText;

  @NonNull
  public final ImageView discountImageView;

  @NonNull
  public final EditText emailPlayer1EditText;

  @NonNull
  public final EditText emailPlayer2EditText;

  @NonNull
  public final EditText emailPlayer3EditText;

  @NonNull
  public final EditText emailPlayer4EditText;

  @NonNull
  public final LinearLayout gymlibCodes2AndEmailLayout;

  @NonNull
  public final LinearLayout gymlibCodes3And4Layout;

  @NonNull
  public final TextView moreInstructionsTextView;

  @NonNull
  public final MyButton validateButton;

  /**
   * Eight EditText parameters sit side by side, so an argument swapped between two of them still
   * compiles. The numbered order here must match the call in bind exactly.
   */
  private FragmentAddDiscountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull MyTextView cityTextView,
      @NonNull EditText codePlayer1EditText, @NonNull EditText codePlayer2EditText,
      @NonNull EditText codePlayer3EditText, @NonNull EditText codePlayer4EditText,
      @NonNull ImageView discountImageView, @NonNull EditText emailPlayer1EditText,
      @NonNull EditText emailPlayer2EditText, @NonNull EditText emailPlayer3EditText,
      @NonNull EditText emailPlayer4EditText, @NonNull LinearLayout gymlibCodes2AndEmailLayout,
      @NonNull LinearLayout gymlibCodes3And4Layout, @NonNull TextView moreInstructionsTextView,
      @NonNull MyButton validateButton) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.cityTextView = cityTextView;
    this.codePlayer1EditText = codePlayer1EditText;
    this.codePlayer2EditText = codePlayer2EditText;
    this.codePlayer3EditText = codePlayer3EditText;
    this.codePlayer4EditText = codePlayer4EditText;
    this.discountImageView = discountImageView;
    this.emailPlayer1EditText = emailPlayer1EditText;
    this.emailPlayer2EditText = emailPlayer2EditText;
    this.emailPlayer3EditText = emailPlayer3EditText;
    this.emailPlayer4EditText = emailPlayer4EditText;
    this.gymlibCodes2AndEmailLayout = gymlibCodes2AndEmailLayout;
    this.gymlibCodes3And4Layout = gymlibCodes3And4Layout;
    this.moreInstructionsTextView = moreInstructionsTextView;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root, not parent, so bind receives the
    // layout's own top view. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDiscountBinding bind(@NonNull View rootView) {
    int id;
    // Code fields are looked up before email fields, and lower numbers first. So a layout missing
    // both code_player_3 and email_player_1 reports code_player_3.
    missingId: {
      id = R.id.backLayout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      // findChildViewById returns its result through an unchecked generic. A view with this id
      // that is not a MyTextView fails with ClassCastException at this assignment and never
      // reaches the missing-id path.
      MyTextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.code_player_1;
      EditText codePlayer1EditText = ViewBindings.findChildViewById(rootView, id);
      if (codePlayer1EditText == null) {
        break missingId;
      }

      id = R.id.code_player_2;
      EditText codePlayer2EditText = ViewBindings.findChildViewById(rootView, id);
      if (codePlayer2EditText == null) {
        break missingId;
      }

      id = R.id.code_player_3;
      EditText codePlayer3EditText = ViewBindings.findChildViewById(rootView, id);
      if (codePlayer3EditText == null) {
        break missingId;
      }

      id = R.id.code_player_4;
      EditText codePlayer4EditText = ViewBindings.findChildViewById(rootView, id);
      if (codePlayer4EditText == null) {
        break missingId;
      }

      id = R.id.discountImageView;
      ImageView discountImageView = ViewBindings.findChildViewById(rootView, id);
      if (discountImageView == null) {
        break missingId;
      }

      id = R.id.email_player_1;
      EditText emailPlayer1EditText = ViewBindings.findChildViewById(rootView, id);
      if (emailPlayer1EditText == null) {
        break missingId;
      }

      id = R.id.email_player_2;
      EditText emailPlayer2EditText = ViewBindings.findChildViewById(rootView, id);
      if (emailPlayer2EditText == null) {
        break missingId;
      }

      id = R.id.email_player_3;
      EditText emailPlayer3EditText = ViewBindings.findChildViewById(rootView, id);
      if (emailPlayer3EditText == null) {
        break missingId;
      }

      id = R.id.email_player_4;
      EditText emailPlayer4EditText = ViewBindings.findChildViewById(rootView, id);
      if (emailPlayer4EditText == null) {
        break missingId;
      }

      id = R.id.gymlib_codes_2_and_email_ll;
      LinearLayout gymlibCodes2AndEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (gymlibCodes2AndEmailLayout == null) {
        break missingId;
      }

      id = R.id.gymlib_codes_3_and_4_ll;
      LinearLayout gymlibCodes3And4Layout = ViewBindings.findChildViewById(rootView, id);
      if (gymlibCodes3And4Layout == null) {
        break missingId;
      }

      id = R.id.more_instructions_tv;
      TextView moreInstructionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreInstructionsTextView == null) {
        break missingId;
      }

      id = R.id.validateButton;
      MyButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all fifteen lookups succeed, so a missing
      // view is reported before a wrong root type would be.
      return new FragmentAddDiscountBinding((RelativeLayout) rootView, backLayout, cityTextView,
          codePlayer1EditText, codePlayer2EditText, codePlayer3EditText, codePlayer4EditText,
          discountImageView, emailPlayer1EditText, emailPlayer2EditText, emailPlayer3EditText,
          emailPlayer4EditText, gymlibCodes2AndEmailLayout, gymlibCodes3And4Layout,
          moreInstructionsTextView, validateButton);
    }
    // The message ends in the resource name, such as com.welritec.anybuddy:id/validateButton when
    // validateButton is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate calls bind after addView, this throw leaves the root attached to parent when
    // attachToParent was true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
