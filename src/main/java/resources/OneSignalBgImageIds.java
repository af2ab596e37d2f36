/*
 * Holds integer view ids for the OneSignal background-image notification layout. The class cannot
 * be instantiated, and the fields are mutable statics, not constants.
 */
package resources;

public final class OneSignalBgImageIds {
    private OneSignalBgImageIds() {}

    public static int os_bgimage_notif_bgimage = 2131362483;
    public static int os_bgimage_notif_bgimage_align_layout = 2131362484;
    public static int os_bgimage_notif_bgimage_right_aligned = 2131362485;
    public static int os_bgimage_notif_body = 2131362486;
    public static int os_bgimage_notif_title = 2131362487;
}
