package repository;

import q9.j_2;

/**
 * Generic-интерфейс для загрузки значения.
 */

public interface ValueSource<T> {
    /**
     * Returns a j_2 for the value; ProfileSource chains one source's load into another.
     */
    j_2<T> load();
}
