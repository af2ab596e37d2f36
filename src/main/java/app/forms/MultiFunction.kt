/*
 * Packs several two-argument callbacks into one Function2 whose type code picks the branch. Each
 * branch casts p1 and p2 to the types it expects, so arguments that don't match the code fail with
 * ClassCastException. Codes 0 to 2 build a value, codes 3 to 5 render content through a composer,
 * and every other code updates a LinkState.
 */
package app.forms

import app.async.AsyncResult
import app.connections.PaneState
import app.fields.FieldEntry
import app.linking.LinkState
import app.pages.PageContent
import app.panes.PaneContent
import app.runtime.ChangedFlags
import app.runtime.ComposeHandle
import app.sheets.SheetContent

class MultiFunction(
    @JvmField val type: Int,
) : Function2<Any?, Any?, Any?> {

    // The first argument is not used; only the second selects the behaviour.
    constructor(ignored: Int, type: Int) : this(type)

    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (type) {
            0 -> {
                val b = p1 as Boolean
                val s = p2 as String
                FieldEntry(s, b)
            }

            1 -> {
                val map = p1 as Map<*, *>
                val hidden = p2 as Set<*>
                // Drops every key found in hidden, so {a=1, b=2} with hidden {b} gives {a=1}.
                map.filterKeys { !hidden.contains(it) }
            }

            2 -> {
                val original = p1 as PaneState
                val replacement = p2 as AsyncResult
                // Keeps the original referrer and replaces only the result.
                PaneState(original.referrer, replacement)
            }

            3 -> {
                val composer = p1 as ComposeHandle
                // The Int is cast but never used, so a non-Int second argument still fails here.
                p2 as Int

                PaneContent.show(ChangedFlags.update(1), composer)
                Unit
            }

            4 -> {
                val composer = p1 as ComposeHandle
                p2 as Int
                PageContent.show(ChangedFlags.update(1), composer)
                Unit
            }

            5 -> {
                val composer = p1 as ComposeHandle
                p2 as Int

                SheetContent.show(ChangedFlags.update(1), composer)
                Unit
            }

            else -> {
                val mandate = p1 as LinkState
                val value = p2 as AsyncResult

                // Only the result is passed to LinkState.update; the two other parameters get
                // null.
                LinkState.update(mandate, null, null, value, 47)
            }
        }
    }
}
