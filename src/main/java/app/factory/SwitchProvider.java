/*
 * Builds one of three objects on each get() from two injected providers: variant 0 makes a
 * RequestExecutor, 1 makes an Fd.b_2 and any other value makes a v0_2. Variant 1 expects its
 * second provider to be another SwitchProvider, so get() on one instance can trigger get() on
 * another.
 */
package app.factory;

import Ub.v0_2;

public final class SwitchProvider implements dagger.internal.Factory {
    // Selects which object is built.
    public final int variant;
    public final ff.g_2 firstProvider;
    public final ff.g_2 secondProvider;

    public SwitchProvider(ff.g_2 firstProvider, ff.g_2 secondProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                return new RequestExecutor((vb.c_2) this.firstProvider.get(), (Kg.f_2) this.secondProvider.get());
            case 1:
                // Options is fetched before the config holder, so the first provider is queried
                // first even though its value is passed second.
                Options options = (Options) ((Kb.g_2) this.firstProvider).get();
                return new Fd.b_2((ConfigHolder) ((SwitchProvider) this.secondProvider).get(), options);
            default:
                // Java evaluates arguments left to right, so here the second provider is queried
                // before the first.
                return new v0_2((Ve.c_2) ((Tb.a_2.a_3) this.secondProvider).get(), (Qb.f_2) this.firstProvider.get());
        }
    }

    /**
     * Only this constructor sets variant 2. Using the other constructor with variant 2 requires
     * secondProvider to be a Tb.a_2.a_3, or get() throws ClassCastException.
     */
    public SwitchProvider(Tb.a_2.a_3 secondProvider, ff.g_2 firstProvider) {
        this.variant = 2;
        this.secondProvider = secondProvider;
        this.firstProvider = firstProvider;
    }
}
