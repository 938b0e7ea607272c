/*
 * Wraps an iterator as a Sequence that can be iterated only once. The wrapping sequence returns
 * the same iterator every time, and the ConstrainedOnceSequence makes a second iterator() call
 * throw.
 */
package app.sequence;

import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public class IteratorSequences {
    public static final <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "$this$asSequence");
        Sequence<T> sequence = new IteratorSequence(iterator);
        Intrinsics.checkNotNullParameter(sequence, "$this$constrainOnce");
        return sequence instanceof ConstrainedOnceSequence ? sequence : new ConstrainedOnceSequence<>(sequence);
    }
}
