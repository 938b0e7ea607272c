/*
 * Rejects a friend request by id. The id goes to rejectFriend, and SingleResumeNext passes any
 * error to a MultiCallback around RejectFriendCall, whose Single continues in place of the failed
 * one.
 */
package adapters;

import app.network.ApiClient;
import app.network.RejectFriendCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class ProfileRemoveCall extends Lambda implements Function2 {
    /**
     * ProfileRepository.rejectFriend wraps this instance in an ActionImpl.
     */
    public static final ProfileRemoveCall INSTANCE = new ProfileRemoveCall();

    public ProfileRemoveCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // A null id passes the cast; the check on it rejects it before rejectFriend is called.
        String it = (String) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "id");
        // The same id goes to rejectFriend and to RejectFriendCall.
        Single request = client.api.rejectFriend(it);
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new RejectFriendCall(
                                client,
                                it
                        )
                )
        );
    }
}
