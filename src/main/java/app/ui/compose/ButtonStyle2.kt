/*
 * Defines two button styles, each supplying colors and elevation read from LocalAppTheme. Because
 * they read a composition local, both methods must be called during composition. A caller picks
 * Primary or Secondary and passes both results to a Material button.
 */
package app.ui.compose

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ui.compose.field.LocalAppTheme

sealed class ButtonStyle2 {
    @Composable
    abstract fun colors(): ButtonColors
    @Composable
    abstract fun elevation(): ButtonElevation
     data object Primary : ButtonStyle2() {
                /**
                 * When disabled, the background stays the same and only the content fades to 40%
                 * alpha.
                 */
                @Composable
                override fun colors() = ButtonDefaults.buttonColors(
                    backgroundColor = LocalAppTheme.current.primaryColor,
                    contentColor = LocalAppTheme.current.onPrimaryColor,
                    disabledBackgroundColor = LocalAppTheme.current.primaryColor,
                    disabledContentColor = LocalAppTheme.current.onPrimaryColor.copy(alpha = 0.4f)
                )
                @Composable
                override fun elevation() = ButtonDefaults.elevation()
            }
     data object Secondary: ButtonStyle2() {
                /**
                 * Mirrors Primary with the secondary color pair, including the 40% disabled
                 * content alpha.
                 */
                @Composable
                override fun colors() = ButtonDefaults.buttonColors(
                    backgroundColor = LocalAppTheme.current.secondaryColor,
                    contentColor = LocalAppTheme.current.onSecondaryColor,
                    disabledBackgroundColor = LocalAppTheme.current.secondaryColor,
                    disabledContentColor = LocalAppTheme.current.onSecondaryColor.copy(alpha = 0.4f)
                )
                /**
                 * All five elevation states are zero, so Secondary stays flat while Primary keeps
                 * the Material defaults.
                 */
                @Composable
                override fun elevation() = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                    hoveredElevation = 0.dp,
                    focusedElevation = 0.dp,
                )
            }
    }
