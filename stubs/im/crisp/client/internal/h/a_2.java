// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.h;

public final class a_2 {
    private static boolean shown;

    public static void b(boolean value) {
        shown = value;
    }
}
