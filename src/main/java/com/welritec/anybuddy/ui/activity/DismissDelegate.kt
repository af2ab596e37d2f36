package com.welritec.anybuddy.ui.activity

/**
 * Single callback interface, with dismiss2 as its one method.
 */
interface DismissDelegate {
    fun dismiss2()
}
