/*
 * Groups decoder entries into lists under string keys. keys records the order in which each key
 * was first seen, and findResourceClasses scans the buckets in that order. Both methods lock on
 * the registry instance.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

public class ClassRegistry {

    /**
     * HashMap keeps no order, so this list holds the scan order. The contains check keeps each key
     * listed only once.
     */
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<RegistryEntry<?, ?>>> entries = new HashMap<>();

    /**
     * Returns the stored list itself, not a copy. Entries the caller adds to it are what
     * findResourceClasses scans later.
     */
    public final synchronized List<RegistryEntry<?, ?>> getOrCreateEntries(String key) {
        if (!keys.contains(key)) {
            keys.add(key);
        }
        List<RegistryEntry<?, ?>> entries = this.entries.get(key);
        if (entries == null) {
            entries = new ArrayList<>();
            this.entries.put(key, entries);
        }
        return entries;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> findResourceClasses(
            Class<T> dataClass, Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String key : keys) {
            List<RegistryEntry<?, ?>> entries = this.entries.get(key);
            if (entries == null) {
                continue;
            }
            for (RegistryEntry<?, ?> entry : entries) {
                // The contains check drops repeats, so each resource class appears once, in the
                // position where it first matched.
                if (entry.matches(dataClass, resourceClass)
                        && !result.contains((Class<R>) entry.resourceClass)) {
                    result.add((Class<R>) entry.resourceClass);
                }
            }
        }
        return result;
    }

    public static class RegistryEntry<T, R> {

        public final Class<T> dataClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> decoder;

        public RegistryEntry(
                Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        public boolean matches(
                Class<?> dataClass, Class<?> resourceClass) {
            // The entry's data type must be the query's data type or a supertype of it. The
            // query's resource type must be the entry's resource type or a supertype of it.
            // Example: an entry (InputStream, Bitmap) matches the query (FileInputStream, Object),
            // since InputStream accepts FileInputStream and Object accepts Bitmap.
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
