package app.presenter.profile;

import com.google.gson.JsonElement;

import io.reactivex.Single;

/**
 * A request whose answer is plain JSON (a user id to befriend or unfriend, a complaint body).
 */
public interface JsonRequest {
    /**
     * The Single gives one JSON answer or one error; the input's type depends on the request.
     */
    Single<JsonElement> execute(Object input);
}
