/*
 * Fetches the full country list, which needs no input. getCountries runs on the client's api, and
 * a MultiCallback around GetCountriesCall provides the Single used if that request fails.
 */
package adapters;

import app.network.ApiClient;
import app.network.GetCountriesCall;
import app.network.MultiCallback;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class CountryListCall extends Lambda implements Function1 {
    /**
     * Used by fetchCountryList through a ChainSource.
     */
    public static final CountryListCall INSTANCE = new CountryListCall();

    public CountryListCall() {
        // Arity 1, since the ApiClient receiver is the only argument invoke takes.
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Single request = client.api.getCountries();
        // GetCountriesCall is given the whole client, unlike the client.api callbacks.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new GetCountriesCall(
                                client
                        )
                )
        );
    }
}
