/*
 * Removes a friend by id. The id goes to removeFriend, and a MultiCallback built around
 * RemoveFriendCall supplies the Single that replaces the request if it fails.
 */
package adapters;

import app.network.ApiClient;
import app.network.RemoveFriendCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class RemoveFriendApiCall extends Lambda implements Function2 {
    /**
     * ProfileRepository.removeFriend wraps this instance in an ActionImpl.
     */
    public static final RemoveFriendApiCall INSTANCE = new RemoveFriendApiCall();

    public RemoveFriendApiCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // A null passes this cast; the check on it below then throws before removeFriend is
        // called.
        String it = (String) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // This rechecks the same reference under the name id, so it cannot fail once the check
        // above has passed.
        Intrinsics.checkNotNullParameter(it, "id");
        Single request = client.api.removeFriend(it);
        // RemoveFriendCall receives the same id that was passed to removeFriend.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new RemoveFriendCall(
                                client,
                                it
                        )
                )
        );
    }
}
