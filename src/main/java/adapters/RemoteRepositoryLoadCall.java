/*
 * Logs the user out with no input. logout is called on the client's api, and SingleResumeNext
 * hands any error to a MultiCallback around LogoutCall, whose Single then replaces the failed one.
 */
package adapters;

import app.network.ApiClient;
import app.network.LogoutCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class RemoteRepositoryLoadCall extends Lambda implements Function1 {
    /**
     * Used by ProfileRepository.logout through a ChainSource.
     */
    public static final RemoteRepositoryLoadCall INSTANCE = new RemoteRepositoryLoadCall();

    public RemoteRepositoryLoadCall() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        Intrinsics.checkNotNullParameter(client, "$this$getRemoteRepository");
        Single request = client.api.logout();
        // LogoutCall gets client.api, not the full client.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new LogoutCall(
                                client.api
                        )
                )
        );
    }
}
