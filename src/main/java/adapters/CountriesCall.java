/*
 * Fetches countries with a has-groups flag. The flag goes to getCountriesWithGroups and to
 * CountriesWithGroupsCall, and the MultiCallback built from the latter supplies the Single that
 * replaces a failed request.
 */
package adapters;

import app.network.ApiClient;
import app.network.MultiCallback;
import app.network.CountriesWithGroupsCall;

import io.reactivex.Single;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.internal.operators.single.SingleResumeNext;

public final class CountriesCall extends Lambda implements Function2 {
    /**
     * Used by fetchCountriesWithGroups.
     */
    public static final CountriesCall INSTANCE = new CountriesCall();

    public CountriesCall() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // The input is unboxed to a primitive, so a null input throws NullPointerException here
        // and needs no parameter check.
        boolean it = (Boolean) input;
        Intrinsics.checkNotNullParameter(client, "$this$$receiver");
        Single request = client.api.getCountriesWithGroups(
                it
        );
        // CountriesWithGroupsCall gets the same flag that was sent.
        return new SingleResumeNext<>(
                request,
                new MultiCallback(
                        client,
                        new CountriesWithGroupsCall(
                                client,
                                it
                        )
                )
        );
    }
}
