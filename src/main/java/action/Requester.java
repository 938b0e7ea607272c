package action;

import io.reactivex.Single;

/**
 * Sends one friendship request (add, remove, approve, reject) or a complaint.
 */
public interface Requester<I, O> {
    /**
     * One request per call; its answer or failure comes through the Single.
     */
    Single<O> request(I input);
}
