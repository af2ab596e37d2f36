package com.welritec.anybuddy.ui.activity.booking

/**
 * The score arrives as a String, so callers must parse it before doing arithmetic.
 */
interface SendScoreListener {
    fun onSendScore(score: String, comment: String)
}
