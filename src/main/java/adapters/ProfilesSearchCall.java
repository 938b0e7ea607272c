package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import network.ApiClient;
import app.network.FetchByCityCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class ProfilesSearchCall extends k_2 implements p_2 {
    public static final ProfilesSearchCall INSTANCE = new ProfilesSearchCall();

    public ProfilesSearchCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        RequestBody it = (RequestBody) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        w.e_2.j(it, "body");
        // Sends offset, search and cityId; the id field of RequestBody is not used for this
        // search.
        j_2 request = client.api.searchProfiles(
                it.getOffset(),
                it.getSearch(),
                it.getCityId()
        );
        // FetchByCityCall receives the full body, so it sees the same fields the request used.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new FetchByCityCall(
                                client,
                                it
                        )
                )
        );
    }
}
