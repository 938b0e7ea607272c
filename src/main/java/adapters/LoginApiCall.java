/*
 * Logs in with a JSON body. The body is sent to login on the client's api, and SingleResumeNext
 * passes any error to a MultiCallback around LoginCall, whose Single is then returned to the
 * subscriber.
 */
package adapters;

import app.network.ApiClient;
import app.network.LoginCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import com.google.gson.JsonElement;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class LoginApiCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.login.
     */
    public static final LoginApiCall INSTANCE = new LoginApiCall();

    public LoginApiCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // Any JsonElement is accepted, not only objects; a null passes the cast and is rejected by
        // the checks.
        JsonElement it = (JsonElement) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // The body goes unchanged both to login and to LoginCall.
        Single request = client.api.login(it);
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new LoginCall(
                                client,
                                it
                        )
                )
        );
    }
}
