/*
 * Holds the two providers that ComponentBuilder.build() assigns. Each accessor calls get() on one
 * of them and casts the result, so calling an accessor before build() has run throws
 * NullPointerException.
 */
package app.injection2;

import Ub.F_2;

public final class ComponentImpl implements Pc.b_2 {

    public ff.g_2 stateProvider;
    public ff.g_2 interactorProvider;

    @Override
    public Lc.e_2 a() {
        return (Lc.e_2) interactorProvider.get();
    }

    public Ve.c_2 getState() {
        return (Ve.c_2) stateProvider.get();
    }

    public F_2 getInteractor() {
        return (F_2) interactorProvider.get();
    }

}
