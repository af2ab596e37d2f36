/*
 * Mixed one-line static wrappers over render nodes, typefaces, surfaces and TLS sockets. Each
 * mutates the object passed in, except the SRC lookup, which returns that blend mode's enum
 * ordinal.
 */
package app.platform.api;

import android.graphics.BlendMode;
import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.net.ssl.SSLSockets;
import android.view.SurfaceControl;

import javax.net.ssl.SSLSocket;

public final class RenderNodeApiHelper {
    public static int getSrcBlendModeId() {
        return BlendMode.SRC.ordinal();
    }

    public static void setScaleX(RenderNode renderNode, float scaleX) {
        renderNode.setScaleX(scaleX);
    }

    public static void setSystemFallback(Typeface.CustomFallbackBuilder builder, String familyName) {
        // familyName names a system font family to fall back to after the custom families.
        builder.setSystemFallback(familyName);
    }

    public static void disableOpaque(final SurfaceControl.Builder builder) {
        // A non-opaque surface lets content beneath it show through transparent pixels.
        builder.setOpaque(false);
    }

    public static void enableSessionTickets(SSLSocket sslSocket) {
        // Turns on TLS session tickets for this socket; SSLSockets throws IllegalArgumentException
        // if the socket is not of a platform-supported type.
        SSLSockets.setUseSessionTickets(sslSocket, true);
    }

    public static void setElevation(RenderNode renderNode, float elevation) {
        renderNode.setElevation(elevation);
    }
}
