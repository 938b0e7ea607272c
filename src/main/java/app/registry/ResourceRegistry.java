package app.registry;

import java.util.ArrayList;
import java.util.List;

import u3.g_2;

public class ResourceRegistry {
    public final List<ResourceEntry<?>> entries = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z> g_2<Z> getEncoder(Class<Z> resourceClass) {
        for (ResourceEntry<?> entry : entries) {
            if (entry.type.isAssignableFrom(resourceClass)) {
                return (g_2<Z>) entry.encoder;
            }
        }
        // No assignable entry: the caller gets null.
        return null;
    }

    public static final class ResourceEntry<T> {
        public final Class<T> type;
        public final g_2<T> encoder;

        public ResourceEntry(Class<T> type, g_2<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
