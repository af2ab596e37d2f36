/*
 * An AppCompatButton that adds nothing, built only from a context and XML attributes.
 */
package com.welritec.anybuddy.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class MyButton extends AppCompatButton {

    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
