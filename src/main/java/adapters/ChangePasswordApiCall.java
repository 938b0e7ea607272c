/*
 * Sends a password change. The JSON body goes to changePassword on the client's api; if that
 * Single errors, SingleResumeNext asks a MultiCallback around PasswordChangeCall for the Single to
 * continue with.
 */
package adapters;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.PasswordChangeCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class ChangePasswordApiCall extends Lambda implements Function2 {
    /**
     * Shared instance with no state, used by ProfileRepository.changePassword.
     */
    public static final ChangePasswordApiCall INSTANCE = new ChangePasswordApiCall();

    public ChangePasswordApiCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // Any input that is not a JsonObject throws ClassCastException here, before the null
        // checks run; a null passes the cast and is rejected just below.
        JsonObject it = (JsonObject) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // The body is sent to changePassword and also given to PasswordChangeCall.
        Single request = client.api.changePassword(it);
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new PasswordChangeCall(
                                client,
                                it
                        )
                )
        );
    }
}
