package adapters;

import network.ApiClient;
import app.network.FetchAllCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.l_2;

import sa.k_2;

public final class CountryListCall extends k_2 implements l_2 {
    public static final CountryListCall INSTANCE = new CountryListCall();

    public CountryListCall() {
        super(1);
    }

    @Override
    public Object c(Object receiver) {
        ApiClient client = (ApiClient) receiver;
        w.e_2.j(client, "$this$$receiver");
        // Takes no input; the callback gets the client but no request data.
        j_2 request = client.api.fetchCountryList();
        // FetchAllCall is given the whole client, unlike the client.api callbacks.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new FetchAllCall(
                                client
                        )
                )
        );
    }
}
