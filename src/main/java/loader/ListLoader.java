package loader;

import io.reactivex.Single;

/**
 * Loads one page of a list (people, friends, friend requests) for a request body.
 */
public interface ListLoader<I, O> {
    /**
     * Each call gives one Single: one result or an error.
     */
    Single<O> load(I input);
}
