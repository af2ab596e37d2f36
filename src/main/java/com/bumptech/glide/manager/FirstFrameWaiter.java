/*
 * Makes sure HardwareConfigState.b().h() runs once, after the first draw of any watched activity.
 * a(Activity) adds one draw listener to each new activity's decor view. The first onDraw hands a
 * Runnable to Util.u. That Runnable calls h(), sets b, removes its own listener and empties a.
 * Once b is true, a(Activity) returns at once.
 */
package com.bumptech.glide.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

final class FirstFrameWaiter implements FrameWaiter {
  /**
   * Backed by a WeakHashMap, so its entries don't keep the activities from being collected.
   */
  final Set<Activity> a =
      Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());
  /**
   * Volatile, so the write in the Runnable is seen by any thread that later reads it in
   * a(Activity).
   */
  volatile boolean b;

  static void b(View decorView, ViewTreeObserver.OnDrawListener listener) {
    decorView.getViewTreeObserver().removeOnDrawListener(listener);
  }

  @Override
  public void a(Activity activity) {
    if (b) {
      return;
    }

    // add returns false for an activity already in the set, so no activity gets a second listener.
    if (!a.add(activity)) {
      return;
    }

    final View decorView = activity.getWindow().getDecorView();
    decorView.getViewTreeObserver().addOnDrawListener(
        new ViewTreeObserver.OnDrawListener() {
          @Override
          public void onDraw() {
            // Kept in a local, since inside the Runnable below this refers to the Runnable rather
            // than the listener.
            final ViewTreeObserver.OnDrawListener listener = this;
            Util.u(new Runnable() {
              @Override
              public void run() {
                HardwareConfigState.b().h();
                FirstFrameWaiter.this.b = true;
                FirstFrameWaiter.b(decorView, listener);
                FirstFrameWaiter.this.a.clear();
              }
            });
          }
        });
  }
}
