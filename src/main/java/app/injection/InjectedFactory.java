/*
 * Creates a HandlerRegistry on each get call from five dependencies. A CallbackHolder and a
 * RequestHandler are resolved through their Lazy holders, and a Map comes from the MapProvider. A
 * Boolean flag and a Context are read from ValueProvider instance fields. The constructor takes
 * map before flag and context, and get passes them to HandlerRegistry in that same order.
 */
package app.injection;

import android.content.Context;

import inject.Lazy;
import inject.MapProvider;
import inject.Provider;
import inject.ValueProvider;

import java.util.Map;

public final class InjectedFactory implements Provider {
    public final ValueProvider context;
    public final Lazy<RequestHandler> second;
    public final ValueProvider flag;
    public final Lazy<CallbackHolder> first;
    public final MapProvider map;

    public InjectedFactory(
            Lazy first,
            Lazy second,
            MapProvider map,
            ValueProvider flag,
            ValueProvider context) {
        this.first = first;
        this.second = second;
        this.map = map;
        this.flag = flag;
        this.context = context;
    }

    @Override
    public final Object get() {
        CallbackHolder open = (CallbackHolder)this.first.get();
        RequestHandler openOrNull = (RequestHandler)this.second.get();
        Map map = (Map)this.map.get();
        boolean isFlexModeAvailable = (Boolean)this.flag.instance;
        Context context = (Context)this.context.instance;
        return new HandlerRegistry(open, openOrNull, map, isFlexModeAvailable, context);
    }
}
