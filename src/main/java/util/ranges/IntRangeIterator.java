/*
 * Walks ints from first toward last by step and yields last as the final value. The constructor
 * decides from the step's sign whether anything is left, and nextInt stops once next reaches
 * finalElement exactly.
 */
package util.ranges;

import kotlin.collections.IntIterator;

import java.util.NoSuchElementException;

public final class IntRangeIterator extends IntIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public IntRangeIterator(int first, int last, int step) {
        this.step = step;
        // Stopping depends on next landing exactly on this value.
        this.finalElement = last;
        boolean notEmpty = true;
        // A positive step needs first <= last; any other step, zero included, needs first >= last.
        if (step > 0) {
            if (first > last) {
                notEmpty = false;
            }
        } else if (first < last) {
            notEmpty = false;
        }
        this.hasNext = notEmpty;
        // An empty iterator sets next to last, so the first nextInt call matches finalElement with
        // hasNext false and throws.
        this.next = this.hasNext ? first : last;
    }

    public boolean hasNext() {
        return this.hasNext;
    }

    public int nextInt() {
        int value = this.next;
        // Trace for 1, 3, step 1: calls return 1, 2, then 3, which clears hasNext; a fourth call
        // throws NoSuchElementException.
        if (value != this.finalElement) {
            this.next += this.step;
        } else if (this.hasNext) {
            this.hasNext = false;
        } else {
            throw new NoSuchElementException();
        }
        return value;
    }
}
