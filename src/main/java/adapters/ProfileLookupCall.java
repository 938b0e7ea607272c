/*
 * Approves a friend request by id. approveFriend is called on the client's api, and a
 * MultiCallback around ApproveFriendCall supplies the Single that replaces a failed request.
 */
package adapters;

import app.network.ApiClient;
import app.network.ApproveFriendCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class ProfileLookupCall extends Lambda implements Function2 {
    /**
     * ProfileRepository.approveFriend wraps this instance in an ActionImpl.
     */
    public static final ProfileLookupCall INSTANCE = new ProfileLookupCall();

    public ProfileLookupCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // This second check covers the same reference as the one above, so a null id fails under
        // the name it.
        Intrinsics.checkNotNullParameter(it, "id");
        // The id string is passed unchanged to approveFriend and to ApproveFriendCall.
        Single request = client.api.approveFriend(it);
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new ApproveFriendCall(
                                client,
                                it
                        )
                )
        );
    }
}
