/*
 * Fetches incoming bids through getIncomingBids, using the body's id, offset and search text. The
 * full body goes to IncomingBidsCall, and the MultiCallback built on it supplies a replacement
 * Single on error.
 */
package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import app.network.ApiClient;
import app.network.IncomingBidsCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class IncomingBidsApiCall extends Lambda implements Function2 {
    /**
     * Used by fetchIncomingBids.
     */
    public static final IncomingBidsApiCall INSTANCE = new IncomingBidsApiCall();

    public IncomingBidsApiCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        RequestBody it = (RequestBody) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        Intrinsics.checkNotNullParameter(it, "body");
        // Here the id comes first, then offset and search; the body's city id is not sent.
        Single request = client.api.getIncomingBids(
                it.getId(),
                it.getOffset(),
                it.getSearch()
        );
        // The result is a SingleResumeNext; its error path runs only if the request fails.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new IncomingBidsCall(
                                client,
                                it
                        )
                )
        );
    }
}
