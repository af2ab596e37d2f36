/*
 * Callbacks through which the card list reports selection and deletion.
 */
package com.welritec.anybuddy.ui.activity.booking

import com.welritec.anybuddy.network.models.Source

interface ChangePaymentMethodDelegate {
    fun onSourceSelected(source: Source?)
    fun onDeleteSource(source: Source)
}
