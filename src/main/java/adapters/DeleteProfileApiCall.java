/*
 * Deletes the current profile and takes no input. deleteProfile is called on the client's api, and
 * any error is handed through SingleResumeNext to a MultiCallback around DeleteProfileCall.
 */
package adapters;

import app.network.ApiClient;
import app.network.DeleteProfileCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class DeleteProfileApiCall extends Lambda implements Function1 {
    /**
     * Used by ProfileRepository.deleteAccount.
     */
    public static final DeleteProfileApiCall INSTANCE = new DeleteProfileApiCall();

    public DeleteProfileApiCall() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Single request = client.api.deleteProfile();
        // DeleteProfileCall is built from client.api alone, while the MultiCallback still gets the
        // full client.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new DeleteProfileCall(
                                client.api
                        )
                )
        );
    }
}
