/*
 * Fetches countries with a has-events flag, sending it to getCountriesWithEvents. SingleResumeNext
 * passes any error to a MultiCallback around CountriesWithEventsCall, whose Single is used in
 * place of the failed one.
 */
package adapters;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.CountriesWithEventsCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class CountriesWithEventsApiCall extends Lambda implements Function2 {
    /**
     * ProfileRepository.fetchCountriesWithEvents wraps this instance in an InputSourceImpl.
     */
    public static final CountriesWithEventsApiCall INSTANCE = new CountriesWithEventsApiCall();

    public CountriesWithEventsApiCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // Unboxing the input rejects null with NullPointerException, which is why only the
        // receiver gets a parameter check.
        boolean it = (Boolean) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Single request = client.api.getCountriesWithEvents(
                it
        );
        // CountriesWithEventsCall receives the same flag as the request.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new CountriesWithEventsCall(
                                client,
                                it
                        )
                )
        );
    }
}
