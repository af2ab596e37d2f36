/*
 * Tints the text cursor and selection handles of text fields. From API 29 on it uses public APIs,
 * namely TextInputLayout.setCursorColor and the TextView handle drawable getters. Below API 29 it
 * writes private TextView and editor fields, looked up by name through reflection. Any throwable
 * on that path is caught: the cursor method logs it, and the handle method drops it.
 */
package im.crisp.client.internal.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.external.Crisp;
import im.crisp.client.internal.ui.ColorStateUtils;

import java.lang.reflect.Field;

/**
 * Tinting helpers for the text cursor and selection handles of text fields.
 */
public final class TextViewTintHelper {
  
  public static void setCursorTint(TextInputLayout textField, int color) {
    if (Build.VERSION.SDK_INT >= 29) {
      textField.setCursorColor(ColorStateUtils.toColorStateList(color));
    } else {
      try {
        final TextView textView = textField.getEditText();
    
        // The EditText's cursor drawable resource field is set to the SDK's cursor drawable.
        final Field cursorRes = TextView.class.getDeclaredField("mCursorDrawableRes");
        cursorRes.setAccessible(true);
        cursorRes.set(
            textView,
            R.drawable.crisp_sdk_textview_cursor
        );
      } catch (Throwable throwable) {
        Crisp.logException("Crisp", throwable);
      }
    }
  }
  
  public static void setSelectHandleTint(final TextView textView, final int color) {
    if (Build.VERSION.SDK_INT >= 29) {
      // Each handle getter can return null, and only the non-null drawables are tinted.
      final Drawable handle = textView.getTextSelectHandle();
      if (handle != null) {
        handle.setTint(color);
      }
      final Drawable handleLeft = textView.getTextSelectHandleLeft();
      if (handleLeft != null) {
        handleLeft.setTint(color);
      }
      final Drawable handleRight = textView.getTextSelectHandleRight();
      if (handleRight != null) {
        handleRight.setTint(color);
      }
    } else {
      try {
        final Context context = textView.getContext();
        final Field fieldEditor = TextView.class.getDeclaredField("mEditor");
        fieldEditor.setAccessible(true);
        // The handle drawables live on this editor object, so its runtime class is used to look up
        // their fields.
        Object editor = fieldEditor.get(textView);
        final Class<?> editorClazz = editor.getClass();
    
        final Field textSelectHandleLeftRes = TextView.class.getDeclaredField("mTextSelectHandleLeftRes");
        textSelectHandleLeftRes.setAccessible(true);
        final int handleLeftResId = textSelectHandleLeftRes.getInt(textView);
        // For each handle, the resource id is read from the TextView, the result of this call is
        // tinted, and that drawable is written into the matching editor field; the left, right and
        // center handles follow the same three steps.
        final Drawable handleLeft = F5.c_2.t(
            context,
            handleLeftResId
        );
        handleLeft.setTint(color);
        final Field handleLeftField = editorClazz.getDeclaredField("mSelectHandleLeft");
        handleLeftField.setAccessible(true);
        handleLeftField.set(editor, handleLeft);
    
        // If any step throws, the handles already written keep their tint and the remaining ones
        // stay as they were.
        final Field textSelectHandleRightRes = TextView.class.getDeclaredField("mTextSelectHandleRightRes");
        textSelectHandleRightRes.setAccessible(true);
        final int handleRightResId = textSelectHandleRightRes.getInt(textView);
        final Drawable handleRight = F5.c_2.t(
            context,
            handleRightResId
        );
        handleRight.setTint(color);
        final Field handleRightField = editorClazz.getDeclaredField("mSelectHandleRight");
        handleRightField.setAccessible(true);
        handleRightField.set(editor, handleRight);
    
        final Field textSelectHandleRes = TextView.class.getDeclaredField("mTextSelectHandleRes");
        textSelectHandleRes.setAccessible(true);
        final int handleResId = textSelectHandleRes.getInt(textView);
        final Drawable handle = F5.c_2.t(
            context,
            handleResId
        );
        handle.setTint(color);
        final Field handleField = editorClazz.getDeclaredField("mSelectHandleCenter");
        handleField.setAccessible(true);
        handleField.set(editor, handle);
      } catch (Throwable throwable) {
        // Reflection unavailable: handles stay untinted
      }
    }
  }
  
}
