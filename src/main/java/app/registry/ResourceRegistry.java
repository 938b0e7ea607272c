/*
 * Pairs resource types with encoders. getEncoder picks the first entry, in list order, whose type
 * equals the requested class or is a supertype of it, and returns null when none does.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class ResourceRegistry {
    public final List<ResourceEntry<?>> entries = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> resourceClass) {
        for (ResourceEntry<?> entry : entries) {
            // The first match wins. If an Object entry comes before a Bitmap entry, asking for
            // Bitmap returns the Object entry's encoder.
            if (entry.type.isAssignableFrom(resourceClass)) {
                return (ResourceEncoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    public static final class ResourceEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> encoder;

        public ResourceEntry(Class<T> type, ResourceEncoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
