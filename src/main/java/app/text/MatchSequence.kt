package app.text

/**
 * A [Sequence] implementation that can iterate over the ranges of a [CharSequence]
 * delimited by the matches of a given matcher function. The matching is done lazily by requesting the next match
 * only when needed. To indicate that a match has been found, a matcher should return a
 * value indicating the range of the match in a `CharSequence`.
 */
class MatchSequence(private val input: CharSequence,
                    private val startIndex: Int,
                    private val limit: Int,
                    private val nextMatchFinder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator() = object : Iterator<IntRange> {
        private var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        private var nextItem: IntRange? = null
        // The start is clamped to 0..length; empty input yields one empty range, 0..-1.
        private var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        private var nextSearchIndex: Int = currentStartIndex
        private var counter: Int = 0

        private fun calculateNext() {
            // A negative search index marks that the final range was already emitted.
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
            } else {
                // With a positive limit, at most limit ranges are produced and the last covers the
                // remaining input; with limit 2, the second call emits the rest.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val match = nextMatchFinder(input, nextSearchIndex)
                    if (match == null) {
                        nextItem = currentStartIndex..input.lastIndex
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        nextItem = currentStartIndex until index
                        currentStartIndex = index + length
                        // After an empty match the search moves on one character so the same
                        // position is not matched forever.
                        nextSearchIndex = currentStartIndex + (if (length == 0) 1 else 0)
                    }
                }
                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()

            if (nextState == 0)
                throw NoSuchElementException()
            // The cast cannot fail here: state 1 is only set together with a non-null nextItem.
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()

            return nextState == 1
        }
    }
}
