package im.crisp.client.internal.adapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A TypeAdapterFactory that allows hooking into the serialization process of a type.
 * This is useful when you want to overwrite certain extras, such as certain fields.
 *
 * @param <C> The target class for the type adapter
 */
public abstract class HookedTypeAdapterFactory<C> implements TypeAdapterFactory {

    private final Class<C> clazz;

    public HookedTypeAdapterFactory(Class<C> clazz) {
        this.clazz = clazz;
    }

    /**
     * The delegate is the adapter Gson would use if this factory did not exist. The hooks
     * therefore add to the normal JSON instead of replacing it.
     */
    private TypeAdapter<C> createAdapter(Gson gson, TypeToken<C> type) {
        // Get the next adapter in line for this type
        TypeAdapter<C> delegate = gson.getDelegateAdapter(this, type);
        // The type adapter doing the plumbing work
        TypeAdapter<JsonElement> jsonElementAdapter = gson.getAdapter(TypeToken.get(JsonElement.class));
        // Both directions pass through a JsonElement tree, so a hook can inspect or edit the whole
        // object before it is written or after it is read.
        return new TypeAdapter<C>() {
            @Override
            public void write(JsonWriter out, C value) throws IOException {
                // Get the parsed JsonElement
                JsonElement element = delegate.toJsonTree(value);

                // Invoke the hook
                writeExtras(value, element);

                // Write the modified JsonElement back to the output
                jsonElementAdapter.write(out, element);
            }

            @Override
            public C read(JsonReader in) throws IOException {
                // Read the JsonElement from the input
                JsonElement element = jsonElementAdapter.read(in);

                // Parse the JsonElement into a C object
                C value = delegate.fromJsonTree(element);

                // Invoke the hook
                readExtras(element, value);
                // readExtras runs after the delegate has built the object, so a hook can rely on
                // its parsed fields.
                return value;
            }
        };
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // This matches the exact raw type only. Subclasses of clazz and all other types get null,
        // which makes Gson try the next factory.
        if (type.getRawType() == this.clazz) { // Check if the type is the one we want to create an adapter for
            @SuppressWarnings("unchecked")
            TypeAdapter<T> adapter = (TypeAdapter<T>) createAdapter(gson, (TypeToken<C>) type);
            return adapter;
        }
        return null;
    }

    /**
     * Hook invoked after the object has been read from its JSON element.
     *
     * @param json The JSON element
     * @param data The parsed object
     */
    public abstract void readExtras(JsonElement json, C data);

    /**
     * When implemented allows a user to write additional extras in a JSON payload.
     * Usually operates on the intermediary JSON payload.
     *
     * @param data The data to interact with
     * @param json The JSON element to write to
     */
    public abstract void writeExtras(C data, JsonElement json);
}
