package repository;

import io.reactivex.Single;

/**
 * Generic-интерфейс для загрузки значения.
 */

public interface ValueSource<T> {
    /**
     * Returns a Single for the value; ProfileSource chains one source's load into another.
     */
    Single<T> load();

    /** The same load, under the name use-case callers run it by. */
    default Single<T> execute() {
        return load();
    }
}
