/*
 * Bundles every setting of a single-line outlined text field and renders it through Content, which
 * reads its colors from AppTheme at composition time. The caller's modifier is kept, with width
 * and shadow appended to it. The given shape is used for both the shadow and the border outline.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import ui.compose.field.AppTheme

class OutlinedTextFieldContent(
    val modifier: Modifier,
    val width: Float,
    val shape: RoundedCornerShape,
    val value: String,
    val onValueChange: (String) -> Unit,
    val enabled: Boolean,
    val placeholder: @Composable () -> Unit,
    val leadingIcon: @Composable (() -> Unit)?,
    val trailingIcon: @Composable (() -> Unit)?,
    val isError: Boolean,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions
) {
    @Composable
    fun Content() {
        // width is a fraction of the available width: 0.8f gives 80% and 1f gives all of it. The
        // shadow uses the same shape, so its outline matches the field's rounded border.
        val fieldModifier = modifier
            .fillMaxWidth(width)
            .shadow(1.dp, shape)
        // Disabled and unfocused borders share borderColor, and the label keeps labelColor whether
        // focused or not. When isError is true, the border, cursor, label and trailing icon switch
        // to errorColor.
        val colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = AppTheme.colors.fieldBackgroundColor,
            focusedBorderColor = AppTheme.colors.focusedBorderColor,
            unfocusedBorderColor = AppTheme.colors.borderColor,
            disabledBorderColor = AppTheme.colors.borderColor,
            unfocusedLabelColor = AppTheme.colors.labelColor,
            errorBorderColor = AppTheme.colors.errorColor,
            focusedLabelColor = AppTheme.colors.labelColor,
            cursorColor = AppTheme.colors.onSecondaryColor,
            errorCursorColor = AppTheme.colors.errorColor,
            errorLabelColor = AppTheme.colors.errorColor,
            errorTrailingIconColor = AppTheme.colors.errorColor,
            trailingIconColor = AppTheme.colors.iconColor,
        )

        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = fieldModifier,
            enabled = enabled,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            shape = shape,
            colors = colors,
        )
    }
}
