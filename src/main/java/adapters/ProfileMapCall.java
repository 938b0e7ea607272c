/*
 * Fetches complaint reasons and takes no input. getComplaintReasons runs on the client's api, with
 * a MultiCallback around ReasonsGetter providing the fallback Single on error.
 */
package adapters;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.ReasonsGetter;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class ProfileMapCall extends Lambda implements Function1 {
    /**
     * Used by fetchReasons, whose declared result is a map of strings.
     */
    public static final ProfileMapCall INSTANCE = new ProfileMapCall();

    public ProfileMapCall() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Single request = client.api.getComplaintReasons();
        // ReasonsGetter is built from client.api, while the MultiCallback receives the whole
        // client.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new ReasonsGetter(
                                client.api
                        )
                )
        );
    }
}
