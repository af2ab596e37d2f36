/*
 * Sets up Markdown rendering for chat messages. createMarkwon derives colors from messageColor and
 * pixel sizes from screen density, collects the SDK and library plugins, and lets each configured
 * plugin adjust shared parser, theme, configuration, visitor and span builders. It then fills
 * configuration slots left unset with defaults and assembles the returned instance.
 * createGlidePlugin supplies image loading through Glide for the given context, and hasImage walks
 * a parsed node tree.
 */
package im.crisp.client.internal.markdown;

import Ae.B2_2;

import I4.h_2;

import Wi.s_2;

import Xi.e_2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import hg.d_2;
import hg.g_2;
import hg.i_2;
import hg.k_2;
import hg.m;
import hg.o_2;

import ig.p_2;
import ig.r_2;

import im.crisp.client.internal.colorplugin.ColorMarkdownPlugin;
import im.crisp.client.internal.plugins.DefaultMarkdownPlugin;
import im.crisp.client.internal.viewplugin.ViewMarkdownPlugin;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.ImageSizeResolverDef;

import java.util.ArrayList;
import java.util.Collections;

import lg.f_2;
import lg.l_2;

/**
 * Utility class for rendering Markdown content.
 */
public final class MarkdownRenderer {

  /**
   * Creates a Markwon instance configured for the Crisp SDK.
   * @param context the context used to create the Markwon instance
   * @return a configured Markwon instance
   */
  public static d_2 createMarkwon(@NonNull Context context, @NonNull View view, int messageColor, int textColor) {
    // Keeps messageColor's RGB at alpha 0, which makes it fully transparent; e.g. 0xFF3366CC
    // becomes 0x003366CC.
    int transparentWhite = Color.argb(0, Color.red(messageColor), Color.green(messageColor), Color.blue(messageColor));
    l_2.a_2 builder = new l_2.a_2();
    builder.c = -1;
    float density = context.getResources().getDisplayMetrics().density;
    // Converts dp to px, rounding to the nearest pixel: at density 2.625, 4 dp gives (int)(10.5 +
    // 0.5) = 11.
    int radius = (int) (4 * density + 0.5f);
    builder.a = radius;
    int leadingMargin = (int) (1 * density + 0.5f);
    builder.c = leadingMargin;
    builder.d = transparentWhite;
    // An alpha of 38 out of 255 is about 15% opacity of messageColor; the 64 below is about 25%.
    int tintColor = Color.argb(38, Color.red(messageColor), Color.green(messageColor), Color.blue(messageColor));
    builder.e = tintColor;
    int backgroundColor = Color.argb(64, Color.red(messageColor), Color.green(messageColor), Color.blue(messageColor));
    builder.b = backgroundColor;
    l_2 codeBlockTheme = new l_2(builder);
    ArrayList<g_2> plugins = new ArrayList<>(3);
    TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
    plugins.add(DefaultMarkdownPlugin.create());
    plugins.add(ColorMarkdownPlugin.create(context, messageColor));
    plugins.add(ViewMarkdownPlugin.create(view));
    plugins.add(new p_2());
    plugins.add(createGlidePlugin(context));
    plugins.add(ThemedMarkwonPlugin.createWithColors(context, messageColor, textColor));
    plugins.add(new og.a_2());
    plugins.add(new f_2(codeBlockTheme));
    if (plugins.isEmpty()) {
      throw new IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them");
    }
    o_2 plugin = new o_2(plugins);
    for (g_2 configurator : plugins) {
      plugin.a(configurator);
    }

    ArrayList<g_2> configuredPlugins = plugin.b;
    e_2.a_2 parserBuilder = new e_2.a_2();
    float density1 = context.getResources().getDisplayMetrics().density;
    r_2.a_2 themeBuilder = new r_2.a_2();
    themeBuilder.k = Color.WHITE;
    themeBuilder.l = Color.WHITE;
    int padding = (int) (8 * density1 + 0.5f);
    themeBuilder.j = padding;
    int linkColor = (int) (24 * density1 + 0.5f);
    themeBuilder.b = linkColor;
    int blockMargin = (int) (4 * density1 + 0.5f);
    themeBuilder.c = blockMargin;
    int leadingMargin1 = (int) (1 * density1 + 0.5f);
    themeBuilder.e = leadingMargin1;
    int underlineHeight = (int) (1 * density1 + 0.5f);
    themeBuilder.k = underlineHeight;
    int underlineMargin = (int) (4 * density1 + 0.5f);
    themeBuilder.l = underlineMargin;
    hg.e_2.a_2 extension = new hg.e_2.a_2();
    m.a_2 visitBuilder = new m.a_2();
    i_2.a_2 spanBuilder = new i_2.a_2();
    // Every plugin writes into the same five builders, so a value a plugin sets replaces the one
    // assigned above; e.g. ThemedMarkwonPlugin.configureTheme resets themeBuilder.k to 0 and sets
    // the accent, text and tint colors.
    for (g_2 event : configuredPlugins) {
      event.configureParser(parserBuilder);
      event.configureTheme(themeBuilder);
      event.configureConfiguration(extension);
      event.configureVisitor(visitBuilder);
      event.configureSpansFactory(spanBuilder);
    }

    // The theme and the span factory are built only after the loop, so they include every plugin's
    // changes; the span map is passed on as a read-only view.
    r_2 textViewTheme = new r_2(themeBuilder);
    i_2 spanFactory = new i_2(Collections.unmodifiableMap(spanBuilder.a));
    extension.a = textViewTheme;
    extension.g = spanFactory;
    // Slots b through f get a default only when no plugin filled them; once ThemedMarkwonPlugin
    // has run, f already holds a FitWidthImageSizeResolver and the ImageSizeResolverDef default is
    // skipped.
    if (extension.b == null) {
      extension.b = new io.noties.markwon.image.c_2();
    }

    if (extension.c == null) {
      extension.c = new db.b_2();
    }

    if (extension.d == null) {
      extension.d = new hg.c_2();
    }

    if (extension.e == null) {
      extension.e = new mg.a_2.a_3();
    }

    if (extension.f == null) {
      extension.f = new ImageSizeResolverDef();
    }

    hg.e_2 configuration = new hg.e_2(extension);
    k_2 renderer = new k_2(visitBuilder, configuration);
    // Combines a parser built from parserBuilder, the renderer, and a read-only list of the
    // configured plugins.
    return new hg.f_2(new e_2(parserBuilder), renderer, Collections.unmodifiableList(configuredPlugins));
  }

  /**
   * Wraps a Glide request manager for the context in a loader that loads each AsyncDrawable by its
   * destination and clears a target on cancel.
   */
  private static ng.a_2 createGlidePlugin(@NonNull Context context) {
    ng.a_2.b_2 loader = new ng.a_2.b_2() {
      private final RequestManager requestManager;
      {
        B2_2.h(context, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        requestManager = Glide.get(context).e.c(context);
        // Both callbacks return false, so Glide still hands the resource or the failure to the
        // target itself; the listener only adds a side step on success.
        requestManager.i.add(new H4.f_2<Object>() {
          @Override
          public boolean onLoadFailed(r4.o_2 e, Object model, h_2<Object> target, boolean isFirstResource) {
            return false;
          }
          @Override
          public boolean onResourceReady(Object resource, Object model, h_2<Object> target, p4.a_2 dataSource, boolean isFirstResource) {
            // Animated images only play once started
            if (resource instanceof C4.c_2) {
              C4.c_2 animation = (C4.c_2) resource;
              if (!animation.b) {
                animation.start();
              }
            }
            return false;
          }
        });
      }

      @Override
      public void cancel(h_2<?> target) {
        // Clearing through the request manager that started the load cancels it if it is still
        // running and releases what the target held.
        requestManager.clear(target);
      }

      @Override
      public RequestBuilder<Drawable> load(AsyncDrawable asyncDrawable) {
        // The destination string from the Markdown goes to Glide unchanged as the load model.
        return requestManager.load(asyncDrawable.getDestination());
      }
    };
    return new ng.a_2(loader);
  }

  /**
   * Checks if the Markdown content includes images.
   * @param node the node to check
   * @return {@code true} if the node contains images, {@code false} otherwise
   */
  public static boolean hasImage(@NonNull s_2 node) {
    // Checks this node, its subtree through first children, and every later sibling, so a call on
    // a document's first block covers the whole document; e.g. a Wi.m in the third paragraph is
    // reached through next links.
    boolean isImage = node instanceof Wi.m;
    boolean hasImageChild = false;
    boolean hasImageNext = false;
    s_2 firstChild = node.getFirstChild();
    s_2 next = node.getNext();
    if (firstChild != null) {
      hasImageChild = hasImage(firstChild);
    }
    if (next != null) {
      hasImageNext = hasImage(next);
    }
    return isImage || hasImageChild || hasImageNext;
  }
}
