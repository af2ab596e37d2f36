/*
 * Returns a newly constructed DefaultComponent on every get().
 */
package app.factory;

public final class ProviderSingleton implements dagger.internal.Factory {
    @Override
    public final Object get() {
        return new DefaultComponent();
    }

    /**
     * Java initialises the holder class on first access to INSTANCE, so the factory is created
     * lazily and once.
     */
    public static final class InstanceHolder {
        public static final ProviderSingleton INSTANCE = new ProviderSingleton();
    }
}
