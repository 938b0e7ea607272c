package adapters;

import com.quanedor.domain.data.entity.main.RequestBody;

import network.ApiClient;
import app.network.FetchByIdAndCityCall;
import app.network.MultiCallback;

import q9.j_2;

import ra.p_2;

import sa.k_2;

public final class GroupsSearchCall extends k_2 implements p_2 {
    public static final GroupsSearchCall INSTANCE = new GroupsSearchCall();

    public GroupsSearchCall() {
        super(2);
    }

    @Override
    public Object d(Object receiver, Object input) {
        ApiClient client = (ApiClient) receiver;
        RequestBody it = (RequestBody) input;
        w.e_2.j(client, "$this$$receiver");
        w.e_2.j(it, "it");
        w.e_2.j(it, "body");
        // Sends id, offset, search and cityId; this is the only call that sends both id and
        // cityId.
        j_2 request = client.api.searchGroups(
                it.getId(),
                it.getOffset(),
                it.getSearch(),
                it.getCityId()
        );
        // FetchByIdAndCityCall gets the full body.
        return new ba.f_2<>(
                request,
                new MultiCallback(
                        client,
                        new FetchByIdAndCityCall(
                                client,
                                it
                        )
                )
        );
    }
}
