package adapters;

import network.ApiClient;
import app.network.GetByTokenCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class CountryCitiesCall extends k_2 implements p_2 {
    public static final CountryCitiesCall INSTANCE = new CountryCitiesCall();

    public CountryCitiesCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        String it = (String) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        String countryId = it;
        // The same string is checked a second time under the name countryID.
        w.e_2.j(countryId, "countryID");
        j_2 request = client.api.fetchCountryCities(countryId);
        // GetByTokenCall gets the same country id as the request.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new GetByTokenCall(
                                client,
                                countryId
                        )
                )
        );
    }
}
