/*
 * Drains a sequence into a list in iteration order; for an infinite sequence it never returns.
 */
package app.sequence;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SequencesKt extends IteratorSequences {
    public static final <T> List<T> toList(Sequence<? extends T> source) {
        ArrayList<T> destination = new ArrayList<>();
        for (Iterator<? extends T> iterator = source.iterator(); iterator.hasNext();) { destination.add(iterator.next()); }
        // The optimize call returns an empty list for zero elements and a single-element list for
        // one; otherwise it returns the list it was given.
        return CollectionsKt.optimizeReadOnlyList(destination);
    }
}
