/*
 * Stand-in for material-dialogs 0.9 (com.afollestad.materialdialogs): the served 0.9.6.0 needs the
 * pre-AndroidX support libraries, which no reachable registry serves. Only the Builder members the
 * app calls, shown through an AlertDialog.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * Unlike the library's MaterialDialog, which is itself a Dialog, this one only wraps an
 * AlertDialog and has no methods, so a callback cannot dismiss or change the dialog through it.
 */
public class MaterialDialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final AlertDialog dialog;

    private MaterialDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private Integer contentColor;
        private Integer positiveColor;
        private Integer negativeColor;
        private SingleButtonCallback onPositive;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(int titleRes) {
            title = context.getText(titleRes);
            return this;
        }

        public Builder content(int contentRes) {
            content = context.getText(contentRes);
            return this;
        }

        public Builder contentColor(int color) {
            contentColor = color;
            return this;
        }

        public Builder positiveText(int positiveRes) {
            positiveText = context.getText(positiveRes);
            return this;
        }

        public Builder positiveColor(int color) {
            positiveColor = color;
            return this;
        }

        public Builder negativeText(int negativeRes) {
            negativeText = context.getText(negativeRes);
            return this;
        }

        public Builder negativeColor(int color) {
            negativeColor = color;
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            onPositive = callback;
            return this;
        }

        /**
         * This stub draws the dialog with the platform AlertDialog, not the library's own layout,
         * and applies colours after show(), once the buttons and message view exist.
         */
        public MaterialDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content);
            final MaterialDialog[] holder = new MaterialDialog[1];
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, (DialogInterface d, int which) -> {
                    if (onPositive != null) onPositive.onClick(holder[0], DialogAction.POSITIVE);
                });
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, null);
            }
            AlertDialog alert = builder.create();
            holder[0] = new MaterialDialog(alert);
            alert.show();
            colorButton(alert.getButton(DialogInterface.BUTTON_POSITIVE), positiveColor);
            colorButton(alert.getButton(DialogInterface.BUTTON_NEGATIVE), negativeColor);
            if (contentColor != null) {
                android.widget.TextView message = alert.findViewById(android.R.id.message);
                if (message != null) message.setTextColor(contentColor);
            }
            return holder[0];
        }

        private static void colorButton(Button button, Integer color) {
            if (button != null && color != null) button.setTextColor(color);
        }
    }
}
