/*
 * Adapts a Sequence to Iterable for use in for-each loops. Each iterator() call forwards to the
 * sequence, so a once-only sequence stays once-only.
 */
package app.sequence;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

@SuppressWarnings({"unused", "unchecked"})
public final class SequenceIterable implements Iterable, KMappedMarker {
    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) { this.sequence = sequence; }

    @Override
    public Iterator iterator() { return sequence.iterator(); }
}
