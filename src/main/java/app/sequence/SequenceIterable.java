package app.sequence;

import app.util.MappedMarker;

import java.util.Iterator;

@SuppressWarnings({"unused", "unchecked"})
public final class SequenceIterable implements Iterable, MappedMarker {
    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) { this.sequence = sequence; }

    @Override
    public Iterator iterator() { return sequence.iterator(); }
}
