/*
 * An AppCompatTextView that adds nothing, built only from a context and XML attributes.
 */
package com.welritec.anybuddy.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
