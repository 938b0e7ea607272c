/*
 * Fetches cities matching a search text and a has-events flag, both taken from the input pair and
 * sent to getCitiesWithEvents. A MultiCallback around CitiesWithEventsCall supplies the fallback
 * Single on error.
 */
package adapters;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.CitiesWithEventsCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class CitySearchCall extends Lambda implements Function2 {
    /**
     * ProfileRepository.fetchCitiesWithEvents hands this instance to an InputSourceImpl.
     */
    public static final CitySearchCall INSTANCE = new CitySearchCall();

    public CitySearchCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        Pair it = (Pair) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        String search = (String) it.getFirst();
        // A null flag in the pair fails with NullPointerException on unboxing, ahead of the search
        // check.
        boolean hasEvent = (Boolean) it.getSecond();
        // A null search text is rejected here, so getCitiesWithEvents is never called with null.
        Intrinsics.checkNotNullParameter(search, "search");
        Single request = client.api.getCitiesWithEvents(
                search,
                hasEvent
        );
        // CitiesWithEventsCall gets the same search and flag as the request.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new CitiesWithEventsCall(
                                client,
                                search,
                                hasEvent
                        )
                )
        );
    }
}
