/*
 * Callback interface that hands a chosen Candidate to its implementer.
 */
package com.welritec.anybuddy.ui.activity

import com.welritec.anybuddy.network.models.booking.Candidate

interface OnCitySelectedListener {
    fun onCitySelected(candidate: Candidate)
}
