/*
 * Fetches outgoing bids via getOutgoingBids, using the body's id with the offset and search text.
 * If that request fails, SingleResumeNext asks a MultiCallback around OutgoingBidsCall for the
 * Single to use instead.
 */
package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.OutgoingBidsCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class OutgoingBidsApiCall extends Lambda implements Function2 {
    /**
     * Used by fetchOutgoingBids through a BidListSource.
     */
    public static final OutgoingBidsApiCall INSTANCE = new OutgoingBidsApiCall();

    public OutgoingBidsApiCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // Any input that is not a RequestBody throws ClassCastException here, before the null
        // checks run.
        RequestBody it = (RequestBody) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // The argument order is id, offset, search, the same as getIncomingBids; the city id is
        // not sent.
        Single request = client.api.getOutgoingBids(
                it.getId(),
                it.getOffset(),
                it.getSearch()
        );
        // OutgoingBidsCall gets the full body used for the request.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new OutgoingBidsCall(
                                client,
                                it
                        )
                )
        );
    }
}
