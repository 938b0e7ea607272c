/*
 * Lazily skips the first count elements of a wrapped sequence. Repeated drop calls are folded into
 * one instance by adding their counts, and the code falls back to nesting when the sum overflows.
 * Each iterator() call builds an independent iterator that starts from a fresh source iterator.
 * The skipping happens only on that iterator's first hasNext or next call.
 */
package app.sequence;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

@SuppressWarnings("unchecked")
public final class DropTakeSequence<T> implements Sequence<T>, DropSequence<T> {
    public final Sequence<T> sequence;
    public final int count;

    public DropTakeSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;

        // The fields are set first, but a negative count still throws here, so no instance is ever
        // returned with a negative count.
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + '.').toString());
        }
    }

    @Override
    public Sequence<T> drop(int n) {
        // Example: a count of 3 followed by drop(2) gives one instance with count 5 over the same
        // source. A count of Integer.MAX_VALUE followed by drop(1) sums to a negative value, so
        // the result nests this instance with count 1.
        int newCount = count + n;
        // a negative sum means the int overflowed, so wrap this sequence instead of adding the counts
        return (newCount < 0) ? new DropTakeSequence<>(this, n) : new DropTakeSequence<>(sequence, newCount);
    }

    @Override
    public Iterator<T> iterator() {
        return new DropTakeIterator(this);
    }
    
    private static final class DropTakeIterator<T> implements Iterator<T>, KMappedMarker {
        public final Iterator<T> iterator;
        public int remaining;

        public DropTakeIterator(DropTakeSequence<T> source) {
            iterator = source.sequence.iterator();
            remaining = source.count;
        }

        /**
         * Skipping stops early if the source runs out. Once remaining reaches 0, later calls do
         * nothing. Example: with count 2 over [a, b, c], the first hasNext consumes a and b and
         * returns true.
         */
        public final void skipRemaining() {
            while (remaining > 0 && iterator.hasNext()) {
                iterator.next();
                remaining--;
            }
        }

        @Override
        public boolean hasNext() {
            skipRemaining();
            return iterator.hasNext();
        }

        @Override
        public T next() {
            skipRemaining();
            // next delegates to the source iterator after skipping, so past the end it fails
            // however that iterator fails.
            return iterator.next();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
