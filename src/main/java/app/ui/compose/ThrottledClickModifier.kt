/*
 * Builds a clickable modifier whose click goes through a remembered ClickThrottler, so taps too
 * close to the previous one are dropped.
 */
package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.LocalIndication

class ThrottledClickModifier(
    private val enabled: Boolean,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun Modifier.invoke(): Modifier {
        val clickThrottler: Throttler = remember { ClickThrottler() }
        val interactionSource = remember { MutableInteractionSource() }
        val indication = LocalIndication.current
        // Keyed on onClick, so a new handler gets a fresh lambda while the throttler and its last
        // click time persist across recompositions.
        val throttledOnClick = remember(clickThrottler, onClick) {
            {
                clickThrottler.throttle(onClick)
            }
        }

        return this.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClick = throttledOnClick,
            role = null,
            onClickLabel = null
        )
    }
}
