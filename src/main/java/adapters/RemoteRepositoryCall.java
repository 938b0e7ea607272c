/*
 * Fetches the current user's profile with no input through getMyProfileResult. It attaches a
 * MultiCallback around GetMyProfileCall that supplies the Single used when the request fails.
 */
package adapters;

import app.network.ApiClient;
import app.network.GetMyProfileCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class RemoteRepositoryCall extends Lambda implements Function1 {
    /**
     * Used as the first stage of getMyProfile.
     */
    public static final RemoteRepositoryCall INSTANCE = new RemoteRepositoryCall();

    public RemoteRepositoryCall() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        // The check name differs from the other adapters, but the effect is the same: a null
        // client throws.
        Intrinsics.checkNotNullParameter(client, "$this$getRemoteRepository");
        Single request = client.api.getMyProfileResult();
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new GetMyProfileCall(
                                client.api
                        )
                )
        );
    }
}
