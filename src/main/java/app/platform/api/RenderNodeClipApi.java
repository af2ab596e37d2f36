/*
 * Static wrappers for two BlendMode ordinals and for a render node's overlapping-rendering and
 * clip-to-bounds flags.
 */
package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.RenderNode;

public final class RenderNodeClipApi {
    public static int getOverlayBlendModeId() {
        return BlendMode.OVERLAY.ordinal();
    }

    public static void setHasOverlappingRenderingOn(RenderNode node) {
        // Always passes true and discards the boolean result, unlike
        // BlendModeRenderApi.setHasOverlappingRendering.
        node.setHasOverlappingRendering(true);
    }

    public static void setClipToBounds(RenderNode node, boolean clipToBounds) {
        node.setClipToBounds(clipToBounds);
    }

    public static int getDstBlendModeId() {
        return BlendMode.DST.ordinal();
    }
}
