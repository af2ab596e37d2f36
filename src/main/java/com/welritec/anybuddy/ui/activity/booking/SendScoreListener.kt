package com.welritec.anybuddy.ui.activity.booking

/**
 * The winning team arrives as "A" or "B", and the score as the typed String, so callers must
 * parse it before doing arithmetic.
 */
interface SendScoreListener {
    fun onSendScore(teamWin: String, score: String)
}
