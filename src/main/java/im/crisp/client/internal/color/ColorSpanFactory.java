/*
 * Builds a ForegroundColorSpan for a rendered node, using the color stored under
 * ColorKeys.colorKey in the render props and falling back to the color given at construction.
 */
package im.crisp.client.internal.color;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.Prop;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

/**
 * SpanFactory for rendering colored text in a Markdown document.
 */
public final class ColorSpanFactory implements SpanFactory {
  private final int color;

  public ColorSpanFactory(int color) {
    this.color = color;
  }

  @Override
  public Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
    Prop<Integer> colorKey = ColorKeys.colorKey;
    Object defaultColor = this.color;
    Object value = colorKey.get(props);
    // An unset prop yields null, so the constructor color is used; a set prop must hold an Integer
    // for this cast to succeed.
    int spanColor = (Integer) (value != null ? value : defaultColor);
    return new ForegroundColorSpan(spanColor);
  }
}
