/*
 * Adds an education entry. The JSON body goes to addEducation, and a MultiCallback around
 * AddEducationCall, built with the same body, supplies the replacement Single if that request
 * fails.
 */
package adapters;

import app.network.ApiClient;
import app.network.AddEducationCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class ProfileUpdateCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.addEducation through an ActionImpl.
     */
    public static final ProfileUpdateCall INSTANCE = new ProfileUpdateCall();

    public ProfileUpdateCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // The cast needs a JsonObject, although ProfileRepository.addEducation declares its input
        // as JsonElement; any other element throws ClassCastException.
        JsonObject it = (JsonObject) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        Single request = client.api.addEducation(it);
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new AddEducationCall(
                                client,
                                it
                        )
                )
        );
    }
}
