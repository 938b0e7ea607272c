/*
 * Closed int range with step 1 whose equality and hashing treat every empty range as one value. A
 * range is empty when first is greater than last. Two non-empty ranges are equal only when both
 * ends match.
 */
package util.ranges;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression {
    /**
     * Empty because 1 is greater than 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);
    public static final IntRange NULL_RANGE = null;

    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Skipping the comparison only when both ranges are empty makes 5..1 equal to 1..0.
            if (!isEmpty() || !((IntRange) obj).isEmpty()) {
                int i = getFirst();
                IntRange intRange = (IntRange) obj;
                if (!(i == intRange.getFirst() && getLast() == intRange.getLast())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Every empty range hashes to -1, which agrees with equals.
        if (isEmpty()) {
            return -1;
        }
        // e.g. 2..5 gives 2*31+5 = 67; large ends overflow and wrap.
        return (getFirst() * 31) + getLast();
    }

    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    public String toString() {
        // Empty ranges print their raw bounds too, e.g. "1..0".
        return getFirst() + ".." + getLast();
    }

    public IntRange(int first, int last) {
        super(first, last, 1);
    }
}
