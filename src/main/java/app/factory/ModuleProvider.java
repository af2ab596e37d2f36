/*
 * Builds one of two service objects on each get() call from five injected providers. The
 * constructor that was used fixes the variant: 0 builds AppService and 1 builds Kc.w_2. The same
 * fields play different roles in each variant. Nothing is cached, so every get() queries the
 * providers again and returns a new instance.
 */
package app.factory;

import android.app.Application;

public final class ModuleProvider implements dagger.internal.Factory {
    // Selects which object is built.
    public final int variant;
    /**
     * Typed loosely because it holds an ff.e_2 in variant 0 and an Ld.n_2 in variant 1; get()
     * casts it back to the type its constructor took.
     */
    public final dagger.internal.Factory fifthProvider;
    public final ff.g_2 firstProvider;
    public final ff.g_2 fourthProvider;
    public final ff.g_2 secondProvider;
    public final ff.g_2 thirdProvider;

    public ModuleProvider(ff.e_2 fifthProvider, ff.g_2 firstProvider, ff.g_2 secondProvider, ff.g_2 thirdProvider, ff.g_2 fourthProvider) {
        this.variant = 0;
        this.fifthProvider = fifthProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // In variant 0 the application is read directly from the ff.e_2 field a rather
                // than through get(), and it is fetched before the other four providers.
                Application application = (Application) ((ff.e_2) this.fifthProvider).a;
                Settings settings = (Settings) this.firstProvider.get();
                vb.c_2 analyticsRequestFactory = (vb.c_2) this.secondProvider.get();
                Store store = (Store) this.thirdProvider.get();
                Gb.g_2 fourthValue = (Gb.g_2) this.fourthProvider.get();
                return new AppService(application, settings, analyticsRequestFactory, store, fourthValue);
            default:
                // Providers are queried in order from first to fifth, and the fifth yields the
                // String passed last to Kc.w_2.
                Oc.c_2 firstValue = (Oc.c_2) this.firstProvider.get();
                Kc.y_2 secondValue = (Kc.y_2) this.secondProvider.get();
                Ve.c_2 thirdValue = (Ve.c_2) this.thirdProvider.get();
                Fd.a_2 fourthItem = (Fd.a_2) this.fourthProvider.get();
                String text = (String) ((Ld.n_2) this.fifthProvider).get();
                return new Kc.w_2(firstValue, secondValue, thirdValue, fourthItem, text);
        }
    }

    /**
     * The Ld.n_2 parameter comes last here, and that type signature is what selects this
     * constructor and so variant 1.
     */
    public ModuleProvider(ff.g_2 firstProvider, ff.g_2 secondProvider, ff.g_2 thirdProvider, ff.g_2 fourthProvider, Ld.n_2 fifthProvider) {
        this.variant = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }
}
