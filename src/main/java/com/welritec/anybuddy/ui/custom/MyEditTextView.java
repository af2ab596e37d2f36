/*
 * An AppCompatEditText that adds nothing and has only the constructor used when inflating from
 * XML.
 */
package com.welritec.anybuddy.ui.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditTextView extends AppCompatEditText {

    public MyEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
