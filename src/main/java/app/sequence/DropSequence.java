package app.sequence;

import kotlin.sequences.Sequence;

/**
 * A sequence that can skip further elements without nesting another wrapper.
 */
public interface DropSequence<T> extends Sequence<T> {

    /**
     * This gives the elements after the first n as one sequence.
     */
    Sequence<T> drop(int n);
}
