/*
 * Fixed set of values that OnItemClickListener.onItemClick reports as the chosen entry.
 */
package com.welritec.anybuddy.ui.activity.ui.myAccount

enum class MyAccountType {
    INVITE, ASSISTANCE, GUESTOPTION, WALLET, CE, CB, FAVORITE, PREFERENCES, TERMS, LOGOUT
}
