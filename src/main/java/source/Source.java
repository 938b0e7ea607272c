package source;

import repository.ValueSource;

/**
 * A source that loads its value without input: the ValueSource shape under the name ProfileRepository uses.
 */
public interface Source<T> extends ValueSource<T> {
}
