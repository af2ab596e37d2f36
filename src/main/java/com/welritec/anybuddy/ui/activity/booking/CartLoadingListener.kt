/*
 * Hides the summary activity's cart loading indicator view when an animation ends, but only if the
 * listener was built with loading false.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class CartLoadingListener constructor(private val loading: Boolean, private val activity: SummaryActivity): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (!loading) {
            activity.binding.cartLoadingIndicatorRl.visibility = View.GONE
        }
    }
}
