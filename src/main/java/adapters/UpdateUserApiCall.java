/*
 * Updates the user from a list body. updateUser is called on the client's api, errors are routed
 * to a MultiCallback around UpdateUserCall, and the resulting value is mapped by AuthResMapper.
 */
package adapters;

import app.network.ApiClient;
import network.AuthResMapper;
import app.network.MultiCallback;
import app.network.UpdateUserCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class UpdateUserApiCall extends Lambda implements Function2 {
    public static final UpdateUserApiCall INSTANCE = new UpdateUserApiCall();

    public UpdateUserApiCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        List it = (List) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // The list goes to updateUser and to UpdateUserCall.
        Single request = client.api.updateUser(it);
        // The map comes after the resume step, so a value from the MultiCallback's replacement
        // Single passes through AuthResMapper just as a direct success does; an error that reaches
        // the end is not mapped.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new UpdateUserCall(
                                client,
                                it
                        )
                )
        ).map(AuthResMapper.INSTANCE);
    }
}
