package com.welritec.anybuddy.ui.activity

/**
 * Single callback interface, with dismissSheet as its one method.
 */
interface DismissDelegate {
    fun dismissSheet()
}
