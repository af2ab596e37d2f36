/*
 * Factory whose get() returns Boolean.TRUE on every call; BooleanTrueHolder keeps the one shared
 * instance.
 */
package app.injection2;

public final class BooleanTrueProvider implements dagger.internal.Factory {

    public static final class BooleanTrueHolder {
        public static final BooleanTrueProvider instance = new BooleanTrueProvider();

    }
    @Override
    public Object get() {
        return Boolean.TRUE;
    }

}
