/*
 * Draws a drag handle: a 32 by 4 dp bar with rounded ends, in the theme's dragHandle colour,
 * centred across the full width of the caller's modifier.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import ui.compose.field.LocalAppTheme

val HandleSize = DpSize(32.dp, 4.dp)
/**
 * 40 dp is more than half of the 4 dp height. The rounded shape clamps its corners to that half,
 * so the ends are fully round.
 */
val HandleCornerRadius = 40.dp

@Composable
fun TopBarHeader(modifier: Modifier) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            Modifier
                .size(HandleSize)
                .background(LocalAppTheme.current.dragHandle, RoundedCornerShape(HandleCornerRadius))
        )
    }
}
