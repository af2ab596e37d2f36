/*
 * Draws a full-width rounded banner row with a tinted icon, a title that takes the spare width,
 * and a tappable action label. One enabled flag both fades the row's contents and turns off the
 * label's click handler, so a disabled banner looks and acts inert. Colors and text styles come
 * from AppTheme.
 */
package app.ui.compose

import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ui.compose.field.AppTheme

object ButtonComponent {
    @Composable
    fun LabelledButton(
        enabled: Boolean,
        buttonLabel: String,
        onButtonClick: () -> Unit,
        modifier: Modifier = Modifier,
        title: String = stringResource(id = R.string.label_cancel_your_subscription)
    ) {
        val contentAlpha = if (enabled) ContentAlpha.high else ContentAlpha.disabled
        // Background comes before alpha in the modifier chain, so the banner fill stays opaque
        // while only the padded contents are faded.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    AppTheme.colors.bannerBackgroundColor,
                    RoundedCornerShape(12.dp)
                )
                .alpha(contentAlpha)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_error),
                contentDescription = null,
                colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // ColorFilter.tint defaults to SrcIn, so both branches tint the icon with
                    // bannerIconColor the same way; the SDK check only picks which filter is
                    // built.
                    BlendModeColorFilter(
                        AppTheme.colors.bannerIconColor,
                        BlendMode.SrcIn
                    )
                } else {
                    ColorFilter.tint(AppTheme.colors.bannerIconColor)
                }
            )
            // Weight 1f lets the title fill the leftover width, which pushes the action label to
            // the row's end.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.bodyStyle,
            )
            // When enabled is false, clickable ignores taps, so onButtonClick never runs.
            Text(
                text = buttonLabel,
                modifier = Modifier.clickable(enabled, onClick = onButtonClick),
                color = AppTheme.colors.actionTextColor,
                style = AppTheme.typography.actionStyle,
            )
        }
    }
}
