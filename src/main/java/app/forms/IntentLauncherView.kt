/*
 * Shows a row with a tinted icon and a text label, and tapping the row launches an Intent through
 * the activity-result API. Any data Intent that comes back is handed to onResult. The launcher is
 * remembered across recompositions, so a result is still delivered if the row recomposes while the
 * launched screen is open.
 */
package app.forms

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun LaunchActivityForResult(
    enabled: Boolean,
    onResult: (Intent) -> Unit
) {
    val context = LocalContext.current
    // Only a non-null data Intent reaches onResult. The result code is not checked, so a cancelled
    // result that still carries data is passed on too.
    val launcherForActivityResult = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result -> result.data?.let(onResult) }

    val color = MaterialTheme.colors.primary
    // SrcIn keeps the drawable's shape but paints every opaque pixel in the theme's primary color,
    // so the icon matches the text color.
    val filter = BlendModeColorFilter(
        color = color,
        blendMode = BlendMode.SrcIn
    )

    // Clicks show no ripple because indication is null. While enabled is false, taps are ignored
    // and nothing is launched.
    Row(
        modifier = Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = enabled
        ) {
            // A bare Intent() carries no action or component.
            launcherForActivityResult.launch(Intent())
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.stripe_ic_public),
            contentDescription = stringResource(R.string.stripe_address_widget_use_google_maps),
            modifier = Modifier.width(18.dp).height(18.dp),
            colorFilter = filter
        )
        // This reuses the string resource that serves as the icon's content description, so both
        // always show the same wording.
        Text(
            text = stringResource(R.string.stripe_address_widget_use_google_maps),
            modifier = Modifier.padding(start = 4.dp),
            color = MaterialTheme.colors.primary,
            style = MaterialTheme.typography.h6,
        )
    }
}
