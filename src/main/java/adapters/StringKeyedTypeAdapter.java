package adapters;

import a9.z_2;

import ra.l_2;

/**
 * Type adapter that converts values of T through a string key. Tokens that cannot be mapped read
 * back as the fallback value.
 */
public final class StringKeyedTypeAdapter<T> extends z_2<T> {
    public final l_2<T, String> toKey;
    public final l_2<String, T> fromKey;
    public final T fallback;

    @Override // a9.z_2
    public T a(h9.a_2 reader) {
        w.e_2.j(reader, "reader");
        l_2<String, T> fromKey = this.fromKey;
        Object result = this.fallback;
        String value;
        // String tokens are looked up as they are, and number tokens are first turned into their
        // string form.
        if (reader.e0() == h9.b_2.STRING) {
            value = reader.c0();
            w.e_2.i(value, "nextString()");
        } else {
            if (reader.e0() != h9.b_2.NUMBER) {
                if (reader.e0() == h9.b_2.BOOLEAN) {
                    // A boolean is consumed so the reader moves past it, but it is never looked
                    // up.
                    reader.U();
                    return (T) result;
                }
                // Any other token is skipped and the fallback is used
                reader.a0();
                return (T) result;
            }
            value = String.valueOf(reader.W());
        }
        // Whatever fromKey returns is passed on unchanged, so a key with no mapping yields its
        // result rather than the fallback.
        result = fromKey.c(value);
        return (T) result;
    }

    @Override // a9.z_2
    public void b(h9.c_2 writer, T t) {
        w.e_2.j(writer, "writer");
        l_2<T, String> toKey = this.toKey;
        // Null is written as JSON null. Null is also written when writing the key returns null.
        if ((t == null ? null : writer.Z(toKey.c(t))) == null) {
            writer.M();
        }
    }

    public StringKeyedTypeAdapter(l_2<? super T, String> function1, l_2<? super String, ? extends T> function12, T t) {
        this.toKey = (l_2<T, String>) function1;
        this.fromKey = (l_2<String, T>) function12;
        this.fallback = t;
    }
}
