/*
 * A sealed set of button sizes with one case, Regular, whose 12 dp height sets the button's corner
 * radius and whose 16 dp all-round padding surrounds the button content.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

sealed class ButtonSize {
    abstract fun getHeight(): Dp

    @Composable
    abstract fun getPadding(): PaddingValues

    data object Regular : ButtonSize() {
        private val height = 12.dp

        override fun getHeight(): Dp = height

        @Composable
        override fun getPadding(): PaddingValues = PaddingValues(16.dp)
    }
}
