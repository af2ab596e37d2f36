/*
 * Same settings as PaymentLoadingOne: the pay string as button text and a white progress color.
 */
package com.welritec.anybuddy.ui.activity.booking

import android.graphics.Color
import com.welritec.anybuddy.R
import com.github.razir.progressbutton.ProgressParams

internal object PaymentLoadingTwo : (ProgressParams) -> Unit {
    override fun invoke(params: ProgressParams) {
        params.buttonTextRes = R.string.pay
        params.progressColor = Color.WHITE
    }
}
