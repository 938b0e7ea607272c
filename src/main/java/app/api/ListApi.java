package app.api;

import io.reactivex.Single;

/**
 * A list loaded for one input: countries for a flag, groups for a request body.
 */
public interface ListApi<I, O> {
    /**
     * One fetch per input; the answer arrives through the returned Single.
     */
    Single<O> fetch(I input);
}
