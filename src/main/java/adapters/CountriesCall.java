package adapters;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.ResetCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class CountriesCall extends k_2 implements p_2 {
    public static final CountriesCall INSTANCE = new CountriesCall();

    public CountriesCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        // A null input throws on unboxing; there is no other check.
        boolean it = (Boolean) input;
        w.e_2.j(client, "$this$$receiver");
        j_2 request = client.api.fetchCountries(
                it
        );
        // ResetCall gets the same flag that was sent.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new ResetCall(
                                client,
                                it
                        )
                )
        );
    }
}
