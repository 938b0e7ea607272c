/*
 * Sends a complaint. The JSON body goes to sendComplaint on the client's api; if that request
 * errors, SingleResumeNext takes its Single from a MultiCallback around SendComplaintCall.
 */
package adapters;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.SendComplaintCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class SendComplaintApiCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.sendComplaint through an ActionImpl.
     */
    public static final SendComplaintApiCall INSTANCE = new SendComplaintApiCall();

    public SendComplaintApiCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // Only a JsonObject passes this cast. ProfileRepository.sendComplaint declares
        // JsonElement, so an array or primitive element throws ClassCastException here.
        JsonObject it = (JsonObject) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Null body is rejected before sendComplaint is called.
        Intrinsics.checkNotNullParameter(it, "body");
        // The same body object is sent and also kept by SendComplaintCall.
        Single request = client.api.sendComplaint(it);
        // The chain is only assembled here; no subscription happens in this method.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new SendComplaintCall(
                                client,
                                it
                        )
                )
        );
    }
}
