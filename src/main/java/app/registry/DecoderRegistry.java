package app.registry;

import q4.i_2;

import w3.j_2;
import w3.t_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class DecoderRegistry {
    /**
     * Shared placeholder built from Object classes and an empty inner list. Being static, one
     * instance serves every registry.
     */
    public static final t_2<?, ?, ?> EMPTY_ENTRY =
            new t_2<>(Object.class, Object.class, Object.class,
                    Collections.singletonList(
                            new j_2<>(Object.class, Object.class, Object.class,
                                    Collections.emptyList(), new i4.d_2<>(), null)),
                    null);

    public final q.a_2<i_2, t_2<?, ?, ?>> decoders = new q.a_2<>();
    /**
     * Keeps one i_2 for reuse. The AtomicReference lets threads swap it without taking a lock.
     */
    public final AtomicReference<i_2> cachedKey = new AtomicReference<>();
}
