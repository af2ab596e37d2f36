// Stands in for the support chat SDK's internals (not served by any registry).
// Validators for the user data given to Crisp.
package im.crisp.client.internal.z;

import android.util.Patterns;

import java.net.MalformedURLException;
import java.net.URL;

public final class l_2 {
    // Email check.
    public static boolean a(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // Phone check.
    public static boolean b(String phone) {
        return phone != null && Patterns.PHONE.matcher(phone).matches();
    }

    // Parses a URL, null when invalid.
    public static URL c(String url) {
        try {
            return new URL(url);
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
