/*
 * Binds the activity_summary layout to one object holding typed, non-null references to its root
 * ConstraintLayout and 75 child views, so callers use fields instead of repeated id lookups. Both
 * inflate overloads end in the three-argument inflate, which inflates the layout, optionally
 * attaches it to a parent, and then calls bind. bind finds each required id below the root and
 * passes the results to the private constructor. bind can also be called alone on a view already
 * inflated from this layout. All fields are final, and if any id is absent, bind throws a
 * NullPointerException naming it.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyTextView;

/**
 * Implements ViewBinding, whose single contract method is getRoot. Instances come only from bind,
 * which has checked every view first, so a caller holding a binding can use any public field
 * without a null check.
 */
public final class ActivitySummaryBinding implements ViewBinding {
  /** The root layout of the screen. */
  @NonNull
  private final ConstraintLayout rootLayout;

  /** Layout showing the access code section. */
  @NonNull
  public final LinearLayout accessCodeLl;

  /** Displays the access code. */
  @NonNull
  public final TextView accessCodeTv;

  /** Card view containing options to add a discount. */
  @NonNull
  public final CardView addDiscountCv;

  /** Card view holding additional information about the reservation. */
  @NonNull
  public final CardView additionalInformationCv;

  /** Text view for the additional information. */
  @NonNull
  public final TextView additionalInformationTv;

  /** Border line view. */
  @NonNull
  public final View borderView;

  /** Image view showing the buddy icon. */
  @NonNull
  public final ImageView buddyIv;

  /** Card view containing cancellation conditions. */
  @NonNull
  public final CardView cancellationConditionCv;

  /** Layout summarizing cancellation details. */
  @NonNull
  public final LinearLayout cancellationInformationLl;

  /** Text view with the cancellation message. */
  @NonNull
  public final TextView cancellationMessageTv;

  /** Progress overlay shown while the cart loads. */
  @NonNull
  public final RelativeLayout cartLoadingIndicatorRl;

  /** Container for the certified information section. */
  @NonNull
  public final LinearLayout certifiedLl;

  /** Label indicating certification details. */
  @NonNull
  public final TextView certifiedTv;

  /** Container allowing users to change the payment method. */
  @NonNull
  public final LinearLayout changePaymentMethodLl;

  /** Section to choose what portion of the price to pay. */
  @NonNull
  public final LinearLayout chooseWhatYouPayLl;

  /** View for the conditions. */
  @NonNull
  public final View conditionsView;

  /** Text prompt to modify the number of participants. */
  @NonNull
  public final TextView detailParticipantsModifyTv;

  /** Displays the total price summary. */
  @NonNull
  public final TextView detailTotalPriceTv;

  /** Border line within the double match option. */
  @NonNull
  public final View doublesBorderView;

  /** Inner highlight line for the double match option. */
  @NonNull
  public final View doublesInsideView;

  /** Layout grouping the double match selection. */
  @NonNull
  public final LinearLayout doublesLl;

  /** Text label showing the full price choice. */
  @NonNull
  public final TextView fullPriceTv;

  /** Layout for the I-play-in option. */
  @NonNull
  public final LinearLayout iPlayInLl;

  /** Inner view. */
  @NonNull
  public final View insideView;

  /** Container describing instant confirmation information. */
  @NonNull
  public final LinearLayout instantConfirmationLl;

  /** Text explaining the instant confirmation. */
  @NonNull
  public final TextView instantConfirmationTv;

  /** Section providing instructions to the user. */
  @NonNull
  public final LinearLayout instructionsLl;

  /** Text view containing instructions. */
  @NonNull
  public final TextView instructionsTv;

  /** Container for embedding the login fragment. */
  @NonNull
  public final RelativeLayout loginFragmentContainer;

  /** Card view presenting main booking information. */
  @NonNull
  public final CardView mainInformationCv;

  /** Card view summarizing match settings. */
  @NonNull
  public final CardView matchSettingsCv;

  /** Layout displaying multiple price options. */
  @NonNull
  public final LinearLayout multiPricesLl;

  /** Recycler view listing participants of the match. */
  @NonNull
  public final RecyclerView participantsRv;

  /** Text to pay only the viewer's share of the price. */
  @NonNull
  public final TextView payMyShareTv;

  /** Card view containing payment options. */
  @NonNull
  public final CardView paymentCv;

  /** Layout used for payment messages. */
  @NonNull
  public final LinearLayout paymentMessageLl;

  /** Text view containing payment messages. */
  @NonNull
  public final TextView paymentMessageTv;

  /** Card view for the payment method section. */
  @NonNull
  public final CardView paymentMethodCv;

  /** Displays the selected payment method. */
  @NonNull
  public final TextView paymentMethodeTv;

  /** Card view that holds price details. */
  @NonNull
  public final CardView priceDetailsCv;

  /** Recycler view exhibiting price breakdown rows. */
  @NonNull
  public final RecyclerView priceDetailsRv;

  /** Text describing the reservation state. */
  @NonNull
  public final TextView reservationStateTv;

  /** Border around the save card option. */
  @NonNull
  public final View saveCardBorderView;

  /** Inner area highlight for the save card section. */
  @NonNull
  public final View saveCardInsideView;

  /** Layout enabling the user to save a card. */
  @NonNull
  public final LinearLayout saveCardLl;

  /** Border for the single payer option. */
  @NonNull
  public final View singlePayerBorderView;

  /** Inner highlight for the single payer option. */
  @NonNull
  public final View singlePayerInsideView;

  /** Layout with single payer selection. */
  @NonNull
  public final LinearLayout singlePayerLl;

  /** Border for the singles option. */
  @NonNull
  public final View singlesBorderView;

  /** Inner highlight for the singles option. */
  @NonNull
  public final View singlesInsideView;

  /** Layout grouping the singles selection. */
  @NonNull
  public final LinearLayout singlesLl;

  /** Border for the split payment option. */
  @NonNull
  public final View splitBorderView;

  /** Inner highlight for the split payment option. */
  @NonNull
  public final View splitInsideView;

  /** Container for choosing to split the payment. */
  @NonNull
  public final LinearLayout splitLl;

  /** Displays the price when payments split. */
  @NonNull
  public final TextView splitPriceTv;

  /** Image of the activity in the summary. */
  @NonNull
  public final ImageView summaryActivityIv;

  /** Text view listing the venue address. */
  @NonNull
  public final TextView summaryAddressTv;

  /** Section offering assistance. */
  @NonNull
  public final LinearLayout summaryAssistanceLl;

  /** Button to return to the previous screen. */
  @NonNull
  public final CardView summaryBackBtn;

  /** Bottom area of the summary screen. */
  @NonNull
  public final RelativeLayout summaryBottomRl;

  /** Center image in the summary screen. */
  @NonNull
  public final ImageView summaryCenterIv;

  /** Text detailing the characteristics of the match. */
  @NonNull
  public final TextView summaryCharacteristicsTv;

  /** Section showing the conditions. */
  @NonNull
  public final RelativeLayout summaryConditionRl;

  /** Text showing the conditions. */
  @NonNull
  public final MyTextView summaryConditionsTv;

  /** Button to contact the support team. */
  @NonNull
  public final Button summaryContactTeamBtn;

  /** Text displaying the date of the reservation. */
  @NonNull
  public final TextView summaryDateTv;

  /** Fixed pay button. */
  @NonNull
  public final Button summaryFixedPayBtn;

  /** Main container for summary content. */
  @NonNull
  public final LinearLayout summaryMainLl;

  /** Scroll view containing main summary details. */
  @NonNull
  public final ScrollView summaryMainSv;

  /** Button initiating payment. */
  @NonNull
  public final Button summaryPayBtn;

  /** Progress indicator overlay. */
  @NonNull
  public final RelativeLayout summaryProgressBarRl;

  /** Layout containing save card options in the summary. */
  @NonNull
  public final RelativeLayout summarySaveCardRl;

  /** Text view describing the save card option. */
  @NonNull
  public final MyTextView summarySaveCardTv;

  /** Text displaying the service name. */
  @NonNull
  public final TextView summaryServiceNameTv;

  /** White layout. */
  @NonNull
  public final RelativeLayout whiteRl;

  /**
   * Private, so bind is the only way in, and it has already checked every argument. Many
   * parameters share a type, such as the plain View borders and insides or the many TextViews. The
   * compiler therefore cannot catch two of them swapped. The argument order in bind's call must
   * stay aligned with this list, or a field would point at the wrong view with no error.
   */
  private ActivitySummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accessCodeLl, @NonNull TextView accessCodeTv,
      @NonNull CardView addDiscountCv, @NonNull CardView additionalInformationCv,
      @NonNull TextView additionalInformationTv, @NonNull View borderView,
      @NonNull ImageView buddyIv, @NonNull CardView cancellationConditionCv,
      @NonNull LinearLayout cancellationInformationLl, @NonNull TextView cancellationMessageTv,
      @NonNull RelativeLayout cartLoadingIndicatorRl, @NonNull LinearLayout certifiedLl,
      @NonNull TextView certifiedTv, @NonNull LinearLayout changePaymentMethodLl,
      @NonNull LinearLayout chooseWhatYouPayLl, @NonNull View conditionsView,
      @NonNull TextView detailParticipantsModifyTv, @NonNull TextView detailTotalPriceTv,
      @NonNull View doublesBorderView, @NonNull View doublesInsideView,
      @NonNull LinearLayout doublesLl, @NonNull TextView fullPriceTv,
      @NonNull LinearLayout iPlayInLl, @NonNull View insideView,
      @NonNull LinearLayout instantConfirmationLl, @NonNull TextView instantConfirmationTv,
      @NonNull LinearLayout instructionsLl, @NonNull TextView instructionsTv,
      @NonNull RelativeLayout loginFragmentContainer, @NonNull CardView mainInformationCv,
      @NonNull CardView matchSettingsCv, @NonNull LinearLayout multiPricesLl,
      @NonNull RecyclerView participantsRv, @NonNull TextView payMyShareTv,
      @NonNull CardView paymentCv, @NonNull LinearLayout paymentMessageLl,
      @NonNull TextView paymentMessageTv, @NonNull CardView paymentMethodCv,
      @NonNull TextView paymentMethodeTv, @NonNull CardView priceDetailsCv,
      @NonNull RecyclerView priceDetailsRv, @NonNull TextView reservationStateTv,
      @NonNull View saveCardBorderView, @NonNull View saveCardInsideView,
      @NonNull LinearLayout saveCardLl, @NonNull View singlePayerBorderView,
      @NonNull View singlePayerInsideView, @NonNull LinearLayout singlePayerLl,
      @NonNull View singlesBorderView, @NonNull View singlesInsideView,
      @NonNull LinearLayout singlesLl, @NonNull View splitBorderView,
      @NonNull View splitInsideView, @NonNull LinearLayout splitLl,
      @NonNull TextView splitPriceTv, @NonNull ImageView summaryActivityIv,
      @NonNull TextView summaryAddressTv, @NonNull LinearLayout summaryAssistanceLl,
      @NonNull CardView summaryBackBtn, @NonNull RelativeLayout summaryBottomRl,
      @NonNull ImageView summaryCenterIv, @NonNull TextView summaryCharacteristicsTv,
      @NonNull RelativeLayout summaryConditionRl, @NonNull MyTextView summaryConditionsTv,
      @NonNull Button summaryContactTeamBtn, @NonNull TextView summaryDateTv,
      @NonNull Button summaryFixedPayBtn, @NonNull LinearLayout summaryMainLl,
      @NonNull ScrollView summaryMainSv, @NonNull Button summaryPayBtn,
      @NonNull RelativeLayout summaryProgressBarRl, @NonNull RelativeLayout summarySaveCardRl,
      @NonNull MyTextView summarySaveCardTv, @NonNull TextView summaryServiceNameTv,
      @NonNull RelativeLayout whiteRl) {
    // The root is kept private and exposed only through getRoot, while each child is a public
    // final field.
    this.rootLayout = rootView;
    // Plain assignments with no null checks, because non-null is guaranteed by bind's lookups
    // before this constructor can run.
    this.accessCodeLl = accessCodeLl;
    this.accessCodeTv = accessCodeTv;
    this.addDiscountCv = addDiscountCv;
    this.additionalInformationCv = additionalInformationCv;
    this.additionalInformationTv = additionalInformationTv;
    this.borderView = borderView;
    this.buddyIv = buddyIv;
    this.cancellationConditionCv = cancellationConditionCv;
    this.cancellationInformationLl = cancellationInformationLl;
    this.cancellationMessageTv = cancellationMessageTv;
    this.cartLoadingIndicatorRl = cartLoadingIndicatorRl;
    this.certifiedLl = certifiedLl;
    this.certifiedTv = certifiedTv;
    this.changePaymentMethodLl = changePaymentMethodLl;
    this.chooseWhatYouPayLl = chooseWhatYouPayLl;
    this.conditionsView = conditionsView;
    this.detailParticipantsModifyTv = detailParticipantsModifyTv;
    this.detailTotalPriceTv = detailTotalPriceTv;
    this.doublesBorderView = doublesBorderView;
    this.doublesInsideView = doublesInsideView;
    this.doublesLl = doublesLl;
    this.fullPriceTv = fullPriceTv;
    this.iPlayInLl = iPlayInLl;
    this.insideView = insideView;
    this.instantConfirmationLl = instantConfirmationLl;
    this.instantConfirmationTv = instantConfirmationTv;
    this.instructionsLl = instructionsLl;
    this.instructionsTv = instructionsTv;
    this.loginFragmentContainer = loginFragmentContainer;
    this.mainInformationCv = mainInformationCv;
    this.matchSettingsCv = matchSettingsCv;
    this.multiPricesLl = multiPricesLl;
    this.participantsRv = participantsRv;
    this.payMyShareTv = payMyShareTv;
    this.paymentCv = paymentCv;
    this.paymentMessageLl = paymentMessageLl;
    this.paymentMessageTv = paymentMessageTv;
    this.paymentMethodCv = paymentMethodCv;
    this.paymentMethodeTv = paymentMethodeTv;
    this.priceDetailsCv = priceDetailsCv;
    this.priceDetailsRv = priceDetailsRv;
    this.reservationStateTv = reservationStateTv;
    this.saveCardBorderView = saveCardBorderView;
    this.saveCardInsideView = saveCardInsideView;
    this.saveCardLl = saveCardLl;
    this.singlePayerBorderView = singlePayerBorderView;
    this.singlePayerInsideView = singlePayerInsideView;
    this.singlePayerLl = singlePayerLl;
    this.singlesBorderView = singlesBorderView;
    this.singlesInsideView = singlesInsideView;
    this.singlesLl = singlesLl;
    this.splitBorderView = splitBorderView;
    this.splitInsideView = splitInsideView;
    this.splitLl = splitLl;
    this.splitPriceTv = splitPriceTv;
    this.summaryActivityIv = summaryActivityIv;
    this.summaryAddressTv = summaryAddressTv;
    this.summaryAssistanceLl = summaryAssistanceLl;
    this.summaryBackBtn = summaryBackBtn;
    this.summaryBottomRl = summaryBottomRl;
    this.summaryCenterIv = summaryCenterIv;
    this.summaryCharacteristicsTv = summaryCharacteristicsTv;
    this.summaryConditionRl = summaryConditionRl;
    this.summaryConditionsTv = summaryConditionsTv;
    this.summaryContactTeamBtn = summaryContactTeamBtn;
    this.summaryDateTv = summaryDateTv;
    this.summaryFixedPayBtn = summaryFixedPayBtn;
    this.summaryMainLl = summaryMainLl;
    this.summaryMainSv = summaryMainSv;
    this.summaryPayBtn = summaryPayBtn;
    this.summaryProgressBarRl = summaryProgressBarRl;
    this.summarySaveCardRl = summarySaveCardRl;
    this.summarySaveCardTv = summarySaveCardTv;
    this.summaryServiceNameTv = summaryServiceNameTv;
    // Once this last field is set, the binding is complete and cannot change, since every field is
    // final; it keeps pointing at these view instances even if the layout is later altered.
    this.whiteRl = whiteRl;
  }

  /**
   * Returns the ConstraintLayout cast in bind, the top of the tree that contains every field's
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same instance is returned on every call; no view is created or looked up here.
    return rootLayout;
  }

  /**
   * Inflates without a parent. Because there is no container to build LayoutParams from, layout
   * attributes on the XML root are not applied, and the caller must place the returned root
   * itself.
   */
  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false for attachToParent keeps the null parent from reaching addView in the other
    // overload.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly. With a parent and attachToParent false, the parent only supplies LayoutParams
   * and the root is left detached.
   */
  @NonNull
  public static ActivitySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If attachToRoot were true, inflate would return
    // the parent instead of the inflated root, and bind would search and cast the wrong view.
    // Attaching by hand afterwards keeps root as the layout's own top view while still using the
    // parent's LayoutParams.
    View root = inflater.inflate(R.layout.activity_summary, parent, false);
    if (attachToParent) {
      // addView with no index appends root as the parent's last child.
      parent.addView(root);
    }
    // Binding happens after attaching. If bind throws, the root has already been added to the
    // parent, and the exception propagates to the caller.
    return bind(root);
  }

  /**
   * Takes a view already inflated from activity_summary. It must be that layout's top
   * ConstraintLayout, because the cast before the constructor call fails otherwise. Each lookup
   * searches below rootView, so rootView's own id is not among those checked.
   */
  @NonNull
  public static ActivitySummaryBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it, skipping the
    // remaining lookups and the constructor. id is declared outside the block, so it still holds
    // the id being tried when the break happens. Example: if access_code_ll exists but
    // access_code_tv does not, id equals R.id.access_code_tv at the break, the message names
    // access_code_tv, and no later id is looked up.
    missingId: {
      // Ids are tried in alphabetical order of their resource names, from access_code_ll to
      // white_rl, and that order decides which one is reported when several are missing. For
      // instance, with both split_ll and white_rl absent, only split_ll appears in the error.
      id = R.id.access_code_ll;
      // findChildViewById is generic, so its result is cast to the declared variable type with no
      // check here. A view that has this id but an incompatible class throws ClassCastException
      // instead of taking the missing-view path.
      LinearLayout accessCodeLl = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists below rootView.
      if (accessCodeLl == null) {
        break missingId;
      }

      id = R.id.access_code_tv;
      TextView accessCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (accessCodeTv == null) {
        break missingId;
      }

      id = R.id.add_discount_cv;
      CardView addDiscountCv = ViewBindings.findChildViewById(rootView, id);
      if (addDiscountCv == null) {
        break missingId;
      }

      id = R.id.additional_information_cv;
      CardView additionalInformationCv = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationCv == null) {
        break missingId;
      }

      id = R.id.additional_information_tv;
      TextView additionalInformationTv = ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationTv == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class at border_view is accepted; only the id has to be
      // present. The same holds for conditions_view, inside_view and every border and inside view
      // below.
      id = R.id.border_view;
      View borderView = ViewBindings.findChildViewById(rootView, id);
      if (borderView == null) {
        break missingId;
      }

      id = R.id.buddy_iv;
      ImageView buddyIv = ViewBindings.findChildViewById(rootView, id);
      if (buddyIv == null) {
        break missingId;
      }

      id = R.id.cancellation_condition_cv;
      CardView cancellationConditionCv = ViewBindings.findChildViewById(rootView, id);
      if (cancellationConditionCv == null) {
        break missingId;
      }

      id = R.id.cancellation_information_ll;
      LinearLayout cancellationInformationLl = ViewBindings.findChildViewById(rootView, id);
      if (cancellationInformationLl == null) {
        break missingId;
      }

      id = R.id.cancellation_message_tv;
      TextView cancellationMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (cancellationMessageTv == null) {
        break missingId;
      }

      id = R.id.cart_loading_indicator_rl;
      RelativeLayout cartLoadingIndicatorRl = ViewBindings.findChildViewById(rootView, id);
      if (cartLoadingIndicatorRl == null) {
        break missingId;
      }

      id = R.id.certified_ll;
      LinearLayout certifiedLl = ViewBindings.findChildViewById(rootView, id);
      if (certifiedLl == null) {
        break missingId;
      }

      id = R.id.certified_tv;
      TextView certifiedTv = ViewBindings.findChildViewById(rootView, id);
      if (certifiedTv == null) {
        break missingId;
      }

      id = R.id.change_payment_method_ll;
      LinearLayout changePaymentMethodLl = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentMethodLl == null) {
        break missingId;
      }

      id = R.id.choose_what_you_pay_ll;
      LinearLayout chooseWhatYouPayLl = ViewBindings.findChildViewById(rootView, id);
      if (chooseWhatYouPayLl == null) {
        break missingId;
      }

      id = R.id.conditions_view;
      View conditionsView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsView == null) {
        break missingId;
      }

      id = R.id.detail_participants_modify_tv;
      TextView detailParticipantsModifyTv = ViewBindings.findChildViewById(rootView, id);
      if (detailParticipantsModifyTv == null) {
        break missingId;
      }

      id = R.id.detail_total_price_tv;
      TextView detailTotalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTotalPriceTv == null) {
        break missingId;
      }

      // The doubles, save card, single payer, singles and split groups each need a border view, an
      // inside view and a LinearLayout. That makes fifteen ids, and every one is required:
      // removing any of them from the layout makes bind fail.
      id = R.id.doubles_border_view;
      View doublesBorderView = ViewBindings.findChildViewById(rootView, id);
      if (doublesBorderView == null) {
        break missingId;
      }

      id = R.id.doubles_inside_view;
      View doublesInsideView = ViewBindings.findChildViewById(rootView, id);
      if (doublesInsideView == null) {
        break missingId;
      }

      id = R.id.doubles_ll;
      LinearLayout doublesLl = ViewBindings.findChildViewById(rootView, id);
      if (doublesLl == null) {
        break missingId;
      }

      id = R.id.full_price_tv;
      TextView fullPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (fullPriceTv == null) {
        break missingId;
      }

      id = R.id.i_play_in_ll;
      LinearLayout iPlayInLl = ViewBindings.findChildViewById(rootView, id);
      if (iPlayInLl == null) {
        break missingId;
      }

      id = R.id.inside_view;
      View insideView = ViewBindings.findChildViewById(rootView, id);
      if (insideView == null) {
        break missingId;
      }

      id = R.id.instant_confirmation_ll;
      LinearLayout instantConfirmationLl = ViewBindings.findChildViewById(rootView, id);
      if (instantConfirmationLl == null) {
        break missingId;
      }

      id = R.id.instant_confirmation_tv;
      TextView instantConfirmationTv = ViewBindings.findChildViewById(rootView, id);
      if (instantConfirmationTv == null) {
        break missingId;
      }

      id = R.id.instructions_ll;
      LinearLayout instructionsLl = ViewBindings.findChildViewById(rootView, id);
      if (instructionsLl == null) {
        break missingId;
      }

      id = R.id.instructions_tv;
      TextView instructionsTv = ViewBindings.findChildViewById(rootView, id);
      if (instructionsTv == null) {
        break missingId;
      }

      // Only this RelativeLayout is looked up. Whatever is later placed inside it is not part of
      // the binding.
      id = R.id.login_fragment_container;
      RelativeLayout loginFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginFragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_information_cv;
      CardView mainInformationCv = ViewBindings.findChildViewById(rootView, id);
      if (mainInformationCv == null) {
        break missingId;
      }

      id = R.id.match_settings_cv;
      CardView matchSettingsCv = ViewBindings.findChildViewById(rootView, id);
      if (matchSettingsCv == null) {
        break missingId;
      }

      id = R.id.multi_prices_ll;
      LinearLayout multiPricesLl = ViewBindings.findChildViewById(rootView, id);
      if (multiPricesLl == null) {
        break missingId;
      }

      // The binding holds the RecyclerView only; no adapter or layout manager is set here, so its
      // user must configure both before rows appear.
      id = R.id.participants_rv;
      RecyclerView participantsRv = ViewBindings.findChildViewById(rootView, id);
      if (participantsRv == null) {
        break missingId;
      }

      id = R.id.pay_my_share_tv;
      TextView payMyShareTv = ViewBindings.findChildViewById(rootView, id);
      if (payMyShareTv == null) {
        break missingId;
      }

      id = R.id.payment_cv;
      CardView paymentCv = ViewBindings.findChildViewById(rootView, id);
      if (paymentCv == null) {
        break missingId;
      }

      id = R.id.payment_message_ll;
      LinearLayout paymentMessageLl = ViewBindings.findChildViewById(rootView, id);
      if (paymentMessageLl == null) {
        break missingId;
      }

      id = R.id.payment_message_tv;
      TextView paymentMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMessageTv == null) {
        break missingId;
      }

      id = R.id.payment_method_cv;
      CardView paymentMethodCv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCv == null) {
        break missingId;
      }

      id = R.id.payment_methode_tv;
      TextView paymentMethodeTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodeTv == null) {
        break missingId;
      }

      id = R.id.price_details_cv;
      CardView priceDetailsCv = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsCv == null) {
        break missingId;
      }

      // Like participantsRv, this RecyclerView is returned unconfigured.
      id = R.id.price_details_rv;
      RecyclerView priceDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (priceDetailsRv == null) {
        break missingId;
      }

      id = R.id.reservation_state_tv;
      TextView reservationStateTv = ViewBindings.findChildViewById(rootView, id);
      if (reservationStateTv == null) {
        break missingId;
      }

      id = R.id.save_card_border_view;
      View saveCardBorderView = ViewBindings.findChildViewById(rootView, id);
      if (saveCardBorderView == null) {
        break missingId;
      }

      id = R.id.save_card_inside_view;
      View saveCardInsideView = ViewBindings.findChildViewById(rootView, id);
      if (saveCardInsideView == null) {
        break missingId;
      }

      id = R.id.save_card_ll;
      LinearLayout saveCardLl = ViewBindings.findChildViewById(rootView, id);
      if (saveCardLl == null) {
        break missingId;
      }

      id = R.id.single_payer_border_view;
      View singlePayerBorderView = ViewBindings.findChildViewById(rootView, id);
      if (singlePayerBorderView == null) {
        break missingId;
      }

      id = R.id.single_payer_inside_view;
      View singlePayerInsideView = ViewBindings.findChildViewById(rootView, id);
      if (singlePayerInsideView == null) {
        break missingId;
      }

      id = R.id.single_payer_ll;
      LinearLayout singlePayerLl = ViewBindings.findChildViewById(rootView, id);
      if (singlePayerLl == null) {
        break missingId;
      }

      id = R.id.singles_border_view;
      View singlesBorderView = ViewBindings.findChildViewById(rootView, id);
      if (singlesBorderView == null) {
        break missingId;
      }

      id = R.id.singles_inside_view;
      View singlesInsideView = ViewBindings.findChildViewById(rootView, id);
      if (singlesInsideView == null) {
        break missingId;
      }

      id = R.id.singles_ll;
      LinearLayout singlesLl = ViewBindings.findChildViewById(rootView, id);
      if (singlesLl == null) {
        break missingId;
      }

      id = R.id.split_border_view;
      View splitBorderView = ViewBindings.findChildViewById(rootView, id);
      if (splitBorderView == null) {
        break missingId;
      }

      id = R.id.split_inside_view;
      View splitInsideView = ViewBindings.findChildViewById(rootView, id);
      if (splitInsideView == null) {
        break missingId;
      }

      id = R.id.split_ll;
      LinearLayout splitLl = ViewBindings.findChildViewById(rootView, id);
      if (splitLl == null) {
        break missingId;
      }

      id = R.id.split_price_tv;
      TextView splitPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (splitPriceTv == null) {
        break missingId;
      }

      id = R.id.summary_activity_iv;
      ImageView summaryActivityIv = ViewBindings.findChildViewById(rootView, id);
      if (summaryActivityIv == null) {
        break missingId;
      }

      id = R.id.summary_address_tv;
      TextView summaryAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryAddressTv == null) {
        break missingId;
      }

      id = R.id.summary_assistance_ll;
      LinearLayout summaryAssistanceLl = ViewBindings.findChildViewById(rootView, id);
      if (summaryAssistanceLl == null) {
        break missingId;
      }

      // Looked up as a CardView, not a Button, so the element at summary_back_btn must be a
      // CardView or a subclass of it, or the cast fails.
      id = R.id.summary_back_btn;
      CardView summaryBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (summaryBackBtn == null) {
        break missingId;
      }

      id = R.id.summary_bottom_rl;
      RelativeLayout summaryBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (summaryBottomRl == null) {
        break missingId;
      }

      id = R.id.summary_center_iv;
      ImageView summaryCenterIv = ViewBindings.findChildViewById(rootView, id);
      if (summaryCenterIv == null) {
        break missingId;
      }

      id = R.id.summary_characteristics_tv;
      TextView summaryCharacteristicsTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryCharacteristicsTv == null) {
        break missingId;
      }

      id = R.id.summary_condition_rl;
      RelativeLayout summaryConditionRl = ViewBindings.findChildViewById(rootView, id);
      if (summaryConditionRl == null) {
        break missingId;
      }

      // The element at summary_conditions_tv must be a MyTextView; a view of another class there
      // fails the cast. summary_save_card_tv below has the same requirement.
      id = R.id.summary_conditions_tv;
      MyTextView summaryConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryConditionsTv == null) {
        break missingId;
      }

      id = R.id.summary_contact_team_btn;
      Button summaryContactTeamBtn = ViewBindings.findChildViewById(rootView, id);
      if (summaryContactTeamBtn == null) {
        break missingId;
      }

      id = R.id.summary_date_tv;
      TextView summaryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryDateTv == null) {
        break missingId;
      }

      // summary_fixed_pay_btn and summary_pay_btn are two separate Buttons with distinct ids, and
      // both must exist for bind to succeed.
      id = R.id.summary_fixed_pay_btn;
      Button summaryFixedPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (summaryFixedPayBtn == null) {
        break missingId;
      }

      id = R.id.summary_main_ll;
      LinearLayout summaryMainLl = ViewBindings.findChildViewById(rootView, id);
      if (summaryMainLl == null) {
        break missingId;
      }

      // The only ScrollView in the binding. It is found by id like every other view, not by
      // position.
      id = R.id.summary_main_sv;
      ScrollView summaryMainSv = ViewBindings.findChildViewById(rootView, id);
      if (summaryMainSv == null) {
        break missingId;
      }

      id = R.id.summary_pay_btn;
      Button summaryPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (summaryPayBtn == null) {
        break missingId;
      }

      id = R.id.summary_progress_bar_rl;
      RelativeLayout summaryProgressBarRl = ViewBindings.findChildViewById(rootView, id);
      if (summaryProgressBarRl == null) {
        break missingId;
      }

      // summary_save_card_rl and summary_save_card_tv are separate ids from save_card_ll and its
      // border and inside views, and each of them is checked on its own.
      id = R.id.summary_save_card_rl;
      RelativeLayout summarySaveCardRl = ViewBindings.findChildViewById(rootView, id);
      if (summarySaveCardRl == null) {
        break missingId;
      }

      id = R.id.summary_save_card_tv;
      MyTextView summarySaveCardTv = ViewBindings.findChildViewById(rootView, id);
      if (summarySaveCardTv == null) {
        break missingId;
      }

      id = R.id.summary_service_name_tv;
      TextView summaryServiceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryServiceNameTv == null) {
        break missingId;
      }

      // white_rl is the last check, so reaching the return below means all 75 lookups succeeded.
      id = R.id.white_rl;
      RelativeLayout whiteRl = ViewBindings.findChildViewById(rootView, id);
      if (whiteRl == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup, so a wrong root type
      // surfaces as ClassCastException only once all children were found. The arguments follow the
      // constructor's parameter order one for one.
      return new ActivitySummaryBinding((ConstraintLayout) rootView, accessCodeLl, accessCodeTv,
          addDiscountCv, additionalInformationCv, additionalInformationTv, borderView, buddyIv,
          cancellationConditionCv, cancellationInformationLl, cancellationMessageTv,
          cartLoadingIndicatorRl, certifiedLl, certifiedTv, changePaymentMethodLl,
          chooseWhatYouPayLl, conditionsView, detailParticipantsModifyTv, detailTotalPriceTv,
          doublesBorderView, doublesInsideView, doublesLl, fullPriceTv, iPlayInLl, insideView,
          instantConfirmationLl, instantConfirmationTv, instructionsLl, instructionsTv,
          loginFragmentContainer, mainInformationCv, matchSettingsCv, multiPricesLl,
          participantsRv, payMyShareTv, paymentCv, paymentMessageLl, paymentMessageTv,
          paymentMethodCv, paymentMethodeTv, priceDetailsCv, priceDetailsRv, reservationStateTv,
          saveCardBorderView, saveCardInsideView, saveCardLl, singlePayerBorderView,
          singlePayerInsideView, singlePayerLl, singlesBorderView, singlesInsideView, singlesLl,
          splitBorderView, splitInsideView, splitLl, splitPriceTv, summaryActivityIv,
          summaryAddressTv, summaryAssistanceLl, summaryBackBtn, summaryBottomRl, summaryCenterIv,
          summaryCharacteristicsTv, summaryConditionRl, summaryConditionsTv, summaryContactTeamBtn,
          summaryDateTv, summaryFixedPayBtn, summaryMainLl, summaryMainSv, summaryPayBtn,
          summaryProgressBarRl, summarySaveCardRl, summarySaveCardTv, summaryServiceNameTv,
          whiteRl);
    }
    // Turns the numeric id into its full resource name, such as
    // "com.welritec.anybuddy:id/white_rl", so the error names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so bind and both inflate overloads either yield a
    // complete binding or throw. The message is the fixed prefix followed by the resource name
    // found above. In the access_code_tv example, it is the prefix followed by access_code_tv's
    // full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
