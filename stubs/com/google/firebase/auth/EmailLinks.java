// Part of the stand-in for the Firebase Auth library (no registry serves it): builds and reads the
// email sign-in links. Not a class of the real API.
package com.google.firebase.auth;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

final class EmailLinks {
    /** Host of the action links; the real one is the project's auth domain. */
    static final String ACTION_HOST = "auth-stand-in.example";
    static final String API_KEY = "stand-in-api-key";

    private EmailLinks() {
    }

    /**
     * The link as the email carries it: the action link, wrapped in a link of the dynamic link domain
     * when the settings name one (then the app receives the inner action link as the deep link).
     */
    static String build(String oobCode, ActionCodeSettings settings) {
        String dynamicLinkDomain = settings.dynamicLinkDomain;
        String action = "https://" + ACTION_HOST + "/__/auth/action?apiKey=" + API_KEY + "&mode=signIn&oobCode="
                + oobCode + "&continueUrl=" + encode(settings.getUrl()) + "&lang=en";
        if (dynamicLinkDomain == null || dynamicLinkDomain.isEmpty()) {
            return action;
        }
        StringBuilder link = new StringBuilder("https://").append(dynamicLinkDomain).append("/?link=").append(encode(action));
        if (settings.androidPackageName != null) {
            link.append("&apn=").append(encode(settings.androidPackageName));
            if (settings.androidMinimumVersion != null) link.append("&amv=").append(encode(settings.androidMinimumVersion));
        }
        return link.toString();
    }

    /** The oobCode of a sign-in link (direct or wrapped in a "link" parameter), or null. */
    static String oobCode(String link) {
        if (link == null) return null;
        Map<String, String> query = query(link);
        if (query == null) return null;
        String inner = query.containsKey("link") ? query.get("link") : query.get("deep_link_id");
        if (inner != null) {
            String code = oobCode(inner);
            if (code != null) return code;
        }
        String code = query.get("oobCode");
        if ("signIn".equals(query.get("mode")) && query.get("apiKey") != null && code != null && !code.isEmpty()) {
            return code;
        }
        return null;
    }

    static boolean isSignInLink(String link) {
        return oobCode(link) != null;
    }

    private static Map<String, String> query(String link) {
        String raw;
        try {
            raw = new URI(link).getRawQuery();
        } catch (Exception e) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
