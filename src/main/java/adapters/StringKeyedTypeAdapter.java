/*
 * Gson adapter that stores a value of type T as one JSON key. write turns the value into a String
 * with toKey. read turns a string or number token back into T with fromKey. Whenever a read yields
 * nothing usable, it returns the fallback instead of failing.
 */
package adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StringKeyedTypeAdapter<T> extends TypeAdapter<T> {
    public final Function1<T, String> toKey;
    public final Function1<String, T> fromKey;
    public final T fallback;

    @Override // TypeAdapter.read
    public T read(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");
        // result starts as the fallback, so each early return below hands back the fallback.
        Object result = this.fallback;
        String value;
        if (reader.peek() == JsonToken.STRING) {
            value = reader.nextString();
            Intrinsics.checkNotNullExpressionValue(value, "nextString()");
        } else {
            if (reader.peek() != JsonToken.NUMBER) {
                if (reader.peek() == JsonToken.BOOLEAN) {
                    // The boolean is consumed so the reader moves past it, and the fallback is
                    // returned.
                    reader.nextBoolean();
                    return (T) result;
                }
                // Any other token is skipped and the fallback is used
                reader.skipValue();
                return (T) result;
            }
            // A number is read as an int and turned into its decimal text, so 2 in JSON looks up
            // the key "2". A number that is not an int makes nextInt throw NumberFormatException.
            value = String.valueOf(reader.nextInt());
        }
        // A key with no mapping (fromKey gives null) reads as the fallback too.
        result = fromKey.invoke(value);
        return (T) (result == null ? this.fallback : result);
    }

    @Override // TypeAdapter.write
    public void write(JsonWriter writer, T value) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // writer.value returns the writer itself, so the expression is null only when value is
        // null. Only then is a JSON null written.
        if ((value == null ? null : writer.value(toKey.invoke(value))) == null) {
            writer.nullValue();
        }
    }

    public StringKeyedTypeAdapter(Function1<? super T, String> toKey, Function1<? super String, ? extends T> fromKey, T fallback) {
        this.toKey = (Function1<T, String>) toKey;
        this.fromKey = (Function1<String, T>) fromKey;
        this.fallback = fallback;
    }
}
