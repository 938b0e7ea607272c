/*
 * Fetches the cities of one country id through getCities. It pairs the request with a
 * MultiCallback around GetCitiesCall, which yields the replacement Single when the request errors.
 */
package adapters;

import app.network.ApiClient;
import app.network.GetCitiesCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class CountryCitiesCall extends Lambda implements Function2 {
    /**
     * Used by ProfileRepository.fetchCountryCities through an InputSourceImpl.
     */
    public static final CountryCitiesCall INSTANCE = new CountryCitiesCall();

    public CountryCitiesCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // A non-String input throws ClassCastException on this cast.
        String it = (String) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // The alias only adds a check under the name countryID. The reference was already checked
        // as it, so that second check cannot fail.
        String countryId = it;
        Intrinsics.checkNotNullParameter(countryId, "countryID");
        Single request = client.api.getCities(countryId);
        // GetCitiesCall gets the same country id as the request.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new GetCitiesCall(
                                client,
                                countryId
                        )
                )
        );
    }
}
