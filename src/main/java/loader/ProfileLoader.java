package loader;

import io.reactivex.Single;

/**
 * Loads one part of a user's profile (educations, counters, details or the chat id) by user id.
 */
public interface ProfileLoader<T> {
    /**
     * One Single per call: that user's part, or an error.
     */
    Single<T> load(String userId);
}
