package adapters;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.SetEnabledCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class CountriesFlagCall extends k_2 implements p_2 {
    public static final CountriesFlagCall INSTANCE = new CountriesFlagCall();

    public CountriesFlagCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // A null Boolean input throws NullPointerException on unboxing, so no null check follows.
        boolean it = (Boolean) input;
        w.e_2.j(client, "$this$$receiver");
        j_2 request = client.api.fetchCountriesFlag(
                it
        );
        // SetEnabledCall receives the same flag as the request.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new SetEnabledCall(
                                client,
                                it
                        )
                )
        );
    }
}
