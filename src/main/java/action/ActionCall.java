package action;

import io.reactivex.Single;

/**
 * One call of a profile action list: a user's friends, adding or removing a friend, a complaint.
 */
public interface ActionCall<I, O> {
    /**
     * The answer, or the failure, arrives once through the returned Single.
     */
    Single<O> call(I input);
}
