/*
 * Binds the my-card screen's layout to typed view references. inflate builds the view tree from
 * the layout resource and hands its root to bind. bind looks up nine required child views by ID
 * and stores them in final fields alongside the root. It checks each ID in a fixed order and stops
 * at the first one not found, so a layout lacking any of these views fails when bound rather than
 * later when the view is used. The root is cast to ConstraintLayout, so the layout's top element
 * must be one.
 */
package com.welritec.anybuddy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.welritec.anybuddy.R;
import com.welritec.anybuddy.ui.custom.MyButton;
import com.welritec.anybuddy.ui.custom.MyTextView;

public final class ActivityMyCardBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final ImageView cardBrandImageView;

	@NonNull
	public final ConstraintLayout cardLayout;

	@NonNull
	public final MyTextView cardNumberTextView;

	@NonNull
	public final MyTextView cardOwnerTextView;

	@NonNull
	public final ImageButton closeButton;

	@NonNull
	public final MyButton deleteButton;

	@NonNull
	public final ConstraintLayout myCardLayout;

	@NonNull
	public final TextView noCardTextView;

	@NonNull
	public final LottieAnimationView progressBar;

	private ActivityMyCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cardBrandImageView,
			@NonNull ConstraintLayout cardLayout, @NonNull MyTextView cardNumberTextView,
			@NonNull MyTextView cardOwnerTextView, @NonNull ImageButton closeButton, @NonNull MyButton deleteButton,
			@NonNull ConstraintLayout myCardLayout, @NonNull TextView noCardTextView,
			@NonNull LottieAnimationView progressBar) {
		this.rootView = rootView;
		this.cardBrandImageView = cardBrandImageView;
		this.cardLayout = cardLayout;
		this.cardNumberTextView = cardNumberTextView;
		this.cardOwnerTextView = cardOwnerTextView;
		this.closeButton = closeButton;
		this.deleteButton = deleteButton;
		this.myCardLayout = myCardLayout;
		this.noCardTextView = noCardTextView;
		this.progressBar = progressBar;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMyCardBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent and no attachment, so the root receives no layout params from a
		// container.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		// Always inflates unattached and adds the root by hand afterwards, so one path serves both
		// cases. When attachToParent is true, parent must be non-null because addView is called on
		// it.
		View root = inflater.inflate(R.layout.activity_my_card, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMyCardBinding bind(@NonNull View rootView) {
		int id;
		// The labelled block lets every failed lookup break to one shared error path. Because id
		// is set before each lookup, it always holds the ID that failed, so the message names
		// exactly the missing view.
		missingId: {
			id = R.id.cardBrandImageView;
			ImageView cardBrandImageView = ViewBindings.findChildViewById(rootView, id);
			if (cardBrandImageView == null) {
				break missingId;
			}

			id = R.id.cardLayout;
			ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
			if (cardLayout == null) {
				break missingId;
			}

			id = R.id.cardNumberTextView;
			MyTextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
			if (cardNumberTextView == null) {
				break missingId;
			}

			id = R.id.cardOwnerTextView;
			MyTextView cardOwnerTextView = ViewBindings.findChildViewById(rootView, id);
			if (cardOwnerTextView == null) {
				break missingId;
			}

			id = R.id.closeButton;
			ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
			if (closeButton == null) {
				break missingId;
			}

			id = R.id.deleteButton;
			MyButton deleteButton = ViewBindings.findChildViewById(rootView, id);
			if (deleteButton == null) {
				break missingId;
			}

			id = R.id.myCardLayout;
			ConstraintLayout myCardLayout = ViewBindings.findChildViewById(rootView, id);
			if (myCardLayout == null) {
				break missingId;
			}

			// The field is noCardTextView but the layout ID is no_card_tv, so renaming either one
			// means updating the other by hand.
			id = R.id.no_card_tv;
			TextView noCardTextView = ViewBindings.findChildViewById(rootView, id);
			if (noCardTextView == null) {
				break missingId;
			}

			id = R.id.progressBar;
			LottieAnimationView progressBar = ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			// Reached only when all nine lookups returned a view.
			return new ActivityMyCardBinding((ConstraintLayout) rootView, cardBrandImageView, cardLayout,
					cardNumberTextView, cardOwnerTextView, closeButton, deleteButton, myCardLayout, noCardTextView,
					progressBar);
		}
		// Turns the numeric ID that failed into its resource name, so the exception message is
		// readable instead of a bare integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
