/*
 * Holds a map from MultiClassKey to LoadPath and one reusable key. EMPTY_ENTRY is a shared
 * placeholder LoadPath.
 */
package app.registry;

import com.bumptech.glide.util.MultiClassKey;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DecoderRegistry {
    /**
     * A LoadPath typed Object throughout. Its single DecodePath has no decoders and uses
     * UnitTranscoder, so it can stand for a type combination that has no real path.
     */
    public static final LoadPath<?, ?, ?> EMPTY_ENTRY =
            new LoadPath<>(Object.class, Object.class, Object.class,
                    Collections.singletonList(
                            new DecodePath<>(Object.class, Object.class, Object.class,
                                    Collections.emptyList(), new com.bumptech.glide.load.resource.transcode.UnitTranscoder<>(), null)),
                    null);

    public final androidx.collection.ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> decoders = new androidx.collection.ArrayMap<>();
    /**
     * Keeps one MultiClassKey for reuse. The AtomicReference lets threads swap it without taking a lock.
     */
    public final AtomicReference<MultiClassKey> cachedKey = new AtomicReference<>();
}
