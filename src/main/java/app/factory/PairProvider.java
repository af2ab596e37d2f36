/*
 * Builds a new Suppliers.Pair on each get() from the a values held by two ff.e_2 instances.
 */
package app.factory;

public final class PairProvider implements dagger.internal.Factory {
    public final ff.e_2 firstProvider;
    public final ff.e_2 secondProvider;

    public PairProvider(ff.e_2 firstProvider, ff.e_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        ff.e_2 firstValue = this.firstProvider;
        ff.e_2 secondValue = this.secondProvider;
        // The a values are read on each call, not at construction; a value that is not a Ug.a_2
        // fails here with ClassCastException.
        return new Suppliers.Pair((Ug.a_2) firstValue.a, (Ug.a_2) secondValue.a);
    }
}
