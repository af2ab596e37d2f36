/*
 * Builds the content of a simple confirm/dismiss dialog and hands it to O.C_2.a as slot lambdas.
 * The title slot exists only when title is non-null; confirm, dismiss and body slots wrap
 * onConfirm, onDismiss and message. The dismiss-request callback is remembered across
 * recompositions, while the dismiss button receives onDismiss directly.
 */
package app.forms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class SimpleDialogComposable(
    val title: String?,
    val onDismiss: Function0<Unit>,
    val onConfirm: Function0<Unit>,
    val message: String,
    val confirmEnabled: Boolean,
    val dismissLabel: String,
    val confirmLabel: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The "simple_dialog" tag lets UI tests locate the dialog.
            val modifier = Modifier.testTag("simple_dialog")
            // A replace group around the optional title keeps the slot table layout stable whether
            // or not the title content is created.
            composer.startReplaceGroup(-1105761405)
            val titleContent: b0.a_2? = title?.let { b0.b_2.c(-1678865249, TitleContent(it, 0), composer) }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1105766663)
            // Reuse the remembered dismiss action unless the callback changed
            val dismissChanged = composer.changed(onDismiss)
            var dismissAction = composer.rememberedValue()
            // Composer.Empty marks the first composition, when nothing has been remembered yet.
            if (dismissChanged || dismissAction == Composer.Empty) {
                dismissAction = DismissAction(onDismiss, 0)
                composer.updateRememberedValue(dismissAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismissRequest = dismissAction as Function0<Unit>
            composer.endReplaceGroup()
            O.C_2.a(
                onDismissRequest,
                b0.b_2.c(707616169, ConfirmContent(onConfirm, confirmLabel, confirmEnabled), composer),
                modifier,
                b0.b_2.c(-1068458905, DismissContent(dismissLabel, onDismiss), composer),
                b0.b_2.c(-1956496442, DialogBodyContent(message), composer),
                titleContent,
                null,
                0L,
                0L,
                null,
                composer,
                28080,
                960,
            )
        }
    }
}
