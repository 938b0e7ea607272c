package adapters;

import network.ApiClient;
import app.network.MultiCallback;
import app.network.ToggleCall;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class CitySearchByNameCall extends k_2 implements p_2 {
    public static final CitySearchByNameCall INSTANCE = new CitySearchByNameCall();

    public CitySearchByNameCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        ia.d_2 it = (ia.d_2) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        // Pair of search text and flag; a wrong element type throws on the cast.
        String component1 = (String) it.a;
        // A null flag throws on unboxing.
        boolean component2 = (Boolean) it.b;
        // Null search fails before searchCitiesByName is called.
        w.e_2.j(component1, "search");
        j_2 request = client.api.searchCitiesByName(
                component1,
                component2
        );
        // ToggleCall receives the same search text and flag as the request.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new ToggleCall(
                                client,
                                component1,
                                component2
                        )
                )
        );
    }
}
