/*
 * Gives RecyclerView overscroll effects the theme's regular color. The color is resolved once in
 * the constructor and applied to each effect that the default factory creates.
 */
package im.crisp.client.internal.util;

import android.content.Context;
import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemedEdgeEffectFactory extends RecyclerView.EdgeEffectFactory {
  
  private final int color;
  
  public ThemedEdgeEffectFactory(Context context) {
    this.color = ThemeHelper.Settings.getThemeColor().getRegular(context);
  }
  
  @Override
  public EdgeEffect createEdgeEffect(RecyclerView view, int direction) {
    final EdgeEffect edgeEffect = super.createEdgeEffect(view, direction);
    edgeEffect.setColor(color);
    return edgeEffect;
  }
  
}
