/*
 * Lazily maps each element of a source sequence through a transformer. Each iterator() call starts
 * a fresh source iterator. The transformer runs once per next call and never on hasNext, so
 * iterating twice applies it again to every element.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class TransformingSequence<T, R> implements Sequence<R> {
    public final Sequence<T> sequence;
    public final Function1<T, R> transformer;

    @SuppressWarnings("unchecked")
    public TransformingSequence(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transformer) {
        this.sequence = (Sequence<T>) sequence;
        this.transformer = (Function1<T, R>) transformer;
    }

    @Override
    public Iterator<R> iterator() {
        // The local class reads the outer instance's sequence and transformer, and its own
        // iterator field is created when the class is instantiated.
        class TransformingIterator implements Iterator<R>, KMappedMarker {
            public final Iterator<T> iterator = sequence.iterator();

            @Override
            public R next() { return transformer.invoke(iterator.next()); }

            @Override
            public boolean hasNext() { return iterator.hasNext(); }

            @Override
            public void remove() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
        }
        return new TransformingIterator();
    }
}
