/*
 * Renders the label as dialog body text via DialogText.render, skipping the group when Compose
 * reports no change.
 */
package app.forms

import androidx.compose.runtime.Composer

class DialogBodyContent(
    val label: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            DialogText.render(label, null, composer, 0, 2)
        }
    }
}
