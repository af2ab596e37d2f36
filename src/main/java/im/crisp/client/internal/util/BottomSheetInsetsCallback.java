/*
 * Lays the bottom sheet out around the system bars and the soft keyboard, and moves it while the
 * keyboard animates. One instance serves as both the insets listener and the insets animation
 * callback for a root view. onPrepare flags a keyboard animation. onApplyWindowInsets then sets
 * margins and padding and stores a translation target. onProgress moves the root by that target
 * times the animation fraction. onEnd clears the flag and dispatches the last insets again so the
 * resting layout is applied. rootView and lastInsets are only set once onApplyWindowInsets has
 * run.
 */
package im.crisp.client.internal.util;

import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import im.crisp.client.R;
import im.crisp.client.internal.ui.DisplayUtils;

import java.util.Collections;
import java.util.List;

public final class BottomSheetInsetsCallback extends WindowInsetsAnimationCompat.Callback implements OnApplyWindowInsetsListener {
  
  private static final int IME_TYPE_MASK = 8;
  private static final int SYSTEM_BARS_TYPE_MASK = 647;
  
  // Translation applied to the root while the IME animation runs
  private int translationOffset;
  // Indicate if IME animation is on going in order to reset compensation once done
  private boolean animating;
  // Root view and last insets, dispatched again once the animation is over
  private View rootView;
  private WindowInsetsCompat lastInsets;
  
  // Set once to 10dp in pixels
  private static int sheetOffsetPx = 0;
  
  public BottomSheetInsetsCallback(@NonNull Window window) {
    // Dispatch mode: stop
    super(0);
    
    // Let the window draw behind system bars, insets being handled here
    WindowCompat.setDecorFitsSystemWindows(window, false);
  
    // The field is static, so the pixel value is computed once with the density of the first
    // window seen.
    if (sheetOffsetPx == 0) {
      sheetOffsetPx = DisplayUtils.dpToPx(window.getContext(), 10);
    }
  }
  
  @Override
  public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
    // Only the prepared animation is checked, so any non-keyboard insets animation clears the
    // flag.
    animating = findImeAnimation(Collections.singletonList(animation)) != null;
  }
  
  @NonNull
  @Override
  public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets,
                         @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
    if (animating) {
      final WindowInsetsAnimationCompat imeAnimation = findImeAnimation(runningAnimations);
      if (imeAnimation != null) {
        // The interpolated fraction runs from 0 to 1, so with a translationOffset of -150 the root
        // moves from 0 up to -150 px as the keyboard opens.
        rootView.setTranslationY(translationOffset * imeAnimation.getInterpolatedFraction());
      }
    }
    
    return insets;
  }
  
  @Override
  public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
    if (animating) {
      animating = false;
      translationOffset = 0;
      
      // Force toggle insets in order to remove hardcoded padding and restore margins
      if (rootView != null && lastInsets != null) {
        // With animating now false, onApplyWindowInsets takes its settled branches and replaces
        // the temporary margins and padding; the translation is then reset to 0.
        ViewCompat.dispatchApplyWindowInsets(rootView, lastInsets);
        rootView.setTranslationY(translationOffset);
      }
    }
  }
  
  @Override
  public WindowInsetsCompat onApplyWindowInsets(@NonNull View root, @NonNull WindowInsetsCompat insets) {
    rootView = root;
    final View sheetView = root.findViewById(R.id.crisp_sdk_bottomsheet);
  
    // This is the measured height, which is 0 until the header has been measured.
    final int headerHeight = root.findViewById(R.id.crisp_sdk_fragment_header_placeholder).getMeasuredHeight();
    lastInsets = insets;
  
    final Insets systemInsets = insets.getInsets(SYSTEM_BARS_TYPE_MASK);
    
    final Insets imeInsets = insets.getInsets(IME_TYPE_MASK);
    final boolean imeVisible = insets.isVisible(IME_TYPE_MASK);
    
    // Example with sheetOffsetPx 30, a top bar inset of 60 and a header of 120: fullTopMargin is
    // 90, emptyTopMargin is -60 (the header is pushed above the top edge), and rootHeight is 150.
    final int fullTopMargin = sheetOffsetPx + systemInsets.top;
    final int emptyTopMargin = -headerHeight + systemInsets.top;
    final int bottomCompensation = Math.max(imeInsets.bottom, systemInsets.bottom);
    final int rootHeight = headerHeight + sheetOffsetPx;
    // With a keyboard inset of 800 and the 150 from above, partiallyViewable is false; it is true
    // only when the header plus offset exceeds the bottom inset.
    final boolean partiallyViewable = rootHeight > bottomCompensation;
    
    final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) root.getLayoutParams();
    
    if (imeVisible) {
      // When the keyboard is shown and settled, the header is hidden above the top and the sheet
      // is padded by the larger of the keyboard and bottom bar insets.
      if (!animating) {
        // No animation running: apply final padding and margins
        params.topMargin = emptyTopMargin;
        params.bottomMargin = 0;
        sheetView.setPadding(0, 0, 0, bottomCompensation);
      } else {
        // While the keyboard opens, the full top margin is kept and the root slides up by
        // rootHeight. The negative offset goes into the bottom margin when partiallyViewable is
        // true; otherwise it is taken from the sheet's padding, for example 800 - 150 = 650.
        translationOffset = -rootHeight;
        
        params.topMargin = fullTopMargin;
        params.bottomMargin = (partiallyViewable)
            ? translationOffset
            : 0;
        sheetView.setPadding(
            0,
            0,
            0,
            bottomCompensation + ((partiallyViewable) ? 0 : translationOffset)
        );
      }
    } else {
      params.bottomMargin = 0;
      
      // When animation is over, reset margin compensations
      if (!animating) {
        params.topMargin = fullTopMargin;
        sheetView.setPadding(0, 0, 0, bottomCompensation);
      } else {
        // While the keyboard closes, the layout starts from the hidden-header state with the
        // padding enlarged by rootHeight, and the translation moves the root down by that amount.
        translationOffset = rootHeight;
        
        params.topMargin = emptyTopMargin;
        sheetView.setPadding(0, 0, 0, bottomCompensation + translationOffset);
      }
    }
    
    // Horizontal system insets become root padding, while vertical insets are handled through the
    // margins and the sheet padding above.
    root.setPadding(systemInsets.left, 0, systemInsets.right, 0);
    root.setLayoutParams(params);
  
    // Insets are returned unconsumed
    return insets;
  }
  
  private static WindowInsetsAnimationCompat findImeAnimation(List<WindowInsetsAnimationCompat> animations) {
    for (WindowInsetsAnimationCompat animation : animations) {
      if ((animation.getTypeMask() & IME_TYPE_MASK) != 0) {
        return animation;
      }
    }
    return null;
  }
  
}
