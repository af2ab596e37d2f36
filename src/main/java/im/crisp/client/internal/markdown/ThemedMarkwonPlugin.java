package im.crisp.client.internal.markdown;

import Wi.m;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;

import hg.e_2;
import hg.h_2;
import hg.i_2;
import hg.j;

import ig.r_2;

import im.crisp.client.internal.media.FitWidthImageSizeResolver;
import im.crisp.client.internal.media.VideoImageVisitor;
import im.crisp.client.internal.media.VideoNode;
import im.crisp.client.internal.media.VideoSpansFactory;

import java.lang.ref.WeakReference;

/**
 * Plugin for theming Markwon to match the chat settings.
 */
public final class ThemedMarkwonPlugin extends hg.a_2 {

  /**
   * The context is held weakly so the plugin does not keep it alive.
   */
  private final WeakReference<Context> contextRef;
  private final int tintColor;
  private final int textColor;
  private final int accentColor;

  /**
   * Creates a new instance of {@link ThemedMarkwonPlugin}.
   * @param context the context used to create the plugin
   */
  public static ThemedMarkwonPlugin create(@NonNull Context context) {
    // Both text and accent are white with this factory.
    return new ThemedMarkwonPlugin(context, Color.WHITE, Color.WHITE);
  }

  /**
   * Creates a new instance of {@link ThemedMarkwonPlugin} with the given colors.
   * @param context the context used to create the plugin
   * @param textColor the color used for the text
   * @param accentColor the color used for the accent
   */
  public static ThemedMarkwonPlugin createWithColors(@NonNull Context context,
                                                     int textColor,
                                                     int accentColor) {
    return new ThemedMarkwonPlugin(context, textColor, accentColor);
  }

  /**
   * Constructor.
   * @param context the context used to create the plugin
   * @param textColor the color used for the text
   * @param accentColor the color used for the accent
   */
  public ThemedMarkwonPlugin(@NonNull Context context, int textColor, int accentColor) {
    this.contextRef = new WeakReference<>(context);
    this.textColor = textColor;
    this.accentColor = accentColor;
    // The tint is the text colour at alpha 51 of 255, about 20%.
    this.tintColor = Color.argb(51, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
  }

  @Override
  public void configureTheme(@NonNull r_2.a_2 builder) {
    // This zero replaces the value MarkdownRenderer writes to the same field before the plugin
    // loop.
    builder.k = 0;
    builder.a = accentColor;
    builder.d = tintColor;
    builder.f = textColor;
    builder.h = tintColor;
    builder.g = textColor;
    builder.i = tintColor;
  }

  @Override
  public void configureVisitor(@NonNull j.a_2 builder) {
    VideoImageVisitor videoVisitor = new VideoImageVisitor();
    hg.m.a_2 visitorBuilder = (hg.m.a_2) builder;
    // Plain images and VideoNode share one visitor, so both take the thumbnail rendering path.
    visitorBuilder.a(m.class, videoVisitor);
    visitorBuilder.a(VideoNode.class, videoVisitor);
  }

  @Override
  public void configureConfiguration(@NonNull e_2.a_2 builder) {
    // Replaces the image size resolver; MarkdownRenderer then skips its ImageSizeResolverDef
    // default because this slot is no longer null.
    builder.f = new FitWidthImageSizeResolver();
  }

  @Override
  public void configureSpansFactory(@NonNull h_2 spansFactory) {
    // Reads the context when the span factory is built, not when the plugin is created.
    VideoSpansFactory videoSpansFactory = new VideoSpansFactory(contextRef.get());
    i_2.a_2 spansBuilder = (i_2.a_2) spansFactory;
    // VideoImageVisitor looks up the VideoNode entry, so this registration turns thumbnail spans
    // on.
    spansBuilder.a(m.class, videoSpansFactory);
    spansBuilder.a(VideoNode.class, videoSpansFactory);
  }
}
