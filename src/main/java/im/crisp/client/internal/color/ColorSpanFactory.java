package im.crisp.client.internal.color;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

import hg.n_2;
import hg.p_2;
import hg.q_2;

import java.util.HashMap;

/**
 * SpanFactory for rendering colored text in a Markdown document.
 */
public final class ColorSpanFactory implements q_2 {
  private final int color;

  public ColorSpanFactory(int color) {
    this.color = color;
  }

  @Override
  public Object getSpans(@NonNull hg.e_2 configuration, @NonNull p_2 props) {
    n_2<Integer> colorKey = ColorKeys.colorKey;
    Object defaultColor = this.color;
    Object value = ((HashMap) ((F7.a_2) props).a).get(colorKey);
    // A colour stored under colorKey wins; otherwise the colour given at construction is used.
    int spanColor = (Integer) (value != null ? value : defaultColor);
    return new ForegroundColorSpan(spanColor);
  }
}
