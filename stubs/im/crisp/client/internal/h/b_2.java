// Stands in for the support chat SDK's internals (not served by any registry).
// The SDK's connection to its server. That server can't be had here, so nothing is sent and every
// send reports failure (Crisp then keeps the queued value).
package im.crisp.client.internal.h;

import java.net.URL;
import java.util.HashMap;
import java.util.List;

import im.crisp.client.data.Company;
import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.j.c_2;
import im.crisp.client.internal.j.p_2;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 z() {
        return INSTANCE;
    }

    public void e(List<SessionEvent> events) {
    }

    public boolean a(HashMap<String, Boolean> bools, HashMap<String, Integer> ints, HashMap<String, String> strings) {
        return false;
    }

    public void a(p_2 event) {
    }

    public void b(String name, boolean value) {
    }

    public void a(String name, int value) {
    }

    public void c(String name, String value) {
    }

    public boolean a(URL avatar) {
        return false;
    }

    public boolean a(Company company) {
        return false;
    }

    public boolean b(String email) {
        return false;
    }

    public boolean c(String nickname) {
        return false;
    }

    public boolean d(String phone) {
        return false;
    }

    public boolean a(List<String> segments, boolean replace) {
        return false;
    }

    // Opens the helpdesk search.
    public void E() {
    }

    // Opens a helpdesk article.
    public void b(c_2.b_2 article) {
    }
}
