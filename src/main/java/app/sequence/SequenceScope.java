/*
 * Declares the producer side of a coroutine-built sequence, with both yield methods in
 * suspend-function form taking a Continuation.
 */
package app.sequence;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.Iterator;

public abstract class SequenceScope<T> {
    public abstract Object yieldValue(T value, Continuation<? super Unit> continuation);

    public abstract Object yieldAll(Iterator<? extends T> iterator, Continuation<? super Unit> continuation);
}
