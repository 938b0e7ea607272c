/*
 * Builds the Single that sends a friend request for an id. addFriend is called on the client's
 * api, and SingleResumeNext passes any error from it to a MultiCallback built around
 * AddFriendCall, whose Single then takes the place of the failed one.
 */
package adapters;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.AddFriendCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class AddFriendApiCall extends Lambda implements Function2 {
    public static final AddFriendApiCall INSTANCE = new AddFriendApiCall();

    public AddFriendApiCall() {
        // Arity 2 matches the two arguments invoke takes: the ApiClient receiver and the id.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "id");
        // The same id goes to addFriend and AddFriendCall.
        Single request = client.api.addFriend(it);
        return new SingleResumeNext<>(
                request,
                new MultiCallback(client, new AddFriendCall(client, it))
        );
    }
}
