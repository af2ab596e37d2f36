// Stands in for the support chat SDK's internals (not served by any registry).
package im.crisp.client.internal.j;

public final class c_2 {
    // A helpdesk article request.
    public static final class b_2 {
        private final String locale;
        private final String slug;
        private final String nextLocale;
        private final String searchQuery;

        public b_2(String locale, String slug, String nextLocale, String searchQuery) {
            this.locale = locale;
            this.slug = slug;
            this.nextLocale = nextLocale;
            this.searchQuery = searchQuery;
        }
    }
}
