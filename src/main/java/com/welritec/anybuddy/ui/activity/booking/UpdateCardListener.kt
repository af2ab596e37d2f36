/*
 * Callback reporting a card update, passed as one source string.
 */
package com.welritec.anybuddy.ui.activity.booking

interface UpdateCardListener {
    fun onUpdateCard(source: String)
}
