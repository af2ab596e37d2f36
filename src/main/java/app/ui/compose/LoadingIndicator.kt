/*
 * Draws a themed button that, while loading, fades its content out and fades a gradient progress
 * indicator in, with the indicator sized to the content's measured height. One animated alpha
 * drives both fades in opposite directions. Clicks pass through a debouncer and are dropped while
 * loading. The ButtonStyle picks the ripple colour and alpha, the gradient brush and the button
 * colours.
 */
package app.ui.compose

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.progress.GradientProgressIndicator
import ui.compose.field.LocalAppTheme
import ui.compose.field.LocalAppTypography
import ui.compose.field.PrimaryRippleColor

// Size of the progress indicator until the button content has been measured.
val DefaultIndicatorSize = 24.dp

@Composable
fun LoadingIndicator(
    onClick: () -> Unit,
    modifier: Modifier,
    style: ButtonStyle = ButtonStyle.Light,
    size: ButtonSize.Regular = ButtonSize.Regular,
    enabled: Boolean = true,
    loading: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val colors = LocalAppTheme.current
    // remember keeps one debouncer for the life of this composable, so whatever state it holds
    // lasts from one tap to the next.
    val clickDebouncer: ClickDebouncer = remember { ClickDebouncerImpl() }
    // Starts at DefaultIndicatorSize and is overwritten once the content row is laid out; because
    // it is state, that write recomposes the indicator at the measured size.
    val indicatorSize = remember { mutableStateOf(DefaultIndicatorSize) }
    // Animates between 0 and 1 whenever loading flips. The content uses 1 minus this value, so at
    // 0.25 the content shows at 0.75 and the indicator at 0.25.
    val alpha = animateFloatAsState(if (loading) 1f else 0f, label = "LoadingIndicatorAlpha")
    // Keyed on the style and theme colours, so a later style or theme change rebuilds it.
    val brush = remember(style, colors) {
        when (style) {
            ButtonStyle.Light -> Brush.horizontalGradient(listOf(colors.gradientStart, colors.gradientEnd))
            ButtonStyle.Dark -> Brush.horizontalGradient(listOf(colors.primary, colors.primaryVariant))
        }
    }
    CompositionLocalProvider(
        LocalRippleTheme provides object : RippleTheme {
            @Composable
            override fun defaultColor(): Color = when (style) {
                ButtonStyle.Light -> PrimaryRippleColor
                ButtonStyle.Dark -> LocalAppTheme.current.primaryVariant
            }

            @Composable
            override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(
                contentColor = style.colors().backgroundColor(true).value,
                lightTheme = true,
            )
        }
    ) {
        Button(
            elevation = style.elevation(),
            shape = RoundedCornerShape(size.getHeight()),
            contentPadding = PaddingValues(0.dp),
            colors = style.colors(),
            onClick = {
                clickDebouncer.processEvent {
                    // This is checked inside the debounced callback, so a tap while loading gives
                    // neither haptic feedback nor onClick. The value is the one captured when this
                    // lambda was composed.
                    if (!loading) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        onClick()
                    }
                }
            },
            modifier = modifier,
            enabled = enabled,
        ) {
            // Uses the theme's button typography with letter spacing forced to zero.
            ProvideTextStyle(LocalAppTypography.current.button.copy(letterSpacing = 0.sp)) {
                Box(contentAlignment = Alignment.Center) {
                    // The content fades out while loading; its measured height sizes the indicator.
                    Row(
                        modifier = Modifier
                            .alpha(1f - alpha.value)
                            .padding(size.getPadding())
                            .onGloballyPositioned(
                                remember(density) {
                                    { coordinates ->
                                        indicatorSize.value = with(density) { coordinates.size.height.toDp() }
                                    }
                                }
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        content()
                    }
                    // Sits in the centre of the Box, stacked over the row. At alpha 0 it still
                    // takes part in layout but is invisible.
                    GradientProgressIndicator(
                        Modifier
                            .size(indicatorSize.value)
                            .alpha(alpha.value),
                        2,
                        brush,
                    )
                }
            }
        }
    }
}
