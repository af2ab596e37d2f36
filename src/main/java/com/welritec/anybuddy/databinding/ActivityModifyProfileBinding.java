/*
 * Connects the activity_modify_profile layout to a ConstraintLayout root and 38 required child
 * views: text inputs with their labels and error texts, four numbered level rows, a level
 * RecyclerView, a scroll view, a Lottie animation view and a shape-masked user image. Both inflate
 * overloads end in bind, which resolves every id in turn and passes the results, in one long fixed
 * argument order, to the private constructor. Because no instance exists until all 38 lookups
 * succeed, every public field is non-null for the object's lifetime; a layout missing any id fails
 * in bind with an exception naming that id.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welritec.anybuddy.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class ActivityModifyProfileBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts the root view to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advancedLevelText;

  @NonNull
  public final TextView beginnerLevelText;

  /**
   * bottomLayout is a ConstraintLayout of its own, a child looked up by id and distinct from the
   * root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView chooseLevelTitle;

  @NonNull
  public final TextView competitionLevelText;

  /**
   * descriptionInput, familyNameInput, givenNameInput and locationInput are the four EditText
   * fields; the binding only exposes them and sets no text, listener or state on any of them.
   */
  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final EditText familyNameInput;

  /**
   * familyNameError, givenNameError and phoneNumberError are plain TextViews exposed alongside the
   * inputs; showing, hiding or filling them is left to the code that holds this binding.
   */
  @NonNull
  public final TextView familyNameError;

  @NonNull
  public final TextView familyNameText;

  @NonNull
  public final LinearLayout genderLayout;

  @NonNull
  public final TextView genderTypeText;

  @NonNull
  public final EditText givenNameInput;

  @NonNull
  public final TextView givenNameError;

  @NonNull
  public final TextView givenNameText;

  @NonNull
  public final TextView intermediateLevelText;

  @NonNull
  public final EditText locationInput;

  /**
   * The level rows come as three parallel sets, levelLayout, levelView and mainLevelLayout, each
   * numbered 1 to 4; the class links a row's views only through the shared suffix, so code
   * handling row n must take the same number from each set.
   */
  @NonNull
  public final LinearLayout levelLayout1;

  @NonNull
  public final LinearLayout levelLayout2;

  @NonNull
  public final LinearLayout levelLayout3;

  @NonNull
  public final LinearLayout levelLayout4;

  @NonNull
  public final LinearLayout levelMessageLayout;

  /**
   * levelView1 to levelView4, like separatorView, are typed as plain View, so the layout may use
   * any view class at those ids without a change to this class.
   */
  @NonNull
  public final View levelView1;

  @NonNull
  public final View levelView2;

  @NonNull
  public final View levelView3;

  @NonNull
  public final View levelView4;

  @NonNull
  public final RelativeLayout mainLevelLayout1;

  @NonNull
  public final RelativeLayout mainLevelLayout2;

  @NonNull
  public final RelativeLayout mainLevelLayout3;

  @NonNull
  public final RelativeLayout mainLevelLayout4;

  @NonNull
  public final RecyclerView levelList;

  /**
   * backImage reads modify_profile_back_iv here, while the other bindings use the same field name
   * for different ids, so the field name alone does not identify the layout element.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ScrollView mainScroll;

  /**
   * progressBar is a Lottie animation view, not an Android ProgressBar, so ProgressBar methods are
   * not available on it.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  /**
   * userImage is typed as the library's PorterShapeImageView, so the element at
   * modify_profile_user_iv must be that class or a subclass, or bind fails with a cast error.
   */
  @NonNull
  public final PorterShapeImageView userImage;

  @NonNull
  public final TextView modifyTitle;

  @NonNull
  public final TextView phoneNumberError;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView validateInfoText;

  /**
   * All 39 parameters are positional and many share a type (13 are TextView), so a swapped pair in
   * bind's call still compiles and binds a view under another field's name; this order must match
   * the call in bind.
   */
  private ActivityModifyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advancedLevelText, @NonNull TextView beginnerLevelText,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView chooseLevelTitle,
      @NonNull TextView competitionLevelText, @NonNull EditText descriptionInput,
      @NonNull EditText familyNameInput, @NonNull TextView familyNameError,
      @NonNull TextView familyNameText, @NonNull LinearLayout genderLayout,
      @NonNull TextView genderTypeText, @NonNull EditText givenNameInput,
      @NonNull TextView givenNameError, @NonNull TextView givenNameText,
      @NonNull TextView intermediateLevelText, @NonNull EditText locationInput,
      @NonNull LinearLayout levelLayout1, @NonNull LinearLayout levelLayout2,
      @NonNull LinearLayout levelLayout3, @NonNull LinearLayout levelLayout4,
      @NonNull LinearLayout levelMessageLayout, @NonNull View levelView1, @NonNull View levelView2,
      @NonNull View levelView3, @NonNull View levelView4, @NonNull RelativeLayout mainLevelLayout1,
      @NonNull RelativeLayout mainLevelLayout2, @NonNull RelativeLayout mainLevelLayout3,
      @NonNull RelativeLayout mainLevelLayout4, @NonNull RecyclerView levelList,
      @NonNull ImageView backImage, @NonNull ScrollView mainScroll,
      @NonNull LottieAnimationView progressBar, @NonNull PorterShapeImageView userImage,
      @NonNull TextView modifyTitle, @NonNull TextView phoneNumberError,
      @NonNull View separatorView, @NonNull TextView validateInfoText) {
    this.rootView = rootView;
    this.advancedLevelText = advancedLevelText;
    this.beginnerLevelText = beginnerLevelText;
    this.bottomLayout = bottomLayout;
    this.chooseLevelTitle = chooseLevelTitle;
    this.competitionLevelText = competitionLevelText;
    this.descriptionInput = descriptionInput;
    this.familyNameInput = familyNameInput;
    this.familyNameError = familyNameError;
    this.familyNameText = familyNameText;
    this.genderLayout = genderLayout;
    this.genderTypeText = genderTypeText;
    this.givenNameInput = givenNameInput;
    this.givenNameError = givenNameError;
    this.givenNameText = givenNameText;
    this.intermediateLevelText = intermediateLevelText;
    this.locationInput = locationInput;
    this.levelLayout1 = levelLayout1;
    this.levelLayout2 = levelLayout2;
    this.levelLayout3 = levelLayout3;
    this.levelLayout4 = levelLayout4;
    this.levelMessageLayout = levelMessageLayout;
    this.levelView1 = levelView1;
    this.levelView2 = levelView2;
    this.levelView3 = levelView3;
    this.levelView4 = levelView4;
    this.mainLevelLayout1 = mainLevelLayout1;
    this.mainLevelLayout2 = mainLevelLayout2;
    this.mainLevelLayout3 = mainLevelLayout3;
    this.mainLevelLayout4 = mainLevelLayout4;
    this.levelList = levelList;
    this.backImage = backImage;
    this.mainScroll = mainScroll;
    this.progressBar = progressBar;
    this.userImage = userImage;
    this.modifyTitle = modifyTitle;
    this.phoneNumberError = phoneNumberError;
    this.separatorView = separatorView;
    this.validateInfoText = validateInfoText;
  }

  /**
   * Returns the ConstraintLayout given at construction; through the ViewBinding interface it is
   * the view that contains all the bound children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams
   * until a container adds it.
   */
  @NonNull
  public static ActivityModifyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so inflate returns the layout's root, the view bind expects; parent, when
    // given, supplies layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_modify_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order of the id names, from advanced_lvl_tv to validate_user_info_tv, and
    // stop at the first null; if both advanced_lvl_tv and separator_view are absent, only
    // advanced_lvl_tv is reported, and separator_view surfaces on the next run.
    missingId: {
      id = R.id.advanced_lvl_tv;
      // findChildViewById returns the type the assignment asks for, so if the element at this id
      // were not a TextView the line would fail with a ClassCastException instead of taking the
      // break.
      TextView advancedLevelText = ViewBindings.findChildViewById(rootView, id);
      if (advancedLevelText == null) {
        break missingId;
      }

      id = R.id.beginner_lvl_tv;
      TextView beginnerLevelText = ViewBindings.findChildViewById(rootView, id);
      if (beginnerLevelText == null) {
        break missingId;
      }

      id = R.id.bottom_cl;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.choose_your_lvl_title_tv;
      TextView chooseLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseLevelTitle == null) {
        break missingId;
      }

      id = R.id.competition_lvl_tv;
      TextView competitionLevelText = ViewBindings.findChildViewById(rootView, id);
      if (competitionLevelText == null) {
        break missingId;
      }

      id = R.id.description_et;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.family_name_et;
      EditText familyNameInput = ViewBindings.findChildViewById(rootView, id);
      if (familyNameInput == null) {
        break missingId;
      }

      id = R.id.family_name_required_filed_error_tv;
      TextView familyNameError = ViewBindings.findChildViewById(rootView, id);
      if (familyNameError == null) {
        break missingId;
      }

      id = R.id.family_name_tv;
      TextView familyNameText = ViewBindings.findChildViewById(rootView, id);
      if (familyNameText == null) {
        break missingId;
      }

      id = R.id.gender_ll;
      LinearLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.gender_type_tv;
      TextView genderTypeText = ViewBindings.findChildViewById(rootView, id);
      if (genderTypeText == null) {
        break missingId;
      }

      id = R.id.given_name_et;
      EditText givenNameInput = ViewBindings.findChildViewById(rootView, id);
      if (givenNameInput == null) {
        break missingId;
      }

      id = R.id.given_name_required_filed_error_tv;
      TextView givenNameError = ViewBindings.findChildViewById(rootView, id);
      if (givenNameError == null) {
        break missingId;
      }

      id = R.id.given_name_tv;
      TextView givenNameText = ViewBindings.findChildViewById(rootView, id);
      if (givenNameText == null) {
        break missingId;
      }

      id = R.id.intermediate_lvl_tv;
      TextView intermediateLevelText = ViewBindings.findChildViewById(rootView, id);
      if (intermediateLevelText == null) {
        break missingId;
      }

      id = R.id.location_et;
      EditText locationInput = ViewBindings.findChildViewById(rootView, id);
      if (locationInput == null) {
        break missingId;
      }

      // The level lookups run layouts 1 to 4, then the message layout, then views 1 to 4, then
      // main layouts 1 to 4, so a missing lvl_view_2 is reported before any missing main_lvl_rl
      // id.
      id = R.id.lvl_ll_1;
      LinearLayout levelLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout1 == null) {
        break missingId;
      }

      id = R.id.lvl_ll_2;
      LinearLayout levelLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout2 == null) {
        break missingId;
      }

      id = R.id.lvl_ll_3;
      LinearLayout levelLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout3 == null) {
        break missingId;
      }

      id = R.id.lvl_ll_4;
      LinearLayout levelLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout4 == null) {
        break missingId;
      }

      id = R.id.lvl_message_ll;
      LinearLayout levelMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelMessageLayout == null) {
        break missingId;
      }

      id = R.id.lvl_view_1;
      View levelView1 = ViewBindings.findChildViewById(rootView, id);
      if (levelView1 == null) {
        break missingId;
      }

      id = R.id.lvl_view_2;
      View levelView2 = ViewBindings.findChildViewById(rootView, id);
      if (levelView2 == null) {
        break missingId;
      }

      id = R.id.lvl_view_3;
      View levelView3 = ViewBindings.findChildViewById(rootView, id);
      if (levelView3 == null) {
        break missingId;
      }

      id = R.id.lvl_view_4;
      View levelView4 = ViewBindings.findChildViewById(rootView, id);
      if (levelView4 == null) {
        break missingId;
      }

      id = R.id.main_lvl_rl_1;
      RelativeLayout mainLevelLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mainLevelLayout1 == null) {
        break missingId;
      }

      id = R.id.main_lvl_rl_2;
      RelativeLayout mainLevelLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mainLevelLayout2 == null) {
        break missingId;
      }

      id = R.id.main_lvl_rl_3;
      RelativeLayout mainLevelLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (mainLevelLayout3 == null) {
        break missingId;
      }

      id = R.id.main_lvl_rl_4;
      RelativeLayout mainLevelLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (mainLevelLayout4 == null) {
        break missingId;
      }

      // Field names diverge from ids from here on, e.g. levelList reads modify_activity_lvl_rv and
      // mainScroll reads modify_profile_main_sv; this block is where the two are matched.
      id = R.id.modify_activity_lvl_rv;
      RecyclerView levelList = ViewBindings.findChildViewById(rootView, id);
      if (levelList == null) {
        break missingId;
      }

      id = R.id.modify_profile_back_iv;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.modify_profile_main_sv;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.modify_profile_progress_bar;
      LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.modify_profile_user_iv;
      PorterShapeImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.modify_tv;
      TextView modifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (modifyTitle == null) {
        break missingId;
      }

      id = R.id.phone_number_required_filed_error_tv;
      TextView phoneNumberError = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberError == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.validate_user_info_tv;
      TextView validateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (validateInfoText == null) {
        break missingId;
      }

      // Reached only after all 38 lookups; the cast to ConstraintLayout fails if the root element
      // is any other class, and the argument list must stay in constructor order.
      return new ActivityModifyProfileBinding((ConstraintLayout) rootView, advancedLevelText,
          beginnerLevelText, bottomLayout, chooseLevelTitle, competitionLevelText, descriptionInput,
          familyNameInput, familyNameError, familyNameText, genderLayout, genderTypeText,
          givenNameInput, givenNameError, givenNameText, intermediateLevelText, locationInput,
          levelLayout1, levelLayout2, levelLayout3, levelLayout4, levelMessageLayout, levelView1,
          levelView2, levelView3, levelView4, mainLevelLayout1, mainLevelLayout2, mainLevelLayout3,
          mainLevelLayout4, levelList, backImage, mainScroll, progressBar, userImage, modifyTitle,
          phoneNumberError, separatorView, validateInfoText);
    }
    // id still holds the value set just before the failing lookup; getResourceName expands it to
    // package:id/entry, so a missing location_et gives a message ending in id/location_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
