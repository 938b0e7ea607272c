package app.sequence;

import java.util.Iterator;
import kotlin.sequences.Sequence;

/** A Sequence that returns the values from the underlying iterator that makes it Sequence. */
public final class IteratorSequence implements Sequence {
    public final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        // Every call returns the same iterator, so the elements can be traversed only once.
        return iterator;
    }
}
