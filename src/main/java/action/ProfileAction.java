package action;

import io.reactivex.Single;
import result.ActionResult;

/**
 * A friendship action on a user (add or remove), answered by the server's result.
 */
public interface ProfileAction {
    /**
     * userId names the user the action is on; the result arrives through the Single.
     */
    Single<ActionResult> perform(String userId);
}
