package adapters;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.UpdateFlagCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class CitySearchCall extends k_2 implements p_2 {
    public static final CitySearchCall INSTANCE = new CitySearchCall();

    public CitySearchCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        ia.d_2 it = (ia.d_2) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // The pair carries search text first and a flag second; casting a wrong element type
        // throws ClassCastException.
        String component1 = (String) it.a;
        // Unboxing a null flag throws NullPointerException.
        boolean component2 = (Boolean) it.b;
        // A null search string is rejected before the request.
        w.e_2.j(component1, "search");
        j_2 request = client.api.searchCities(
                component1,
                component2
        );
        // UpdateFlagCall gets the same search and flag as the request.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new UpdateFlagCall(
                                client,
                                component1,
                                component2
                        )
                )
        );
    }
}
