/*
 * Holds integer string-resource ids for notification-permission text; the private constructor
 * prevents instances.
 */
package resources;

public final class PermissionStringIds {
    private PermissionStringIds() {}

    public static int notification_permission_name_for_title = 2131952017;
    public static int notification_permission_settings_message = 2131952018;
}
