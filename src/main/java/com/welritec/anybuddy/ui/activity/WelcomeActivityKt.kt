package com.welritec.anybuddy.ui.activity

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.welritec.anybuddy.R

/**
 * Builds an uppercased two-line header: the first line in white, the rest in colorRes, all on
 * black. For "do" and "it" the text is "DO\nIT", white covers 0..2, and colorRes covers 2..5,
 * including the newline.
 */
fun buildHeaderSpan(context: Context, firstString: String, secondString: String, colorRes: Int) : SpannableString {
    val string = SpannableString("${firstString.uppercase()}\n${secondString.uppercase()}")

    // Apply the color span to the first string
    string.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.white)), 0, firstString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Apply a different color to the second string
    string.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), firstString.length, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Apply the background span to the entire string
    string.setSpan(BackgroundColorSpan(Color.BLACK), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return string
}
