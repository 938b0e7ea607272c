/*
 * Registers a user from a list body. register is called on the client's api, and a MultiCallback
 * around RegisterCall supplies a Single if it fails; unlike UpdateUserApiCall, the result is not
 * mapped.
 */
package adapters;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.RegisterCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class RegisterApiCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.register.
     */
    public static final RegisterApiCall INSTANCE = new RegisterApiCall();

    public RegisterApiCall() {
        // Arity 2: the receiver and the list.
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // Any List is accepted here; this cast does not check the element type.
        List it = (List) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // The list goes unchanged to register and to RegisterCall; an empty list passes
        // the null check.
        Single request = client.api.register(it);
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new RegisterCall(
                                client,
                                it
                        )
                )
        );
    }
}
