/*
 * Holds a menu host, a state and four optional listeners. Its companion adds and removes
 * text-editing items in an Android Menu, where f0_2.b maps the given position to the item's id and
 * order and picks its copy, paste, cut or select-all title.
 */
package app.menu

import B0.g0_2
import D0._c
import D0._d
import D0._e
import D0._f
import k0.d_2
import L.f0_2
import android.view.Menu
import android.view.MenuItem

class MenuItemHelper(
    val menuHost: g0_2
) {
    /**
     * The state starts at d_2.e, and every listener starts unset.
     */
    var state = d_2.e
    var firstListener = null as _c?
    var secondListener = null as _e?
    var thirdListener = null as _d?
    var fourthListener = null as _f?

    companion object {
        fun addMenuItem(index : Int, menu : Menu)
        {
            // One f0_2.b value serves as item id, order and title selector, and the item is shown
            // as an action when there is room. Any value outside 0 to 3 throws.
            menu.add(
                0,
                f0_2.b(index),
                f0_2.b(index),
                when(f0_2.b(index))
                {
                    0 -> android.R.string.copy
                    1 -> android.R.string.paste
                    2 -> android.R.string.cut
                    3 -> android.R.string.selectAll
                    else -> throw NoWhenBranchMatchedException()
                }
            ).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }

        // Shows the item while a callback is set and removes it once the callback is gone.
        fun updateMenuItem(menu : Menu, index : Int, isEnabled: (() -> Boolean)?)
        {
            // Looking up the item by id keeps repeated calls harmless: a present item is not added
            // twice and a missing one is not removed. The callback is only tested for null.
            if(isEnabled != null && menu.findItem(f0_2.b(index)) == null)
            {
                addMenuItem(index, menu)
            }
            else if(isEnabled == null && menu.findItem(f0_2.b(index)) != null)
            {
                menu.removeItem(f0_2.b(index))
            }
        }
    }
}
