/*
 * Two composable lambdas that draw the top app bar's back and close icons, each tinted with the
 * topBarTint colour read from LocalAppTheme when it is composed. Only the back icon has a test
 * tag, and it is exposed as a resource id so UI automation tools can find it.
 */
package app.ui.compose

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import ui.compose.field.LocalAppTheme

/**
 * The opt-in is needed for the experimental testTagsAsResourceId semantics property used by the
 * back icon.
 */
@OptIn(ExperimentalComposeUiApi::class)
object AppBarIcons {
    val back: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back icon",
            tint = LocalAppTheme.current.topBarTint,
            modifier = Modifier
                .testTag("top-app-bar-back-button")
                .semantics(mergeDescendants = false) { testTagsAsResourceId = true },
        )
    }

    val close: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close icon",
            tint = LocalAppTheme.current.topBarTint,
        )
    }
}
