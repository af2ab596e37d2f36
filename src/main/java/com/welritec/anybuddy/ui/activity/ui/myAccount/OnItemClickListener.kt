/*
 * Callback that receives the MyAccountType of a clicked entry.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

interface OnItemClickListener {
    fun onItemClick(type: MyAccountType)
}
