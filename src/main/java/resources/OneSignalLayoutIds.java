/*
 * Holds the integer id of the OneSignal background-image notification layout; the class cannot be
 * instantiated.
 */
package resources;

public final class OneSignalLayoutIds {
    private OneSignalLayoutIds() {}

    public static int onesignal_bgimage_notif_layout = 2131558567;
}
