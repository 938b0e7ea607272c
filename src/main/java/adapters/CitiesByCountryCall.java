package adapters;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.SetStatusCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class CitiesByCountryCall extends k_2 implements p_2 {
    public static final CitiesByCountryCall INSTANCE = new CitiesByCountryCall();

    public CitiesByCountryCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        ia.d_2 it = (ia.d_2) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // The first pair element is the country key, checked under the name search.
        String component1 = (String) it.a;
        // A null flag throws on unboxing.
        boolean component2 = (Boolean) it.b;
        // Null key fails before fetchCitiesByCountry is called.
        w.e_2.j(component1, "search");
        j_2 request = client.api.fetchCitiesByCountry(
                component1,
                component2
        );
        // SetStatusCall receives the same key and flag as the request.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new SetStatusCall(
                                client,
                                component1,
                                component2
                        )
                )
        );
    }
}
